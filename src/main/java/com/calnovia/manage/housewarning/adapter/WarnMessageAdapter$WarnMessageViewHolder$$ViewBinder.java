/*
 * Binds the five views of a warning-message row into the holder's fields, casting each one to its
 * field type, and nulls the same five on unbind. bind runs from the holder's constructor, before
 * bindData reads any field.
 */
package com.calnovia.manage.housewarning.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class WarnMessageAdapter$WarnMessageViewHolder$$ViewBinder<T extends WarnMessageAdapter.WarnMessageViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id in the row layout makes binding fail with an error naming the field, here
        // layoutContent. The same holds for each lookup below.
        view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
        view = finder.findRequiredView(source, R.id.iv_read_status, "field 'ivReadStatus'");
        target.ivReadStatus = finder.castView(view, R.id.iv_read_status, "field 'ivReadStatus'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
        target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields releases the holder's references to the row's views.
        target.layoutContent = null;
        target.ivReadStatus = null;
        target.tvContent = null;
        target.tvTime = null;
        target.tvDelete = null;
    }
}
