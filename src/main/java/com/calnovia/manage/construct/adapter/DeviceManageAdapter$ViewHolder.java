/*
 * RecyclerView holder with five TextViews and one ImageView that ButterKnife fills from the item
 * view in the constructor, so every field is set once construction returns. The fields are
 * package-private so the binder in the same package can assign them.
 */
package com.calnovia.manage.construct.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nnccom.manage.R;

class DeviceManageAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_sn)
    TextView tvSn;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.iv_status)
    ImageView ivStatus;
    @Bind(R.id.tv_linkage_status)
    TextView tvLinkageStatus;
    @Bind(R.id.tv_isLock)
    TextView tvIsLock;

    protected DeviceManageAdapter$ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
