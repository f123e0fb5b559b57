/*
 * Connects ChooseUserTypeActivity's annotated view fields to the views of its layout and sends
 * their clicks to one handler. bind looks up each id in source, casts the view to the field's type
 * and stores it on the target. For every clickable id it also attaches a debouncing listener that
 * calls target.onViewClicked. unbind clears those fields afterwards, while the listeners stay on
 * the views. bind must run after the layout is set, because every lookup is required and a missing
 * id stops binding with an exception.
 */
package com.calnovia.manage.user.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

/**
 * Generic on T, so the same binder serves ChooseUserTypeActivity and its subclasses; it writes the
 * activity's package-visible fields directly.
 */
public class ChooseUserTypeActivity$$ViewBinder<T extends ChooseUserTypeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup, so each listener is attached before view is
   * reassigned to the next id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only labels the failure: if tv_address is absent, findRequiredView throws
    // with a message naming field tvAddress.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    // Ids that carry both a field and a click handler are described with both, so an error for a
    // missing rb_employer names both dependents.
    view = finder.findRequiredView(source, R.id.rb_employer, "field 'rbEmployer' and method 'onViewClicked'");
    target.rbEmployer = finder.castView(view, R.id.rb_employer, "field 'rbEmployer'");
    // Attached to the view just found, which is the same widget as the field;
    // DebouncingOnClickListener drops a click that comes too soon after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable id forwards to the one onViewClicked, which branches on v.getId(), so a
        // new clickable view here needs a matching case there.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_employee, "field 'rbEmployee' and method 'onViewClicked'");
    target.rbEmployee = finder.castView(view, R.id.rb_employee, "field 'rbEmployee'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_householder, "field 'rbHouseholder' and method 'onViewClicked'");
    target.rbHouseholder = finder.castView(view, R.id.rb_householder, "field 'rbHouseholder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_family, "field 'rbFamily' and method 'onViewClicked'");
    target.rbFamily = finder.castView(view, R.id.rb_family, "field 'rbFamily'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_tenant, "field 'rbTenant' and method 'onViewClicked'");
    target.rbTenant = finder.castView(view, R.id.rb_tenant, "field 'rbTenant'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The six house_ ids bind views without click handlers; the activity only changes their
    // visibility.
    view = finder.findRequiredView(source, R.id.house_tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.house_tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.house_tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.house_tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.house_tv4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.house_tv4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.house_lay1, "field 'lay1'");
    target.lay1 = finder.castView(view, R.id.house_lay1, "field 'lay1'");
    view = finder.findRequiredView(source, R.id.house_lay3, "field 'lay3'");
    target.lay3 = finder.castView(view, R.id.house_lay3, "field 'lay3'");
    view = finder.findRequiredView(source, R.id.house_lay4, "field 'lay4'");
    target.lay4 = finder.castView(view, R.id.house_lay4, "field 'lay4'");
    view = finder.findRequiredView(source, R.id.bzf_zsqr, "field 'bzfZsqr' and method 'onViewClicked'");
    target.bzfZsqr = finder.castView(view, R.id.bzf_zsqr, "field 'bzfZsqr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bzf_gtsqr, "field 'bzfGtsqr' and method 'onViewClicked'");
    target.bzfGtsqr = finder.castView(view, R.id.bzf_gtsqr, "field 'bzfGtsqr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bzf_lsjzry, "field 'bzfLsjzry' and method 'onViewClicked'");
    target.bzfLsjzry = finder.castView(view, R.id.bzf_lsjzry, "field 'bzfLsjzry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.gzf_zsqr, "field 'gzfZsqr' and method 'onViewClicked'");
    target.gzfZsqr = finder.castView(view, R.id.gzf_zsqr, "field 'gzfZsqr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.gzf_gtsqr, "field 'gzfGtsqr' and method 'onViewClicked'");
    target.gzfGtsqr = finder.castView(view, R.id.gzf_gtsqr, "field 'gzfGtsqr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.gzf_lsjzry, "field 'gzfLsjzry' and method 'onViewClicked'");
    target.gzfLsjzry = finder.castView(view, R.id.gzf_lsjzry, "field 'gzfLsjzry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layout_left gets a listener but no field, so nothing is stored for it and unbind has nothing
    // to clear.
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls the nineteen fields that bind assigned; the click listeners set in bind remain on the
   * views.
   */
  @Override public void unbind(T target) {
    target.tvAddress = null;
    target.rbEmployer = null;
    target.rbEmployee = null;
    target.rbHouseholder = null;
    target.rbFamily = null;
    target.rbTenant = null;
    target.btSubmit = null;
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
