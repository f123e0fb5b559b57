/*
 * Looks up the title text and the more icon in a use-guide row and casts them into the holder's
 * two fields on bind, then sets both back to null on unbind.
 */
package com.calnovia.manage.housewarning.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class UseGuideAdapter$UseGuideViewHolder$$ViewBinder<T extends UseGuideAdapter.UseGuideViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If either id is missing from the row layout, binding fails with an error naming the
        // field.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
        target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.ivMore = null;
    }
}
