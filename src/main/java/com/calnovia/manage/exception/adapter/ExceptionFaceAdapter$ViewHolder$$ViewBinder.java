/*
 * Binds an ExceptionFaceAdapter$ViewHolder's ivFace and tvNum to the iv_face and tv_num views
 * found under source, and sets both fields back to null on unbind.
 */
package com.calnovia.manage.exception.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class ExceptionFaceAdapter$ViewHolder$$ViewBinder<T extends ExceptionFaceAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted field text is used
    // only in that error message.
    view = finder.findRequiredView(source, R.id.iv_face, "field 'ivFace'");
    target.ivFace = finder.castView(view, R.id.iv_face, "field 'ivFace'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
  }

  @Override public void unbind(T target) {
    target.ivFace = null;
    target.tvNum = null;
  }
}
