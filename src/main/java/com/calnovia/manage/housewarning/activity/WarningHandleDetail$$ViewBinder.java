/*
 * Binds the seven views of the alarm handling detail screen to fields of WarningHandleDetail and
 * clears them again in unbind. Only field binding happens here, with no listeners; the activity
 * attaches its own listeners in code.
 */
package com.calnovia.manage.housewarning.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class WarningHandleDetail$$ViewBinder<T extends WarningHandleDetail> implements ButterKnife.ViewBinder<T> {

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each statement looks up a required view, which fails with the field description if the
        // id is missing, and then casts it to the field's type.
        target.tvHouseName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_house_name, "field 'tvHouseName'"), R.id.tv_house_name, "field 'tvHouseName'");
        target.tvHouseType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_house_type, "field 'tvHouseType'"), R.id.tv_house_type, "field 'tvHouseType'");
        target.recycleView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
        target.btnCheck = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_check, "field 'btnCheck'"), R.id.btn_check, "field 'btnCheck'");
        target.tvEventName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_event_name, "field 'tvEventName'"), R.id.tv_event_name, "field 'tvEventName'");
        target.layoutToHouseDetail = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_to_house_detail, "field 'layoutToHouseDetail'"), R.id.layout_to_house_detail, "field 'layoutToHouseDetail'");
        target.btnMsg = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_msg, "field 'btnMsg'"), R.id.btn_msg, "field 'btnMsg'");
    }

    /**
     * Nulling the fields drops the target's references to the views. Any listeners the activity
     * set on those views are left in place.
     */
    public void unbind(T target) {
        target.tvHouseName = null;
        target.tvHouseType = null;
        target.recycleView = null;
        target.btnCheck = null;
        target.tvEventName = null;
        target.layoutToHouseDetail = null;
        target.btnMsg = null;
    }
}
