/*
 * Stores the name and contact edit fields and the skill tag layout in the activity's fields,
 * failing if any id is missing. It also routes clicks on layout_right to target.onClick() through
 * a DebouncingOnClickListener, which suppresses repeated clicks in quick succession. Unbind clears
 * only the three stored fields.
 */
package com.calnovia.manage.property.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddEditRepairWorkerActivity$$ViewBinder<T extends AddEditRepairWorkerActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (EditText) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
        target.tvContact = (EditText) finder.castView(view, R.id.tv_contact, "field 'tvContact'");
        view = (View) finder.findRequiredView(source, R.id.tagFlowLayout, "field 'tagFlowLayout'");
        target.tagFlowLayout = (TagFlowLayout) finder.castView(view, R.id.tagFlowLayout, "field 'tagFlowLayout'");
        // The clicked view is not kept in a field, so unbind leaves its listener attached.
        view = (View) finder.findRequiredView(source, R.id.layout_right, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is declared final so that this anonymous listener can capture it.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvName = null;
        target.tvContact = null;
        target.tagFlowLayout = null;
    }
}
