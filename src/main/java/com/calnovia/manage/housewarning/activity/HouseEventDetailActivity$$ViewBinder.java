/*
 * Binds four views of HouseEventDetailActivity by resource id into its fields and clears them
 * again. bind looks up each id in the given source and casts it to the field's type, and unbind
 * sets the same fields to null. unbind must therefore run only after bind.
 */
package com.calnovia.manage.housewarning.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

/**
 * @ClassifyName: HouseEventDetailActivity$$ViewBinder
 */
public class HouseEventDetailActivity$$ViewBinder<T extends HouseEventDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is not found in the
        // source.
        target.recycleView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
        target.tvEventName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_event_name, "field 'tvEventName'"), R.id.tv_event_name, "field 'tvEventName'");
        target.layoutRight = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_right, "field 'layoutRight'"), R.id.layout_right, "field 'layoutRight'");
        target.btnDelete = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'"), R.id.btn_delete, "field 'btnDelete'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the view references the activity holds.
        target.recycleView = null;
        target.tvEventName = null;
        target.layoutRight = null;
        target.btnDelete = null;
    }
}
