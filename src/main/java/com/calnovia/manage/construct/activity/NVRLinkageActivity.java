/*
 * Edits one NVR linkage record. The record sets which cameras it drives, whether it is a server or
 * a light box linkage, and whether it takes screenshots, records video or both, with count,
 * interval and duration. onCreate reads the record id and loads its details into both the form and
 * a shared ContentRequest. Radio changes, the camera dialog and the commit step all write into
 * that same request, and commit sends it. The camera list is fetched on the first chooser tap; its
 * dialog is then built once, reused, and preselects cameras named in the loaded record.
 */
package com.calnovia.manage.construct.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.listener.MultiSelectListener;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.LinkageDetailBean;
import com.calnovia.manage._comm.entity.bean.MonitorManageBean;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage._comm.entity.request.ContentRequest;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.DeviceManageResult;
import com.calnovia.manage._comm.entity.result.LinkageDetailResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.widget.CommMultiChoiceDialog;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * NVR联动
 */
public class NVRLinkageActivity extends BaseActivity {
    @Bind(R.id.layout_screenshot_num) RelativeLayout layoutScreenshotNum;   //截屏数量
    @Bind(R.id.layout_screenshot_interval)RelativeLayout layoutScreenshotInterval;  //截屏间隔
    @Bind(R.id.layout_video_duration) RelativeLayout layoutVideoDuration;   //录像时长
    @Bind(R.id.rg_linkage_type) RadioGroup rgLinkageType;   //联动类型
    @Bind(R.id.tv_camera_name) TextView tvCameraName;      //摄像头
    @Bind(R.id.rg_operation_type) RadioGroup rgOperationType;   //操作类型
    @Bind(R.id.screenshot_count) EditText screenshotCount;      //截屏数量
    @Bind(R.id.screenshot_interval) EditText screenshotInterval;    //截屏间隔
    @Bind(R.id.video_duration) EditText videoDuration;      //录像时长

