/*
 * Wires the seven views of the task handle result form into the activity's fields, and clears them
 * again. bind finds each id in the source with findRequiredView, which throws with the quoted
 * description if the view is missing, and then casts it to the field's type. unbind nulls the same
 * fields so the activity releases its views.
 */
package com.calnovia.manage.housewarning.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.nnccom.manage.R;

public class TaskHandleResultActivity$$ViewBinder<T extends com.calnovia.manage.housewarning.activity.TaskHandleResultActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One variable is reused for all seven lookups, so each cast must follow its own lookup before
    // the next one overwrites the variable.
    View view;
    view = finder.findRequiredView(source, R.id.tv_hw_title, "field 'tvHwTitle'");
    target.tvHwTitle = finder.castView(view, R.id.tv_hw_title, "field 'tvHwTitle'");
    view = finder.findRequiredView(source, R.id.tv_task_name, "field 'tvTaskName'");
    target.tvTaskName = finder.castView(view, R.id.tv_task_name, "field 'tvTaskName'");
    view = finder.findRequiredView(source, R.id.tv_handle_result, "field 'tvHandleResult'");
    target.tvHandleResult = finder.castView(view, R.id.tv_handle_result, "field 'tvHandleResult'");
    view = finder.findRequiredView(source, R.id.et_handle_content, "field 'etHandleContent'");
    target.etHandleContent = finder.castView(view, R.id.et_handle_content, "field 'etHandleContent'");
    // layoutIdImg is the container that the activity later fills with image tiles and the add
    // button.
    view = finder.findRequiredView(source, R.id.layout_id_img, "field 'layoutIdImg'");
    target.layoutIdImg = finder.castView(view, R.id.layout_id_img, "field 'layoutIdImg'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
  }

  @Override
  public void unbind(T target) {
    // Every field that bind assigns must be nulled here, so keep both lists in step when adding a
    // view.
    target.tvHwTitle = null;
    target.tvTaskName = null;
    target.tvHandleResult = null;
    target.etHandleContent = null;
    target.layoutIdImg = null;
    target.btnCancel = null;
    target.btnSave = null;
  }
}
