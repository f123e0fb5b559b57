/*
 * Shows the device-change records for one target id in a pull-to-refresh list. onCreate reads the
 * id, binds the views, builds the adapter on recordList and starts the first fetch. Each response
 * goes through appendRecords, which replaces or extends recordList and then tells the adapter.
 * Pull-to-refresh and scroll-to-end both lead back into loadRecords, steered by the isLoadMore and
 * noMoreData flags and the inherited pageIndex.
 */
package com.calnovia.manage.housewarning.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.result.ChangeDeviceRecordResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage.housewarning.adapter.ChangeDeviceRecordAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 更换设备记录界面
 */

public class ChangeDeviceRecordActivity extends BaseActivity {

    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;

    /**
     * Read from the "id" intent extra; it is the only argument loadRecords sends with its request.
     */
    private String targetId;
    /**
     * The adapter holds this same list object, so it is only changed in place (clear, addAll) for
     * notifyDataSetChanged to show the new rows.
     */
    private List<ChangeDeviceRecordResult.ChangeDeviceBean> recordList;
    private ChangeDeviceRecordAdapter recordAdapter;
    /**
     * True while the current request came from scroll-to-end; it decides whether results are
     * appended and whether a failure rolls back pageIndex.
     */
    private boolean isLoadMore = false;
    private boolean noMoreData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_device_record);
        ButterKnife.bind(this);

        targetId = getIntent().getStringExtra("id");
        recordList = new ArrayList<>();
        setupToolBarObjects(R.drawable.icon_return, "", "");

        initViews();
        loadRecords();
    }

    /**
     * For example, a refresh returning 5 rows clears the list and shows those 5; a load-more
     * returning 3 appends them for 8; a load-more returning 0 keeps the 8, sets noMoreData and
     * toasts; a refresh returning 0 empties the list and shows the empty image.
     */
    private void appendRecords(List<ChangeDeviceRecordResult.ChangeDeviceBean> list){
        if (list.size() > 0) {
            if (!isLoadMore) recordList.clear();
            recordList.addAll(list);
            showEmptyText(false, recycleView, null);
        } else if (isLoadMore) {
            noMoreData = true;
            ToastUtils.showErrorToast("没有更多数据了");
        } else {
            recordList.clear();
            showEmptyState(true, recycleView, R.drawable.img_empty_user, null);
        }
        recordAdapter.notifyDataSetChanged();
    }

    private void initViews(){
        setupToolBarObjects(R.drawable.icon_return, "", "");
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL,
                getResources().getDrawable(R.drawable.div_line_e5)));
        recordAdapter = new ChangeDeviceRecordAdapter(this,recordList);
        recycleView.setAdapter(recordAdapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging so the next result replaces the list and scroll loading is allowed
                // again.
                isLoadMore = false;
                noMoreData = false;
                pageIndex = 1;
                loadRecords();
            }
        });
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Once noMoreData is set, scrolling to the end starts no request until a refresh
                // clears it.
                if (!noMoreData) {
                    isLoadMore = true;
                    pageIndex++;
                    loadRecords();
                }
            }
        });
    }

    protected void loadRecords(){
        swipeRefreshLayout.setRefreshing(true);
        ManageHttpApi.fetchEquipLog(targetId, new HttpCallback.ResultCallback<ChangeDeviceRecordResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable ext, String errMsg) {
                // Undoes the step made in onLoadMore, so the next scroll asks for the same page
                // again, e.g. 2 goes to 3, fails, and is back at 2.
                if (isLoadMore) pageIndex--;
            }

            @Override
            public void onSuccess(BaseResponse<ChangeDeviceRecordResult> result) {
                appendRecords(result.getResult().getList());
                // The endpoint returns the whole list, so a scroll to the end asks for nothing more.
                noMoreData = true;
            }
        });
    }
}
