/*
 * Connects VisitorOpenDoorRecordActivity's refresh layout and list fields to the layout's views
 * with matching ids, and sends layout_right clicks to the activity's onClick; unbind sets both
 * fields back to null.
 */
package com.calnovia.manage.visitor.activity;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovia.manage._comm.view.MyRecycleView;
import com.nnccom.manage.R;

public class VisitorOpenDoorRecordActivity$$ViewBinder<T extends VisitorOpenDoorRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout has no view with this id, so these fields are never
    // left null after bind.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.layout_right, "method 'onClick'");
    // Repeated clicks in quick succession are dropped, so one tap starts AddHouseActivity only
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
