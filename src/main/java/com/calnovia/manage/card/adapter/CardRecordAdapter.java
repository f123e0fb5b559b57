/*
 * Shows card records in rows that can be swiped to reveal a delete label. Each bind fills four
 * text views from a CardListDetailBean. Taps on the content area and on the delete label go
 * through one listener to the inherited itemCallback. Swiping is turned on or off for each row
 * from SettingUtils.deviceCardRecordHasTwo. The items list is held by reference, so changes the
 * caller makes show up once the adapter is notified.
 */
package com.calnovia.manage.card.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.utils.SettingUtils;
import com.calnovia.manage._comm.entity.bean.CardListDetailBean;
import com.calnovia.manage._comm.view.SwipeMenuLayout;
import com.nnccom.manage.R;

import java.util.List;

public class CardRecordAdapter extends BaseRecyclerAdapter {
    /**
     * This is the caller's list, not a copy. getItemCount and onBindViewHolder read it directly.
     */
    private List<CardListDetailBean> items;

    public CardRecordAdapter(Context context, List<CardListDetailBean> items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.bind(items.get(position));

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The swipe menu closes before the click is forwarded, so the row returns to place
                // whether the content or the delete label was tapped.
                holder.swipeRefreshLayout.closeMenu();

                if (itemCallback != null) {
                    itemCallback.onItemClick(holder, v);
                }
            }
        };
        // The label text and listener are set again on every bind, because a recycled holder
        // carries over the previous row's listener.
        holder.tvDelete.setText("删除");
        holder.tvDelete.setOnClickListener(clickListener);

        holder.layoutContent.setOnClickListener(clickListener);

        // Swiping follows the device card record setting.
        holder.swipeRefreshLayout.setSwipeEnable(SettingUtils.deviceCardRecordHasTwo());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_card_set_list, parent, false);
        return new ViewHolder(rootView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.swipeRefreshLayout)
        SwipeMenuLayout swipeRefreshLayout;

        @Bind(R.id.layout_content)
        RelativeLayout layoutContent;
        @Bind(R.id.tv_num)
        TextView tvNum;
        @Bind(R.id.tv_house)
        TextView tvHouse;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_status)
        TextView tvStatus;

        @Bind(R.id.tv_delete)
        TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(CardListDetailBean bean) {
            // tvName shows the add time. tvHouse joins building and door name with no separator,
            // so "B2" and "301" give "B2301".
            tvNum.setText(bean.getCardId());
            tvName.setText(bean.getAddTime());
            tvHouse.setText(bean.getBuilding() + bean.getDoorName());
            tvStatus.setText(bean.getTypeStr());
        }
    }
}
