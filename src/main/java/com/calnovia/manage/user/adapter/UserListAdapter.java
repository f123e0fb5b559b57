/*
 * Displays a list of UserManageBean rows in a RecyclerView. onCreateViewHolder inflates
 * item_user_list into a ViewHolder. onBindViewHolder fills that holder from the list entry at its
 * position and attaches a click listener, which forwards to the itemCallback inherited from
 * BaseRecyclerAdapter. The list is stored by reference, so rows show whatever the owner puts into
 * it once notifyDataSetChanged is called.
 */
package com.calnovia.manage.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.entity.bean.UserManageBean;
import com.nnccom.manage.R;

import java.util.List;

public class UserListAdapter extends BaseRecyclerAdapter {
    private List<UserManageBean> users;
    private String status;

    public UserListAdapter(Context context, List<UserManageBean> users, String status) {
        super(context);
        this.users = users;
        this.status = status;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter receives was created by
        // onCreateViewHolder below.
        final ViewHolder viewHolder = ((ViewHolder) holder);
        viewHolder.bindData(status, users.get(position));
        // A new listener replaces the old one on every bind. The null check lets a row be tapped
        // before any callback has been set.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemCallback) {
                    itemCallback.onItemClick(viewHolder, v);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_list, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_house)
        TextView tvHouse;
        @Bind(R.id.tv_follow_type)
        TextView tvUserType;
        @Bind(R.id.tv_enter_msg)
        TextView tvEnterMsg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bindData(String status, UserManageBean bean) {
            tvName.setText(bean.getName());
            tvTime.setText(bean.getAddTime());
            tvHouse.setText(bean.getBuilding());
            tvUserType.setText(bean.getUvTypeName());

            // Time and entry-message views are hidden for every row, so only name, house and user
            // type are visible.
            tvTime.setVisibility(View.GONE);
            tvEnterMsg.setVisibility(View.GONE);
        }
    }
}
