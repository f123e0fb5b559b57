/*
 * Binds AddHouseDialog's close icon and two option layouts by id, casting each to its field type.
 * findRequiredView fails when an id is absent and names the field in its message. unbind sets all
 * three fields back to null.
 */
package com.calnovia.manage._comm.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.nnccom.manage.R;

public class AddHouseDialog$$ViewBinder<T extends AddHouseDialog> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.layout_gather, "field 'layoutGather'");
    target.layoutGather = finder.castView(view, R.id.layout_gather, "field 'layoutGather'");
    view = finder.findRequiredView(source, R.id.layout_distribute, "field 'layoutDistribute'");
    target.layoutDistribute = finder.castView(view, R.id.layout_distribute, "field 'layoutDistribute'");
  }

  @Override
  public void unbind(T target) {
    target.ivClose = null;
    target.layoutGather = null;
    target.layoutDistribute = null;
  }
}
