/*
 * Lists device change records in a RecyclerView. onCreateViewHolder inflates
 * item_device_change_info for each row, and onBindViewHolder hands the record at that position to
 * the holder, which writes the machine and the add time into two text views. This adapter attaches
 * no listener, so the rows here only display data.
 */
package com.calnovia.manage.housewarning.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.entity.result.ChangeDeviceRecordResult;
import com.nnccom.manage.R;

import java.util.List;

public class ChangeDeviceRecordAdapter extends BaseRecyclerAdapter {

    /**
     * Used as given rather than copied; both getItemCount and onBindViewHolder read it directly.
     */
    private List<ChangeDeviceRecordResult.ChangeDeviceBean> devices;
    private Context context;

    public ChangeDeviceRecordAdapter(Context context, List<ChangeDeviceRecordResult.ChangeDeviceBean> devices) {
        super(context);
        this.context = context;
        this.devices = devices;
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ChangeDeviceViewHolder holder = (ChangeDeviceViewHolder) viewHolder;
        holder.bindData(devices.get(i));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_change_info, viewGroup, false);
        return new ChangeDeviceViewHolder(view);
    }

    public class ChangeDeviceViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_model_name)
        TextView tvModelName;

        @Bind(R.id.tv_change_time)
        TextView tvChangeTime;


        public ChangeDeviceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both texts are set on every bind, so a reused holder shows no leftover values from an
         * earlier record.
         */
        void bindData(final ChangeDeviceRecordResult.ChangeDeviceBean bean) {
            tvModelName.setText(bean.getMachine());
            tvChangeTime.setText(bean.getAddTime());
        }
    }
}
