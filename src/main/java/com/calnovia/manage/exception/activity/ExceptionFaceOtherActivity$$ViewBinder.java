/*
 * Binds the swipe-refresh layout and the MyRecycleView of ExceptionFaceOtherActivity when its
 * onCreate calls ButterKnife.bind(this) after setContentView. unbind nulls both fields. Both ids
 * are required, so a content layout missing either one makes bind throw and name the field.
 */
package com.calnovia.manage.exception.activity;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.calnovia.manage._comm.view.MyRecycleView;
import com.nnccom.manage.R;

public class ExceptionFaceOtherActivity$$ViewBinder<T extends ExceptionFaceOtherActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
        target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    }

    @Override public void unbind(T target) {
        target.swipeRefreshLayout = null;
        target.recycleView = null;
    }
}
