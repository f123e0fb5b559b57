/*
 * Lists the users of one building, paged and searchable by keyword, and opens the type-choice
 * screen for a tapped user. onCreate reads buildingId and buildingName, registers with EventBus,
 * sets up the list, search box and add button, then loads the first page. Every load goes through
 * loadUsers, whose result appendUsers either replaces or extends userList. reload resets the
 * paging flags and the inherited pageIndex before loading. The EventBus registration made in
 * onCreate is undone in onDestroy.
 */
package com.calnovia.manage.housewarning.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.app.App;
import com.calnovia.manage._comm.b.StubToggleEvent;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.listener.SearchTextListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.UserManageBean;
import com.calnovia.manage._comm.entity.result.UserManageResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage.housewarning.adapter.BuildingUserAdapter;
import com.calnovia.manage.user.activity.NewAddUserActivity;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择楼栋用户界面
 */

public class ChooseBuildingUserActivity extends BaseActivity implements OnItemClickListener {
    @Bind(R.id.iv_add_user)
    View ivAddUser;
    @Bind(R.id.et_keyword)
    EditText etKeyword;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;

    private BuildingUserAdapter buildingUserAdapter;

    /**
     * buildingId filters the server query; buildingName is only forwarded to the next screen.
     */
    private String buildingId;
    private String buildingName;
    private boolean isLoadMore = false;
    private boolean noMoreData = false;
    /**
     * The adapter is built on this same list, so it is only changed in place.
     */
    private List<UserManageBean> userList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_building_user);
        ButterKnife.bind(this);

        // Registered here and unregistered in onDestroy; the pair must stay matched so the bus
        // does not keep the activity after it closes.
        EventBus.getDefault().register(this);

        App.getInstance().addActivity(this);

        buildingId = getIntent().getStringExtra("buildingId");
        buildingName = getIntent().getStringExtra("buildingName");
        initViews();
        loadUsers();
    }

    /**
     * Non-empty data replaces the list on a fresh load and is appended on load-more. An empty
     * load-more sets noMoreData and toasts. An empty fresh load clears the list and shows the
     * empty image.
     */
    private void appendUsers(List<UserManageBean> list) {
        if (list.size() > 0) {
            if (!isLoadMore) userList.clear();
            userList.addAll(list);
            showEmptyText(false, recycleView, null);
        } else if (isLoadMore) {
            noMoreData = true;
            ToastUtils.showErrorToast("没有更多数据了");
        } else {
            userList.clear();
            showEmptyState(true, recycleView, R.drawable.img_empty_user, null);
        }
        buildingUserAdapter.notifyDataSetChanged();
    }

    private void initViews() {
        setupToolBarObjects(R.drawable.icon_return, "", "");
        setTouchInterceptEnabled(true);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL,
                getResources().getDrawable(R.drawable.div_line_e5)));
        buildingUserAdapter = new BuildingUserAdapter(this, userList);
        // Item taps come back to onItemClick below.
        buildingUserAdapter.setItemCallback(this);
        recycleView.setAdapter(buildingUserAdapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });

        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (!noMoreData) {
                    isLoadMore = true;
                    // loadUsers sends pageIndex with the query, so with page 1 shown, a scroll to
                    // the end requests page 2.
                    pageIndex++;
                    loadUsers();
                }
            }
        });

        bindSearchInput(etKeyword, new SearchTextListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box triggers a load, which restores the unfiltered list; typed
                // text is sent only when onSearch fires.
                if (TextUtils.isEmpty(s)) reload();
            }

            @Override
            public void onSearch() {
                hideSoftInput(etKeyword);
                reload();
            }
        });

        ivAddUser.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(ChooseBuildingUserActivity.this, NewAddUserActivity.class));
            }
        });
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, View v) {
        // getAdapterPosition can index userList directly because the adapter was built on this
        // same list.
        UserManageBean userManageBean = userList.get(vh.getAdapterPosition());
        Intent intent = new Intent(ChooseBuildingUserActivity.this, ChooseDpTypeActivity.class);
        // These extra keys match the ones ChooseDpTypeActivity reads in onCreate.
        intent.putExtra("buildingName", buildingName);
        intent.putExtra("name", userManageBean.getName());
        intent.putExtra("mobile", userManageBean.getMobile());
        intent.putExtra("identity", userManageBean.getIdentity());
        intent.putExtra("userType", userManageBean.getUserType());
        intent.putExtra("userId", userManageBean.getUserId());
        startActivity(intent);
    }

    protected void loadUsers() {
        swipeRefreshLayout.setRefreshing(true);
        // The keyword is trimmed, so a search made of spaces alone sends an empty keyword.
        ManageHttpApi.getUsersByBuilding(pageIndex, buildingId, etKeyword.getText().toString().trim(), new HttpCallback<UserManageResult>() {
            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable ext, String errMsg) {
                // Rolls back the increment from onLoadMore so a failed page is asked for again on
                // the next scroll; a failed fresh load leaves pageIndex at 1.
                if (isLoadMore) pageIndex--;
            }

            @Override
            public void onSuccess(BaseResponse<UserManageResult> result) {
                appendUsers(result.getResult().getList());
            }
        });
    }

    public void reload() {
        // Clearing noMoreData re-enables scroll loading, and isLoadMore false makes appendUsers
        // replace the list rather than extend it.
        noMoreData = false;
        pageIndex = 1;
        isLoadMore = false;
        loadUsers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StubToggleEvent toggleEvent) {
        toggleEvent.isPending();
        throw null;
    }
}
