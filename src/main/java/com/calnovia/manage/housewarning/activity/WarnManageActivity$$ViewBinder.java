/*
 * Binds the four alarm-category rows and their four divider views from the WarnManageActivity
 * layout to the activity's fields, and sends clicks on the rows to the activity's onClick. bind
 * has to run after the layout is inflated and before the activity uses the fields. unbind clears
 * the fields again. Every row click passes through a DebouncingOnClickListener, which ButterKnife
 * uses to drop a rapid repeat click, before it reaches the shared handler.
 */
package com.calnovia.manage.housewarning.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class WarnManageActivity$$ViewBinder<T extends WarnManageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that includes this description string if the layout
        // has no view with this id. The same found view is then cast to the field type and given
        // the click listener.
        view = finder.findRequiredView(source, R.id.layout_warn_1, "field 'layout1' and method 'onClick'");
        target.layout1 = finder.castView(view, R.id.layout_warn_1, "field 'layout1'");
        // All four rows share one handler, target.onClick. That handler tells the rows apart by
        // view id, so each row here only needs to forward the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_warn_2, "field 'layout2' and method 'onClick'");
        target.layout2 = finder.castView(view, R.id.layout_warn_2, "field 'layout2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_warn_3, "field 'layout3' and method 'onClick'");
        target.layout3 = finder.castView(view, R.id.layout_warn_3, "field 'layout3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_warn_4, "field 'layout4' and method 'onClick'");
        target.layout4 = finder.castView(view, R.id.layout_warn_4, "field 'layout4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The dividers are stored as plain Views, so they are only looked up and never cast or
        // given a listener.
        target.line1 = finder.findRequiredView(source, R.id.line1, "field 'line1'");
        target.line2 = finder.findRequiredView(source, R.id.line2, "field 'line2'");
        target.line3 = finder.findRequiredView(source, R.id.line3, "field 'line3'");
        target.line4 = finder.findRequiredView(source, R.id.line4, "field 'line4'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are nulled here. The click listeners attached in bind stay on
        // the views themselves.
        target.layout1 = null;
        target.layout2 = null;
        target.layout3 = null;
        target.layout4 = null;
        target.line1 = null;
        target.line2 = null;
        target.line3 = null;
        target.line4 = null;
    }
}
