/*
 * Shows door devices as cards with an image, a name, a code chosen by door type, the getAddTime
 * text and an online state. Each bind attaches one shared click listener to the card body and to
 * the change, add, status and delete views. That listener passes the holder and the clicked view
 * to the inherited itemCallback, so the receiver tells the actions apart by which view was
 * clicked. A bottom spacer view is shown only under the last row.
 */
package com.calnovia.manage.construct.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.entity.result.DoorDeviceListResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.nnccom.manage.R;

import java.util.List;

/**
 * 门禁设备
 */

public class DoorDeviceAdapter extends BaseRecyclerAdapter {

    private Context context;
    private List<DoorDeviceListResult.DoorDeviceBean> devices;

    public DoorDeviceAdapter(Context context, List<DoorDeviceListResult.DoorDeviceBean> devices) {
        super(context);
        this.context = context;
        this.devices = devices;
    }

    @Override
    public int getItemCount() {
        // The count follows the list held by reference; after the list changes, callers must
        // notify the adapter before the next layout pass.
        return devices.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final DoorDeviceViewHolder viewHolder = (DoorDeviceViewHolder) holder;
        viewHolder.bindDevice(devices.get(position));

        // One listener instance serves five views in the row. itemCallback is read when the click
        // happens rather than when binding, so a callback set after binding still receives clicks.
        OnSingleClickListener listener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (itemCallback != null) {
                    itemCallback.onItemClick(holder, v);
                }
            }
        };
        viewHolder.layoutContent.setOnClickListener(listener);
        viewHolder.tvChange.setOnClickListener(listener);
        viewHolder.tvAdd.setOnClickListener(listener);
        viewHolder.ivStatus.setOnClickListener(listener);
        viewHolder.tvDelete.setOnClickListener(listener);

        // Re-evaluated on every bind because holders are recycled. With 3 devices, only position 2
        // shows viewBottom; the other rows use GONE, so the spacer takes no space.
        viewHolder.viewBottom.setVisibility(position == devices.size() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DoorDeviceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_door_device, parent, false));
    }

    public class DoorDeviceViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.layout_content)
        LinearLayout layoutContent;
        @Bind(R.id.iv_door)
        ImageView ivDoor;
        @Bind(R.id.tv_door_name)
        TextView tvDoorName;
        @Bind(R.id.tv_device_code)
        TextView tvDeviceCode;
        @Bind(R.id.tv_time)
        TextView tvTime;

        @Bind(R.id.iv_status)
        ImageView ivStatus;
        @Bind(R.id.tv_device_status)
        TextView tvDeviceStatus;
        @Bind(R.id.iv_device_status)
        ImageView ivDeviceStatus;

        @Bind(R.id.tv_change)
        TextView tvChange;
        @Bind(R.id.tv_add)
        TextView tvAdd;
        @Bind(R.id.tv_delete)
        TextView tvDelete;

        @Bind(R.id.view_bottom)
        View viewBottom;

        public DoorDeviceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindDevice(DoorDeviceListResult.DoorDeviceBean bean) {
            RequestBuilder<Drawable> requestBuilder;
            // A non-empty image string is loaded with icon_error_150 as the fallback if loading
            // fails. An empty one loads the icon_no_image resource instead, so every bind starts a
            // fresh Glide request into ivDoor, which also replaces an image left over from a
            // recycled row.
            if (!StringUtils.isEmpty(bean.getImage())) {
                requestBuilder = Glide.with(DoorDeviceAdapter.this.context)
                        .load(bean.getImage()).error(R.drawable.icon_error_150);
            } else {
                requestBuilder = Glide.with(DoorDeviceAdapter.this.context)
                        .load(R.drawable.icon_no_image);
            }
            requestBuilder.into(ivDoor);
            tvDoorName.setText(bean.getName());
            // The shown code depends on door type: "1" shows getSerial, "5" shows getEquipCode,
            // and every other type shows getCode. A null door type throws NullPointerException
            // here.
            if (bean.getDoorType().equals("1")) {
                tvDeviceCode.setText(bean.getSerial());
            } else if (bean.getDoorType().equals("5")) {
                tvDeviceCode.setText(bean.getEquipCode());
            } else {
                tvDeviceCode.setText(bean.getCode());
            }
            tvTime.setText(bean.getAddTime());

            // isOnline sets the status icon and the status text together, so the two always agree
            // for a bound row.
            if (bean.isOnline()) {
                ivDeviceStatus.setImageResource(R.drawable.icon_online);
                tvDeviceStatus.setText("在线");
            } else {
                ivDeviceStatus.setImageResource(R.drawable.icon_offline);
                tvDeviceStatus.setText("掉线");
            }
        }
    }
}
