/*
 * Shows followers as rows of name, status and mobile number, with name and status drawn in the
 * follower's status color. onBindViewHolder fills the ViewHolder from the bean at the position. It
 * then sets a row click listener that forwards to itemCallback if one is set.
 */
package com.calnovia.manage.police.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.entity.bean.PoliceFollowerBean;
import com.nnccom.manage.R;

import java.util.List;

public class PoliceFollowerAdapter extends BaseRecyclerAdapter {

    private List<PoliceFollowerBean> followers;

    public PoliceFollowerAdapter(Context context, List<PoliceFollowerBean> followers) {
        super(context);
        this.followers = followers;
    }

    @Override
    public int getItemCount() {
        return followers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PoliceFollowerBean followerBean = followers.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvName.setText(followerBean.getName());
        // Name and status both get the status color on every bind, so a recycled row never keeps
        // the previous follower's color.
        viewHolder.tvName.setTextColor(followerBean.getStatusColor());
        viewHolder.tvStatus.setTextColor(followerBean.getStatusColor());
        // Html.fromHtml parses the joined string as markup: the status text keeps the color set
        // above, while the follow type label inside the font tag is drawn red. Markup characters
        // inside either value are parsed as markup too.
        viewHolder.tvStatus.setText(Html.fromHtml(followerBean.getStatusText() + "<font color=\"red\">" + followerBean.getFollowTypeLabel() + "</font>"));
        viewHolder.tvPhone.setText(followerBean.getMobile());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so the listener can be attached before any callback exists.
                if (itemCallback != null){
                    itemCallback.onItemClick(viewHolder, v);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_police_attention_user, parent, false);
        return new ViewHolder(v);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        @Bind(R.id.tv_phone)
        TextView tvPhone;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
