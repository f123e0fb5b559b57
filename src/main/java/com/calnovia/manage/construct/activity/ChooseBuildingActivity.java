/*
 * Lets the user pick a building from a list fetched from the server; a tap posts the chosen bean
 * through EventPublisher and closes the screen. Pull-to-refresh resets the paging flags and
 * reloads. showBuildings uses isLoadMore to decide whether a result replaces the list or extends
 * it.
 */
package com.calnovia.manage.construct.activity;

import android.os.Bundle;
import android.view.View;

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
import com.calnovia.manage._comm.entity.bean.BuildingListBean;
import com.calnovia.manage._comm.entity.result.BuildingListResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage.housewarning.adapter.DpBuildingAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：
 * 选择楼栋
 */
public class ChooseBuildingActivity extends BaseActivity implements OnItemClickListener {
	@Bind(R.id.recycleView)
	MyRecycleView recycleView;
	@Bind(R.id.swipeRefreshLayout)
	MySwipeRefreshLayout swipeRefreshLayout;

	private DpBuildingAdapter buildingAdapter;
	private List<BuildingListBean> buildings = new ArrayList<>();
	/**
	 * isLoadMore tells showBuildings and the error path whether the current request came from
	 * scrolling to the end, and noMoreData blocks further load-more requests.
	 */
	private boolean isLoadMore = false;
	private boolean noMoreData = false;
	private int pageNum = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_choose_building);
		ButterKnife.bind(this);
		App.getInstance().addActivity(this);

		initRecyclerView();
		loadBuildings();
	}

	private void showBuildings(List<BuildingListBean> buildings) {
		// A non-empty result replaces the list on a refresh and is appended on load-more; 5 rows
		// plus a load-more of 3 give 8. An empty result marks the end on load-more; otherwise it
		// clears the list and shows the empty image.
		if (buildings.size() > 0) {
			if (!isLoadMore)
				this.buildings.clear();
			this.buildings.addAll(buildings);

			showEmptyText(false, recycleView, null);
		} else {
			if (isLoadMore) {
				noMoreData = true;
				ToastUtils.showErrorToast("没有更多数据了");
			} else {
				this.buildings.clear();
				showEmptyState(true, recycleView, R.drawable.img_empty_user, null);
			}
		}

		// The adapter is notified in every branch, including the one that only clears the list.
		buildingAdapter.notifyDataSetChanged();
	}

	private void initRecyclerView() {
		setupToolBarObjects(
				R.drawable.icon_return,
				"", "");

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		recycleView.setLayoutManager(linearLayoutManager);

		buildingAdapter = new DpBuildingAdapter(this, buildings);
		buildingAdapter.setItemCallback(this);
		recycleView.setAdapter(buildingAdapter);

		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				refresh();
			}
		});
		recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// Once noMoreData is set, reaching the end starts no request.
				if (!noMoreData) {
					isLoadMore = true;
					pageNum++;
					loadBuildings();
				}
			}
		});
	}

	@Override
	public void onItemClick(RecyclerView.ViewHolder holder, View view) {
		// The bean comes from the same list the adapter was given, at the row's adapter position.
		EventPublisher.postBuilding(buildings.get(holder.getAdapterPosition()));

		finish();
	}

	protected void loadBuildings() {
		// The spinner shows for every load, load-more included, and is hidden again in onFinish.
		swipeRefreshLayout.setRefreshing(true);

		ManageHttpApi.getBuilding(new HttpCallback.ResultCallback<BuildingListResult>() {
			@Override
			public void onFinish() {
				super.onFinish();
				swipeRefreshLayout.setRefreshing(false);
			}

			@Override
			public void onSuccess(BaseResponse<BuildingListResult> response) {
				BuildingListResult result = response.getResult();
				showBuildings(result.getList());
				// The endpoint takes no page and returns the whole list, so a scroll to the end asks
				// for nothing more.
				noMoreData = true;
			}

			@Override
			public void onError(Throwable e, String s) {
				// Undoes the page increment made by load-more, so a retry asks for the same page.
				if (isLoadMore)
					pageNum--;
			}
		});
	}

	/**
	 * 下拉刷新
	 */
	public void refresh() {
		// All three fields go back to their start values, so the next result replaces the list
		// instead of being appended to it.
		noMoreData = false;
		isLoadMore = false;
		pageNum = 1;

		loadBuildings();
	}
}
