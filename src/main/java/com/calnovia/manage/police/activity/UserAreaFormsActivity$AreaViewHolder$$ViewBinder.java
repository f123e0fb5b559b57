/*
 * Fills one grid cell's holder with its colour dot, name and count views. AreaViewHolder's
 * constructor calls this through ButterKnife.bind, so the fields are set before onBindViewHolder
 * reads them.
 */
package com.calnovia.manage.police.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class UserAreaFormsActivity$AreaViewHolder$$ViewBinder<T extends UserAreaFormsActivity.AreaViewHolder> implements ButterKnife.ViewBinder<T> {
    public UserAreaFormsActivity$AreaViewHolder$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // viewPoint stays a plain View, so it needs no cast; the adapter only reads and replaces
        // its background.
        target.viewPoint = (View)finder.findRequiredView(source, R.id.view_point, "field 'viewPoint'");
        target.tvName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvNum = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'");
    }

    public void unbind(T target) {
        target.viewPoint = null;
        target.tvName = null;
        target.tvNum = null;
    }
}
