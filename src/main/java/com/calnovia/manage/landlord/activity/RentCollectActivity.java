/*
 * Shows a paged list of rent bills for the house id passed in the starting intent, with the three
 * column headers set in code. loadData fetches page pageNum and showRentList either replaces the
 * list or appends to it, depending on isLoadingMore. Pull-to-refresh resets to page one, scrolling
 * to the end asks for the next page, and a failed request takes the page number back. Tapping an
 * unpaid bill asks for confirmation, reports the payment to the server, and on success marks that
 * row paid in place.
 */
package com.calnovia.manage.landlord.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.RentCollectResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.widget.CommWarnDialog;
import com.calnovia.manage.landlord.adapter.RentCollectAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 租金信息
 */
public class RentCollectActivity extends BaseActivity implements OnItemClickListener {

    @Bind(R.id.tv_first_navi)
    TextView tvFirstNavi;
    @Bind(R.id.tv_second_navi)
    TextView tvSecondNavi;
    @Bind(R.id.tv_third_navi)
    TextView tvThirdNavi;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Shared with the adapter, so changes here show up once the adapter is notified.
     */
    private List<RentCollectResult.RentCollectBean> rentList;
    private RentCollectAdapter adapter;
    /**
     * Read from the "houseId" extra; getStringExtra gives null when that extra is absent.
     */
    private String houseId;
    /**
     * Pages are counted from 1; refresh sets it back to 1 and load-more adds one.
     */
    private int pageNum = 1;
    /**
     * Decides whether the next result is appended or replaces the list; it is set by load-more and
     * cleared only by pull-to-refresh.
     */
    private boolean isLoadingMore;
    /**
     * Set when a load-more page comes back empty, and blocks further load-more until a refresh
     * clears it.
     */
    private boolean noMoreData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_recycleview_navi);
        ButterKnife.bind(this);

        setupToolBarObjects(R.drawable.btn_back, getString(R.string.title_rent_info), null);

        houseId = getIntent().getStringExtra("houseId");

        initViews();
        loadData();
    }

    /**
     * Example: a refresh returning 10 bills clears the list and adds them; page 2 with 10 more
     * appends, giving 20; an empty page 3 keeps those 20, sets noMoreData and shows a toast. An
     * empty first page clears the list and shows the empty-search image.
     */
    private void showRentList(List rentList) {
        if (rentList.size() > 0) {
            if (!isLoadingMore) {
                this.rentList.clear();
            }
            this.rentList.addAll(rentList);
            showEmptyText(false, recycleView, null);
        } else if (isLoadingMore) {
            noMoreData = true;
            ToastUtils.showErrorToast("没有更多数据了");
        } else {
            this.rentList.clear();
            showEmptyState(true, recycleView, R.drawable.img_empty_search, null);
        }
        // Runs on every branch, so the view matches the list after a replace, an append or a
        // clear.
        adapter.notifyDataSetChanged();
    }

    private void initViews() {
        tvFirstNavi.setText("租客");
        tvSecondNavi.setText("金额");
        tvThirdNavi.setText("支付情况");

        rentList = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new RentCollectAdapter(this, rentList);
        recycleView.setAdapter(adapter);

        // Sends row taps to onItemClick below.
        adapter.setItemCallback(this);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to a fresh first load means the result replaces the list, and later
                // load-more calls work again.
                isLoadingMore = false;
                noMoreData = false;
                pageNum = 1;
                loadData();
            }
        });
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Once a page came back empty, further scrolling sends no requests.
                if (!noMoreData) {
                    isLoadingMore = true;
                    pageNum++;
                    loadData();
                }
            }
        });


    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, View view) {
        // The position is taken at tap time and reused inside the network callback, which assumes
        // the list has not shifted in between.
        final int position = viewHolder.getAdapterPosition();
        final RentCollectResult.RentCollectBean bean = rentList.get(position);
        // Taps on bills that are already paid do nothing.
        if (!bean.isPaid()) {
            final CommWarnDialog dialog = new CommWarnDialog(this);
            dialog.showMessage("将支付情况改为已支付");
            dialog.setListener(new ItemClickListener() {
                @Override
                public void onItemClick(View view, List content, int which) {
                    dialog.dismiss();
                    // Only which == 1 goes on to the request; any other choice just closes the
                    // dialog.
                    if (which == 1) {
                        ManageHttpApi.confirmPay(rentList.get(position).getId(), new HttpCallback.ResultCallback<CommResult>() {
                            @Override
                            public void onSuccess(BaseResponse<CommResult> response) {
                                ToastUtils.showErrorToast("已将状态改为“已支付”");
                                // Updates the local bean and redraws only that row instead of
                                // reloading the page.
                                rentList.get(position).setStatus("1");
                                adapter.notifyItemChanged(position);
                            }
                        });
                    }
                }
            });
            dialog.show();

        }
    }

    protected void loadData() {
        // The refresh spinner shows for every request, including load-more, and onFinish hides it.
        swipeRefreshLayout.setRefreshing(true);
        ManageHttpApi.getRentBills(houseId, pageNum, new HttpCallback.ResultCallback<RentCollectResult>() {
            @Override
            public void onSuccess(BaseResponse<RentCollectResult> response) {
                showRentList(response.getResult().getList());
            }

            @Override
            public void onError(Throwable e, String erroMsg) {
                // Example: if page 3 fails, pageNum goes back to 2, so the next scroll asks for
                // page 3 again; a failed refresh keeps page 1.
                if (isLoadingMore) {
                    pageNum--;
                }
            }

            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
