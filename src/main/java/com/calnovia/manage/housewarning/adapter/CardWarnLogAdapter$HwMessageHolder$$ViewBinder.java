/*
 * Wires the six views of one card warning log row into an HwMessageHolder. bind finds each view by
 * its resource id in the source and casts it to the holder field's type, and unbind clears the
 * same six fields. bind has to run before the holder's fields are used, and the holder's
 * constructor arranges that by calling ButterKnife.bind.
 */
package com.calnovia.manage.housewarning.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class CardWarnLogAdapter$HwMessageHolder$$ViewBinder<T extends CardWarnLogAdapter.HwMessageHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with an exception carrying the quoted field description if the
        // row lacks the id, and castView fails the same way on a type mismatch, so the layout and
        // the holder's field types must agree.
        view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
        target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tv_open_time, "field 'tvOpenTime'");
        target.tvOpenTime = finder.castView(view, R.id.tv_open_time, "field 'tvOpenTime'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
        view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
        view = finder.findRequiredView(source, R.id.swipeMenuLayout, "field 'swipeMenuLayout'");
        target.swipeMenuLayout = finder.castView(view, R.id.swipeMenuLayout, "field 'swipeMenuLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field that bind set, so the holder no longer refers to the row's views.
        target.checkBox = null;
        target.tvUserName = null;
        target.tvOpenTime = null;
        target.tvNum = null;
        target.layoutContent = null;
        target.swipeMenuLayout = null;
    }
}
