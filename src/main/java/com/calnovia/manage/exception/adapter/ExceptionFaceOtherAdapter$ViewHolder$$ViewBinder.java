/*
 * Fills the image and two text fields of ExceptionFaceOtherAdapter.ViewHolder from a row's
 * iv_face, tv_name and tv_time views. It nulls them on unbind, so the holder no longer points at
 * those views.
 */
package com.calnovia.manage.exception.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class ExceptionFaceOtherAdapter$ViewHolder$$ViewBinder<T extends ExceptionFaceOtherAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup must succeed before its cast, so a missing id stops binding at that field and
    // leaves the later fields unset.
    view = finder.findRequiredView(source, R.id.iv_face, "field 'ivFace'");
    target.ivFace = finder.castView(view, R.id.iv_face, "field 'ivFace'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override public void unbind(T target) {
    target.ivFace = null;
    target.tvName = null;
    target.tvTime = null;
  }
}
