/*
 * Connects the detail screen's fields and click handling to the views of its inflated layout. bind
 * looks up each view by id in the source, casts it to the field's type and stores it on the
 * target. Clickable views also get a listener that forwards the click to the target's single
 * onViewClicked handler. unbind clears every field that bind set, so it only makes sense after
 * bind has run.
 */
package com.calnovia.manage.housewarning.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

/**
 * Binder for the detail activity or any subclass of it; T is the activity whose annotated fields
 * get filled.
 */
public class DeploymentPersonnelDetailActivity$$ViewBinder<T extends DeploymentPersonnelDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view in turn, so every field and its listener are set up
    // before the next lookup replaces it.
    View view;
    // findRequiredView throws if the id is not in the layout; the description string names the
    // field and method so that error points at what failed.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    // castView converts the view to the field's declared type, and its error reports the same
    // description if the types don't match.
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap fires onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one expression, because no listener needs the
    // view afterwards.
    target.tvIdentity = finder.castView(finder.findRequiredView(source, R.id.tv_identity, "field 'tvIdentity'"), R.id.tv_identity, "field 'tvIdentity'");
    target.ivDpType = finder.castView(finder.findRequiredView(source, R.id.iv_dp_type, "field 'ivDpType'"), R.id.iv_dp_type, "field 'ivDpType'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_police_station_name, "field 'tvPoliceStationName' and method 'onViewClicked'");
    target.tvPoliceStationName = finder.castView(view, R.id.tv_police_station_name, "field 'tvPoliceStationName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_police_name, "field 'tvPoliceName' and method 'onViewClicked'");
    target.tvPoliceName = finder.castView(view, R.id.tv_police_name, "field 'tvPoliceName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dp_address, "field 'tvDpAddress' and method 'onViewClicked'");
    target.tvDpAddress = finder.castView(view, R.id.tv_dp_address, "field 'tvDpAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDpOpenType = finder.castView(finder.findRequiredView(source, R.id.tv_dp_open_type, "field 'tvDpOpenType'"), R.id.tv_dp_open_type, "field 'tvDpOpenType'");
    view = finder.findRequiredView(source, R.id.to_open_door_record, "field 'toOpenDoorRecord' and method 'onViewClicked'");
    target.toOpenDoorRecord = finder.castView(view, R.id.to_open_door_record, "field 'toOpenDoorRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.to_face_catch_record, "field 'toFaceCatchRecord' and method 'onViewClicked'");
    target.toFaceCatchRecord = finder.castView(view, R.id.to_face_catch_record, "field 'toFaceCatchRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.to_open_door, "field 'toOpenDoor' and method 'onViewClicked'");
    target.toOpenDoor = finder.castView(view, R.id.to_open_door, "field 'toOpenDoor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.to_monitor, "field 'toMonitor' and method 'onViewClicked'");
    target.toMonitor = finder.castView(view, R.id.to_monitor, "field 'toMonitor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For ToggleButtons the checked state flips before the click listener runs, so onViewClicked
    // sees the new state.
    view = finder.findRequiredView(source, R.id.tb_news_to_app, "field 'tbNewsToApp' and method 'onViewClicked'");
    target.tbNewsToApp = finder.castView(view, R.id.tb_news_to_app, "field 'tbNewsToApp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tb_news_to_msg, "field 'tbNewsToMsg' and method 'onViewClicked'");
    target.tbNewsToMsg = finder.castView(view, R.id.tb_news_to_msg, "field 'tbNewsToMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMore = finder.castView(finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'"), R.id.iv_more, "field 'ivMore'");
    // This row has no field on the target; it is looked up only to attach the click listener.
    view = finder.findRequiredView(source, R.id.layout_check, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls each of the 16 fields set in bind; the click listeners stay on the views and still hold
   * the target.
   */
  @Override
  public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.tvIdentity = null;
    target.ivDpType = null;
    target.tvPhone = null;
    target.tvPoliceStationName = null;
    target.tvPoliceName = null;
    target.tvDpAddress = null;
    target.tvDpOpenType = null;
    target.toOpenDoorRecord = null;
    target.toFaceCatchRecord = null;
    target.toOpenDoor = null;
    target.toMonitor = null;
    target.tbNewsToApp = null;
    target.tbNewsToMsg = null;
    target.ivMore = null;
  }
}
