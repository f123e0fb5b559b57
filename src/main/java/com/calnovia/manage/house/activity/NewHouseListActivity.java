/*
 * Shows a list of houses in a pull-to-refresh RecyclerView, fetched from one of two HTTP endpoints
 * depending on whether a unit id arrived in the starting Intent. Search text, the label filter
 * chosen from a popup and the page number feed loadHouses, whose callbacks pass results to
 * showHouses or refreshHouses; both rewrite the one houses list that the adapter and sticky-header
 * decoration were built on. When the user type allows it, a batch mode lets the user tick houses,
 * or select all, and open IssueTaskActivity with their ids; back press and a VisibleEvent leave
 * that mode. EventBus events can also trigger a reload, so registration in onCreate is paired with
 * unregistration in onDestroy.
 */
package com.calnovia.manage.house.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.calnovia.manage._comm.b.AlertVisibleEvent;
import com.calnovia.manage._comm.b.VisibleEvent;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.ChooseListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.SearchTextListener;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage._comm.entity.bean.VillageHouseLabelBean;
import com.calnovia.manage._comm.entity.result.HwHouseDetailResult;
import com.calnovia.manage._comm.entity.result.NewHouseListResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.IndexBar;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage._comm.view.StickyHeaderDecoration;
import com.calnovia.manage._comm.widget.SelectListPopup;
import com.calnovia.manage.house.adapter.HouseAdapter;
import com.calnovia.manage.housewarning.activity.HwHouseDetailActivity;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewHouseListActivity extends BaseActivity implements OnItemClickListener {
    /**
     * When null or empty, loadHouses uses the paged list request; otherwise it uses the unit
     * request, which also builds the IndexBar from the response's floors.
     */
    private String unitId;
    /**
     * Created on the first unit response that carries floors and reused afterwards; stays null on
     * the paged branch.
     */
    private IndexBar indexBar;

    private EditText searchInput;
    private String keyword;
    private String labelType;
    /**
     * One-based page index sent only by the paged request; reloadHouses puts it back to 1.
     */
    private int pageNo = 1;
    /**
     * Chooses between appending a response to houses and replacing them; reloadHouses clears it.
     */
    private boolean isLoadMore;
    private boolean noMoreData;

    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.btn_issue_task)
    Button btnIssueTask;

    @Bind(R.id.checkAll)
    CheckBox checkAll;
    @Bind(R.id.layout_check_all)
    RelativeLayout layoutCheckAll;
    @Bind(R.id.iv_issue_batch_task)
    ImageView ivIssueBatchTask;

    @Bind(R.id.layout_content)
    RelativeLayout layoutContent;

    private HouseAdapter houseAdapter;
    private StickyHeaderDecoration stickyDecoration;
    private LinearLayoutManager layoutManager;

    private List<HwHouseDetailResult.HouseBean> houses;
    /**
     * Ids handed to IssueTaskActivity; rebuilt on each issue click and cleared whenever batch mode
     * ends.
     */
    private List<String> selectedIds = new ArrayList<>();
    /**
     * While true, back press leaves batch mode instead of closing the screen.
     */
    private boolean batchMode = false;

    /**
     * Handles paged-list results. A non-empty page replaces houses on a fresh load and is appended
     * on a load-more, so 20 shown plus a 15-item page gives 35. An empty page on load-more sets
     * noMoreData and shows a toast while keeping what is shown; on a fresh load it empties the
     * list and shows the empty view.
     */
    private void showHouses(List<HwHouseDetailResult.HouseBean> houseList) {
        if (houseList.size() > 0) {
            // houses is cleared and refilled in place, never reassigned, so the instance given to
            // HouseAdapter and StickyHeaderDecoration in initViews stays the one being changed.
            if (!isLoadMore) houses.clear();
            houses.addAll(houseList);
            showEmptyText(false, recycleView, null);
        } else {
            if (isLoadMore) {
                noMoreData = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                houses.clear();
                showEmptyText(true, recycleView, null);
            }
        }
        // Runs on every branch, including the empty ones, so a cleared list is redrawn too.
        houseAdapter.notifyDataSetChanged();
    }

    /**
     * Same rules as showHouses, used for the unit request; the extra last step hands the updated
     * list to the sticky-header decoration so its headers follow the new contents.
     */
    private void refreshHouses(List<HwHouseDetailResult.HouseBean> houseList) {
        if (houseList.size() > 0) {
            if (!isLoadMore) houses.clear();
            houses.addAll(houseList);
            showEmptyText(false, recycleView, null);
        } else {
            if (isLoadMore) {
                noMoreData = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                houses.clear();
                showEmptyText(true, recycleView, null);
            }
        }
        houseAdapter.notifyDataSetChanged();
        stickyDecoration.setData(houses);
    }

    private void initViews() {
        // The list must exist before the adapter and decoration below are created from it. The
        // toolbar title shows the first fixed label for a null, empty or "0" labelType, the second
        // for "1", the third for "2", and any other value, such as a label name picked in the
        // popup, as it is.
        houses = new ArrayList<>();
        // titleBar
        setupToolBar(R.drawable.icon_return, "", "",
                StringUtils.isEmpty(labelType) || labelType.equals("0") ? "全部" :
                        labelType.equals("1") ? "已注册" :
                                labelType.equals("2") ? "未注册" : labelType, R.drawable.icon_filter);

        // The cast requires the title view inherited from BaseActivity to be an EditText; any
        // other view type throws ClassCastException here.
        searchInput = (EditText) titleText;
        setTouchInterceptEnabled(true);
        // Clearing the box resets keyword and reloads at once, while typed text is only applied
        // when the search action fires; onSearch trims the text and hides the keyboard before
        // reloading.
        bindSearchInput(searchInput, new SearchTextListener() {
            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(searchInput.getText().toString())) {
                    keyword = "";
                    reloadHouses();
                }
            }

            @Override
            public void onSearch() {
                keyword = searchInput.getText().toString().trim();
                hideSoftInput(searchInput);
                reloadHouses();
            }
        });
        layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        houseAdapter = new HouseAdapter(this, houses);
        houseAdapter.setItemCallback(this);
        recycleView.setAdapter(houseAdapter);
        stickyDecoration = new StickyHeaderDecoration(this, houses);
        recycleView.addItemDecoration(stickyDecoration);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL,
                getResources().getDrawable(R.drawable.div_line_e5));
        recycleView.addItemDecoration(dividerItemDecoration);

        // The batch-issue icon is shown only for the user type tested here and hidden for any
        // other.
        if (AppPreferences.getUserType().equals("g")) {
            ivIssueBatchTask.setVisibility(View.VISIBLE);
        } else {
            ivIssueBatchTask.setVisibility(View.GONE);
        }

        // Pull-to-refresh goes through reloadHouses, so it always restarts from page one.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadHouses();
            }
        });
    }

    /**
     * Resetting isLoadMore and pageNo before loading makes the response replace the list rather
     * than append to it.
     */
    private void reloadHouses() {
        isLoadMore = false;
        noMoreData = false;
        pageNo = 1;
        loadHouses();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, View view) {
        // The adapter position indexes houses directly, so adapter rows must match this list one
        // to one; the id and name travel as extras to the detail screen.
        HwHouseDetailResult.HouseBean houseBean = houses.get(viewHolder.getAdapterPosition());
        Intent intent = new Intent(this, HwHouseDetailActivity.class);
        intent.putExtra("houseId", houseBean.getId());
        intent.putExtra("houseName", houseBean.getName());
        startActivity(intent);
    }

    protected void loadHouses() {
        // The spinner is turned off in each branch's onFinish, not in onSuccess or onError.
        swipeRefreshLayout.setRefreshing(true);
        // With no unit id the paged request sends keyword, pageNo and labelType; the unit request
        // below sends unitId, keyword and labelType and no page.
        if (StringUtils.isEmpty(unitId)) {
            ManageHttpApi.getHouseUnitList(this.keyword, this.pageNo, labelType, new HttpCallback<NewHouseListResult>() {
                @Override
                public void onFinish() {
                    swipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onError(Throwable t, String errorMsg) {
                    // Steps pageNo back by one after a failed load-more; a failed fresh load
                    // leaves it at 1 and the list unchanged.
                    if (isLoadMore) pageNo--;
                }

                @Override
                public void onSuccess(BaseResponse<NewHouseListResult> response) {
                    showHouses(response.getResult().getList());
                }

            });
        } else {
            ManageHttpApi.getHHouseNew(unitId, this.keyword, this.labelType, new HttpCallback.ResultCallback<NewHouseListResult>() {
                @Override
                public void onFinish() {
                    swipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onError(Throwable t, String errorMsg) {
                    if (isLoadMore) pageNo--;
                }

                @Override
                public void onSuccess(BaseResponse<NewHouseListResult> response) {
                    // The bar is detached on every success before it may be re-added, so it is
                    // never added twice, and a response with empty floors leaves it off the
                    // screen.
                    if (indexBar != null) {
                        layoutContent.removeView(indexBar);
                    }
                    if (!StringUtils.isEmpty(response.getResult().getFloors())) {
                        // The first time, the bar is built from the floor list and the response
                        // items; later responses refill the same instance through setData.
                        if (indexBar == null) {
                            indexBar = new IndexBar(NewHouseListActivity.this, StringUtils.splitToList(response.getResult().getFloors()),
                                    StringUtils.removeFromItems(response.getResult().getList(), "层"));
                        } else {
                            indexBar.setData(StringUtils.splitToList(response.getResult().getFloors()),
                                    StringUtils.removeFromItems(response.getResult().getList(), "层"));
                        }
                        // The bar is placed over the content layout at its right edge, centred
                        // vertically, with a right margin of 20 pixels.
                        indexBar.setLayoutManager(layoutManager);
                        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        params.addRule(RelativeLayout.CENTER_VERTICAL);
                        params.rightMargin = 20;
                        indexBar.setLayoutParams(params);
                        layoutContent.addView(indexBar);
                    }
                    // Runs after the bar update, so the list and the sticky headers are refreshed
                    // from the same response.
                    refreshHouses(response.getResult().getList());
                }
            });
        }

    }

    @Override
    public void onBackPressed() {
        // In batch mode, back undoes what the batch icon did, also unticks select-all, turns off
        // edit mode and drops the selection, then stays on the screen.
        if (batchMode) {
            checkAll.setChecked(false);
            houseAdapter.setEditMode(false);
            houseAdapter.setShowCheckBox(false);
            layoutCheckAll.setVisibility(View.GONE);
            ivIssueBatchTask.setVisibility(View.VISIBLE);
            selectedIds.clear();
            batchMode = false;
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must run before initViews,
        // which uses the bound views.
        setContentView(R.layout.activity_new_house_list);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The extras are read before initViews because the toolbar title comes from labelType; the
        // kw extra becomes the first request's keyword without being put into the search box.
        unitId = getIntent().getStringExtra("unitId");
        labelType = getIntent().getStringExtra("labelType");
        keyword = getIntent().getStringExtra("kw");
        initViews();
        loadHouses();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(AlertVisibleEvent event) {
        // Calls loadHouses directly, so the current pageNo and isLoadMore are kept rather than
        // reset.
        if (event.getEnabled()) {
            loadHouses();
        }
    }

    @Subscribe
    public void onEventMainThread(VisibleEvent event) {
        // Leaves batch mode like back press, but leaves the select-all box and the adapter's edit
        // mode as they are.
        if (event.getVisible()) {
            houseAdapter.setShowCheckBox(false);
            layoutCheckAll.setVisibility(View.GONE);
            ivIssueBatchTask.setVisibility(View.VISIBLE);
            selectedIds.clear();
            batchMode = false;
        }
    }

    @OnClick({R.id.btn_issue_task, R.id.iv_issue_batch_task, R.id.view_left, R.id.layout_right, R.id.checkAll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkAll:
                // The adapter's edit mode follows the checkbox. When ticked, selectedIds is
                // replaced with every loaded id, or left unchanged if nothing is loaded; when
                // unticked it is emptied.
                houseAdapter.setEditMode(checkAll.isChecked());
                if (checkAll.isChecked()) {
                    if (houses.size() > 0) {
                        selectedIds.clear();
                        for (HwHouseDetailResult.HouseBean h : houses) {
                            selectedIds.add(h.getId());
                        }
                    }
                } else {
                    selectedIds.clear();
                }
                break;
            case R.id.btn_issue_task:
                // With select-all on, selectedIds is rebuilt from every loaded id and the adapter's
                // picks are not added.
                selectedIds.clear();
                if (!checkAll.isChecked()) {
                    selectedIds.addAll(houseAdapter.getSelectedHouses());
                } else {
                    for (HwHouseDetailResult.HouseBean h : houses) {
                        selectedIds.add(h.getId());
                    }
                }
                // With nothing selected a toast is shown and no screen opens.
                if (selectedIds.size() == 0) {
                    ToastUtils.showErrorToast("请选择要下发任务的房屋");
                    return;
                }
                Intent intent = new Intent(this, IssueTaskActivity.class);
                // All ids go in one string under the houseId key, built by StringUtils.joinUnique.
                intent.putExtra("houseId", StringUtils.joinUnique(selectedIds));
                startActivity(intent);
                break;
            case R.id.iv_issue_batch_task:
                // Enters batch mode: the select-all bar and row checkboxes appear, and the icon
                // hides until back press or a VisibleEvent restores it.
                layoutCheckAll.setVisibility(View.VISIBLE);
                houseAdapter.setShowCheckBox(true);
                ivIssueBatchTask.setVisibility(View.GONE);
                batchMode = true;
                break;
            case R.id.layout_right:
                final SelectListPopup popup = new SelectListPopup(this);
                // The three fixed choices carry codes 0 to 2; each stored village label follows
                // with its id and name.
                List<MultiItemEntity> result = new ArrayList<>();
                result.add(new MultiItemEntity("0", "全部"));
                result.add(new MultiItemEntity("1", "已注册"));
                result.add(new MultiItemEntity("2", "未注册"));
                for (int i = 0; i < AppPreferences.getVillageHouseLabels().size(); i++) {
                    result.add(new MultiItemEntity(((VillageHouseLabelBean) AppPreferences.getVillageHouseLabels().get(i)).getId(),
                            ((VillageHouseLabelBean) AppPreferences.getVillageHouseLabels().get(i)).getLabelName()));
                }
                // Popup width is a third of the screen width.
                popup.show(AppConfig.screenWidth / 3, R.drawable.bg_hw_msg_sort, result);
                popup.showAsDropDown(rightIcon, -90, -30);
                popup.setOnValueSelectedListener(new ChooseListener() {
                    @Override
                    public void onChoose(String value, String label) {
                        popup.dismiss();
                        // A fixed choice stores its code as labelType, while a stored label stores
                        // its name, not its id; the right-hand text shows the chosen label either
                        // way.
                        if (label.equals("全部") || label.equals("已注册") || label.equals("未注册")) {
                            labelType = value;
                        } else {
                            labelType = label;
                        }
                        rightText.setText(label);
                        // Emptying the search box hands the reload to the afterTextChanged handler
                        // from initViews, which on empty text clears keyword and calls
                        // reloadHouses with the new labelType; nothing here calls a load directly.
                        searchInput.setText("");
                    }
                });
                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Restores full window opacity once the popup closes, undoing the 0.7
                        // dimming set below.
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });
                // Dims the window behind the popup while it is open.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.7f;
                getWindow().setAttributes(lp);
                break;
            case R.id.view_left:
                // The left toolbar view shares back-press behaviour, so in batch mode it leaves
                // batch mode instead of closing the screen.
                onBackPressed();
                break;
        }
    }
}
