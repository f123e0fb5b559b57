/*
 * Door-sensor warning dashboard for the stored village. onCreate binds views and sets the title,
 * then initView links three rows to the door, log and count screens, sets up the list and starts
 * loadData. loadData fetches the data-center figures, and bindData turns them into a two-slice
 * ring chart, two "count/total" labels and rows appended to the list adapter. Pull-to-refresh is
 * turned off, so the data loads once each time the activity is created.
 */
package com.calnovia.manage.housewarning.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.entity.bean.ChartCircleItem;
import com.calnovia.manage._comm.entity.bean.DoorWarnDataBean;
import com.calnovia.manage._comm.entity.bean.DoorWarnNumBean;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.view.ChartCircleView;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage.housewarning.adapter.DoorWarnMainAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class DoorWarnActivity extends BaseActivity {

    @Bind(R.id.chartCircleView)
    ChartCircleView chartCircleView;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.layout1)
    RelativeLayout layout1;
    @Bind(R.id.layout_warn_log)
    LinearLayout layout_warn_log;
    @Bind(R.id.layout_warn_2)
    LinearLayout layout_warn_2;

    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;

    /**
     * This is the adapter's backing list; bindData fills it in place and notifies, so the adapter
     * only sees rows added to this same object.
     */
    private List<DoorWarnNumBean> warnNumList;
    private DoorWarnMainAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_door_warn);
        ButterKnife.bind(this);
        setupToolBarObjects(Integer.valueOf(R.drawable.icon_title_back_grey), "门磁预警", null);
        initView();
    }

    protected void initView() {
        layout1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(DoorWarnActivity.this, DoorWarnDoorActivity.class));
            }
        });

        layout_warn_log.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(DoorWarnActivity.this, DoorWarnLogActivity.class));
            }
        });

        layout_warn_2.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(DoorWarnActivity.this, DoorWarnNumActivity.class));
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        warnNumList = new ArrayList<>();
        adapter = new DoorWarnMainAdapter(this, (List) warnNumList);
        recycleView.setAdapter(adapter);

        // Disabling the swipe gesture leaves initView as the only caller of loadData.
        swipeRefreshLayout.setEnabled(false);
        loadData();
    }

    private void loadData() {
        // The wait dialog stays up until onFinish dismisses it; onError leaves the screen
        // unchanged.
        showWaitDialog();
        ManageHttpApi.fetchDataCenterData(AppPreferences.getVillageId(), new HttpCallback<DoorWarnDataBean>() {
            @Override
            public void onSuccess(BaseResponse<DoorWarnDataBean> response) {
                DoorWarnDataBean data = response.getResult();
                bindData(data);
            }

            @Override
            public void onError(Throwable t, String errMsg) {

            }

            @Override
            public void onFinish() {
                dismissDialogs();
            }
        });
    }

    //设置 圆环图 和 小区的总户数、门磁数
    private void bindData(DoorWarnDataBean data) {
        ArrayList<ChartCircleItem> items = new ArrayList<>();
        // Integer percent of open doors, guarded so that a total of 0 gives 0 instead of dividing
        // by zero; with 7 open out of 20 it is 35.
        int openPercent = data.getAllNum() > 0 ? data.getOpenNum() * 100 / data.getAllNum() : 0;
        int notOpenCount = data.getAllNum() - data.getOpenNum();
        // The two slices always sum to 100: for 7 open out of 20, the first is 65 and the second
        // 35.
        items.add(new ChartCircleItem(100 - openPercent, R.color.color_70b8fe, ""));
        items.add(new ChartCircleItem(openPercent, R.color.color_ffca14, ""));
        chartCircleView.setItems(items);
        // For 7 open out of 20, tv1 shows "13/20" and tv2 shows "7/20".
        tv1.setText(notOpenCount + "/" + data.getAllNum());
        tv2.setText(data.getOpenNum() + "/" + data.getAllNum());


        // addAll appends to whatever the list already holds, and notifyDataSetChanged then redraws
        // every row.
        warnNumList.addAll(data.getAlarmList());
        adapter.notifyDataSetChanged();
    }
}
