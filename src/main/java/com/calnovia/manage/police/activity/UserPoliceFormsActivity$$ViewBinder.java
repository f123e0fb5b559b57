/*
 * Stores the views of UserPoliceFormsActivity's layout in its fields and routes their clicks, and
 * ButterKnife.bind(this) in the activity's onCreate runs it. bind looks up each id in source,
 * casts the view to the field's type and assigns it to target. Three views also forward clicks to
 * target.onClick. unbind later clears the stored fields.
 */
package com.calnovia.manage.police.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovia.manage._comm.view.MyRecycleView;
import com.nnccom.manage.R;

public class UserPoliceFormsActivity$$ViewBinder<T extends UserPoliceFormsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView reports the quoted text when the id is absent from the layout, so a
        // renamed id fails at bind time instead of leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.layout_pie_chart, "field 'layoutPieChart'");
        target.layoutPieChart = (RelativeLayout) finder.castView(view, R.id.layout_pie_chart, "field 'layoutPieChart'");
        view = (View) finder.findRequiredView(source, R.id.tv_a_num, "field 'tvANum'");
        target.tvANum = (TextView) finder.castView(view, R.id.tv_a_num, "field 'tvANum'");
        view = (View) finder.findRequiredView(source, R.id.tv_b_num, "field 'tvBNum'");
        target.tvBNum = (TextView) finder.castView(view, R.id.tv_b_num, "field 'tvBNum'");
        // tv_all_num is both kept in a field and made clickable, so its description names the
        // field and the method together.
        view = (View) finder.findRequiredView(source, R.id.tv_all_num, "field 'tvAllNum' and method 'onClick'");
        target.tvAllNum = (TextView) finder.castView(view, R.id.tv_all_num, "field 'tvAllNum'");
        // The debouncing base class that ButterKnife supplies drops rapid repeat clicks before
        // doClick forwards to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_a_active, "field 'tvAActive'");
        target.tvAActive = (TextView) finder.castView(view, R.id.tv_a_active, "field 'tvAActive'");
        view = (View) finder.findRequiredView(source, R.id.tv_b_active, "field 'tvBActive'");
        target.tvBActive = (TextView) finder.castView(view, R.id.tv_b_active, "field 'tvBActive'");
        view = (View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
        target.recycleView = (MyRecycleView) finder.castView(view, R.id.recycleView, "field 'recycleView'");
        view = (View) finder.findRequiredView(source, R.id.tv_count_warn, "field 'tvCountWarn'");
        target.tvCountWarn = (TextView) finder.castView(view, R.id.tv_count_warn, "field 'tvCountWarn'");
        // layout_a_num and layout_b_num have no field and are looked up only to attach the click
        // handler, and onClick tells the three apart by view id.
        view = (View) finder.findRequiredView(source, R.id.layout_a_num, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_b_num, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here, and the click listeners stay on the views.
        target.layoutPieChart = null;
        target.tvANum = null;
        target.tvBNum = null;
        target.tvAllNum = null;
        target.tvAActive = null;
        target.tvBActive = null;
        target.recycleView = null;
        target.tvCountWarn = null;
    }
}
