/*
 * Connects AddCardActivity's views and handlers to the inflated layout. bind looks up each
 * required view by id, stores it in the activity's field and attaches listeners that call back
 * into the activity, and unbind clears the stored fields. The card text field forwards each text
 * change to onTextChanged. The submit button, the choose-card icon and the layout_left view all
 * send clicks to the one onViewClicked, which tells them apart by view id.
 */
package com.calnovia.manage.card.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class AddCardActivity$$ViewBinder<T extends AddCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method so that ButterKnife's error message
    // identifies them if R.id.et_card is missing from the layout.
    view = finder.findRequiredView(source, R.id.et_card, "field 'etCard' and method 'onTextChanged'");
    target.etCard = finder.castView(view, R.id.et_card, "field 'etCard'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.viewDivide = finder.castView(finder.findRequiredView(source, R.id.view_divide, "field 'viewDivide'"), R.id.view_divide, "field 'viewDivide'");
    view = finder.findRequiredView(source, R.id.to_choose_card, "field 'toChooseCard' and method 'onViewClicked'");
    target.toChooseCard = finder.castView(view, R.id.to_choose_card, "field 'toChooseCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // layout_left is bound only for its click and stored in no field, which is why unbind does not
    // clear it.
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etCard = null;
    target.btSubmit = null;
    target.viewDivide = null;
    target.toChooseCard = null;
  }
}
