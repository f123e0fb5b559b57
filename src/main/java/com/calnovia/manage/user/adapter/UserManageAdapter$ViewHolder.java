/*
 * Holds the nine views of one row, seven TextViews and two ImageViews. ButterKnife fills them from
 * the item view in the constructor, using the annotated ids.
 */
package com.calnovia.manage.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nnccom.manage.R;

class UserManageAdapter$ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_error_info)
        TextView tvError;
        @Bind(R.id.tv_create_num)
        TextView tvCreateNum;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_house)
        TextView tvHouse;
        @Bind(R.id.tv_follow_type)
        TextView tvUserType;
        @Bind(R.id.tv_enter_msg)
        TextView tvEnterMsg;
        @Bind(R.id.iv_card)
        ImageView ivCard;
        @Bind(R.id.iv_phone)
        ImageView ivPhone;

        protected UserManageAdapter$ViewHolder(View itemView) {
            super(itemView);
            // Every @Bind id has to exist in the row passed in, or binding fails before the holder
            // can be used.
            ButterKnife.bind(this, itemView);
        }
    }
