/*
 * Screen for handing a task on a house to another user. It loads the assignable users when it
 * opens, then lets the user pick a task type, an assignee and a deadline through dialogs, and
 * sends these with a free-text description. onCreate reads the houseId extra, and initData presets
 * the deadline to the current date and starts the user request. Every click goes through
 * onViewClicked: picker callbacks write the chosen values into fields, and the submit branch later
 * validates and posts them. A successful post publishes a visible flag event and closes the
 * screen.
 */
package com.calnovia.manage.house.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.ChooseListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.DateUtil;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage._comm.entity.bean.TaskUser;
import com.calnovia.manage._comm.entity.bean.VillageHouseLabelBean;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.TimeOptions;
import com.calnovia.manage._comm.widget.CommonSingleChooseDialog;
import com.calnovia.manage._comm.widget.SelectTimeDialog;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class IssueTaskActivity extends BaseActivity {

    @Bind(R.id.layout_task_type)
    LinearLayout layoutTaskType;
    @Bind(R.id.layout_task_user)
    LinearLayout layoutTaskUser;
    @Bind(R.id.layout_end_time)
    LinearLayout layoutEndTime;
    @Bind(R.id.et_issue_detail)
    EditText etIssueDetail;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.tv_task_type)
    TextView tvTaskType;
    @Bind(R.id.tv_task_user)
    TextView tvTaskUser;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;

    /**
     * taskType holds the chosen label's name rather than its id, taskUserId holds the chosen
     * user's id, and endTime holds the deadline text exactly as shown.
     */
    private String taskType;
    /**
     * Both dialogs are created on first use and then reused; chooseDialog serves both the task
     * type picker and the assignee picker.
     */
    private SelectTimeDialog timeDialog;
    private CommonSingleChooseDialog chooseDialog;
    /**
     * Filled only by the getDistUsers success callback, so it is empty until that request
     * succeeds.
     */
    private List<TaskUser> taskUsers = new ArrayList<>();
    private String taskUserId;
    private String endTime;
    private String houseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_task);
        ButterKnife.bind(this);
        // Read before initData. If the extra is missing, the value stays null and is still sent
        // with the task.
        houseId = getIntent().getStringExtra("houseId");
        initData();
    }

    protected void initData() {
        setupToolBarObjects(R.drawable.icon_return, "", "");
        // The preset deadline is read back from the view so that the field and the label start out
        // equal, and submit passes without the date picker ever being opened.
        tvEndTime.setText(DateUtil.formatDate(new Date(), 3));
        endTime = tvEndTime.getText().toString().trim();
        // The wait dialog stays up until the request's onFinish calls dismissDialogs.
        showWaitDialog();
        ManageHttpApi.getDistUsers(new HttpCallback.ResultCallback<List<TaskUser>>() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<List<TaskUser>> response) {
                // The assignee picker rebuilds its entries from this list on each open, so users
                // that load late still appear the next time it opens.
                taskUsers.addAll(response.getResult());
            }
        });

    }

    @OnClick({R.id.layout_task_type, R.id.layout_task_user, R.id.layout_end_time, R.id.btn_submit})
    public void onViewClicked(View view) {
        Dialog showDialog;
        switch (view.getId()) {
            case R.id.layout_task_type:
                List<MultiItemEntity> typeData = new ArrayList<>();
                // Labels are read from AppPreferences on every open. Each label's id and name
                // become one entry.
                for (int i = 0; i < AppPreferences.getVillageHouseLabels().size(); i++) {
                    typeData.add(new MultiItemEntity(AppPreferences.getVillageHouseLabels().get(i).getId(), AppPreferences.getVillageHouseLabels().get(i).getLabelName()));
                }
                if (chooseDialog == null) {
                    chooseDialog = new CommonSingleChooseDialog(this);
                }
                chooseDialog.showItems(typeData, "任务类型");
                // chooseDialog is shared with the assignee picker, so the listener is replaced on
                // every open; this way a choice reaches the picker that opened the dialog.
                chooseDialog.setListener(new ChooseListener() {
                    @Override
                    public void onChoose(String id, String name) {
                        tvTaskType.setText(name);
                        taskType = name;
                    }
                });
                showDialog = chooseDialog;
                break;
            case R.id.layout_task_user:
                List<MultiItemEntity> userData = new ArrayList<>();
                for (int i = 0; i < taskUsers.size(); i++) {
                    TaskUser taskUser = taskUsers.get(i);
                    // Users with no type keep their plain name, and types "g" and "h" get a
                    // suffix. Any other type is skipped, so those users cannot be chosen.
                    if (StringUtils.isEmpty(taskUser.getType())) {
                        userData.add(new MultiItemEntity(taskUser.getId(), taskUser.getName()));
                    } else {
                        switch (taskUser.getType()) {
                            case "g":
                                userData.add(new MultiItemEntity(taskUser.getId(), taskUser.getName() + "(民警)"));
                                break;
                            case "h":
                                userData.add(new MultiItemEntity(taskUser.getId(), taskUser.getName() + "(辅警)"));
                                break;
                        }
                    }
                }
                if (chooseDialog == null) {
                    chooseDialog = new CommonSingleChooseDialog(this);
                }
                chooseDialog.showItems(userData, "代办人");
                chooseDialog.setListener(new ChooseListener() {
                    @Override
                    public void onChoose(String id, String name) {
                        tvTaskUser.setText(name);
                        taskUserId = id;
                    }
                });
                showDialog = chooseDialog;
                break;
            case R.id.layout_end_time:
                if (timeDialog == null) {
                    timeDialog = new SelectTimeDialog(this, "截止日期");
                }
                // Parses the deadline that is shown so the wheels open on it. The year column is
                // positioned by finding that year, as a string, among the ten upcoming years.
                Date date = DateUtil.parseDate(tvEndTime.getText().toString().trim());
                // columns: 0 = year, 1 = month, 2 = day
                timeDialog.setWheelItems(0, Arrays.asList(TimeOptions.upcomingYears(10)).indexOf(DateUtil.getYear(date) + ""), TimeOptions.upcomingYears(10));
                // Month and day are treated as 1-based, so subtracting one gives the zero-based
                // wheel index: 5 March gives month index 2 and day index 4.
                timeDialog.setWheelItems(1, DateUtil.getMonth(date) - 1, TimeOptions.twoDigitMonths());
                // The day entries are built for the year and month of the shown date.
                timeDialog.setWheelItems(2, DateUtil.getDay(date) - 1, TimeOptions.daysInMonth(DateUtil.getYear(date), DateUtil.getMonth(date)));
                timeDialog.setOnConfirmListener(new SelectTimeDialog.TimeListener() {

                    @Override
                    public void onConfirm(String time) {
                        // The current time is formatted and parsed through the same DateUtil calls
                        // as the picked value, so the two are compared at the precision that
                        // format keeps. A pick earlier than now shows an error toast and leaves
                        // the deadline unchanged.
                        long currentTime = DateUtil.parseDate(DateUtil.getNowString()).getTime();
                        long endTime = DateUtil.parseDate(time).getTime();
                        if (endTime < currentTime) {
                            ToastUtils.showErrorToast("截止日期不能早于当前日期");
                            return;
                        }
                        tvEndTime.setText(time);
                        // The local endTime above shadows the field, so the field has to be
                        // reached through IssueTaskActivity.this.
                        IssueTaskActivity.this.endTime = time;
                    }
                });
                showDialog = timeDialog;
                break;
            case R.id.btn_submit:
                String msg = null;
                // Checks run in field order and only the first missing value is reported. The
                // description is checked after trimming, so whitespace alone counts as empty.
                if (StringUtils.isEmpty(taskType)) {
                    msg = "请选择任务类型";
                } else if (StringUtils.isEmpty(taskUserId)) {
                    msg = "请选择代办人";
                } else if (StringUtils.isEmpty(endTime)) {
                    msg = "请设置截止日期";
                } else if (StringUtils.isEmpty(etIssueDetail.getText().toString().trim())) {
                    msg = "请输入下发任务详情";
                }
                if (msg != null) {
                    ToastUtils.showErrorToast(msg);
                    return;
                }
                // The button stays disabled until onFinish re-enables it, which keeps a second tap
                // from sending the task twice while the request is in flight.
                btnSubmit.setEnabled(false);
                showWaitDialog();
                // The trimmed description is read again here, giving the same value the check
                // above tested.
                ManageHttpApi.distTask(houseId, taskUserId, endTime, taskType, etIssueDetail.getText().toString().trim(), new HttpCallback.ResultCallback<CommResult>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissDialogs();
                        btnSubmit.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(BaseResponse<CommResult> response) {
                        ToastUtils.showErrorToast("任务下发成功");
                        EventPublisher.postVisibleFlag(true);
                        finish();
                    }
                });
                // Returns instead of breaking because submit shows no dialog. The default case
                // returns for the same reason, which also keeps showDialog definitely assigned at
                // the show call below.
                return;
            default:
                return;
        }
        showDialog.show();
    }
}
