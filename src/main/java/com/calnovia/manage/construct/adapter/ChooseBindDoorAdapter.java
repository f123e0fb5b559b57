/*
 * Shows DeviceListBean entries as rows that hold a radio button, the device name and a label
 * chosen from the door type. Each row's check starts from the bean's isHave flag. Tapping a row
 * flips its radio button on screen and then passes the holder and the tapped view to the inherited
 * itemCallback, if one is set. Nothing unchecks the other rows, so several rows can be checked at
 * once.
 */
package com.calnovia.manage.construct.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.entity.bean.DeviceListBean;
import com.nnccom.manage.R;

import java.util.List;

/**
 * 选择绑定门禁
 */

public class ChooseBindDoorAdapter extends BaseRecyclerAdapter {

    private Context context;
    private List<DeviceListBean> devices;

    public ChooseBindDoorAdapter(Context context, List<DeviceListBean> devices) {
        super(context);
        this.context = context;
        this.devices = devices;
    }

    @Override
    public int getItemCount() {
        // The row count follows the list given to the constructor; that list is kept by reference,
        // so callers must notify the adapter after changing it.
        return devices.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final DoorViewHolder viewHolder = (DoorViewHolder) holder;
        viewHolder.bindDevice(devices.get(position));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the widget is toggled; the next bind of this row sets the check again from
                // bean.isHave().
                viewHolder.radioButton.setChecked(!viewHolder.radioButton.isChecked());
                if (itemCallback != null) {
                    itemCallback.onItemClick(holder, v);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DoorViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bolt_device_list, parent, false));
    }

    public class DoorViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.radioButton)
        RadioButton radioButton;
        @Bind(R.id.tv_device_name)
        TextView tvDeviceName;
        @Bind(R.id.tv_place)
        TextView tvPlace;

        public DoorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindDevice(DeviceListBean bean) {
            tvDeviceName.setText(bean.getName());
            // Maps door type codes "1", "2", "5" and "3" to fixed labels. Any other code leaves
            // tvPlace with the text it already had, and a null code throws NullPointerException
            // from the string switch.
            switch (bean.getDoorType()) {
                case "1":
                    tvPlace.setText("云盒");
                    break;
                case "2":
                    tvPlace.setText("1403-A");
                    break;
                case "5":
                    tvPlace.setText("1403-H");
                    break;
                case "3":
                    tvPlace.setText("H2600");
                    break;
            }
            radioButton.setChecked(bean.isHave());
        }
    }
}
