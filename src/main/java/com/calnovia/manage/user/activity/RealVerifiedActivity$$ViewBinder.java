/*
 * Connects the views in RealVerifiedActivity's layout to its fields and sends clicks on the two
 * toolbar layouts to its onViewClicked method. bind looks each id up in source, so it can only run
 * after the activity has set its content view. unbind releases the view fields.
 */
package com.calnovia.manage.user.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class RealVerifiedActivity$$ViewBinder<T extends RealVerifiedActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView reports the quoted field name if no view with this id is found.
        // castView converts the found view to the field's declared type.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.tv_type_content, "field 'tvTypeContent'");
        target.tvTypeContent = finder.castView(view, R.id.tv_type_content, "field 'tvTypeContent'");
        view = finder.findRequiredView(source, R.id.iv_image_left, "field 'ivImageLeft'");
        target.ivImageLeft = finder.castView(view, R.id.iv_image_left, "field 'ivImageLeft'");
        view = finder.findRequiredView(source, R.id.iv_image_right, "field 'ivImageRight'");
        target.ivImageRight = finder.castView(view, R.id.iv_image_right, "field 'ivImageRight'");
        view = finder.findRequiredView(source, R.id.layout_identity_image, "field 'layoutIdentityImage'");
        target.layoutIdentityImage = finder.castView(view, R.id.layout_identity_image, "field 'layoutIdentityImage'");
        view = finder.findRequiredView(source, R.id.tv_pic_type_name, "field 'tvPicTypeName'");
        target.tvPicTypeName = finder.castView(view, R.id.tv_pic_type_name, "field 'tvPicTypeName'");
        // layout_left and layout_right get no field, only a click listener. The debouncing
        // listener keeps rapid repeated taps from calling onViewClicked more than once.
        view = finder.findRequiredView(source, R.id.layout_left, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.layout_right, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    }

    /**
     * Only the seven bound fields are cleared. The click listeners set on layout_left and
     * layout_right stay attached to those views.
     */
    @Override public void unbind(T target) {
        target.tvName = null;
        target.tvType = null;
        target.tvTypeContent = null;
        target.ivImageLeft = null;
        target.ivImageRight = null;
        target.layoutIdentityImage = null;
        target.tvPicTypeName = null;
    }
}
