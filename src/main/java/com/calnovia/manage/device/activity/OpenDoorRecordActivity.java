/*
 * Shows door-opening records as a paged list of 20 per request, narrowed by a search keyword, a
 * house filter and a start-to-end time range. Search, filter and time changes go through reload,
 * which resets paging, while the load-more listener advances pageIndex; both end in loadRecords,
 * whose callback passes the page to onRecordsLoaded. The records list is created here and handed
 * to the adapter, so it is changed in place and the adapter is then notified. The isLoading flag,
 * set in loadRecords and cleared in onFinish, keeps pull-to-refresh and load-more from starting a
 * second request.
 */
package com.calnovia.manage.device.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.TimeOptions;
import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.callback.http.HttpCallback.ResultCallback;
import com.calnovia.manage._comm.listener.SearchTextListener;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.DateUtil;
import com.calnovia.manage._comm.utils.DensityUtils;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.OpenRecordBean;
import com.calnovia.manage._comm.entity.result.PageResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.widget.HouseFilterPopup3;
import com.calnovia.manage._comm.widget.SelectDateTimeDialog;
import com.calnovia.manage.housewarning.adapter.OpenRecordAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 开门记录界面
 */
public class OpenDoorRecordActivity extends BaseActivity {

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.tv_time)
    TextView tvTime;

    /**
     * Backing list given to the adapter when it is built; it is never reassigned, only cleared and
     * appended, so the adapter always sees the same instance.
     */
    private List<OpenRecordBean> records;
    private String userId;
    private String userType;

    private OpenRecordAdapter adapter;

    private String keyword;
    private EditText searchInput;

    private SelectDateTimeDialog startTimeDialog;
    private SelectDateTimeDialog endTimeDialog;
    private HouseFilterPopup3 filterPopup;
    private String filterCommunity;
    private String filterBuilding;
    private String filterUnit;
    private String filterRoom;

    /**
     * These hold the picked times as strings and stay null, and are sent as null, until the time
     * picker first sets them.
     */
    private String startTime;
    private String endTime;
    /**
     * isLoadMore tells onRecordsLoaded and onError whether the current request appends a next
     * page; noMoreData stops further load-more requests until reload clears it.
     */
    private boolean isLoading, isLoadMore, noMoreData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_door_record);
        ButterKnife.bind(this);

        setupToolBar(R.drawable.icon_return, "", null, "筛选", R.drawable.icon_filter);

        // A missing extra becomes an empty string; userId is later passed to the filter popup's
        // init.
        if (getIntent().hasExtra("userId")) {
            userId = getIntent().getStringExtra("userId");
        } else {
            userId = "";
        }
        if (getIntent().hasExtra("userType")) {
            userType = getIntent().getStringExtra("userType");
        } else {
            userType = "";
        }

        initViews();
        loadRecords();
    }

    private void initViews() {

        // The toolbar title view doubles as the search box; loadRecords reads it, so initViews
        // must run before the first load, as onCreate does.
        searchInput = (EditText) titleText;

        setTouchInterceptEnabled(true);

        records = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        adapter = new OpenRecordAdapter(this, records);
        recycleView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                if (isLoading) {
                    return;
                }

                reload();
            }
        });
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                if (isLoading) {
                    return;
                }

                // Example: after page 1, scrolling to the end sets pageIndex to 2 and appends; if
                // that page comes back empty, noMoreData is set and later scrolls request nothing.
                if (!noMoreData) {
                    isLoadMore = true;
                    pageIndex += 1;
                    loadRecords();
                }
            }
        });

        bindSearchInput(searchInput, new SearchTextListener() {

            @Override
            public void onSearch() {
                // 调用网络
                hideSoftInput(searchInput);
                reload();
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = searchInput.getText().toString();
                // Emptying the box reloads at once without waiting for the search action, so the
                // list goes back to the query with an empty keyword.
                if (StringUtils.isEmpty(text)) {
                    reload();
                }
            }
        });

        tvTime.setText("");
    }

    /**
     * Starts over from page 1 and re-enables load-more, so the next non-empty result replaces the
     * list instead of being appended to it.
     */
    private void reload() {
        isLoadMore = false;
        noMoreData = false;
        pageIndex = 1;

        loadRecords();
    }

    private void showEndTimePicker() {

        if (endTimeDialog == null) {
            endTimeDialog = new SelectDateTimeDialog(this, "选择结束时间");
        }
        if (endTime == null) {
            endTime = DateUtil.getCurrentDateString();
        }

        Date date = DateUtil.parseDate(endTime);
        // Each wheel gets its option list and a zero-based index: the year is found by its text in
        // the recent-year list, month and day are shifted by one (March 15 gives indexes 2 and
        // 14), and hour and minute are used as indexes directly.
        endTimeDialog.updateWheel(0, Arrays.asList(TimeOptions.recentYears(30)).indexOf(DateUtil.getYear(date) + ""), TimeOptions.recentYears(30));
        endTimeDialog.updateWheel(1, DateUtil.getMonth(date) - 1, TimeOptions.twoDigitMonths());
        endTimeDialog.updateWheel(2, DateUtil.getDay(date) - 1, TimeOptions.daysInMonth(DateUtil.getYear(date), DateUtil.getMonth(date)));
        endTimeDialog.updateWheel(3, DateUtil.getHour(date), TimeOptions.hours());
        endTimeDialog.updateWheel(4, DateUtil.getMinute(date), TimeOptions.minutes());

        endTimeDialog.setListener(new SelectDateTimeDialog.OnDateTimeSelectedListener() {

            @Override
            public void onSelected(String time) {
                // Choosing the end completes the range: the label shows start, 至, end, the old
                // rows are cleared at once, and page 1 of the new range is requested.
                endTime = time;
                tvTime.setText(startTime + "至" + endTime);

                records.clear();
                adapter.notifyDataSetChanged();
                reload();
            }
        });
        endTimeDialog.show();
    }

    private void showStartTimePicker() {

        if (startTimeDialog == null) {
            startTimeDialog = new SelectDateTimeDialog(this, "选择开始时间");
        }
        if (startTime == null) {
            startTime = DateUtil.getCurrentDateString();
        }

        Date date = DateUtil.parseDate(startTime);
        startTimeDialog.updateWheel(0, Arrays.asList(TimeOptions.recentYears(30)).indexOf(DateUtil.getYear(date) + ""), TimeOptions.recentYears(30));
        startTimeDialog.updateWheel(1, DateUtil.getMonth(date) - 1, TimeOptions.twoDigitMonths());
        startTimeDialog.updateWheel(2, DateUtil.getDay(date) - 1, TimeOptions.daysInMonth(DateUtil.getYear(date), DateUtil.getMonth(date)));
        startTimeDialog.updateWheel(3, DateUtil.getHour(date), TimeOptions.hours());
        startTimeDialog.updateWheel(4, DateUtil.getMinute(date), TimeOptions.minutes());

        startTimeDialog.setListener(new SelectDateTimeDialog.OnDateTimeSelectedListener() {

            @Override
            public void onSelected(String time) {
                startTime = time;
                // Picking a start only stores it and opens the end picker; no request is made
                // until an end time is selected.
                showEndTimePicker();
            }
        });
        startTimeDialog.show();
    }

    private void showFilterPopup() {
        // The popup is built once and reused; its height fills the screen below the toolbar, minus
        // the navigation bar.
        if (filterPopup == null) {
            filterPopup = new HouseFilterPopup3(context);
            int navBarHeight = DensityUtils.getNavBarHeight(this);
            filterPopup.init(AppConfig.screenWidth,
                    AppConfig.screenHeight - toolBar.getBottom() - navBarHeight,
                    userId);
        }

        filterPopup.showAsDropDown(rightLayout);
        filterPopup.setListener(new HouseFilterPopup3.FilterCallback() {

            @Override
            public void onCancel() {
                filterPopup.dismiss();
            }

            @Override
            public void onConfirm(String community, String building, String unit, String room) {
                filterPopup.dismiss();

                filterCommunity = community;
                filterBuilding = building;
                filterUnit = unit;
                filterRoom = room;

                // Confirming stores the four selections and reloads from page 1 with them.
                reload();
            }
        });
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });
    }


    /**
     * Sends one page request with the keyword, village id, filters, pageIndex, page size 20 and
     * time range; the spinner is shown here and hidden in onFinish.
     */
    protected void loadRecords() {
        isLoading = true;

        // The keyword is read from the box again on every call, so a load-more page uses whatever
        // text is in it at that moment.
        keyword = searchInput.getText().toString().trim();
        swipeRefreshLayout.setRefreshing(true);
        ManageHttpApi.getOpenDoorRecordsV2(keyword, AppPreferences.getVillageId(),
                filterBuilding,
                filterRoom, pageIndex, 20,
                filterCommunity,
                startTime, endTime,
                new ResultCallback<PageResult<OpenRecordBean>>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish() {
                        // Clears the guard checked by the refresh and load-more listeners, and
                        // stops the spinner.
                        isLoading = false;
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(BaseResponse<PageResult<OpenRecordBean>> response) {
                        List<OpenRecordBean> list = response.getResult().getList();
                        onRecordsLoaded(list);
                    }

                    @Override
                    public void onError(Throwable ex, String errorMsg) {

                        // Undoes the increment from onLoadMore so the next scroll asks for the
                        // same page again; a failed page 3 leaves pageIndex at 2.
                        if (isLoadMore) {
                            pageIndex -= 1;
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    private void onRecordsLoaded(List<OpenRecordBean> list) {

        // Four cases: a non-empty refresh replaces the rows, a non-empty load-more appends, an
        // empty load-more marks the end and shows a toast, and an empty refresh clears the rows
        // and shows the empty text.
        if (list.size() > 0) {

            if (!isLoadMore) {
                records.clear();
            }
            records.addAll(list);

            showEmptyText(false, recycleView, null);
        } else {
            if (isLoadMore) {
                noMoreData = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                records.clear();

                showEmptyText(true, recycleView, null);
            }

        }

        // One notify covers every case, since the adapter holds this same list.
        adapter.notifyDataSetChanged();
    }

    /**
     * Shared handler for the three views the binder wires up: back closes the screen, the right
     * toolbar area opens the filter, and the time label starts the start-then-end picker sequence.
     */
    @OnClick({R.id.view_left, R.id.layout_right, R.id.tv_choose_time})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.view_left:
                finish();
                break;
            case R.id.layout_right:
                showFilterPopup();
                break;
            case R.id.tv_choose_time:
                //选时间
                showStartTimePicker();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
