/*
 * Copies the two option views of BleWarnDialog from the bound layout into their fields by resource
 * id, both required, and sets the fields back to null on unbind.
 */
package com.calnovia.manage._comm.widget;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class BleWarnDialog$$ViewBinder<T extends BleWarnDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tvLeft = finder.castView(finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'"), R.id.tv_left, "field 'tvLeft'");
        target.tvRight = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'"), R.id.tv_right, "field 'tvRight'");
    }

    @Override public void unbind(T target) {
        target.tvLeft = null;
        target.tvRight = null;
    }
}
