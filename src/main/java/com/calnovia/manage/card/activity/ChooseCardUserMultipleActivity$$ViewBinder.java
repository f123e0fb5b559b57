/*
 * Connects ChooseCardUserMultipleActivity's layout to the activity. bind finds each required view
 * by id and casts it into the matching field. It attaches debouncing click listeners that forward
 * to target.onClick for the confirm button and for the toolbar's right-hand area. unbind sets the
 * seven view fields to null but leaves the listeners on their views.
 */
package com.calnovia.manage.card.activity;

import android.view.View;

import com.nnccom.manage.R;

public class ChooseCardUserMultipleActivity$$ViewBinder<T extends com.calnovia.manage.card.activity.ChooseCardUserMultipleActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field rather than the id and is the text a failed lookup
    // reports.
    view = finder.findRequiredView(source, R.id.userContentView, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.userContentView, "field 'contentView'");
    view = finder.findRequiredView(source, R.id.cb_all_select, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.cb_all_select, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.layout_add_content, "field 'layoutAddContent'");
    target.layoutAddContent = finder.castView(view, R.id.layout_add_content, "field 'layoutAddContent'");
    view = finder.findRequiredView(source, R.id.layout_all_choose, "field 'layoutAllChoose'");
    target.layoutAllChoose = finder.castView(view, R.id.layout_all_choose, "field 'layoutAllChoose'");
    view = finder.findRequiredView(source, R.id.btn_add_user, "field 'btnAddUser'");
    target.btnAddUser = finder.castView(view, R.id.btn_add_user, "field 'btnAddUser'");
    // The confirm button is both stored in tvConfirm and given the click listener, so a single
    // lookup serves both.
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.bt_confirm, "field 'tvConfirm'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    // layout_right has no field; it is looked up only to receive the click listener, which the
    // activity uses to open the add-user screen.
    view = finder.findRequiredView(source, R.id.layout_right, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.contentView = null;
    target.checkbox = null;
    target.layoutAddContent = null;
    target.layoutAllChoose = null;
    target.btnAddUser = null;
    target.tvConfirm = null;
    target.editSearch = null;
  }
}
