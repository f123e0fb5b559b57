/*
 * Connects VisitorCheckActivity's six text fields to their layout views: bind looks up each id in
 * the source through the ButterKnife Finder, casts the view to the field's declared type and
 * stores it on the target, and unbind sets the same six fields back to null. bind must run after
 * the layout is set, because findRequiredView fails when an id is absent, and the description
 * string names the field in that failure.
 */
package com.calnovia.manage.visitor.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnovia.manage._comm.widget.MyTextView;
import com.nnccom.manage.R;

public class VisitorCheckActivity$$ViewBinder<T extends com.calnovia.manage.visitor.activity.VisitorCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    // The tv_car_num view is stored in the field tvCardNum, and the label quotes that field name,
    // so errors point at the Java field rather than the layout id.
    view = finder.findRequiredView(source, R.id.tv_car_num, "field 'tvCardNum'");
    target.tvCardNum = finder.castView(view, R.id.tv_car_num, "field 'tvCardNum'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_door, "field 'tvDoor'");
    target.tvDoor = finder.castView(view, R.id.tv_door, "field 'tvDoor'");
    view = finder.findRequiredView(source, R.id.tv_time_register, "field 'tvTimeRegister'");
    target.tvTimeRegister = finder.castView(view, R.id.tv_time_register, "field 'tvTimeRegister'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvPhone = null;
    target.tvCardNum = null;
    target.tvType = null;
    target.tvDoor = null;
    target.tvTimeRegister = null;
  }
}
