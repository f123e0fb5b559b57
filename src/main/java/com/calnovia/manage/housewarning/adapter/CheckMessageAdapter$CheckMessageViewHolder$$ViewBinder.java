/*
 * Connects the seven views of a message row to a CheckMessageViewHolder: bind finds each view by
 * resource id in the source and casts it to the field's declared type, and unbind sets the same
 * seven fields back to null.
 */
package com.calnovia.manage.housewarning.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class CheckMessageAdapter$CheckMessageViewHolder$$ViewBinder<T extends CheckMessageAdapter.CheckMessageViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // A missing id, or a view of another type, makes the lookup fail with an exception that
        // names the quoted field, so the item_check_message layout must supply all seven ids with
        // matching types.
        view = finder.findRequiredView(source, R.id.iv_read_status, "field 'ivReadStatus'");
        target.ivReadStatus = finder.castView(view, R.id.iv_read_status, "field 'ivReadStatus'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
        target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
        view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
        target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the row's views.
        target.ivReadStatus = null;
        target.tvName = null;
        target.ivStatus = null;
        target.tvContent = null;
        target.tvTime = null;
        target.layoutContent = null;
        target.tvDelete = null;
    }
}
