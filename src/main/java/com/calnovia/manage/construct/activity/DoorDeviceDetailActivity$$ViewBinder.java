/*
 * Connects DoorDeviceDetailActivity's view fields and click handling to an inflated layout. bind
 * looks up each required view by id, casts it to the type of the matching activity field and
 * stores it there. For the clickable ids it also attaches a debouncing listener that forwards the
 * clicked view to the activity's single onViewClicked method. unbind sets every stored field back
 * to null but leaves the listeners on the views.
 */
package com.calnovia.manage.construct.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

/**
 * T is bounded by DoorDeviceDetailActivity, so bind and unbind can read and write that class's
 * package-private fields directly, with no reflection.
 */
public class DoorDeviceDetailActivity$$ViewBinder<T extends com.calnovia.manage.construct.activity.DoorDeviceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each step first fetches the view and then casts it, so
    // a click listener added right after the cast goes on the same view that was just stored.
    View view;
    // The lookup is required, so a layout without this id makes bind fail at once instead of
    // leaving a null field. The quoted text names the affected member in that failure.
    view = finder.findRequiredView(source, R.id.tv_device_name, "field 'tvDeviceName'");
    // The cast target comes from the field's declared type, here TextView. A view of another class
    // fails with the same description instead of causing an error later.
    target.tvDeviceName = finder.castView(view, R.id.tv_device_name, "field 'tvDeviceName'");
    view = finder.findRequiredView(source, R.id.tv_device_code, "field 'tvDeviceCode'");
    target.tvDeviceCode = finder.castView(view, R.id.tv_device_code, "field 'tvDeviceCode'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_device_type, "field 'tvDeviceType'");
    target.tvDeviceType = finder.castView(view, R.id.tv_device_type, "field 'tvDeviceType'");
    view = finder.findRequiredView(source, R.id.tv_install_type, "field 'tvInstallType'");
    target.tvInstallType = finder.castView(view, R.id.tv_install_type, "field 'tvInstallType'");
    view = finder.findRequiredView(source, R.id.tv_building, "field 'tvBuilding'");
    target.tvBuilding = finder.castView(view, R.id.tv_building, "field 'tvBuilding'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    // iv_door is both stored and clickable, which is why its lookup description names the field
    // and the method together. The cast on the next line uses the shorter, field-only description.
    view = finder.findRequiredView(source, R.id.iv_door, "field 'ivDoor' and method 'onViewClicked'");
    target.ivDoor = finder.castView(view, R.id.iv_door, "field 'ivDoor'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the main thread
    // re-enables clicks after the previous one. onViewClicked then applies its own ClickGuard
    // check as well.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        // The clicked view is passed on unchanged. onViewClicked relies on its getId to pick the
        // branch, so every listener here can share one target method.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_mac, "field 'tvMac'");
    target.tvMac = finder.castView(view, R.id.tv_mac, "field 'tvMac'");
    view = finder.findRequiredView(source, R.id.iv_issue_face, "field 'ivIssueFace'");
    target.ivIssueFace = finder.castView(view, R.id.iv_issue_face, "field 'ivIssueFace'");
    view = finder.findRequiredView(source, R.id.layout_building, "field 'layoutBuilding'");
    target.layoutBuilding = finder.castView(view, R.id.layout_building, "field 'layoutBuilding'");
    view = finder.findRequiredView(source, R.id.layout_unit, "field 'layoutUnit'");
    target.layoutUnit = finder.castView(view, R.id.layout_unit, "field 'layoutUnit'");
    // The settings, linkage and action rows from here to layout_close repeat the same sequence:
    // find, cast into the field, then forward clicks to onViewClicked.
    view = finder.findRequiredView(source, R.id.layout_cloud_box_setting, "field 'layoutCloudBoxSetting' and method 'onViewClicked'");
    target.layoutCloudBoxSetting = finder.castView(view, R.id.layout_cloud_box_setting, "field 'layoutCloudBoxSetting'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_light_box_setting, "field 'layoutLightBoxSetting' and method 'onViewClicked'");
    target.layoutLightBoxSetting = finder.castView(view, R.id.layout_light_box_setting, "field 'layoutLightBoxSetting'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_nvr, "field 'layoutNvr' and method 'onViewClicked'");
    target.layoutNvr = finder.castView(view, R.id.layout_nvr, "field 'layoutNvr'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_snap, "field 'layoutSnap' and method 'onViewClicked'");
    target.layoutSnap = finder.castView(view, R.id.layout_snap, "field 'layoutSnap'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_open_bluetooth, "field 'layoutOpenBluetooth' and method 'onViewClicked'");
    target.layoutOpenBluetooth = finder.castView(view, R.id.layout_open_bluetooth, "field 'layoutOpenBluetooth'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_issue_face, "field 'layoutIssueFace' and method 'onViewClicked'");
    target.layoutIssueFace = finder.castView(view, R.id.layout_issue_face, "field 'layoutIssueFace'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_open_net, "field 'layoutOpenNet' and method 'onViewClicked'");
    target.layoutOpenNet = finder.castView(view, R.id.layout_open_net, "field 'layoutOpenNet'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_issue_card, "field 'layoutIssueCard' and method 'onViewClicked'");
    target.layoutIssueCard = finder.castView(view, R.id.layout_issue_card, "field 'layoutIssueCard'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    // tv_channel and layout_channel are only stored. The activity shows or hides them but never
    // listens for clicks on them.
    view = finder.findRequiredView(source, R.id.tv_channel, "field 'tvChannel'");
    target.tvChannel = finder.castView(view, R.id.tv_channel, "field 'tvChannel'");
    view = finder.findRequiredView(source, R.id.layout_channel, "field 'layoutChannel'");
    target.layoutChannel = finder.castView(view, R.id.layout_channel, "field 'layoutChannel'");
    view = finder.findRequiredView(source, R.id.layout_close, "field 'layoutClose' and method 'onViewClicked'");
    target.layoutClose = finder.castView(view, R.id.layout_close, "field 'layoutClose'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    // The id iv_edit2 fills the field ivEdit. The clickable iv_edit further down is a different
    // view that has no field.
    view = finder.findRequiredView(source, R.id.iv_edit2, "field 'ivEdit'");
    target.ivEdit = finder.castView(view, R.id.iv_edit2, "field 'ivEdit'");
    // layout_right receives only a listener and no field assignment. Its lookup is still required,
    // so the layout must contain it.
    view = finder.findRequiredView(source, R.id.layout_right, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    // iv_edit is the view whose clicks open the editor. Hiding ivEdit in the activity acts on
    // iv_edit2, not on this view.
    view = finder.findRequiredView(source, R.id.iv_edit, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * unbind clears all twenty-six fields that bind assigned. The views keep their listeners, and
   * those listeners still hold the target.
   */
  @Override
  public void unbind(T target) {
    target.tvDeviceName = null;
    target.tvDeviceCode = null;
    target.tvAddress = null;
    target.tvDeviceType = null;
    target.tvInstallType = null;
    target.tvBuilding = null;
    target.tvUnit = null;
    target.ivDoor = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvMac = null;
    target.ivIssueFace = null;
    target.layoutBuilding = null;
    target.layoutUnit = null;
    target.layoutCloudBoxSetting = null;
    target.layoutLightBoxSetting = null;
    target.layoutNvr = null;
    target.layoutSnap = null;
    target.layoutOpenBluetooth = null;
    target.layoutIssueFace = null;
    target.layoutOpenNet = null;
    target.layoutIssueCard = null;
    target.tvChannel = null;
    target.layoutChannel = null;
    target.layoutClose = null;
    target.ivEdit = null;
  }
}
