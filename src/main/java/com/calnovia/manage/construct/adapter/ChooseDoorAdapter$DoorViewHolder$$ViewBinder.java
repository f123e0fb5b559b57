/*
 * ButterKnife view binder for ChooseDoorAdapter.DoorViewHolder: bind resolves radioButton,
 * tvDeviceName and tvPlace from source by resource id and casts each into the holder field, and
 * unbind clears the same three fields to null.
 */
package com.calnovia.manage.construct.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class ChooseDoorAdapter$DoorViewHolder$$ViewBinder<T extends ChooseDoorAdapter.DoorViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView treats every one of these ids as mandatory, so the item layout must contain
    // all three views.
    view = finder.findRequiredView(source, R.id.radioButton, "field 'radioButton'");
    target.radioButton = finder.castView(view, R.id.radioButton, "field 'radioButton'");
    view = finder.findRequiredView(source, R.id.tv_device_name, "field 'tvDeviceName'");
    target.tvDeviceName = finder.castView(view, R.id.tv_device_name, "field 'tvDeviceName'");
    view = finder.findRequiredView(source, R.id.tv_place, "field 'tvPlace'");
    target.tvPlace = finder.castView(view, R.id.tv_place, "field 'tvPlace'");
  }

  @Override public void unbind(T target) {
    target.radioButton = null;
    target.tvDeviceName = null;
    target.tvPlace = null;
  }
}
