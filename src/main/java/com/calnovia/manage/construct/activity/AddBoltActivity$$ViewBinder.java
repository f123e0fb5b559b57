/*
 * Wires the add-bolt screen's views to the AddBoltActivity instance passed in as the target. bind
 * looks up each view by id in the source, stores the views the activity keeps as fields, and
 * attaches listeners that forward clicks and radio changes to the activity's onViewClicked and
 * onRadioCheck. unbind clears those same ten fields. bind must run after the layout is set,
 * because every lookup requires the view to exist.
 */
package com.calnovia.manage.construct.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class AddBoltActivity$$ViewBinder<T extends AddBoltActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Handles every id in one pass, reusing the local view for each lookup. A view the activity
     * also keeps gets its field stored before its listener is set.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error when the id is absent from the source. The quoted
        // description is used only to name the field or method in that error.
        view = finder.findRequiredView(source, R.id.tv_village, "field 'tvVillage'");
        // castView returns the view as the target field's declared type, here a TextView.
        target.tvVillage = finder.castView(view, R.id.tv_village, "field 'tvVillage'");
        view = finder.findRequiredView(source, R.id.et_bolt_name, "field 'etBoltName'");
        target.etBoltName = finder.castView(view, R.id.et_bolt_name, "field 'etBoltName'");
        view = finder.findRequiredView(source, R.id.et_bolt_code, "field 'etBoltCode'");
        target.etBoltCode = finder.castView(view, R.id.et_bolt_code, "field 'etBoltCode'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.tv_manufacture, "field 'tvManufacture'");
        target.tvManufacture = finder.castView(view, R.id.tv_manufacture, "field 'tvManufacture'");
        // This id serves both as a field and as a click source, so the description names both for
        // the error text.
        view = finder.findRequiredView(source, R.id.iv_bolt_panorama, "field 'ivBoltPanorama' and method 'onViewClicked'");
        target.ivBoltPanorama = finder.castView(view, R.id.iv_bolt_panorama, "field 'ivBoltPanorama'");
        // The debouncing click listener drops repeated clicks that arrive before the first one has
        // been handled. It then forwards the clicked view to onViewClicked, which branches on the
        // view's id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_bolt_detail, "field 'ivBoltDetail' and method 'onViewClicked'");
        target.ivBoltDetail = finder.castView(view, R.id.iv_bolt_detail, "field 'ivBoltDetail'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_bolt_title, "field 'tvBoltTitle'");
        target.tvBoltTitle = finder.castView(view, R.id.tv_bolt_title, "field 'tvBoltTitle'");
        // Both radio ids share onRadioCheck, which receives the button and its new checked state.
        // That is why one checked change fires the listener for the newly checked button and again
        // for the one that became unchecked.
        view = finder.findRequiredView(source, R.id.rb_in, "field 'rbIn' and method 'onRadioCheck'");
        target.rbIn = finder.castView(view, R.id.rb_in, "field 'rbIn'");
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean checked) {
                        target.onRadioCheck(button, checked);
                    }
                });
        view = finder.findRequiredView(source, R.id.layout_bolt_manufacture, "field 'layoutBoltManufacture' and method 'onViewClicked'");
        target.layoutBoltManufacture = finder.castView(view, R.id.layout_bolt_manufacture, "field 'layoutBoltManufacture'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // rb_out gets only a listener and no field, so the activity can read its state only
        // through onRadioCheck.
        view = finder.findRequiredView(source, R.id.rb_out, "method 'onRadioCheck'");
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean checked) {
                        target.onRadioCheck(button, checked);
                    }
                });
        // This lookup and those after it are listener-only. The activity keeps no reference to
        // these views, and clicks reach onViewClicked through the same debounced path.
        view = finder.findRequiredView(source, R.id.iv_scan_code, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_address, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_panorama_example, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_detail_example, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The commit button also goes through the debounced listener, so quick repeat taps reach
        // onViewClicked only once.
        view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Nulls exactly the ten fields set in bind. The listeners stay attached to the views and keep
     * their references to the target.
     */
    @Override
    public void unbind(T target) {
        target.tvVillage = null;
        target.etBoltName = null;
        target.etBoltCode = null;
        target.tvAddress = null;
        target.tvManufacture = null;
        target.ivBoltPanorama = null;
        target.ivBoltDetail = null;
        target.tvBoltTitle = null;
        target.rbIn = null;
        target.layoutBoltManufacture = null;
    }
}
