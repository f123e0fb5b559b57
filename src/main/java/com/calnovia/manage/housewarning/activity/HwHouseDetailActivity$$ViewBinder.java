/*
 * Connects the views of the house-detail screen to the fields of HwHouseDetailActivity, and later
 * clears them. ButterKnife.bind on the activity locates this binder by class name and calls bind.
 * For each field, bind finds the view by its layout id in the source, casts it to the field's
 * declared type and stores it straight into the package-private field. unbind sets the same 32
 * fields back to null in the same order, so both methods must be edited together whenever a bound
 * field is added, removed or renamed.
 */
package com.calnovia.manage.housewarning.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

/**
 * Generic over T so that subclasses of the activity can use the same binder; every assignment
 * writes fields of the activity type, which is why those fields cannot be private.
 */
public class HwHouseDetailActivity$$ViewBinder<T extends HwHouseDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; it only carries the found view from
    // findRequiredView to the castView call or assignment that follows.
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // inflated layout, so the content view must be set before binding, as onCreate does.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    // castView converts to the type inferred from the target field, here TextView; if the layout
    // element has another class, the cast fails with a message that again quotes the field
    // description.
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.house_member_recyclerView, "field 'houseMemberRecyclerView'");
    target.houseMemberRecyclerView = finder.castView(view, R.id.house_member_recyclerView, "field 'houseMemberRecyclerView'");
    view = finder.findRequiredView(source, R.id.btn_add_house_event, "field 'btnAddHouseEvent'");
    target.btnAddHouseEvent = finder.castView(view, R.id.btn_add_house_event, "field 'btnAddHouseEvent'");
    view = finder.findRequiredView(source, R.id.house_event_recyclerView, "field 'houseEventRecyclerView'");
    target.houseEventRecyclerView = finder.castView(view, R.id.house_event_recyclerView, "field 'houseEventRecyclerView'");
    view = finder.findRequiredView(source, R.id.btn_remove_from_whitelist, "field 'btnRemoveFromWhitelist'");
    target.btnRemoveFromWhitelist = finder.castView(view, R.id.btn_remove_from_whitelist, "field 'btnRemoveFromWhitelist'");
    view = finder.findRequiredView(source, R.id.btn_freeze, "field 'btnFreeze'");
    target.btnFreeze = finder.castView(view, R.id.btn_freeze, "field 'btnFreeze'");
    view = finder.findRequiredView(source, R.id.expand_house_member, "field 'expandHouseMember'");
    // expandHouseMember, expandHouseEvent and expandNormalRecord are RelativeLayout rows that the
    // activity uses as tap targets, either to toggle a list or to open the record screen.
    target.expandHouseMember = finder.castView(view, R.id.expand_house_member, "field 'expandHouseMember'");
    view = finder.findRequiredView(source, R.id.expand_house_event, "field 'expandHouseEvent'");
    target.expandHouseEvent = finder.castView(view, R.id.expand_house_event, "field 'expandHouseEvent'");
    view = finder.findRequiredView(source, R.id.expand_normal_record, "field 'expandNormalRecord'");
    target.expandNormalRecord = finder.castView(view, R.id.expand_normal_record, "field 'expandNormalRecord'");
    view = finder.findRequiredView(source, R.id.iv_expand_member, "field 'ivExpandMember'");
    target.ivExpandMember = finder.castView(view, R.id.iv_expand_member, "field 'ivExpandMember'");
    view = finder.findRequiredView(source, R.id.iv_expand_event, "field 'ivExpandEvent'");
    target.ivExpandEvent = finder.castView(view, R.id.iv_expand_event, "field 'ivExpandEvent'");
    view = finder.findRequiredView(source, R.id.iv_expand_record, "field 'ivExpandRecord'");
    target.ivExpandRecord = finder.castView(view, R.id.iv_expand_record, "field 'ivExpandRecord'");
    view = finder.findRequiredView(source, R.id.tv_member_title, "field 'tvMemberTitle'");
    target.tvMemberTitle = finder.castView(view, R.id.tv_member_title, "field 'tvMemberTitle'");
    view = finder.findRequiredView(source, R.id.tv_event_title, "field 'tvEventTitle'");
    target.tvEventTitle = finder.castView(view, R.id.tv_event_title, "field 'tvEventTitle'");
    view = finder.findRequiredView(source, R.id.tv_member_num, "field 'tvMemberNum'");
    target.tvMemberNum = finder.castView(view, R.id.tv_member_num, "field 'tvMemberNum'");
    view = finder.findRequiredView(source, R.id.tv_event_num, "field 'tvEventNum'");
    target.tvEventNum = finder.castView(view, R.id.tv_event_num, "field 'tvEventNum'");
    // The three ivTag fields are declared as TextView in the activity, so despite the prefix the
    // cast goes to TextView, and the layout elements with these ids must be text views.
    view = finder.findRequiredView(source, R.id.iv_tag_kmpf, "field 'ivTagKmpf'");
    target.ivTagKmpf = finder.castView(view, R.id.iv_tag_kmpf, "field 'ivTagKmpf'");
    view = finder.findRequiredView(source, R.id.iv_tag_ycdl, "field 'ivTagYcdl'");
    target.ivTagYcdl = finder.castView(view, R.id.iv_tag_ycdl, "field 'ivTagYcdl'");
    view = finder.findRequiredView(source, R.id.iv_tag_zfyc, "field 'ivTagZfyc'");
    target.ivTagZfyc = finder.castView(view, R.id.iv_tag_zfyc, "field 'ivTagZfyc'");
    view = finder.findRequiredView(source, R.id.view_edit_tag, "field 'viewEditTag'");
    // viewEditTag is declared as a plain View, so the found view is stored without a cast.
    target.viewEditTag = view;
    view = finder.findRequiredView(source, R.id.btn_issue_task, "field 'btnIssueTask'");
    target.btnIssueTask = finder.castView(view, R.id.btn_issue_task, "field 'btnIssueTask'");
    view = finder.findRequiredView(source, R.id.iv_edit_tag, "field 'ivEditTag'");
    target.ivEditTag = finder.castView(view, R.id.iv_edit_tag, "field 'ivEditTag'");
    view = finder.findRequiredView(source, R.id.tv_house_type, "field 'tvHouseType'");
    target.tvHouseType = finder.castView(view, R.id.tv_house_type, "field 'tvHouseType'");
    view = finder.findRequiredView(source, R.id.layout_house_tag, "field 'layoutHouseTag'");
    // The target type here is the flow-layout library's TagFlowLayout, which the activity later
    // feeds with a TagAdapter.
    target.layoutHouseTag = finder.castView(view, R.id.layout_house_tag, "field 'layoutHouseTag'");
    view = finder.findRequiredView(source, R.id.tv_follow_people, "field 'tvFollowPeople'");
    target.tvFollowPeople = finder.castView(view, R.id.tv_follow_people, "field 'tvFollowPeople'");
    view = finder.findRequiredView(source, R.id.tv_empty_nester, "field 'tvEmptyNester'");
    target.tvEmptyNester = finder.castView(view, R.id.tv_empty_nester, "field 'tvEmptyNester'");
    view = finder.findRequiredView(source, R.id.tv_child, "field 'tvChild'");
    target.tvChild = finder.castView(view, R.id.tv_child, "field 'tvChild'");
    view = finder.findRequiredView(source, R.id.tv_unnamed, "field 'tvUnnamed'");
    target.tvUnnamed = finder.castView(view, R.id.tv_unnamed, "field 'tvUnnamed'");
    view = finder.findRequiredView(source, R.id.tv_non_local, "field 'tvNonLocal'");
    target.tvNonLocal = finder.castView(view, R.id.tv_non_local, "field 'tvNonLocal'");
    view = finder.findRequiredView(source, R.id.layout_house_tag_title, "field 'layoutHouseTagTitle'");
    target.layoutHouseTagTitle = finder.castView(view, R.id.layout_house_tag_title, "field 'layoutHouseTagTitle'");
    view = finder.findRequiredView(source, R.id.layout_attention_title, "field 'layoutAttentionTitle'");
    target.layoutAttentionTitle = finder.castView(view, R.id.layout_attention_title, "field 'layoutAttentionTitle'");
    view = finder.findRequiredView(source, R.id.layout_attention_type, "field 'layoutAttentionType'");
    target.layoutAttentionType = finder.castView(view, R.id.layout_attention_type, "field 'layoutAttentionType'");
  }

  /**
   * Releases the view references held by the activity; it only touches fields and does not detach
   * the listeners the activity set on those views.
   */
  @Override
  public void unbind(T target) {
    target.tvAddress = null;
    target.houseMemberRecyclerView = null;
    target.btnAddHouseEvent = null;
    target.houseEventRecyclerView = null;
    target.btnRemoveFromWhitelist = null;
    target.btnFreeze = null;
    target.expandHouseMember = null;
    target.expandHouseEvent = null;
    target.expandNormalRecord = null;
    target.ivExpandMember = null;
    target.ivExpandEvent = null;
    target.ivExpandRecord = null;
    target.tvMemberTitle = null;
    target.tvEventTitle = null;
    target.tvMemberNum = null;
    target.tvEventNum = null;
    target.ivTagKmpf = null;
    target.ivTagYcdl = null;
    target.ivTagZfyc = null;
    target.viewEditTag = null;
    target.btnIssueTask = null;
    target.ivEditTag = null;
    target.tvHouseType = null;
    target.layoutHouseTag = null;
    target.tvFollowPeople = null;
    target.tvEmptyNester = null;
    target.tvChild = null;
    target.tvUnnamed = null;
    target.tvNonLocal = null;
    target.layoutHouseTagTitle = null;
    target.layoutAttentionTitle = null;
    // Once this has run, code in the activity must not read any of these fields, because each of
    // them is null from here on.
    target.layoutAttentionType = null;
  }
}
