/*
 * Binds a MultiViewHolder to its row layout. It looks up the required checkbox, info text and
 * content layout by id, casts each view and stores it in the matching field. unbind sets all three
 * fields to null.
 */
package com.calnovia.manage.construct.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class MultiAdapter$MultiViewHolder$$ViewBinder<T extends MultiAdapter.MultiViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
        target.checkBox = (CheckBox) finder.castView(view, R.id.checkBox, "field 'checkBox'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_info, "field 'tvItemInfo'");
        target.tvItemInfo = (TextView) finder.castView(view, R.id.tv_item_info, "field 'tvItemInfo'");
        view = (View) finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.layoutContent = (LinearLayout) finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    }

    @Override
    public void unbind(T target) {
        target.checkBox = null;
        target.tvItemInfo = null;
        target.layoutContent = null;
    }
}
