/*
 * Wires IssueTaskActivity's eight view fields to views found in the given source, and routes
 * clicks on four of them to the activity's single onViewClicked handler. bind must run after the
 * layout exists, since every lookup is required and fails if its view is absent; unbind later
 * clears the same eight fields.
 */
package com.calnovia.manage.house.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

@SuppressWarnings({"unchecked", "PointlessBooleanExpression"})
public class IssueTaskActivity$$ViewBinder<T extends IssueTaskActivity> implements ButterKnife.ViewBinder<T> {
    // Each lookup uses findRequiredView, whose message string names the field and the method, so a
    // missing id gives an error that points at this binding; castView then casts the view to the
    // field's declared type. The shared local view is reused so that each listener attaches to the
    // view that was just assigned.
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.layout_task_type, "field 'layoutTaskType' and method 'onViewClicked'");
        target.layoutTaskType = finder.castView(view, R.id.layout_task_type, "field 'layoutTaskType'");
        // DebouncingOnClickListener drops clicks that arrive too soon after one it has passed on,
        // so a quick double tap opens one dialog or sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_task_user, "field 'layoutTaskUser' and method 'onViewClicked'");
        target.layoutTaskUser = finder.castView(view, R.id.layout_task_user, "field 'layoutTaskUser'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_end_time, "field 'layoutEndTime' and method 'onViewClicked'");
        target.layoutEndTime = finder.castView(view, R.id.layout_end_time, "field 'layoutEndTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The edit text and the three text views are bound as fields only and get no click
        // listener, which matches the four ids listed on onViewClicked.
        view = finder.findRequiredView(source, R.id.et_issue_detail, "field 'etIssueDetail'");
        target.etIssueDetail = finder.castView(view, R.id.et_issue_detail, "field 'etIssueDetail'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_task_type, "field 'tvTaskType'");
        target.tvTaskType = finder.castView(view, R.id.tv_task_type, "field 'tvTaskType'");
        view = finder.findRequiredView(source, R.id.tv_task_user, "field 'tvTaskUser'");
        target.tvTaskUser = finder.castView(view, R.id.tv_task_user, "field 'tvTaskUser'");
        view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
        target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    }

    // Nulls exactly the fields that bind assigned, so the activity no longer holds the views; the
    // click listeners stay attached to the views themselves.
    @Override
    public void unbind(T target) {
        target.layoutTaskType = null;
        target.layoutTaskUser = null;
        target.layoutEndTime = null;
        target.etIssueDetail = null;
        target.btnSubmit = null;
        target.tvTaskType = null;
        target.tvTaskUser = null;
        target.tvEndTime = null;
    }
}
