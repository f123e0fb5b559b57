/*
 * Lists warning entries in a RecyclerView with multi-selection and per-row actions. bindData fills
 * each row from its bean. A click on the row content or any of four action views is forwarded to
 * the inherited itemCallback, together with the holder and the view clicked, so the receiver can
 * tell which action was chosen. Selection is kept as a list of bean ids: checkbox clicks update
 * it, setSelectedKeys replaces it, and getSelectedKeys exposes it.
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
import com.calnovia.manage._comm.entity.bean.IDNFWarnBean;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class IDNFWarnAdapter extends BaseRecyclerAdapter {

    private Context context;

    private List<IDNFWarnBean> warnings;
    /**
     * Keyed by bean id rather than position. The checkbox handler never adds an id twice, but
     * setSelectedKeys copies whatever it is given.
     */
    private List<String> selectedKeys = new ArrayList<>();

    public IDNFWarnAdapter(Context context, List<IDNFWarnBean> warnings) {
        super(context);
        this.context = context;
        this.warnings = warnings;
    }

    @SuppressLint("SetTextI18n")
    public void setSelectedKeys(List<String> selectedKeys) {
        this.selectedKeys.clear();
        this.selectedKeys.addAll(selectedKeys);
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself, so a caller's edits change the selection without
     * refreshing any checkboxes.
     */
    public List<String> getSelectedKeys() {
        return selectedKeys;
    }

    @Override
    public int getItemCount() {
        return warnings.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        IDNFWarnHolder holder = (IDNFWarnHolder) viewHolder;
        IDNFWarnBean bean = warnings.get(position);
        holder.bindData(bean);
        // One listener serves five views. itemCallback is checked at click time, so a callback set
        // after binding still receives clicks.
        OnSingleClickListener listener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (itemCallback != null) {
                    itemCallback.onItemClick(viewHolder, view);
                }
            }
        };

        // The checkbox is not wired here; its own handler in bindData updates the selection
        // instead.
        holder.layoutContent.setOnClickListener(listener);
        holder.tvAddToWhitelist.setOnClickListener(listener);
        holder.tv_confirm.setOnClickListener(listener);
        holder.tvDelete.setOnClickListener(listener);
        holder.tvReset.setOnClickListener(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IDNFWarnHolder(LayoutInflater.from(context).inflate(R.layout.item_idnf_warn, parent, false));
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
        @Bind(R.id.tv_cf_time)
        TextView tv_cf_time;
        @Bind(R.id.lay_cf_time)
        RelativeLayout lay_cf_time;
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

        void bindData(final IDNFWarnBean bean) {
            // Only types "1" and "2" set an icon; other values leave the previous icon, and
            // getWarmType must not be null.
            if (bean.getWarmType().equals("1")) {
                ivHwMsgType.setImageResource(R.drawable.icon_hw_type_k);
            } else if (bean.getWarmType().equals("2")) {
                ivHwMsgType.setImageResource(R.drawable.icon_hw_type_zz);
            }

            // The parts are joined with no separator, e.g. "B1", "U2" and "301" give "B1U2301".
            tvHwHouseName.setText(bean.getBuildingName() + bean.getUnitName() + bean.getHouseName());
            // The constant-first equals makes a null status fall into the else branch. Status "1"
            // shows the update time and hides the confirm and reset actions; any other status
            // hides the time and shows both actions.
            if ("1".equals(bean.getStatus())) {
                tv_cf_time.setText(bean.getUpdateTime());
                lay_cf_time.setVisibility(View.VISIBLE);
                tv_confirm.setVisibility(View.GONE);
                tvReset.setVisibility(View.GONE);
            }else {
                lay_cf_time.setVisibility(View.GONE);
                tv_confirm.setVisibility(View.VISIBLE);
                tvReset.setVisibility(View.VISIBLE);
            }
            tvTime.setText(bean.getAddTime());

            // Restores the check state from selectedKeys, because a reused holder would otherwise
            // keep the last row's state.
            if (selectedKeys.contains(bean.getId())) {
                cbHwMsg.setChecked(true);
            } else {
                cbHwMsg.setChecked(false);
            }
            // Replaced on each bind, so it always refers to this row's bean. By the time onClick
            // runs, the click has already toggled the checkbox, so isChecked gives the new state.
            // The contains checks keep ids unique, and remove takes out the first matching String.
            cbHwMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (cbHwMsg.isChecked()) {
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
