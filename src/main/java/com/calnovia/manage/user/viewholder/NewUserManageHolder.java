/*
 * Shows a paged, filterable list of users in a pull-to-refresh RecyclerView, and starts
 * NewCheckUserActivity for a tapped row. Pull-to-refresh, setFilter and load-more all end in
 * loadData, which asks ManageHttpApi.getUnAuthUsers for currentPage and passes the result to
 * showUsers. These paths share paging state inherited from BasePage. hasPendingLoad marks an
 * append rather than a replace. isVisibleToUser, once set by an empty append, blocks load-more
 * until a refresh or filter change clears it.
 */
package com.calnovia.manage.user.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage.user.activity.NewCheckUserActivity;
import com.calnovia.manage.user.adapter.NewUserManagerAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class NewUserManageHolder extends BasePage implements OnItemClickListener {

    private List<UserManageBean> users;
    private NewUserManagerAdapter adapter;

    private String keyword = "", status = "1";
    private Context context;
    private String userType;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    public NewUserManageHolder(Context context, String userType) {
        super(context, R.layout.view_recycleview_refresh);
        // Binding must come before setupRecyclerView, which uses both bound views. The context is
        // stored before that call for the same reason.
        ButterKnife.bind(this, getRootView());
        this.context = context;
        this.userType = userType;
        setupRecyclerView();
    }

    /**
     * A non-empty result replaces the list on a fresh load and extends it on an append. An empty
     * append means there are no more pages, so it sets isVisibleToUser to stop load-more and shows
     * a toast. An empty fresh load clears the list and shows the empty-user image.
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
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        users = new ArrayList<>();
        adapter = new NewUserManagerAdapter(context, users);
        recycleView.setAdapter(adapter);
        adapter.setItemCallback(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 as a replace and lifts the end-of-list block.
                hasPendingLoad = false;
                isVisibleToUser = false;
                currentPage = 1;
                loadData();
            }
        });
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //加载更多
                if (!isVisibleToUser) {
                    // Example: after page 1 has loaded, this requests page 2 with hasPendingLoad
                    // set. If page 2 fails, onError puts currentPage back to 1, so the next scroll
                    // asks for page 2 again.
                    hasPendingLoad = true;
                    currentPage++;
                    loadData();
                }
            }
        });
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view) {
        // The row is looked up in users by the holder's adapter position, so users must still
        // match what the adapter shows. Both extras come from the bean, not from this page's
        // userType field.
        UserManageBean user = users.get(holder.getAdapterPosition());
		Intent intent = new Intent(context, NewCheckUserActivity.class);
		intent.putExtra("id", user.getId());
		intent.putExtra("userType", user.getUserType());
		context.startActivity(intent);
    }

    public void setFilter(String keyword, String status) {
        this.keyword = keyword;
        this.status = status;
        // Also clears isDataLoaded and restarts at page 1 as a replace, so the new filter's
        // results overwrite the old list.
        isDataLoaded = false;
        hasPendingLoad = false;
        isVisibleToUser = false;
        currentPage = 1;
        loadData();
    }

    @Override
    protected void loadData() {
		// The spinner is switched on for each request and switched off again in onFinish.
		swipeRefreshLayout.setRefreshing(true);
		ManageHttpApi.getUnAuthUsers(currentPage, userType, keyword, status, new HttpCallback<UserManageResult>() {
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
                // Only an append rolls the page back. A failed first page leaves currentPage at 1
                // and the list untouched.
                if (hasPendingLoad) {
                    currentPage--;
                }
			}
		});
    }

}
