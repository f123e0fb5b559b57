/*
 * Lists door-open records as a timeline grouped by day. onBindViewHolder passes each record
 * together with its previous and next neighbours, null at either end, to bindItem. bindItem parses
 * add times into Calendars and hides the date header when the previous record falls on the same
 * day. It shows a trailing view only on the last row. A tap on the content opens
 * OpenDoorRecordDetail with the record's id and type.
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
import com.calnovia.manage._comm.utils.DateUtil;
import com.calnovia.manage._comm.entity.result.OpenDoorsRecordResult.OpenDoorRecordListBean;
import com.calnovia.manage.housewarning.activity.OpenDoorRecordDetail;
import com.nnccom.manage.R;

import java.util.Calendar;
import java.util.List;

public class NewOpenDoorRecordAdapter extends BaseRecyclerAdapter {
  private Context context;
  /**
   * Held by reference; the neighbour lookups read this list at bind time.
   */
  private List<OpenDoorRecordListBean> records;

  public NewOpenDoorRecordAdapter(Context context, List<OpenDoorRecordListBean> records) {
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
    NewOpenDoorRecordViewHolder holder = (NewOpenDoorRecordViewHolder) viewHolder;
    OpenDoorRecordListBean lastBean = null;
    // The first row has no previous record, so it always gets a date header.
    if (position - 1 >= 0) {
      lastBean = records.get(position - 1);
    }

    OpenDoorRecordListBean nextBean = null;
    // The last row has no next record, which makes its trailing view visible.
    if (position + 1 < records.size()) {
      nextBean = records.get(position + 1);
    }
    holder.bindItem(lastBean, records.get(position), nextBean);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_new_open_record, parent, false);
    return new NewOpenDoorRecordViewHolder(view);
  }

  public class NewOpenDoorRecordViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_time) TextView tvTime;
    @Bind(R.id.layout_date) LinearLayout layoutDate;
    @Bind(R.id.view_begin) View viewBegin;
    @Bind(R.id.view_last) View viewLast;
    @Bind(R.id.layout_content) RelativeLayout layoutContent;
    @Bind(R.id.layout_time_line) LinearLayout layoutTimeLine;
    @Bind(R.id.tv_open_time) TextView tvOpenTime;
    @Bind(R.id.tv_door_name) TextView tvDoorName;
    @Bind(R.id.iv_more) ImageView ivMore;
    @Bind(R.id.tv_open_type) TextView tvOpenType;
    @Bind(R.id.layout_view) View layoutView;

    public NewOpenDoorRecordViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    /**
     * Compares year, month and day fields. A null first calendar, meaning there is no previous
     * record, counts as a different day, so the header shows.
     */
    private boolean isSameDay(Calendar calendar1, Calendar calendar2) {
      if (calendar1 == null)
        return false;
      if (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)) {
        if (calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)) {
          if (calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH)) {
            return true;
          }
        }
      }
      return false;
    }

    void bindItem(OpenDoorRecordListBean lastBean, final OpenDoorRecordListBean itemBean, OpenDoorRecordListBean nextBean) {
      // Stays null for the first row.
      Calendar cal3 = null;
      if (lastBean != null) {
        cal3 = Calendar.getInstance();
        cal3.setTime(DateUtil.parseDate(lastBean.getAddTime()));
      }

      // The trailing layoutView is visible only when there is no next record, so it appears after
      // the last row.
      if (nextBean != null) {
        Calendar cal4 = Calendar.getInstance();
        cal4.setTime(DateUtil.parseDate(nextBean.getAddTime()));
        layoutView.setVisibility(View.GONE);
      } else {
        layoutView.setVisibility(View.VISIBLE);
      }

      Calendar cal2 = Calendar.getInstance();
      cal2.setTime(DateUtil.parseDate(itemBean.getAddTime()));

      String doorName = itemBean.getDoorName();
      tvDoorName.setText(doorName);

      // Only adjacent records are compared. For days D, D, E, headers appear on rows 0 and 2, and
      // row 1 shares row 0's header.
      if (isSameDay(cal3, cal2)) {
        layoutDate.setVisibility(View.GONE);
      } else {
        // 当前时间
        Calendar cal1 = Calendar.getInstance();
        if (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
            && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)) {
          cal1.get(Calendar.DAY_OF_MONTH);
          cal2.get(Calendar.DAY_OF_MONTH);
        }
        layoutDate.setVisibility(View.VISIBLE);
        // Calendar.MONTH is zero-based, so one is added; January, stored as 0, is shown as 1.
        tvTime.setText(String.format("%d年%d月%d日", cal2.get(Calendar.YEAR), cal2.get(Calendar.MONTH) + 1, cal2.get(Calendar.DAY_OF_MONTH)));
      }

      // Shows the time of day in 24-hour form under the date header.
      tvOpenTime.setText(DateUtil.formatDate(cal2, "HH:mm:ss"));

      tvOpenType.setText(itemBean.getOpenTypeName());

      // Rebuilt on every bind, so it captures the record now shown rather than an earlier one.
      layoutContent.setOnClickListener(new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
          Intent intent = new Intent(context, OpenDoorRecordDetail.class);
          // The detail screen receives the record's id and type under the keys "id" and "type".
          intent.putExtra("id", itemBean.getId());
          intent.putExtra("type", itemBean.getType());
          context.startActivity(intent);
        }
      });
    }
  }
}
