/*
 * Shows card entries in a RecyclerView, one swipeable row per CardListDetailBean.
 * onCreateViewHolder inflates item_card_set_list and the ViewHolder binds its views.
 * onBindViewHolder fills them through bindData, hooks the delete button and the row body to the
 * inherited itemCallback, and applies a device setting that decides whether the row can be swiped
 * open. The list given to the constructor is kept by reference, so row count and contents follow
 * that list.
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
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.entity.bean.CardListDetailBean;
import com.calnovia.manage._comm.view.SwipeMenuLayout;
import com.nnccom.manage.R;

import java.util.List;

public class CardSetAdapter extends BaseRecyclerAdapter {
    /**
     * Read directly by getItemCount and onBindViewHolder, so it must be non-null before the
     * adapter is attached.
     */
    private List<CardListDetailBean> beans;

    public CardSetAdapter(Context context,List<CardListDetailBean> beans) {
        super(context);
        this.beans=beans;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder=(ViewHolder) viewHolder;
        CardListDetailBean bean = beans.get(position);
        holder.bindData(bean);
        // One listener serves both the delete button and the row content; the callback tells them
        // apart by the view v it receives.
        View.OnClickListener listener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The swipe menu is closed before forwarding, so a row opened to reveal delete
                // springs back whichever target was tapped.
                holder.swipeRefreshLayout.closeMenu();
                if(itemCallback!=null){
                    itemCallback.onItemClick(holder,v);
                }
            }
        };
        holder.tvDelete.setOnClickListener(listener);
        holder.layoutContent.setOnClickListener(listener);
        // Swipe is set on every bind, to true or to false, because holders are reused and would
        // otherwise keep an earlier row's state; it is on only when
        // SettingUtils.deviceDoorCardHasThree() returns true.
        boolean enableSwipe = SettingUtils.deviceDoorCardHasThree();
        if (enableSwipe)
            holder.swipeRefreshLayout.setSwipeEnable(true);//启动滑动功能
        else
            holder.swipeRefreshLayout.setSwipeEnable(false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_card_set_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Holds the row views that ButterKnife binds in the constructor; bindData sets their text and
     * colors for one bean.
     */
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        void bindData(CardListDetailBean bean){
            tvNum.setText(bean.getCardId());
            String username=bean.getName();
            // Names longer than 13 characters are cut to their first 10 plus three asterisks; e.g.
            // a 15-character name shows as 10 characters then ***, 13 in all.
            if(username.length()>13){
                username=username.substring(0,10)+"***";
            }

                if (!StringUtils.isEmpty(bean.getMobile())) {
                    // The length check uses the untruncated name: under 5 characters the mobile
                    // goes after it in full-width parentheses on the same line, otherwise on a
                    // second line. With no mobile only the name is shown.
                    if (bean.getName().length() < 5) {
                        tvName.setText(username + "（" + bean.getMobile() + "）");
                    } else {
                        tvName.setText(username +"\n"+ bean.getMobile());
                    }
                } else {
                    tvName.setText(username);
                }
            // Building and door name are joined with no separator.
            tvHouse.setText(bean.getBuilding()+bean.getDoorName());
            tvStatus.setText(bean.getDistStatusText());
            // Status "1" uses black_999, "0" the color_397dff color state list and "-1"
            // color_f85154; any other value leaves the color the view already had.
            if(bean.getDistStatus().equals("1")){
                tvStatus.setTextColor(tvStatus.getResources().getColor(R.color.black_999));
            }else if(bean.getDistStatus().equals("0")){
                tvStatus.setTextColor(tvStatus.getResources().getColorStateList(R.color.color_397dff));
            }else if(bean.getDistStatus().equals("-1")){
                tvStatus.setTextColor(tvStatus.getResources().getColor(R.color.color_f85154));
                // For status -1 the name line set above is overwritten with the add time.
                tvName.setText(bean.getAddTime());
            }
        }
    }
}
