/*
 * Finds each view of a long-no-open row by resource id and assigns it to the matching field of
 * LongNoOpenAdapter.HwMessageHolder, then nulls those fields on unbind. findRequiredView fails at
 * bind time if the inflated layout lacks one of the ids, naming the field in its message. castView
 * then casts the view to the field's declared type, including the custom SwipeMenuLayout.
 */
package com.calnovia.manage.housewarning.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnovia.manage._comm.view.SwipeMenuLayout;
import com.nnccom.manage.R;

public class LongNoOpenAdapter$HwMessageHolder$$ViewBinder<T extends LongNoOpenAdapter.HwMessageHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Runs from ButterKnife.bind in the HwMessageHolder constructor, with the row inflated from
     * item_long_no_open as source.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.checkBox = finder.<CheckBox>castView((View) finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'"), R.id.checkBox, "field 'checkBox'");
        target.tvUserName = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'");
        target.tv_user_type = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_user_type, "field 'tv_user_type'"), R.id.tv_user_type, "field 'tv_user_type'");
        target.tvHouseName = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_house_name, "field 'tvHouseName'"), R.id.tv_house_name, "field 'tvHouseName'");
        target.tvOpenTime = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_open_time, "field 'tvOpenTime'"), R.id.tv_open_time, "field 'tvOpenTime'");
        target.tvOpenTimeType = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_open_time_type, "field 'tvOpenTimeType'"), R.id.tv_open_time_type, "field 'tvOpenTimeType'");
        // In this layout layout_content is a RelativeLayout, unlike the LinearLayout under the
        // same id in the warning row, so the cast type follows each holder's field.
        target.layoutContent = finder.<RelativeLayout>castView((View) finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'"), R.id.layout_content, "field 'layoutContent'");
        target.tvAddToWhitelist = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_add_to_whitelist, "field 'tvAddToWhitelist'"), R.id.tv_add_to_whitelist, "field 'tvAddToWhitelist'");
        target.tvDelete = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'"), R.id.tv_delete, "field 'tvDelete'");
        target.swipeMenuLayout = finder.<SwipeMenuLayout>castView((View) finder.findRequiredView(source, R.id.swipeMenuLayout, "field 'swipeMenuLayout'"), R.id.swipeMenuLayout, "field 'swipeMenuLayout'");
    }

    /**
     * Releases every view reference that bind set, so the holder no longer keeps the row's views.
     */
    @Override
    public void unbind(T target) {
        target.checkBox = null;
        target.tvUserName = null;
        target.tv_user_type = null;
        target.tvHouseName = null;
        target.tvOpenTime = null;
        target.tvOpenTimeType = null;
        target.layoutContent = null;
        target.tvAddToWhitelist = null;
        target.tvDelete = null;
        target.swipeMenuLayout = null;
    }
}
