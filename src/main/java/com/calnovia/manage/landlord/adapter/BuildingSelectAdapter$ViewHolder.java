/*
 * Holds the six views of one selection row. They are found by the @Bind ids when the constructor
 * calls ButterKnife.bind on the inflated item view.
 */
package com.calnovia.manage.landlord.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nnccom.manage.R;

class BuildingSelectAdapter$ViewHolder extends RecyclerView.ViewHolder {
  @Bind(R.id.tv_name)
  TextView tvName;
  @Bind(R.id.tv_un_rent)
  TextView tvUnRent;
  @Bind(R.id.tv_un_rent_num)
  TextView tvUnRentNum;
  @Bind(R.id.tv_over_num)
  TextView tvOverNum;
  @Bind(R.id.expire_layout)
  LinearLayout expireLayout;
  @Bind(R.id.checkbox)
  CheckBox checkbox;

  protected BuildingSelectAdapter$ViewHolder(View itemView) {
    super(itemView);
    // Runs after super so the fields are filled before any adapter code reads them. Each view must
    // match its field's type or the bind fails.
    ButterKnife.bind(this, itemView);
  }
}
