/*
 * Finds the name, place and user count TextViews of a PoliceStationAdapter row by id, stores them
 * in its ViewHolder, and clears the three fields on unbind.
 */
package com.calnovia.manage.police.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class PoliceStationAdapter$ViewHolder$$ViewBinder<T extends PoliceStationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is required, so binding fails as soon as one of these ids is absent from the
        // row.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_place, "field 'tvPlace'");
        target.tvPlace = finder.castView(view, R.id.tv_place, "field 'tvPlace'");
        view = finder.findRequiredView(source, R.id.tv_user_count, "field 'tvUserCount'");
        target.tvUserCount = finder.castView(view, R.id.tv_user_count, "field 'tvUserCount'");
    }

    @Override
    public void unbind(T target) {
        target.tvName = null;
        target.tvPlace = null;
        target.tvUserCount = null;
    }
}
