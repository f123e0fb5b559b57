/*
 * Shows a RecyclerView list of bolts, with each row filled from a BoltBean by BoltViewHolder.bind.
 * The adapter keeps a reference to the caller's list and reads its size and items on each call. A
 * click on a row's content area or on its delete label goes to the inherited itemCallback with the
 * holder and the clicked view, so the receiver tells the two apart by the view.
 */
package com.calnovia.manage.construct.adapter;

import android.content.Context;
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
import com.calnovia.manage._comm.entity.bean.BoltBean;
import com.bumptech.glide.Glide;
import com.nnccom.manage.R;

import java.util.List;

public class BoltAdapter extends BaseRecyclerAdapter {

    private List<BoltBean> bolts;

    public BoltAdapter(Context context, List<BoltBean> data) {
        super(context);
        this.bolts = data;
    }

    @Override
    public int getItemCount() {
        return this.bolts.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        BoltViewHolder holder = (BoltViewHolder) viewHolder;
        holder.bind(bolts.get(position));
        // One listener per bind serves both targets. It checks itemCallback at click time, so a
        // callback set after binding still receives clicks.
        OnSingleClickListener listener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (itemCallback != null) {
                    itemCallback.onItemClick(viewHolder, v);
                }
            }
        };
        holder.layoutContent.setOnClickListener(listener);
        holder.tvDelete.setOnClickListener(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but with attach set to false, because
        // RecyclerView attaches the row itself.
        return new BoltViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bolt, parent, false));
    }

    public class BoltViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.layout_content)
        LinearLayout layoutContent;
        @Bind(R.id.iv_bolt)
        ImageView ivBolt;
        @Bind(R.id.tv_door_name)
        TextView tvDoorName;
        @Bind(R.id.tv_bolt_code)
        TextView tvBoltCode;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_device_status)
        TextView tvDeviceStatus;
        @Bind(R.id.iv_device_status)
        ImageView ivDeviceStatus;
        @Bind(R.id.tv_delete)
        TextView tvDelete;


        public BoltViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(BoltBean bolt) {
            // Empty addresses pass through unchanged. Addresses longer than 10 characters are cut
            // to their first 10 plus "***", so a 14-character address shows 10 characters and
            // "***". Codes follow the same rule at 16 characters.
            tvDoorName.setText(StringUtils.isEmpty(bolt.getAddress()) ? bolt.getAddress() : (bolt.getAddress().length() > 10 ? bolt.getAddress().substring(0, 10) + "***" : bolt.getAddress()));
            tvBoltCode.setText(StringUtils.isEmpty(bolt.getCode()) ? bolt.getCode() : (bolt.getCode().length() > 16 ? bolt.getCode().substring(0, 16) + "***" : bolt.getCode()));
            if (!StringUtils.isEmpty(bolt.getBgImage())) {
                Glide.with(context).load(bolt.getBgImage())
                        .error(R.drawable.icon_error_150)
                        .into(ivBolt);
            } else {
                // Replaces any request still pending on this recycled view.
                Glide.with(context).clear(ivBolt);
                ivBolt.setImageResource(R.drawable.icon_no_image);
            }
            tvTime.setText(bolt.getAddTime());
            // Only "0" counts as online; any other status shows the offline icon and text.
            if (bolt.getDeviceStatus().equals("0")) {
                ivDeviceStatus.setImageResource(R.drawable.icon_online);
                tvDeviceStatus.setText("在线");
            } else {
                ivDeviceStatus.setImageResource(R.drawable.icon_offline);
                tvDeviceStatus.setText("掉线");
            }
        }

    }
}
