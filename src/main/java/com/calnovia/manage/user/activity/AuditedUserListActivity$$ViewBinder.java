/*
 * Wires the audited-user list screen's views and click handlers into an AuditedUserListActivity.
 * bind looks up six views by id, stores them in the activity's package-visible fields, and routes
 * clicks on three more views to the activity's single onViewClicked handler. unbind later clears
 * those six fields.
 */
package com.calnovia.manage.user.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.nnccom.manage.R;

/**
 * The type parameter lets the same binder serve AuditedUserListActivity or any subclass of it.
 */
public class AuditedUserListActivity$$ViewBinder<T extends AuditedUserListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the inflated layout, and the quoted
        // description names the field in that error; castView likewise fails when the view is not
        // of the field's declared type.
        view = (View) finder.findRequiredView(source, R.id.iv_sort, "field 'ivSort'");
        target.ivSort = (ImageView) finder.castView(view, R.id.iv_sort, "field 'ivSort'");
        view = (View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
        target.recycleView = (MyRecycleView) finder.castView(view, R.id.recycleView, "field 'recycleView'");
        view = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = (MySwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout'");
        target.relativeLayout = (RelativeLayout) finder.castView(view, R.id.relativeLayout, "field 'relativeLayout'");
        // viewDiv is declared as a plain View, so no castView step is needed.
        target.viewDiv = (View) finder.findRequiredView(source, R.id.view_div, "field 'viewDiv'");
        view = (View) finder.findRequiredView(source, R.id.frameLayout, "field 'frameLayout'");
        target.frameLayout = (FrameLayout) finder.castView(view, R.id.frameLayout, "field 'frameLayout'");
        // The three click targets are never stored in fields, so only their listeners keep them
        // reachable from the activity. Each DebouncingOnClickListener drops repeat taps that
        // arrive before the first one is handled.
        view = (View) finder.findRequiredView(source, R.id.view_left, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_sort, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_filter, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Only the six stored fields are nulled; the click listeners set in bind stay attached to
     * their views.
     */
    @Override
    public void unbind(T target) {
        target.ivSort = null;
        target.recycleView = null;
        target.swipeRefreshLayout = null;
        target.relativeLayout = null;
        target.viewDiv = null;
        target.frameLayout = null;
    }
}
