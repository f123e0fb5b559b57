/*
 * Binds the activity's views by resource id into its fields and sends clicks from three of them to
 * the activity's single onViewClicked handler. The bind method looks each view up with
 * ButterKnife's findRequiredView, which fails when the id is absent from the layout. Typed fields
 * are cast with castView. The unbind method later clears the fields so the activity no longer
 * holds those views.
 */
package com.calnovia.manage.housewarning.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovia.manage._comm.view.IndicatorBar;
import com.calnovia.manage._comm.view.NoScrollViewPager;
import com.nnccom.manage.R;

public class HouseWarningManageActivity$$ViewBinder<T extends HouseWarningManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used in the error reported when the view is missing or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.indicatorBar, "field 'indicatorBar'");
    target.indicatorBar = finder.castView(view, R.id.indicatorBar, "field 'indicatorBar'");
    view = finder.findRequiredView(source, R.id.view_audit, "field 'viewAudit'");
    target.viewAudit = view;
    view = finder.findRequiredView(source, R.id.view_audited, "field 'viewAudited'");
    target.viewAudited = view;
    view = finder.findRequiredView(source, R.id.view_check, "field 'viewCheck'");
    target.viewCheck = view;
    view = finder.findRequiredView(source, R.id.view_all, "field 'viewAll'");
    target.viewAll = view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    // layout_sort is the only id that feeds both a field and the click handler, so its one lookup
    // serves both.
    view = finder.findRequiredView(source, R.id.layout_sort, "field 'sortRlay' and method 'onViewClicked'");
    target.sortRlay = finder.castView(view, R.id.layout_sort, "field 'sortRlay'");
    // DebouncingOnClickListener suppresses rapid repeat clicks before delegating, so a double tap
    // on sort does not flip the order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // view_left and layout_right get click listeners but no fields, which is why unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.view_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the seven fields set in bind; the click listeners stay attached to the views.
    target.indicatorBar = null;
    target.viewAudit = null;
    target.viewAudited = null;
    target.viewCheck = null;
    target.viewAll = null;
    target.viewpager = null;
    target.sortRlay = null;
  }
}
