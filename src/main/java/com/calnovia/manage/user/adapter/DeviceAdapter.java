/*
 * Feeds a ListView of devices, one row per DeviceListBean, with a checkbox that reflects each
 * device's isHave flag. getView reuses row holders through the view tag and fills in name and
 * address. It sets the checkbox from the flag alone, or, while the visitor info still carries a
 * door list, it first marks each device whose id appears in that list. A checkbox click toggles
 * the flag, drops the visitor's door list and redraws, so from then on only the flags drive the
 * checks.
 */
package com.calnovia.manage.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseListAdapter;
import com.calnovia.manage._comm.entity.bean.DeviceListBean;
import com.calnovia.manage._comm.entity.result.NewVisitorInfoResult;
import com.nnccom.manage.R;

import java.util.List;

/**
 * 设备管理列表适配器
 */
public class DeviceAdapter extends BaseListAdapter {
    /**
     * Shared with the caller: clicks change isHave on these same beans in place.
     */
    private List<DeviceListBean> deviceList;
    /**
     * May be null; when present, its door list seeds the checks until the first click clears it.
     */
    private NewVisitorInfoResult visitorInfo;

    public DeviceAdapter(Context context, List<DeviceListBean> deviceList, NewVisitorInfoResult visitorInfo) {
        super(context);
        this.deviceList = deviceList;
        this.visitorInfo = visitorInfo;
    }

    @Override
    public int getCount() {
        return deviceList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its holder stored in the tag; a recycled row gets its holder
        // back from the tag instead of searching its views again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout
                    .item_user_device_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bindData(deviceList.get(position));
        // The checkbox is looked up with findViewById rather than bound as required, so a layout
        // without it yields null and the row then shows only text.
        if (holder.checkBox != null) {
            if (visitorInfo == null || visitorInfo.getDoorList() == null) {
                holder.checkBox.setChecked(deviceList.get(position).isHave());
                // The listener reads the row position from this tag rather than from the captured
                // parameter, so a recycled checkbox acts on the row it currently shows.
                holder.checkBox.setTag(position);
                holder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = (int) view.getTag();
                        deviceList.get(position).setIsHave(!deviceList.get(position).isHave());
                        if (visitorInfo != null) {
                            // Clearing the door list is what makes an uncheck stick: otherwise the
                            // next bind would run the matching loop again and set the flag back to
                            // true.
                            visitorInfo.setDoorList(null);
                        }
                        notifyDataSetChanged();
                    }
                });
                holder.checkBox.setTag(position);
            } else {
                // Matching only ever sets isHave to true. Example: the door list holds id 7 and
                // the device at position 2 has id 7, so row 2 is checked; devices without a match
                // keep whatever flag they already had.
                for (DeviceListBean bean : visitorInfo.getDoorList()) {
                    if (bean.getId().equals(deviceList.get(position).getId())) {
                        deviceList.get(position).setIsHave(true);
                    }
                }
                holder.checkBox.setChecked(deviceList.get(position).isHave());
                holder.checkBox.setTag(position);
                holder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = (int) view.getTag();
                        deviceList.get(position).setIsHave(!deviceList.get(position).isHave());
                        if (visitorInfo != null) {
                            visitorInfo.setDoorList(null);
                        }
                        notifyDataSetChanged();
                    }
                });
                holder.checkBox.setTag(position);
            }
        }
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.tv_device_name)
        TextView tvDeviceName;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        TextView tvPlace;
        CheckBox checkBox;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // tv_place and checkBox are found directly; bindData calls setText on tvPlace, so the
            // layout must contain tv_place, while checkBox may be absent.
            tvPlace = view.findViewById(R.id.tv_place);
            checkBox = view.findViewById(R.id.checkBox);
            RadioButton radioButton = view.findViewById(R.id.radioButton);
        }

        void bindData(DeviceListBean bean) {
            tvDeviceName.setText(bean.getName());
            tvPlace.setText(bean.getAddress());
        }
    }
}
