/*
 * Finds the name, phone and login count TextViews of a PoliceLoginLogAdapter row by id, stores
 * them in its ViewHolder, and clears the three fields on unbind.
 */
package com.calnovia.manage.police.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class PoliceLoginLogAdapter$ViewHolder$$ViewBinder<T extends PoliceLoginLogAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // These lookups are required; for example, a layout without tv_count makes bind fail
        // instead of leaving tvCount null.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    }

    @Override
    public void unbind(T target) {
        target.tvName = null;
        target.tvPhone = null;
        target.tvCount = null;
    }
}
