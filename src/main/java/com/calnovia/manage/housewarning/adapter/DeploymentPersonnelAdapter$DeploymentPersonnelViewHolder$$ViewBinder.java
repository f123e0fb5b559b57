/*
 * Fills the seven view fields of a DeploymentPersonnelViewHolder: bind locates each view in the
 * source by resource id and casts it to the field's type, and unbind resets the same fields to
 * null.
 */
package com.calnovia.manage.housewarning.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class DeploymentPersonnelAdapter$DeploymentPersonnelViewHolder$$ViewBinder<T extends DeploymentPersonnelAdapter.DeploymentPersonnelViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup fails with an exception carrying the quoted field name if
        // item_deployment_personnel lacks the id or the view's type differs from the field, so the
        // layout and these fields must change together.
        view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.iv_user_type, "field 'ivUserType'");
        target.ivUserType = finder.castView(view, R.id.iv_user_type, "field 'ivUserType'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_house_name, "field 'tvHouseName'");
        target.tvHouseName = finder.castView(view, R.id.tv_house_name, "field 'tvHouseName'");
        view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
        target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
        view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the row's views once the holder is unbound.
        target.imageView = null;
        target.tvUserName = null;
        target.ivUserType = null;
        target.tvTime = null;
        target.tvHouseName = null;
        target.tvDelete = null;
        target.layoutContent = null;
    }
}
