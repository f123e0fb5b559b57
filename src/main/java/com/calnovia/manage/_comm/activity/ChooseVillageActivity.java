/*
 * Lets the user pick a village in a two-pane screen: districts on the left, and the villages of
 * the selected district on the right. onCreate reads an optional city name, wires the listeners
 * and calls loadVillages, which opens SwitchCityActivity until a city has been chosen. The chosen
 * city comes back as a CommNameCodeSelectedEvent over EventBus, which stores it and reloads. A
 * successful request stores the response in result and rebuilds both panes from it through the
 * shared villages list. Tapping a village posts it through EventPublisher and closes the screen,
 * while a keyword search fills villages with matches from every district.
 */
package com.calnovia.manage._comm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.b.CommNameCodeSelectedEvent;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseListAdapter;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.listener.SearchTextListener;
import com.calnovia.manage._comm.utils.DensityUtils;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.CommNameCodeBean;
import com.calnovia.manage._comm.entity.bean.VillageChooseBean;
import com.calnovia.manage._comm.entity.result.VillageChooseResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description :选择小区
 */

public class ChooseVillageActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.lv_district)
    ListView lvDistrict;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.lv_village)
    ListView lvVillage;
    @Bind(R.id.tv_search)
    EditText tvSearch;

    /**
     * Adapter for the district pane; it is rebuilt on every setupDistrictList call, and
     * onItemClick uses it to redraw the highlighted row.
     */
    private BaseListAdapter districtAdapter;
    /**
     * Adapter for the village pane; it renders the shared villages list, so any code that changes
     * villages must call notifyDataSetChanged on it afterwards.
     */
    private BaseListAdapter villageAdapter;

    /**
     * Vertical row padding in pixels for both lists, set from 12 dp in initListeners before any
     * adapter exists.
     */
    private int itemPadding;
    /**
     * Last result from getVillages: a list of districts, each holding its own village list; it
     * stays null until the first successful load.
     */
    private VillageChooseResult result;
    /**
     * districtIndex picks which district's villages fill the right pane and which district row is
     * drawn highlighted; villageIndex holds the last tapped village row.
     */
    private int districtIndex, villageIndex;
    /**
     * The single backing list for the village adapter, holding either one district's villages or
     * the keyword matches across all districts; it is cleared and refilled in place, so the
     * adapter always reads this same list.
     */
    private List<VillageChooseBean> villages = new ArrayList<>();
    /**
     * Name shown in the left toolbar text; it comes from the intent, then from the picked city,
     * then from the server's city field.
     */
    private String cityName;
    /**
     * City picked in SwitchCityActivity; its code is the request parameter, and while it is null
     * loadVillages opens the picker instead of loading.
     */
    private CommNameCodeBean cityBean;

    //根据关键字搜索村走
    private void filterVillages(String key) {
        // The search spans every district, not just the selected one; for example, the key 园 over
        // districts holding [A园, B] and [C园] leaves villages as [A园, C园], in district order, using
        // a plain substring match.
        villages.clear();
        if (result != null) {
            int listSize = result.getList().size();
            for (int i = 0; i < listSize; i++) {
                List<VillageChooseBean> villageList = result.getList().get(i).getList();
                int villageListSize = villageList.size();
                for (int j = 0; j < villageListSize; j++) {
                    //按关键字过滤
                    VillageChooseBean villageBean = villageList.get(j);
                    if (villageBean.getLabel().contains(key)) {
                        villages.add(villageBean);
                    }
                }
            }
        }
        // villageAdapter exists only after setupVillageList has run with a non-empty district
        // list, so the toast covers a search made before any villages were shown.
        if (villageAdapter != null) {
            villageAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showErrorToast("无小区可选择");
        }
    }

    /**
     * Opens the city picker with the current name; this screen learns the picked city only through
     * onEventMainThread, not through an activity result.
     */
    private void openCitySwitch() {
        Intent intent = new Intent(this, SwitchCityActivity.class);
        intent.putExtra("city", cityName);
        startActivity(intent);
        // Slides the picker up from the bottom; the 0 leaves this activity's exit unanimated.
        overridePendingTransition(R.anim.slide_bottom_in, 0);
    }

    /**
     * Runs after each successful load: it resets the selection to the first district, installs a
     * new district adapter, then rebuilds the village pane for that district. It does nothing when
     * the response carried no result.
     */
    private void setupDistrictList() {
        if (result == null) return;
        districtIndex = 0;
        districtAdapter = new BaseListAdapter(this) {
            @Override
            public int getCount() {
                return result.getList().size();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new TextView is made on every call and convertView is ignored, so rows are
                // never recycled.
                TextView view = new TextView(ChooseVillageActivity.this);
                view.setText(result.getList().get(position).getDistrict());
                view.setGravity(Gravity.CENTER);
                view.setTextColor(view.getResources().getColor(R.color.black_666));
                view.setPadding(0, itemPadding, 0, itemPadding);
                // Only the row at districtIndex gets the grey background, which is how the current
                // district is marked; onItemClick moves the mark by calling notifyDataSetChanged.
                view.setBackgroundResource(position == districtIndex ? R.drawable.grey : R.drawable.comm_item_white_bg);
                return view;
            }
        };
        lvDistrict.setAdapter(districtAdapter);
        setupVillageList();
    }

    private void initListeners() {
        // Converts 12 dp to pixels once; this must run before any adapter's getView reads
        // itemPadding.
        itemPadding = (int) DensityUtils.dpToPx(this, 12);

        // Pull-to-refresh on the village list only stops the spinner; it reloads nothing.
        swipeRefreshLayout.setOnRefreshListener(lvVillage, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        lvDistrict.setOnItemClickListener(this);
        lvVillage.setOnItemClickListener(this);

        bindSearchInput(tvSearch, new SearchTextListener() {
            @Override
            public void onSearch() {
                // A blank keyword is rejected with a toast. Otherwise the district pane is hidden,
                // because the results mix all districts, and the list is filtered.
                if (StringUtils.isEmpty(tvSearch.getText().toString().trim())) {
                    ToastUtils.showErrorToast("请输入搜索关键字");
                } else {
                    lvDistrict.setVisibility(View.GONE);
                    filterVillages(tvSearch.getText().toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (result != null) {
                    // Emptying the search box restores the normal view: the district pane is shown
                    // again and villages is refilled from the selected district. The size check
                    // skips the refill when there is no district at districtIndex, for example an
                    // empty list with index 0.
                    if (StringUtils.isEmpty(tvSearch.getText().toString().trim())) {
                        //清空搜索
                        lvDistrict.setVisibility(View.VISIBLE);
                        villages.clear();
                        if (districtIndex < result.getList().size()) {
                            villages.addAll(result.getList().get(districtIndex).getList());
                        }
                        if (villageAdapter != null) {
                            villageAdapter.notifyDataSetChanged();
                        }
                        hideSoftInput(tvSearch);
                    }
                }
            }
        });
    }

    /**
     * Called from setupDistrictList with result non-null. An empty district list shows a toast and
     * empties the pane but keeps any old adapter. Otherwise villages is refilled from the district
     * at districtIndex (0 after a reload) and a fresh adapter is installed.
     */
    private void setupVillageList() {
        if ((result.getList() != null && result.getList().size() == 0)) {
            ToastUtils.showErrorToast("无小区可选择");
            villages.clear();
            if (villageAdapter != null) {
                villageAdapter.notifyDataSetChanged();
            }
            return;
        }
        villages.clear();
        villages.addAll(result.getList().get(districtIndex).getList());

        villageAdapter = new BaseListAdapter(this) {
            @Override
            public int getCount() {
                return villages.size();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = new TextView(ChooseVillageActivity.this);
                view.setText(villages.get(position).getName());
                view.setGravity(Gravity.CENTER);
                view.setTextColor(view.getResources().getColor(R.color.black_666));
                view.setPadding(0, itemPadding, 0, itemPadding);
                // Unlike district rows, every village row has the same background; a tap leaves
                // the screen, so no selection is ever drawn.
                view.setBackgroundResource(R.drawable.comm_item_white_bg);
                return view;
            }
        };
        lvVillage.setAdapter(villageAdapter);
    }

    /**
     * Receives the toolbar clicks routed by the view binder: the left side, which shows the city
     * name, reopens the city picker, and the right side closes the screen without posting a
     * village.
     */
    @Override
    @OnClick({R.id.layout_left, R.id.layout_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_left:
                openCitySwitch();
                break;

            case R.id.layout_right:
                finish();
                break;

        }
    }

    /**
     * Entry point for each load, called from onCreate and after every city pick.
     */
    protected void loadVillages() {
        if (cityName != null) {
            leftText.setVisibility(View.VISIBLE);
            leftText.setText(cityName);
        }
        // Without a picked city no request is made and the picker opens instead, so on first start
        // the screen goes straight to the picker.
        if (cityBean == null) {
            openCitySwitch();
            return;
        }
        swipeRefreshLayout.setRefreshing(true);
        // Requests villages for the picked city's code; onFinish turns the spinner off, and
        // onSuccess replaces result and rebuilds both panes.
        ManageHttpApi.getVillages(cityBean != null ? cityBean.getCode() : "", "", "", new HttpCallback.ResultCallback<VillageChooseResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<VillageChooseResult> response) {
                result = response.getResult();
                setupDistrictList();

                // A non-empty city name from the server overrides the picker's name in the
                // toolbar.
                if (result != null && !StringUtils.isEmpty(result.getCity())) {
                    cityName = result.getCity();
                    leftText.setText(cityName);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_choose_village_more);
        // Views must be bound before initListeners and loadVillages touch them.
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.icon_down_line_grey, "小区选择", "取消");
        // Registration comes before loadVillages because a first load with no city opens the
        // picker, and its selection event has to find this activity subscribed; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        cityName = getIntent().getStringExtra("city");
        initListeners();
        loadVillages();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.lv_district:
                // Tapping the district that is already selected does nothing; otherwise the
                // highlight moves, and villages is refilled from the new district and redrawn.
                if (districtIndex != position) {
                    districtIndex = position;
                    districtAdapter.notifyDataSetChanged();
                    villageIndex = 0;
                    villages.clear();
                    villages.addAll(result.getList().get(districtIndex).getList());
                    villageAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.lv_village:
                // position indexes villages, so during a search it points at a match rather than
                // the district's own list; the chosen village is posted and the screen closes.
                villageIndex = position;
                villageAdapter.notifyDataSetChanged();
                EventPublisher.postVillage(villages.get(villageIndex));
                finish();
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(CommNameCodeSelectedEvent event) {
        // Stores the picked city and reloads with its code; an event with no city sets cityBean to
        // null and starts no load.
        cityBean = event.getCommNameCode();
        if (cityBean != null) {
            cityName = cityBean.getName();
            loadVillages();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate, so later events no longer reach this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
