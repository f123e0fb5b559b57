/*
 * Copies each annotated view of the open-record row holder out of the inflated row into the
 * holder's fields, then clears them again. bind looks up every id in the row passed as source and
 * casts the result to the field's type where that field is narrower than View. unbind sets the
 * same twelve fields back to null. bind has to run before the holder reads any field, which the
 * holder's constructor arranges through ButterKnife.bind.
 */
package com.calnovia.manage.housewarning.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class OpenRecordAdapter$NewOpenDoorRecordViewHolder$$ViewBinder<T extends OpenRecordAdapter.NewOpenDoorRecordViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field in the error raised when a required id is missing
        // from the row layout, so a layout lacking any of these ids fails at bind time rather than
        // later with a null field.
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.layout_date, "field 'layoutDate'");
        target.layoutDate = finder.castView(view, R.id.layout_date, "field 'layoutDate'");
        view = finder.findRequiredView(source, R.id.view_begin, "field 'viewBegin'");
        // Fields declared as plain View take the found view directly, with no cast.
        target.viewBegin = view;
        view = finder.findRequiredView(source, R.id.view_last, "field 'viewLast'");
        target.viewLast = view;
        view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
        view = finder.findRequiredView(source, R.id.layout_time_line, "field 'layoutTimeLine'");
        target.layoutTimeLine = finder.castView(view, R.id.layout_time_line, "field 'layoutTimeLine'");
        view = finder.findRequiredView(source, R.id.tv_open_time, "field 'tvOpenTime'");
        target.tvOpenTime = finder.castView(view, R.id.tv_open_time, "field 'tvOpenTime'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_door_name, "field 'tvDoorName'");
        target.tvDoorName = finder.castView(view, R.id.tv_door_name, "field 'tvDoorName'");
        view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
        target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
        view = finder.findRequiredView(source, R.id.tv_open_type, "field 'tvOpenType'");
        target.tvOpenType = finder.castView(view, R.id.tv_open_type, "field 'tvOpenType'");
        view = finder.findRequiredView(source, R.id.layout_view, "field 'layoutView'");
        target.layoutView = view;
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the holder's references to the row's views once it is unbound.
        target.tvTime = null;
        target.layoutDate = null;
        target.viewBegin = null;
        target.viewLast = null;
        target.layoutContent = null;
        target.layoutTimeLine = null;
        target.tvOpenTime = null;
        target.tvName = null;
        target.tvDoorName = null;
        target.ivMore = null;
        target.tvOpenType = null;
        target.layoutView = null;
    }
}
