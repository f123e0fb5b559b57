/*
 * Connects a BoltHolder to its layout. bind looks up the required recycler view and swipe-refresh
 * view by id in the source, casts each to its custom widget type and stores it in the holder's
 * field. unbind clears both fields, so the holder stops referencing those views.
 */
package com.calnovia.manage.construct.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.nnccom.manage.R;

public class BoltHolder$$ViewBinder<T extends BoltHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
        target.recycleView = (MyRecycleView) finder.castView(view, R.id.recycleView, "field 'recycleView'");
        view = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = (MySwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.recycleView = null;
        target.swipeRefreshLayout = null;
    }
}
