/*
 * Lists followers in a RecyclerView, one item_forms_user row each. onBindViewHolder passes the
 * follower at the position to ViewHolder.bindFollower. bindFollower loads the head image with
 * Glide, fills the text fields and shows or hides the card and phone icons by use type. Each bind
 * then sets a row click listener that forwards to itemCallback if one is set.
 */
package com.calnovia.manage.police.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.entity.bean.PoliceFollowerBean;
import com.bumptech.glide.Glide;
import com.nnccom.manage.R;

import java.util.List;

public class FollowUserAdapter extends BaseRecyclerAdapter {

    /**
     * The caller's list is kept as given and read for both the item count and each bind.
     */
    private List<PoliceFollowerBean> followers;

    public FollowUserAdapter(Context context, List<PoliceFollowerBean> followers) {
        super(context);
        this.followers = followers;
    }

    @Override
    public int getItemCount() {
        return followers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bindFollower(followers.get(position));
        // The callback is checked at tap time, so a callback set after binding still gets clicks
        // from rows bound earlier.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCallback != null){
                    itemCallback.onItemClick(viewHolder, v);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_forms_user, parent,false);
        return new ViewHolder(v);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.iv_card)
        ImageView ivCard;
        @Bind(R.id.iv_phone)
        ImageView ivPhone;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_enter)
        TextView tvEnter;
        @Bind(R.id.tv_address)
        TextView tvAddress;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        void bindFollower(PoliceFollowerBean follower) {
            // With a head image, its text value is loaded with Glide; without one, the default
            // icon is shown.
            if (follower.getHeadImage() != null){
                Glide.with(itemView.getContext())
                        .load(follower.getHeadImage().getText())
                        .into(ivCover);
            } else {
                ivCover.setImageResource(R.drawable.icon_follow_default);
                // Replaces any request still pending on this recycled view.
                Glide.with(itemView.getContext())
                        .load(R.drawable.icon_follow_default)
                        .into(ivCover);
            }
            // These texts are set on every bind, overwriting the values left by the holder's
            // previous follower.
            tvName.setText(follower.getName());
            tvTime.setText(follower.getAddTime());
            tvAddress.setText(follower.getAddress());
            // "1": phone only, "2": card only, "3": both, "0": neither
            if (follower.getUseType().equals("0")){
                ivCard.setVisibility(View.GONE);
                ivPhone.setVisibility(View.GONE);
            } else if (follower.getUseType().equals("1")){
                ivCard.setVisibility(View.GONE);
                ivPhone.setVisibility(View.VISIBLE);
            } else if (follower.getUseType().equals("2")){
                ivCard.setVisibility(View.VISIBLE);
                ivPhone.setVisibility(View.GONE);
            } else if (follower.getUseType().equals("3")){
                ivCard.setVisibility(View.VISIBLE);
                ivPhone.setVisibility(View.VISIBLE);
            }
            // The identity type is wrapped in full-width parentheses, so an empty value still
            // shows the parentheses alone.
            tvType.setText("（" + follower.getIdentityTypeOrEmpty() + "）");
        }
    }
}
