/*
 * Shows door-opening records as a timeline in a RecyclerView, with a date header above the first
 * record of each day. onBindViewHolder hands each row its own record plus the records just before
 * and after it. The holder uses the previous record to decide whether to show a date header and
 * the next one to decide whether it is the last row. The list given to the constructor is kept by
 * reference, and header placement assumes records of one day sit next to each other. Tapping a row
 * opens that record's detail screen.
 */
package com.calnovia.manage.housewarning.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.DateUtil;
import com.calnovia.manage._comm.entity.bean.OpenRecordBean;
import com.calnovia.manage.housewarning.activity.OpenDoorRecordDetail;
import com.nnccom.manage.R;

import java.util.Calendar;
import java.util.List;

public class OpenRecordAdapter extends BaseRecyclerAdapter {

    private Context context;
    private List<OpenRecordBean> records;

    public OpenRecordAdapter(Context context, List<OpenRecordBean> records){
        super(context);
        this.context = context;
        this.records = records;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Rows are created in onCreateViewHolder as this holder type regardless of viewType, which
        // is what the cast here relies on.
        NewOpenDoorRecordViewHolder holder = (NewOpenDoorRecordViewHolder)viewHolder;
        // Neighbours are null at the ends: position 0 has no previous record and the final
        // position has no next one, and bindData reads null as "no such row".
        OpenRecordBean beforeBean = null;
        if(position - 1 >= 0){
            beforeBean = records.get(position - 1);
        }
        OpenRecordBean afterBean = null;
        if(position + 1 < records.size()){
            afterBean = records.get(position + 1);
        }
        holder.bindData(beforeBean, records.get(position), afterBean);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new NewOpenDoorRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_open_record, viewGroup, false));
    }

    public class NewOpenDoorRecordViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.layout_date)
        LinearLayout layoutDate;
        @Bind(R.id.view_begin)
        View viewBegin;
        @Bind(R.id.view_last)
        View viewLast;
        @Bind(R.id.layout_content)
        RelativeLayout layoutContent;
        @Bind(R.id.layout_time_line)
        LinearLayout layoutTimeLine;
        @Bind(R.id.tv_open_time)
        TextView tvOpenTime;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_door_name)
        TextView tvDoorName;
        @Bind(R.id.iv_more)
        ImageView ivMore;
        @Bind(R.id.tv_open_type)
        TextView tvOpenType;
        @Bind(R.id.layout_view)
        View layoutView;

        public NewOpenDoorRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(OpenRecordBean beforeBean, final OpenRecordBean bean, OpenRecordBean afterBean) {
            Calendar beforeCalendar = null;
            if(beforeBean != null){
                beforeCalendar = Calendar.getInstance();
                beforeCalendar.setTime(DateUtil.parseDate(beforeBean.getOpenTime()));
            }
            Calendar afterCalendar = null;
            if (afterBean != null) {
                afterCalendar = Calendar.getInstance();
                afterCalendar.setTime(DateUtil.parseDate(afterBean.getOpenTime()));

                // layoutView is shown only on the row with no following record, that is the last
                // row of the list.
                layoutView.setVisibility(View.GONE);
            } else {
                layoutView.setVisibility(View.VISIBLE);
            }

            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTime(DateUtil.parseDate(bean.getOpenTime()));

            // Names longer than six characters are cut to their first six plus "***", so
            // "ABCDEFGHI" shows as "ABCDEF***". Empty or short names are shown unchanged.
            if(!StringUtils.isEmpty(bean.getName()) && bean.getName().length() > 6){
                tvName.setText(bean.getName().substring(0, 6) + "***");
            } else {
                tvName.setText(bean.getName());
            }

            // Door names follow the same rule, with a limit of ten characters.
            if(!StringUtils.isEmpty(bean.getDoorName()) && bean.getDoorName().length() > 10){
                tvDoorName.setText(bean.getDoorName().substring(0, 10) + "***");
            } else {
                tvDoorName.setText(bean.getDoorName());
            }

            // The header is hidden when the previous record falls on the same calendar day. The
            // first row has no previous record, so isSameDay returns false and that row always
            // gets a header.
            if (isSameDay(beforeCalendar, currentCalendar)) {
                layoutDate.setVisibility(View.GONE);
            } else {
                Calendar nowCalendar = Calendar.getInstance();
                if (nowCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR) &&
                        nowCalendar.get(Calendar.MONTH) == currentCalendar.get(Calendar.MONTH)) {
                    if (nowCalendar.get(Calendar.DAY_OF_MONTH) == currentCalendar.get(Calendar.DAY_OF_MONTH)) {// 当天

                    } else {

                    }
                }
                layoutDate.setVisibility(View.VISIBLE);
                // Calendar.MONTH counts from zero, hence the +1: an open time in March gives MONTH
                // 2 and prints as 3月.
                tvTime.setText(String.format("%d年%d月%d日", currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH) + 1, currentCalendar.get(Calendar.DAY_OF_MONTH)));
            }
            // The time of day is shown in 24-hour form, for example 14:05:09.
            tvOpenTime.setText(DateUtil.formatDate(currentCalendar, "HH:mm:ss"));
            tvOpenType.setText(bean.getOpenTypeName());

            // The listener is reset on every bind so a recycled holder opens the record it now
            // shows, not one it showed before. bean is final so the anonymous listener can capture
            // it.
            layoutContent.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    Intent intent = new Intent(context, OpenDoorRecordDetail.class);
                    intent.putExtra("id", bean.getId());
                    intent.putExtra("type", bean.getDoorType());
                    context.startActivity(intent);
                }
            });
        }

        /**
         * Year, month and day of month are compared together, since the day of month alone would
         * also match the same date in other months. A null beforeCalendar means there is no
         * previous row and counts as a different day.
         */
        private boolean isSameDay(Calendar beforeCalendar, Calendar currentCalendar) {
            if(beforeCalendar == null){
                return false;
            }
            return beforeCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR) &&
                    beforeCalendar.get(Calendar.MONTH) == currentCalendar.get(Calendar.MONTH) &&
                    beforeCalendar.get(Calendar.DAY_OF_MONTH) == currentCalendar.get(Calendar.DAY_OF_MONTH);
        }
    }
}
