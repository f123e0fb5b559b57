/*
 * Shows a vertical list of usage-guide entries fetched from the server, with pull-to-refresh.
 * onCreate binds the views, and initViews attaches an adapter backed by bannerList and registers
 * the refresh listener. loadBanners then fetches the entries, replaces the list contents in place
 * and notifies the adapter. Every swipe-to-refresh gesture runs the same loadBanners.
 */
package com.calnovia.manage.housewarning.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.entity.bean.BannerBean;
import com.calnovia.manage._comm.entity.result.BannerResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage.housewarning.adapter.UseGuideAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class UseGuideActivity extends BaseActivity {
    @Bind(R.id.recycleView) MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout) MySwipeRefreshLayout swipeRefreshLayout;
    /**
     * This list is handed to the adapter in initViews, and loadBanners refills it in place instead
     * of reassigning it.
     */
    private List<BannerBean> bannerList = new ArrayList<>();
    private UseGuideAdapter guideAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_guide);
        ButterKnife.bind(this);

        // initViews must run first, since the load callback uses guideAdapter and
        // swipeRefreshLayout.
        initViews();
        loadBanners();
    }

    private void initViews() {
        setupToolBarObjects(R.drawable.icon_return, "使用指南", "");
        setTouchInterceptEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        // Each row gets a divider drawn with the div_line_e5 drawable.
        recycleView.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL,
                getResources().getDrawable(R.drawable.div_line_e5)));

        guideAdapter = new UseGuideAdapter(this, bannerList);
        recycleView.setAdapter(guideAdapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh triggers a full reload, not a page append.
                loadBanners();
            }
        });
    }

    protected void loadBanners() {
        // The wait dialog also shows during a swipe refresh, alongside the spinner.
        showWaitDialog();
        ManageHttpApi.getUseGuide(new HttpCallback.ResultCallback<BannerResult>() {

            @Override
            public void onFinish() {
                super.onFinish();
                dismissDialogs();
                // Stops the swipe spinner here, next to closing the dialog, for both the initial
                // load and refreshes.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<BannerResult> response) {
                // a refresh replaces the list instead of appending to it
                bannerList.clear();
                bannerList.addAll(response.getResult().getList());
                // The whole list was replaced, so every row is redrawn.
                guideAdapter.notifyDataSetChanged();
            }
        });
    }
}
