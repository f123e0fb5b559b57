/*
 * Binds the name, rent, status and time TextViews of RentCollectAdapter.ViewHolder to their ids in
 * an item layout, and nulls them in unbind. Each id goes through findRequiredView, which throws
 * and names the field when the id is absent, then through castView to TextView.
 */
package com.calnovia.manage.landlord.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class RentCollectAdapter$ViewHolder$$ViewBinder<T extends RentCollectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvRent = finder.castView((View) finder.findRequiredView(source, R.id.tv_rent, "field 'tvRent'"), R.id.tv_rent, "field 'tvRent'");
    target.tvStatus = finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
    target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
  }

  /**
   * Undoes every assignment made in bind.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvRent = null;
    target.tvStatus = null;
    target.tvTime = null;
  }
}
