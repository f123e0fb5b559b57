/*
 * Binds UserFilterAdapter.ViewHolder's tvType, tvNumber and ivItemIcon fields by id from the view
 * passed to ButterKnife.bind. A missing view makes findRequiredView fail with the field's name in
 * the message. unbind nulls all three fields so the holder keeps no views.
 */
package com.calnovia.manage._comm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class UserFilterAdapter$ViewHolder$$ViewBinder<T extends UserFilterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
        target.tvNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
        target.ivItemIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_item_icon, "field 'ivItemIcon'"), R.id.iv_item_icon, "field 'ivItemIcon'");
    }

    @Override
    public void unbind(T target) {
        target.tvType = null;
        target.tvNumber = null;
        target.ivItemIcon = null;
    }
}
