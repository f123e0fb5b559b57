/*
 * Fills the five view fields of a SetCardRecordAdapter row holder from the inflated row, and
 * clears them again. bind finds each required id under source through the ButterKnife Finder,
 * casts it to the field's type and stores it on the target; unbind sets each of those fields back
 * to null.
 */
package com.calnovia.manage.card.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class SetCardRecordAdapter$ViewHolder$$ViewBinder<T extends SetCardRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If an id is missing or has the wrong view type, the Finder fails here and names the
        // quoted field.
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = (TextView) finder.castView(view, R.id.tv_status, "field 'tvStatus'");
        view = (View) finder.findRequiredView(source, R.id.layout_msg, "field 'layoutMsg'");
        target.layoutMsg = (RelativeLayout) finder.castView(view, R.id.layout_msg, "field 'layoutMsg'");
        view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
    }
    @Override
    public void unbind(T target) {
        target.tvName = null;
        target.tvTime = null;
        target.tvStatus = null;
        target.layoutMsg = null;
        target.tvContent = null;
    }
}
