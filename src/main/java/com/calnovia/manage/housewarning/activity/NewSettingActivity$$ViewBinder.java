/*
 * Wires the settings screen's layout views into the fields of a NewSettingActivity and routes
 * their clicks. bind looks up each view by resource id in the given source, casts it to the
 * field's type and stores it on the target. Six of these views also get a debouncing listener that
 * forwards to the target's onViewClicked. unbind clears every field that bind set.
 */
package com.calnovia.manage.housewarning.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovia.manage._comm.view.RoundImageView;
import com.calnovia.manage._comm.view.StatusBarView;
import com.nnccom.manage.R;

/**
 * The type bound to NewSettingActivity lets the binder write that class's package-private fields
 * directly, which is why it sits in the same package.
 */
public class NewSettingActivity$$ViewBinder<T extends NewSettingActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.view_return, "field 'viewReturn' and method 'onViewClicked'");
        target.viewReturn = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still pending, then calls doClick. Every listener here forwards to the same target
        // method, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.view_setting, "field 'viewSetting' and method 'onViewClicked'");
        target.viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.view_guide, "field 'viewGuide' and method 'onViewClicked'");
        target.viewGuide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without click handling are found and cast in one expression. castView fails with
        // the description if the found view is not of the field's type, for example if tv_name
        // were an ImageView.
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
        target.tvVillageName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_village_name, "field 'tvVillageName'"), R.id.tv_village_name, "field 'tvVillageName'");
        target.tvAddressCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address_code, "field 'tvAddressCode'"), R.id.tv_address_code, "field 'tvAddressCode'");
        target.ivHead = (RoundImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'"), R.id.iv_head, "field 'ivHead'");
        target.tvAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
        view = (View) finder.findRequiredView(source, R.id.layout_address, "field 'layoutAddress' and method 'onViewClicked'");
        // For clickable layouts the found view stays in view, so the listener goes onto the same
        // object that is stored, cast, in the field.
        target.layoutAddress = (RelativeLayout) finder.castView(view, R.id.layout_address, "field 'layoutAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_about_us, "field 'layoutAboutUs' and method 'onViewClicked'");
        target.layoutAboutUs = (RelativeLayout) finder.castView(view, R.id.layout_about_us, "field 'layoutAboutUs'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_version, "field 'layoutVersion' and method 'onViewClicked'");
        target.layoutVersion = (RelativeLayout) finder.castView(view, R.id.layout_version, "field 'layoutVersion'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tbAcceptNews = (ToggleButton) finder.castView((View) finder.findRequiredView(source, R.id.tb_accept_news, "field 'tbAcceptNews'"), R.id.tb_accept_news, "field 'tbAcceptNews'");
        target.tvVersion = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'"), R.id.tv_version, "field 'tvVersion'");
        target.statusBarView = (StatusBarView) finder.castView((View) finder.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'"), R.id.statusBarView, "field 'statusBarView'");
        target.tvVillageTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_village_title, "field 'tvVillageTitle'"), R.id.tv_village_title, "field 'tvVillageTitle'");
        target.ivChangeAddress = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_change_address, "field 'ivChangeAddress'"), R.id.iv_change_address, "field 'ivChangeAddress'");
    }

    @Override
    public void unbind(T target) {
        // Sets each field that bind assigned back to null, so the activity keeps no view
        // references after unbinding; nothing here removes the listeners attached in bind.
        target.viewReturn = null;
        target.viewSetting = null;
        target.viewGuide = null;
        target.tvName = null;
        target.tvType = null;
        target.tvVillageName = null;
        target.tvAddressCode = null;
        target.ivHead = null;
        target.tvAddress = null;
        target.layoutAddress = null;
        target.layoutAboutUs = null;
        target.layoutVersion = null;
        target.tbAcceptNews = null;
        target.tvVersion = null;
        target.statusBarView = null;
        target.tvVillageTitle = null;
        target.ivChangeAddress = null;
    }
}
