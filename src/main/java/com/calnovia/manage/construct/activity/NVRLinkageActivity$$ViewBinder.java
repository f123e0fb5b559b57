/*
 * Connects the NVR linkage screen's views to its activity. bind stores nine views in target
 * fields: three rows, two radio groups, the camera label and three number inputs. It forwards
 * check changes on five radio buttons to onRadioCheck, and clicks on the camera row and the commit
 * button to onViewClicked; both handlers pick their case by view id. unbind nulls the nine fields.
 */
package com.calnovia.manage.construct.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class NVRLinkageActivity$$ViewBinder<T extends NVRLinkageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if its id is missing, so the layout must contain every id listed here.
    view = finder.findRequiredView(source, R.id.layout_screenshot_num, "field 'layoutScreenshotNum'");
    target.layoutScreenshotNum = finder.castView(view, R.id.layout_screenshot_num, "field 'layoutScreenshotNum'");
    view = finder.findRequiredView(source, R.id.layout_screenshot_interval, "field 'layoutScreenshotInterval'");
    target.layoutScreenshotInterval = finder.castView(view, R.id.layout_screenshot_interval, "field 'layoutScreenshotInterval'");
    view = finder.findRequiredView(source, R.id.layout_video_duration, "field 'layoutVideoDuration'");
    target.layoutVideoDuration = finder.castView(view, R.id.layout_video_duration, "field 'layoutVideoDuration'");
    view = finder.findRequiredView(source, R.id.rg_linkage_type, "field 'rgLinkageType'");
    target.rgLinkageType = finder.castView(view, R.id.rg_linkage_type, "field 'rgLinkageType'");
    view = finder.findRequiredView(source, R.id.tv_camera_name, "field 'tvCameraName'");
    target.tvCameraName = finder.castView(view, R.id.tv_camera_name, "field 'tvCameraName'");
    view = finder.findRequiredView(source, R.id.rg_operation_type, "field 'rgOperationType'");
    target.rgOperationType = finder.castView(view, R.id.rg_operation_type, "field 'rgOperationType'");
    view = finder.findRequiredView(source, R.id.screenshot_count, "field 'screenshotCount'");
    target.screenshotCount = finder.castView(view, R.id.screenshot_count, "field 'screenshotCount'");
    view = finder.findRequiredView(source, R.id.screenshot_interval, "field 'screenshotInterval'");
    target.screenshotInterval = finder.castView(view, R.id.screenshot_interval, "field 'screenshotInterval'");
    view = finder.findRequiredView(source, R.id.video_duration, "field 'videoDuration'");
    target.videoDuration = finder.castView(view, R.id.video_duration, "field 'videoDuration'");
    // The found view is cast to CompoundButton, so each of these ids must name a checkable view or
    // the cast fails.
    view = finder.findRequiredView(source, R.id.rb_server, "method 'onRadioCheck'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });

    view = finder.findRequiredView(source, R.id.rb_cloud_box, "method 'onRadioCheck'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });

    // The three operation-type buttons also switch which input rows the activity shows, besides
    // setting the request value.
    view = finder.findRequiredView(source, R.id.rb_screenshot, "method 'onRadioCheck'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });

    view = finder.findRequiredView(source, R.id.rb_video, "method 'onRadioCheck'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });

    view = finder.findRequiredView(source, R.id.rb_screenshot_video, "method 'onRadioCheck'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });

    // Only these two click listeners are debounced; check changes reach onRadioCheck directly and
    // immediately.
    view = finder.findRequiredView(source, R.id.layout_choose_camera, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Listeners attached in bind stay on the views; only the field references are released.
    target.layoutScreenshotNum = null;
    target.layoutScreenshotInterval = null;
    target.layoutVideoDuration = null;
    target.rgLinkageType = null;
    target.tvCameraName = null;
    target.rgOperationType = null;
    target.screenshotCount = null;
    target.screenshotInterval = null;
    target.videoDuration = null;
  }
}
