/*
 * Connects the open-door record detail screen to its layout for ButterKnife. bind looks up each
 * required view by resource id, casts it to the field's declared type and stores it on the
 * activity. It also wires the name and contact views to the activity's shared click handler.
 * unbind clears the same 23 view fields, so the activity's view fields are null before bind runs
 * and again after unbind.
 */
package com.calnovia.manage.device.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovia.manage._comm.widget.MyTextView;
import com.nnccom.manage.R;

public class OpenDoorRecordDetailActivity$$ViewBinder<T extends OpenDoorRecordDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Finder decides where views are searched for, inside source. Every lookup here is required,
     * so a missing id stops binding with an exception whose message names the field. castView
     * reports the same field name when the found view is not of the expected class.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The description names both the field and the click method because this one view serves
        // both; the lookup runs once and its result feeds both the cast and the listener.
        View nameView = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
        target.tvName = (MyTextView) finder.castView(nameView, R.id.tv_name, "field 'tvName'");
        // DebouncingOnClickListener filters out repeated clicks that come in a quick burst, so a
        // double tap reaches onViewClicked once. The clicked view is passed through so the handler
        // can switch on its id.
        nameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Same pattern as the name view: one lookup feeds both the field and a listener that
        // forwards to the same onViewClicked, which tells the two views apart by id.
        View contactView = (View) finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onViewClicked'");
        target.tvContact = (MyTextView) finder.castView(contactView, R.id.tv_contact, "field 'tvContact'");
        contactView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // From here on each view is bound as a field only, with no listener; the nested calls do
        // the same required lookup and checked cast in one expression.
        target.tvStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"),
                R.id.tv_status, "field 'tvStatus'");
        target.tvTimeOpen = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time_open,
                "field 'tvTimeOpen'"), R.id.tv_time_open, "field 'tvTimeOpen'");
        target.tvCardId = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_card_id, "field 'tvCardId'"),
                R.id.tv_card_id, "field 'tvCardId'");
        // Container rows like this one are bound so the activity can hide or show a whole labelled
        // row, not just its value text.
        target.layoutCardId = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_card_id,
                "field 'layoutCardId'"), R.id.layout_card_id, "field 'layoutCardId'");
        target.tvId = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_id, "field 'tvId'"), R.id.tv_id,
                "field 'tvId'");
        target.layoutIdImg = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_id_img,
                "field 'layoutIdImg'"), R.id.layout_id_img, "field 'layoutIdImg'");
        target.layoutFaceLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_face_layout,
                "field 'layoutFaceLayout'"), R.id.layout_face_layout, "field 'layoutFaceLayout'");
        target.layoutFaceImg = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_face_img,
                "field 'layoutFaceImg'"), R.id.layout_face_img, "field 'layoutFaceImg'");
        target.tvFaceCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_face_count,
                "field 'tvFaceCount'"), R.id.tv_face_count, "field 'tvFaceCount'");
        target.tvImgCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_img_count,
                "field 'tvImgCount'"), R.id.tv_img_count, "field 'tvImgCount'");
        target.tvVideoCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_video_count,
                "field 'tvVideoCount'"), R.id.tv_video_count, "field 'tvVideoCount'");
        target.tvOpenType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_open_type,
                "field 'tvOpenType'"), R.id.tv_open_type, "field 'tvOpenType'");
        target.layoutDoorName = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_door_name,
                "field 'layoutDoorName'"), R.id.layout_door_name, "field 'layoutDoorName'");
        target.tvVillageName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_village_name,
                "field 'tvVillageName'"), R.id.tv_village_name, "field 'tvVillageName'");
        target.tvDoorName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_door_name,
                "field 'tvDoorName'"), R.id.tv_door_name, "field 'tvDoorName'");
        // The activity also uses this label as the host for delayed video-retry posts, so it must
        // be bound before any video request starts.
        target.tvLoadingVideo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_loading_video,
                "field 'tvLoadingVideo'"), R.id.tv_loading_video, "field 'tvLoadingVideo'");
        target.layoutVideosPreview = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.layout_videos_preview, "field 'layoutVideosPreview'"), R.id.layout_videos_preview,
                "field 'layoutVideosPreview'");
        target.layoutFollowType = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_follow_type,
                "field 'layoutFollowType'"), R.id.layout_follow_type, "field 'layoutFollowType'");
        target.tvFollowType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_follow_type,
                "field 'tvFollowType'"), R.id.tv_follow_type, "field 'tvFollowType'");
        target.layoutHouseName = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_house_name,
                "field 'layoutHouseName'"), R.id.layout_house_name, "field 'layoutHouseName'");
        target.tvHouseName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_house_name,
                "field 'tvHouseName'"), R.id.tv_house_name, "field 'tvHouseName'");
    }

    /**
     * Sets every field assigned in bind back to null so the activity drops its references to the
     * views. The click listeners on the name and contact views are not removed here, and any later
     * use of these fields sees null.
     */
    @Override
    public void unbind(T target) {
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
