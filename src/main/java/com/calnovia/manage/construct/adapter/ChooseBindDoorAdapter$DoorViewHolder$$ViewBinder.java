/*
 * ButterKnife view binder for ChooseBindDoorAdapter.DoorViewHolder: bind looks up the radio button
 * and the two text views in source by resource id and casts each into the holder field of the same
 * name, and unbind sets those three fields back to null so the holder stops holding the item
 * views.
 */
package com.calnovia.manage.construct.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class ChooseBindDoorAdapter$DoorViewHolder$$ViewBinder<T extends ChooseBindDoorAdapter.DoorViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string names the target field, so a failed lookup can point at the field
    // whose view is absent from the layout.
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
