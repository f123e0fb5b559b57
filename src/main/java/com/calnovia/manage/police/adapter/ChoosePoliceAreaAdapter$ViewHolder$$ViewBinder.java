/*
 * Looks up the four views of one police-user row by id and stores them in the matching
 * ChoosePoliceAreaAdapter.ViewHolder fields, then sets those fields back to null on unbind.
 */
package com.calnovia.manage.police.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class ChoosePoliceAreaAdapter$ViewHolder$$ViewBinder<T extends ChoosePoliceAreaAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so a row layout missing any of these ids makes bind fail;
        // castView then casts each view to its field's declared type.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.iv_indicator, "field 'ivIndicator'");
        target.ivIndicator = finder.castView(view, R.id.iv_indicator, "field 'ivIndicator'");
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    }

    @Override
    public void unbind(T target) {
        target.tvName = null;
        target.tvPhone = null;
        target.ivIndicator = null;
        target.listView = null;
    }
}
