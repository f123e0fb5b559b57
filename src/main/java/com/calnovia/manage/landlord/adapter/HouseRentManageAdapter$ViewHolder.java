/*
 * Holds the thirteen views of one rent-management row. ButterKnife.bind fills them in the
 * constructor from the ids named in each @Bind.
 */
package com.calnovia.manage.landlord.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nnccom.manage.R;

class HouseRentManageAdapter$ViewHolder extends RecyclerView.ViewHolder {
  @Bind(R.id.tv_house_num)
  TextView tvHouseNum;
  @Bind(R.id.tv_time_status)
  TextView tvTimeStatus;
  @Bind(R.id.tv_user_name)
  TextView tvUserName;
  /**
   * Declared as TextView though the id is edit_rent, so any TextView subclass at that id, such as
   * an EditText, binds here.
   */
  @Bind(R.id.edit_rent)
  TextView tvRent;
  @Bind(R.id.layout_info)
  LinearLayout layoutInfo;
  @Bind(R.id.iv_extend)
  ImageView ivExtend;
  @Bind(R.id.layout_content)
  LinearLayout layoutContent;
  @Bind(R.id.layout_extend)
  LinearLayout layoutExtend;
  @Bind(R.id.tv_rent_out)
  TextView tvRentOut;
  @Bind(R.id.tv_send_warn)
  TextView tvSendWarn;
  @Bind(R.id.tv_cancel_rent)
  TextView tvCancelRent;
  @Bind(R.id.tv_collectRent_msg)
  TextView tvCollectRentMsg;
  @Bind(R.id.tv_house_msg)
  TextView tvHouseMsg;

  protected HouseRentManageAdapter$ViewHolder(View itemView) {
    super(itemView);
    // Runs once per holder, so a holder reused by RecyclerView keeps these same view references.
    ButterKnife.bind(this, itemView);
  }
}
