/*
 * Looks up each view of a warning-list row by its resource id and stores it in the matching holder
 * field, then clears those fields on unbind. Each lookup goes through findRequiredView, so a
 * layout missing any of these ids fails during bind, and the message names the field. castView
 * then casts the found view to the field's declared widget type. The field names and ids here must
 * stay in step with the @Bind annotations on IDNFWarnWhiteAdapter.IDNFWarnHolder.
 */
package com.calnovia.manage.housewarning.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class IDNFWarnWhiteAdapter$IDNFWarnHolder$$ViewBinder<T extends IDNFWarnWhiteAdapter.IDNFWarnHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Called from ButterKnife.bind in the holder's constructor, with the inflated row view as
     * source.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Assignment order does not matter, since each field is looked up on its own; a wrong
        // widget type in the layout fails in castView.
        target.layoutContent = finder.<LinearLayout>castView((View) finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'"), R.id.layout_content, "field 'layoutContent'");
        target.cbHwMsg = finder.<CheckBox>castView((View) finder.findRequiredView(source, R.id.cb_hw_msg, "field 'cbHwMsg'"), R.id.cb_hw_msg, "field 'cbHwMsg'");
        target.ivHwMsgType = finder.<ImageView>castView((View) finder.findRequiredView(source, R.id.iv_hw_msg_type, "field 'ivHwMsgType'"), R.id.iv_hw_msg_type, "field 'ivHwMsgType'");
        target.tvHwHouseName = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_hw_house_name, "field 'tvHwHouseName'"), R.id.tv_hw_house_name, "field 'tvHwHouseName'");
        target.lay_cf_time = finder.<RelativeLayout>castView((View) finder.findRequiredView(source, R.id.lay_cf_time, "field 'lay_cf_time'"), R.id.lay_cf_time, "field 'lay_cf_time'");
        target.tv_cf_time = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_cf_time, "field 'tv_cf_time'"), R.id.tv_cf_time, "field 'tv_cf_time'");
        target.tv_handler_type_name = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_handler_type_name, "field 'tv_handler_type_name'"), R.id.tv_handler_type_name, "field 'tv_handler_type_name'");
        target.tvTime = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.tvAddToWhitelist = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_add_to_whitelist, "field 'tvAddToWhitelist'"), R.id.tv_add_to_whitelist, "field 'tvAddToWhitelist'");
        target.tv_confirm = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm'"), R.id.tv_confirm, "field 'tv_confirm'");
        target.tvReset = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset'"), R.id.tv_reset, "field 'tvReset'");
        target.tvDelete = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'"), R.id.tv_delete, "field 'tvDelete'");
    }

    /**
     * Sets each bound reference back to null, so the holder stops pointing at the row's views once
     * it is unbound.
     */
    @Override
    public void unbind(T target) {
        target.layoutContent = null;
        target.cbHwMsg = null;
        target.ivHwMsgType = null;
        target.tvHwHouseName = null;
        target.lay_cf_time = null;
        target.tv_cf_time = null;
        target.tv_handler_type_name = null;
        target.tvTime = null;
        target.tvAddToWhitelist = null;
        target.tv_confirm = null;
        target.tvReset = null;
        target.tvDelete = null;
    }
}
