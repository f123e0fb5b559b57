/*
 * Holds the views of one channel-monitor row: channel number, time, monitor name and status,
 * device status text and icon, open status, the content area and a delete label. The constructor
 * binds all nine fields from itemView through ButterKnife, so they are set by the time
 * construction returns.
 */
package com.calnovia.manage.construct.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class ChannelMonitorAdapter$MonitorViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_channel_num)
        TextView tvChannelNum;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_monitor_name)
        TextView tvMonitorName;
        @Bind(R.id.tv_monitor_status)
        TextView tvMonitorStatus;
        @Bind(R.id.tv_device_status)
        TextView tvDeviceStatus;
        @Bind(R.id.iv_device_status)
        ImageView ivDeviceStatus;
        @Bind(R.id.layout_content)
        LinearLayout layoutContent;
        @Bind(R.id.tv_open_status)
        TextView tvOpenStatus;
        @Bind(R.id.tv_delete)
        TextView tvDelete;

        /**
         * Protected, so only subclasses and classes in this package can create holders.
         */
        protected ChannelMonitorAdapter$MonitorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

}
