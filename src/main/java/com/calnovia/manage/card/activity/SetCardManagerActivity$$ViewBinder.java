/*
 * Connects SetCardManagerActivity's annotated fields and click handler to views in its inflated
 * layout. bind looks up eight views and stores them into the target's fields, then sends clicks
 * from six more views to target.onClick through debouncing listeners. unbind sets the eight view
 * fields back to null but leaves the click listeners in place. Every lookup is required, so bind
 * can only succeed once the layout containing all these ids is set.
 */
package com.calnovia.manage.card.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovia.manage._comm.view.MyRecycleView;
import com.nnccom.manage.R;

/**
 * The type bound lets one binder fill SetCardManagerActivity or any subclass, since it writes only
 * to fields and calls only onClick declared there.
 */
public class SetCardManagerActivity$$ViewBinder<T extends SetCardManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails when the id is absent from the
    // source, and the quoted description names the field or method in that failure message.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_building_choosed, "field 'tvBuildingChoosed'");
    // castView converts to the field's declared type, TextView here and MyRecycleView for the list
    // fields; the id and description are repeated only for its error message on a type mismatch.
    target.tvBuildingChoosed = finder.castView(view, R.id.tv_building_choosed, "field 'tvBuildingChoosed'");
    view = (View) finder.findRequiredView(source, R.id.building_recycleView, "field 'buildingRecycleView'");
    target.buildingRecycleView = finder.castView(view, R.id.building_recycleView, "field 'buildingRecycleView'");
    view = (View) finder.findRequiredView(source, R.id.tv_user, "field 'tvUser'");
    target.tvUser = finder.castView(view, R.id.tv_user, "field 'tvUser'");
    view = (View) finder.findRequiredView(source, R.id.tv_user_choosed, "field 'tvUserChoosed'");
    target.tvUserChoosed = finder.castView(view, R.id.tv_user_choosed, "field 'tvUserChoosed'");
    view = (View) finder.findRequiredView(source, R.id.user_recycleView, "field 'userRecycleView'");
    target.userRecycleView = finder.castView(view, R.id.user_recycleView, "field 'userRecycleView'");
    view = (View) finder.findRequiredView(source, R.id.tv_card_choosed, "field 'tvCardChoosed'");
    target.tvCardChoosed = finder.castView(view, R.id.tv_card_choosed, "field 'tvCardChoosed'");
    view = (View) finder.findRequiredView(source, R.id.tv_card, "field 'tvCard'");
    target.tvCard = finder.castView(view, R.id.tv_card, "field 'tvCard'");
    view = (View) finder.findRequiredView(source, R.id.card_recycleView, "field 'cardRecycleView'");
    target.cardRecycleView = finder.castView(view, R.id.card_recycleView, "field 'cardRecycleView'");
    // All six clickable ids forward to the same onClick, which tells them apart by view.getId().
    view = (View) finder.findRequiredView(source, R.id.add_building, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.add_user, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.add_card, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_user, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_card, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_right, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the view fields are cleared, so the activity stops referencing those views after
   * unbinding; the listeners set in bind stay attached.
   */
  @Override
  public void unbind(T target) {
    target.tvBuildingChoosed = null;
    target.buildingRecycleView = null;
    target.tvUser = null;
    target.tvUserChoosed = null;
    target.userRecycleView = null;
    target.tvCardChoosed = null;
    target.tvCard = null;
    target.cardRecycleView = null;
  }
}
