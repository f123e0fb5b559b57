/*
 * Shows LNOWhiteBean rows, each with a checkbox, a name or mobile, an optional user type, a
 * building-unit-house label and an add time, and tracks which rows are checked by id. selectedIds
 * is the shared state. setSelectedIds replaces it and redraws, each row's checkbox reads it on
 * bind and adds or removes its id on click, and getSelectedIds returns the same live list. Taps on
 * the row content or the delete button go to the base adapter's itemCallback, together with the
 * holder and the view tapped.
 */
package com.calnovia.manage.housewarning.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.entity.bean.LNOWhiteBean;
import com.calnovia.manage._comm.enums.HouseUserTypeEnum;
import com.calnovia.manage._comm.view.SwipeMenuLayout;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class LongNoOpenWhiteAdapter extends BaseRecyclerAdapter {
  private Context context;
  /**
   * Kept by reference, so the caller's later changes to this list show up once a notify method is
   * called.
   */
  private List<LNOWhiteBean> beans;

  /**
   * Ids of checked rows; the checkbox handler keeps each id at most once.
   */
  private List<String> selectedIds = new ArrayList<>();

  public LongNoOpenWhiteAdapter(Context context, List<LNOWhiteBean> beans) {
    super(context);
    this.context = context;
    this.beans = beans;
  }

  @SuppressLint("SetTextI18n")
  public void setSelectedIds(List<String> selectedIds) {
    // Copies the argument into the adapter's own list, so later edits to the argument do not
    // change the selection; notifyDataSetChanged rebinds rows so their checkboxes match the new
    // set.
    this.selectedIds.clear();
    this.selectedIds.addAll(selectedIds);
    notifyDataSetChanged();
  }

  /**
   * Returns the internal list itself, so later checkbox clicks keep changing what the caller
   * holds.
   */
  public List<String> getSelectedIds() {
    return selectedIds;
  }

  @Override
  public int getItemCount() {
    return beans.size();
  }

  /**
   * Gives every position its own view type, and RecyclerView reuses holders only within a type, so
   * a holder built for one position is not rebound to another.
   */
  @Override public int getItemViewType(int position) {
    return position;
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
    HwMessageHolder holder = (HwMessageHolder) viewHolder;
    holder.bindData(beans.get(position));
    // One listener serves both content and delete, and the callback tells them apart by the view
    // it receives.
    OnSingleClickListener onSingleClickListener = new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        // With no callback set, taps are ignored.
        if (itemCallback != null) {
          itemCallback.onItemClick(viewHolder, v);
        }
      }
    };
    holder.layoutContent.setOnClickListener(onSingleClickListener);
    holder.tvDelete.setOnClickListener(onSingleClickListener);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_long_no_open, parent, false);
    return new HwMessageHolder(view);
  }

  public class HwMessageHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.checkBox) CheckBox checkBox;
    @Bind(R.id.tv_user_name) TextView tvUserName;
    @Bind(R.id.tv_user_type) TextView tv_user_type;
    @Bind(R.id.tv_house_name) TextView tvHouseName;
    @Bind(R.id.tv_open_time) TextView tvOpenTime;
    @Bind(R.id.tv_open_time_type) TextView tvOpenTimeType;
    @Bind(R.id.layout_content) RelativeLayout layoutContent;
    @Bind(R.id.tv_add_to_whitelist) TextView tvAddToWhitelist;
    @Bind(R.id.tv_delete) TextView tvDelete;
    @Bind(R.id.swipeMenuLayout) SwipeMenuLayout swipeMenuLayout;

    public HwMessageHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    void bindData(LNOWhiteBean bean) {
      // The whitelist action is always hidden in this list.
      tvAddToWhitelist.setVisibility(View.GONE);
      // Falls back to the mobile number when the name is empty.
      tvUserName.setText(!StringUtils.isEmpty(bean.getName()) ? bean.getName() : bean.getMobile());
      // The type label is shown only when a type string is present, and hidden otherwise.
      if (!StringUtils.isEmpty(bean.getUType())) {
        tv_user_type.setVisibility(View.VISIBLE);
        tv_user_type.setText(HouseUserTypeEnum.getTypeName(bean.getUTypeValue()));
      } else {
        tv_user_type.setVisibility(View.GONE);
      }
      // Joins the three parts with hyphens; for example, building A, unit 2 and house 301 give
      // "A-2-301".
      tvHouseName.setText(bean.getBuildingName() + "-" + bean.getUnitName() + "-" + bean.getHouseName());
      tvOpenTime.setText(String.format("添加时间：%s", bean.getAddTime()));

      // Read from selectedIds on every bind, so the box matches the set after setSelectedIds.
      checkBox.setChecked(selectedIds.contains(bean.getId()) ? true : false);
      // Replaced on every bind so that it refers to the bean now shown. By the time onClick runs
      // the box has already toggled, so isChecked gives the new state.
      checkBox.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (checkBox.isChecked()) {
            // The contains check keeps the same id from being added twice.
            if (!selectedIds.contains(bean.getId())) {
              selectedIds.add(bean.getId());
            }
          } else {
            // Removes the id only if present; unchecking a row that was never recorded leaves the
            // list unchanged.
            if (selectedIds.contains(bean.getId())) {
              selectedIds.remove(bean.getId());
            }
          }
        }
      });
    }
  }
}
