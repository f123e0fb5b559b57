/*
 * Connects the door-status list screen's views to its fields: bind looks up the list and the
 * refresh layout by id, casts them and stores them on the target, and sends clicks on the right
 * toolbar area to the target's onClick. unbind clears both view fields.
 */
package com.calnovia.manage.housewarning.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.nnccom.manage.R;

public class DoorWarnDoorActivity$$ViewBinder<T extends DoorWarnDoorActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception when the id is missing from the source, so the
        // layout must contain all three ids.
        view = (View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
        target.recycleView = (MyRecycleView) finder.castView(view, R.id.recycleView, "field 'recycleView'");
        view = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = (MySwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        // layout_right gets a click handler but no field, so unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.layout_right, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.recycleView = null;
        target.swipeRefreshLayout = null;
    }
}
