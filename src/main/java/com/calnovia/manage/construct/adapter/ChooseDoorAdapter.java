/*
 * Single-choice list of door devices. Each row shows the device name and a label derived from its
 * door type, and its radio button is checked only on the row at selectedPosition. A tap first
 * passes the holder and the view to the inherited itemCallback. It then records the tapped
 * position and redraws the whole list, which clears the previously checked row.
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
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.entity.result.DoorDeviceListResult;
import com.nnccom.manage.R;

import java.util.List;

public class ChooseDoorAdapter extends BaseRecyclerAdapter {

    /**
     * Index of the chosen row; it stays -1 until the first tap, so no row starts checked. Example:
     * with row 0 chosen, tapping row 2 sets this to 2, and the refresh rebinds row 0 as unchecked
     * and row 2 as checked.
     */
    private int selectedPosition = -1;
    private Context context;
    private List<DoorDeviceListResult.DoorDeviceBean> devices;

    public ChooseDoorAdapter(Context context, List<DoorDeviceListResult.DoorDeviceBean> devices) {
        super(context);
        this.context = context;
        this.devices = devices;
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final DoorViewHolder viewHolder = (DoorViewHolder) holder;
        viewHolder.bindDevice(devices.get(position));
        // Set on every bind because holders are recycled; without it, a reused holder would keep
        // the check state of the row it showed before.
        viewHolder.radioButton.setChecked(selectedPosition == position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before selectedPosition changes, so during the callback this
                // field still holds the previous choice.
                if (itemCallback != null) {
                    itemCallback.onItemClick(holder, v);
                }
                selectedPosition = position;
                // A full refresh is used because the previously checked row may be anywhere in the
                // list.
                notifyDataSetChanged();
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

        void bindDevice(DoorDeviceListResult.DoorDeviceBean bean) {
            tvDeviceName.setText(bean.getName());
            // Codes other than "1", "2", "5" and "3" leave tvPlace with its earlier text, and a
            // null door type throws NullPointerException in the switch.
            switch (bean.getDoorType()) {
                case "1":
                    // For type "1", getIsLightBox refines the label: "1" and "2" pick two other
                    // labels, while a value StringUtils.isEmpty accepts, or any other value, falls
                    // back to 云盒.
                    if (!StringUtils.isEmpty(bean.getIsLightBox()) && bean.getIsLightBox().equals("1")) {
                        tvPlace.setText("广告灯箱");
                    } else if (!StringUtils.isEmpty(bean.getIsLightBox()) && bean.getIsLightBox().equals("2")) {
                        tvPlace.setText("卷帘门");
                    } else {
                        tvPlace.setText("云盒");
                    }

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
        }
    }
}
