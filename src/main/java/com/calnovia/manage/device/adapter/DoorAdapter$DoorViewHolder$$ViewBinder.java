/*
 * Fills the five view fields of DoorAdapter.DoorViewHolder from a door row and clears them again.
 * ButterKnife.bind in the holder's constructor passes the inflated row here as source. Each id is
 * looked up as a required view and cast to the field's declared type, so a layout missing any of
 * these ids fails at bind time with the quoted field name in the error.
 */
package com.calnovia.manage.device.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class DoorAdapter$DoorViewHolder$$ViewBinder<T extends DoorAdapter.DoorViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_door, "field 'ivDoor'");
        target.ivDoor = finder.castView(view, R.id.iv_door, "field 'ivDoor'");
        view = finder.findRequiredView(source, R.id.iv_close_lock, "field 'ivCloseLock'");
        target.ivCloseLock = finder.castView(view, R.id.iv_close_lock, "field 'ivCloseLock'");
        view = finder.findRequiredView(source, R.id.iv_lock, "field 'ivLock'");
        target.ivLock = finder.castView(view, R.id.iv_lock, "field 'ivLock'");
        view = finder.findRequiredView(source, R.id.tv_door, "field 'tvDoor'");
        target.tvDoor = finder.castView(view, R.id.tv_door, "field 'tvDoor'");
        view = finder.findRequiredView(source, R.id.ring_img, "field 'ringImg'");
        target.ringImg = finder.castView(view, R.id.ring_img, "field 'ringImg'");
    }

    /**
     * Nulls the same five fields, so the holder no longer references the row's views.
     */
    @Override public void unbind(T target) {
        target.ivDoor = null;
        target.ivCloseLock = null;
        target.ivLock = null;
        target.tvDoor = null;
        target.ringImg = null;
    }
}
