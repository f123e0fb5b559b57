/*
 * Connects each widget field of the long-no-open row holder to its view in the inflated row, and
 * later releases them. bind looks up the ten ids in the source view, casts each view to the
 * field's declared type and stores it on the holder; unbind sets the same ten fields back to null
 * so the holder no longer references the views. ButterKnife.bind in the holder's constructor
 * reaches this class by its name, so it must stay paired with the holder's @Bind fields.
 */
package com.calnovia.manage.housewarning.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

@SuppressWarnings("ALL")
public class LongNoOpenWhiteAdapter$HwMessageHolder$$ViewBinder<T extends LongNoOpenWhiteAdapter.HwMessageHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each lookup is required, so a layout that lacks any of
    // these ids makes binding fail instead of leaving a null field; the quoted text names the
    // field in that error.
    View view;
    // castView converts to the field's type, here CheckBox, so a view of an incompatible type
    // under this id also fails at bind time.
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_type, "field 'tv_user_type'");
    target.tv_user_type = finder.castView(view, R.id.tv_user_type, "field 'tv_user_type'");
    view = finder.findRequiredView(source, R.id.tv_house_name, "field 'tvHouseName'");
    target.tvHouseName = finder.castView(view, R.id.tv_house_name, "field 'tvHouseName'");
    view = finder.findRequiredView(source, R.id.tv_open_time, "field 'tvOpenTime'");
    target.tvOpenTime = finder.castView(view, R.id.tv_open_time, "field 'tvOpenTime'");
    view = finder.findRequiredView(source, R.id.tv_open_time_type, "field 'tvOpenTimeType'");
    target.tvOpenTimeType = finder.castView(view, R.id.tv_open_time_type, "field 'tvOpenTimeType'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.tv_add_to_whitelist, "field 'tvAddToWhitelist'");
    target.tvAddToWhitelist = finder.castView(view, R.id.tv_add_to_whitelist, "field 'tvAddToWhitelist'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.swipeMenuLayout, "field 'swipeMenuLayout'");
    target.swipeMenuLayout = finder.castView(view, R.id.swipeMenuLayout, "field 'swipeMenuLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set, in the same order, so views are not kept alive through
    // the holder after unbinding.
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
