/*
 * Feeds a RecyclerView with door-sensor alarm log rows, each showing a name, an alarm time span
 * and a checkbox inside a swipe menu with a delete action. The adapter keeps the log list it is
 * given and its own selectedKeys list of log ids. Each row holder reads selectedKeys to set its
 * checkbox and writes to it when the box is clicked, while setSelectedKeys replaces the whole list
 * and redraws. Clicks on a row's content or delete view go to the inherited itemCallback with the
 * holder and the clicked view.
 */
package com.calnovia.manage.housewarning.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.entity.bean.DoorSensorLogBean;
import com.calnovia.manage._comm.view.SwipeMenuLayout;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class DoorWarmLogAdapter extends BaseRecyclerAdapter {

    private List<DoorSensorLogBean> logs;
    private Context mContext;
    /**
     * Ids of checked rows, shared with every holder and returned live by getSelectedKeys, so a
     * caller sees later checkbox changes without asking again.
     */
    private List<String> selectedKeys = new ArrayList<>();

    public DoorWarmLogAdapter(Context context, List<DoorSensorLogBean> logs) {
        super(context);
        this.mContext = context;
        this.logs = logs;
    }

    @SuppressLint("SetTextI18n")
    public void setSelectedKeys(List<String> selectedKeys) {
        // Copies the caller's list rather than keeping it, so later edits to the argument don't
        // reach the adapter; a null argument makes addAll throw.
        this.selectedKeys.clear();
        this.selectedKeys.addAll(selectedKeys);
        notifyDataSetChanged();
    }

    public List<String> getSelectedKeys() {
        return selectedKeys;
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    // every row gets its own view type, so holders are not shared between positions
    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder ignores this value and inflates the same layout for every type.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HwMessageHolder messageHolder = (HwMessageHolder) holder;
        messageHolder.bindLog(logs.get(position));
        OnSingleClickListener listener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (itemCallback != null) {
                    // The content and delete views share this listener, so the callback tells the
                    // two apart by v.
                    itemCallback.onItemClick(holder, v);
                }
            }
        };
        messageHolder.layoutContent.setOnClickListener(listener);
        messageHolder.tvDelete.setOnClickListener(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HwMessageHolder(LayoutInflater.from(mContext).inflate(R.layout.item_door_warm_log, parent, false));
    }

    public class HwMessageHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.checkBox)
        CheckBox checkBox;
        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        @Bind(R.id.tv_open_time)
        TextView tvOpenTime;
        @Bind(R.id.layout_content)
        RelativeLayout layoutContent;
        @Bind(R.id.tv_delete)
        TextView tvDelete;
        @Bind(R.id.swipeMenuLayout)
        SwipeMenuLayout swipeMenuLayout;

        public HwMessageHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }

        void bindLog(DoorSensorLogBean log) {
            tvUserName.setText(log.getName());
            // Status "1" shows the alarm time alone, or alarm time to close time when a close time
            // is present; any other status, null included, shows the alarm time with an open-ended
            // "至今" suffix. For example, with alarm A, close B and status "1", the text is the
            // label, A, "至", B.
            if ("1".equals(log.getStatus())) {
                if (StringUtils.isEmpty(log.getCloseTime())) {
                    tvOpenTime.setText("报警时间：" + log.getAlarmTime());
                } else {
                    tvOpenTime.setText("报警时间：" + log.getAlarmTime() + "至" + log.getCloseTime());
                }
            } else {
                tvOpenTime.setText("报警时间：" + log.getAlarmTime() + "至今");
            }
            // The box is set from selectedKeys on every bind, so the notifyDataSetChanged in
            // setSelectedKeys redraws every box from the new list.
            if (!selectedKeys.contains(log.getId())) {
                checkBox.setChecked(false);
            } else {
                checkBox.setChecked(true);
            }
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs after the box has toggled, so isChecked is the new state; the contains
                    // checks keep each id in the list at most once, and no redraw is requested.
                    if (checkBox.isChecked()) {
                        if (!selectedKeys.contains(log.getId())) {
                            selectedKeys.add(log.getId());
                        }
                    } else {
                        if (selectedKeys.contains(log.getId())) {
                            selectedKeys.remove(log.getId());
                        }
                    }
                }
            });
        }
    }
}
