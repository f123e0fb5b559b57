/*
 * Binds the views of the staff statistics screen into the activity's annotated fields and sends
 * clicks on three views to the activity's single onClick handler. bind must run after the content
 * view is set, because every lookup is required and ButterKnife throws when an id is missing; the
 * description strings name the field or method for that error. layout_a_num and layout_b_num get
 * only a listener, while tv_all_num gets both a field and a listener. unbind later clears the
 * seven view fields.
 */
package com.calnovia.manage.police.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovia.manage._comm.view.MyRecycleView;
import com.nnccom.manage.R;

public class UserAreaFormsActivity$$ViewBinder<T extends UserAreaFormsActivity> implements ButterKnife.ViewBinder<T> {
    public UserAreaFormsActivity$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.layoutPieChart = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.layout_pie_chart, "field 'layoutPieChart'"), R.id.layout_pie_chart, "field 'layoutPieChart'");
        target.tvANum = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_a_num, "field 'tvANum'"), R.id.tv_a_num, "field 'tvANum'");
        target.tvBNum = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_b_num, "field 'tvBNum'"), R.id.tv_b_num, "field 'tvBNum'");
        // One lookup serves both the field and the listener, so the description names both uses
        // for the missing-view error.
        View view = (View)finder.findRequiredView(source, R.id.tv_all_num, "field 'tvAllNum' and method 'onClick'");
        target.tvAllNum = (TextView)finder.castView(view, R.id.tv_all_num, "field 'tvAllNum'");
        // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so
        // a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvAActive = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_a_active, "field 'tvAActive'"), R.id.tv_a_active, "field 'tvAActive'");
        target.tvBActive = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_b_active, "field 'tvBActive'"), R.id.tv_b_active, "field 'tvBActive'");
        target.recycleView = (MyRecycleView)finder.castView((View)finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
        ((View)finder.findRequiredView(source, R.id.layout_a_num, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View)finder.findRequiredView(source, R.id.layout_b_num, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the fields are cleared; the click listeners set in bind stay attached to the views.
     */
    public void unbind(T target) {
        target.layoutPieChart = null;
        target.tvANum = null;
        target.tvBNum = null;
        target.tvAllNum = null;
        target.tvAActive = null;
        target.tvBActive = null;
        target.recycleView = null;
    }
}
