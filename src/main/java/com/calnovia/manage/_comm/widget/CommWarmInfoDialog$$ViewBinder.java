/*
 * Fills the title, content and two button fields of the info dialog by resource id from the given
 * source. Each view is cast to its field type, and a missing view fails with the quoted field
 * name. unbind nulls all four fields.
 */
package com.calnovia.manage._comm.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

/**
 * @see CommWarmInfoDialog
 */
public class CommWarmInfoDialog$$ViewBinder<T extends CommWarmInfoDialog> implements ButterKnife.ViewBinder<T> {
    /**
     * All four lookups are required, so the layout must define tv_title, tv_content, btn_left and
     * btn_right.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = (TextView) finder.castView(
            (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"),
                R.id.tv_title, "field 'tvTitle'");
        target.tvContent = (TextView) finder.castView(
            (View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"),
                R.id.tv_content, "field 'tvContent'");
        target.btnLeft = (Button) finder.castView(
            (View) finder.findRequiredView(source, R.id.btn_left, "field 'btnLeft'"),
                R.id.btn_left, "field 'btnLeft'");
        target.btnRight = (Button) finder.castView(
            (View) finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'"),
                R.id.btn_right, "field 'btnRight'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvContent = null;
        target.btnLeft = null;
        target.btnRight = null;
    }
}
