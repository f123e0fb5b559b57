/*
 * Fills the six view fields of the multi-choice dialog (close icon, title, two buttons, list and
 * no-data text) by resource id from the given source. Each view is cast to its field type, and a
 * missing view fails with the quoted field name. unbind sets all six back to null so the target no
 * longer holds the views.
 */
package com.calnovia.manage._comm.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnovia.manage._comm.view.MyRecycleView;
import com.nnccom.manage.R;

/**
 * @see CommMultiChoiceDialog
 */
public class CommMultiChoiceDialog$$ViewBinder<T extends CommMultiChoiceDialog> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so the layout must contain all six ids.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivClose = (ImageView) finder.castView(
            (View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'"),
                R.id.iv_close, "field 'ivClose'");
        target.tvTitle = (TextView) finder.castView(
            (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"),
                R.id.tv_title, "field 'tvTitle'");
        target.btLeft = (Button) finder.castView(
            (View) finder.findRequiredView(source, R.id.bt_left, "field 'btLeft'"),
                R.id.bt_left, "field 'btLeft'");
        target.btRight = (Button) finder.castView(
            (View) finder.findRequiredView(source, R.id.bt_right, "field 'btRight'"),
                R.id.bt_right, "field 'btRight'");
        target.recycleView = (MyRecycleView) finder.castView(
            (View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"),
                R.id.recycleView, "field 'recycleView'");
        target.tvNoData = (TextView) finder.castView(
            (View) finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'"),
                R.id.tv_no_data, "field 'tvNoData'");
    }

    /**
     * After this the target's view fields are null and must not be used until bound again.
     */
    @Override
    public void unbind(T target) {
        target.ivClose = null;
        target.tvTitle = null;
        target.btLeft = null;
        target.btRight = null;
        target.recycleView = null;
        target.tvNoData = null;
    }
}
