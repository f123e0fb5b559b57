/*
 * Binds the holder's view fields to views found in the source by resource id, and routes clicks on
 * the select-all box and the delete text to the holder's onViewClicked. bind must run before the
 * holder touches any of these fields, because they stay null until then. findRequiredView expects
 * each id to exist in the source layout. unbind clears the same seven fields.
 */
package com.calnovia.manage.housewarning.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class CardWarnBlackWhiteHolder$$ViewBinder<T extends com.calnovia.manage.housewarning.viewholder.CardWarnBlackWhiteHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.recycleView = finder.castView((View) finder.findRequiredView(
                source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");


        target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(
                source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");


        // One local is reused for the two clickable lookups, so the same View gets both the field
        // cast and its click listener.
        View view;

        view = (View) finder.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll' and method 'onViewClicked'");

        target.ivSelectAll = (CheckBox) finder.castView(view,  R.id.iv_select_all, "field 'ivSelectAll'");

        // DebouncingOnClickListener drops a click that comes right after one it has just handled,
        // so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View clickedView
            ) {
                target.onViewClicked ( clickedView
                );
            }
        } );

        target.layoutSelect = finder.castView((View) finder.findRequiredView(
                source, R.id.layout_select, "field 'layoutSelect'"), R.id.layout_select, "field 'layoutSelect'");


        view = (View) finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");

        target.tvDelete = (TextView) finder.castView(view,  R.id.tv_delete, "field 'tvDelete'");

        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View clickedView
            ) {
                target.onViewClicked ( clickedView
                );
            }
        } );

        target.tvFreeze = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_freeze, "field 'tvFreeze'"), R.id.tv_freeze, "field 'tvFreeze'");


        target.tvAddToWhitelist = finder.castView((View) finder.findRequiredView(
                source, R.id.tv_add_to_whitelist, "field 'tvAddToWhitelist'"), R.id.tv_add_to_whitelist, "field 'tvAddToWhitelist'");


    }

    /**
     * Nulls every field set in bind, so the holder no longer references the views; the click
     * listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.recycleView = null;

        target.swipeRefreshLayout = null;

        target.ivSelectAll = null;

        target.layoutSelect = null;

        target.tvDelete = null;

        target.tvFreeze = null;

        target.tvAddToWhitelist = null;

    }
}
