/*
 * Finds the eight views of one follower row by id, casts each to its field type and stores it in
 * FollowUserAdapter.ViewHolder; unbind sets the same eight fields back to null.
 */
package com.calnovia.manage.police.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class FollowUserAdapter$ViewHolder$$ViewBinder<T extends FollowUserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so if the layout passed as source lacks any of these ids,
        // binding fails here instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
        target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.iv_card, "field 'ivCard'");
        target.ivCard = finder.castView(view, R.id.iv_card, "field 'ivCard'");
        view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone'");
        target.ivPhone = finder.castView(view, R.id.iv_phone, "field 'ivPhone'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_enter, "field 'tvEnter'");
        target.tvEnter = finder.castView(view, R.id.tv_enter, "field 'tvEnter'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references lets the holder let go of the row's views once it is unbound.
        target.ivCover = null;
        target.tvName = null;
        target.tvType = null;
        target.ivCard = null;
        target.ivPhone = null;
        target.tvTime = null;
        target.tvEnter = null;
        target.tvAddress = null;
    }
}
