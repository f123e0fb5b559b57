/*
 * Fills the five view fields of a UserChooseMultiAdapter row holder from the inflated row, and
 * clears them again. bind finds each required id under source through the ButterKnife Finder,
 * casts typed fields and stores them on the target; unbind sets all five back to null.
 */
package com.calnovia.manage.card.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class UserChooseMultiAdapter$ViewHolder$$ViewBinder<T extends UserChooseMultiAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = (View) finder.findRequiredView(source, R.id.radioButton, "field 'radioButton'");
        target.radioButton = (RadioButton) finder.castView(view, R.id.radioButton, "field 'radioButton'");
        // delete is a plain View field, so the found view is assigned without a cast.
        view = (View) finder.findRequiredView(source, R.id.delete_user, "field 'delete'");
        target.delete = view;
    }
    @Override
    public void unbind(T target) {
        target.tvName = null;
        target.tvPhone = null;
        target.tvTime = null;
        target.radioButton = null;
        target.delete = null;
    }
}
