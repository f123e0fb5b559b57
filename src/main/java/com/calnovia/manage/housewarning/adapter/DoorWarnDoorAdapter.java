/*
 * Lists door sensors in a RecyclerView, one row per DoorSensorBean in the list passed to the
 * constructor, which the adapter stores by reference. Each row reuses the door_warn_num layout and
 * shows the door name and, in the number view, the sensor's alarm time in grey. A tap anywhere on
 * a row goes to the inherited itemCallback, when one is set, with that row's holder and the tapped
 * view.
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
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.entity.bean.DoorSensorBean;
import com.nnccom.manage.R;

import java.util.List;

public class DoorWarnDoorAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    private List<DoorSensorBean> doors;

    public DoorWarnDoorAdapter(Context context, List<DoorSensorBean> list) {
        super(context);
        this.mContext = context;
        this.doors = list;
    }

    @Override
    public int getItemCount() {
        return doors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bindDoor(doors.get(position));
        // The whole item view is the click target here, and a fresh listener replaces the old one
        // on each bind.
        viewHolder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (itemCallback != null) {
                    itemCallback.onItemClick(viewHolder, v);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.door_warn_num, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_num)
        TextView tvNum;
        @Bind(R.id.tv_door_name)
        TextView tvName;

        public ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }

        void bindDoor(DoorSensorBean bean) {
            tvName.setText(bean.getName());
            // The number view is reused to show the alarm time text, and its colour is set from
            // the black_666 resource on every bind.
            tvNum.setText(bean.getAlarmTime());
            tvNum.setTextColor(mContext.getResources().getColor(R.color.black_666));
        }
    }

}
