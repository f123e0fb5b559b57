/*
 * Shows a village's house units in a pull-to-refresh list with house and registered-user totals,
 * and hands searches, unit taps and filter choices off to NewHouseListActivity through intent
 * extras. onCreate binds the views, initViews wires the search box, list, refresh and load-more
 * listeners, and loadHouseList then fetches the first page. The paging state in page,
 * isLoadingMore, noMoreData and searchKeyword is shared by those listeners, the request callback
 * and addUnits, which replaces or extends unitList. Each successful response also writes the
 * address and village name into AppConfig.houseDetail and stores the house labels in
 * AppPreferences.
 */
package com.calnovia.manage.house.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.ChooseListener;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.listener.SearchTextListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage._comm.entity.bean.UnitListBean;
import com.calnovia.manage._comm.entity.bean.VillageHouseLabelBean;
import com.calnovia.manage._comm.entity.result.HouseManageResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage._comm.widget.SelectListPopup;
import com.calnovia.manage.house.adapter.HouseListAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class NewHouseManageActivity extends BaseActivity implements OnItemClickListener {

    @Bind(R.id.tv_house_num)
    TextView tvHouseNum;
    @Bind(R.id.tv_user_num)
    TextView tvUserNum;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;

    private EditText searchEditText;
    /**
     * Keyword sent with every request; it stays null until a search, a cleared box or a load-more
     * sets it.
     */
    private String searchKeyword;
    /**
     * One-based page number: load-more raises it, a failed load-more lowers it back, and
     * resetAndReload sets it to 1.
     */
    private int page = 1;
    /**
     * Set when a load-more starts and cleared only by resetAndReload. addUnits uses it to choose
     * append over replace, and onError uses it to undo the page step.
     */
    private boolean isLoadingMore;
    /**
     * Set once a load-more returns an empty page; further load-more requests are skipped until
     * resetAndReload clears it.
     */
    private boolean noMoreData;

    /**
     * Passed to the adapter at creation and only changed in place with clear and addAll;
     * onItemClick indexes it by adapter position.
     */
    private List<UnitListBean> unitList;
    private HouseListAdapter houseAdapter;

    private String labelType;
    /**
     * House labels from the latest response, which become the popup entries after the three fixed
     * filters.
     */
    private List<VillageHouseLabelBean> labelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_house_manage);
        // Views must be bound before initViews uses them, and initViews must create unitList and
        // the adapter before loadHouseList's callback fills them.
        ButterKnife.bind(this);

        initViews();
        loadHouseList();
    }

    private void initViews() {
        setupToolBar(R.drawable.icon_return, "", "", "标签筛选", R.drawable.icon_filter);
        // The toolbar title view doubles as the search box; the cast throws ClassCastException if
        // that view is not an EditText.
        searchEditText = (EditText) titleText;
        // Emptying the box resets paging and reloads this list without a keyword. Submitting does
        // not filter here; it opens NewHouseListActivity with the trimmed keyword as extra kw.
        bindSearchInput(searchEditText, new SearchTextListener() {
            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(searchEditText.getText().toString())) {
                    searchKeyword = "";
                    resetAndReload();
                }
            }

            @Override
            public void onSearch() {
                searchKeyword = searchEditText.getText().toString().trim();
                hideSoftInput(searchEditText);
                Intent intent = new Intent(NewHouseManageActivity.this, NewHouseListActivity.class);
                intent.putExtra("kw", searchKeyword);
                startActivity(intent);
            }
        });

        unitList = new ArrayList<>();
        labelList = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(mLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL, getResources().getDrawable(R.drawable.div_line_e5));
        recycleView.addItemDecoration(dividerItemDecoration);
        houseAdapter = new HouseListAdapter(this, unitList);
        houseAdapter.setItemCallback(this);
        recycleView.setAdapter(houseAdapter);
        // Pull-to-refresh only empties the search box; the reload comes from the search listener's
        // afterTextChanged seeing empty text and calling resetAndReload.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                searchEditText.setText("");
            }
        });
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each load-more asks for the next page with an empty keyword. For example, with
                // page 1 shown, reaching the end sets page to 2 and addUnits appends what comes
                // back.
                if (!noMoreData) {
                    isLoadingMore = true;
                    page++;
                    searchKeyword = "";
                    loadHouseList();
                }
            }
        });
    }

    /**
     * Clears both paging flags and returns to page 1, so the next response replaces the list
     * instead of being appended to it.
     */
    private void resetAndReload() {
        isLoadingMore = false;
        noMoreData = false;
        page = 1;
        loadHouseList();
    }

    protected void loadHouseList() {
        setTouchInterceptEnabled(true);
        swipeRefreshLayout.setRefreshing(true);
        // onSuccess updates totals, labels and the list. onError only undoes a load-more's page
        // step: if page 3 fails, page returns to 2 and the next load-more asks for 3 again.
        // onFinish hides the spinner started above.
        ManageHttpApi.getHouseUnits(searchKeyword, page, "", new HttpCallback<HouseManageResult>() {

            @Override
            public void onSuccess(BaseResponse<HouseManageResult> response) {
                AppConfig.houseDetail.setAddress(response.getResult().getAddress());
                AppConfig.houseDetail.setVillageName(response.getResult().getVillageName());

                tvHouseNum.setText("房屋数：" + response.getResult().getHouseNum() + "间");
                tvUserNum.setText("注册人数：" + response.getResult().getUserNum() + "人");

                // Cleared and refilled in place, so labels from an earlier response do not linger
                // in the filter popup.
                labelList.clear();
                labelList.addAll(response.getResult().getVillageHouseLabel());
                AppPreferences.setVillageHouseLabels(labelList);

                addUnits(response.getResult().getList());
            }

            @Override
            public void onError(Throwable throwable, String s) {
                if (isLoadingMore) {
                    page -= 1;
                }
            }

            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * The page size and isLoadingMore choose between replace, append and end-of-data. A first page
     * of 20 clears the list and holds 20, and a load-more of 20 makes 40. An empty load-more keeps
     * the 40, sets noMoreData and shows a toast. An empty first page clears the list and shows the
     * empty view.
     */
    private void addUnits(List<UnitListBean> list) {
        if (list.size() > 0) {
            if (!isLoadingMore) {
                unitList.clear();
            }
            unitList.addAll(list);
            showEmptyText(false, recycleView, null);
        } else {
            if (isLoadingMore) {
                noMoreData = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                unitList.clear();
                showEmptyText(true, recycleView, null);
            }
        }
        houseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        // NO_POSITION is returned while the adapter has pending changes or the holder is no longer
        // bound; returning here avoids calling unitList.get(-1).
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        UnitListBean unitListBean = unitList.get(position);
        Intent intent = new Intent(this, NewHouseListActivity.class);
        intent.putExtra("unitId", unitListBean.getId());
        startActivity(intent);
    }

    @OnClick({R.id.view_left, R.id.layout_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_left:
                finish();
                break;
            case R.id.layout_right: {
                SelectListPopup popup = new SelectListPopup(this);
                // Popup entries are three fixed filters with ids 0, 1 and 2, then one entry for
                // each stored label with its id and name.
                List<MultiItemEntity> mlist = new ArrayList<>();
                mlist.add(new MultiItemEntity("0", "全部"));
                mlist.add(new MultiItemEntity("1", "已注册"));
                mlist.add(new MultiItemEntity("2", "未注册"));
                for (int i = 0; i < labelList.size(); i++) {
                    mlist.add(new MultiItemEntity(labelList.get(i).getId(), labelList.get(i).getLabelName()));
                }
                // The popup is a third of the screen width wide and drops below rightIcon, offset
                // by -90 and -30 pixels.
                popup.show(AppConfig.screenWidth / 3, R.drawable.bg_hw_msg_sort, mlist);
                popup.showAsDropDown(rightIcon, -90, -30);
                popup.setOnValueSelectedListener(new ChooseListener() {
                    @Override
                    public void onChoose(String value, String key) {
                        popup.dismiss();
                        // Built-in filters pass their id, house labels pass their name
                        if (key.equals("全部") || key.equals("已注册") || key.equals("未注册")) {
                            labelType = value;
                        } else {
                            labelType = key;
                        }
                        rightText.setText(key);
                        Intent intent = new Intent(NewHouseManageActivity.this, NewHouseListActivity.class);
                        intent.putExtra("labelType", labelType);
                        startActivity(intent);
                    }
                });
                // onChoose calls dismiss, so this listener also runs after a choice and restores
                // the full opacity dimmed to 0.7 below.
                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.7f;
                getWindow().setAttributes(lp);
            }
            break;
        }
    }
}
