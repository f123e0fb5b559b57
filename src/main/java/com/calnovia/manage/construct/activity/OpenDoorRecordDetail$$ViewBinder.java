/*
 * Connects the detail screen's annotated view fields to views in a layout, and detaches them
 * again. bind looks up each view by resource id, casts it to the field's declared type and stores
 * it on the target. It also wires the name and contact views to the target's click handler. unbind
 * clears every field that bind set. bind has to run after the layout is in place and before any
 * code reads the fields.
 */
package com.calnovia.manage.construct.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovia.manage._comm.widget.MyTextView;
import com.nnccom.manage.R;

/**
 * T is the detail activity or a subclass, so every field written here must exist on it with a
 * matching view type.
 */
public class OpenDoorRecordDetail$$ViewBinder<T extends OpenDoorRecordDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. A missing id makes findRequiredView throw, and the quoted
   * description names the field in the message. A layout lacking any of these ids therefore fails
   * at bind time instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The name view is both a field and a click target, so it is looked up once and the same View
    // is used for the cast and for the listener.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // The debouncing listener drops a click that comes right after another, so a rapid double tap
    // reaches onViewClicked once. The handler tells name from contact by view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onViewClicked'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views only fill fields and get no listeners. castView converts each one to the
    // field's type, TextView or LinearLayout, and fails if the layout holds a view of another
    // type.
    target.tvStatus = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
    target.tvTimeOpen = finder.castView(finder.findRequiredView(source, R.id.tv_time_open, "field 'tvTimeOpen'"), R.id.tv_time_open, "field 'tvTimeOpen'");
    target.tvCardId = finder.castView(finder.findRequiredView(source, R.id.tv_card_id, "field 'tvCardId'"), R.id.tv_card_id, "field 'tvCardId'");
    target.layoutCardId = finder.castView(finder.findRequiredView(source, R.id.layout_card_id, "field 'layoutCardId'"), R.id.layout_card_id, "field 'layoutCardId'");
    target.tvId = finder.castView(finder.findRequiredView(source, R.id.tv_id, "field 'tvId'"), R.id.tv_id, "field 'tvId'");
    target.layoutIdImg = finder.castView(finder.findRequiredView(source, R.id.layout_id_img, "field 'layoutIdImg'"), R.id.layout_id_img, "field 'layoutIdImg'");
    target.layoutFaceLayout = finder.castView(finder.findRequiredView(source, R.id.layout_face_layout, "field 'layoutFaceLayout'"), R.id.layout_face_layout, "field 'layoutFaceLayout'");
    target.layoutFaceImg = finder.castView(finder.findRequiredView(source, R.id.layout_face_img, "field 'layoutFaceImg'"), R.id.layout_face_img, "field 'layoutFaceImg'");
    target.tvFaceCount = finder.castView(finder.findRequiredView(source, R.id.tv_face_count, "field 'tvFaceCount'"), R.id.tv_face_count, "field 'tvFaceCount'");
    target.tvImgCount = finder.castView(finder.findRequiredView(source, R.id.tv_img_count, "field 'tvImgCount'"), R.id.tv_img_count, "field 'tvImgCount'");
    target.tvVideoCount = finder.castView(finder.findRequiredView(source, R.id.tv_video_count, "field 'tvVideoCount'"), R.id.tv_video_count, "field 'tvVideoCount'");
    target.tvOpenType = finder.castView(finder.findRequiredView(source, R.id.tv_open_type, "field 'tvOpenType'"), R.id.tv_open_type, "field 'tvOpenType'");
    target.layoutDoorName = finder.castView(finder.findRequiredView(source, R.id.layout_door_name, "field 'layoutDoorName'"), R.id.layout_door_name, "field 'layoutDoorName'");
    target.tvVillageName = finder.castView(finder.findRequiredView(source, R.id.tv_village_name, "field 'tvVillageName'"), R.id.tv_village_name, "field 'tvVillageName'");
    target.tvDoorName = finder.castView(finder.findRequiredView(source, R.id.tv_door_name, "field 'tvDoorName'"), R.id.tv_door_name, "field 'tvDoorName'");
    target.tvLoadingVideo = finder.castView(finder.findRequiredView(source, R.id.tv_loading_video, "field 'tvLoadingVideo'"), R.id.tv_loading_video, "field 'tvLoadingVideo'");
    target.layoutVideosPreview = finder.castView(finder.findRequiredView(source, R.id.layout_videos_preview, "field 'layoutVideosPreview'"), R.id.layout_videos_preview, "field 'layoutVideosPreview'");
    target.layoutFollowType = finder.castView(finder.findRequiredView(source, R.id.layout_follow_type, "field 'layoutFollowType'"), R.id.layout_follow_type, "field 'layoutFollowType'");
    target.tvFollowType = finder.castView(finder.findRequiredView(source, R.id.tv_follow_type, "field 'tvFollowType'"), R.id.tv_follow_type, "field 'tvFollowType'");
    target.layoutHouseName = finder.castView(finder.findRequiredView(source, R.id.layout_house_name, "field 'layoutHouseName'"), R.id.layout_house_name, "field 'layoutHouseName'");
    target.tvHouseName = finder.castView(finder.findRequiredView(source, R.id.tv_house_name, "field 'tvHouseName'"), R.id.tv_house_name, "field 'tvHouseName'");
  }

  /**
   * Nulls each of the 23 fields that bind set, including the two click targets. The listeners set
   * in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvContact = null;
    target.tvStatus = null;
    target.tvTimeOpen = null;
    target.tvCardId = null;
    target.layoutCardId = null;
    target.tvId = null;
    target.layoutIdImg = null;
    target.layoutFaceLayout = null;
    target.layoutFaceImg = null;
    target.tvFaceCount = null;
    target.tvImgCount = null;
    target.tvVideoCount = null;
    target.tvOpenType = null;
    target.layoutDoorName = null;
    target.tvVillageName = null;
    target.tvDoorName = null;
    target.tvLoadingVideo = null;
    target.layoutVideosPreview = null;
    target.layoutFollowType = null;
    target.tvFollowType = null;
    target.layoutHouseName = null;
    target.tvHouseName = null;
  }
}
