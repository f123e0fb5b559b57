/*
 * Lists TemperatureBean readings in a RecyclerView using item_temperature_manage rows. Each row
 * shows the time, the user name and the value in degrees Celsius, and the value turns red at 37.3
 * or above. Clicks on the delete text and on the content area go to the inherited itemCallback,
 * which gets the clicked view. The readings list is held by reference.
 */
package com.calnovia.manage.temperature.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.entity.bean.TemperatureBean;
import com.nnccom.manage.R;

import java.util.List;

public class TemperatureAdapter extends BaseRecyclerAdapter {

    /**
     * Not copied; it must stay non-null and in sync with the adapter's notifications.
     */
    private List<TemperatureBean> temperatures;

    public TemperatureAdapter(Context context, List<TemperatureBean> datas) {
        super(context);
        temperatures = datas;
    }

    @Override
    public int getItemCount() {
        return temperatures.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView reuses a holder only for the same
        // position. onCreateViewHolder ignores viewType.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder vh = (ViewHolder) holder;
        vh.bindData(temperatures.get(position));
        // The one listener serves both the delete text and the content area; the callback tells
        // them apart by the view v it receives.
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCallback != null) {
                    itemCallback.onItemClick(vh, v);
                }
            }
        };
        vh.tvDelete.setOnClickListener(l);
        vh.layoutContent.setOnClickListener(l);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_temperature_manage, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.layout_content)
        LinearLayout layoutContent;
        @Bind(R.id.tv_delete)
        TextView tvDelete;
        @Bind(R.id.temperature_add_time)
        TextView temperatureAddTime;
        @Bind(R.id.temperature_value)
        TextView temperatureValue;
        @Bind(R.id.temperature_user_name)
        TextView temperatureUserName;

        private ColorStateList defaultValueColors;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Saved before any bind changes it, so a row can return to the layout's own colour.
            defaultValueColors = temperatureValue.getTextColors();
        }

        void bindData(TemperatureBean temperatureBean){
            // The reading is a string with ℃ appended; for example "36.5" is shown as "36.5℃".
            temperatureValue.setText(temperatureBean.getTemperature() + "℃");
            double  temperatureLimit = 37.3;
            // parseDouble throws on a null or non-numeric reading. For example, 37.3 and 37.5 turn
            // red, while 37.2 keeps the default colour.
            if(Double.parseDouble(temperatureBean.getTemperature()) >= temperatureLimit){
                temperatureValue.setTextColor(Color.RED);
            } else {
                // Needed when a holder that was red is bound again with a lower reading; otherwise
                // it would stay red.
                temperatureValue.setTextColor(defaultValueColors);
            }
            temperatureAddTime.setText(temperatureBean.getAddTime());
            temperatureUserName.setText(temperatureBean.getUserName());
        }
    }
}
