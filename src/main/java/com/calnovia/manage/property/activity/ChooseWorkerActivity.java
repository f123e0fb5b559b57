/*
 * Lists repair workers page by page so one can be picked and returned to the caller, and lets the
 * user add, edit or delete workers when their permission settings allow it. loadWorkers fetches
 * the page in the inherited pageIndex. showWorkers then either replaces the list on a refresh or
 * appends to it on load more, guided by the isLoadMore, isNoMore and isLoading flags that the
 * swipe-refresh and load-more listeners also read. Picking a row's radio button sets result code 3
 * with the worker under "CommBean" and closes. A flagged RepairWorkerEvent triggers a reload and,
 * if it carries the worker already selected, updates that result too.
 */
package com.calnovia.manage.property.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.b.RepairWorkerEvent;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.SettingUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.RepairWorkerResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.widget.CommWarnDialog;
import com.calnovia.manage.property.adapter.RepairWorkerAdapter;
import com.nnccom.manage.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 维修工选择Activity
 */

public class ChooseWorkerActivity extends BaseActivity implements OnItemClickListener {
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    private RepairWorkerAdapter adapter;
    /**
     * Backs the adapter. The same list is cleared and refilled rather than replaced, so the
     * adapter always sees the current rows.
     */
    private List<RepairWorkerResult.RepairWorkerBean> workerList;
    /**
     * Skill list from the latest response that had a non-empty one; it is passed to the add and
     * edit screens.
     */
    private List<RepairWorkerResult.SkillListBean> skillList;
    /**
     * Id of the worker selected when this screen was opened, read from the "id" extra; it may be
     * null.
     */
    private String workerId;
    private boolean isLoadMore;
    private boolean isNoMore;
    private boolean isLoading;

    /**
     * Only events with the flag set matter. The reload keeps the list current, and when the
     * event's worker has the same id as workerId the result is overwritten, so the caller gets
     * that worker's new data without a new pick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RepairWorkerEvent event) {
        if (event.getFlag()) {
            reloadData();

            RepairWorkerResult.RepairWorkerBean worker = event.getWorker();
            if (workerId != null && worker != null && worker.getId() != null) {
                if (worker.getId().equals(workerId)) returnSelectedWorker(worker);
            }
        }
    }

    /**
     * Reuses the launching Intent to carry the result. setResult does not close the screen, so
     * callers that want to leave also call finish.
     */
    private void returnSelectedWorker(RepairWorkerResult.RepairWorkerBean worker) {
        Intent intent = getIntent();
        intent.putExtra("CommBean", worker);
        setResult(3, intent);
    }

