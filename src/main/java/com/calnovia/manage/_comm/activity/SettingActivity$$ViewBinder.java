/*
 * Connects a SettingActivity to its layout: bind looks up ten views by id and stores them in the
 * activity's fields, then hooks eight clickable views to the activity's single onClick(View), and
 * unbind clears the stored fields again. bind has to run after the activity's content view is set,
 * because every lookup requires its id to exist in the inflated layout. The click views are told
 * apart only by the View handed to onClick, so the activity switches on that view's id.
 */
package com.calnovia.manage._comm.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each findRequiredView call fails with the quoted description when the id is missing from the
    // layout, and castView checks the view against the field's declared type, so a layout edit
    // that drops or retypes one of these views breaks binding here rather than later.
    target.tvUser = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_user, "field 'tvUser'"), R.id.tv_user, "field 'tvUser'");
    target.tvAddress = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    target.tvVillage = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_village, "field 'tvVillage'"), R.id.tv_village, "field 'tvVillage'");
    target.tvVillageQR = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_village_qr, "field 'tvVillageQR'"), R.id.tv_village_qr, "field 'tvVillageQR'");
    target.tvPhone = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    target.tvVersion = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'"), R.id.tv_version, "field 'tvVersion'");
    target.tvRole = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_role, "field 'tvRole'"), R.id.tv_role, "field 'tvRole'");
    target.iconSwitchVillage = finder.castView((ImageView) finder.findRequiredView(source, R.id.icon_switch_village, "field 'iconSwitchVillage'"), R.id.icon_switch_village, "field 'iconSwitchVillage'");
    target.switchNotify = finder.castView((SwitchCompat) finder.findRequiredView(source, R.id.switch_notify, "field 'switchNotify'"), R.id.switch_notify, "field 'switchNotify'");
    View view;
    // The village row is the one view that is both stored in a field and given a click listener,
    // so its description names both uses.
    view = finder.findRequiredView(source, R.id.layout_village, "field 'layoutVillage' and method 'onClick'");
    target.layoutVillage = finder.castView(view, R.id.layout_village, "field 'layoutVillage'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, which keeps a double
    // tap from starting the same screen or dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The remaining rows are only wired to onClick and are not kept in fields, so the activity
    // reaches them through the clicked view's id alone.
    view = finder.findRequiredView(source, R.id.layout_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_village_qr, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_pwd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_about_us, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_version, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the ten stored fields are cleared; the click listeners stay on their views, and those
   * anonymous listeners still hold the target.
   */
  @Override public void unbind(T target) {
    target.tvUser = null;
    target.tvAddress = null;
    target.tvVillage = null;
    target.tvVillageQR = null;
    target.tvPhone = null;
    target.tvVersion = null;
    target.tvRole = null;
    target.iconSwitchVillage = null;
    target.switchNotify = null;
    target.layoutVillage = null;
  }
}
