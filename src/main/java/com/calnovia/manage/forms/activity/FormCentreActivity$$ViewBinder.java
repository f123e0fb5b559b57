/*
 * Connects FormCentreActivity's view fields to its layout. bind looks up each required view by id
 * in source, casts it to the field's type and stores it on the target. For the two detail labels
 * and the more layout, bind also installs a click listener that forwards to target.onClick. unbind
 * clears the same fields afterwards. bind can only succeed once the layout holding every listed id
 * is in place, because each lookup is required.
 */
package com.calnovia.manage.forms.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

/**
 * T is bounded by FormCentreActivity so the binder can write that activity's package-visible view
 * fields directly and call its onClick.
 */
public class FormCentreActivity$$ViewBinder<T extends FormCentreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair is a lookup followed by a cast. The quoted text only labels the field in the
    // failure message raised when the id is missing from source or the view has an incompatible
    // type.
    view = finder.findRequiredView(source, R.id.layout_users, "field 'layoutUsers'");
    target.layoutUsers = finder.castView(view, R.id.layout_users, "field 'layoutUsers'");
    view = finder.findRequiredView(source, R.id.layout_open_record, "field 'layoutOpenRecord'");
    target.layoutOpenRecord = finder.castView(view, R.id.layout_open_record, "field 'layoutOpenRecord'");
    view = finder.findRequiredView(source, R.id.layout_pie_chart, "field 'layoutPieChart'");
    target.layoutPieChart = finder.castView(view, R.id.layout_pie_chart, "field 'layoutPieChart'");
    view = finder.findRequiredView(source, R.id.tv_create_num, "field 'tvCreateNum'");
    target.tvCreateNum = finder.castView(view, R.id.tv_create_num, "field 'tvCreateNum'");
    view = finder.findRequiredView(source, R.id.tv_register_num, "field 'tvRegisterNum'");
    target.tvRegisterNum = finder.castView(view, R.id.tv_register_num, "field 'tvRegisterNum'");
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum'");
    target.tvTotalNum = finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'");
    // The description keeps the field's spelling tvNnumUnit, so a failure message matches the
    // activity's declaration.
    view = finder.findRequiredView(source, R.id.tv_num_unit, "field 'tvNnumUnit'");
    target.tvNnumUnit = finder.castView(view, R.id.tv_num_unit, "field 'tvNnumUnit'");
    view = finder.findRequiredView(source, R.id.layout_total_num, "field 'layoutTotalNum'");
    target.layoutTotalNum = finder.castView(view, R.id.layout_total_num, "field 'layoutTotalNum'");
    view = finder.findRequiredView(source, R.id.tv_add_user, "field 'tvAddUser'");
    target.tvAddUser = finder.castView(view, R.id.tv_add_user, "field 'tvAddUser'");
    view = finder.findRequiredView(source, R.id.tv_open_user, "field 'tvOpenUser'");
    target.tvOpenUser = finder.castView(view, R.id.tv_open_user, "field 'tvOpenUser'");
    view = finder.findRequiredView(source, R.id.tv_open_count, "field 'tvOpenCount'");
    target.tvOpenCount = finder.castView(view, R.id.tv_open_count, "field 'tvOpenCount'");
    view = finder.findRequiredView(source, R.id.layout_all, "field 'layoutAll'");
    target.layoutAll = finder.castView(view, R.id.layout_all, "field 'layoutAll'");
    // The description names both the field and the click method because this single lookup serves
    // both.
    view = finder.findRequiredView(source, R.id.tv_open_record_detail, "field 'tvOpenRecordDetail' and method 'onClick'");
    target.tvOpenRecordDetail = finder.castView(view, R.id.tv_open_record_detail, "field 'tvOpenRecordDetail'");
    // DebouncingOnClickListener drops rapid repeated clicks before they reach doClick, and the
    // clicks that get through are forwarded unchanged to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_users_detail, "field 'tvUsersDetail' and method 'onClick'");
    target.tvUsersDetail = finder.castView(view, R.id.tv_users_detail, "field 'tvUsersDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    // layout_more is looked up only to attach its click listener. It has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_more, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so the activity stops holding those views. Listeners
   * installed in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.layoutUsers = null;
    target.layoutOpenRecord = null;
    target.layoutPieChart = null;
    target.tvCreateNum = null;
    target.tvRegisterNum = null;
    target.tvTotalNum = null;
    target.tvNnumUnit = null;
    target.layoutTotalNum = null;
    target.tvAddUser = null;
    target.tvOpenUser = null;
    target.tvOpenCount = null;
    target.layoutAll = null;
    target.tvOpenRecordDetail = null;
    target.tvUsersDetail = null;
    target.tvMore = null;
  }
}