    private void showWorkers(List newList) {
        if (newList.size() > 0) {
            // On a fresh load the old rows are cleared first; on load more the new page is
            // appended.
            if (!isLoadMore) workerList.clear();
            workerList.addAll(newList);

            showEmptyText(false, recycleView, null);
        } else {
            // An empty page during load more means the end was reached, and isNoMore blocks
            // further load-more calls until reloadData resets it. An empty first page shows the
            // empty text instead.
            if (isLoadMore) {
                isNoMore = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                workerList.clear();
                showEmptyText(true, recycleView, null);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        workerList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(manager);
        adapter = new RepairWorkerAdapter(this, workerList);
        // workerId must already be read from the Intent, as onCreate does, so the adapter can mark
        // the current worker.
        adapter.setSelectedId(workerId);
        recycleView.setAdapter(adapter);
        adapter.setItemCallback(this);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh is ignored while a request is in flight, so two responses do not write
                // into workerList at once.
                if (isLoading) return;
                reloadData();
            }
        });

        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isLoading) return;
                if (!isNoMore) {
                    isLoadMore = true;
                    // The page number is advanced before the request, and onError steps it back so
                    // the next load more asks for the same page again.
                    pageIndex++;
                    loadWorkers();
                }
            }
        });
    }

    /**
     * Resets paging to page 1 and clears the end flag, so the next response replaces the list.
     */
    private void reloadData() {
        isLoadMore = false;
        isNoMore = false;
        pageIndex = 1;
        loadWorkers();
    }

    @Override
    public void onItemClick(final RecyclerView.ViewHolder holder, View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_edit:  //编辑维修工
                if (!SettingUtils.propertyRepairHasTwo()) {
                    ToastUtils.showErrorToast(getString(R.string.warn_no_edit_permission));
                } else {
                    Intent intent = new Intent(this, AddEditRepairWorkerActivity.class);
                    // The holder's current adapter position indexes workerList, the list the
                    // adapter was built on.
                    intent.putExtra("CommBean", workerList.get(holder.getAdapterPosition()));
                    intent.putExtra("SkillList", (Serializable) skillList);
                    startActivity(intent);
                }
                break;
            case R.id.tv_delete:    //删除维修工提示
                // Deleting needs its own permission check, separate from the one for editing.
                if (!SettingUtils.propertyRepairHasThree()) {
                    ToastUtils.showErrorToast(getString(R.string.warn_no_del_permission));
                } else {
                    final CommWarnDialog dialog = new CommWarnDialog(this);
                    dialog.showMessage("您确定要删除该维修人员吗?");
                    dialog.setListener(new ItemClickListener() {
                        @Override
                        public void onItemClick(View view, List list, int position) {
                            dialog.dismiss();

                            // Only position 1 deletes; any other position just closes the dialog.
                            if (position == 1) {
                                // The id is read at confirm time from the holder's current
                                // position.
                                final String id = workerList.get(holder.getAdapterPosition()).getId();
                                ManageHttpApi.deleteRepairPerson(id, new HttpCallback.ResultCallback<CommResult>() {
                                    @Override
                                    public void onSuccess(BaseResponse<CommResult> response) {
                                        // Broadcasts the deleted id, then reloads from page 1 so
                                        // the list no longer shows the row.
                                        EventPublisher.postText(id);
                                        ToastUtils.showErrorToast("已经成功删除该维修人员");
                                        reloadData();
                                    }
                                });
                            }
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.radioButton:  //选择维修工
                int index = holder.getAdapterPosition();
                adapter.setSelectedId(workerList.get(index).getId());
                adapter.notifyDataSetChanged();
                // The adapter shows the new choice, then the result is set and the screen finishes
                // at once.
                returnSelectedWorker(workerList.get(index));
                finish();
                break;
        }
    }

    protected void loadWorkers() {
        // The add button is hidden whenever the repair permission check fails, and this check runs
        // on every load, not only the first.
        if (!SettingUtils.propertyRepairHasOne()) {
            findViewById(R.id.btn_add).setVisibility(View.GONE);
        }

        // isLoading stays true until onFinish, which blocks the refresh and load-more listeners in
        // the meantime.
        isLoading = true;
        swipeRefreshLayout.setRefreshing(true);
        ManageHttpApi.getRepairPerson(pageIndex, new HttpCallback<RepairWorkerResult>() {
            @Override
            public void onFinish() {
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<RepairWorkerResult> response) {
                // A response with a null or empty skill list keeps the earlier one.
                if (response.getResult().getSkillList() != null && response.getResult().getSkillList().size() > 0) {
                    skillList = response.getResult().getSkillList();
                }
                showWorkers(response.getResult().getList());
            }

            @Override
            public void onError(Throwable throwable, String s) {
                // Only load-more failures undo the page step; a failed reload leaves pageIndex at
                // 1.
                if (isLoadMore) pageIndex--;
            }
        });
    }


    @OnClick(R.id.btn_add)
    public void onClick() {
        Intent intent = new Intent(this, AddEditRepairWorkerActivity.class);
        intent.putExtra("SkillList", (Serializable) skillList);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_property_choose_worker);
        // Views must be bound before initRecyclerView and loadWorkers use them, and workerId is
        // read before initRecyclerView so the adapter can mark the selection.
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);
        setupToolBarObjects(R.drawable.icon_title_back_grey, getString(R.string.title_choose_worker), null);

        workerId = getIntent().getStringExtra("id");
        initRecyclerView();
        loadWorkers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering events to a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
