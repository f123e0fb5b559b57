/*
 * Binds an IDNFWarnHolder's views after its layout is inflated. Each required view is looked up by
 * id and cast into the holder's field, and clicks on five of those views go to the holder's single
 * onViewClicked handler, which tells them apart by view id; unbind clears the field references
 * again.
 */
package com.calnovia.manage.housewarning.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.nnccom.manage.R;

public class IDNFWarnHolder$$ViewBinder<T extends IDNFWarnHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Reused for each view that gets both a field and a click listener, so the listener is
        // attached to the same object that was stored in the field.
        View view;
        target.recycleView = (MyRecycleView) finder.castView(
                finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"),
                R.id.recycleView, "field 'recycleView'");
        target.swipeRefreshLayout = (MySwipeRefreshLayout) finder.castView(
                finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), 
                R.id.swipeRefreshLayout,
                "field 'swipeRefreshLayout'");
        // The description string is what a failed lookup reports, so it names both the field and
        // the method that need this view.
        view = finder.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll' and method 'onViewClicked'");
        target.ivSelectAll = (CheckBox) finder.castView(view, R.id.iv_select_all, "field 'ivSelectAll'");
        // ButterKnife's DebouncingOnClickListener ignores repeat clicks that arrive in quick
        // succession, so a double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
        target.tv_confirm = (TextView) finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_reset, "field 'tv_reset' and method 'onViewClicked'");
        target.tv_reset = (TextView) finder.castView(view, R.id.tv_reset, "field 'tv_reset'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_delete and tv_add_to_whitelist are looked up only to attach a click listener; the
        // holder has no field for them, so unbind has nothing to clear for these two.
        view = finder.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_add_to_whitelist, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the five field references are nulled; the click listeners attached in bind stay on
        // the views.
        target.recycleView = null;
        target.swipeRefreshLayout = null;
        target.ivSelectAll = null;
        target.tv_confirm = null;
        target.tv_reset = null;
    }
}
