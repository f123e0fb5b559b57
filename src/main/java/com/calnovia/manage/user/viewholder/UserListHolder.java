/*
 * Shows the user list for one status, fixed at construction, in a pull-to-refresh RecyclerView
 * with paging and keyword search. Refresh, setKeyword and reload restart at page 1, while
 * load-more asks for the next page. Each goes through loadData, which calls
 * ManageHttpApi.getUserList and passes the result to showUsers. The inherited flags hasPendingLoad
 * and isVisibleToUser choose between replacing and appending, and stop load-more after an empty
 * page. Row taps go to whatever listener setItemClickListener installs on the adapter.
 */
package com.calnovia.manage.user.viewholder;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BasePage;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.UserManageBean;
import com.calnovia.manage._comm.entity.result.UserManageResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage.user.adapter.UserListAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class UserListHolder extends BasePage {

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    private UserListAdapter adapter;
    private String status = "1";
    private String keyword = "";
    private List<UserManageBean> users;

    public UserListHolder(Context context, String status) {
        super(context, R.layout.view_recycleview_refresh);
        // Binding comes first because setupRecyclerView uses both bound views.
        ButterKnife.bind(this, getRootView());

        this.status = status;
        // The list must exist before setupRecyclerView because the adapter keeps this same
        // reference. Created later, the adapter would hold null and getItemCount would fail.
        users = new ArrayList<>();
        setupRecyclerView();
    }

    /**
     * An empty page during an append sets isVisibleToUser, after which onLoadMore does nothing
     * until setKeyword or reload clears the flag. An empty first page clears the rows and shows
     * the empty-user image.
     */
    private void showUsers(List list) {
        if (list.size() > 0) {
            if (!hasPendingLoad) {
                users.clear();
            }
            users.addAll(list);
            showEmptySearch(false, recycleView, null);
        } else {
            if (hasPendingLoad) {
                isVisibleToUser = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                users.clear();
                showEmptyMessage(true, recycleView, R.drawable.img_empty_user, null);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void setupRecyclerView() {
        // The context used here is the one inherited from BasePage.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        adapter = new UserListAdapter(context, users, status);
        recycleView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //加载更多
                if (!isVisibleToUser) {
                    hasPendingLoad = true;
                    // Example: with currentPage at 3, a scroll requests page 4. If that request
                    // fails, onError takes currentPage back to 3.
                    currentPage++;
                    loadData();
                }
            }
        });
    }

    /**
     * Can be called any time after construction, because the constructor creates the adapter.
     * Until a listener is set, row taps do nothing.
     */
    public void setItemClickListener(OnItemClickListener listener) {
        adapter.setItemCallback(listener);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Resets paging so the next result replaces the list, then loads page 1 with the new
        // keyword.
        isDataLoaded = false;
        isVisibleToUser = false;
        hasPendingLoad = false;
        currentPage = 1;
        loadData();
    }

    @Override
    protected void loadData() {
        swipeRefreshLayout.setRefreshing(true);
        ManageHttpApi.getUserList(status, keyword, currentPage, new HttpCallback<UserManageResult>() {
            @Override
            public void onSuccess(BaseResponse<UserManageResult> response) {
                isDataLoaded = true;
                showUsers(response.getResult().getList());
            }

            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable t, String msg) {
                if (hasPendingLoad) {
                    currentPage--;
                }
            }
        });
    }

    /**
     * Returns the live list the adapter displays, so a caller's changes appear on the adapter's
     * next refresh.
     */
    public List<UserManageBean> getUsers() {
        return users;
    }

    public void reload() {
        // These resets repeat what setKeyword does. reload then reruns the current keyword from
        // page 1.
        hasPendingLoad = false;
        isVisibleToUser = false;
        currentPage = 1;
        setKeyword(keyword);
    }
}
