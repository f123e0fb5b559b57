/*
 * Binds the views of a LongNoOpenWhiteHolder's layout to its fields and wires its click handlers.
 * bind looks up each id through the finder, casts it and stores it on the target, and routes
 * clicks on four views to target.onViewClicked. unbind only nulls the stored fields. bind has to
 * run before the holder touches any of these fields.
 */
package com.calnovia.manage.housewarning.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class LongNoOpenWhiteHolder$$ViewBinder<T extends LongNoOpenWhiteHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for the views that need both a stored field and a click listener, so each is
        // looked up only once.
        View view;
        // findRequiredView is used for every id, so a layout missing any of them fails during
        // binding rather than later.
        target.recycleView = finder.castView((View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
        target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll' and method 'onViewClicked'");
        target.ivSelectAll = finder.castView(view, R.id.iv_select_all, "field 'ivSelectAll'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not reach
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutSelect = finder.castView((View) finder.findRequiredView(source, R.id.layout_select, "field 'layoutSelect'"), R.id.layout_select, "field 'layoutSelect'");
        view = (View) finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_add_to_whitelist, "field 'tvAddToWhitelist' and method 'onViewClicked'");
        target.tvAddToWhitelist = finder.castView(view, R.id.tv_add_to_whitelist, "field 'tvAddToWhitelist'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_freeze, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            // The tv_freeze view gets a click handler but no field, so its looked-up view is used
            // once and not kept.
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears the six fields so the target no longer holds these views; the click listeners set in
     * bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.recycleView = null;
        target.swipeRefreshLayout = null;
        target.ivSelectAll = null;
        target.layoutSelect = null;
        target.tvDelete = null;
        target.tvAddToWhitelist = null;
    }
}
