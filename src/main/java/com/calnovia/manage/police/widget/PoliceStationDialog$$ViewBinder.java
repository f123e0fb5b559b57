/*
 * Binds the dialog's district and police-station list views to lvDistrict and lvPolice, failing if
 * either id is missing from the source, and nulls both fields on unbind.
 */
package com.calnovia.manage.police.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.calnovia.manage._comm.view.MyListView;
import com.nnccom.manage.R;

public class PoliceStationDialog$$ViewBinder<T extends PoliceStationDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.lv_district, "field 'lvDistrict'");
        target.lvDistrict = (MyListView) finder.castView(view, R.id.lv_district, "field 'lvDistrict'");
        view = (View) finder.findRequiredView(source, R.id.lv_police, "field 'lvPolice'");
        target.lvPolice = (MyListView) finder.castView(view, R.id.lv_police, "field 'lvPolice'");
    }

    @Override
    public void unbind(T target) {
        target.lvDistrict = null;
        target.lvPolice = null;
    }
}
