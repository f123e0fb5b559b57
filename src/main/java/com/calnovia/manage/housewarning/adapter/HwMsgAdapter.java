/*
 * Fills a RecyclerView with house-warning messages and reacts to taps on them. onCreateViewHolder
 * inflates item_hw_message into an HwMessageHolder, whose constructor binds the views through
 * ButterKnife. onBindViewHolder calls bindData, then forwards taps on the content and the four
 * swipe-menu buttons to BaseRecyclerAdapter's itemCallback. bindData picks icons, labels, colours
 * and the action button from the bean's warnType and status and from the user type in
 * AppPreferences ("h", "g" or "a"). Its tvDeal button marks unread messages read through
 * ManageHttpApi, then either opens WarningHandleDetail or posts a status update. The adapter-wide
 * selectedIds list and checkMode flag drive the row checkboxes.
 */
package com.calnovia.manage.housewarning.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.entity.bean.HwMsgBean;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.view.SwipeMenuLayout;
import com.calnovia.manage.housewarning.activity.WarningHandleDetail;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class HwMsgAdapter extends BaseRecyclerAdapter {
    /**
     * Used to inflate rows, resolve colours and start WarningHandleDetail, so it must be able to
     * start activities.
     */
    private Context context;
    /**
     * Held by reference, not copied. getItemCount and onBindViewHolder read it directly, so
     * callers that change it must notify the adapter.
     */
    private List<HwMsgBean> items;
    /**
     * List-level warn type, separate from each bean's own warnType. In the "g" branch only "7"
     * shows the check-status badge, and a null value fails at equals there.
     */
    private String warnType;
    /**
     * Live set of ids ticked by the user. The checkbox listener in bindData adds or removes ids
     * and avoids duplicates.
     */
    private List<String> selectedIds = new ArrayList<>();
    /**
     * When true, every visible checkbox is drawn ticked, whatever selectedIds holds.
     */
    private boolean checkMode;

    public HwMsgAdapter(Context context, List<HwMsgBean> items, String warnType) {
        super(context);
        this.context = context;
        this.items = items;
        this.warnType = warnType;
    }

    /**
     * Rebinds every row so each checkbox is set to match the new mode. bindData checks all boxes
     * when the mode is on; when it is off, each box follows selectedIds.
     */
    @SuppressLint("SetTextI18n")
    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy. Changes made by the caller show up in later binds.
     */
    public List<String> getSelectedIds() {
        return selectedIds;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Each position is its own view type, so a holder is recycled only for the same position. For
     * example, 50 items can mean 50 pools of one holder each. onCreateViewHolder ignores viewType
     * and always inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * A new listener is built on every bind. It captures the holder rather than the position, so
     * the callback can read the holder's current adapter position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HwMessageHolder hwMessageHolder = (HwMessageHolder) viewHolder;
        hwMessageHolder.bindData(items.get(position));

        OnSingleClickListener onSingleClickListener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // itemCallback is inherited from BaseRecyclerAdapter. While it is null, taps on
                // these views do nothing.
                if (itemCallback != null) {
                    itemCallback.onItemClick(viewHolder, v);
                }
            }
        };

        // One listener serves all five views, so the callback tells them apart by the View it
        // receives. tvDeal and the checkbox are not listed here; bindData gives them their own
        // listeners.
        hwMessageHolder.layoutContent.setOnClickListener(onSingleClickListener);
        hwMessageHolder.tvAddToWhitelist.setOnClickListener(onSingleClickListener);
        hwMessageHolder.tvFreeze.setOnClickListener(onSingleClickListener);
        hwMessageHolder.tvDelete.setOnClickListener(onSingleClickListener);
        hwMessageHolder.tvReset.setOnClickListener(onSingleClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is passed only so
        // the root's layout params are resolved.
        return new HwMessageHolder(LayoutInflater.from(context).inflate(R.layout.item_hw_message, parent, false));
    }

    /**
     * Fields are package-private so the companion ViewBinder can assign them. They are null until
     * ButterKnife.bind runs in the constructor.
     */
    public class HwMessageHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cb_hw_msg)
        CheckBox cbHwMsg;
        @Bind(R.id.iv_hw_msg_type)
        ImageView ivHwMsgType;
        @Bind(R.id.iv_hw_msg_unread)
        ImageView ivHwMsgUnread;
        @Bind(R.id.tv_hw_house_name)
        TextView tvHwHouseName;
        @Bind(R.id.iv_hw_house_type)
        ImageView ivHwHouseType;
        @Bind(R.id.tv_handler_type_name)
        TextView tvHandlerTypeName;
        @Bind(R.id.tv_handler_name)
        TextView tvHandlerName;
        @Bind(R.id.layout_handler)
        RelativeLayout layoutHandler;
        @Bind(R.id.tv_time_type_name)
        TextView tvTimeTypeName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.iv_more)
        ImageView ivMore;
        @Bind(R.id.tv_check_type_name_one)
        TextView tvCheckTypeNameOne;
        @Bind(R.id.tv_check_status_one)
        TextView tvCheckStatusOne;
        @Bind(R.id.layout_checked_one)
        LinearLayout layoutCheckedOne;
        @Bind(R.id.tv_check_type_name_two)
        TextView tvCheckTypeNameTwo;
        @Bind(R.id.tv_check_status_two)
        TextView tvCheckStatusTwo;
        @Bind(R.id.layout_checked_two)
        LinearLayout layoutCheckedTwo;
        @Bind(R.id.iv_hw_msg_check_status)
        ImageView ivHwMsgCheckStatus;
        @Bind(R.id.tv_add_to_whitelist)
        TextView tvAddToWhitelist;
        @Bind(R.id.tv_freeze)
        TextView tvFreeze;
        @Bind(R.id.tv_reset)
        TextView tvReset;
        @Bind(R.id.tv_delete)
        TextView tvDelete;
        @Bind(R.id.layout_content)
        LinearLayout layoutContent;
        @Bind(R.id.tv_deal)
        TextView tvDeal;
        @Bind(R.id.tv_title_wy)
        TextView tvTitleWy;
        @Bind(R.id.tv_check_status_wy)
        TextView tvCheckStatusWy;
        @Bind(R.id.layout_wy_check)
        LinearLayout layoutWyCheck;
        @Bind(R.id.swipeMenuLayout)
        SwipeMenuLayout swipeMenuLayout;
        @Bind(R.id.tv_expired_time)
        TextView tvExpiredTime;
        @Bind(R.id.tv_hw_task)
        TextView tvHwTask;

        /**
         * The binding must finish before onBindViewHolder calls bindData, which dereferences every
         * field.
         */
        public HwMessageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets each view from the bean and the user type. Branches only touch the views they need,
         * so a view one branch leaves alone keeps the state from an earlier bind of this holder.
         * The bean's warnType, status, houseName and houseType must be non-null, because equals,
         * length and switch are called on them directly.
         */
        void bindData(final HwMsgBean bean) {
            // Hidden up front so only the branches that need them turn them on. Here that means
            // warn type "4" in this chain, and status "3" with warn type "4" in the "g" branch.
            tvExpiredTime.setVisibility(View.GONE);
            tvHwTask.setVisibility(View.GONE);
            // Each known warn-type code picks its own icon. Any code other than 0, 1, 2, 3, 4, 7
            // or 8 falls through to icon_hw_type_b.
            if (bean.getWarnType().equals("0")) {
                ivHwMsgType.setImageResource(R.drawable.icon_hw_type_h);
                tvExpiredTime.setVisibility(View.GONE);
            } else if (bean.getWarnType().equals("1")) {
                ivHwMsgType.setImageResource(R.drawable.icon_hw_type_w);
                tvExpiredTime.setVisibility(View.GONE);
            } else if (bean.getWarnType().equals("2")) {
                ivHwMsgType.setImageResource(R.drawable.icon_hw_type_z);
                tvExpiredTime.setVisibility(View.GONE);
            } else if (bean.getWarnType().equals("3")) {
                ivHwMsgType.setImageResource(R.drawable.icon_hw_type_l);
                tvExpiredTime.setVisibility(View.GONE);
            } else {
                // Only warn type "4" shows the deadline label ("截止时间：" followed by
                // getExpiredTime()). For "8", "7" and unknown codes, tvExpiredTime keeps the GONE
                // set at the top.
                if (bean.getWarnType().equals("4")) {
                    ivHwMsgType.setImageResource(R.drawable.icon_hw_type_r);
                    tvExpiredTime.setVisibility(View.VISIBLE);
                    tvExpiredTime.setText("截止时间：" + bean.getExpiredTime());
                } else if (bean.getWarnType().equals("8")) {
                    ivHwMsgType.setImageResource(R.drawable.icon_hw_type_f);
                } else if (bean.getWarnType().equals("7")) {
                    ivHwMsgType.setImageResource(R.drawable.icon_hw_type_x);
                } else {
                    ivHwMsgType.setImageResource(R.drawable.icon_hw_type_b);
                }
            }

            // Hidden for every user type on every bind; nothing in this adapter shows it.
            tvReset.setVisibility(View.GONE);
            // Calls getUserType() for each test. A value other than "h", "g" or "a" skips all
            // role-specific setup, and getUserType() must not return null.
            if (AppPreferences.getUserType().equals("h")) {
                cbHwMsg.setVisibility(View.GONE);
                ivMore.setVisibility(View.INVISIBLE);
                ivHwMsgCheckStatus.setVisibility(View.GONE);
                // For this user type, rows cannot be swiped open and cannot be selected, so the
                // whitelist, freeze and delete actions are unreachable.
                swipeMenuLayout.setSwipeEnable(false);

                // Status "3" with a beforeDetail shows the handler and one result line. Without
                // it, the row shows the tvDeal button instead.
                if (bean.getStatus().equals("3")) {
                    if (!TextUtils.isEmpty(bean.getBeforeDetail())) {
                        layoutHandler.setVisibility(View.VISIBLE);
                        tvHandlerTypeName.setText("受理人：");
                        tvHandlerName.setText(bean.getName());
                        tvTimeTypeName.setText("受理时间：");
                        layoutCheckedOne.setVisibility(View.GONE);
                        layoutCheckedTwo.setVisibility(View.GONE);
                        layoutWyCheck.setVisibility(View.VISIBLE);
                        tvCheckStatusWy.setText(bean.getBeforeDetailText());
                        // Codes "0", "1" and "2" map to grey, red and amber. Any other code keeps
                        // the text colour from the previous bind.
                        switch (bean.getBeforeDetail()) {
                            case "0":
                                tvCheckStatusWy.setTextColor(context.getResources().getColor(R.color.black_999));
                                break;
                            case "1":
                                tvCheckStatusWy.setTextColor(context.getResources().getColor(R.color.color_f85154));
                                break;
                            case "2":
                                tvCheckStatusWy.setTextColor(context.getResources().getColor(R.color.color_fdb950));
                                break;
                        }
                    } else {
                        layoutHandler.setVisibility(View.GONE);
                        tvTimeTypeName.setText("下发时间：");
                        layoutCheckedTwo.setVisibility(View.GONE);
                        tvCheckStatusOne.setVisibility(View.GONE);
                        layoutWyCheck.setVisibility(View.GONE);

                        tvDeal.setVisibility(View.VISIBLE);
                        // This branch uses the boolean isExpired(), while status "0" below reads
                        // the string getIsExpired(). Expired rows get the red "处理超时" style, other
                        // rows the blue outlined "去处理" style.
                        if (!bean.isExpired()) {
                            tvDeal.setText("去处理");
                            tvDeal.setTextColor(context.getResources().getColor(R.color.color_397dff));
                            tvDeal.setBackgroundResource(R.drawable.bg_corner20_line_397dff);
                        } else {
                            tvDeal.setText("处理超时");
                            tvDeal.setTextColor(context.getResources().getColor(R.color.color_ff6c6c));
                            tvDeal.setBackgroundResource(R.drawable.bg_corner20_line_ff6c6c);
                        }
                    }
                } else if (bean.getStatus().equals("4")) {
                    ivMore.setVisibility(View.VISIBLE);
                    tvDeal.setVisibility(View.GONE);
                    tvExpiredTime.setVisibility(View.GONE);
                    layoutHandler.setVisibility(View.VISIBLE);
                    tvHandlerTypeName.setText("受理人：");
                    tvHandlerName.setText(bean.getName());
                    tvTimeTypeName.setText("受理时间：");
                    if (!TextUtils.isEmpty(bean.getBeforeDetail())) {
                        layoutCheckedOne.setVisibility(View.VISIBLE);
                        switch (bean.getBeforeDetail()) {
                            case "0":
                                tvCheckStatusOne.setTextColor(context.getResources().getColor(R.color.black_999));
                                break;
                            case "1":
                                tvCheckStatusOne.setTextColor(context.getResources().getColor(R.color.color_f85154));
                                break;
                            case "2":
                                tvCheckStatusOne.setTextColor(context.getResources().getColor(R.color.color_fdb950));
                                break;
                        }
                        tvCheckTypeNameOne.setText("物业: ");
                        tvCheckStatusOne.setText(bean.getBeforeDetailText());
                    } else {
                        layoutCheckedOne.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(bean.getDetail())) {
                        layoutCheckedTwo.setVisibility(View.VISIBLE);
                        tvCheckTypeNameTwo.setText("辅警：");
                        tvCheckStatusTwo.setText(bean.getDetailText());
                        switch (bean.getDetail()) {
                            case "0":
                                tvCheckStatusTwo.setTextColor(context.getResources().getColor(R.color.black_999));
                                break;
                            case "1":
                                tvCheckStatusTwo.setTextColor(context.getResources().getColor(R.color.color_f85154));
                                break;
                            case "2":
                                tvCheckStatusTwo.setTextColor(context.getResources().getColor(R.color.color_fdb950));
                                break;
                        }
                    } else {
                        layoutCheckedTwo.setVisibility(View.GONE);
                    }
                } else if (bean.getStatus().equals("1")) {
                    tvHandlerTypeName.setText("受理人：");
                    tvTimeTypeName.setText("受理时间：");
                    layoutCheckedTwo.setVisibility(View.GONE);
                    layoutCheckedOne.setVisibility(View.GONE);
                    layoutWyCheck.setVisibility(View.GONE);
                } else if (bean.getStatus().equals("0")) {
                    layoutHandler.setVisibility(View.GONE);
                    tvTimeTypeName.setText("下发时间：");
                    layoutCheckedTwo.setVisibility(View.GONE);
                    tvCheckStatusOne.setVisibility(View.GONE);
                    layoutWyCheck.setVisibility(View.GONE);
                    // An empty value or anything other than "1" counts as not expired. For
                    // example, null or "0" gives the blue filled "去处理" button, and "1" gives the
                    // red outlined "处理超时" one.
                    if (TextUtils.isEmpty(bean.getIsExpired()) || !bean.getIsExpired().equals("1")) {
                        tvDeal.setText("去处理");
                        tvDeal.setTextColor(context.getResources().getColor(R.color.color_397dff));
                        tvDeal.setBackgroundResource(R.drawable.bg_corner20_397dff);
                    } else {
                        tvDeal.setText("处理超时");
                        tvDeal.setTextColor(context.getResources().getColor(R.color.color_ff6c6c));
                        tvDeal.setBackgroundResource(R.drawable.bg_corner20_line_ff6c6c);
                    }
                }

                // Set for every status in this branch. A click on an unread bean first fires
                // setFaultRead, which posts the cancelled flag when it succeeds. The detail screen
                // opens at once, without waiting for that request.
                tvDeal.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        if (!bean.isRead()) {
                            ManageHttpApi.setFaultRead(bean.getId(),
                                    new HttpCallback.ResultCallback<CommResult>() {
                                        @Override
                                        public void onSuccess(final BaseResponse<CommResult> response) {
                                            EventPublisher.postCancelledFlag(true);
                                        }
                                    });
                        }
                        Intent intent = new Intent(context, WarningHandleDetail.class);
                        intent.putExtra("id", bean.getId());
                        intent.putExtra("sysFaultId", bean.getSysFaultId());
                        intent.putExtra("eventName", bean.getEventName());
                        intent.putExtra("houseId", bean.getHouseId());
                        intent.putExtra("houseType", bean.getHouseTypeText());
                        intent.putExtra("houseName", bean.getHouseName());
                        // checkIsShow is always true from this adapter. The other extras are
                        // copied straight from the bean, with houseTypeText sent as "houseType".
                        intent.putExtra("checkIsShow", true);
                        intent.putExtra("warnType", bean.getWarnType());
                        intent.putExtra("status", bean.getStatus());
                        intent.putExtra("type", bean.getType());
                        context.startActivity(intent);
                    }
                });
            } else if (AppPreferences.getUserType().equals("g")) {
                // Only this user type can swipe a row open to reach the menu buttons wired in
                // onBindViewHolder.
                swipeMenuLayout.setSwipeEnable(true);
                // The checkbox, whitelist and freeze buttons show only when the warn type is not
                // "3" and the bean is not already whitelisted. getIsWhite() must be non-null here.
                if (!bean.getWarnType().equals("3") && !bean.getIsWhite().equals("1")) {
                    cbHwMsg.setVisibility(View.VISIBLE);
                    tvAddToWhitelist.setVisibility(View.VISIBLE);
                    tvFreeze.setVisibility(View.VISIBLE);
                } else {
                    cbHwMsg.setVisibility(View.GONE);
                    tvAddToWhitelist.setVisibility(View.GONE);
                    tvFreeze.setVisibility(View.GONE);
                }
                layoutWyCheck.setVisibility(View.GONE);
                // Undoes the setEnabled(false) that the "a" branch applies to rows with status "0"
                // or "1".
                layoutContent.setEnabled(true);

                // Status "5" labels the row as a check, with a single result line. The second line
                // is always hidden.
                if (bean.getStatus().equals("5")) {
                    tvHandlerTypeName.setText("核查人：");
                    tvTimeTypeName.setText("核查时间：");
                    tvCheckTypeNameOne.setText("辅警：");
                    tvExpiredTime.setVisibility(View.GONE);
                    // getIsExpired() is read without a null check here. A row that is expired
                    // ("1") and has an empty beforeDetail gets the red "超时" text instead of
                    // beforeDetailText.
                    if (bean.getIsExpired().equals("1") && TextUtils.isEmpty(bean.getBeforeDetail())) {
                        tvCheckStatusOne.setText("超时");
                        tvCheckStatusOne.setTextColor(context.getResources().getColor(R.color.color_f85154));
                    } else {
                        tvCheckStatusOne.setText(bean.getBeforeDetailText());
                    }
                    if (!TextUtils.isEmpty(bean.getBeforeDetail())) {
                        layoutCheckedOne.setVisibility(View.VISIBLE);
                        switch (bean.getBeforeDetail()) {
                            case "0":
                                tvCheckStatusOne.setTextColor(context.getResources().getColor(R.color.black_999));
                                break;
                            case "1":
                                tvCheckStatusOne.setTextColor(context.getResources().getColor(R.color.color_f85154));
                                break;
                            case "2":
                                tvCheckStatusOne.setTextColor(context.getResources().getColor(R.color.color_fdb950));
                                break;
                        }
                    } else {
                        layoutCheckedOne.setVisibility(View.GONE);
                    }
                    layoutCheckedTwo.setVisibility(View.GONE);
                } else if (bean.getStatus().equals("3")) {
                    layoutHandler.setVisibility(View.GONE);
                    tvTimeTypeName.setText("下发时间：");
                    tvTime.setText(bean.getUpdateTime());
                    if (!TextUtils.isEmpty(bean.getIsExpired()) && bean.getIsExpired().equals("1")) {
                        layoutCheckedTwo.setVisibility(View.VISIBLE);
                        tvCheckTypeNameTwo.setText("辅警：");
                        tvCheckStatusTwo.setText("超时");
                        tvCheckStatusTwo.setTextColor(context.getResources().getColor(R.color.color_f85154));
                    } else {
                        layoutCheckedTwo.setVisibility(View.GONE);
                    }

                    // Warn type "4" also shows the deadline and the event name. Other types hide
                    // both views again.
                    if (bean.getWarnType().equals("4")) {
                        tvExpiredTime.setVisibility(View.VISIBLE);
                        tvExpiredTime.setText("截止时间：" + bean.getExpiredTime());
                        tvHwTask.setVisibility(View.VISIBLE);
                        tvHwTask.setText(bean.getEventName());
                    } else {
                        tvExpiredTime.setVisibility(View.GONE);
                        tvHwTask.setVisibility(View.GONE);
                    }
                } else {
                    tvExpiredTime.setVisibility(View.GONE);
                    tvHandlerTypeName.setText("受理人：");
                    tvTimeTypeName.setText("受理时间：");
                    tvCheckTypeNameOne.setText("辅警：");
                    tvCheckStatusOne.setText(bean.getBeforeDetailText());
                    if (!TextUtils.isEmpty(bean.getBeforeDetail())) {
                        switch (bean.getBeforeDetail()) {
                            case "0":
                                tvCheckStatusOne.setTextColor(context.getResources().getColor(R.color.black_999));
                                break;
                            case "1":
                                tvCheckStatusOne.setTextColor(context.getResources().getColor(R.color.color_f85154));
                                break;
                            case "2":
                                tvCheckStatusOne.setTextColor(context.getResources().getColor(R.color.color_fdb950));
                                break;
                        }
                    } else {
                        layoutCheckedOne.setVisibility(View.GONE);
                    }
                    tvCheckStatusTwo.setText("民警：");
                    tvCheckStatusTwo.setText(bean.getDetailText());
                    if (!TextUtils.isEmpty(bean.getDetail())) {
                        switch (bean.getDetail()) {
                            case "0":
                                tvCheckStatusTwo.setTextColor(context.getResources().getColor(R.color.black_999));
                                break;
                            case "1":
                                tvCheckStatusTwo.setTextColor(context.getResources().getColor(R.color.color_f85154));
                                break;
                            case "2":
                                tvCheckStatusTwo.setTextColor(context.getResources().getColor(R.color.color_fdb950));
                                break;
                        }
                    }
                }

                // The badge depends on the adapter's warnType, not the bean's. In list "7", status
                // "3" shows icon_to_be_verified unless the bean's warn type is "4", and status "5"
                // shows icon_to_be_audit. Any other list hides the badge.
                if (warnType.equals("7")) {
                    switch (bean.getStatus()) {
                        case "3":
                            ivHwMsgCheckStatus.setImageResource(R.drawable.icon_to_be_verified);
                            if (!bean.getWarnType().equals("4")) {
                                ivHwMsgCheckStatus.setVisibility(View.VISIBLE);
                            } else {
                                ivHwMsgCheckStatus.setVisibility(View.GONE);
                            }
                            break;
                        case "5":
                            ivHwMsgCheckStatus.setImageResource(R.drawable.icon_to_be_audit);
                            ivHwMsgCheckStatus.setVisibility(View.VISIBLE);
                            break;
                        default:
                            ivHwMsgCheckStatus.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    ivHwMsgCheckStatus.setVisibility(View.GONE);
                }
            } else if (AppPreferences.getUserType().equals("a")) {
                swipeMenuLayout.setSwipeEnable(false);
                layoutHandler.setVisibility(View.GONE);
                tvTimeTypeName.setText("下发时间：");
                tvTime.setText(bean.getUpdateTime());
                cbHwMsg.setVisibility(View.GONE);
                layoutCheckedOne.setVisibility(View.GONE);
                layoutCheckedTwo.setVisibility(View.GONE);
                ivHwMsgCheckStatus.setVisibility(View.GONE);
                // Status "0" offers "受理". It disables the content area, so the tapped button is
                // the only action for this row.
                if (bean.getStatus().equals("0")) {
                    layoutContent.setEnabled(false);
                    ivMore.setVisibility(View.INVISIBLE);
                    tvDeal.setVisibility(View.VISIBLE);
                    tvDeal.setText("受理");
                    tvDeal.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            // The read-marking call and updateSysFaultEvent are sent one after the
                            // other without waiting, so their completion order is not fixed. Only
                            // updateSysFaultEvent's success posts the cancelled flag.
                            if (!bean.isRead()) {
                                ManageHttpApi.setFaultRead(bean.getId(),
                                        new HttpCallback.ResultCallback<CommResult>() {
                                            @Override
                                            public void onSuccess(final BaseResponse<CommResult> response) {
                                            }
                                        });
                            }
                            // Sends the bean's id, fault id, mobile, detail, reason and process id
                            // back unchanged, along with two fixed "1" codes and the stored user
                            // name twice.
                            ManageHttpApi.updateSysFaultEvent(bean.getId(), bean.getSysFaultId(), "1", "1", AppPreferences.getSysUserName(),
                                    bean.getMobile(), bean.getDetail(), bean.getReason(), bean.getProcessId(), AppPreferences.getSysUserName(),
                                    new HttpCallback.ResultCallback<CommResult>() {
                                        @Override
                                        public void onSuccess(final BaseResponse<CommResult> response) {
                                            EventPublisher.postCancelledFlag(true);
                                        }
                            });
                        }
                    });
                } else if (bean.getStatus().equals("1")) {
                    tvTimeTypeName.setText("受理时间：");
                    layoutContent.setEnabled(false);
                    ivMore.setVisibility(View.INVISIBLE);
                    tvDeal.setVisibility(View.VISIBLE);
                    tvDeal.setText("完成");
                    tvDeal.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            if (!bean.isRead()) {
                                ManageHttpApi.setFaultRead(bean.getId(),
                                        new HttpCallback.ResultCallback<CommResult>() {
                                            @Override
                                            public void onSuccess(final BaseResponse<CommResult> response) {
                                                EventPublisher.postCancelledFlag(true);
                                            }
                                        });
                            }
                            Intent intent = new Intent(context, WarningHandleDetail.class);
                            intent.putExtra("id", bean.getId());
                            intent.putExtra("sysFaultId", bean.getSysFaultId());
                            intent.putExtra("eventName", bean.getEventName());
                            intent.putExtra("houseId", bean.getHouseId());
                            intent.putExtra("houseType", bean.getHouseTypeText());
                            intent.putExtra("houseName", bean.getHouseName());
                            intent.putExtra("checkIsShow", true);
                            intent.putExtra("warnType", bean.getWarnType());
                            intent.putExtra("status", bean.getStatus());
                            intent.putExtra("type", bean.getType());
                            context.startActivity(intent);
                        }
                    });
                } else {
                    tvTimeTypeName.setText("完成时间：");
                    cbHwMsg.setVisibility(View.GONE);
                    layoutContent.setEnabled(true);
                    ivMore.setVisibility(View.VISIBLE);
                    tvDeal.setVisibility(View.GONE);
                    layoutWyCheck.setVisibility(View.VISIBLE);
                    tvTitleWy.setVisibility(View.GONE);
                    tvCheckStatusWy.setText(bean.getDetailText());
                    if (!TextUtils.isEmpty(bean.getDetail())) {
                        switch (bean.getDetail()) {
                            case "0":
                                tvCheckStatusWy.setTextColor(context.getResources().getColor(R.color.black_999));
                                break;
                            case "1":
                                tvCheckStatusWy.setTextColor(context.getResources().getColor(R.color.color_f85154));
                                break;
                            case "2":
                                tvCheckStatusWy.setTextColor(context.getResources().getColor(R.color.color_fdb950));
                                break;
                        }
                    }
                }
            }

            // Shows the unread dot only while isRead() is false. Every user type reaches this
            // step.
            if (bean.isRead()) {
                ivHwMsgUnread.setVisibility(View.GONE);
            } else {
                ivHwMsgUnread.setVisibility(View.VISIBLE);
            }
            // Long house names keep only their first 2 and last 5 characters
            if (bean.getHouseName().length() > 20) {
                String startStr = bean.getHouseName().substring(0, 2);
                String endStr = bean.getHouseName().substring(bean.getHouseName().length() - 5);
                tvHwHouseName.setText(startStr + "***" + endStr);
            } else {
                tvHwHouseName.setText(bean.getHouseName());
            }

            // Only codes "1", "3", "4" and "5" set an icon. Any other code, such as "2", keeps
            // whatever image the view held before.
            switch (bean.getHouseType()) {
                case "1":
                    ivHwHouseType.setImageResource(R.drawable.icon_house_type_zz);
                    break;
                case "3":
                    ivHwHouseType.setImageResource(R.drawable.icon_house_type_gs);
                    break;
                case "4":
                    ivHwHouseType.setImageResource(R.drawable.icon_house_type_czf);
                    break;
                case "5":
                    ivHwHouseType.setImageResource(R.drawable.icon_house_type_kz);
                    break;
            }
            // These run after the role branches, so they override any handler name or time set
            // above. For example, the "g" status "3" and "a" rows end with updateTime here too.
            tvHandlerName.setText(bean.getName());
            tvTime.setText(bean.getUpdateTime());

            // Select-all ticks every box; otherwise the state comes from selectedIds.
            cbHwMsg.setChecked(checkMode || selectedIds.contains(bean.getId()));

            // Replaced on every bind so it acts on the bean now shown. By the time onClick runs,
            // the tap has already toggled the box, so isChecked() gives the new state. The
            // contains checks keep the id in selectedIds at most once and make removing a missing
            // id a no-op.
            cbHwMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cbHwMsg.isChecked()) {
                        if (!selectedIds.contains(bean.getId())) {
                            selectedIds.add(bean.getId());
                        }
                    } else {
                        if (selectedIds.contains(bean.getId())) {
                            selectedIds.remove(bean.getId());
                        }
                    }
                }
            });
        }
    }
}
