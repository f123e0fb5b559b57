/*
 * Copies the holder's view references out of an inflated layout and wires click handling for its
 * bottom bar. Each required view is looked up by id, cast to its field type and stored on the
 * target. Four clickable views, the select-all box, delete, whitelist and freeze, all forward to
 * the target's single onViewClicked handler, which tells them apart by view id. unbind releases
 * the stored references after use.
 */
package com.calnovia.manage.housewarning.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.nnccom.manage.R;

public class LongNoOpenHolder$$ViewBinder<T extends LongNoOpenHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description when the id is absent, and castView
        // reuses the same description so a wrong view type is reported against the field name.
        target.recycleView = (MyRecycleView) finder.castView((View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
        target.swipeRefreshLayout = (MySwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        // This view is both stored in a field and given a click listener, so the lookup result is
        // kept in a local that is reused for the later views.
        View view = (View) finder.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll' and method 'onViewClicked'");
        target.ivSelectAll = (CheckBox) finder.castView(view, R.id.iv_select_all, "field 'ivSelectAll'");
        // DebouncingOnClickListener lets only one click through when several arrive back to back,
        // which keeps a double tap from opening two confirmation dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.layoutSelect = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_select, "field 'layoutSelect'"), R.id.layout_select, "field 'layoutSelect'");
        view = (View) finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = (TextView) finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_add_to_whitelist, "field 'tvAddToWhitelist' and method 'onViewClicked'");
        target.tvAddToWhitelist = (TextView) finder.castView(view, R.id.tv_add_to_whitelist, "field 'tvAddToWhitelist'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // tv_freeze has no field on the holder, so only its click listener is attached.
        view = (View) finder.findRequiredView(source, R.id.tv_freeze, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the six stored fields are nulled; the click listeners stay on the views and still
        // point at the target.
        target.recycleView = null;
        target.swipeRefreshLayout = null;
        target.ivSelectAll = null;
        target.layoutSelect = null;
        target.tvDelete = null;
        target.tvAddToWhitelist = null;
    }
}
