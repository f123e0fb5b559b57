/*
 * Wires ChooseAddressActivity to its layout. The next button, the village info label, the village
 * label and the address text are looked up as required views, cast and stored on the target.
 * Clicks on the next button, the toolbar's left layout, the scan icon and the house-info layout
 * all go to the single target.onClick, which tells them apart by view id. The address view gets a
 * TextWatcher that forwards only onTextChanged; its before and after callbacks do nothing.
 */
package com.calnovia.manage.user.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class ChooseAddressActivity$$ViewBinder<T extends ChooseAddressActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
        target.btNext = (Button) finder.castView(view, R.id.bt_next, "field 'btNext'");
        // The debouncing listener suppresses rapid repeated clicks before doClick hands them on to
        // the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.tvVillageInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_village_info, "field 'tvVillageInfo'"), R.id.tv_village_info, "field 'tvVillageInfo'");
        target.tvVillage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_village, "field 'tvVillage'"), R.id.tv_village, "field 'tvVillage'");
        View view1 = (View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onTextChanged'");
        target.tvAddress = (TextView) finder.castView(view1, R.id.tv_address, "field 'tvAddress'");
        ((TextView) view1).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The changed text is passed along, but the activity's handler reads tvAddress
                // itself, so it reacts to every change, including changes made by setText.
                target.onTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ((View)finder.findRequiredView(source, R.id.layout_left, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        ((View)finder.findRequiredView(source, R.id.iv_scan_address, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        ((View)finder.findRequiredView(source, R.id.layout_house_info, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the four view fields are cleared; the click listeners and the text watcher stay on
        // their views.
        target.btNext = null;
        target.tvVillageInfo = null;
        target.tvVillage = null;
        target.tvAddress = null;
    }
}
