/*
 * Lists police stations, one item_police_station row each, showing the name, district label and
 * user count of the station at that position. Every bind sets a click listener that looks up
 * itemCallback when tapped and passes it the holder and the tapped view.
 */
package com.calnovia.manage.police.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.entity.bean.PoliceStationBean;
import com.nnccom.manage.R;

import java.util.List;

public class PoliceStationAdapter extends BaseRecyclerAdapter {

    /**
     * The caller's list is kept by reference; its size sets the row count.
     */
    private List<PoliceStationBean> stations;

    public PoliceStationAdapter(Context context, List<PoliceStationBean> stations) {
        super(context);
        this.stations = stations;
    }

    @Override
    public int getItemCount() {
        return stations.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PoliceStationBean station = stations.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvName.setText(station.getName());
        // The place column shows the district label, not a street address.
        viewHolder.tvPlace.setText(station.getDistrictLabel());
        viewHolder.tvUserCount.setText(station.getUserNum());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked on each tap, so rows bound before a callback was set still report clicks
                // once it exists.
                if (itemCallback != null){
                    itemCallback.onItemClick(viewHolder, v);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_police_station, parent, false);
        return new ViewHolder(v);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_place)
        TextView tvPlace;
        @Bind(R.id.tv_user_count)
        TextView tvUserCount;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
