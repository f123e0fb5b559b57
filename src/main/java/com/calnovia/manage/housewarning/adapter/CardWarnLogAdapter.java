/*
 * Shows card warning log entries in a RecyclerView, with a checkbox on each row for
 * multi-selection. onCreateViewHolder inflates item_card_warn_log into an HwMessageHolder, and
 * onBindViewHolder fills it from the list at that position and routes taps on the row content to
 * the base class's itemCallback. The selection lives in selectedIds rather than in the checkboxes,
 * and every bind restores each checkbox from that list.
 */
package com.calnovia.manage.housewarning.adapter;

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
import com.calnovia.manage._comm.entity.bean.CardWarnLogBean;
import com.calnovia.manage._comm.view.SwipeMenuLayout;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class CardWarnLogAdapter extends BaseRecyclerAdapter {

    /**
     * Kept as passed in, not copied, and read directly by getItemCount and onBindViewHolder.
     */
    private List<CardWarnLogBean> logs;
    private Context context;
    // 被选中项的Id
    private List<String> selectedIds = new ArrayList<>();

    public CardWarnLogAdapter(Context context, List<CardWarnLogBean> logs) {
        super(context);
        this.context = context;
        this.logs = logs;
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
        final HwMessageHolder holder = (HwMessageHolder) viewHolder;
        holder.bindData(logs.get(i));

        // A new listener is built on each bind and passes the holder and the clicked view to
        // itemCallback; the null check runs at click time, so a callback set after binding still
        // fires.
        OnSingleClickListener onSingleClickListener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (itemCallback != null) {
                    itemCallback.onItemClick(viewHolder, v);
                }
            }
        };
        holder.layoutContent.setOnClickListener(onSingleClickListener);

    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView never moves a
     * holder from one position to another; onCreateViewHolder ignores the type and always inflates
     * the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_card_warn_log, viewGroup, false);
        return new HwMessageHolder(view);
    }

    public class HwMessageHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.checkBox)
        CheckBox checkBox;

        @Bind(R.id.tv_user_name)
        TextView tvUserName;

        @Bind(R.id.tv_open_time)
        TextView tvOpenTime;

        @Bind(R.id.tv_num)
        TextView tvNum;

        @Bind(R.id.layout_content)
        RelativeLayout layoutContent;
        @Bind(R.id.swipeMenuLayout)
        SwipeMenuLayout swipeMenuLayout;


        public HwMessageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The checkbox is set from selectedIds on every bind, because a rebound holder would
         * otherwise keep the checked state from its previous bind.
         */
        void bindData(final CardWarnLogBean bean) {
            tvUserName.setText(bean.getCardId());
            tvOpenTime.setText("预警日期：" + bean.getWarnTime());
            tvNum.setText("开门次数"+bean.getOpenNum());
            checkBox.setChecked(selectedIds.contains(bean.getId()) ? true : false);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isChecked already holds the new state when onClick runs, so checking adds
                    // the id and unchecking removes it; the contains guards keep the list free of
                    // duplicates.
                    if (checkBox.isChecked()) {
                        if (!selectedIds.contains(bean.getId())){
                            selectedIds.add(bean.getId());
                        }
                    }else{
                        if (selectedIds.contains(bean.getId())){
                            selectedIds.remove(bean.getId());
                        }
                    }
                }
            });

        }
    }
}
