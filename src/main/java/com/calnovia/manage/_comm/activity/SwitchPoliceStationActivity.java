/*
 * Shows a two-column picker of districts and their police stations fetched from the server, and
 * reports the tapped station to the rest of the app. onCreate binds the views, sets up the toolbar
 * and list listeners, then calls loadData. The adapters are built only when that request succeeds,
 * after an all-areas district holding one entry with an empty code is put at index 0 and saved as
 * the current station. The adapters read stationList, selectedDistrict and selectedPolice on every
 * redraw, so onItemClick changes those indexes and then notifies the adapters.
 */
package com.calnovia.manage._comm.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseListAdapter;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.entity.bean.CommNameCodeBean;
import com.calnovia.manage._comm.entity.bean.PoliceStationListBean;
import com.calnovia.manage._comm.entity.result.PoliceStationResult;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.DensityUtils;
import com.calnovia.manage._comm.view.MyListView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换派出所
 */
public class SwitchPoliceStationActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.lv_district)
    ListView lvDistrict;
    @Bind(R.id.lv_police)
    MyListView lvPolice;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;

    /**
     * District groups, each holding its stations. It stays null until loadData succeeds, which is
     * why the adapters are created only in that callback.
     */
    private List<PoliceStationListBean> stationList;
    private BaseListAdapter districtAdapter;
    private BaseListAdapter policeAdapter;
    /**
     * Index into stationList of the highlighted district. It starts at 0, which is the inserted
     * all-areas entry.
     */
    private int selectedDistrict;
    /**
     * Index of the highlighted station within the selected district. It is set to -1 after
     * switching district so that no station row is highlighted.
     */
    private int selectedPolice;
    /**
     * Vertical row padding in pixels, converted from 12dp in setupViews before any row is drawn.
     */
    private int itemPadding;

    private void setupAdapters() {
        districtAdapter = new BaseListAdapter(context) {
            @Override
            public int getCount() {
                return stationList.size();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // convertView is ignored, so every call builds a fresh row view.
                TextView textView = new TextView(context);
                textView.setText(stationList.get(position).getDistrict());
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(textView.getResources().getColor(R.color.black_333));
                textView.setPadding(0, itemPadding, 0, itemPadding);
                // Only the row whose index equals selectedDistrict gets the grey background; every
                // other row gets the white item background.
                textView.setBackgroundResource(position == selectedDistrict ? R.drawable.grey_light : R.drawable.comm_item_white_bg);
                return textView;
            }
        };
        policeAdapter = new BaseListAdapter(context) {
            @Override
            public int getCount() {
                // The right column always lists the stations of selectedDistrict, so notifying
                // this adapter after that index changes replaces the whole column.
                return stationList.get(selectedDistrict).getList().size();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView = new TextView(context);
                textView.setText(stationList.get(selectedDistrict).getList().get(position).getName());
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(textView.getResources().getColor(R.color.black_333));
                textView.setPadding(0, itemPadding, 0, itemPadding);
                textView.setBackgroundResource(position == selectedPolice ? R.drawable.grey_light : R.drawable.comm_item_white_bg);
                return textView;
            }
        };
        lvDistrict.setAdapter(districtAdapter);
        lvPolice.setAdapter(policeAdapter);
        lvDistrict.setOnItemClickListener(SwitchPoliceStationActivity.this);
        lvPolice.setOnItemClickListener(SwitchPoliceStationActivity.this);
    }

    private void setupViews() {
        itemPadding = (int) DensityUtils.dpToPx(this, 12);
        // Pull to refresh only stops the spinner and does not request the data again.
        swipeRefreshLayout.setOnRefreshListener(lvPolice, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // setupAdapters sets the same listeners again. A single handler tells the two lists apart
        // by view id.
        lvDistrict.setOnItemClickListener(SwitchPoliceStationActivity.this);
        lvPolice.setOnItemClickListener(SwitchPoliceStationActivity.this);
    }

    protected void loadData() {
        showWaitDialog();
        ManageHttpApi.getPoliceStations(new HttpCallback.ResultCallback<PoliceStationResult>() {
            @Override
            public void onStart() {
                super.onStart();
                // The wait dialog is dismissed in onStart, as the request begins, rather than
                // after the response arrives.
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<PoliceStationResult> response) {
                stationList = response.getResult().getList();
                if (stationList == null) {
                    stationList = new ArrayList<>();
                }
                // Prepends a 全区域 district with one station whose code is empty. For example, a
                // server list of 3 districts becomes 4, with this entry at index 0.
                PoliceStationListBean bean = new PoliceStationListBean();
                bean.setDistrict("全区域");
                List<CommNameCodeBean> commList = new ArrayList<>();
                commList.add(new CommNameCodeBean("", "全区域"));
                bean.setList(commList);
                stationList.add(0, bean);
                setupAdapters();

                if (stationList != null) {
                    // Index 0 is always the inserted entry, so every successful load stores that
                    // all-areas code and name and shows the name in the left toolbar text.
                    AppPreferences.setPoliceCode(stationList.get(0).getList().get(0).getCode());
                    AppPreferences.setPoliceName(stationList.get(0).getList().get(0).getName());
                    leftText.setText(fitTitleText(leftText, stationList.get(0).getList().get(0).getName()));
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_police_station);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.icon_down_line_grey, "区域选择", "取消");
        setupViews();
        loadData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.lv_district:
                // Tapping the current district again keeps the station highlight. A different
                // district clears it: moving from district 0 to district 2 leaves no station row
                // grey.
                if (selectedDistrict != position) {
                    selectedDistrict = position;
                    selectedPolice = -1;
                }
                districtAdapter.notifyDataSetChanged();
                policeAdapter.notifyDataSetChanged();
                break;
            case R.id.lv_police:
                selectedPolice = position;
                policeAdapter.notifyDataSetChanged();
                // selectedPolice was just set to the tapped position, so the posted item is the
                // tapped station of the current district.
                EventPublisher.postCommNameCodeItem(stationList.get(selectedDistrict).getList().get(selectedPolice));
                finish();
                break;
        }
    }

    @OnClick(R.id.layout_right)
    public void onViewClicked() {
        finish();
    }
}
