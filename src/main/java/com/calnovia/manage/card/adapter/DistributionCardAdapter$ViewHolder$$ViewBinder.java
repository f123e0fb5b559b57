/*
 * Fills the five view fields of a DistributionCardAdapter row holder from the inflated row, and
 * clears them again. bind finds each required id under source with the ButterKnife Finder, casts
 * it to the field's type and assigns it to the target; unbind resets the same fields to null.
 */
package com.calnovia.manage.card.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class DistributionCardAdapter$ViewHolder$$ViewBinder<T extends DistributionCardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id or a view of the wrong type fails here, with the quoted field named in the
        // error.
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_add_card, "field 'tvAddCard'");
        target.tvAddCard = (TextView) finder.castView(view, R.id.tv_add_card, "field 'tvAddCard'");
        view = (View) finder.findRequiredView(source, R.id.tv_card, "field 'tvCard'");
        target.tvCard = (TextView) finder.castView(view, R.id.tv_card, "field 'tvCard'");
        view = (View) finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
        target.tvDelete = (TextView) finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
        view = (View) finder.findRequiredView(source, R.id.layout_card, "field 'layoutCard'");
        target.layoutCard = (RelativeLayout) finder.castView(view, R.id.layout_card, "field 'layoutCard'");
    }
    @Override
    public void unbind(T target) {
        target.tvName = null;
        target.tvAddCard = null;
        target.tvCard = null;
        target.tvDelete = null;
        target.layoutCard = null;
    }
}
