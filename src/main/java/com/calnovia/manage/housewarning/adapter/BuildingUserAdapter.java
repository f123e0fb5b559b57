/*
 * Lists UserManageBean entries as building_user_item rows that show each user's name and mobile.
 * The holder's views are bound through ButterKnife when the holder is created. onBindViewHolder
 * writes the user at that position into them. A tap anywhere on the row is forwarded to the
 * inherited itemCallback together with the holder.
 */
package com.calnovia.manage.housewarning.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.entity.bean.UserManageBean;
import com.nnccom.manage.R;

import java.util.List;

public class BuildingUserAdapter extends BaseRecyclerAdapter {

    private Context context;
    /**
     * This is the same list object the caller passed in, and getItemCount reads its current size.
     */
    private List<UserManageBean> users;

    public BuildingUserAdapter(Context context, List<UserManageBean> users) {
        super(context);
        this.context = context;
        this.users = users;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final BuildingUserViewHolder holder = (BuildingUserViewHolder) viewHolder;
        holder.bindUser(users.get(i));
        // The listener is replaced on every bind, so a recycled row reports the holder it now
        // belongs to. The callback can read the row's position from that holder.
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // itemCallback is checked at tap time, so taps are ignored while no callback is
                // set.
                if (itemCallback!=null){
                    itemCallback.onItemClick(holder,view);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BuildingUserViewHolder(LayoutInflater.from(context).inflate(R.layout.building_user_item,viewGroup,false));
    }

    public class BuildingUserViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_mobile)
        TextView tvMobile;

        public BuildingUserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        void bindUser(UserManageBean bean){
            tvName.setText(bean.getName());
            tvMobile.setText(bean.getMobile());
        }
    }
}
