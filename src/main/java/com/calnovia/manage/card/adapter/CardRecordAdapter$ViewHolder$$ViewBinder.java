/*
 * Looks up seven views in a CardRecordAdapter row and stores each in the holder field of the same
 * name, cast to that field's declared type. The seven are the swipe menu layout, the content area,
 * the number, house, name and status text views, and the delete label. findRequiredView fails if
 * the row layout lacks any of these ids. unbind sets all seven fields back to null.
 */
package com.calnovia.manage.card.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnovia.manage._comm.view.SwipeMenuLayout;
import com.nnccom.manage.R;

public class CardRecordAdapter$ViewHolder$$ViewBinder<T extends CardRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        // The id swipeRefreshLayout is cast here to the holder field's SwipeMenuLayout type, and
        // the holder calls closeMenu and setSwipeEnable on it.
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");

        view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");

        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");

        view = finder.findRequiredView(source, R.id.tv_house, "field 'tvHouse'");
        target.tvHouse = finder.castView(view, R.id.tv_house, "field 'tvHouse'");

        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");

        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");

        view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
        target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    }

    @Override
    public void unbind(T target) {

        // All seven references are released, so the holder no longer points at the row's views
        // after unbinding.
        target.swipeRefreshLayout = null;
        target.layoutContent = null;
        target.tvNum = null;
        target.tvHouse = null;
        target.tvName = null;
        target.tvStatus = null;
        target.tvDelete = null;
    }

}
