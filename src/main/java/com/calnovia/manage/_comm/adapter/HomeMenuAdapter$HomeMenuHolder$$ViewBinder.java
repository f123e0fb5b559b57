/*
 * Attaches the menu holder's three views from a layout source and detaches them in unbind.
 * toNewsLayout and gridView are cast to their declared types.
 */
package com.calnovia.manage._comm.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class HomeMenuAdapter$HomeMenuHolder$$ViewBinder<T extends HomeMenuAdapter.HomeMenuHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.toNewsLayout = finder.castView((View) finder.findRequiredView(source, R.id.to_news_layout, "field 'toNewsLayout'"), R.id.to_news_layout, "field 'toNewsLayout'");
    target.gridView = finder.castView((View) finder.findRequiredView(source, R.id.gridView, "field 'gridView'"), R.id.gridView, "field 'gridView'");
    // No cast is applied because viewMsgNum is declared as a plain View, so any view type under
    // this id is accepted.
    target.viewMsgNum = (View) finder.findRequiredView(source, R.id.view_msg_num, "field 'viewMsgNum'");
  }

  @Override
  public void unbind(T target) {
    target.toNewsLayout = null;
    target.gridView = null;
    target.viewMsgNum = null;
  }
}
