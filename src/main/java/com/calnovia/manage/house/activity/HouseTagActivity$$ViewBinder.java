/*
 * Wires HouseTagActivity's layout to its fields and click handler: bind finds each required view,
 * casts it into its field and routes clicks on the add, delete and save views to onViewClicked;
 * unbind nulls the four view fields.
 */
package com.calnovia.manage.house.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HouseTagActivity$$ViewBinder<T extends HouseTagActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so the layout must
    // contain every bound id.
    view = finder.findRequiredView(source, R.id.layout_select_tag, "field 'layoutSelectTag'");
    target.layoutSelectTag = finder.castView(view, R.id.layout_select_tag, "field 'layoutSelectTag'");
    view = finder.findRequiredView(source, R.id.tv_add_tag, "field 'tvAddTag' and method 'onViewClicked'");
    target.tvAddTag = finder.castView(view, R.id.tv_add_tag, "field 'tvAddTag'");
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delete_tag, "field 'tvDeleteTag' and method 'onViewClicked'");
    target.tvDeleteTag = finder.castView(view, R.id.tv_delete_tag, "field 'tvDeleteTag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_all_tag, "field 'layoutAllTag'");
    target.layoutAllTag = finder.castView(view, R.id.layout_all_tag, "field 'layoutAllTag'");
    // The save button gets a click route but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.layoutSelectTag = null;
    target.tvAddTag = null;
    target.tvDeleteTag = null;
    target.layoutAllTag = null;
  }
}
