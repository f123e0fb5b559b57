/*
 * Finds the swipe-refresh container and the recycler view in the source view tree, casts them and
 * stores them in the holder's fields, and clears both fields again on unbind.
 */
package com.calnovia.manage.police.viewholder;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.calnovia.manage._comm.view.MyRecycleView;
import com.nnccom.manage.R;

public class FollowUserHolder$$ViewBinder<T extends FollowUserHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent, so the
        // layout must contain both ids; castView then narrows the found View to the field's type.
        view = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout,
                "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder
                .castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
        target.recycleView = (MyRecycleView) finder.castView(view, R.id.recycleView, "field 'recycleView'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the holder must not use these views, since both fields are null.
        target.swipeRefreshLayout = null;
        target.recycleView = null;
    }
}
