/*
 * Connects an OpenDoorRecordActivity's views to its fields and click handling. bind looks up three
 * required views by id and assigns them to the target. It then routes clicks on three more views
 * to target.onClick, and unbind clears the fields again.
 */
package com.calnovia.manage.device.activity;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovia.manage._comm.view.MyRecycleView;
import com.nnccom.manage.R;

/**
 * ButterKnife 注解处理器自动生成
 */
public class OpenDoorRecordActivity$$ViewBinder<T extends OpenDoorRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given label in its message if the layout lacks this id,
        // and castView reports a view of the wrong type the same way.
        target.swipeRefreshLayout =    (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout,"field 'swipeRefreshLayout'");

        
        target.recycleView =    (MyRecycleView) finder.castView((View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView,"field 'recycleView'");

        
        target.tvTime =    (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time,"field 'tvTime'");

        
        
        View view;
        
        view = (View) finder.findRequiredView(source, R.id.view_left,"method 'onClick'");
        // DebouncingOnClickListener drops a click that follows right after another, so a quick
        // double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_right,"method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // All three clickable views share one onClick, which tells them apart by view id.
        view = (View) finder.findRequiredView(source, R.id.tv_choose_time,"method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }
    @Override
    public void unbind(T target) {
        // Only the bound fields are cleared; the click listeners stay attached to their views.
        target.swipeRefreshLayout = null;
        
        target.recycleView = null;
        
        target.tvTime = null;
        
    }
}
