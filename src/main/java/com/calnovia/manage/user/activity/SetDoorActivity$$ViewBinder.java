/*
 * Connects SetDoorActivity's recycler view, select-all checkbox and confirm button to its fields.
 * Clicks on the checkbox, the confirm button and the view_left back area all go through debounced
 * listeners to onViewClicked, which tells them apart by view id. unbind clears the three fields
 * only.
 */
package com.calnovia.manage.user.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class SetDoorActivity$$ViewBinder<T extends SetDoorActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
        target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
        // The checkbox is both a field and a click source. A CheckBox toggles before its click
        // listener runs, so onViewClicked reads the new checked state.
        view = finder.findRequiredView(source, R.id.cb_all_select, "field 'cbAllSelect' and method 'onViewClicked'");
        target.cbAllSelect = finder.castView(view, R.id.cb_all_select, "field 'cbAllSelect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
        target.btConfirm = finder.castView(view, R.id.bt_confirm, "field 'btConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        // view_left has no field; it exists only so the back action can be clicked.
        view = finder.findRequiredView(source, R.id.view_left, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    }

    @Override public void unbind(T target) {
        target.recycleView = null;
        target.cbAllSelect = null;
        target.btConfirm = null;
    }
}
