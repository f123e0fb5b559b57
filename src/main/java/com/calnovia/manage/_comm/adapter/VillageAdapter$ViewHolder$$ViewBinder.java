/*
 * Binds VillageAdapter.ViewHolder's name text, address text and radio button by resource id. Each
 * lookup uses findRequiredView, which fails naming the field when the layout lacks that id, and
 * castView checks the type. unbind clears the three fields so the holder drops its views.
 */
package com.calnovia.manage._comm.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class VillageAdapter$ViewHolder$$ViewBinder<T extends VillageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvVillageName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_villageName, "field 'tvVillageName'"), R.id.tv_villageName, "field 'tvVillageName'");
        target.tvAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
        target.radioButton = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radioButton, "field 'radioButton'"), R.id.radioButton, "field 'radioButton'");
    }

    @Override
    public void unbind(T target) {
        target.tvVillageName = null;
        target.tvAddress = null;
        target.radioButton = null;
    }
}
