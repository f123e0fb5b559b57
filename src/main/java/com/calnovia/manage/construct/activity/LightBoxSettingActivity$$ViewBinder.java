/*
 * Wires the light box settings screen's views into its activity. bind looks up each required view
 * in the source, stores the time label and the test toggle in the target's fields, and sends
 * clicks on four views to the target's single onViewClicked handler, which tells them apart by
 * view id. unbind clears only the two stored fields.
 */
package com.calnovia.manage.construct.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class LightBoxSettingActivity$$ViewBinder<T extends LightBoxSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // The test toggle is both stored and clickable, so one lookup serves both. findRequiredView
    // throws if the id is not in the layout.
    view = finder.findRequiredView(source, R.id.tb_light_test, "field 'tbLightTest' and method 'onViewClicked'");
    target.tbLightTest = finder.castView(view, R.id.tb_light_test, "field 'tbLightTest'");
    // The debouncing listener drops quick repeat taps, so a burst of taps reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_batch_set, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_time, "method 'onViewClicked'");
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
    // Listeners set in bind stay on the views; only the field references are dropped.
    target.tvTime = null;
    target.tbLightTest = null;
  }
}
