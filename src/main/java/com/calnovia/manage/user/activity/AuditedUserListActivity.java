/*
 * Shows a paged list of audited users that can be searched, sorted, filtered and refreshed. Every
 * trigger (search, clearing the search, sort toggle, pull-to-refresh, EventBus event) resets
 * pageIndex to 1 and clears isLoadMore before calling loadData. loadData requests both the user
 * page and the user counts. requestUsers lets only one page request run at a time and queues one
 * follow-up through reloadPending. showUsers then replaces or appends rows in userList depending
 * on isLoadMore. The counts feed the filter popup, whose selection sets filterType for the next
 * request.
 */
package com.calnovia.manage.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.entity.UserCountResult;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage._comm.entity.bean.UserManageBean;
import com.calnovia.manage._comm.entity.result.UserManageResult;
import com.calnovia.manage._comm.b.ExpandedEvent;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.listener.SearchTextListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage._comm.widget.UserFilterPopup;
import com.calnovia.manage.user.adapter.NewUserManagerAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 已审核用户
 */
public class AuditedUserListActivity extends BaseActivity implements OnItemClickListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they are null before that call
     * and after the binder's unbind.
     */
    @Bind(R.id.iv_sort)
    ImageView ivSort;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @Bind(R.id.view_div)
    View viewDiv;
    @Bind(R.id.frameLayout)
    FrameLayout frameLayout;
    /**
     * 搜索输入框
     */
    private EditText searchInput;
    /**
     * 用户列表
     */
    private List<UserManageBean> userList;
    /**
     * Built in initViews around userList; showUsers refreshes it with notifyDataSetChanged after
     * each change to that list.
     */
    private NewUserManagerAdapter userAdapter;
    /**
     * 搜索关键字
     */
    private String searchKeyword;
    /**
     * 排序方式：1降序，2升序
     */
    private int sortState = 1;
    /**
     * Value sent to the server, kept in step with sortState: state 1 pairs with "1" and the down
     * icon, state 2 with "0" and the up icon.
     */
    private String sortOrder = "1";
    /**
     * 筛选类型
     */
    private String filterType = "0";
    /**
     * 正在加载中
     */
    private boolean loading = false;
    /**
     * Set when a request is asked for while one is already in flight; the running request's rows
     * are then discarded and one fresh request is sent when it finishes.
     */
    private boolean reloadPending;
    /**
     * True only for scroll-triggered next-page requests; it decides whether showUsers appends or
     * replaces and whether an error rolls pageIndex back.
     */
    private boolean isLoadMore;
    /**
     * Set when a next-page request returns no rows; it blocks further load-more until a fresh
     * first-page request clears it.
     */
    private boolean noMoreData;
    /**
     * 用户统计数据
     */
    private UserCountResult userCountResult;
    /**
     * 筛选状态的弹窗
     */
    UserFilterPopup filterPopup;
    /**
     * 筛选类型
     */
    private int filterIndex;

    /**
     * Binding must come before loadData, because requestUsers immediately uses swipeRefreshLayout.
     * loadData runs before initViews builds the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audited_user_list);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy so the subscriber is not called on a
        // destroyed activity.
        EventBus.getDefault().register(this);
        setupToolBarObjects(R.drawable.icon_title_back_grey, "", R.color.white);
        loadData();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新数据
     *
     * @param event 事件
     */
    @Subscribe
    public void onEventMainThread(ExpandedEvent event) {
        // Only an expanded event reloads. It keeps the current search, sort and filter and goes
        // back to the first page.
        if (event.getExpanded()) {
            isLoadMore = false;
            pageIndex = 1;
            loadData();
        }
    }

    private void initViews() {
        // The toolbar title view doubles as the search box; the cast fails if the base activity's
        // titleText is not an EditText.
        searchInput = (EditText) titleText;
        setTouchInterceptEnabled(true);
        bindSearchInput(searchInput, new SearchTextListener() {
            @Override
            public void onSearch() {
                // Trimmed, so a query of only spaces is sent as an empty keyword.
                searchKeyword = searchInput.getText().toString().trim();
                pageIndex = 1;
                isLoadMore = false;
                loadData();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box reloads the unfiltered list at once, without waiting for a
                // search action.
                if (StringUtils.isEmpty(searchInput.getText().toString())) {
                    searchKeyword = "";
                    pageIndex = 1;
                    isLoadMore = false;
                    loadData();
                }
            }
        });

        //用户列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        userList = new ArrayList<>();
        userAdapter = new NewUserManagerAdapter(this, userList);
        recycleView.setAdapter(userAdapter);
        userAdapter.setItemCallback(this);

        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Unlike the other triggers, refresh also clears noMoreData directly, although
                // requestUsers does the same for any non-load-more call.
                pageIndex = 1;
                isLoadMore = false;
                noMoreData = false;
                loadData();
            }
        });

        // 设置加载更多的监听
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageIndex is advanced before the request and rolled back in onError. This calls
                // requestUsers directly, so user counts are not reloaded while paging.
                if (!noMoreData && !loading) {
                    isLoadMore = true;
                    pageIndex++;
                    requestUsers();
                }
            }
        });
    }

    /**
     * Both requests are issued together and complete independently; the count result does not wait
     * for the user page.
     */
    protected void loadData() {
        requestUsers();
        ManageHttpApi.loadUserCount(new HttpCallback.ResultCallback<UserCountResult>() {
            @Override
            public void onSuccess(BaseResponse<UserCountResult> result) {
                userCountResult = result.getResult();
                // A visible popup shows the old counts, so it is dismissed and rebuilt with the
                // new ones; a closed popup picks them up the next time it opens.
                if (filterPopup != null && filterPopup.isShowing()) {
                    filterPopup.dismiss();
                    showFilterPopup();
                }
            }
        });
    }

    private void requestUsers() {
        // A fresh first-page request re-enables load-more, while a load-more call keeps the flag.
        if (!isLoadMore)
            noMoreData = false;
        //防止一次访问两次接口
        if (loading) {
            // The caller's new parameters (page, keyword, filter, sort) are read from fields when
            // the queued request finally runs, so only the latest settings are used.
            reloadPending = true;
            return;
        }
        loading = true;
        swipeRefreshLayout.setRefreshing(true);
        ManageHttpApi.getAuthUsers(pageIndex, filterType, searchKeyword, sortOrder, new HttpCallback<UserManageResult>() {
            @Override
            public void onSuccess(BaseResponse<UserManageResult> result) {
                // When a newer request is queued, this response matches outdated parameters and is
                // dropped rather than shown.
                if (!reloadPending)
                    showUsers(result.getResult().getList());
            }

            @Override
            public void onError(Throwable throwable, String error) {
                // Undoes the increment from onLoadMore; for example, a failed page 3 drops back to
                // 2, so the next scroll asks for page 3 again.
                if (isLoadMore)
                    pageIndex--;
            }

            @Override
            public void onFinish() {
                // The spinner is stopped and loading cleared before any queued request runs, so
                // that request is not queued again by its own guard.
                swipeRefreshLayout.setRefreshing(false);
                loading = false;
                if (reloadPending) {
                    reloadPending = false;
                    requestUsers();
                }
            }
        });
    }

    private void showUsers(List<UserManageBean> userManageBeans) {
        // Non-empty page: it replaces the rows on page 1 and appends them on later pages. Empty
        // page: on load-more it sets noMoreData and shows a toast; otherwise it clears the list
        // and shows the empty-user image.
        if (userManageBeans.size() > 0) {
            if (!isLoadMore)
                userList.clear();
            userList.addAll(userManageBeans);
            showEmptyText(false, recycleView, null);
        } else {
            if (isLoadMore) {
                noMoreData = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                userList.clear();
                showEmptyState(true, recycleView, R.drawable.img_empty_user, null);
            }
        }
        // Called in every branch, including the load-more case that changes nothing.
        userAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.view_left, R.id.layout_sort, R.id.layout_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_left:
                finish();
                break;
            case R.id.layout_sort:
                // Toggles between the two states; for example, from the default state 1 a tap
                // gives state 2, the up icon and sortOrder "0".
                if (sortState == 1) {
                    sortState = 2;
                    ivSort.setImageResource(R.drawable.icon_sort_up);
                    sortOrder = "0";
                } else {
                    sortState = 1;
                    ivSort.setImageResource(R.drawable.icon_sort_down);
                    sortOrder = "1";
                }
                // A new sort order invalidates loaded pages, so the list restarts from page 1 and
                // counts are reloaded too.
                pageIndex = 1;
                isLoadMore = false;
                loadData();
                break;
            case R.id.layout_filter:
                showFilterPopup();
                break;
        }
    }

    /**
     * 显示筛选状态的弹窗
     */
    private void showFilterPopup() {
        // Builds seven entries in a fixed order, so a tapped position maps straight to filterType
        // "0" to "6"; count text stays blank until userCountResult arrives.
        List<MultiItemEntity> filterData = new ArrayList<>();
        MultiItemEntity multiItemEntity = new MultiItemEntity(userCountResult != null ? userCountResult.getAllNum() + "" : "", "全部");
        filterData.add(multiItemEntity);
        multiItemEntity = new MultiItemEntity(userCountResult != null ? userCountResult.getDfpNum() + "" : "", "待分配");
        filterData.add(multiItemEntity);
        multiItemEntity = new MultiItemEntity(userCountResult != null ? userCountResult.getMobileNum() + "" : "", "手机用户");
        filterData.add(multiItemEntity);
        multiItemEntity = new MultiItemEntity(userCountResult != null ? userCountResult.getCardNum() + "" : "", "卡片用户");
        filterData.add(multiItemEntity);
        multiItemEntity = new MultiItemEntity(userCountResult != null ? userCountResult.getFaceNum() + "" : "", "人脸用户");
        filterData.add(multiItemEntity);
        multiItemEntity = new MultiItemEntity(userCountResult != null ? userCountResult.getErrNum() + "" : "", "异常用户");
        filterData.add(multiItemEntity);
        multiItemEntity = new MultiItemEntity(userCountResult != null ? userCountResult.getAuthFail() + "" : "", "审核失败");
        filterData.add(multiItemEntity);
        // A new popup is created each time, replacing the reference that loadData checks for
        // visibility.
        filterPopup = new UserFilterPopup(this);
        int filterHeight = getResources().getDimensionPixelSize(R.dimen.comm_space_130);
        filterPopup.show(filterHeight, filterData, filterIndex);
        // Shifts the popup left by a fifth of the screen width, for example -216 px on a 1080 px
        // wide screen, and 2 px down below rightLayout.
        filterPopup.showAsDropDown(rightLayout, -AppConfig.screenWidth / 5, 2);
        filterPopup.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(View item, List items, int position) {
                filterPopup.dismiss();
                // filterIndex keeps the highlighted row for the next opening, and filterType sends
                // the same position to the server.
                filterIndex = position;
                filterType = position + "";
                isLoadMore = false;
                pageIndex = 1;
                // Only the list is re-requested here; the counts shown in the popup are not
                // refreshed by a filter change.
                requestUsers();
            }
        });
        //弹窗调整透明度
        frameLayout.setBackgroundColor(getResources().getColor(R.color.bg_shadow));
        // Dims the page behind the popup; the dismiss listener below restores full opacity and a
        // transparent overlay.
        relativeLayout.setAlpha(0.6f);
        recycleView.setAlpha(0.6f);
        viewDiv.setAlpha(0.6f);
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                relativeLayout.setAlpha(1f);
                recycleView.setAlpha(1f);
                viewDiv.setAlpha(1f);
                frameLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
        });
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View v) {
        // The holder's adapter position is used as an index into userList, the list showUsers
        // keeps in step with the adapter.
        int position = holder.getAdapterPosition();
        UserManageBean userBean = userList.get(position);
        Intent intent;
        // Verified users open the detail screen, and all others open the check screen.
        if (userBean.isVerified()) {
            intent = new Intent(this, NewUserDetailActivity.class);
        } else {
            intent = new Intent(this, NewCheckUserActivity.class);
        }
        // Both target screens receive the same two extras, the user's id and userType.
        intent.putExtra("id", userBean.getId());
        intent.putExtra("userType", userBean.getUserType());
        startActivity(intent);
    }
}
