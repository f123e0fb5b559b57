/*
 * Shows door-open records in a RecyclerView, one row per record: the name with mobile, the time
 * with follow label, the village or door name, the status, the temperature and the house name. The
 * list passed in is kept by reference, so its owner edits it and then calls notifyDataSetChanged.
 * onBindViewHolder passes each record to the holder's bindRecord and sends row taps to the
 * inherited itemCallback. It passes the holder along, so the receiver can read its adapter
 * position.
 */
package com.calnovia.manage.device.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.entity.result.OpenDoorsRecordResult;
import com.nnccom.manage.R;

import java.util.List;

public class OpenDoorRecordAdapter extends BaseRecyclerAdapter {

    private List<OpenDoorsRecordResult.OpenDoorRecordListBean> records;

    public OpenDoorRecordAdapter(Context context, List<OpenDoorsRecordResult.OpenDoorRecordListBean> records) {
        super(context);
        this.records = records;
    }

    public void setSearchMode(boolean searchMode) {
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Every position is its own view type, so a holder is only rebound at the position it was
     * created for. Fields that bindRecord skips, such as an empty house name, cannot carry over
     * from another row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        OpenDoorsRecordResult.OpenDoorRecordListBean record = records.get(position);
        viewHolder.bindRecord(record, false);

        // A new listener is set on every bind. It passes the holder rather than the position, so
        // the receiver reads the holder's current adapter position at tap time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemCallback.onItemClick(viewHolder, v);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent without attaching it, so the row gets the RecyclerView's layout
        // params. Every view type gets the same layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_open_door_record, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_door_name)
        TextView tvDoorName;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        @Bind(R.id.temperature_value)
        TextView temperatureValue;
        @Bind(R.id.tv_house_name)
        TextView tvHouseName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * isSearch decides the two middle fields. In search mode they show the village name (or
         * blank) and the door name. Otherwise they show the village name, falling back to the door
         * name, and the status text, coloured by isSuccess.
         */
        void bindRecord(OpenDoorsRecordResult.OpenDoorRecordListBean record, boolean isSearch) {
            // Name "A" with mobile "123" shows as "A（123）" with full-width parentheses. An empty
            // mobile shows the name alone.
            if (StringUtils.isEmpty(record.getMobile())) {
                tvName.setText(record.getName());
            } else {
                tvName.setText(record.getName() + "（" + record.getMobile() + "）");
            }
            // The follow-type label is wrapped in a red font tag and parsed by Html.fromHtml, so
            // only the label shows in red, straight after the add time.
            String time = record.getAddTime() + "<font color=\"red\">" + record.getFollowTypeLabel() + "</font>";
            tvTime.setText(Html.fromHtml(time));

            if (isSearch) {
                tvDoorName.setText(record.getVillageName() != null ? record.getVillageName() : "");
                tvStatus.setText(record.getDoorName());
            } else {
                tvDoorName.setText(record.getVillageName() != null ? record.getVillageName() : record.getDoorName());
                tvStatus.setText(record.getStatusText());
                // The colour is set in both branches, so a rebound holder never keeps an earlier
                // record's colour.
                if (record.isSuccess()) {
                    tvStatus.setTextColor(tvStatus.getResources().getColor(R.color.text_grey_dark));
                } else {
                    tvStatus.setTextColor(tvStatus.getResources().getColor(R.color.red_light));
                }
            }
            // An empty temperature clears the field. Otherwise the unit is appended, so
            // "36.5" becomes "36.5℃".
            if (!StringUtils.isEmpty(record.getTemperature())) {
                temperatureValue.setText(record.getTemperature()+"℃");
            } else {
                temperatureValue.setText("");
            }
            if (!StringUtils.isEmpty(record.getHouseName())) {
                tvHouseName.setText(record.getHouseName());
            }
            tvHouseName.setVisibility(View.GONE);
        }
    }
}
