/*
 * Lists CloudDoorBean items in a RecyclerView, reusing the item_house_manage row layout with one
 * row per door. onCreateViewHolder inflates the row and builds a ViewHolder bound through
 * ButterKnife. onBindViewHolder shows the door's name, resets the arrow icon and passes row clicks
 * to the inherited itemCallback. The doors list is shared with the caller, so later changes show
 * up only after the adapter is notified.
 */
package com.calnovia.manage.temperature.adapter;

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
import com.calnovia.manage._comm.entity.bean.CloudDoorBean;
import com.nnccom.manage.R;

import java.util.List;

public class DoorAdapter extends BaseRecyclerAdapter {
    /**
     * Held as given. A null list would fail in getItemCount.
     */
    private List<CloudDoorBean> doors;

    public DoorAdapter(Context context, List<CloudDoorBean> doors) {
        super(context);
        this.doors = doors;
    }

    @Override
    public int getItemCount() {
        return doors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe to cast: this adapter inflates only one holder type.
        final ViewHolder vh = (ViewHolder) holder;
        vh.bindData(doors.get(position));

        // The holder, not the position, goes to the callback. itemCallback is checked at click
        // time, so clicks are ignored while it is unset.
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCallback != null) {
                    itemCallback.onItemClick(vh, v);
                }
            }
        };
        // Setting the icon on each bind keeps a recycled row showing the arrow.
        vh.ivExtend.setImageResource(R.drawable.enter_arrows);
        vh.itemView.setOnClickListener(l);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attach set to false, the parent only supplies layout params; RecyclerView adds the
        // row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_house_manage, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_unit_name)
        TextView tvUnitName;
        @Bind(R.id.iv_extend)
        ImageView ivExtend;
        @Bind(R.id.layout_extend)
        LinearLayout layoutExtend;
        @Bind(R.id.tv_house_delete)
        TextView tvHouseDelete;
        @Bind(R.id.tv_house_msg)
        TextView tvHouseMsg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bindData(CloudDoorBean cloudDoorBean){
            // Only the name is shown; the other views of the shared layout are left as inflated.
            tvUnitName.setText(cloudDoorBean.getName());
        }
    }
}
