/*
 * Connects each view field of the activity to its layout view, and clears them again. bind looks
 * up six required views by id through the finder, casts each one to its field's type and assigns
 * it to the target. unbind sets the same six fields to null. bind has to run before the activity
 * reads any of these fields.
 */
package com.calnovia.manage.housewarning.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class HwAddTroubleShootResultActivity$$ViewBinder<T extends HwAddTroubleShootResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description passed with each lookup names the target field, so a view that is missing or
    // has the wrong type is reported against that field.
    view = finder.findRequiredView(source, R.id.tv_trouble_shoot_result, "field 'tvTroubleShootResult'");
    target.tvTroubleShootResult = finder.castView(view, R.id.tv_trouble_shoot_result, "field 'tvTroubleShootResult'");
    view = finder.findRequiredView(source, R.id.et_note_content, "field 'etNoteContent'");
    target.etNoteContent = finder.castView(view, R.id.et_note_content, "field 'etNoteContent'");
    view = finder.findRequiredView(source, R.id.layout_id_img, "field 'layoutIdImg'");
    target.layoutIdImg = finder.castView(view, R.id.layout_id_img, "field 'layoutIdImg'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view = finder.findRequiredView(source, R.id.tv_hw_title, "field 'tvHwTitle'");
    target.tvHwTitle = finder.castView(view, R.id.tv_hw_title, "field 'tvHwTitle'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, every bound field on the target is null, so any code that still uses a view
    // from here on gets null.
    target.tvTroubleShootResult = null;
    target.etNoteContent = null;
    target.layoutIdImg = null;
    target.btnCancel = null;
    target.btnSave = null;
    target.tvHwTitle = null;
  }
}
