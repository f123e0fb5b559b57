/*
 * Connects NewHouseListActivity to its inflated layout. bind looks up each view id through the
 * Finder, stores it in the matching package-visible field, and for five ids attaches a click
 * listener that forwards to the activity's single onViewClicked handler. Every lookup uses
 * findRequiredView, so binding fails with an exception when the layout lacks any of these ids.
 * unbind clears only the fields set in bind, and the click listeners stay attached to the views.
 */
package com.calnovia.manage.house.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class NewHouseListActivity$$ViewBinder<T extends NewHouseListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The text passed as the third argument only appears in the error thrown when the id is
        // absent; castView then casts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
        target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.checkAll, "field 'checkAll' and method 'onViewClicked'");
        target.checkAll = finder.castView(view, R.id.checkAll, "field 'checkAll'");
        // DebouncingOnClickListener ignores a click that comes right after another handled click,
        // so a fast double tap on the checkbox or an issue button runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_issue_task, "field 'btnIssueTask' and method 'onViewClicked'");
        target.btnIssueTask = finder.castView(view, R.id.btn_issue_task, "field 'btnIssueTask'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_check_all, "field 'layoutCheckAll'");
        target.layoutCheckAll = finder.castView(view, R.id.layout_check_all, "field 'layoutCheckAll'");
        view = finder.findRequiredView(source, R.id.iv_issue_batch_task, "field 'ivIssueBatchTask' and method 'onViewClicked'");
        target.ivIssueBatchTask = finder.castView(view, R.id.iv_issue_batch_task, "field 'ivIssueBatchTask'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
        // These two ids are wired for clicks only and have no field, which is why unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.view_left, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_right, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only references are dropped here, so the activity stops holding these views after
        // unbind.
        target.recycleView = null;
        target.swipeRefreshLayout = null;
        target.checkAll = null;
        target.btnIssueTask = null;
        target.layoutCheckAll = null;
        target.ivIssueBatchTask = null;
        target.layoutContent = null;
    }
}
