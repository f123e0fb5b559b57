package com.calnovia.manage.exception.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.nnccom.manage.R;

/**
 * The matching ViewBinder assigns these fields by id, so rename fields and binder entries
 * together.
 */
class ExceptionFaceAdapter$ViewHolder extends RecyclerView.ViewHolder {
  @Bind(R.id.iv_face) ImageView ivFace;
  @Bind(R.id.tv_num) TextView tvNum;

  protected ExceptionFaceAdapter$ViewHolder() {
    super(null);
  }
}
