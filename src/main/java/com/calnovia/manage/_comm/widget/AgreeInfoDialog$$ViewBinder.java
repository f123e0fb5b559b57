package com.calnovia.manage._comm.widget;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

/**
 * Binds the six views by id; each is required, so a missing id fails at bind. Fields must stay
 * package-private for these assignments.
 */
public class AgreeInfoDialog$$ViewBinder<T extends AgreeInfoDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.commonTitle = finder.castView(finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'"), R.id.common_title, "field 'commonTitle'");
        target.leftBtn = finder.castView(finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn'"), R.id.left_btn, "field 'leftBtn'");
        target.rightBtn = finder.castView(finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'"), R.id.right_btn, "field 'rightBtn'");
        target.commonContent = finder.castView(finder.findRequiredView(source, R.id.common_content, "field 'commonContent'"), R.id.common_content, "field 'commonContent'");
        target.commonContent1 = finder.castView(finder.findRequiredView(source, R.id.common_content1, "field 'commonContent1'"), R.id.common_content1, "field 'commonContent1'");
        target.commonContent2 = finder.castView(finder.findRequiredView(source, R.id.common_content2, "field 'commonContent2'"), R.id.common_content2, "field 'commonContent2'");
    }

    /**
     * Clears every bound view reference on unbind.
     */
    @Override public void unbind(T target) {
        target.commonTitle = null;
        target.leftBtn = null;
        target.rightBtn = null;
        target.commonContent = null;
        target.commonContent1 = null;
        target.commonContent2 = null;
    }
}
