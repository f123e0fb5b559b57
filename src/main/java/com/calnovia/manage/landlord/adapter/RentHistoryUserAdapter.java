/*
 * Lists past renters, one HouseRentUserBean per row, inflated from item_rent_history. Each bind
 * writes the user's name and rental period through the holder's bindUser. It then installs a click
 * listener that passes the holder and the clicked view to itemCallback from the base adapter when
 * that callback is set. The list from the constructor is kept by reference, and its size gives the
 * row count.
 */
package com.calnovia.manage.landlord.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.entity.bean.HouseRentUserBean;
import com.nnccom.manage.R;

import java.util.List;

public class RentHistoryUserAdapter extends BaseRecyclerAdapter {
    private List<HouseRentUserBean> users;

    public RentHistoryUserAdapter(Context context, List<HouseRentUserBean> users) {
        super(context);
        this.users = users;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final ViewHolder holder = (ViewHolder) viewHolder;

        holder.bindUser(users.get(i));

        // A new listener replaces the previous one whenever a recycled holder is rebound, and it
        // captures this holder, so a click reports the row as last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemCallback != null){
                    itemCallback.onItemClick(holder, v);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rent_history, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_enter_msg)
        TextView tvEnterMsg;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindUser(HouseRentUserBean userInfo){
            tvName.setText(userInfo.getUsername());

            // The period reads as start, then 至, then end: a start of A and an end of B give "A 至
            // B". A null getter is joined as the text null.
            tvTime.setText(userInfo.getStartTime() + " 至 " + userInfo.getEndTime());
        }
    }
}
