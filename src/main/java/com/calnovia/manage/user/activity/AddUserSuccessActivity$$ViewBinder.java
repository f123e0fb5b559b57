/*
 * Connects AddUserSuccessActivity to its layout. bind finds the two info texts, the phone, card
 * and face add buttons, the prompt layout and the two done buttons, and stores each of them in the
 * activity. Each of those five buttons, plus the left title layout and the check-info and add-user
 * texts, gets a debounced listener that calls onViewClicked. Views found only for clicks get no
 * field, so unbind, which nulls the stored fields, does not touch them.
 */
package com.calnovia.manage.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class AddUserSuccessActivity$$ViewBinder<T extends com.calnovia.manage.user.activity.AddUserSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup, so each listener must be set right after its own
    // findRequiredView, before view is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.tv_success_info, "field 'tvSuccessInfo'");
    target.tvSuccessInfo = finder.castView(view, R.id.tv_success_info, "field 'tvSuccessInfo'");
    view = finder.findRequiredView(source, R.id.tv_success_info_all, "field 'tvSuccessInfoAll'");
    target.tvSuccessInfoAll = finder.castView(view, R.id.tv_success_info_all, "field 'tvSuccessInfoAll'");
    view = finder.findRequiredView(source, R.id.bt_add_phone_user, "field 'btAddPhoneUser' and method 'onViewClicked'");
    target.btAddPhoneUser = finder.castView(view, R.id.bt_add_phone_user, "field 'btAddPhoneUser'");
    // DebouncingOnClickListener ignores further taps until the main thread has run the re-enable
    // step it posts, so a quick double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_add_card_user, "field 'btAddCardUser' and method 'onViewClicked'");
    target.btAddCardUser = finder.castView(view, R.id.bt_add_card_user, "field 'btAddCardUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_add_face_user, "field 'btAddFaceUser' and method 'onViewClicked'");
    target.btAddFaceUser = finder.castView(view, R.id.bt_add_face_user, "field 'btAddFaceUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // addPromptLayout gets no listener; it is stored only so the activity can hide it.
    view = finder.findRequiredView(source, R.id.add_prompt_layout, "field 'addPromptLayout'");
    target.addPromptLayout = finder.castView(view, R.id.add_prompt_layout, "field 'addPromptLayout'");
    view = finder.findRequiredView(source, R.id.bt_success, "field 'btSuccess' and method 'onViewClicked'");
    target.btSuccess = finder.castView(view, R.id.bt_success, "field 'btSuccess'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // bt_success and bt_success_all both end up in the same case of onViewClicked.
    view = finder.findRequiredView(source, R.id.bt_success_all, "field 'btSuccessAll' and method 'onViewClicked'");
    target.btSuccessAll = finder.castView(view, R.id.bt_success_all, "field 'btSuccessAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // layout_left, tv_check_user_info and tv_add_user are wired for clicks only, and the activity
    // keeps no field for them.
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check_user_info, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_user, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears only the eight stored fields; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvSuccessInfo = null;
    target.tvSuccessInfoAll = null;
    target.btAddPhoneUser = null;
    target.btAddCardUser = null;
    target.btAddFaceUser = null;
    target.addPromptLayout = null;
    target.btSuccess = null;
    target.btSuccessAll = null;
  }
}
