package com.calnovia.manage.housewarning.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnovia.manage._comm.view.SwipeMenuLayout;
import com.nnccom.manage.R;

/**
 * Fills the ten view fields of CardWarnBlackAdapter.HwMessageHolder from an item_card_white_black
 * row, and clears them again. bind looks each id up with findRequiredView and converts it with
 * castView to the field's type. The fields include a house-name line that the plain card warning
 * row lacks. unbind nulls every one of them.
 */
public class CardWarnBlackAdapter$HwMessageHolder$$ViewBinder<T extends CardWarnBlackAdapter.HwMessageHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when an id is missing. The layout must
    // therefore contain all ten ids, including the whitelist and freeze buttons that the adapter
    // hides.
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    // The description string names the field exactly as it is declared, tv_house_name, so any
    // error points to that field.
    view = finder.findRequiredView(source, R.id.tv_house_name, "field 'tv_house_name'");
    target.tv_house_name = finder.castView(view, R.id.tv_house_name, "field 'tv_house_name'");
    view = finder.findRequiredView(source, R.id.tv_open_time, "field 'tvOpenTime'");
    target.tvOpenTime = finder.castView(view, R.id.tv_open_time, "field 'tvOpenTime'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.tv_add_to_whitelist, "field 'tvAddToWhitelist'");
    target.tvAddToWhitelist = finder.castView(view, R.id.tv_add_to_whitelist, "field 'tvAddToWhitelist'");
    view = finder.findRequiredView(source, R.id.tv_freeze, "field 'tvFreeze'");
    target.tvFreeze = finder.castView(view, R.id.tv_freeze, "field 'tvFreeze'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.swipeMenuLayout, "field 'swipeMenuLayout'");
    // castView fails with the description if the view under this id is not a SwipeMenuLayout.
    target.swipeMenuLayout = finder.castView(view, R.id.swipeMenuLayout, "field 'swipeMenuLayout'");
  }

  @Override
  public void unbind(T target) {
    target.checkBox = null;
    target.tvUserName = null;
    target.tv_house_name = null;
    target.tvOpenTime = null;
    target.tvNum = null;
    target.layoutContent = null;
    target.tvAddToWhitelist = null;
    target.tvFreeze = null;
    target.tvDelete = null;
    target.swipeMenuLayout = null;
  }
}
