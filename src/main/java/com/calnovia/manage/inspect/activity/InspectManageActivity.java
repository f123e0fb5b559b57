/*
 * Overview screen showing inspected and uninspected counts for the village id kept in
 * AppPreferences. Each of its two rows opens VacantHouseActivity with a different type extra. The
 * counts load once from onCreate and again on every ReadyEvent. That reload relies on the EventBus
 * registration made in onCreate and removed in onDestroy.
 */
package com.calnovia.manage.inspect.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.b.ReadyEvent;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback.ResultCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.entity.result.InspectionResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.nnccom.manage.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 巡查管理
 */
public class InspectManageActivity extends BaseActivity {

    @Bind(R.id.layout_warn_1)
    LinearLayout layout1;
    @Bind(R.id.layout_warn_2)
    LinearLayout layout2;
    @Bind(R.id.tv_inspected)
    TextView tv_inspected;
    @Bind(R.id.tv_uninspect)
    TextView tv_uninspect;

    /**
     * 获取巡查总数
     */
    private void loadInspectionCount() {
        // onStart dismisses the wait dialog shown by loadData. Success fills both labels, while
        // onError does nothing, so the labels keep their previous text.
        ManageHttpApi.getInspectionInfo(AppPreferences.getVillageId(), new ResultCallback<InspectionResult>() {
            @Override
            public void onStart() {
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<InspectionResult> response) {
                // For counts 12 and 3 the labels read "已巡查:12" and "未巡查:3".
                tv_inspected.setText("已巡查:" + response.getResult().getInspected());
                tv_uninspect.setText("未巡查:" + response.getResult().getUninspect());
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void cancel() {

            }

            @Override
            public void onError(Throwable ex, String errorMsg) {

            }
        });
    }


    protected void loadData() {
        showWaitDialog();
        loadInspectionCount();
    }

    @OnClick({R.id.layout_warn_1, R.id.layout_warn_2})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        String type = "";
        Intent intent = null;
        // layout_warn_1 maps to type "1" and layout_warn_2 to type "0". Any other id returns
        // early, so intent is never null when the extra is added.
        switch (v.getId()) {
            case R.id.layout_warn_1:
                type = "1";
                intent = new Intent(context, VacantHouseActivity.class);
                break;
            case R.id.layout_warn_2:
                intent = new Intent(context, VacantHouseActivity.class);
                type = "0";
                break;
            default:
                return;
        }
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspect_manage);
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy. Without it the ReadyEvent subscriber below is
        // never called.
        EventBus.getDefault().register(this);
        setupToolBarObjects(Integer.valueOf(R.drawable.icon_title_back_grey), "", null);
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Refreshes only the counts after a ReadyEvent, without the wait dialog used on the first
     * load.
     */
    @Subscribe
    public void onEventMainThread(ReadyEvent event) {
        loadInspectionCount();
    }

}
