/*
 * Fills the seven view fields of HwAddCheckResultActivity from its inflated layout, and clears
 * them again. bind looks up each layout id through the ButterKnife Finder against the given source
 * and casts the view to the field's widget type. unbind sets the same fields back to null. bind
 * can only succeed once the content view exists, because every lookup is a required one.
 */
package com.calnovia.manage.housewarning.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class HwAddCheckResultActivity$$ViewBinder<T extends HwAddCheckResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is absent, and castView fails when the view has
        // another type. The quoted field name labels that error, so no field is ever left silently
        // null by bind.
        target.tvEventName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_event_name, "field 'tvEventName'"), R.id.tv_event_name, "field 'tvEventName'");
        target.tvEventResult = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_event_result, "field 'tvEventResult'"), R.id.tv_event_result, "field 'tvEventResult'");
        target.layoutIdImg = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_id_img, "field 'layoutIdImg'"), R.id.layout_id_img, "field 'layoutIdImg'");
        target.btnCancel = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'"), R.id.btn_cancel, "field 'btnCancel'");
        target.btnSave = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'"), R.id.btn_save, "field 'btnSave'");
        target.etNoteContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_note_content, "field 'etNoteContent'"), R.id.et_note_content, "field 'etNoteContent'");
        target.tvHwTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hw_title, "field 'tvHwTitle'"), R.id.tv_hw_title, "field 'tvHwTitle'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to its views. Any later use of them
        // sees null.
        target.tvEventName = null;
        target.tvEventResult = null;
        target.layoutIdImg = null;
        target.btnCancel = null;
        target.btnSave = null;
        target.etNoteContent = null;
        target.tvHwTitle = null;
    }
}
