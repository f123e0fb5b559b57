/*
 * Binds the eleven views of a house row into HouseViewHolder's fields. The holder's constructor
 * calls ButterKnife.bind(this, itemView), which reaches bind here. Each id is looked up under the
 * row view with findRequiredView and assigned through castView, so a row layout missing one of
 * these ids fails when the holder is created rather than later in bindData. unbind nulls the same
 * eleven fields.
 */
package com.calnovia.manage.house.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class HouseAdapter$HouseViewHolder$$ViewBinder<T extends HouseAdapter.HouseViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView casts to the field's declared type and fails with the quoted field description
        // if the view is of another class, so R.id.checkBox must be a CheckBox.
        view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
        target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
        view = finder.findRequiredView(source, R.id.iv_house_type, "field 'ivHouseType'");
        target.ivHouseType = finder.castView(view, R.id.iv_house_type, "field 'ivHouseType'");
        view = finder.findRequiredView(source, R.id.tv_house, "field 'tvHouse'");
        target.tvHouse = finder.castView(view, R.id.tv_house, "field 'tvHouse'");
        view = finder.findRequiredView(source, R.id.iv_non_local, "field 'ivNonLocal'");
        target.ivNonLocal = finder.castView(view, R.id.iv_non_local, "field 'ivNonLocal'");
        view = finder.findRequiredView(source, R.id.iv_unnamed, "field 'ivUnnamed'");
        target.ivUnnamed = finder.castView(view, R.id.iv_unnamed, "field 'ivUnnamed'");
        view = finder.findRequiredView(source, R.id.iv_empty_nester, "field 'ivEmptyNester'");
        target.ivEmptyNester = finder.castView(view, R.id.iv_empty_nester, "field 'ivEmptyNester'");
        view = finder.findRequiredView(source, R.id.iv_follow_people, "field 'ivFollowPeople'");
        target.ivFollowPeople = finder.castView(view, R.id.iv_follow_people, "field 'ivFollowPeople'");
        view = finder.findRequiredView(source, R.id.iv_child, "field 'ivChild'");
        target.ivChild = finder.castView(view, R.id.iv_child, "field 'ivChild'");
        // Ids are searched under the row view passed as source, so this tv_user_num is separate
        // from the activity's view with the same id.
        view = finder.findRequiredView(source, R.id.tv_user_num, "field 'tvUserNum'");
        target.tvUserNum = finder.castView(view, R.id.tv_user_num, "field 'tvUserNum'");
        view = finder.findRequiredView(source, R.id.tagFlowLayout, "field 'tagFlowLayout'");
        target.tagFlowLayout = finder.castView(view, R.id.tagFlowLayout, "field 'tagFlowLayout'");
        view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
        target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    }

    /**
     * Only the holder's fields are cleared; the views themselves and anything set on them are left
     * as they were.
     */
    @Override
    public void unbind(T target) {
        target.checkBox = null;
        target.ivHouseType = null;
        target.tvHouse = null;
        target.ivNonLocal = null;
        target.ivUnnamed = null;
        target.ivEmptyNester = null;
        target.ivFollowPeople = null;
        target.ivChild = null;
        target.tvUserNum = null;
        target.tagFlowLayout = null;
        target.ivMore = null;
    }
}
