/*
 * Fills the prompt text, two button fields and content container of the prompt dialog by resource
 * id from the given source. Each view is cast to its field type, and a missing view fails with the
 * quoted field name. unbind nulls all four fields.
 */
package com.calnovia.manage._comm.widget;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

/**
 * @see CommWarmPromptDialog
 */
public class CommWarmPromptDialog$$ViewBinder<T extends CommWarmPromptDialog> implements ButterKnife.ViewBinder<T> {
    /**
     * The content container is bound too, so the dialog can swap its background.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvPromptInfo = (TextView) finder.castView(
            (View) finder.findRequiredView(source, R.id.tv_prompt_info, "field 'tvPromptInfo'"),
                R.id.tv_prompt_info, "field 'tvPromptInfo'");
        target.btLeft = (Button) finder.castView(
            (View) finder.findRequiredView(source, R.id.bt_left, "field 'btLeft'"),
                R.id.bt_left, "field 'btLeft'");
        target.btRight = (Button) finder.castView(
            (View) finder.findRequiredView(source, R.id.bt_right, "field 'btRight'"),
                R.id.bt_right, "field 'btRight'");
        target.layoutContent = (LinearLayout) finder.castView(
            (View) finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'"),
                R.id.layout_content, "field 'layoutContent'");
    }

    /**
     * After unbind these fields stay null until the next bind.
     */
    @Override
    public void unbind(T target) {
        target.tvPromptInfo = null;
        target.btLeft = null;
        target.btRight = null;
        target.layoutContent = null;
    }
}
