/*
 * Binds the address and status-count text views of HouseListAdapter's row holder by id, failing
 * when either is missing from the row, and nulls both on unbind so the holder no longer holds the
 * views.
 */
package com.calnovia.manage.house.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class HouseListAdapter$HouseViewHolder$$ViewBinder<T extends HouseListAdapter.HouseViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_house_address, "field 'tvHouseAddress'");
    target.tvHouseAddress = finder.castView(view, R.id.tv_house_address, "field 'tvHouseAddress'");
    view = finder.findRequiredView(source, R.id.tv_house_status_num, "field 'tvHouseStatusNum'");
    target.tvHouseStatusNum = finder.castView(view, R.id.tv_house_status_num, "field 'tvHouseStatusNum'");
  }

  @Override
  public void unbind(T target) {
    target.tvHouseAddress = null;
    target.tvHouseStatusNum = null;
  }
}
