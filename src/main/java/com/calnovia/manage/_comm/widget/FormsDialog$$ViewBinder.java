/*
 * Connects a FormsDialog's seven view fields to the views of an inflated layout, and clears them
 * again. bind looks up each id in source through the finder and casts the view to the field's
 * type; the quoted string names the field for error messages. unbind sets every field back to
 * null, so the dialog no longer holds the views.
 */
package com.calnovia.manage._comm.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class FormsDialog$$ViewBinder<T extends FormsDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout without any one of these ids fails here instead of
        // leaving a null field. Both layouts that FormsDialog may inflate therefore need all seven
        // ids.
        view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
        target.ivClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
        view = (View) finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.layoutContent = (LinearLayout) finder.castView(view, R.id.layout_content, "field 'layoutContent'");
        view = (View) finder.findRequiredView(source, R.id.layout_forms, "field 'layoutForms'");
        target.layoutForms = (RelativeLayout) finder.castView(view, R.id.layout_forms, "field 'layoutForms'");
        view = (View) finder.findRequiredView(source, R.id.tv_village_count, "field 'tvVillageCount'");
        target.tvVillageCount = (TextView) finder.castView(view, R.id.tv_village_count, "field 'tvVillageCount'");
        view = (View) finder.findRequiredView(source, R.id.tv_door_count, "field 'tvDoorCount'");
        target.tvDoorCount = (TextView) finder.castView(view, R.id.tv_door_count, "field 'tvDoorCount'");
        view = (View) finder.findRequiredView(source, R.id.tv_user_count, "field 'tvUserCount'");
        target.tvUserCount = (TextView) finder.castView(view, R.id.tv_user_count, "field 'tvUserCount'");
        view = (View) finder.findRequiredView(source, R.id.tv_open_door_count, "field 'tvOpenDoorCount'");
        target.tvOpenDoorCount = (TextView) finder.castView(view, R.id.tv_open_door_count, "field 'tvOpenDoorCount'");
    }

    @Override
    public void unbind(T target) {
        // All seven fields set in bind are reset, in the same order.
        target.ivClose = null;
        target.layoutContent = null;
        target.layoutForms = null;
        target.tvVillageCount = null;
        target.tvDoorCount = null;
        target.tvUserCount = null;
        target.tvOpenDoorCount = null;
    }
    
}
