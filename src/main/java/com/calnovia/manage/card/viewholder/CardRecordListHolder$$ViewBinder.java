/*
 * Generated ButterKnife binder used when CardRecordListHolder calls ButterKnife.bind: it fetches
 * the swipe-refresh container and list view by id, casts them and stores them in the holder;
 * unbind nulls both.
 */
package com.calnovia.manage.card.viewholder;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.calnovia.manage._comm.view.MyRecycleView;
import com.nnccom.manage.R;

public class CardRecordListHolder$$ViewBinder<T extends CardRecordListHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        // The cast targets MyRecycleView, so the layout's recycleView element must be that type or
        // castView throws.
        target.recycleView = (MyRecycleView) finder.castView((View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
    }

    @Override
    public void unbind(T target) {
        target.swipeRefreshLayout = null;
        target.recycleView = null;
    }
}
