/*
 * Shows the paged exception records of one house for one exception type, both read from the
 * launching intent as houseId and type. loadRecords requests the page held in pageNum and passes
 * the rows to updateList, which replaces or appends them depending on isLoadingMore and then
 * clears that flag. Pull-to-refresh restarts from page 1, and scrolling to the end asks for the
 * next page until an empty page sets noMoreData. Tapping a row opens its detail screen; its delete
 * button opens a confirmation dialog whose confirm deletes the record and reloads from page 1.
 */
package com.calnovia.manage.housewarning.activity;

import android.content.Intent;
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
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.HouseExceptionDetailResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.listener.OnDialogButtonListener;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.callback.http.HttpCallback.ResultCallback;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage._comm.widget.CommWarmPromptDialog;
import com.calnovia.manage.housewarning.adapter.ExceptionRecordAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 报警 - 异常记录列表
 */
public class ExceptionRecordListActivity extends BaseActivity implements OnItemClickListener {

    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tv_exception_title)
    TextView tvExceptionTitle;

    private String houseId;
    /**
     * Set from the latest successful reply, so it stays null until the first load succeeds; detail
     * screens opened before then receive null.
     */
    private String houseName;
    private String exceptionType; // 异常报警类型，1开门频繁、2登录异常、3昼伏夜出

    private List<HouseExceptionDetailResult.HouseExceptionDetailBean> recordList;
    private ExceptionRecordAdapter adapter;
    /**
     * Refresh, load-more, delete and the request callbacks all share these three fields;
     * isLoadingMore tells updateList whether to append and tells onError whether to step pageNum
     * back.
     */
    private int pageNum = 1;
    private boolean isLoadingMore = false;
    private boolean noMoreData = false;

    /**
     * Built on the first delete tap and reused for later ones.
     */
    private CommWarmPromptDialog promptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exception_login);
        ButterKnife.bind(this);
        // Both extras are read as strings; type must be present, since initViews and onItemClick
        // call equals on it.
        houseId = getIntent().getStringExtra("houseId");
        exceptionType = getIntent().getStringExtra("type");

        recordList = new ArrayList<>();

        setupToolBarObjects(R.drawable.icon_return, "", "");
        initViews();
        loadRecords();
    }


    // 页面初始化
    private void initViews() {
        setupToolBarObjects(R.drawable.icon_return, "", "");

        // A type other than "1", "2" or "3" leaves the title with the layout's own text.
        if (exceptionType.equals("1")) {
            tvExceptionTitle.setText("开门频繁");
        } else if (exceptionType.equals("2")) {
            tvExceptionTitle.setText("登录异常");
        } else if (exceptionType.equals("3")) {
            tvExceptionTitle.setText("昼伏夜出");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new com.calnovia.manage._comm.view.DividerItemDecoration(this, LinearLayoutManager.VERTICAL, getResources().getDrawable(R.drawable.div_line_e5)));

        adapter = new ExceptionRecordAdapter(this, recordList);
        recycleView.setAdapter(adapter);
        adapter.setItemCallback(this);

        // 刷新/加载
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging so the reply replaces the list instead of being appended to it.
                pageNum = 1;
                isLoadingMore = false;
                noMoreData = false;
                loadRecords();
            }
        });
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: after page 3 has loaded, reaching the end sets pageNum to 4 and
                // isLoadingMore; if page 4 comes back empty, noMoreData blocks further requests
                // until a refresh or a delete resets it.
                if (!noMoreData) {
                    isLoadingMore = true;
                    pageNum++;
                    loadRecords();
                }
            }
        });
    }

    // 异常记录点击
    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view) {
        // final because the dialog and delete callbacks use this record after the method returns.
        final HouseExceptionDetailResult.HouseExceptionDetailBean commBean = recordList.get(holder.getAdapterPosition());
        Intent intent;
        switch (view.getId()) {
            case R.id.layout_content: // 记录详情
                // Types 1 and 3 both open NewOpenDoorRecordActivity with the whole record and the
                // house name; type 2 opens ChangeDeviceRecordActivity with only the record id.
                if (exceptionType.equals("1")) {
                    // 开门频繁
                    intent = new Intent(this, NewOpenDoorRecordActivity.class);
                    intent.putExtra("commBean", commBean);
                    intent.putExtra("houseName", houseName);
                    startActivity(intent);
                } else if (exceptionType.equals("2")) {
                    // 登录异常
                    intent = new Intent(this, ChangeDeviceRecordActivity.class);
                    intent.putExtra("id", commBean.getId());
                    startActivity(intent);
                } else if (exceptionType.equals("3")) {
                    // 昼伏夜出
                    intent = new Intent(this, NewOpenDoorRecordActivity.class);
                    intent.putExtra("commBean", commBean);
                    intent.putExtra("houseName", houseName);
                    startActivity(intent);
                }
                break;
            case R.id.tv_delete: // 删除按钮
                // The first tap builds the dialog. Both branches then show the prompt and register
                // a listener that captures this tap's commBean, so a reused dialog deletes the row
                // tapped most recently.
                if (promptDialog == null) {
                    promptDialog = new CommWarmPromptDialog(this);
                    promptDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认删除该记录？", "取消", "确认");
                    promptDialog.setListener(new OnDialogButtonListener() {
                        @Override
                        public void onButtonClick(View view1, View view2, int mode) {
                            promptDialog.dismiss();
                            // Any nonzero mode sends the delete request; mode 0 only closes the
                            // dialog.
                            if (mode != 0) {
                                // Only onSuccess is overridden here, and it reloads the list from
                                // scratch once the server confirms the deletion.
                                ManageHttpApi.deleteErrCount(commBean.getId(), new ResultCallback<CommResult>() {
                                    @Override
                                    public void onSuccess(BaseResponse<CommResult> response) {
                                        ToastUtils.showErrorToast("删除成功");
                                        // The reload starts again from page 1.
                                        pageNum = 1;
                                        noMoreData = false;
                                        loadRecords(); // 重新加载
                                    }
                                });
                            }
                        }
                    });
                } else {
                    // Same prompt and listener as the first branch, registered again so the
                    // callback captures the current commBean instead of the one from the earlier
                    // tap.
                    promptDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认删除该记录？", "取消", "确认");
                    promptDialog.setListener(new OnDialogButtonListener() {
                        @Override
                        public void onButtonClick(View view1, View view2, int mode) {
                            promptDialog.dismiss();
                            if (mode != 0) {
                                ManageHttpApi.deleteErrCount(commBean.getId(), new ResultCallback<CommResult>() {
                                    @Override
                                    public void onSuccess(BaseResponse<CommResult> response) {
                                        ToastUtils.showErrorToast("删除成功");
                                        pageNum = 1;
                                        noMoreData = false;
                                        loadRecords(); // 重新加载
                                    }
                                });
                            }
                        }
                    });
                }
                promptDialog.show();
                break;
        }
    }

    // 数据请求
    protected void loadRecords() {
        // The spinner is raised for every load, load-more included, and onFinish drops it.
        swipeRefreshLayout.setRefreshing(true);
        ManageHttpApi.getErrDetail(pageNum, houseId, exceptionType, new ResultCallback<HouseExceptionDetailResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<HouseExceptionDetailResult> response) {
                // Kept so that later row taps can pass the house name on to detail screens.
                houseName = response.getResult().getHouseName();
                updateList(response.getResult().getList());
            }

            @Override
            public void onError(Throwable e, String msg) {
                // A failed load-more undoes the page increment: e.g. if page 4 fails, pageNum
                // returns to 3 and the next scroll asks for 4 again. Clearing isLoadingMore keeps
                // a later refresh reply from being appended.
                if (isLoadingMore) pageNum--;
                isLoadingMore = false;
            }
        });
    }

    // 数据处理 and 页面刷新
    private void updateList(List errorLoginBeans) {
        // A non-empty page replaces the rows on refresh and is appended on load-more.
        if (errorLoginBeans.size() > 0) {
            if (!isLoadingMore) recordList.clear(); // 刷新
            recordList.addAll(errorLoginBeans);
            showEmptyText(false, recycleView, null);
        } else {
            // An empty page during load-more keeps the shown rows and sets noMoreData, which stops
            // onLoadMore from asking again.
            if (isLoadingMore) { // 没有更多数据
                noMoreData = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else { // 刷新置空
                // An empty refresh or reload clears stale rows before showing the empty-state
                // image.
                recordList.clear();
                showEmptyState(true, recycleView, R.drawable.img_empty_user, null);
            }
        }
        adapter.notifyDataSetChanged();
        // Cleared after each reply, so a refresh or delete reload that follows is treated as fresh
        // unless onLoadMore sets the flag again.
        isLoadingMore = false;
    }

}
