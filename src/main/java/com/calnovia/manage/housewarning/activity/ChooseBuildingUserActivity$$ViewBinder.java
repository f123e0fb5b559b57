/*
 * Connects ChooseBuildingUserActivity's add button, keyword box, list and refresh layout to views
 * in its layout and clears them on unbind. Each lookup names its field, so a missing id fails with
 * that name; the add button needs no cast because its field is a plain View.
 */
package com.calnovia.manage.housewarning.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class ChooseBuildingUserActivity$$ViewBinder<T extends ChooseBuildingUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    target.ivAddUser = finder.findRequiredView(source, R.id.iv_add_user, "field 'ivAddUser'");
    target.etKeyword = finder.castView((View) finder.findRequiredView(source, R.id.et_keyword, "field 'etKeyword'"), R.id.et_keyword, "field 'etKeyword'");
    target.recycleView = finder.castView((View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
    target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views.
    target.ivAddUser = null;
    target.etKeyword = null;
    target.recycleView = null;
    target.swipeRefreshLayout = null;
  }
}
