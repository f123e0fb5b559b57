/*
 * Copies thirteen TextView references from a layout source into the statistics holder, and clears
 * them again in unbind. bind must run before the holder's bindStatistics touches any of these
 * fields. findRequiredView throws when an id is absent, so every id listed here must exist in the
 * inflated statistics layout. unbind nulls each field, so the holder stops referring to its views
 * and must be bound again before reuse.
 */
package com.calnovia.manage._comm.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class HomeMenuAdapter$HomeDSLHolder$$ViewBinder<T extends HomeMenuAdapter.HomeDSLHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Field names do not follow their ids; for example tvAppLM is read from tv_app_open_num. The
    // quoted field name is only the label used in the error when the view is missing.
    target.tvAppLM = finder.castView((View) finder.findRequiredView(source, R.id.tv_app_open_num, "field 'tvAppLM'"), R.id.tv_app_open_num, "field 'tvAppLM'");
    target.tvAppUser = finder.castView((View) finder.findRequiredView(source, R.id.tv_app_user_num, "field 'tvAppUser'"), R.id.tv_app_user_num, "field 'tvAppUser'");
    target.tvUnAppUser = finder.castView((View) finder.findRequiredView(source, R.id.tv_unapp_open_num, "field 'tvUnAppUser'"), R.id.tv_unapp_open_num, "field 'tvUnAppUser'");
    target.tvCardLM = finder.castView((View) finder.findRequiredView(source, R.id.tv_card_open_num, "field 'tvCardLM'"), R.id.tv_card_open_num, "field 'tvCardLM'");
    target.tvXcxLM = finder.castView((View) finder.findRequiredView(source, R.id.tv_xcx_open_num, "field 'tvXcxLM'"), R.id.tv_xcx_open_num, "field 'tvXcxLM'");
    target.tvFaceLM = finder.castView((View) finder.findRequiredView(source, R.id.tv_face_open_num, "field 'tvFaceLM'"), R.id.tv_face_open_num, "field 'tvFaceLM'");
    // tvNewAppUser comes from tv_yesterday_add, not from an id matching its own name.
    target.tvNewAppUser = finder.castView((View) finder.findRequiredView(source, R.id.tv_yesterday_add, "field 'tvNewAppUser'"), R.id.tv_yesterday_add, "field 'tvNewAppUser'");
    target.tvAppYD = finder.castView((View) finder.findRequiredView(source, R.id.tv_l_app_open_num, "field 'tvAppYD'"), R.id.tv_l_app_open_num, "field 'tvAppYD'");
    target.tvCardYD = finder.castView((View) finder.findRequiredView(source, R.id.tv_l_card_open_num, "field 'tvCardYD'"), R.id.tv_l_card_open_num, "field 'tvCardYD'");
    target.tvXcxYD = finder.castView((View) finder.findRequiredView(source, R.id.tv_l_xcx_open_num, "field 'tvXcxYD'"), R.id.tv_l_xcx_open_num, "field 'tvXcxYD'");
    target.tvFaceYD = finder.castView((View) finder.findRequiredView(source, R.id.tv_l_face_open_num, "field 'tvFaceYD'"), R.id.tv_l_face_open_num, "field 'tvFaceYD'");
    target.tvDevice = finder.castView((View) finder.findRequiredView(source, R.id.tv_device_num, "field 'tvDevice'"), R.id.tv_device_num, "field 'tvDevice'");
    target.tvOffLine = finder.castView((View) finder.findRequiredView(source, R.id.tv_device_off_num, "field 'tvOffLine'"), R.id.tv_device_off_num, "field 'tvOffLine'");
  }

  @Override
  public void unbind(T target) {
    // Each field cleared here mirrors one lookup in bind; leaving one out would keep that view
    // referenced after unbind.
    target.tvAppLM = null;
    target.tvAppUser = null;
    target.tvUnAppUser = null;
    target.tvCardLM = null;
    target.tvXcxLM = null;
    target.tvFaceLM = null;
    target.tvNewAppUser = null;
    target.tvAppYD = null;
    target.tvCardYD = null;
    target.tvXcxYD = null;
    target.tvFaceYD = null;
    target.tvDevice = null;
    target.tvOffLine = null;
  }
}
