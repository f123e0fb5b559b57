/*
 * Stores the contentView found in the source in SetCardRecordDetailActivity's contentView field.
 * It also attaches a listener to the layout_right view that forwards clicks to the activity's
 * onClick. DebouncingOnClickListener drops clicks that follow one another too closely. unbind
 * clears only the contentView field.
 */
package com.calnovia.manage.card.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class SetCardRecordDetailActivity$$ViewBinder<T extends SetCardRecordDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.contentView, "field 'contentView'");
        target.contentView = finder.castView(view, R.id.contentView, "field 'contentView'");

        view = finder.findRequiredView(source, R.id.layout_right, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {

        target.contentView = null;
    }

}
