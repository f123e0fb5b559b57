/*
 * Looks up the six views the note screen uses in a layout source and stores each one in the
 * matching field of the target activity, then clears those fields again on unbind. Each lookup
 * pairs a resource id with a description string that the finder uses when it reports a view that
 * is absent or of the wrong type.
 */
package com.calnovia.manage.housewarning.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class HwAddNoteActivity$$ViewBinder<T extends HwAddNoteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
    // One scratch variable is reused for every lookup, and each found view is cast to the target
    // field's own type before it is assigned.
    View view;
    view = finder.findRequiredView(source, R.id.tv_event_name, "field 'tvEventName'");
    target.tvEventName = finder.castView(view, R.id.tv_event_name, "field 'tvEventName'");
    view = finder.findRequiredView(source, R.id.tv_event_result, "field 'tvEventResult'");
    target.tvEventResult = finder.castView(view, R.id.tv_event_result, "field 'tvEventResult'");
    view = finder.findRequiredView(source, R.id.et_note_content, "field 'etNoteContent'");
    target.etNoteContent = finder.castView(view, R.id.et_note_content, "field 'etNoteContent'");
    view = finder.findRequiredView(source, R.id.layout_id_img, "field 'layoutIdImg'");
    target.layoutIdImg = finder.castView(view, R.id.layout_id_img, "field 'layoutIdImg'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
  }

  @Override
  public void unbind(final T target) {
    // Nulling every field bound above lets the views be released along with the activity's layout,
    // so the set of fields here must match the set in bind.
    target.tvEventName = null;
    target.tvEventResult = null;
    target.etNoteContent = null;
    target.layoutIdImg = null;
    target.btnCancel = null;
    target.btnSave = null;
  }
}
