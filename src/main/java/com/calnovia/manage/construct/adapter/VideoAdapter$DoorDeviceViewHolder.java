/*
 * Holds the eleven views of a door device row for a RecyclerView, and ButterKnife fills them from
 * the annotated ids when the holder is constructed.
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

public class VideoAdapter$DoorDeviceViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_device_status) ImageView ivDeviceStatus;
    @Bind(R.id.layout_content) LinearLayout layoutContent;
    @Bind(R.id.tv_channel1_name) TextView tvChannel1Name;
    @Bind(R.id.tv_channel2_name) TextView tvChannel2Name;
    @Bind(R.id.tv_channel_num) TextView tvChannelNum;
    @Bind(R.id.tv_delete) TextView tvDelete;
    @Bind(R.id.tv_device_status) TextView tvDeviceStatus;
    @Bind(R.id.tv_one_title) TextView tvOneTitle;
    @Bind(R.id.tv_time) TextView tvTime;
    @Bind(R.id.tv_two_title) TextView tvTwoTitle;
    @Bind(R.id.tv_video_code) TextView tvVideoCode;

    /**
     * The constructor is protected, so only this package or a subclass can create a holder; it
     * binds the views before any field can be read.
     */
    protected VideoAdapter$DoorDeviceViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
