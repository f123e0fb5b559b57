/*
 * Connects the views of the temperature list layout to the fields of a TemperatureListActivity and
 * sends clicks on three of them to the activity's onClick. bind looks up each view by id in the
 * source, casts it to the field's type and stores it on the target. unbind clears the seven view
 * fields, so the activity may only read them between the two calls.
 */
package com.calnovia.manage.temperature.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovia.manage._comm.view.MyRecycleView;
import com.nnccom.manage.R;

/**
 * Generic over T, so the same binder serves TemperatureListActivity and any subclass. It writes
 * the target's package-visible fields directly, which works because both classes share a package.
 */
public class TemperatureListActivity$$ViewBinder<T extends TemperatureListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is not in the layout, so
        // every view bound here must exist there. castView then checks the found view against the
        // field's declared type.
        view = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
        target.recycleView = (MyRecycleView) finder.castView(view, R.id.recycleView, "field 'recycleView'");
        view = (View) finder.findRequiredView(source, R.id.tv_search, "field 'editSearch'");
        target.editSearch = (EditText) finder.castView(view, R.id.tv_search, "field 'editSearch'");

        // One lookup both fills the field and receives the click listener, which is why the
        // description names the field and onClick together.
        view = (View) finder.findRequiredView(source, R.id.start_date_selector, "field 'startDateSelector' and method 'onClick'");
        target.startDateSelector = (LinearLayout) finder.castView(view, R.id.start_date_selector, "field 'startDateSelector'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.end_date_selector, "field 'endDateSelector' and method 'onClick'");
        target.endDateSelector = (LinearLayout) finder.castView(view, R.id.end_date_selector, "field 'endDateSelector'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
        target.tvStartTime = (TextView) finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
        target.tvEndTime = (TextView) finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");

        // layout_right has no field on the activity. It is looked up only so that the click
        // listener can be attached.
        view = (View) finder.findRequiredView(source, R.id.layout_right, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay attached to the views.
        target.swipeRefreshLayout = null;
        target.recycleView = null;
        target.editSearch = null;
        target.startDateSelector = null;
        target.endDateSelector = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
    }
}
