/*
 * Assigns LogoutInfoDialog's right button, close image and left button from the views with ids
 * right_btn, bt_close and left_btn in source. Each is found by a required lookup and cast to its
 * field's type; unbind sets the three fields back to null.
 */
package com.calnovia.manage._comm.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class LogoutInfoDialog$$ViewBinder<T extends LogoutInfoDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
        target.rightBtn = (Button) finder.castView(view, R.id.right_btn, "field 'rightBtn'");
        view = (View) finder.findRequiredView(source, R.id.bt_close, "field 'btClose'");
        target.btClose = (ImageView) finder.castView(view, R.id.bt_close, "field 'btClose'");
        view = (View) finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn'");
        target.leftBtn = (Button) finder.castView(view, R.id.left_btn, "field 'leftBtn'");
    }

    @Override
    public void unbind(T target) {
        target.rightBtn = null;
        target.btClose = null;
        target.leftBtn = null;
    }
    
}
