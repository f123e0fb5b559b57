/*
 * Shows a paged list of temperature records for one door, filtered by a search keyword and an
 * optional start and end date, and lets the user delete a record, open a record's user or add a
 * record. onCreate reads the door from the intent, binds views, registers for events and loads the
 * first page. Pull-to-refresh, search, valid date picks, deletes and pressed events all go through
 * refreshList, which restarts at page 1, while reaching the end of the list fetches the next page.
 * loadPage sends the current filters to the server and passes the rows to showTemperatures, which
 * replaces or appends depending on isLoadMore.
 */
package com.calnovia.manage.temperature.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.b.PressedEvent;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.listener.SearchTextListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.DateUtil;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.TemperatureBean;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.TemperatureListResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.widget.AddTemperatureDialog;
import com.calnovia.manage._comm.widget.DatePickerDialog;
import com.calnovia.manage.temperature.adapter.TemperatureAdapter;
import com.calnovia.manage.user.activity.NewUserDetailActivity;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered as the adapter's item callback in initViews, so onItemClick receives the row clicks
 * the adapter reports.
 */
public class TemperatureListActivity extends BaseActivity implements OnItemClickListener {

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    /**
     * The same list instance is handed to the adapter in initViews and is only ever changed in
     * place. notifyDataSetChanged is what makes the adapter show those changes.
     */
    private List<TemperatureBean> temperatureList;
    private TemperatureAdapter adapter;
    private String doorId;
    private String doorName;
    private String buildingName;
    /**
     * Full-width parentheses appended to the door name in the toolbar title. They stay empty until
     * the first successful load fills in the total, e.g. a count of 42 gives （42）.
     */
    private String titleSuffix = "（）";
    @Bind(R.id.tv_search)
    EditText editSearch;
    @Bind(R.id.start_date_selector)
    LinearLayout startDateSelector;
    @Bind(R.id.end_date_selector)
    LinearLayout endDateSelector;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    private DatePickerDialog datePicker;
    private Calendar calendar;
    private String startDate;
    private String endDate;
    /**
     * isLoadMore marks the current request as a next-page fetch. noMoreData blocks further page
     * fetches after an empty page. refreshList clears both.
     */
    private boolean isLoadMore, noMoreData;

    // Appends when loading more pages, otherwise replaces the list contents
    private void showTemperatures(List temperatures) {
        // A non-empty page either replaces the rows (refresh) or appends to them (load more), and
        // in both cases hides the empty text.
        if (temperatures.size() > 0) {
            if (!isLoadMore) temperatureList.clear();
            temperatureList.addAll(temperatures);
            showEmptyText(false, recycleView, null);
        } else {
            // An empty next page means the end was reached: the existing rows stay, and noMoreData
            // stops later load-more calls. An empty first page instead clears the list and shows
            // the empty text.
            if (isLoadMore) {
                noMoreData = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                temperatureList.clear();
                showEmptyText(true, recycleView, null);
            }
        }
        // Runs in every branch, including both empty-page cases, so the adapter is told about each
        // change to temperatureList.
        adapter.notifyDataSetChanged();
    }

