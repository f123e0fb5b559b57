/*
 * Connects the alarm-record screen's views to its fields and click handler. bind finds each view
 * by id in the source, casts it to its field's type and stores it on the target. The select-all
 * box, the delete button and the filter area each forward their clicks to the target's single
 * onClick, which tells them apart by view id. unbind nulls the six view fields and leaves the
 * listeners on the views.
 */
package com.calnovia.manage.housewarning.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.nnccom.manage.R;

public class DoorWarnLogActivity$$ViewBinder<T extends DoorWarnLogActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
        target.recycleView = (MyRecycleView) finder.castView(view, R.id.recycleView, "field 'recycleView'");
        view = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = (MySwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        // relativeLayout is both a field and, in the activity, the anchor under which the filter
        // popup drops down.
        view = (View) finder.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout'");
        target.relativeLayout = (RelativeLayout) finder.castView(view, R.id.relativeLayout, "field 'relativeLayout'");
        view = (View) finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
        target.tv_num = (TextView) finder.castView(view, R.id.tv_num, "field 'tv_num'");
        // This view is both stored as a field and given a click listener, so the activity can read
        // its checked state inside onClick.
        view = (View) finder.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll' and method 'onClick'");
        target.ivSelectAll = (CheckBox) finder.castView(view, R.id.iv_select_all, "field 'ivSelectAll'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The delete button is handled the same way: it is stored as a field and its clicks go to
        // the shared onClick.
        view = (View) finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = (TextView) finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // layout_filter gets only a click handler and no field, so it does not appear in unbind.
        view = (View) finder.findRequiredView(source, R.id.layout_filter, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only fields are cleared here. The three click listeners stay on their views and still point
     * at the target.
     */
    @Override
    public void unbind(T target) {
        target.recycleView = null;
        target.swipeRefreshLayout = null;
        target.relativeLayout = null;
        target.tv_num = null;
        target.ivSelectAll = null;
        target.tvDelete = null;
    }
}
