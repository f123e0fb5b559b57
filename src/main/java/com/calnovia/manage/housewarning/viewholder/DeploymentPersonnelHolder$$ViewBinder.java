/*
 * Binds the holder's list and refresh-layout fields to views found by id in the given source, and
 * clears both fields on unbind. Each lookup uses findRequiredView, so a layout without either id
 * fails at bind time instead of leaving a null field.
 */
package com.calnovia.manage.housewarning.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.nnccom.manage.R;

public class DeploymentPersonnelHolder$$ViewBinder<T extends DeploymentPersonnelHolder>  implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.recycleView = (MyRecycleView) finder.castView((View)finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
        target.swipeRefreshLayout = (MySwipeRefreshLayout) finder.castView((View)finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    }

    /**
     * Nulling both fields releases the view references, so the holder must not use them after
     * unbinding.
     */
    @Override public void unbind(T target) {
        target.recycleView = null;
        target.swipeRefreshLayout = null;
    }
}
