/*
 * Connects PropertyComplaintActivity to its layout. bind looks up the indicator bar and the view
 * pager by id in the given source and stores them in the target's fields. unbind nulls those same
 * two fields so the target no longer holds the views.
 */
package com.calnovia.manage.property.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.calnovia.manage._comm.view.IndicatorBar;
import com.nnccom.manage.R;

public class PropertyComplaintActivity$$ViewBinder<T extends PropertyComplaintActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.indicatorBar = (IndicatorBar) finder.castView((View) finder.findRequiredView(source, R.id.indicatorBar, "field 'indicatorBar'"), R.id.indicatorBar, "field 'indicatorBar'");
    target.viewpager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    target.indicatorBar = null;
    target.viewpager = null;
  }
}
