/*
 * Wires the activity's layout views into its fields for ButterKnife. bind looks up each view by
 * resource id in the given source, casts it to the field's type and stores it on the target.
 * unbind clears the same seven fields. bind must run after the layout has been set, and unbind
 * lets the target drop its references to the views.
 */
package com.calnovia.manage.housewarning.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage._comm.view.RoundImageView;
import com.nnccom.manage.R;

public class NewOpenDoorRecordActivity$$ViewBinder<T extends NewOpenDoorRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Every lookup is required. findRequiredView fails with an error naming the quoted field
        // if the id is absent, and castView fails with the same description if the view has the
        // wrong type.
        target.ivHead = (RoundImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'"), R.id.iv_head, "field 'ivHead'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.ivUserType = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_user_type, "field 'ivUserType'"), R.id.iv_user_type, "field 'ivUserType'");
        target.recycleView = (MyRecycleView) finder.castView((View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
        target.swipeRefreshLayout = (MySwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.layoutUserInfo = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_user_info, "field 'layoutUserInfo'"), R.id.layout_user_info, "field 'layoutUserInfo'");
        target.tvAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind set, in the same order, so the target holds no views
        // after unbinding.
        target.ivHead = null;
        target.tvName = null;
        target.ivUserType = null;
        target.recycleView = null;
        target.swipeRefreshLayout = null;
        target.layoutUserInfo = null;
        target.tvAddress = null;
    }
}
