/*
 * Holds one row's face image and number text for a RecyclerView list, and the constructor fills
 * both fields from the row view through ButterKnife.
 */
package com.calnovia.manage.exception.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nnccom.manage.R;

class ExceptionFaceAdapter$ViewHolder extends RecyclerView.ViewHolder {
  @Bind(R.id.iv_face) ImageView ivFace;
  @Bind(R.id.tv_num) TextView tvNum;

  protected ExceptionFaceAdapter$ViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
