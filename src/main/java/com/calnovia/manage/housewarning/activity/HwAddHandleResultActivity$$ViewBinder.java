/*
 * Copies the views of the add-handle-result screen into the activity's fields, and clears them
 * again on unbind. bind looks up each view by its layout id in the given source, casts it to the
 * field's declared type and assigns it. unbind nulls the same seven fields. bind has to run after
 * the layout is set, because every lookup is required.
 */
package com.calnovia.manage.housewarning.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class HwAddHandleResultActivity$$ViewBinder<T extends HwAddHandleResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required: ButterKnife fails the bind when the id is absent from the
        // source, and its message names the quoted field. A layout missing any of these seven ids
        // therefore cannot open this screen.
        target.tvHwTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_hw_title, "field 'tvHwTitle'"), R.id.tv_hw_title, "field 'tvHwTitle'");
        target.tvTaskName = finder.castView((View) finder.findRequiredView(source, R.id.tv_task_name, "field 'tvTaskName'"), R.id.tv_task_name, "field 'tvTaskName'");
        target.tvHandleResult = finder.castView((View) finder.findRequiredView(source, R.id.tv_handle_result, "field 'tvHandleResult'"), R.id.tv_handle_result, "field 'tvHandleResult'");
        target.etHandleContent = finder.castView((View) finder.findRequiredView(source, R.id.et_handle_content, "field 'etHandleContent'"), R.id.et_handle_content, "field 'etHandleContent'");
        target.layoutIdImg = finder.castView((View) finder.findRequiredView(source, R.id.layout_id_img, "field 'layoutIdImg'"), R.id.layout_id_img, "field 'layoutIdImg'");
        target.btnCancel = finder.castView((View) finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'"), R.id.btn_cancel, "field 'btnCancel'");
        target.btnSave = finder.castView((View) finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'"), R.id.btn_save, "field 'btnSave'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the views go with the window; any of these fields read
        // after unbind is null.
        target.tvHwTitle = null;
        target.tvTaskName = null;
        target.tvHandleResult = null;
        target.etHandleContent = null;
        target.layoutIdImg = null;
        target.btnCancel = null;
        target.btnSave = null;
    }
}
