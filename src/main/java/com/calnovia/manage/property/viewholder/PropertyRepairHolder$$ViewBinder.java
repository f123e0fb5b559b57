/*
 * Assigns the repair holder's swipeRefreshLayout and recycleView fields from views found by id in
 * the source, and nulls them on unbind. The lookups are required, so a layout lacking either id
 * stops binding.
 */
package com.calnovia.manage.property.viewholder;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.calnovia.manage._comm.view.MyRecycleView;
import com.nnccom.manage.R;

public class PropertyRepairHolder$$ViewBinder<T extends com.calnovia.manage.property.viewholder.PropertyRepairHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    // The cast adapts the found View to MyRecycleView, the declared type of recycleView.
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
  }

  @Override
  public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recycleView = null;
  }
}
