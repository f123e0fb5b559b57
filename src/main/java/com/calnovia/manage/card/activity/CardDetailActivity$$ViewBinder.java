/*
 * Connects CardDetailActivity's fields to its layout. bind finds each required view by id, casts
 * it and stores it, and unbind clears every stored field. The name, mobile and house-name views
 * also get click listeners that all call onViewClicked, where the view id decides which value to
 * show; the other views only display data.
 */
package com.calnovia.manage.card.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class CardDetailActivity$$ViewBinder<T extends CardDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Display-only views are found and cast in one expression because they need no listener.
    target.tvNum = finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'");
    // The description names both the field and the click method, so the error raised for a missing
    // R.id.tv_name identifies them.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so one tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile' and method 'onViewClicked'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_house_name, "field 'tvHouseName' and method 'onViewClicked'");
    target.tvHouseName = finder.castView(view, R.id.tv_house_name, "field 'tvHouseName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    // These three text views receive the joined door names for the normal, pending-add and deleted
    // groups.
    target.tvDoorNormal = finder.castView(finder.findRequiredView(source, R.id.tv_door_normal, "field 'tvDoorNormal'"), R.id.tv_door_normal, "field 'tvDoorNormal'");
    target.tvDoorAdd = finder.castView(finder.findRequiredView(source, R.id.tv_door_add, "field 'tvDoorAdd'"), R.id.tv_door_add, "field 'tvDoorAdd'");
    target.tvDoorDelete = finder.castView(finder.findRequiredView(source, R.id.tv_door_delete, "field 'tvDoorDelete'"), R.id.tv_door_delete, "field 'tvDoorDelete'");
    // The three group containers whose visibility the activity sets from the loaded door lists.
    target.layoutNormal = finder.castView(finder.findRequiredView(source, R.id.layout_normal, "field 'layoutNormal'"), R.id.layout_normal, "field 'layoutNormal'");
    target.layoutWaitAdd = finder.castView(finder.findRequiredView(source, R.id.layout_wait_add, "field 'layoutWaitAdd'"), R.id.layout_wait_add, "field 'layoutWaitAdd'");
    target.layoutDelete = finder.castView(finder.findRequiredView(source, R.id.layout_delete, "field 'layoutDelete'"), R.id.layout_delete, "field 'layoutDelete'");
  }

  @Override
  public void unbind(T target) {
    target.tvNum = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvHouseName = null;
    target.tvTime = null;
    target.tvDoorNormal = null;
    target.tvDoorAdd = null;
    target.tvDoorDelete = null;
    target.layoutNormal = null;
    target.layoutWaitAdd = null;
    target.layoutDelete = null;
  }
}
