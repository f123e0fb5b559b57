/*
 * Shows the handling records of one alarm fault and offers the next workflow step according to
 * user type, warning type and status. onCreate reads the intent extras and calls loadDetail, which
 * requests the records by sysFaultId. On success the response overwrites events, the house fields,
 * warnType, status and checkShow. When the request finishes, setupViews rebuilds the list adapter
 * and button listeners from those fields. A true CancelledEvent or a successful result update
 * triggers the same load again.
 */
package com.calnovia.manage.housewarning.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.b.CancelledEvent;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.listener.OnDialogButtonListener;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.HwEventDetailBean;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.HwDetailListResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.widget.CommWarmPromptDialog;
import com.calnovia.manage._comm.widget.CommWarnDialog;
import com.calnovia.manage._comm.widget.SelectListPopup;
import com.calnovia.manage.housewarning.adapter.HandleDetailAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 任务查看详情
 */
public class WarningHandleDetail extends BaseActivity implements OnItemClickListener {

    /**
     * The adapter shows this same list object. Loads change its contents in place, and onItemClick
     * indexes into it by adapter position.
     */
    private List<HwEventDetailBean> events = new ArrayList<>();
    @Bind(R.id.tv_house_name)
    TextView tvHouseName;
    @Bind(R.id.tv_house_type)
    TextView tvHouseType;
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.btn_check)
    Button btnCheck;

    @Bind(R.id.tv_event_name)
    TextView tvEventName;

    @Bind(R.id.layout_to_house_detail)
    LinearLayout layoutToHouseDetail;

    @Bind(R.id.btn_msg)
    Button btnMsg;

    /**
     * When the screen was opened from a push message, the result screens receive sysFaultId
     * instead of id. Fetching the records always uses sysFaultId.
     */
    private String id;
    private String sysFaultId;
    private String eventName;
    /**
     * Set from getMobile of the first loaded record and passed to sendFaultMessage. It stays null
     * until a load returns records.
     */
    private String eventCode;

    private String houseId;
    private String houseName;
    private String houseType;

    /**
     * Starts from the "checkIsShow" extra, but each successful load can overwrite it according to
     * record status and user type.
     */
    private boolean checkShow; // 判断是否去审核

    private boolean fromPushMsg;

    private HandleDetailAdapter handleAdapter;

    private String warnType; // 报警类型

    private String status; // 事件当前状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning_handle_detail);
        ButterKnife.bind(this);

        // Registering here pairs with the unregister in onDestroy, so CancelledEvent posts reach
        // the activity only while it exists.
        EventBus.getDefault().register(this);

        id = getIntent().getStringExtra("id");
        sysFaultId = getIntent().getStringExtra("sysFaultId");
        eventName = getIntent().getStringExtra("eventName");

        houseId = getIntent().getStringExtra("houseId");
        houseName = getIntent().getStringExtra("houseName");
        houseType = getIntent().getStringExtra("houseType");

        checkShow = getIntent().getBooleanExtra("checkIsShow", false);

        fromPushMsg = getIntent().getBooleanExtra("fromPushMsg", false);

        warnType = getIntent().getStringExtra("warnType");

        status = getIntent().getStringExtra("status");

        // Views are not filled yet. setupViews runs only after the request finishes, so the screen
        // starts empty and the toolbar shows the loadDetail title.
        loadDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs after every finished request, successful or not. It therefore builds a new adapter and
     * replaces every button listener on each load, all based on the current field values.
     */
    private void setupViews() {

        tvHouseName.setText(houseName);
        tvHouseType.setText(houseType);

        tvEventName.setText(eventName);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);

        handleAdapter = new HandleDetailAdapter(this, events, eventName);
        handleAdapter.setItemCallback(this);
        recycleView.setAdapter(handleAdapter);

        // User types "g", "h" and "a" each get their own button label and result screen, but only
        // while checkShow is true. Otherwise both the check button and the message button are
        // hidden. For example, type "h" with checkShow true shows "添加核查结果" and opens
        // HwAddHandleResultActivity.
        if (AppPreferences.getUserType().equals("g") && checkShow) {
            btnCheck.setVisibility(View.VISIBLE);
            btnCheck.setText("去审核");
            btnCheck.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    Intent i = new Intent(WarningHandleDetail.this, HwAddCheckResultActivity.class);
                    i.putExtra("eventName", eventName);
                    // A push-message entry passes sysFaultId, and a normal entry passes id. The
                    // "a" branch below always passes id.
                    if(!fromPushMsg)
                        i.putExtra("id", id);
                    else
                        i.putExtra("sysFaultId", sysFaultId);
                    startActivity(i);
                }
            });
        } else if (AppPreferences.getUserType().equals("h") && checkShow) {
            btnCheck.setText("添加核查结果");
            btnCheck.setVisibility(View.VISIBLE);
            btnCheck.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    Intent i = new Intent(WarningHandleDetail.this, HwAddHandleResultActivity.class);

                    if(!fromPushMsg)
                        i.putExtra("id", id);
                    else
                        i.putExtra("sysFaultId", sysFaultId);

                    i.putExtra("eventName", eventName);
                    startActivity(i);
                }
            });
        } else if (AppPreferences.getUserType().equals("a") && checkShow) {
            btnCheck.setText("添加排查结果");
            btnCheck.setVisibility(View.VISIBLE);
            btnCheck.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    Intent i = new Intent(WarningHandleDetail.this, HwAddTroubleShootResultActivity.class);
                    i.putExtra("id", id);
                    i.putExtra("eventName", eventName);
                    startActivity(i);
                }
            });
        } else {
            btnCheck.setVisibility(View.GONE);
            btnMsg.setVisibility(View.GONE);
        }

        // This block runs after the user-type branches and overrides them. For example, user "h"
        // with warnType "4", status "8" and checkShow true sees "去处理", which opens
        // TaskHandleResultActivity. The toolbar title also changes to "任务详情".
        if(!StringUtils.isEmpty(warnType) && warnType.equals("4")
                && ("3".equals(status) || "8".equals(status)) && checkShow) {
            setupToolBarObjects(R.drawable.icon_return, "任务详情", "");
            btnCheck.setVisibility(View.VISIBLE);
            btnCheck.setText("去处理");

            btnCheck.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    Intent i = new Intent(WarningHandleDetail.this, TaskHandleResultActivity.class);
                    i.putExtra("eventName", eventName);
                    if(!fromPushMsg)
                        i.putExtra("id", id);
                    else
                        i.putExtra("sysFaultId", sysFaultId);
                    startActivity(i);
                }
            });

            // The SMS reminder button appears only for user type "g" inside this warnType "4"
            // case.
            if(AppPreferences.getUserType().equals("g")) {
                btnMsg.setVisibility(View.VISIBLE);
                btnMsg.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        // The dialog is created on the first tap and reused afterwards. Its
                        // listener is set again on each tap.
                        if (smsPromptDialog == null)
                            smsPromptDialog = new CommWarmPromptDialog(WarningHandleDetail.this);

                        smsPromptDialog.showPromptWithBackground(R.drawable.bg_hw_promp,
                                "是否发送短信提醒", "取消", "确认");
                        smsPromptDialog.setListener(new OnDialogButtonListener() {
                            @Override
                            public void onButtonClick(View left, View right, int position) {
                                smsPromptDialog.dismiss();
                                // Per the inline note, any position other than 0 counts as
                                // confirming the SMS.
                                if (position != 0) { // 确定
                                    showWaitDialog();
                                    // eventCode comes from the first record of the last successful
                                    // load. onFinish removes the wait dialog shown just before
                                    // this call.
                                    ManageHttpApi.sendFaultMessage(eventCode,
                                            new HttpCallback.ResultCallback<CommResult>() {
                                                @Override
                                                public void onFinish() {
                                                    super.onFinish();
                                                    dismissDialogs();
                                                }

                                                @Override
                                                public void onSuccess(BaseResponse<CommResult> response) {
                                                    ToastUtils.showErrorToast("短信发送成功");
                                                }
                                            });
                                }
                            }
                        });
                        smsPromptDialog.show();
                    }
                });
            }


        }

        // Rows with warnType "3" ignore taps here. Any other type opens the house detail screen
        // with the fault and house identifiers.
        layoutToHouseDetail.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if(!StringUtils.isEmpty(warnType) && warnType.equals("3"))
                    return;
                Intent i = new Intent(WarningHandleDetail.this, HwHouseDetailActivity.class);
                i.putExtra("sysFaultId", sysFaultId);
                i.putExtra("houseId", houseId);
                i.putExtra("houseName", houseName);
                startActivity(i);
            }
        });


    }

    /**
     * Set from the popup position just before the update request is sent.
     */
    private String handleResult; // 处理结果，0正常，1异常，2待观察

    private CommWarmPromptDialog smsPromptDialog;

    /**
     * Only an event whose getCancelled is true reloads the records. A false value is ignored.
     */
    @Subscribe
    public void onEventMainThread(CancelledEvent e) {
        if (e.getCancelled()) {
            loadDetail();
        }
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, View view) {

        // The adapter position maps straight into events because the adapter is built over this
        // same list.
        final HwEventDetailBean detailBean = events.get(viewHolder.getAdapterPosition());
        // 状态为7时才能更新处理结果
        if (detailBean.getStatus().equals("7")) {

            final SelectListPopup popup = new SelectListPopup(this);

            // Every option has the key "0", so the result code sent to the server comes from the
            // tapped position, not from the item.
            List<MultiItemEntity> list = new ArrayList<>();
            list.add(new MultiItemEntity("0", "正常"));
            list.add(new MultiItemEntity("0", "异常"));
            list.add(new MultiItemEntity("0", "待观察"));

            // The popup is a third of the screen width wide and is placed at a fixed -90, -30
            // offset from the tapped view.
            popup.show((AppConfig.screenWidth / 3), R.drawable.bg_hw_msg_sort, list);
            popup.showAsDropDown(view, -90, -30);

            popup.setOnItemPickListener(new ItemClickListener() {
                @Override
                public void onItemClick(View view, List items, int position) {
                    popup.dismiss();

                    // For example, tapping "待观察" at index 2 sends "2". Any other index keeps the
                    // previous handleResult.
                    switch (position) {
                        case 0:
                            handleResult = "0";
                            break;
                        case 1:
                            handleResult = "1";
                            break;
                        case 2:
                            handleResult = "2";
                            break;
                    }

                    // The two remaining text arguments are sent empty. On success the whole list
                    // is reloaded, which also rebuilds the buttons.
                    ManageHttpApi.updateFaultDetail(detailBean.getId(),
                            handleResult, "",
                            "", new HttpCallback.ResultCallback<CommResult>() {
                                @Override
                                public void onSuccess(BaseResponse<CommResult> response) {
                                    loadDetail();
                                }
                            });
                }
            });

            // Restoring alpha on dismiss undoes the dimming below, however the popup is closed.
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            });

            // The window is dimmed to 0.7 while the popup is open. The dismiss listener is set
            // first so that it can always restore the window.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.7f;
            getWindow().setAttributes(lp);

        }
    }

    /**
     * Resets the toolbar title each time. setupViews may replace it afterwards in the warnType "4"
     * case.
     */
    protected void loadDetail() {
        setupToolBarObjects(R.drawable.icon_return, "告警处理详情", "");
        showWaitDialog();
        ManageHttpApi.getFaultDetail(sysFaultId, new HttpCallback.ResultCallback<HwDetailListResult>() {

            @Override
            public void onFinish() {
                super.onFinish();
                dismissDialogs();

                // Because setupViews runs in onFinish, the screen is rebuilt after errors too,
                // using whatever field values remain.
                setupViews();
            }

            @Override
            public void onSuccess(BaseResponse<HwDetailListResult> response) {
                if (response.getResult().getList().size() > 0) {
                    events.clear();
                    events.addAll(response.getResult().getList());

                    // The event name and the SMS code come from the first record.
                    eventName = events.get(0).getEventName();
                    eventCode = events.get(0).getMobile();

                    // The house fields and warnType are overwritten by every record, so the last
                    // record's values are the ones kept.
                    for (HwEventDetailBean bean : events) {
                        houseId = bean.getHouseId();
                        houseName = bean.getHouseName();
                        houseType = bean.getHouseType();

                        warnType = bean.getWarnType();

                        // For each user type, a record with that type's status clears checkShow:
                        // "6" for "g", "4" for "h", "2" for "a". For "h" with exactly one record,
                        // status "8" or "3" sets checkShow back to true and stores the status. For
                        // example, one record with status "3" gives checkShow true and status "3".
                        if(AppPreferences.getUserType().equals("g")) {
                            if(bean.getStatus().equals("6")) {
                                checkShow = false;
                            }
                        }
                        else if(AppPreferences.getUserType().equals("h")) {
                            if(bean.getStatus().equals("4")) {
                                checkShow = false;
                            }
                            if (events.size() == 1) {
                                if (bean.getStatus().equals("8") || bean.getStatus().equals("3")) {
                                    checkShow = true;
                                }
                                status = bean.getStatus();
                            }
                        }
                        else if(AppPreferences.getUserType().equals("a")) {
                            if(bean.getStatus().equals("2")) {
                                checkShow = false;
                            }
                        }
                    }
                } else {
                    // With no records the list is emptied and the check button is moved down by a
                    // 50-pixel top margin.
                    events.clear();
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) btnCheck.getLayoutParams();
                    lp.topMargin = 50;
                    btnCheck.setLayoutParams(lp);
                }

                // On the first load the adapter does not exist yet. setupViews creates it in
                // onFinish right after this.
                if (handleAdapter != null)
                    handleAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Throwable t, String code) {
                super.onError(t, code);
                // Error code "542" shows the server's message in a dialog. Tapping its button
                // closes this screen.
                if (code.equals("542")) {
                    CommWarnDialog dialog = new CommWarnDialog(WarningHandleDetail.this);
                    dialog.showMessageWithButtons(t.getMessage(), "确定", "");
                    dialog.setListener(new ItemClickListener() {
                        @Override
                        public void onItemClick(View view, List items, int position) {
                            finish();
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

}
