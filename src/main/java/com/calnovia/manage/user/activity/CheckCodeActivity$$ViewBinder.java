/*
 * Connects CheckCodeActivity's fields and click handler to views in its layout: bind looks up each
 * id through the ButterKnife Finder, casts the view to the field's type and stores it on target.
 * unbind clears those stored references. The get-code text and the toolbar's left layout both send
 * clicks to the single target.onClick, which tells them apart by view id. The description string
 * passed with each lookup names the field or method that needs the view, and ButterKnife puts it
 * in the error it raises when a required view is missing.
 */
package com.calnovia.manage.user.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovia.manage._comm.widget.VerificationCodeInputView;
import com.nnccom.manage.R;

public class CheckCodeActivity$$ViewBinder<T extends CheckCodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.etCode = (VerificationCodeInputView) finder.castView((View) finder.findRequiredView(source, R.id.et_code, "field 'etCode'"), R.id.et_code, "field 'etCode'");
        View view = (View) finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = (TextView) finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
        target.tvDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
        ((View)finder.findRequiredView(source, R.id.layout_left, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the four view fields are cleared here; the click listeners stay attached to their
        // views.
        target.etCode = null;
        target.tvGetCode = null;
        target.tvPhone = null;
        target.tvDesc = null;
    }
}
