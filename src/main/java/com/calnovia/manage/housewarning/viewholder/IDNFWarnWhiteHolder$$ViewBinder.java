/*
 * Binds the views of IDNFWarnWhiteHolder's layout into its fields and sends their clicks to its
 * onViewClicked. bind finds each view by id in source and casts it into the matching field. For
 * the clickable views it also attaches a debouncing listener, and unbind clears the fields again.
 * The delete button gets a click listener but no field.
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

public class IDNFWarnWhiteHolder$$ViewBinder<T extends IDNFWarnWhiteHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is missing from source, and the message names the
        // field, so a layout without these views fails at bind time.
        target.recycleView = (MyRecycleView) finder.castView((View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"),
                R.id.recycleView, "field 'recycleView'");
        target.swipeRefreshLayout = (MySwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"),
                R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        // One lookup serves both the field and the click listener, and the same view variable is
        // reused for each control that follows.
        View view = (View) finder.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll' and method 'onViewClicked'");
        target.ivSelectAll = (CheckBox) finder.castView(view, R.id.iv_select_all, "field 'ivSelectAll'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
        target.tv_confirm = (TextView) finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_reset, "field 'tv_reset' and method 'onViewClicked'");
        target.tv_reset = (TextView) finder.castView(view, R.id.tv_reset, "field 'tv_reset'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_add_to_whitelist, "field 'tv_add_to_whitelist' and method 'onViewClicked'");
        target.tv_add_to_whitelist = (TextView) finder.castView(view, R.id.tv_add_to_whitelist, "field 'tv_add_to_whitelist'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // tv_delete is looked up only for its click, because the holder has no field for it; that
        // is also why unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay on the views and still
        // hold a reference to target.
        target.recycleView = null;
        target.swipeRefreshLayout = null;
        target.ivSelectAll = null;
        target.tv_confirm = null;
        target.tv_reset = null;
        target.tv_add_to_whitelist = null;
    }
}
