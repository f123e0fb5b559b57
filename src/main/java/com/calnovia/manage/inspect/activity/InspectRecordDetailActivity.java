/*
 * Lists the inspection records of one house, identified by the vacantId extra, and offers the
 * layout_right action to add another. onCreate reads the extras, then initViews builds the list
 * and adapter over the shared records list and makes the first request. loadRecords fills that
 * same list through showRecords. A ReadyEvent clears and reloads the list, which depends on the
 * EventBus registration made in onCreate. The add action first asks for fine location permission,
 * then opens AddInspectRecordActivity with addAgain "1".
 */
package com.calnovia.manage.inspect.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.b.ReadyEvent;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback.ResultCallback;
import com.calnovia.manage._comm.utils.DateUtil;
import com.calnovia.manage._comm.entity.bean.VacantInspectRecordBean;
import com.calnovia.manage._comm.entity.result.PageResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage.inspect.adapter.InspectRecordDetailAdapter;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 巡查详情
 */
public class InspectRecordDetailActivity extends BaseActivity {

    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tv_house_name)
    TextView tv_house_name;
    @Bind(R.id.tv_time)
    TextView tv_time;

    /**
     * Created in initViews and handed to the adapter, which displays this same list object. It is
     * only changed in place so the adapter keeps seeing it.
     */
    private List<VacantInspectRecordBean> records;
    private InspectRecordDetailAdapter adapter;

    private String vacantId;
    private String vacantAddr;

    /**
     * 展示记录
     */
    private void showRecords(List<VacantInspectRecordBean> items) {
        // A non-empty result replaces the list's contents. An empty one shows the empty state but
        // leaves records as they were, so rows disappear only if the list was cleared first, as
        // the ReadyEvent handler does.
        if (items.size() > 0) {
            records.clear();
            records.addAll(items);

            showEmptyText(false, recycleView, null);
        } else {
            showEmptyState(true, recycleView, R.drawable.img_empty_user, null);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * 加载记录
     */
    private void loadRecords() {
        // onFinish stops both the wait dialog and the refresh spinner once the request has
        // answered, whatever the outcome.
        ManageHttpApi.getInspectionCMDetail(vacantId, new ResultCallback<PageResult<VacantInspectRecordBean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(BaseResponse<PageResult<VacantInspectRecordBean>> response) {
                // onError does nothing, so after a failed request the rows already shown stay.
                showRecords(response.getResult().getList());
            }

            @Override
            public void onFinish() {
                dismissDialogs();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void cancel() {

            }

            @Override
            public void onError(Throwable ex, String errorMsg) {

            }
        });
    }

    protected void initViews() {

        tv_house_name.setText(vacantAddr);
        // substring(0, 7) needs getNowString to return at least seven characters, or it throws.
        tv_time.setText(DateUtil.getNowString().substring(0, 7));

        // Must exist before the adapter below, which is given this list.
        records = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(manager);

        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        adapter = new InspectRecordDetailAdapter(this, records);
        recycleView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh requests only when nothing is loaded. With three records shown,
                // the spinner is stopped and no request is made; new records arrive through the
                // ReadyEvent reload instead.
                if (records != null && records.size() > 0) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }

                loadRecords();
            }
        });

        // This dialog is closed in loadRecords' onFinish.
        showWaitDialog();
        loadRecords();
    }

    @OnClick(R.id.layout_right)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The add screen is opened only after fine location permission is granted, since that
            // screen takes a location fix.
            case R.id.layout_right:
                //需要启用位置权限的
                requestFineLocationPermission(this, new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {

                        Intent intent = new Intent(context, AddInspectRecordActivity.class);
                        intent.putExtra("vacantId", vacantId);
                        intent.putExtra("vacantAddr", vacantAddr);
                        // With "1", the add screen finishes back here after saving instead of
                        // opening another detail screen.
                        intent.putExtra("addAgain", "1");//再次添加
                        startActivity(intent);
                    }
                }, "请打开位置权限以获取经纬度");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspect_record_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        setupToolBar(Integer.valueOf(R.drawable.icon_title_back_grey), null, "巡查详情", "再次巡查", null);

        // Both extras must be read before initViews, which shows vacantAddr and requests the
        // records for vacantId.
        vacantId = getIntent().getStringExtra("vacantId");
        vacantAddr = getIntent().getStringExtra("vacantAddr");


        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // After unregistering, Glide's in-memory image cache is cleared for the whole app and a
        // garbage collection is requested.
        Glide.get(AppConfig.getApp()).clearMemory();
        System.gc();
    }

    @Subscribe
    public void onEventMainThread(ReadyEvent event) {
        // Clearing before the reload means an empty answer shows the empty state over no rows,
        // instead of keeping the old records.
        records.clear();
        adapter.notifyDataSetChanged();

        loadRecords();
    }
}
