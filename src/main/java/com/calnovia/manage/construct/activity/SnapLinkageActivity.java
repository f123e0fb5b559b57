/*
 * Lets a user choose which bolts are linked to a door and set a linkage delay, then saves both.
 * onCreate reads the villageId, id and doorType extras and calls loadBoltList. Its response fills
 * boltList, and setupBoltSelection turns that into the dialog's full and preselected item lists
 * and the starting boltIds. Choices made in the multi-choice dialog overwrite boltIds and the
 * label. The commit button validates the delay before sending targetId, doorType, boltIds and the
 * delay through ManageHttpApi.setDoorFace.
 */
package com.calnovia.manage.construct.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.MultiSelectListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.entity.bean.BoltBean;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage._comm.entity.result.BoltListResult;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.widget.CommMultiChoiceDialog;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class SnapLinkageActivity extends BaseActivity {

    @Bind(R.id.tv_bolt_name)
    TextView tvBoltName;
    @Bind(R.id.linkage_time_difference)
    EditText linkageTimeDifference;

    private CommMultiChoiceDialog boltDialog;
    private String villageId;
    private String targetId;
    private String doorType;

    private List<BoltBean> boltList = new ArrayList<>();

    private List<MultiItemEntity> allItems = new ArrayList<>();
    private List<MultiItemEntity> selectedItems = new ArrayList<>();

    /**
     * Comma-joined ids sent on commit. Stays null until the load finds at least one linked bolt or
     * the dialog reports a non-empty choice.
     */
    private String boltIds;
    private String boltNames;
    /**
     * Holds the trimmed delay text. It is assigned inside the commit validation chain and sent as
     * that text, so "05" goes out as "05".
     */
    private String linkageTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snap_linkage);
        ButterKnife.bind(this);

        villageId = getIntent().getStringExtra("villageId");
        targetId = getIntent().getStringExtra("id");
        doorType = getIntent().getStringExtra("doorType");

        loadBoltList();
    }


    protected void loadBoltList() {
        setupToolBarObjects(R.drawable.icon_return, "", "");
        // The wait dialog shown here is dismissed in the callback's onFinish.
        showWaitDialog();
        ManageHttpApi.getFaceCameras(villageId, targetId, new HttpCallback.ResultCallback<BoltListResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<BoltListResult> response) {
                // Appends the returned list to boltList, then builds the selection lists and
                // starting ids from it.
                boltList.addAll(response.getResult().getList());
                setupBoltSelection();
            }

        });
    }

    private void setupBoltSelection() {
        // With no bolts, allItems, selectedItems and boltIds keep their prior values, and the
        // label is set from an empty selection.
        if (boltList.size() > 0) {
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < boltList.size(); i++) {
                // One item per bolt, keyed by its id and labeled with its address.
                MultiItemEntity item = new MultiItemEntity(boltList.get(i).getId(), boltList.get(i).getAddress());
                // "1" marks a bolt that is already linked
                if (boltList.get(i).getIsHave().equals("1")) {
                    selectedItems.add(item);
                    // Example: linked ids 4 and 9 give boltIds "4,9". The comma is added only
                    // before the second and later ids.
                    if (ids.length() > 0) ids.append(",");
                    ids.append(boltList.get(i).getId());
                }
                allItems.add(item);
            }
            boltIds = ids.toString();
        }
        tvBoltName.setText(StringUtils.joinItems(selectedItems, ","));
    }

    @OnClick({R.id.layout_bind_bolt, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_bind_bolt:
                // The dialog is built and wired on the first click only; later clicks reuse it
                // with the same lists and listener.
                if (boltDialog == null) {
                    boltDialog = new CommMultiChoiceDialog(this);
                    boltDialog.setData(allItems, selectedItems, "请选择枪击");
                    boltDialog.setSelectListener(new MultiSelectListener() {
                        @Override
                        public void onSelected(List<MultiItemEntity> itemEntities) {
                            // An empty choice leaves boltIds, boltNames and the label unchanged.
                            if (itemEntities.size() > 0) {
                                StringBuilder ids = new StringBuilder();
                                StringBuilder names = new StringBuilder();
                                for (int i = 0; i < itemEntities.size(); i++) {
                                    // Wrapping both sides in commas matches whole ids only. With
                                    // ids "12,3", id 1 tests ",12,3," for ",1," and is kept, while
                                    // a repeated 3 is skipped. Names are appended under the same
                                    // test, so boltNames stays aligned with boltIds.
                                    if (!("," + ids + ",").contains("," + itemEntities.get(i).getId() + ",")) {
                                        if (ids.length() > 0) {
                                            ids.append(",");
                                            names.append(",");
                                        }
                                        ids.append(itemEntities.get(i).getId());
                                        names.append(itemEntities.get(i).getName());
                                    }
                                }
                                boltIds = ids.toString();
                                boltNames = names.toString();
                                tvBoltName.setText(boltNames);
                            }
                        }
                    });
                }
                boltDialog.show();
                break;
            case R.id.btn_commit:
                // The checks run in order, and the first one that fails shows its toast. A request
                // is sent only when all of them pass.
                if (selectedItems.size() == 0) {
                    ToastUtils.showErrorToast("请选择绑定枪击");
                } else if (StringUtils.isEmpty(linkageTime = linkageTimeDifference.getText().toString().trim())) {
                    ToastUtils.showErrorToast("请设置联动时差");
                } else if (!linkageTime.matches("\\d{1,9}") || Integer.parseInt(linkageTime) < 1 || Integer.parseInt(linkageTime) > 10) {
                    ToastUtils.showErrorToast("联动时差必须是1-10秒");
                } else {
                    showWaitDialog();
                    // boltIds is whichever value was written last, by setupBoltSelection or by the
                    // dialog listener.
                    ManageHttpApi.setDoorFace(targetId, doorType, boltIds, linkageTime, new HttpCallback.ResultCallback<CommResult>() {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissDialogs();
                        }

                        @Override
                        public void onSuccess(BaseResponse<CommResult> response) {
                            ToastUtils.showErrorToast("设置成功");
                            // Closes the screen once the save succeeds.
                            finish();
                        }

                    });
                }
                break;
        }
    }
}
