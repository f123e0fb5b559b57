/*
 * Lists devices as selectable doors in a RecyclerView using the card_list_item row, with each
 * checkbox mirroring the device's isHave flag. selectAll and deselectAll rewrite that flag on
 * every device in the shared list and redraw. Taps on a row are only forwarded to the inherited
 * itemCallback, so single toggles are left to the caller.
 */
package com.calnovia.manage.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.entity.bean.DeviceListBean;
import com.nnccom.manage.R;

import java.util.List;

public class SetDoorAdapter extends BaseRecyclerAdapter {
    private Context context;
    /**
     * The same list the caller passed in, so flag changes made here are visible through it.
     */
    private List<DeviceListBean> devices;

    public SetDoorAdapter(Context context, List<DeviceListBean> devices) {
        super(context);
        this.context = context;
        this.devices = devices;
    }

    /**
     * On an empty list this only redraws nothing; otherwise notifyDataSetChanged refreshes every
     * visible checkbox at once.
     */
    public void selectAll() {
        for (int i = 0; i<devices.size(); i++) {
            devices.get(i).setIsHave(true);
        }
        notifyDataSetChanged();
    }

    public void deselectAll() {
        for (int i = 0; i<devices.size(); i++) {
            devices.get(i).setIsHave(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.bindData(devices.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemCallback != null) {
                    itemCallback.onItemClick(viewHolder, view);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.card_list_item,parent,false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_card)
        TextView tvName;
        @Bind(R.id.cb_card_checked)
        CheckBox cb;
        ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        /**
         * The checkbox is set from isHave on each bind, so after selectAll every row reads as
         * checked.
         */
        void bindData(DeviceListBean bean)
        {
            tvName.setText(bean.getName());
            cb.setChecked(bean.isHave());
        }
    }

}
