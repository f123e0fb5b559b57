/*
 * Connects FaceRecordDetailActivity's view fields to its inflated layout using ButterKnife. bind
 * looks up each id in source, casts the view to the field's declared type and stores it on target.
 * It also attaches debounced click listeners to the name and contact views, which forward to the
 * activity's onViewClicked. unbind sets the same fields back to null, so bind must run after the
 * content view exists and unbind undoes it.
 */
package com.calnovia.manage.exception.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovia.manage._comm.widget.MyTextView;
import com.nnccom.manage.R;

public class FaceRecordDetailActivity$$ViewBinder<T extends FaceRecordDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids fails here during
   * binding instead of leaving a null field for later code to trip over; the description string
   * names the field and method in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup because each view is only needed until it is cast and,
    // for the two clickable ones, given a listener.
    View view;
    // The view for tv_name is both stored as a field and made clickable, which is why its
    // description names the field and the method.
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    // castView checks the found view against MyTextView, the type the activity needs for
    // showMaskedText, and fails with the field name if the layout uses a different widget.
    target.tvName = (MyTextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap triggers the
    // masked-text request once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        // Passing the clicked view lets the activity's single handler tell name and contact apart
        // by id.
        target.onViewClicked(clicked);
      }
    });
    // The contact view gets the same treatment as the name view and shares the same handler, which
    // switches on R.id.tv_contact.
    view = (View) finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onViewClicked'");
    target.tvContact = (MyTextView) finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    // From here on the views are only bound as fields, with no listeners; the description strings
    // therefore mention only the field.
    view = (View) finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = (TextView) finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = (View) finder.findRequiredView(source, R.id.tv_time_open, "field 'tvTimeOpen'");
    target.tvTimeOpen = (TextView) finder.castView(view, R.id.tv_time_open, "field 'tvTimeOpen'");
    view = (View) finder.findRequiredView(source, R.id.tv_card_id, "field 'tvCardId'");
    target.tvCardId = (TextView) finder.castView(view, R.id.tv_card_id, "field 'tvCardId'");
    // Container layouts are cast to LinearLayout, so changing their root type in the XML requires
    // changing the field type in the activity as well.
    view = (View) finder.findRequiredView(source, R.id.layout_card_id, "field 'layoutCardId'");
    target.layoutCardId = (LinearLayout) finder.castView(view, R.id.layout_card_id, "field 'layoutCardId'");
    view = (View) finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = (TextView) finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = (View) finder.findRequiredView(source, R.id.layout_id_img, "field 'layoutIdImg'");
    target.layoutIdImg = (LinearLayout) finder.castView(view, R.id.layout_id_img, "field 'layoutIdImg'");
    view = (View) finder.findRequiredView(source, R.id.layout_face_layout, "field 'layoutFaceLayout'");
    target.layoutFaceLayout = (LinearLayout) finder.castView(view, R.id.layout_face_layout, "field 'layoutFaceLayout'");
    view = (View) finder.findRequiredView(source, R.id.layout_face_img, "field 'layoutFaceImg'");
    target.layoutFaceImg = (LinearLayout) finder.castView(view, R.id.layout_face_img, "field 'layoutFaceImg'");
    view = (View) finder.findRequiredView(source, R.id.tv_face_count, "field 'tvFaceCount'");
    target.tvFaceCount = (TextView) finder.castView(view, R.id.tv_face_count, "field 'tvFaceCount'");
    view = (View) finder.findRequiredView(source, R.id.tv_img_count, "field 'tvImgCount'");
    target.tvImgCount = (TextView) finder.castView(view, R.id.tv_img_count, "field 'tvImgCount'");
    view = (View) finder.findRequiredView(source, R.id.tv_video_count, "field 'tvVideoCount'");
    target.tvVideoCount = (TextView) finder.castView(view, R.id.tv_video_count, "field 'tvVideoCount'");
    view = (View) finder.findRequiredView(source, R.id.tv_open_type, "field 'tvOpenType'");
    target.tvOpenType = (TextView) finder.castView(view, R.id.tv_open_type, "field 'tvOpenType'");
    view = (View) finder.findRequiredView(source, R.id.layout_door_name, "field 'layoutDoorName'");
    target.layoutDoorName = (LinearLayout) finder.castView(view, R.id.layout_door_name, "field 'layoutDoorName'");
    view = (View) finder.findRequiredView(source, R.id.tv_village_name, "field 'tvVillageName'");
    target.tvVillageName = (TextView) finder.castView(view, R.id.tv_village_name, "field 'tvVillageName'");
    view = (View) finder.findRequiredView(source, R.id.tv_door_name, "field 'tvDoorName'");
    target.tvDoorName = (TextView) finder.castView(view, R.id.tv_door_name, "field 'tvDoorName'");
    view = (View) finder.findRequiredView(source, R.id.tv_loading_video, "field 'tvLoadingVideo'");
    target.tvLoadingVideo = (TextView) finder.castView(view, R.id.tv_loading_video, "field 'tvLoadingVideo'");
    view = (View) finder.findRequiredView(source, R.id.layout_videos_preview, "field 'layoutVideosPreview'");
    target.layoutVideosPreview = (LinearLayout) finder.castView(view, R.id.layout_videos_preview, "field 'layoutVideosPreview'");
    view = (View) finder.findRequiredView(source, R.id.layout_follow_type, "field 'layoutFollowType'");
    target.layoutFollowType = (LinearLayout) finder.castView(view, R.id.layout_follow_type, "field 'layoutFollowType'");
    view = (View) finder.findRequiredView(source, R.id.tv_follow_type, "field 'tvFollowType'");
    target.tvFollowType = (TextView) finder.castView(view, R.id.tv_follow_type, "field 'tvFollowType'");
  }

  /**
   * Nulls exactly the fields assigned in bind, in the same order, so the target stops referencing
   * the view hierarchy; any new binding added above needs a matching line here.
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
  }
}
