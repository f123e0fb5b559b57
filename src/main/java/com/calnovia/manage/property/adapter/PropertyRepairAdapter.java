/*
 * Lists repair requests in a RecyclerView. Each row shows name, building, category, time and style
 * name, plus a status label that appears only for two status values. onCreateViewHolder inflates
 * the row into a ButterKnife-bound ViewHolder. onBindViewHolder fills it from the entry at that
 * position and forwards a tap on the whole row to the inherited itemCallback, with the holder and
 * the tapped view.
 */
package com.calnovia.manage.property.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.entity.result.RepairListResult;
import com.nnccom.manage.R;

import java.util.List;

public class PropertyRepairAdapter extends BaseRecyclerAdapter {
    private List<RepairListResult.RepairListBean> repairList;
    private String keyword;

    public PropertyRepairAdapter(Context mContext, List<RepairListResult.RepairListBean> repairList, String keyword) {
        super(mContext);
        this.repairList = repairList;
        this.keyword = keyword;
    }

    @Override
    public int getItemCount() {
        return repairList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // final lets the anonymous listener below capture the holder it reports.
        final ViewHolder viewHolder = (ViewHolder)holder;
        RepairListResult.RepairListBean info = repairList.get(position);
        viewHolder.bindData(info);
        // Setting the listener on each bind replaces the one a recycled row had. itemCallback is
        // checked when the tap happens, not when binding.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCallback != null){
                    itemCallback.onItemClick(viewHolder, v);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_property_repair_manage, parent, false);
        return new ViewHolder(itemView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_house)
        TextView tvHouse;
        @Bind(R.id.tv_device_type)
        TextView tvDeviceType;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_enter_msg)
        TextView tvEnterMsg;
        @Bind(R.id.tv_repair_info)
        TextView tvRepairInfo;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        void bindData(RepairListResult.RepairListBean infoBean){
             tvName.setText(infoBean.getName());
             tvHouse.setText(infoBean.getBuilding());
             tvDeviceType.setText(infoBean.getCategory());
             tvTime.setText(infoBean.getAddTime());
             tvEnterMsg.setText(infoBean.getStyleName());
             // Status is compared as a string, so getStatus() must not be null here. "1" and "2"
             // each show the label with its own fixed text, while any other value, such as "0",
             // hides the label with GONE so it takes no space.
             if (infoBean.getStatus().equals("1")){
                 // Visibility is set in every branch because rows are recycled. A hidden label
                 // would otherwise stay hidden, and a shown one stay shown, on the reused view.
                 tvRepairInfo.setVisibility(View.VISIBLE);
                 tvRepairInfo.setText("已完成");
             }else if (infoBean.getStatus().equals("2")){
                 tvRepairInfo.setVisibility(View.VISIBLE);
                 tvRepairInfo.setText("已过期");
             }else {
                 tvRepairInfo.setVisibility(View.GONE);
             }
        }
    }

}