    /**
     * Carries the form in generic fields: title is the linkage id and subtitle the comma-separated
     * camera ids. Tag is the linkage type ("1" server, "2" light box) and body the operation type
     * ("1" screenshot, "2" video, "3" both). Footer holds the screenshot count, summary the
     * interval and author the video duration.
     */
    private ContentRequest linkageRequest = new ContentRequest();
    private List<MonitorManageBean> monitorList;
    private String linkageId;
    private LinkageDetailBean linkageDetail;
    /**
     * Filled once, when the dialog is first built, and kept after that; later openings reuse the
     * same lists.
     */
    private List<MultiItemEntity> allCameraItems = new ArrayList<>();
    private List<MultiItemEntity> selectedCameraItems = new ArrayList<>();
    private CommMultiChoiceDialog cameraDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nvr_linkage);
        ButterKnife.bind(this);
        linkageId = getIntent().getStringExtra("id");
        loadLightBoxTime();
    }

    /**
     * 显示选择摄像头的列表
     */
    private void showCameraChooser() {
        // The first tap fetches the device list, then calls this method again so the else branch
        // builds and shows the dialog.
        if (monitorList == null) {
            showWaitDialog();
            ManageHttpApi.getDevice(new HttpCallback.ResultCallback<DeviceManageResult>() {
                @Override
                public void onSuccess(BaseResponse<DeviceManageResult> baseResponse) {
                    monitorList = baseResponse.getResult().getList();
                    dismissDialogs();
                    showCameraChooser();
                }

                @Override
                public void onError(Throwable throwable, String s) {
                    super.onError(throwable, s);
                    dismissDialogs();
                }
            });
        }

        else {
            // The dialog and its item lists are built only once, so preselection uses whatever
            // linkageDetail holds at that moment. A detail load that finishes later does not
            // change it.
            if (cameraDialog == null) {
                for (int  i = 0; i < monitorList.size(); i ++) {
                    MonitorManageBean monitorManageBean = monitorList.get(i);
                    MultiItemEntity multiItemEntity = new MultiItemEntity(monitorManageBean.getId() , monitorManageBean.getName());
                    if (linkageDetail != null && linkageDetail.getDeviceIds() != null) {
                        // Wrapping both sides in commas matches whole ids only. With deviceIds
                        // "3,15", ",3,15," contains ",15," but not ",5,", so id 5 is not wrongly
                        // preselected.
                        if (("," + linkageDetail.getDeviceIds() + ",").contains("," + monitorManageBean.getId() + ",")) {
                            selectedCameraItems.add(multiItemEntity);
                        }
                    }
                    allCameraItems.add(multiItemEntity);
                }

                cameraDialog = new CommMultiChoiceDialog(this);
                cameraDialog.setData(allCameraItems, selectedCameraItems, "请选择摄像头");
                cameraDialog.setSelectListener(new MultiSelectListener() {
                    @Override
                    public void onSelected(List<MultiItemEntity> list) {
                        // An empty selection changes nothing, so the previous camera ids and label
                        // stay in place.
                        if (list.size() > 0) {
                            StringBuilder idItems = new StringBuilder();
                            for (int i = 0; i < list.size(); i++) {
                                // Ids already in the string are skipped. A comma is added
                                // between the appended items.
                                if (!("," + idItems.toString() + ",").contains("," + list.get(i).getId() + ",")) {
                                    if (idItems.length() > 0) {
                                        idItems.append(",");
                                    }
                                    idItems.append(list.get(i).getId());
                                }
                            }
                            // For picked ids 3, 7, 3 the builder grows to "3", then "3,7", and the
                            // repeat is skipped. "3,7" is then the camera id list sent on commit.
                            linkageRequest.setSubtitle(idItems.toString());
                            // The label is built from the whole picked list, apart from the id
                            // string above.
                            tvCameraName.setText(StringUtils.joinItems(list, ","));
                        }
                    }
                });

            }

            cameraDialog.show();
        }
    }

    private void loadLinkageDetail() {
        showLoading("正在获取联动信息");
        // The title is set before the request, so commit still carries the id if the load fails or
        // returns no entity.
        linkageRequest.setTitle(linkageId);
        ManageHttpApi.getLinkage(linkageId, new HttpCallback.ResultCallback<LinkageDetailResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<LinkageDetailResult> baseResponse) {
                // With no entity, neither the form nor the request is filled, and the user has to
                // choose and enter every field.
                if (baseResponse.getResult().getEntity() != null) {
                    linkageDetail = baseResponse.getResult().getEntity();

                    //保存需要提交的实体。
                    linkageRequest.setFooter(linkageDetail.getImageNum());
                    linkageRequest.setSummary(linkageDetail.getImageInterval());
                    linkageRequest.setAuthor(linkageDetail.getVideoDura());
                    linkageRequest.setBody(linkageDetail.getStyle());
                    linkageRequest.setTag(linkageDetail.getType());
                    //去掉开头多余的逗号
                    if (linkageDetail.getDeviceIds() != null && linkageDetail.getDeviceIds().startsWith(",")) {
                        linkageDetail.setDeviceIds(linkageDetail.getDeviceIds().substring(1));
                    }
                    linkageRequest.setSubtitle(linkageDetail.getDeviceIds());

                    // These fill the inputs for display. Commit reads the inputs again, so later
                    // edits win.
                    screenshotCount.setText(linkageDetail.getImageNum());
                    screenshotInterval.setText(linkageDetail.getImageInterval());
                    videoDuration.setText(linkageDetail.getVideoDura());
                    tvCameraName.setText(linkageDetail.getDeviceNames());

                    if (!StringUtils.isEmpty(linkageDetail.getType())) {
                        // The type string is a 1-based child position: "2" checks child 1. It must
                        // be digits matching a child, since parseInt and getChildAt are used
                        // directly. Checking fires the button's listener, so onRadioCheck sets the
                        // tag again.
                        rgLinkageType.check(rgLinkageType.getChildAt(Integer.parseInt(linkageDetail.getType()) - 1).getId());
                    }

                    if (!StringUtils.isEmpty(linkageDetail.getStyle())) {
                        // Same 1-based mapping; the fired onRadioCheck also shows or hides the
                        // input rows for the loaded mode.
                        rgOperationType.check(rgOperationType.getChildAt(Integer.parseInt(linkageDetail.getStyle()) - 1).getId());
                    }
                }
            }
        });
    }

    /**
     * Sets up the toolbar, then starts the linkage detail load.
     */
    protected void loadLightBoxTime() {
        setupToolBarObjects(R.drawable.icon_return, "", "");
        loadLinkageDetail();
    }

    @OnCheckedChanged({R.id.rb_server, R.id.rb_cloud_box, R.id.rb_screenshot,R.id.rb_video,R.id.rb_screenshot_video})
    public void onRadioCheck(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()) {
            case R.id.rb_server:    //服务器
                if (isChecked)
                    linkageRequest.setTag("1");
                break;
            case R.id.rb_cloud_box: //灯箱
                if (isChecked)
                    linkageRequest.setTag("2");
                break;
            case R.id.rb_screenshot://截图
                if (isChecked) {
                    linkageRequest.setBody("1");
                    // Screenshot mode needs count and interval, so only those rows show; commit
                    // checks the same fields for each mode.
                    layoutScreenshotNum.setVisibility(View.VISIBLE);
                    layoutScreenshotInterval.setVisibility(View.VISIBLE);
                    layoutVideoDuration.setVisibility(View.GONE);
                }
                break;
            case R.id.rb_video:     //录像
                if (isChecked) {
                    linkageRequest.setBody("2");
                    layoutScreenshotNum.setVisibility(View.GONE);
                    layoutScreenshotInterval.setVisibility(View.GONE);
                    layoutVideoDuration.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rb_screenshot_video://截图录像
                if (isChecked) {
                    linkageRequest.setBody("3");
                    layoutScreenshotNum.setVisibility(View.VISIBLE);
                    layoutScreenshotInterval.setVisibility(View.VISIBLE);
                    layoutVideoDuration.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    @OnClick({R.id.layout_choose_camera, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_choose_camera: //选择摄像头
                showCameraChooser();
                break;
            case R.id.btn_commit:       //提交
                // The inputs are read at commit, overwriting values copied from the loaded record.
                // Hidden rows are still read, so their text is sent as it stands.
                linkageRequest.setFooter(screenshotCount.getText().toString().trim());      //截图数量
                linkageRequest.setSummary(screenshotInterval.getText().toString().trim());  //截屏间隔
                linkageRequest.setAuthor(videoDuration.getText().toString().trim());        //录像时长

                // Checks run in order and stop at the first failure. Body "1" needs count and
                // interval, "2" needs duration, "3" needs all three, and cameras are checked last.
                // For example, body "2" with an empty count passes the count check, because its
                // first clause is false.
                String errorInfo = "";
                if (StringUtils.isEmpty(linkageRequest.getTag())) {
                    errorInfo = "请选择联动类型";
                } else if (StringUtils.isEmpty(linkageRequest.getBody())) {
                    errorInfo = "请选择操作类型";
                } else if ((linkageRequest.getBody().equals("1") || linkageRequest.getBody().equals("3"))
                        && StringUtils.isEmpty(linkageRequest.getFooter())) {
                    errorInfo = "请输入截图数量";
                } else if ((linkageRequest.getBody().equals("1") || linkageRequest.getBody().equals("3"))
                        && StringUtils.isEmpty(linkageRequest.getSummary())) {
                    errorInfo = "请输入截图间隔";
                } else if ((linkageRequest.getBody().equals("2") || linkageRequest.getBody().equals("3"))
                        && StringUtils.isEmpty(linkageRequest.getAuthor())) {
                    errorInfo = "请输入录像时长";
                } else if (StringUtils.isEmpty(linkageRequest.getSubtitle())) {
                    errorInfo = "请选择摄像头";
                }

                if (StringUtils.isEmpty(errorInfo)) {
                    showLoading("正在提交联动");
                    // The loading dialog closes in onFinish. On success the screen posts true
                    // through EventPublisher, then closes.
                    ManageHttpApi.setLinkage(linkageRequest, new HttpCallback.ResultCallback<CommResult>() {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissDialogs();
                        }

                        @Override
                        public void onSuccess(BaseResponse<CommResult> baseResponse) {
                            ToastUtils.showErrorToast("编辑摄像头联动成功");
                            EventPublisher.postRequest(true);
                            finish();
                        }
                    });
                } else {
                    // Shows the first failed check's message and sends nothing.
                    ToastUtils.showErrorToast(errorInfo);
                }

                break;
        }
    }
}
