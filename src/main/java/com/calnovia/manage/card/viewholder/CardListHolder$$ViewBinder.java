/*
 * Generated ButterKnife binder for CardListHolder: bind looks up the two views by resource id in
 * the inflated layout and stores them in the holder's package-private fields, and unbind drops
 * those references.
 */
package com.calnovia.manage.card.viewholder;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.calnovia.manage._comm.view.MyRecycleView;
import com.nnccom.manage.R;

public class CardListHolder$$ViewBinder<T extends CardListHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with an exception naming the field if the layout lacks this id.
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.recycleView = (MyRecycleView) finder.castView((View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
    }

    @Override
    public void unbind(T target) {
        target.swipeRefreshLayout = null;
        target.recycleView = null;
    }
}
