/*
 * Shows the handling records of a house-warning event as a RecyclerView list, with one
 * item_handle_detail row per HwEventDetailBean. onCreateViewHolder inflates the row, and the
 * holder's constructor binds its views. onBindViewHolder hands the bean at that position to
 * bindData, which fills in labels, colors, images and the edit and delete actions, then wires the
 * status text to the base adapter's item callback. All rows share the adapter's context, eventName
 * and one confirmation dialog. Editing opens another screen with the bean, and deleting sends a
 * request and then posts a flag for other code.
 */
package com.calnovia.manage.housewarning.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.OnDialogButtonListener;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.ImageUtils;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.HwEventDetailBean;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.widget.CommWarmPromptDialog;
import com.calnovia.manage.housewarning.activity.HwAddCheckResultActivity;
import com.calnovia.manage.housewarning.activity.HwAddTroubleShootResultActivity;
import com.nnccom.manage.R;

import java.util.List;

import org.xutils.common.util.DensityUtil;

public class HandleDetailAdapter extends BaseRecyclerAdapter {

    /**
     * Used for inflation, color lookups, starting activities and building the dialog.
     */
    private Context context;
    /**
     * Kept by reference, not copied, so the row count and the row contents follow the caller's
     * list.
     */
    private List<HwEventDetailBean> items;
    /**
     * Passed unchanged as the "eventName" extra when a row's edit button opens a result screen.
     */
    private String eventName;
    /**
     * Created on the first delete click and reused by every row after that. Each click replaces
     * its listener, so the confirmation acts on the row that was clicked last.
     */
    private CommWarmPromptDialog warmPromptDialog;

