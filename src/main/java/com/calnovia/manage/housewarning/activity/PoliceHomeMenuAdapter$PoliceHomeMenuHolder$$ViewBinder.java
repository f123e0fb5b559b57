/*
 * Wires the fourteen views of the home menu row into the menu holder. bind finds each view by its
 * id in the source view, casts it to the type of the matching holder field and assigns it. unbind
 * sets those same fields back to null. The holder's constructor calls bind right away, so every
 * field is set before the holder's own code reads any of them.
 */
package com.calnovia.manage.housewarning.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class PoliceHomeMenuAdapter$PoliceHomeMenuHolder$$ViewBinder<T extends PoliceHomeMenuAdapter.PoliceHomeMenuHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id stops binding with an error that quotes the field
    // description passed here, and the fields after it are left unset.
    view = finder.findRequiredView(source, R.id.tv_num_one, "field 'tvNumOne'");
    // The cast takes its type from the holder field being assigned, so the field type and the
    // layout's view type must agree.
    target.tvNumOne = finder.castView(view, R.id.tv_num_one, "field 'tvNumOne'");
    view = finder.findRequiredView(source, R.id.tv_title_one, "field 'tvTitleOne'");
    target.tvTitleOne = finder.castView(view, R.id.tv_title_one, "field 'tvTitleOne'");
    view = finder.findRequiredView(source, R.id.tv_num_two, "field 'tvNumTwo'");
    target.tvNumTwo = finder.castView(view, R.id.tv_num_two, "field 'tvNumTwo'");
    view = finder.findRequiredView(source, R.id.tv_title_two, "field 'tvTitleTwo'");
    target.tvTitleTwo = finder.castView(view, R.id.tv_title_two, "field 'tvTitleTwo'");
    view = finder.findRequiredView(source, R.id.tv_num_three, "field 'tvNumThree'");
    target.tvNumThree = finder.castView(view, R.id.tv_num_three, "field 'tvNumThree'");
    view = finder.findRequiredView(source, R.id.tv_title_three, "field 'tvTitleThree'");
    target.tvTitleThree = finder.castView(view, R.id.tv_title_three, "field 'tvTitleThree'");
    view = finder.findRequiredView(source, R.id.tv_num_four, "field 'tvNumFour'");
    target.tvNumFour = finder.castView(view, R.id.tv_num_four, "field 'tvNumFour'");
    view = finder.findRequiredView(source, R.id.tv_title_four, "field 'tvTitleFour'");
    target.tvTitleFour = finder.castView(view, R.id.tv_title_four, "field 'tvTitleFour'");
    // The row around the fourth count, which the holder shows or hides by user type.
    view = finder.findRequiredView(source, R.id.layout_num_four, "field 'layoutNumFour'");
    target.layoutNumFour = finder.castView(view, R.id.layout_num_four, "field 'layoutNumFour'");
    view = finder.findRequiredView(source, R.id.to_house_warning, "field 'toHouseWarning'");
    target.toHouseWarning = finder.castView(view, R.id.to_house_warning, "field 'toHouseWarning'");
    // The grid that the holder fills with a new list adapter on every bind.
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view = finder.findRequiredView(source, R.id.to_news_layout, "field 'toNewsLayout'");
    target.toNewsLayout = finder.castView(view, R.id.to_news_layout, "field 'toNewsLayout'");
    view = finder.findRequiredView(source, R.id.hw_layout, "field 'hwLayout'");
    target.hwLayout = finder.castView(view, R.id.hw_layout, "field 'hwLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears every reference that bind set, so a detached row no longer reaches its views through
    // the holder.
    target.tvNumOne = null;
    target.tvTitleOne = null;
    target.tvNumTwo = null;
    target.tvTitleTwo = null;
    target.tvNumThree = null;
    target.tvTitleThree = null;
    target.tvNumFour = null;
    target.tvTitleFour = null;
    target.layoutNumFour = null;
    target.toHouseWarning = null;
    target.gridView = null;
    target.ivMore = null;
    target.toNewsLayout = null;
    target.hwLayout = null;
  }
}
