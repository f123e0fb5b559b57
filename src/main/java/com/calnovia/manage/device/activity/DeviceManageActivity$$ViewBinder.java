/*
 * Connects the three record rows of DeviceManageActivity to its onClick handler. bind finds each
 * row by id in source and gives it a debouncing listener that passes the tapped view to t.onClick,
 * where the view's id picks the screen to open. unbind has nothing to clear because no view is
 * kept in a field.
 */
package com.calnovia.manage.device.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class DeviceManageActivity$$ViewBinder<T extends DeviceManageActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T t, Object source) {
        View view;
        // The one local is reused for each row, since only the listener attached to it has to
        // outlive the lookup.
        view = (View) finder.findRequiredView(source, R.id.layout_open_door_record, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                t.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.layout_card_record, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                t.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.layout_temperature_record, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                t.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