    public HandleDetailAdapter(Context context, List<HwEventDetailBean> items, String eventName) {
        super(context);
        this.context = context;
        this.items = items;
        this.eventName = eventName;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        HwEventDetailBean bean = items.get(position);
        HandleDetailViewHolder holder = (HandleDetailViewHolder) viewHolder;
        holder.bindData(bean);
        holder.tvHandleResultStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCallback != null) {
                    itemCallback.onItemClick(viewHolder, v);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HandleDetailViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_handle_detail, parent, false));
    }

    public class HandleDetailViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.layout_content)
        LinearLayout layoutContent;
        @Bind(R.id.tv_handler_type)
        TextView tvHandlerType;
        @Bind(R.id.tv_handle_result_status)
        TextView tvHandleResultStatus;
        @Bind(R.id.tv_reason)
        TextView tvReason;
        @Bind(R.id.tv_handle_result_title)
        TextView tvHandleResultTitle;
        @Bind(R.id.layout_id_img)
        LinearLayout layoutIdImg;
        @Bind(R.id.tv_handler_title)
        TextView tvHandlerTitle;
        @Bind(R.id.tv_handler_name)
        TextView tvHandlerName;
        @Bind(R.id.tv_handler_time)
        TextView tvHandlerTime;
        @Bind(R.id.layout_edit)
        LinearLayout layoutEdit;
        @Bind(R.id.btn_edit)
        Button btnEdit;
        @Bind(R.id.btn_delete)
        Button btnDelete;

        HandleDetailViewHolder(View view) {
            super(view);
            // Fills the @Bind fields from the row, so each annotated id must exist in
            // item_handle_detail.
            ButterKnife.bind(this, view);
        }

        /**
         * Applies its rules in a fixed order, and later steps overwrite earlier ones. The warnType
         * block at the end therefore wins over the label, time and visibility set above it.
         */
        public void bindData(final HwEventDetailBean bean) {
            // The string code is first mapped to a small int, and the int then picks the label.
            // For example, type "1" becomes 2 and sets the third label. A code outside "1" to "3"
            // leaves type at -1 and keeps the text the recycled view already had. A null type
            // throws NullPointerException in the string switch.
            int type = -1;
            switch (bean.getType()) {
                case "1":
                    type = 2;
                    break;
                case "2":
                    type = 1;
                    break;
                case "3":
                    type = 0;
                    break;
            }
            switch (type) {
                // Case 0 also checks the status: "7" and "6" pick different labels, and any other
                // status leaves the text unchanged.
                case 0:
                    if (bean.getStatus().equals("7"))
                        tvHandlerType.setText("民警备注");
                    else if (bean.getStatus().equals("6"))
                        tvHandlerType.setText("民警审核");
                    break;
                case 1:
                    tvHandlerType.setText("辅警核查");
                    break;
                case 2:
                    tvHandlerType.setText("物业排查");
                    break;
            }

            // Only the current user's own records can be edited or deleted
            if (TextUtils.isEmpty(bean.getSysUserId())
                    || !bean.getSysUserId().equals(AppPreferences.getUserId())) {
                // A missing or empty owner id counts as not the current user, so such rows never
                // show the edit and delete buttons.
                layoutEdit.setVisibility(View.GONE);
            } else {
                layoutEdit.setVisibility(View.VISIBLE);
            }

            // These values are copied from the bean with no formatting. Whether the status row is
            // shown is decided further down, from the same detail text.
            tvHandleResultStatus.setText(bean.getDetailText());
            tvReason.setText(bean.getReason());
            tvHandlerName.setText(bean.getName());
            tvHandlerTime.setText(bean.getUpdateTime());

            // Uses the same two-step mapping as type. For example, detail "1" becomes 1 and colors
            // the status text with color_f85154. Values outside "0" to "2" leave the current color
            // in place.
            int bg = -1;
            switch (bean.getDetail()) {
                case "0":
                    bg = 0;
                    break;
                case "1":
                    bg = 1;
                    break;
                case "2":
                    bg = 2;
                    break;
            }

            switch (bg) {
                case 0:
                    tvHandleResultStatus.setTextColor(context.getResources().getColor(R.color.black_999));
                    break;
                case 1:
                    tvHandleResultStatus.setTextColor(context.getResources().getColor(R.color.color_f85154));
                    break;
                case 2:
                    tvHandleResultStatus.setTextColor(context.getResources().getColor(R.color.color_fdb950));
                    break;
            }

            // Lays out the bean's images in layoutIdImg at 80dp by 80dp each, converted to pixels
            // for the current screen.
            ImageUtils.showEventImageGrid(layoutIdImg, bean.getImgList(),
                    DensityUtil.dip2px(80), DensityUtil.dip2px(80), 8);

            btnEdit.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    Intent intent;
                    // User type "a" opens the troubleshoot result screen, and any other type opens
                    // the check result screen. Both receive the bean as "CommBean" and the event
                    // name.
                    if (AppPreferences.getUserType().equals("a")) {
                        intent = new Intent(context,HwAddTroubleShootResultActivity.class);
                    } else {
                        intent = new Intent(context,HwAddCheckResultActivity.class);
                    }
                    intent.putExtra("CommBean",bean);
                    intent.putExtra("eventName",eventName);
                    context.startActivity(intent);
                }
            });

            btnDelete.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // The dialog is built on first use. After that, the existing dialog is reused,
                    // and the prompt and listener are set again for this row's bean.
                    if (warmPromptDialog == null) {
                        warmPromptDialog = new CommWarmPromptDialog(context);
                        warmPromptDialog.showPromptWithBackground(R.drawable.bg_hw_promp,"是否确认删除该房屋预警","取消","确认");
                        warmPromptDialog.setListener(new OnDialogButtonListener() {
                            @Override
                            public void onButtonClick(View view_left, View view_right, int tag) {
                                // The dialog closes for either button, and only a tag other than 0
                                // sends the delete request.
                                warmPromptDialog.dismiss();
                                if (tag != 0) {
                                    // Sends the record id with the fixed arguments "3", "", "" and
                                    // "1". On success it shows a toast and posts a cancelled flag
                                    // of true through EventPublisher.
                                    ManageHttpApi.setFaultResult(bean.getId(), "3", "", "", "1", new HttpCallback.ResultCallback<CommResult>() {
                                        @Override
                                        public void onSuccess(BaseResponse<CommResult> response) {
                                            ToastUtils.showErrorToast("删除成功");
                                            EventPublisher.postCancelledFlag(true);
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        warmPromptDialog.showPromptWithBackground(R.drawable.bg_hw_promp,"是否确认删除该房屋预警","取消","确认");
                        warmPromptDialog.setListener(new OnDialogButtonListener() {
                            @Override
                            public void onButtonClick(View view_left, View view_right, int tag) {
                                warmPromptDialog.dismiss();
                                if (tag != 0) {
                                    ManageHttpApi.setFaultResult(bean.getId(), "3", "", "", "1", new HttpCallback.ResultCallback<CommResult>() {
                                        @Override
                                        public void onSuccess(BaseResponse<CommResult> response) {
                                            ToastUtils.showErrorToast("删除成功");
                                            EventPublisher.postCancelledFlag(true);
                                        }
                                    });
                                }
                            }
                        });
                    }
                    warmPromptDialog.show();
                }
            });

            // A null or empty detail text hides both the result title and the result value.
            // Otherwise both are shown, which undoes a hide left by a row bound earlier.
            if (TextUtils.isEmpty(bean.getDetailText())) {
                tvHandleResultTitle.setVisibility(View.GONE);
                tvHandleResultStatus.setVisibility(View.GONE);
            } else {
                tvHandleResultTitle.setVisibility(View.VISIBLE);
                tvHandleResultStatus.setVisibility(View.VISIBLE);
            }
            // For warnType "4" with status "5", "3" or "8", the row is shown as a task. The label,
            // the handler title and the deadline text replace the earlier values, and the result
            // and edit areas are hidden. The status must be non-null here, or equals throws
            // NullPointerException.
            if (!StringUtils.isEmpty(bean.getWarnType())) {
                if (bean.getWarnType().equals("4")) {
                    if (bean.getStatus().equals("5") || bean.getStatus().equals("3") || bean.getStatus().equals("8")) {
                        tvHandlerType.setText("任务描述");
                        tvHandlerTitle.setText("待办人：");
                        tvHandlerTime.setText("截止日期：" + bean.getExpiredTime());
                        tvHandleResultStatus.setVisibility(View.GONE);
                        tvHandleResultTitle.setVisibility(View.GONE);
                        layoutEdit.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
