/*
 * Shows a paged, pull-to-refresh list of PoliceUserBean entries for an area code, and each entry
 * can expand to show its villages. loadPage requests the current pageIndex through
 * ManageHttpApi.getPolice, and handlePage merges the result into the villages list that the
 * adapter draws. refresh resets paging to page 1, while load-more advances it. The isLoading flag
 * keeps refresh and load-more from overlapping. Tapping an entry fetches its village list once and
 * then toggles it through the adapter.
 */
package com.calnovia.manage.police.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.PoliceUserBean;
import com.calnovia.manage._comm.entity.result.PoliceResult;
import com.calnovia.manage._comm.entity.result.PoliceVillageResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage.police.adapter.ChoosePoliceAreaAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class ChoosePoliceAreaActivity extends BaseActivity implements OnItemClickListener {
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    private ChoosePoliceAreaAdapter adapter;
    private String policeName;
    /**
     * True when the stored user type is "3" or "4"; it decides whether the title and area code
     * come from the intent or a fixed title is shown.
     */
    boolean isPoliceUser;

    /**
     * Area code sent with every page request; it stays empty unless a police user was started with
     * a "code" extra.
     */
    private String areaCode = "";
    private List<PoliceUserBean> villages;
    /**
     * isLoadMore makes handlePage append rather than replace. noMoreData is set when a load-more
     * page comes back empty and blocks further load-more until refresh clears it.
     */
    private boolean isLoading, isLoadMore, noMoreData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_recycleview);
        ButterKnife.bind(this);

        setupToolBarObjects(R.drawable.btn_back, "", null);

        isPoliceUser = AppPreferences.getUserType().equals("3") || AppPreferences.getUserType().equals("4");

        initTitle();
        initView();

        loadPage();
    }

    private void initTitle() {
        if (isPoliceUser) {
            areaCode = getIntent().hasExtra("code") ?
                    getIntent().getStringExtra("code") : "";
            // Only the presence of "code" decides whether the intent's policeName is used instead
            // of the stored one.
            policeName = getIntent().hasExtra("code") ?
                    getIntent().getStringExtra("policeName") : AppPreferences.getPoliceName();
            titleText.setText(policeName);
        } else {
            titleText.setText("人员管理");
        }
    }

    private void initView() {
        villages = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(mLayoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new ChoosePoliceAreaAdapter(this, villages);
        recycleView.setAdapter(adapter);
        adapter.setItemCallback(this);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //防止在加载数据过程中刷新
                if (isLoading) {
                    return ;
                }

                refresh();
            }
        });

        recycleView.setOnLoadMoreListener(new OnLoadMoreListener(){
            @Override
            public void onLoadMore() {
                if (isLoading) {
                    return ;
                }

                if (!noMoreData) {
                    isLoadMore = true;
                    // pageIndex moves forward before the request, and onError in loadPage steps it
                    // back; a failed page 3 leaves pageIndex at 2, so the next scroll asks for
                    // page 3 again.
                    pageIndex++;
                    loadPage();
                }
            }
        });
    }

    private void refresh() {
        isLoadMore = false;
        noMoreData = false;
        pageIndex = 1;

        adapter.toggleItem(-2);
        loadPage();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, View view) {
        int position = viewHolder.getAdapterPosition();
        // getAdapterPosition returns -1 while a layout is pending, and the list may have changed
        // since binding, so out-of-range positions are ignored.
        if (position < 0 || position >= villages.size()) {
            return ;
        }

        // A non-null village list was fetched before, so it is only toggled; otherwise
        // loadVillages fetches it and toggles on success.
        if (villages.get(position).getVillageList() != null) {
            adapter.toggleItem(position);
        } else {
            loadVillages(position);
        }
    }

    private void loadVillages(final int position) {
        String parent = villages.get(position).getId();
        showWaitDialog();
        ManageHttpApi.getPoliceVillage(parent, new HttpCallback.ResultCallback<PoliceVillageResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<PoliceVillageResult> response) {
                // Stores the fetched list on the entry so later taps skip the request.
                villages.get(position).setVillageList(response.getResult().getList());

                adapter.toggleItem(position);
            }
        });
    }

    private void handlePage(List list) {
        // There are four cases. A non-empty first page replaces the list, and a non-empty
        // load-more page is appended. An empty load-more page sets noMoreData and shows a toast.
        // An empty first page clears the list and shows the empty view.
        if (list.size() > 0) {
            if(!isLoadMore){
                villages.clear();
            }

            villages.addAll(list);
            showEmptyText(false, recycleView, null);
        } else {
            if (isLoadMore) {
                noMoreData = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                villages.clear();
                showEmptyText(true, recycleView, null);
            }
        }

        adapter.notifyDataSetChanged();
    }

    protected void loadPage() {
        // Set before the request and cleared in onFinish, so the refresh and load-more listeners
        // skip while this request is in flight.
        isLoading = true;

        swipeRefreshLayout.setRefreshing(true);
        HttpCallback<PoliceResult> callback = new HttpCallback<PoliceResult>() {
            @Override
            public void onFinish() {
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<PoliceResult> response) {
                PoliceResult result = response.getResult();
                handlePage(result.getList());
            }

            @Override
            public void onError(Throwable e, String errorInfo) {
                if (isLoadMore) {
                    pageIndex--;
                }
            }
        };

        ManageHttpApi.getPolice(areaCode, pageIndex, callback);
    }
}
