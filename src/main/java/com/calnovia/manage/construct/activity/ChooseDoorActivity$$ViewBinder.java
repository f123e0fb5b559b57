/*
 * Wires ChooseDoorActivity to its layout. The refresh layout and the list are looked up by id and
 * cast into the activity's fields, and clicks on the confirm button go to the activity's onClick.
 * unbind clears the two fields.
 */
package com.calnovia.manage.construct.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.nnccom.manage.R;

public class ChooseDoorActivity$$ViewBinder<T extends ChooseDoorActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (MySwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = (MyRecycleView) finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    // Debounced, so a fast double tap on confirm reaches onClick once and posts the door only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recycleView = null;
  }
}
