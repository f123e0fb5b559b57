/*
 * Shows the units of one building, chosen by the "buildingId" extra, and lets the user pick one.
 * onCreate reads the extra and sets up the title, list, adapter and listeners in initViews. It
 * then calls loadUnits, whose success callback passes the result to showUnits. The isLoadMore,
 * noMoreData and page fields of a paged list are kept, but the unit request ignores page and marks
 * the end after every success. A tap on a row publishes that unit through EventPublisher and
 * closes the screen without setting an activity result.
 */
package com.calnovia.manage.construct.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.app.App;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.UnitListBean;
import com.calnovia.manage._comm.entity.result.UnitListResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage.construct.adapter.UnitAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：选择单元界面
 */

public class ChooseUnitActivity extends BaseActivity implements OnItemClickListener {
    /** 刷新 **/
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;

    /** RecycleView **/
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.tv_choose_title)
    TextView tvChooseTitle;

    // =====记录信息
    // 楼栋ID
    private String buildingId;
    // 单元适配器
    private UnitAdapter adapter;
    // 单元列表
    private List<UnitListBean> units = new ArrayList<>();
    /**
     * This tells showUnits to append instead of replace, and tells onError to roll page back.
     */
    private boolean isLoadMore = false;
    private boolean noMoreData = false;
    private int page = 1;

    /** 显示单元 **/
    private void showUnits(List units) {
        // A non-empty page is appended in load-more mode and replaces the list otherwise. An empty
        // load-more page sets noMoreData to stop paging.
        if(units.size() > 0){
            if(!isLoadMore)
                this.units.clear();
            this.units.addAll(units);
            showEmptyText(false, recycleView, null);
        } else {
            if(isLoadMore){
                noMoreData = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                this.units.clear();
                showEmptyState(true, recycleView, R.drawable.img_empty_user, null);
            }
        }
        // 刷新界面
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化组件
     */
    private void initViews() {
        //初始化标题
        setupToolBarObjects(R.drawable.icon_return,"","");
        // The visible title comes from this text view, because the toolbar call passes empty
        // strings.
        tvChooseTitle.setText("选择单元");

        // 列表
        LinearLayoutManager starKeepManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(starKeepManager);

        // 单元适配器
        adapter = new UnitAdapter(this, units);
        //监听点击事件
        adapter.setItemCallback(this);
        recycleView.setAdapter(adapter);
        //刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh goes through refresh(), so it restarts from page 1 with paging
                // re-enabled.
                refresh();
            }
        });
        // 加载更多
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if(!noMoreData){
                    isLoadMore = true;
                    page ++;
                    loadUnits();
                }
            }
        });
    }

    /**
     * 列表点击事件
     */
    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, View view) {
        // The adapter position is used as an index into units, the list the adapter was
        // constructed with.
        EventPublisher.postUnit(units.get(viewHolder.getAdapterPosition()));
        finish();
    }

    /**
     * 加载单元列表
     */
    protected void loadUnits() {
        // 开启刷新动画
        swipeRefreshLayout.setRefreshing(true);
        // buildingId is the only request argument, so page and keyword play no part in what is
        // returned.
        ManageHttpApi.getUnitList(buildingId, new HttpCallback.ResultCallback<UnitListResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                // 隐藏刷新
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<UnitListResult> response) {
                showUnits(response.getResult().getList());
                // The endpoint takes no page and returns the whole list, so a scroll to the end
                // asks for nothing more.
                noMoreData = true;
            }

            @Override
            public void onError(Throwable e, String msg) {
                // This rolls back the increment made in onLoadMore so page matches the last
                // successful load.
                if(isLoadMore)
                    page--;
            }
        });
    }

    /** 刷新 **/
    public void refresh() {
        // Also clears noMoreData so that load-more works again after reaching the end.
        noMoreData = false;
        isLoadMore = false;
        page = 1;
        loadUnits();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_building);
        ButterKnife.bind(this);
        App.getInstance().addActivity(this);
        // getStringExtra yields null when the caller passes no "buildingId", and that value is
        // sent as it is to getUnitList.
        buildingId = getIntent().getStringExtra("buildingId");
        initViews();
        loadUnits();
    }
}
