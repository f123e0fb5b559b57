/*
 * Wires the long-no-open summary screen to its layout. bind looks up each required view by id,
 * casts it to the field's type and stores it on the activity. It then sends clicks on four row
 * layouts to the activity's single onViewClicked. A missing id or a wrong view type throws during
 * bind, before the activity reads any field. unbind sets every bound field back to null but leaves
 * the click listeners on the views.
 */
package com.calnovia.manage.housewarning.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class LongNoOpenActivity$$ViewBinder<T extends LongNoOpenActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The first five views hold the overall figures: status bar, circle chart, total count,
        // long-no-open count and whitelist count.
        target.statusBarView = finder.castView((View) finder.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'"), R.id.statusBarView, "field 'statusBarView'");
        target.circleProgressView = finder.castView((View) finder.findRequiredView(source, R.id.circleProgressView, "field 'circleProgressView'"), R.id.circleProgressView, "field 'circleProgressView'");
        target.tvAllCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_all_count, "field 'tvAllCount'"), R.id.tv_all_count, "field 'tvAllCount'");
        target.tvLongNoOpenCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_long_no_open_count, "field 'tvLongNoOpenCount'"), R.id.tv_long_no_open_count, "field 'tvLongNoOpenCount'");
        target.tvWhitelist = finder.castView((View) finder.findRequiredView(source, R.id.tv_whitelist, "field 'tvWhitelist'"), R.id.tv_whitelist, "field 'tvWhitelist'");
        // Four rows follow, each made of a progress bar, a count text and a label text, in the
        // order three, seven, fifteen and thirty; the activity fills them from detail entries 0 to
        // 3 in that same order.
        target.progressThree = finder.castView((View) finder.findRequiredView(source, R.id.progress_three, "field 'progressThree'"), R.id.progress_three, "field 'progressThree'");
        target.tvThreeCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_three_count, "field 'tvThreeCount'"), R.id.tv_three_count, "field 'tvThreeCount'");
        target.lon_tv1 = finder.castView((View) finder.findRequiredView(source, R.id.lon_tv1, "field 'lon_tv1'"), R.id.lon_tv1, "field 'lon_tv1'");
        target.progressSeven = finder.castView((View) finder.findRequiredView(source, R.id.progress_seven, "field 'progressSeven'"), R.id.progress_seven, "field 'progressSeven'");
        target.tvSevenCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_seven_count, "field 'tvSevenCount'"), R.id.tv_seven_count, "field 'tvSevenCount'");
        target.lon_tv2 = finder.castView((View) finder.findRequiredView(source, R.id.lon_tv2, "field 'lon_tv2'"), R.id.lon_tv2, "field 'lon_tv2'");
        target.progressFifteen = finder.castView((View) finder.findRequiredView(source, R.id.progress_fifteen, "field 'progressFifteen'"), R.id.progress_fifteen, "field 'progressFifteen'");
        target.tvFifteenCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_fifteen_count, "field 'tvFifteenCount'"), R.id.tv_fifteen_count, "field 'tvFifteenCount'");
        target.lon_tv3 = finder.castView((View) finder.findRequiredView(source, R.id.lon_tv3, "field 'lon_tv3'"), R.id.lon_tv3, "field 'lon_tv3'");
        target.progressThirty = finder.castView((View) finder.findRequiredView(source, R.id.progress_thirty, "field 'progressThirty'"), R.id.progress_thirty, "field 'progressThirty'");
        target.tvThirtyCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_thirty_count, "field 'tvThirtyCount'"), R.id.tv_thirty_count, "field 'tvThirtyCount'");
        target.lon_tv4 = finder.castView((View) finder.findRequiredView(source, R.id.lon_tv4, "field 'lon_tv4'"), R.id.lon_tv4, "field 'lon_tv4'");
        View view;
        // Each row layout gets its own debouncing listener, so a quick double tap reaches the
        // handler only once. All four call the same method, which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.layout_three, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_seven, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_fifteen, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_thirty, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears all seventeen view fields set in bind so the activity no longer holds those
        // views; the click listeners set in bind are not removed.
        target.statusBarView = null;
        target.circleProgressView = null;
        target.tvAllCount = null;
        target.tvLongNoOpenCount = null;
        target.tvWhitelist = null;
        target.progressThree = null;
        target.tvThreeCount = null;
        target.lon_tv1 = null;
        target.progressSeven = null;
        target.tvSevenCount = null;
        target.lon_tv2 = null;
        target.progressFifteen = null;
        target.tvFifteenCount = null;
        target.lon_tv3 = null;
        target.progressThirty = null;
        target.tvThirtyCount = null;
        target.lon_tv4 = null;
    }
}
