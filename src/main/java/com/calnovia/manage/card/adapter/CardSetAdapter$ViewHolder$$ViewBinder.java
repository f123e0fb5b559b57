/*
 * Fills the seven view fields of a CardSetAdapter row holder from its inflated row layout, and
 * clears them again. bind looks up each required id under source through the ButterKnife Finder,
 * casts the found view to the field's declared type and stores it on the target. unbind sets the
 * same seven fields back to null. CardSetAdapter.ViewHolder reaches this through ButterKnife.bind
 * in its constructor, so every field is set before any bindData call.
 */
package com.calnovia.manage.card.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnovia.manage._comm.view.SwipeMenuLayout;
import com.nnccom.manage.R;

public class CardSetAdapter$ViewHolder$$ViewBinder<T extends CardSetAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each pair of lines finds a view, then casts and
        // assigns it.
        View view;
        // The quoted description is what the Finder reports if the id is absent or the view can't
        // be cast, so a row layout missing any of these ids fails when the holder is created
        // rather than at first use.
        view = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = (SwipeMenuLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.layoutContent = (RelativeLayout) finder.castView(view, R.id.layout_content, "field 'layoutContent'");
        view = (View) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'tvNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_house, "field 'tvHouse'");
        target.tvHouse = (TextView) finder.castView(view, R.id.tv_house, "field 'tvHouse'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = (TextView) finder.castView(view, R.id.tv_status, "field 'tvStatus'");
        view = (View) finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
        target.tvDelete = (TextView) finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    }
    @Override
    public void unbind(T target) {
        target.swipeRefreshLayout = null;
        target.layoutContent = null;
        target.tvNum = null;
        target.tvHouse = null;
        target.tvName = null;
        target.tvStatus = null;
        target.tvDelete = null;
    }
}
