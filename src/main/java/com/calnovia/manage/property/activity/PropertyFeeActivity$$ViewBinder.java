/*
 * Connects PropertyFeeActivity to its layout. bind stores the indicator bar and view pager found
 * by id in the target's fields, and routes clicks on the right toolbar area to the target's
 * onClick through a debouncing listener. unbind only nulls the two fields; the click listener
 * stays on the view.
 */
package com.calnovia.manage.property.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovia.manage._comm.view.IndicatorBar;
import com.nnccom.manage.R;

public class PropertyFeeActivity$$ViewBinder<T extends PropertyFeeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.indicatorBar = (IndicatorBar) finder.castView((View) finder.findRequiredView(source, R.id.indicatorBar, "field 'indicatorBar'"), R.id.indicatorBar, "field 'indicatorBar'");
    target.viewpager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.layout_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.indicatorBar = null;
    target.viewpager = null;
  }
}
