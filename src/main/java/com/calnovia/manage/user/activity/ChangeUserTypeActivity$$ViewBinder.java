/*
 * Connects a ChangeUserTypeActivity to its inflated layout. bind looks up each required view by
 * id, stores the radio buttons, labels and layouts in the activity's fields, and routes clicks on
 * thirteen views to the activity's single onViewClicked handler. unbind clears the seventeen
 * fields again. bind must run after the layout exists in source. unbind only undoes the field
 * assignments and leaves the click listeners in place.
 */
package com.calnovia.manage.user.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

/**
 * The type parameter lets a subclass of the activity reuse this binder. Target fields are written
 * directly, so they cannot be private in the activity.
 */
public class ChangeUserTypeActivity$$ViewBinder<T extends ChangeUserTypeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches. Every lookup is required, so a layout lacking any of
   * these ids makes bind fail at the first missing one, with the quoted description naming the
   * field or method in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each view that needs both a field and a listener, so each listener
    // has to be attached before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.rb_employer, "field 'rbEmployer' and method 'onViewClicked'");
    target.rbEmployer = finder.castView(view, R.id.rb_employer, "field 'rbEmployer'");
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // waiting to be re-enabled on the main thread, so a quick double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        // The clicked view itself is passed on so onViewClicked can branch on its id.
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_employee, "field 'rbEmployee' and method 'onViewClicked'");
    target.rbEmployee = finder.castView(view, R.id.rb_employee, "field 'rbEmployee'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_householder, "field 'rbHouseholder' and method 'onViewClicked'");
    target.rbHouseholder = finder.castView(view, R.id.rb_householder, "field 'rbHouseholder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_family, "field 'rbFamily' and method 'onViewClicked'");
    target.rbFamily = finder.castView(view, R.id.rb_family, "field 'rbFamily'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_tenant, "field 'rbTenant' and method 'onViewClicked'");
    target.rbTenant = finder.castView(view, R.id.rb_tenant, "field 'rbTenant'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These six views get fields but no listener; the activity only changes their visibility.
    target.tv1 = finder.castView(finder.findRequiredView(source, R.id.house_tv1, "field 'tv1'"), R.id.house_tv1, "field 'tv1'");
    target.tv3 = finder.castView(finder.findRequiredView(source, R.id.house_tv3, "field 'tv3'"), R.id.house_tv3, "field 'tv3'");
    target.tv4 = finder.castView(finder.findRequiredView(source, R.id.house_tv4, "field 'tv4'"), R.id.house_tv4, "field 'tv4'");
    // castView also checks the type, so a layout that used a different view class for these ids
    // fails here rather than later in the activity.
    target.lay1 = finder.castView(finder.findRequiredView(source, R.id.house_lay1, "field 'lay1'"), R.id.house_lay1, "field 'lay1'");
    target.lay3 = finder.castView(finder.findRequiredView(source, R.id.house_lay3, "field 'lay3'"), R.id.house_lay3, "field 'lay3'");
    target.lay4 = finder.castView(finder.findRequiredView(source, R.id.house_lay4, "field 'lay4'"), R.id.house_lay4, "field 'lay4'");
    view = finder.findRequiredView(source, R.id.bzf_zsqr, "field 'bzfZsqr' and method 'onViewClicked'");
    target.bzfZsqr = finder.castView(view, R.id.bzf_zsqr, "field 'bzfZsqr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.bzf_gtsqr, "field 'bzfGtsqr' and method 'onViewClicked'");
    target.bzfGtsqr = finder.castView(view, R.id.bzf_gtsqr, "field 'bzfGtsqr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.bzf_lsjzry, "field 'bzfLsjzry' and method 'onViewClicked'");
    target.bzfLsjzry = finder.castView(view, R.id.bzf_lsjzry, "field 'bzfLsjzry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.gzf_zsqr, "field 'gzfZsqr' and method 'onViewClicked'");
    target.gzfZsqr = finder.castView(view, R.id.gzf_zsqr, "field 'gzfZsqr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.gzf_gtsqr, "field 'gzfGtsqr' and method 'onViewClicked'");
    target.gzfGtsqr = finder.castView(view, R.id.gzf_gtsqr, "field 'gzfGtsqr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.gzf_lsjzry, "field 'gzfLsjzry' and method 'onViewClicked'");
    target.gzfLsjzry = finder.castView(view, R.id.gzf_lsjzry, "field 'gzfLsjzry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The back area and the submit button get listeners but no field, which is why unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound last; its handler in the activity reads the selection made through the buttons bound
    // above.
    view = finder.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Nulls each field that bind set, in the same order, so the activity no longer refers to those
   * views. The anonymous listeners stay on the views and still hold target.
   */
  @Override public void unbind(T target) {
    target.rbEmployer = null;
    target.rbEmployee = null;
    target.rbHouseholder = null;
    target.rbFamily = null;
    target.rbTenant = null;
    target.tv1 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.lay1 = null;
    target.lay3 = null;
    target.lay4 = null;
    target.bzfZsqr = null;
    target.bzfGtsqr = null;
    target.bzfLsjzry = null;
    target.gzfZsqr = null;
    target.gzfGtsqr = null;
    target.gzfLsjzry = null;
  }
}
