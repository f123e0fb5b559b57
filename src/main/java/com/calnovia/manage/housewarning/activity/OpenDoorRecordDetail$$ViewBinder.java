/*
 * Wires the views of an OpenDoorRecordDetail screen to its fields and releases them again. For
 * each of twenty fields, bind looks up a view by resource id inside source and casts it to the
 * field's declared type, and unbind sets those same twenty fields back to null. A field listed in
 * one method must also be listed in the other, or a view reference will outlive unbinding or never
 * be filled.
 */
package com.calnovia.manage.housewarning.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

/**
 * Found by ButterKnife at run time for the matching activity, so the class name and the ViewBinder
 * signature must stay exactly as they are for ButterKnife.bind to find it.
 */
public class OpenDoorRecordDetail$$ViewBinder<T extends OpenDoorRecordDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required: findRequiredView fails with a message carrying the quoted field
    // description when the id is absent from the inflated layout, so a removed view surfaces at
    // bind time rather than as a later null.
    View view;
    view = finder.findRequiredView(source, R.id.tv_village_name, "field 'tvVillageName'");
    target.tvVillageName = finder.castView(view, R.id.tv_village_name, "field 'tvVillageName'");
    view = finder.findRequiredView(source, R.id.tv_door_name, "field 'tvDoorName'");
    target.tvDoorName = finder.castView(view, R.id.tv_door_name, "field 'tvDoorName'");
    view = finder.findRequiredView(source, R.id.tv_open_type, "field 'tvOpenType'");
    target.tvOpenType = finder.castView(view, R.id.tv_open_type, "field 'tvOpenType'");
    view = finder.findRequiredView(source, R.id.tv_open_status, "field 'tvOpenStatus'");
    target.tvOpenStatus = finder.castView(view, R.id.tv_open_status, "field 'tvOpenStatus'");
    view = finder.findRequiredView(source, R.id.tv_open_time, "field 'tvOpenTime'");
    target.tvOpenTime = finder.castView(view, R.id.tv_open_time, "field 'tvOpenTime'");
    view = finder.findRequiredView(source, R.id.tv_pic_title, "field 'tvPicTitle'");
    target.tvPicTitle = finder.castView(view, R.id.tv_pic_title, "field 'tvPicTitle'");
    view = finder.findRequiredView(source, R.id.tv_pic_num, "field 'tvPicNum'");
    target.tvPicNum = finder.castView(view, R.id.tv_pic_num, "field 'tvPicNum'");
    view = finder.findRequiredView(source, R.id.layout_open_img, "field 'layoutOpenImg'");
    target.layoutOpenImg = finder.castView(view, R.id.layout_open_img, "field 'layoutOpenImg'");
    view = finder.findRequiredView(source, R.id.tv_face_title, "field 'tvFaceTitle'");
    target.tvFaceTitle = finder.castView(view, R.id.tv_face_title, "field 'tvFaceTitle'");
    view = finder.findRequiredView(source, R.id.tv_face_num, "field 'tvFaceNum'");
    target.tvFaceNum = finder.castView(view, R.id.tv_face_num, "field 'tvFaceNum'");
    view = finder.findRequiredView(source, R.id.layout_face_img, "field 'layoutFaceImg'");
    target.layoutFaceImg = finder.castView(view, R.id.layout_face_img, "field 'layoutFaceImg'");
    view = finder.findRequiredView(source, R.id.tv_video_title, "field 'tvVideoTitle'");
    target.tvVideoTitle = finder.castView(view, R.id.tv_video_title, "field 'tvVideoTitle'");
    view = finder.findRequiredView(source, R.id.tv_video_num, "field 'tvVideoNum'");
    target.tvVideoNum = finder.castView(view, R.id.tv_video_num, "field 'tvVideoNum'");
    view = finder.findRequiredView(source, R.id.layout_video_img, "field 'layoutVideoImg'");
    target.layoutVideoImg = finder.castView(view, R.id.layout_video_img, "field 'layoutVideoImg'");
    view = finder.findRequiredView(source, R.id.tv_loading_video, "field 'tvLoadingVideo'");
    target.tvLoadingVideo = finder.castView(view, R.id.tv_loading_video, "field 'tvLoadingVideo'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.tv_house_name, "field 'tvHouseName'");
    target.tvHouseName = finder.castView(view, R.id.tv_house_name, "field 'tvHouseName'");
    view = finder.findRequiredView(source, R.id.tv_card_id, "field 'tvCardId'");
    target.tvCardId = finder.castView(view, R.id.tv_card_id, "field 'tvCardId'");
    view = finder.findRequiredView(source, R.id.layout_card_id, "field 'layoutCardId'");
    target.layoutCardId = finder.castView(view, R.id.layout_card_id, "field 'layoutCardId'");
  }

  /**
   * Clears every reference set in bind so the activity no longer holds onto its views once
   * ButterKnife.unbind runs; a field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.tvVillageName = null;
    target.tvDoorName = null;
    target.tvOpenType = null;
    target.tvOpenStatus = null;
    target.tvOpenTime = null;
    target.tvPicTitle = null;
    target.tvPicNum = null;
    target.layoutOpenImg = null;
    target.tvFaceTitle = null;
    target.tvFaceNum = null;
    target.layoutFaceImg = null;
    target.tvVideoTitle = null;
    target.tvVideoNum = null;
    target.layoutVideoImg = null;
    target.tvLoadingVideo = null;
    target.tvName = null;
    target.tvContact = null;
    target.tvHouseName = null;
    target.tvCardId = null;
    target.layoutCardId = null;
  }
}
