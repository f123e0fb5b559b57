/*
 * Connects BoltManageActivity to its layout. bind finds each required view in the source by id,
 * casts it to the field's type where needed and stores it on the target, and unbind clears those
 * fields. Three views (the back area, the add button and the right toolbar area) get a debouncing
 * click listener that passes the clicked view to onViewClicked, which tells them apart by id.
 */
package com.calnovia.manage.construct.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovia.manage._comm.view.IndicatorBar;
import com.calnovia.manage._comm.view.NoScrollViewPager;
import com.nnccom.manage.R;

public class BoltManageActivity$$ViewBinder<T extends BoltManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicatorBar, "field 'indicatorBar'");
    target.indicatorBar = finder.castView(view, R.id.indicatorBar, "field 'indicatorBar'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    // The back area is kept as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.view_left, "field 'viewLeft' and method 'onViewClicked'");
    target.viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_bolt, "field 'addBolt' and method 'onViewClicked'");
    target.addBolt = finder.castView(view, R.id.add_bolt, "field 'addBolt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right area gets only a click listener and no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.layout_right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.indicatorBar = null;
    target.viewpager = null;
    target.viewLeft = null;
    target.addBolt = null;
  }
}
