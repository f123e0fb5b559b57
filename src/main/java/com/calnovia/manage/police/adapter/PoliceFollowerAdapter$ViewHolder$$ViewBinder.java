/*
 * Binds the name, status and phone TextViews of one PoliceFollowerAdapter row by id into its
 * ViewHolder and sets all three back to null on unbind; a missing id makes bind fail.
 */
package com.calnovia.manage.police.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class PoliceFollowerAdapter$ViewHolder$$ViewBinder<T extends PoliceFollowerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    }

    @Override
    public void unbind(T target) {
        target.tvName = null;
        target.tvStatus = null;
        target.tvPhone = null;
    }
}
