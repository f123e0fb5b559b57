/*
 * Binds the five views of the add-house-event screen to the activity's fields by layout id and
 * clears them on unbind. Each findRequiredView fails the bind, naming the quoted field, when its
 * id is absent. All five ids must therefore exist in the layout that is set before bind.
 */
package com.calnovia.manage.housewarning.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class HwAddHouseEventActivity$$ViewBinder<T extends HwAddHouseEventActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvEventName = finder.castView((View) finder.findRequiredView(source, R.id.tv_event_name, "field 'tvEventName'"), R.id.tv_event_name, "field 'tvEventName'");
        target.etNoteContent = finder.castView((View) finder.findRequiredView(source, R.id.et_note_content, "field 'etNoteContent'"), R.id.et_note_content, "field 'etNoteContent'");
        target.layoutIdImg = finder.castView((View) finder.findRequiredView(source, R.id.layout_id_img, "field 'layoutIdImg'"), R.id.layout_id_img, "field 'layoutIdImg'");
        target.btnCancel = finder.castView((View) finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'"), R.id.btn_cancel, "field 'btnCancel'");
        target.btnSave = finder.castView((View) finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'"), R.id.btn_save, "field 'btnSave'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every bound field so the activity stops referencing the views after unbind.
        target.tvEventName = null;
        target.etNoteContent = null;
        target.layoutIdImg = null;
        target.btnCancel = null;
        target.btnSave = null;
    }
}
