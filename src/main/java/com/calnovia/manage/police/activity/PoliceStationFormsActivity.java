/*
 * Lists police stations with a per-station count, fetched from the server and refreshed by pulling
 * down; tapping a row opens PoliceLoginLogActivity for that station, passing its type, code and
 * name. onCreate wires the list and loads the first page through loadData, whose callback feeds
 * showResult, while isLoading, isLoadMore and noMoreData plus the inherited pageIndex coordinate
 * these paths. A separate report label, shown only when SettingUtils.statisHasFour() is true,
 * fetches a summary and shows it in a FormsDialog.
 */
package com.calnovia.manage.police.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.TimeOptions;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.SettingUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.PoliceStationBean;
import com.calnovia.manage._comm.entity.result.PoliceCountUserResult;
import com.calnovia.manage._comm.entity.result.StatisAllResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.widget.FormsDialog;
import com.calnovia.manage.police.adapter.PoliceStationAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 某个或许某些辖区派出所的人员登陆总数情况 和 社区的派出所的人员登陆总数情况
 **/
public class PoliceStationFormsActivity extends BaseActivity implements OnItemClickListener {
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.tv_first_navi)
    TextView tvFirstNavi;
    @Bind(R.id.tv_second_navi)
    TextView tvSecondNavi;
    @Bind(R.id.tv_third_navi)
    TextView tvThirdNavi;
    @Bind(R.id.tv_warn)
    TextView tvWarn;
    @Bind(R.id.tv_forms)
    TextView tvForms;

    /**
     * Shared with the adapter; showResult edits it in place and uses this.items because its
     * parameter has the same name.
     */
    private List<PoliceStationBean> items;//数据
    private PoliceStationAdapter adapter;//适配器
    private String villageId;//辖区Id
    private String id;
    private boolean isLoading, isLoadMore, noMoreData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_police_station_forms);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.icon_title_back_grey, "报表中心", null);

        id = getIntent().getStringExtra("id");
        villageId = getIntent().getStringExtra("villageId");
        initViews();
        // initViews must run first so items, adapter and the refresh indicator exist before the
        // request callback touches them.
        loadData();
        tvWarn.setText("当前账号角色为"+ TimeOptions.roleLabel()+"，所辖人员登录情况如下：");
        tvWarn.setSelected(true);//用于tvWarn字体跑马灯的实现
    }

    /*调用接口成功 返回数据*/
    private void showResult(List<PoliceStationBean> items) {
        // An empty response on a refresh clears the list and shows the empty state; a non-empty
        // one replaces the rows, or is appended when isLoadMore is set.
        if (items.size() > 0) {
            if (!isLoadMore) {
                this.items.clear();
            }
            this.items.addAll(items);
            showEmptyText(false, recycleView, null);
        } else {
            if (isLoadMore) {
                noMoreData = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                this.items.clear();
                showEmptyText(true, recycleView, null);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        items = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(linearLayoutManager);

        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new PoliceStationAdapter(this, items);
        recycleView.setAdapter(adapter);
        adapter.setItemCallback(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isLoading) return; // 如果还在请求数据，就直接返回
                refreshData();
            }
        });

        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
            }
        });
        tvFirstNavi.setText("派出所");
        tvSecondNavi.setVisibility(View.INVISIBLE);
        tvThirdNavi.setText("人数");
        // The report entry uses GONE so it takes no space when the setting is off; the second
        // column header uses INVISIBLE so the other headers keep their positions.
        tvForms.setVisibility(SettingUtils.statisHasFour() ? View.VISIBLE : View.GONE);
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        isLoadMore = false;
        noMoreData = false;
        pageIndex = 1;
        loadData();
    }

    /*报表*/
    private void requestForms() {
        // The loading dialog is closed in onFinish; a report dialog opens only when the response
        // reports success, so a failure just removes the loading indicator.
        showLoading("正在请求报表数据");
        ManageHttpApi.getPoStatisAll(new HttpCallback.ResultCallback<StatisAllResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<StatisAllResult> data) {
                if (data.isSuccess()) {
                    new FormsDialog(PoliceStationFormsActivity.this, true, data.getResult().getEntity()).show();
                }
            }
        });
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view) {
        int pos = holder.getAdapterPosition();//会根据删除更新
        // getAdapterPosition returns -1 while a layout is pending, and a tap can arrive after the
        // list has shrunk, so the position is checked against items before use.
        if (pos >= 0 && pos < items.size()) {
            // These extras match what PoliceLoginLogActivity reads: the presence of code selects
            // the organisation query, type goes to the request and title to the toolbar.
            Intent intent = new Intent(this, PoliceLoginLogActivity.class);
            intent.putExtra("type", items.get(pos).getType());
            intent.putExtra("code", items.get(pos).getCode());
            intent.putExtra("title", items.get(pos).getName());
            startActivity(intent);
        }
    }

    /*加载数据*/
    protected void loadData() {
        isLoading = true;
        swipeRefreshLayout.setRefreshing(true);
        // isLoading and the spinner are set before the call and both reset in onFinish.
        ManageHttpApi.getPoliceCountUsers(pageIndex, new HttpCallback<PoliceCountUserResult>() {
            @Override
            public void onFinish() {
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<PoliceCountUserResult> data) {
                showResult(data.getResult().getList());
            }

            @Override
            public void onError(Throwable e, String s) {
                // A failed load-more rolls pageIndex back so the same page is asked for again; a
                // failed refresh leaves the rows as they were.
                if (isLoadMore) {
                    pageIndex--;
                }
            }
        });
    }

    /**
     * Each tap on tv_forms starts a new report request and, on success, opens a new dialog.
     */
    @OnClick(R.id.tv_forms)
    public void onViewClicked() {
        requestForms();
    }
}