    private void initViews() {
        setTouchInterceptEnabled(true);
        temperatureList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(manager);
        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new TemperatureAdapter(this, temperatureList);
        recycleView.setAdapter(adapter);
        adapter.setItemCallback(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }
        });
        // Called when the recycler view reports the end of the list. noMoreData stops it from
        // requesting past the last page, and loadPage's onError undoes the pageIndex increment if
        // the fetch fails.
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (!noMoreData) {
                    isLoadMore = true;
                    pageIndex++;
                    loadPage();
                }
            }
        });
        // onSearch hides the keyboard and reloads from page 1. Clearing the field also reloads, so
        // the unfiltered list comes back without a submit, while typing a non-empty keyword
        // triggers nothing by itself.
        bindSearchInput(editSearch, new SearchTextListener() {
            @Override
            public void onSearch() {
                hideSoftInput(editSearch);
                refreshList();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isEmpty(editSearch.getText().toString())) {
                    refreshList();
                }
            }
        });
    }

    /**
     * Resets paging before loading, so loadPage fetches page 1 and showTemperatures replaces the
     * rows rather than appending. Every path that changes filters or data uses it.
     */
    private void refreshList() {
        isLoadMore = false;
        noMoreData = false;
        pageIndex = 1;
        loadPage();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, View view) {
        // The tapped row's bean is looked up by adapter position in the same list the adapter
        // displays.
        TemperatureBean temperatureBean = temperatureList.get(viewHolder.getAdapterPosition());
        switch (view.getId()) {
            case R.id.tv_delete:
                // After a successful delete the whole list reloads from page 1 instead of removing
                // the row locally, so the total in the title is refreshed as well.
                ManageHttpApi.deleteTemperature(temperatureBean.getId(), new HttpCallback<CommResult>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<CommResult> response) {
                        Toast.makeText(TemperatureListActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        refreshList();
                    }

                    @Override
                    public void onError(Throwable e, String msg) {

                    }
                });
                break;
            case R.id.layout_content:
                // Only rows with a non-empty user name open the user detail screen, which receives
                // the record's cuvId and userType as extras.
                if (!StringUtils.isEmpty(temperatureBean.getUserName())){
                    Intent intent = new Intent(this, NewUserDetailActivity.class);
                    intent.putExtra("id", temperatureBean.getCuvId());
                    intent.putExtra("userType", temperatureBean.getUserType());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    protected void loadPage() {
        // The keyword is read at call time, so every request, load-more included, uses the current
        // search text along with doorId, pageIndex and the date bounds. The date bounds are null
        // until picked.
        String keyword = editSearch.getText().toString().trim();
        // The spinner is shown for every request, including load-more, and hidden again in
        // onFinish.
        swipeRefreshLayout.setRefreshing(true);
        ManageHttpApi.getDoorTemperatures(doorId, keyword, pageIndex, startDate, endDate, new HttpCallback<TemperatureListResult>() {
            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<TemperatureListResult> response) {
                showTemperatures(response.getResult().getList());
                // getNum is the total count from the response, shown after the door name, e.g. a
                // door name plus 42 gives that name followed by （42）.
                titleSuffix = "（" + response.getResult().getNum() + "）";
                // Rebuilds the toolbar with the new title. onCreate makes the same call with the
                // initial empty suffix.
                setupToolBarObjects(R.drawable.btn_back, doorName + titleSuffix, R.drawable.icon_add_title);
            }

            @Override
            public void onError(Throwable e, String msg) {
                // roll back the page counter of a failed load-more request
                if (isLoadMore) {
                    pageIndex--;
                }
            }
        });
    }

    @OnClick({R.id.start_date_selector, R.id.end_date_selector, R.id.layout_right})
    @Override
    public void onClick(View v) {
        // super.onClick runs first for every click, before the id switch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.start_date_selector:
                if (datePicker == null) {
                    datePicker = new DatePickerDialog(this);
                }
                // A fresh Calendar on each click makes the picker open on today's date.
                // Calendar.MONTH is zero-based, hence the + 1.
                calendar = Calendar.getInstance();
                datePicker.setTitleAndDate("请选择开始日期", calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                        new ItemClickListener() {
                            @Override
                            public void onItemClick(View v, List data, int position) {
                                // Only position 1 from the dialog is acted on; any other position
                                // leaves the dates unchanged.
                                switch (position) {
                                    case 1:
                                        tvStartTime.setText(datePicker.getSelectedDate());
                                        datePicker.dismiss();
                                        startDate = datePicker.getSelectedDate();
                                        // The list reloads only when both bounds are set and
                                        // DateUtil.isValidRange accepts them. If the start is
                                        // picked first, nothing is fetched until an end date is
                                        // also chosen.
                                        if (!StringUtils.isEmpty(endDate)) {
                                            if (DateUtil.isValidRange(startDate, endDate)) {
                                                refreshList();
                                            } else {
                                                Toast.makeText(TemperatureListActivity.this, "开始时间不能大于结束时间"
                                                        , Toast.LENGTH_SHORT).show();
                                                // On an invalid range only the newly picked start
                                                // date is cleared; the end date stays.
                                                tvStartTime.setText("");
                                                startDate = null;
                                            }
                                        }
                                        break;
                                }
                            }
                        });
                datePicker.show();
                break;
            case R.id.end_date_selector:
                if (datePicker == null) {
                    datePicker = new DatePickerDialog(this);
                }
                calendar = Calendar.getInstance();
                datePicker.setTitleAndDate("请选择结束日期", calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                        new ItemClickListener() {
                            @Override
                            public void onItemClick(View v, List data, int position) {
                                switch (position) {
                                    case 1:
                                        tvEndTime.setText(datePicker.getSelectedDate());
                                        datePicker.dismiss();
                                        endDate = datePicker.getSelectedDate();
                                        // Mirrors the start-date branch: a valid range reloads
                                        // from page 1, and an invalid one clears only the newly
                                        // picked end date.
                                        if (!StringUtils.isEmpty(startDate)) {
                                            if (DateUtil.isValidRange(startDate, endDate)) {
                                                refreshList();
                                            } else {
                                                Toast.makeText(TemperatureListActivity.this, "结束时间不能小于开始时间"
                                                        , Toast.LENGTH_SHORT).show();
                                                tvEndTime.setText("");
                                                endDate = null;
                                            }
                                        }
                                        break;
                                }
                            }
                        });
                datePicker.show();
                break;
            case R.id.layout_right:
                // Opens the dialog for adding a record to this door. Nothing here reloads the list
                // afterwards; onEventMainThread reloads when a pressed PressedEvent arrives.
                new AddTemperatureDialog(this, doorId).show();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temperature_list);
        ButterKnife.bind(this);
        // doorId filters every request and doorName forms the toolbar title.
        doorId = getIntent().getStringExtra("doorId");
        doorName = getIntent().getStringExtra("doorName");
        buildingName = getIntent().getStringExtra("buildingName");
        setupToolBarObjects(R.drawable.btn_back, doorName + titleSuffix, R.drawable.icon_add_title);
        // Registered before the first load and unregistered in onDestroy, so PressedEvent posts
        // reach this activity only during that span.
        EventBus.getDefault().register(this);
        // ButterKnife.bind and initViews must both run before loadPage, because loadPage and its
        // callbacks use editSearch, swipeRefreshLayout, temperatureList and adapter.
        initViews();
        // This first load skips refreshList, so it uses pageIndex as BaseActivity leaves it and
        // isLoadMore's default of false.
        loadPage();
    }

    /**
     * Delivered on the main thread because refreshList touches views. Only events whose getPressed
     * is true reload the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PressedEvent event) {
        if (event.getPressed()) {
            refreshList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the event bus no longer delivers to this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
