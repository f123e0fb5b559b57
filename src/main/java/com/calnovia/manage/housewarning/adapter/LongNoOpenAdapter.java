/*
 * Shows LNOBean rows for homes whose door has not been opened for some days, and tracks which rows
 * are checked by bean id in selectedKeys. onCreateViewHolder inflates item_long_no_open.
 * onBindViewHolder fills the row through bindData and sends clicks on the row body,
 * add-to-whitelist and delete to the inherited itemCallback. The checkbox edits selectedKeys in
 * place. setSelectedKeys replaces the set and redraws, and getSelectedKeys returns the live list.
 */
package com.calnovia.manage.housewarning.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.entity.bean.LNOBean;
import com.calnovia.manage._comm.enums.HouseUserTypeEnum;
import com.calnovia.manage._comm.view.SwipeMenuLayout;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class LongNoOpenAdapter extends BaseRecyclerAdapter {

    private Context context;
    private List<LNOBean> items;
    /**
     * Ids of checked rows; created once and only changed in place by setSelectedKeys and the
     * checkbox listener.
     */
    private List<String> selectedKeys = new ArrayList<>();

    public LongNoOpenAdapter(Context context, List<LNOBean> items) {
        super(context);
        this.context = context;
        this.items = items;
    }

    @SuppressLint("SetTextI18n")
    public void setSelectedKeys(List<String> selectedKeys) {
        this.selectedKeys.clear();
        this.selectedKeys.addAll(selectedKeys);
        notifyDataSetChanged();
    }

    public List<String> getSelectedKeys() {
        // The same list the adapter uses, so caller edits act on the selection directly.
        return selectedKeys;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type keeps a holder tied to one position; every type
        // still inflates the same layout.
        return position;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        HwMessageHolder holder = (HwMessageHolder) viewHolder;
        holder.bindData(items.get(position));

        // Shared by three views and rebuilt on every bind; the clicked view is passed so the
        // receiver can tell which action was chosen.
        OnSingleClickListener onSingleClickListener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (itemCallback != null) {
                    itemCallback.onItemClick(viewHolder, v);
                }
            }
        };
        holder.layoutContent.setOnClickListener(onSingleClickListener);
        holder.tvAddToWhitelist.setOnClickListener(onSingleClickListener);
        holder.tvDelete.setOnClickListener(onSingleClickListener);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_long_no_open, parent, false);
        return new HwMessageHolder(itemView);
    }

    public class HwMessageHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.checkBox)
        CheckBox checkBox;
        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        @Bind(R.id.tv_user_type)
        TextView tv_user_type;
        @Bind(R.id.tv_house_name)
        TextView tvHouseName;
        @Bind(R.id.tv_open_time)
        TextView tvOpenTime;
        @Bind(R.id.tv_open_time_type)
        TextView tvOpenTimeType;

        @Bind(R.id.tv_add_to_whitelist)
        TextView tvAddToWhitelist;
        @Bind(R.id.tv_delete)
        TextView tvDelete;
        @Bind(R.id.layout_content)
        RelativeLayout layoutContent;
        @Bind(R.id.swipeMenuLayout)
        SwipeMenuLayout swipeMenuLayout;

        public HwMessageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(LNOBean bean) {

            // Falls back to the mobile number when the name is empty.
            if (!StringUtils.isEmpty(bean.getName())) {
                tvUserName.setText(bean.getName());
            } else {
                tvUserName.setText(bean.getMobile());
            }

            // The test is on getUType, but the label comes from getUTypeValue mapped through
            // HouseUserTypeEnum; with no type the view is hidden, not left blank.
            if (!StringUtils.isEmpty(bean.getUType())) {

                tv_user_type.setVisibility(View.VISIBLE);
                tv_user_type.setText(HouseUserTypeEnum.getTypeName(bean.getUTypeValue()));
            } else {
                tv_user_type.setVisibility(View.GONE);
            }

            // Joins the parts with dashes, e.g. "A", "1", "101" gives "A-1-101".
            tvHouseName.setText(bean.getBuildingName() + "-" + bean.getUnitName() + "-" + bean.getHouseName());
            tvOpenTime.setText("最近开门：" + bean.getLastOpenTime());
            // With a day count of 7 this shows "7天未开门".
            tvOpenTimeType.setText(bean.getDayNum() + "天未开门");

            // The checkbox is checked exactly when the id is in selectedKeys, restored on every
            // bind.
            checkBox.setChecked(!selectedKeys.contains(bean.getId()) ? false : true);

            // An OnClickListener fires only on user taps, not on setChecked above. It reads the
            // state after the toggle and adds or removes the id, and the contains checks keep it
            // from being added twice.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (checkBox.isChecked()) {
                        if (!selectedKeys.contains(bean.getId())) {
                            selectedKeys.add(bean.getId());
                        }
                    } else {
                        if (selectedKeys.contains(bean.getId())) {
                            selectedKeys.remove(bean.getId());
                        }
                    }
                }
            });
        }
    }
}
