/*
 * Connects each field of a DoorWarmLogAdapter row holder to its view in the inflated row, and
 * clears those fields again. bind looks up the six views by resource id one after another through
 * the finder, reusing one local for every lookup, and casts each view to its field's type. unbind
 * sets the same six fields back to null.
 */
package com.calnovia.manage.housewarning.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class DoorWarmLogAdapter$HwMessageHolder$$ViewBinder<T extends DoorWarmLogAdapter.HwMessageHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup: the quoted field description is passed so that a row layout lacking this
    // id is reported by field name, rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_open_time, "field 'tvOpenTime'");
    target.tvOpenTime = finder.castView(view, R.id.tv_open_time, "field 'tvOpenTime'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.swipeMenuLayout, "field 'swipeMenuLayout'");
    target.swipeMenuLayout = finder.castView(view, R.id.swipeMenuLayout, "field 'swipeMenuLayout'");
  }

  @Override
  public void unbind(T target) {
    target.checkBox = null;
    target.tvUserName = null;
    target.tvOpenTime = null;
    target.layoutContent = null;
    target.tvDelete = null;
    target.swipeMenuLayout = null;
  }
}
