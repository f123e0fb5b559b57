/*
 * Shows a list of IDNFWarnWhiteBean rows and keeps track of which rows are checked, by bean id, in
 * selectedKeys. onCreateViewHolder inflates item_idnf_warn and the holder gets its views through
 * ButterKnife. onBindViewHolder fills the row through bindData and sends clicks on the row body
 * and its four action texts to the inherited itemCallback. Checkbox clicks change selectedKeys in
 * place. setSelectedKeys replaces the whole selection and redraws, and getSelectedKeys hands back
 * the same live list.
 */
package com.calnovia.manage.housewarning.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.entity.bean.IDNFWarnWhiteBean;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class IDNFWarnWhiteAdapter extends BaseRecyclerAdapter {

    private Context context;
    private List<IDNFWarnWhiteBean> items;
    /**
     * Ids of checked rows, compared with bean.getId() in bindData; the field is created once and
     * only ever changed in place.
     */
    private List<String> selectedKeys = new ArrayList<>();

    public IDNFWarnWhiteAdapter(Context context, List<IDNFWarnWhiteBean> items) {
        super(context);
        this.context = context;
        // The caller's list is kept as is, not copied, so later changes to it show up on the next
        // redraw.
        this.items = items;
    }

    @SuppressLint("SetTextI18n")
    public void setSelectedKeys(List<String> selectedKeys) {
        this.selectedKeys.clear();
        this.selectedKeys.addAll(selectedKeys);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so a caller that edits it changes the selection without any redraw.
     */
    public List<String> getSelectedKeys() {
        return selectedKeys;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates IDNFWarnHolder.
        IDNFWarnHolder holder = (IDNFWarnHolder) viewHolder;
        holder.bindData(items.get(position));

        // A new listener is made on every bind and shared by five views; it passes the clicked
        // view along, so the receiver can tell the actions apart, and clicks do nothing while
        // itemCallback is null.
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
        holder.tv_confirm.setOnClickListener(onSingleClickListener);
        holder.tvDelete.setOnClickListener(onSingleClickListener);
        holder.tvReset.setOnClickListener(onSingleClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_idnf_warn, parent, false);
        return new IDNFWarnHolder(itemView);
    }

    public class IDNFWarnHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.layout_content)
        LinearLayout layoutContent;
        @Bind(R.id.cb_hw_msg)
        CheckBox cbHwMsg;
        @Bind(R.id.iv_hw_msg_type)
        ImageView ivHwMsgType;
        @Bind(R.id.tv_hw_house_name)
        TextView tvHwHouseName;
        @Bind(R.id.lay_cf_time)
        RelativeLayout lay_cf_time;
        @Bind(R.id.tv_cf_time)
        TextView tv_cf_time;
        @Bind(R.id.tv_handler_type_name)
        TextView tv_handler_type_name;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_add_to_whitelist)
        TextView tvAddToWhitelist;
        @Bind(R.id.tv_confirm)
        TextView tv_confirm;
        @Bind(R.id.tv_reset)
        TextView tvReset;
        @Bind(R.id.tv_delete)
        TextView tvDelete;

        public IDNFWarnHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(IDNFWarnWhiteBean bean) {
            // Reset, confirm and add-to-whitelist are hidden on every bind, so their listeners can
            // never fire; delete keeps the visibility set in the layout.
            tvReset.setVisibility(View.GONE);
            tv_confirm.setVisibility(View.GONE);
            tvAddToWhitelist.setVisibility(View.GONE);

            ivHwMsgType.setImageResource(R.drawable.icon_hw_type_b);
            // The three names are joined without a separator, e.g. "3", "2", "101" gives "32101".
            tvHwHouseName.setText(bean.getBuildingName() + bean.getUnitName() + bean.getHouseName());

            if(!StringUtils.isEmpty(bean.getAddUser())){
                tv_handler_type_name.setText("操作人员");
                tv_cf_time.setText(bean.getAddUser());
            }else{
                // Clearing both texts keeps a rebound row from showing an operator left over from
                // an earlier bind.
                tv_handler_type_name.setText("");
                tv_cf_time.setText("");
            }

            tvTime.setText(bean.getAddTime());
            // The checkbox state is rebuilt from selectedKeys on each bind, because the view
            // itself holds no selection across rebinds.
            cbHwMsg.setChecked(selectedKeys.contains(bean.getId()));

            // A click listener is used rather than a change listener, so the setChecked call above
            // does not touch selectedKeys. isChecked already holds the new state, and the contains
            // checks stop repeated clicks from adding the same id twice.
            cbHwMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (cbHwMsg.isChecked()) {
                        if (!selectedKeys.contains(bean.getId())) {
                            selectedKeys.add(bean.getId());
                        }
                    } else {
                        if (selectedKeys.contains(bean.getId())) {
                            // bean.getId() is a String, so this is remove(Object), which drops the
                            // equal entry rather than removing by index.
                            selectedKeys.remove(bean.getId());
                        }
                    }
                }
            });
        }
    }
}
