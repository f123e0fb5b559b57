/*
 * Generated ButterKnife binder for CardUserChooseMultiHolder, run by ButterKnife.bind in its
 * constructor: it looks up the refresh container and list view by id and assigns them to the
 * holder, and unbind clears both fields.
 */
package com.calnovia.manage.card.viewholder;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.calnovia.manage._comm.view.MyRecycleView;
import com.nnccom.manage.R;

public class CardUserChooseMultiHolder$$ViewBinder<T extends CardUserChooseMultiHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.recycleView = (MyRecycleView) finder.castView((View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the holder's view fields are null, so its loading and refresh code must not
        // run.
        target.swipeRefreshLayout = null;
        target.recycleView = null;
    }
}
