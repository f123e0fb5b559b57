/*
 * Connects the house warning screen to its layout. bind fills the indicator bar and pager fields
 * from views found by id, and sends clicks on the right toolbar area to the activity's click
 * handler. unbind clears both fields.
 */
package com.calnovia.manage.housewarning.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class IDNFHouseWarnActivity$$ViewBinder<T extends IDNFHouseWarnActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is missing from the inflated layout, and castView
        // throws if the view is not of the field's type, so a layout mismatch fails here at bind
        // time.
        target.indicatorBar = finder.castView((View) finder.findRequiredView(source, R.id.indicatorBar, "field 'indicatorBar'"), R.id.indicatorBar, "field 'indicatorBar'");
        target.viewpager = finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
        View view;
        view = finder.findRequiredView(source, R.id.layout_right, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.indicatorBar = null;
        target.viewpager = null;
    }
}
