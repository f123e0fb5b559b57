/*
 * Binds CardRecordActivity's single contentView container by id in bind, and clears that field
 * again in unbind.
 */
package com.calnovia.manage.card.activity;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class CardRecordActivity$$ViewBinder<T extends CardRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.contentView = finder.castView(finder.findRequiredView(source, R.id.contentView, "field 'contentView'"), R.id.contentView, "field 'contentView'");
  }

  @Override
  public void unbind(T target) {
    target.contentView = null;
  }
}
