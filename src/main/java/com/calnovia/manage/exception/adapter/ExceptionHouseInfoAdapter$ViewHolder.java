/*
 * Holds a row's name, status and entry message text views, and the constructor binds all three
 * from the row view through ButterKnife so they are ready before any data is shown.
 */
package com.calnovia.manage.exception.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nnccom.manage.R;

class ExceptionHouseInfoAdapter$ViewHolder extends RecyclerView.ViewHolder {
  @Bind(R.id.tv_name) TextView tvName;
  @Bind(R.id.tv_status) TextView tvStatus;
  @Bind(R.id.tv_enter_msg) TextView tvEnterMsg;

  protected ExceptionHouseInfoAdapter$ViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
