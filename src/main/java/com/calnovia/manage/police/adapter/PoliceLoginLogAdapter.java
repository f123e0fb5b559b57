/*
 * Lists police users with real name, phone and login count, one item_police_login_status row for
 * each user in the list given to the constructor. Each bind fills the three texts and sets a row
 * click listener. That listener forwards to itemCallback only if one is set when the row is
 * tapped.
 */
package com.calnovia.manage.police.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.entity.bean.PoliceUserBean;
import com.nnccom.manage.R;

import java.util.List;

/**
 * Function: 登录人员Adapter
 */
public class PoliceLoginLogAdapter extends BaseRecyclerAdapter {

    /**
     * The caller's list is kept by reference; getItemCount and onBindViewHolder both read it
     * directly.
     */
    private List<PoliceUserBean> users;

    public PoliceLoginLogAdapter(Context context, List<PoliceUserBean> users) {
        super(context);
        this.users = users;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PoliceUserBean user = users.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;

        // All three texts are reset on every bind, so a recycled row shows only this user's
        // values.
        viewHolder.tvName.setText(user.getRealName());
        viewHolder.tvPhone.setText(user.getPhoneOrEmpty());
        viewHolder.tvCount.setText(user.getLoginNum());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCallback != null) {
                    itemCallback.onItemClick(viewHolder, v);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_police_login_status, parent, false);
        return new ViewHolder(v);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_phone)
        TextView tvPhone;
        @Bind(R.id.tv_count)
        TextView tvCount;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
