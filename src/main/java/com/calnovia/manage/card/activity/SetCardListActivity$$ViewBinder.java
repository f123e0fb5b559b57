/*
 * Binds SetCardListActivity's content container, take-effect button and search box to its fields,
 * and routes clicks on the take-effect button and the right toolbar area to onClick; unbind clears
 * the three fields.
 */
package com.calnovia.manage.card.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class SetCardListActivity$$ViewBinder<T extends SetCardListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
        view = finder.findRequiredView(source, R.id.btn_take_effect, "field 'btnTakeEffect' and method 'onClick'");
        target.btnTakeEffect = finder.castView(view, R.id.btn_take_effect, "field 'btnTakeEffect'");
        // Debounced, so a fast double tap on the take-effect button does not submit the request
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
        target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
        // The right toolbar area only gets a listener, so unbind has no field to clear for it.
        view = finder.findRequiredView(source, R.id.layout_right, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.layoutContent = null;
        target.btnTakeEffect = null;
        target.editSearch = null;
    }
}
