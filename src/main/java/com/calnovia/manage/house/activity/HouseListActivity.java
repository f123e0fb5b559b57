/*
 * Shows the houses of one unit as a paged, searchable list with a status filter. onCreate reads
 * the unit from the intent, sets up the list and requests the first page. Search, pull-to-refresh,
 * the status popup and a selected event all reset paging through search, while scrolling to the
 * end asks for the next page. Every request goes through loadHouses, whose callback hands the page
 * to addHouses, which replaces or appends the rows and decides when paging ends. The filter popup
 * needs house counts, which are fetched on demand and cached until the next search.
 */
package com.calnovia.manage.house.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.b.SelectedEvent;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.listener.SearchTextListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.HouseListBean;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage._comm.entity.bean.UnitListBean;
import com.calnovia.manage._comm.entity.result.HouseCountResult;
import com.calnovia.manage._comm.entity.result.HouseListResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.widget.SortPopup;
import com.calnovia.manage.house.adapter.HouseInfoAdapter;
import com.calnovia.manage.housewarning.activity.HwHouseDetailActivity;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:房屋列表
 */

public class HouseListActivity extends BaseActivity implements OnItemClickListener {

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.edit_search)
    EditText editSearch;

    /**
     * Backing list shared with the adapter; it is changed in place and the adapter is notified
     * after each change, so the list object itself must not be replaced.
     */
    private List<HouseListBean> houseList;
    private HouseInfoAdapter houseAdapter;
    private UnitListBean unitBean;
    private HouseListResult houseListResult;
    private HouseCountResult houseCountResult;
    /**
     * Status filter and keyword sent with each page request; both stay null until set, so the
     * first load in onCreate goes out with neither.
     */
    private String houseStatus;
    private String searchKeyword;
    /**
     * isLoading is true from the start of a request until its onFinish and blocks refresh and
     * load-more while set; isLoadMore tells the callback whether to append or replace;
     * isNoMoreData stops further load-more once an appended page came back empty.
     */
    private boolean isLoading;
    private boolean isLoadMore;
    private boolean isNoMoreData;

    /**
     * A true selection from the event bus reruns the list with no keyword while keeping the
     * current status filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectedEvent e) {
        if (e.getSelected()) {
            search("");
        }
    }

    private void initView() {
        setTouchInterceptEnabled(true);

        // Pressing search hides the keyboard and searches the trimmed text; emptying the box
        // brings back the list without a keyword, with no key press needed.
        bindSearchInput(editSearch, new SearchTextListener() {

            @Override
            public void onSearch() {
                hideSoftInput(editSearch);
                search(editSearch.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isEmpty(editSearch.getText().toString()))
                    search("");
            }
        });

        houseList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        houseAdapter = new HouseInfoAdapter(this, houseList);
        recycleView.setAdapter(houseAdapter);
        houseAdapter.setItemCallback(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!isLoading) {
                    search(editSearch.getText().toString().trim());
                }

            }
        });

        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Skipped while a request is running or after an empty appended page. pageIndex is
                // raised before the request and lowered again in onError, so a failed page 3
                // leaves the index at 2 and the next scroll retries it.
                if (!isLoading) {
                    if (!isNoMoreData) {
                        isLoadMore = true;
                        pageIndex++;
                        loadHouses();
                    }
                }

            }
        });
    }

    /**
     * Resets paging to the first page and clears the end-of-data flag, so the result replaces the
     * list instead of being appended.
     */
    private void search(String content) {
        isLoadMore = false;
        isNoMoreData = false;
        pageIndex = 1;
        searchKeyword = content;
        loadHouses();
        // Dropping the cached counts makes the next tap on the filter area fetch fresh counts.
        houseCountResult = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_recycleview);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        setupToolBar(R.drawable.icon_title_back_grey, "", "房屋列表", "筛选", R.drawable.icon_filter);

        // Unit passed by the caller as a serializable extra; loadHouses and loadHouseCount both
        // read its id.
        unitBean = (UnitListBean) getIntent().getSerializableExtra("UnitListBean");

        // initView must run before the first load, because loadHouses uses the refresh layout and
        // its callback fills the adapter that initView creates.
        initView();
        loadHouses();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view) {
        // The tapped row's name and QR code id are written into the shared AppConfig.houseDetail,
        // while its resolved id and house name travel as intent extras to the detail screen.
        AppConfig.houseDetail.setHouseNum(houseList.get(holder.getAdapterPosition()).getName());
        AppConfig.houseDetail.setQrCodeId(houseList.get(holder.getAdapterPosition()).getQrCodeId());
        Intent intent = new Intent(HouseListActivity.this, HwHouseDetailActivity.class);
        intent.putExtra("houseId", houseList.get(holder.getAdapterPosition()).getResolvedId());
        intent.putExtra("houseName", houseList.get(holder.getAdapterPosition()).getHouseName());
        startActivity(intent);
    }

    protected void loadHouses() {
        isLoading = true;
        swipeRefreshLayout.setRefreshing(true);
        ManageHttpApi.getHouseList(houseStatus, unitBean.getId(), searchKeyword, pageIndex, new HttpCallback<HouseListResult>() {
            @Override
            public void onFinish() {
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<HouseListResult> result) {
                houseListResult = result.getResult();
                addHouses(houseListResult.getList());
            }

            @Override
            public void onError(Throwable throwable, String errorInfo) {
                // Only a load-more request moved the page index, so only it is rolled back; a
                // failed fresh search stays on the first page.
                if (isLoadMore)
                    pageIndex--;
            }
        });
    }

    /**
     * A non-empty page replaces the rows on a fresh search and is appended on load-more. An empty
     * page after load-more marks the end of data and shows a toast; an empty fresh search clears
     * the rows and shows the empty view. The adapter is notified in every case.
     */
    private void addHouses(List houses) {
        if (houses.size() > 0) {
            if (!isLoadMore)
                houseList.clear();
            houseList.addAll(houses);

            showEmptyText(false, recycleView, null);
        } else {
            if (isLoadMore) {
                isNoMoreData = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                houseList.clear();
                showEmptyText(true, recycleView, null);
            }
        }
        houseAdapter.notifyDataSetChanged();
    }

    @Override
    @OnClick({R.id.layout_right})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.layout_right:
                // Counts are fetched only when none are cached, and the popup opens once they
                // arrive.
                if (houseCountResult == null) {
                    loadHouseCount();
                } else {
                    showFilterPopup();
                }
                break;
        }
    }

    private void loadHouseCount() {
        ManageHttpApi.getHouseCount(unitBean.getId(), new HttpCallback.ResultCallback<HouseCountResult>() {
            @Override
            public void onSuccess(BaseResponse<HouseCountResult> result) {
                houseCountResult = result.getResult();
                showFilterPopup();
            }
        });
    }

    private void showFilterPopup() {
        final SortPopup popup = new SortPopup(this);
        List<MultiItemEntity> list = new ArrayList<>();
        list.add(new MultiItemEntity(houseCountResult.getAllNum() + "", "全部"));
        list.add(new MultiItemEntity(houseCountResult.getUnRegister() + "", "未注册"));
        list.add(new MultiItemEntity(houseCountResult.getIsRegister() + "", "已注册"));
        // The fourth bucket is derived: with 20 houses in all, 5 unregistered and 12 registered,
        // the popup shows 3 to be confirmed.
        int tempToBeConfirmed = houseCountResult.getAllNum() - houseCountResult.getUnRegister() - houseCountResult.getIsRegister();
        list.add(new MultiItemEntity(tempToBeConfirmed + "", "待确认"));

        // The popup is a third of the screen wide and drops below the right toolbar icon, shifted
        // left by a sixth of the screen width and up by 30 pixels.
        popup.show(AppConfig.screenWidth / 3, R.drawable.bg_hw_msg_sort, list);

        popup.showAsDropDown(rightIcon, -AppConfig.screenWidth / 6, -30);
        popup.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, List list, int position) {
                popup.dismiss();
                // status filter sent to the server: "" all, "1" unregistered, "0" registered, "2" to be confirmed
                switch (position) {
                    case 0:
                        houseStatus = "";

                        rightText.setText("全部");
                        break;
                    case 1:
                        houseStatus = "1";
                        rightText.setText("未注册");
                        break;
                    case 2:
                        houseStatus = "0";
                        rightText.setText("已注册");
                        break;
                    case 3:
                        houseStatus = "2";
                        rightText.setText("待确认");
                        break;
                }

                // Any choice reloads from the first page with an empty keyword, but the text in
                // the search box is left as it is.
                search("");
            }
        });
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the full opacity that was lowered when the popup opened.
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.alpha = 1.0f;
                getWindow().setAttributes(attrs);

            }
        });

        // dim the window while the popup is shown
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.alpha = 0.7f;
        getWindow().setAttributes(attrs);

    }
}
