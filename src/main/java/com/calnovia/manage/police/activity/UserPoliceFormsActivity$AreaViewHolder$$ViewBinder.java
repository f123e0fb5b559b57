/*
 * Binds the three views of one grid cell into UserPoliceFormsActivity.AreaViewHolder.
 * ButterKnife.bind(this, itemView) in the holder's constructor runs it, and unbind clears the
 * fields again.
 */
package com.calnovia.manage.police.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class UserPoliceFormsActivity$AreaViewHolder$$ViewBinder<T extends UserPoliceFormsActivity.AreaViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.view_point, "field 'viewPoint'");
        // viewPoint is a plain View field, so no cast is needed, and the adapter later tints its
        // background.
        target.viewPoint = view;
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'tvNum'");
    }

    @Override
    public void unbind(T target) {
        target.viewPoint = null;
        target.tvName = null;
        target.tvNum = null;
    }
}
