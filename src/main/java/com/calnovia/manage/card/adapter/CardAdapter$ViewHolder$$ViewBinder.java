/*
 * Finds the tv_name, radioButton and delete_card views in a CardAdapter row. It casts each to its
 * field type and stores them in the holder's tvName, radioButton and delete fields.
 * findRequiredView fails if the row layout lacks any of these ids. unbind sets all three fields
 * back to null.
 */
package com.calnovia.manage.card.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class CardAdapter$ViewHolder$$ViewBinder<T extends CardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");

        view = finder.findRequiredView(source, R.id.radioButton, "field 'radioButton'");
        target.radioButton = finder.castView(view, R.id.radioButton, "field 'radioButton'");

        view = finder.findRequiredView(source, R.id.delete_card, "field 'delete'");
        target.delete = finder.castView(view, R.id.delete_card, "field 'delete'");
    }

    @Override
    public void unbind(T target) {

        target.tvName = null;
        target.radioButton = null;
        target.delete = null;
    }

}
