/*
 * Connects each view of a warning-message row to the matching field of an
 * HwMsgAdapter.HwMessageHolder, and later clears those fields. ButterKnife calls bind with a
 * Finder that looks up views in source by resource id. findRequiredView fails when the id is
 * missing, and castView converts the found view to the field's declared type; the quoted field
 * description is used in the error message in either case. unbind sets every field that bind
 * filled back to null, so the holder no longer points at views of a discarded row.
 */
package com.calnovia.manage.housewarning.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnovia.manage._comm.view.SwipeMenuLayout;
import com.nnccom.manage.R;

/**
 * The type bound lets the binder assign the holder's package-private fields on HwMessageHolder or
 * any subclass of it.
 */
public class HwMsgAdapter$HwMessageHolder$$ViewBinder<T extends HwMsgAdapter.HwMessageHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup reuses this local before the result is cast into its field, so only the typed
    // fields outlive the call.
    View view;
    // Each lookup stands alone, so the order does not matter for correctness. If an id is missing,
    // the failure stops at that lookup: fields assigned before it stay set and later ones stay
    // null.
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.<LinearLayout>castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.cb_hw_msg, "field 'cbHwMsg'");
    target.cbHwMsg = finder.<CheckBox>castView(view, R.id.cb_hw_msg, "field 'cbHwMsg'");
    // Three of the holder's ImageViews are filled by consecutive lookups here and below. bindData
    // in HwMsgAdapter later changes their images and visibility, so every id must exist in
    // item_hw_message.
    view = finder.findRequiredView(source, R.id.iv_hw_msg_type, "field 'ivHwMsgType'");
    target.ivHwMsgType = finder.<ImageView>castView(view, R.id.iv_hw_msg_type, "field 'ivHwMsgType'");
    view = finder.findRequiredView(source, R.id.iv_hw_msg_unread, "field 'ivHwMsgUnread'");
    target.ivHwMsgUnread = finder.<ImageView>castView(view, R.id.iv_hw_msg_unread, "field 'ivHwMsgUnread'");
    view = finder.findRequiredView(source, R.id.tv_hw_house_name, "field 'tvHwHouseName'");
    target.tvHwHouseName = finder.<TextView>castView(view, R.id.tv_hw_house_name, "field 'tvHwHouseName'");
    view = finder.findRequiredView(source, R.id.iv_hw_house_type, "field 'ivHwHouseType'");
    target.ivHwHouseType = finder.<ImageView>castView(view, R.id.iv_hw_house_type, "field 'ivHwHouseType'");
    view = finder.findRequiredView(source, R.id.tv_handler_type_name, "field 'tvHandlerTypeName'");
    target.tvHandlerTypeName = finder.<TextView>castView(view, R.id.tv_handler_type_name, "field 'tvHandlerTypeName'");
    view = finder.findRequiredView(source, R.id.tv_handler_name, "field 'tvHandlerName'");
    target.tvHandlerName = finder.<TextView>castView(view, R.id.tv_handler_name, "field 'tvHandlerName'");
    // layoutHandler is cast to RelativeLayout while the three check layouts are cast to
    // LinearLayout. Changing a container type in the layout requires the same change to the field
    // and to this cast, or castView fails.
    view = finder.findRequiredView(source, R.id.layout_handler, "field 'layoutHandler'");
    target.layoutHandler = finder.<RelativeLayout>castView(view, R.id.layout_handler, "field 'layoutHandler'");
    view = finder.findRequiredView(source, R.id.tv_time_type_name, "field 'tvTimeTypeName'");
    target.tvTimeTypeName = finder.<TextView>castView(view, R.id.tv_time_type_name, "field 'tvTimeTypeName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.<TextView>castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = finder.<ImageView>castView(view, R.id.iv_more, "field 'ivMore'");
    view = finder.findRequiredView(source, R.id.tv_check_type_name_one, "field 'tvCheckTypeNameOne'");
    target.tvCheckTypeNameOne = finder.<TextView>castView(view, R.id.tv_check_type_name_one, "field 'tvCheckTypeNameOne'");
    view = finder.findRequiredView(source, R.id.tv_check_status_one, "field 'tvCheckStatusOne'");
    target.tvCheckStatusOne = finder.<TextView>castView(view, R.id.tv_check_status_one, "field 'tvCheckStatusOne'");
    view = finder.findRequiredView(source, R.id.layout_checked_one, "field 'layoutCheckedOne'");
    target.layoutCheckedOne = finder.<LinearLayout>castView(view, R.id.layout_checked_one, "field 'layoutCheckedOne'");
    view = finder.findRequiredView(source, R.id.tv_check_type_name_two, "field 'tvCheckTypeNameTwo'");
    target.tvCheckTypeNameTwo = finder.<TextView>castView(view, R.id.tv_check_type_name_two, "field 'tvCheckTypeNameTwo'");
    view = finder.findRequiredView(source, R.id.tv_check_status_two, "field 'tvCheckStatusTwo'");
    target.tvCheckStatusTwo = finder.<TextView>castView(view, R.id.tv_check_status_two, "field 'tvCheckStatusTwo'");
    view = finder.findRequiredView(source, R.id.layout_checked_two, "field 'layoutCheckedTwo'");
    target.layoutCheckedTwo = finder.<LinearLayout>castView(view, R.id.layout_checked_two, "field 'layoutCheckedTwo'");
    view = finder.findRequiredView(source, R.id.iv_hw_msg_check_status, "field 'ivHwMsgCheckStatus'");
    target.ivHwMsgCheckStatus = finder.<ImageView>castView(view, R.id.iv_hw_msg_check_status, "field 'ivHwMsgCheckStatus'");
    // These five swipe-menu and action views carry the click listeners that HwMsgAdapter attaches
    // in onBindViewHolder and bindData.
    view = finder.findRequiredView(source, R.id.tv_add_to_whitelist, "field 'tvAddToWhitelist'");
    target.tvAddToWhitelist = finder.<TextView>castView(view, R.id.tv_add_to_whitelist, "field 'tvAddToWhitelist'");
    view = finder.findRequiredView(source, R.id.tv_freeze, "field 'tvFreeze'");
    target.tvFreeze = finder.<TextView>castView(view, R.id.tv_freeze, "field 'tvFreeze'");
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset'");
    target.tvReset = finder.<TextView>castView(view, R.id.tv_reset, "field 'tvReset'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.<TextView>castView(view, R.id.tv_delete, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.tv_deal, "field 'tvDeal'");
    target.tvDeal = finder.<TextView>castView(view, R.id.tv_deal, "field 'tvDeal'");
    view = finder.findRequiredView(source, R.id.tv_title_wy, "field 'tvTitleWy'");
    target.tvTitleWy = finder.<TextView>castView(view, R.id.tv_title_wy, "field 'tvTitleWy'");
    view = finder.findRequiredView(source, R.id.tv_check_status_wy, "field 'tvCheckStatusWy'");
    target.tvCheckStatusWy = finder.<TextView>castView(view, R.id.tv_check_status_wy, "field 'tvCheckStatusWy'");
    view = finder.findRequiredView(source, R.id.layout_wy_check, "field 'layoutWyCheck'");
    target.layoutWyCheck = finder.<LinearLayout>castView(view, R.id.layout_wy_check, "field 'layoutWyCheck'");
    // SwipeMenuLayout is a project view class. The id's element in the layout must be that class
    // or a subclass, otherwise the cast fails.
    view = finder.findRequiredView(source, R.id.swipeMenuLayout, "field 'swipeMenuLayout'");
    target.swipeMenuLayout = finder.<SwipeMenuLayout>castView(view, R.id.swipeMenuLayout, "field 'swipeMenuLayout'");
    view = finder.findRequiredView(source, R.id.tv_expired_time, "field 'tvExpiredTime'");
    target.tvExpiredTime = finder.<TextView>castView(view, R.id.tv_expired_time, "field 'tvExpiredTime'");
    // tvHwTask is the last lookup. Together with tvExpiredTime above it, it is shown only for
    // certain warn types and statuses in bindData.
    view = finder.findRequiredView(source, R.id.tv_hw_task, "field 'tvHwTask'");
    target.tvHwTask = finder.<TextView>castView(view, R.id.tv_hw_task, "field 'tvHwTask'");
  }

  /**
   * unbind clears the same 30 fields that bind assigns. A field added to the holder must be added
   * to both methods to keep them symmetric.
   */
  @Override
  public void unbind(T target) {
    target.layoutContent = null;
    target.cbHwMsg = null;
    target.ivHwMsgType = null;
    target.ivHwMsgUnread = null;
    target.tvHwHouseName = null;
    target.ivHwHouseType = null;
    target.tvHandlerTypeName = null;
    target.tvHandlerName = null;
    target.layoutHandler = null;
    target.tvTimeTypeName = null;
    target.tvTime = null;
    target.ivMore = null;
    target.tvCheckTypeNameOne = null;
    target.tvCheckStatusOne = null;
    target.layoutCheckedOne = null;
    target.tvCheckTypeNameTwo = null;
    target.tvCheckStatusTwo = null;
    target.layoutCheckedTwo = null;
    target.ivHwMsgCheckStatus = null;
    target.tvAddToWhitelist = null;
    target.tvFreeze = null;
    target.tvReset = null;
    target.tvDelete = null;
    target.tvDeal = null;
    target.tvTitleWy = null;
    target.tvCheckStatusWy = null;
    target.layoutWyCheck = null;
    target.swipeMenuLayout = null;
    target.tvExpiredTime = null;
    target.tvHwTask = null;
  }
}
