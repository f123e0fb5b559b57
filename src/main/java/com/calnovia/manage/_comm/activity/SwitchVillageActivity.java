/*
 * Lets the user search for and pick a community or company. When launched with a code extra, it
 * instead lets the user pick one to open its door records. onCreate reads the isFromSearch and
 * code extras and builds the list, then initSearch turns the toolbar title into a search box and
 * loads from the server unless the screen was opened from search. An unfiltered server result is
 * also kept in allVillages, so later typing filters locally. updateSelection marks the row
 * matching the stored village id, and confirmSelection sends a change only when a different row is
 * chosen.
 */
package com.calnovia.manage._comm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.adapter.VillageAdapter;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.listener.SearchTextListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.entity.bean.VillageListBean;
import com.calnovia.manage._comm.entity.request.FlagRequest;
import com.calnovia.manage._comm.entity.result.ManagerInfoResult;
import com.calnovia.manage._comm.entity.result.VillageListResult;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.utils.ActivityStack;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.utils.UserSession;
import com.calnovia.manage._comm.view.MyListView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage.device.activity.OpenDoorRecordActivity;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换小区/公司
 */
public class SwitchVillageActivity extends BaseActivity {
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.listView)
    MyListView listView;

    /**
     * Copy of the last server result fetched with an empty keyword. It stays null until such a
     * load returns a list, and it is the source for local filtering.
     */
    private List<VillageListBean> allVillages;
    /**
     * The rows on screen. The adapter holds this same list instance, so it is cleared and refilled
     * in place rather than replaced.
     */
    private List<VillageListBean> villageList;
    private VillageAdapter villageAdapter;
    private boolean fromSearch;
    private String keyword = "";
    private EditText searchEdit;
    /**
     * Row index of the stored village in villageList, or -1. confirmSelection compares the
     * adapter's selection against it to detect a real change.
     */
    private int checkedPosition;
    /**
     * Value of the code extra, or null. Null means a tap changes the user's village; any other
     * value means a tap opens door records for the tapped village.
     */
    private String selectedCode;
    private FlagRequest villageRequest = new FlagRequest();

    private void setupList() {
        villageList = new ArrayList<>();
        villageAdapter = new VillageAdapter(this, villageList);
        listView.setAdapter(villageAdapter);

        swipeRefreshLayout.setOnRefreshListener(listView, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchVillages();
            }
        });
        villageAdapter.setListener(new ItemClickListener<VillageListBean>() {
            @Override
            public void onItemClick(View view, List<VillageListBean> entity, int position) {
                // In change mode the tap confirms the adapter's selected position, not the
                // position argument.
                if (selectedCode == null) {
                    confirmSelection();
                } else {
                    // In records mode the tapped row's id is stored before OpenDoorRecordActivity
                    // opens.
                    AppPreferences.setVillageId(villageList.get(position).getVillageId());
                    startActivity(new Intent(SwitchVillageActivity.this, OpenDoorRecordActivity.class));
                }
            }
        });
    }

    private void fetchVillages() {
        // The keyword is captured before the request so that onSuccess can tell whether this was
        // an unfiltered load.
        keyword = searchEdit.getText().toString().trim();
        swipeRefreshLayout.setRefreshing(true);
        ManageHttpApi.fetchVillageList(selectedCode, keyword, new HttpCallback.ResultCallback<VillageListResult>() {
            @Override
            public void onStart() {
                super.onStart();
                // The spinner is turned off as soon as the request starts.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<VillageListResult> response) {
                villageList.clear();
                if (response.getResult().getList() != null) {
                    villageList.addAll(response.getResult().getList());
                }
                updateSelection();

                // Only a result fetched without a keyword replaces allVillages, so a server search
                // never narrows the local base list.
                if (StringUtils.isEmpty(keyword) && response.getResult().getList() != null) {
                    allVillages = new ArrayList<>();
                    allVillages.addAll(response.getResult().getList());
                }
            }
        });
    }

    /**
     * Case-sensitive substring match on the full name. An empty keyword matches every name, which
     * restores the whole base list.
     */
    private void filterVillages() {
        keyword = searchEdit.getText().toString().trim();
        villageList.clear();
        for (int i = 0; i < allVillages.size(); i++) {
            if (allVillages.get(i).getFullName().contains(keyword)) {
                villageList.add(allVillages.get(i));
            }
        }
        updateSelection();
    }

    private void updateSelection() {
        // Resetting first means nothing stays highlighted when the stored village is missing from
        // the new rows. The loop stops at the first id match.
        checkedPosition = -1;
        villageAdapter.setSelectedPosition(-1);
        for (int i = 0; i < villageList.size(); i++) {
            if (villageList.get(i).getVillageId().equals(AppPreferences.getVillageId())) {
                checkedPosition = i;
                villageAdapter.setSelectedPosition(i);
                break;
            }
        }
        villageAdapter.notifyDataSetChanged();
    }

    protected void initSearch() {
        searchEdit = (EditText) titleText;
        searchEdit.setHint("请输入小区关键字");
        setTouchInterceptEnabled(true);
        if (!fromSearch) {
            fetchVillages();
        } else {
            showSoftInput(searchEdit);
        }
        bindSearchInput(searchEdit, new SearchTextListener() {
            @Override
            public void onSearch() {
                // A search filters locally once a base list exists and falls back to a server
                // request otherwise.
                if (allVillages != null && allVillages.size() > 0) {
                    filterVillages();
                } else {
                    fetchVillages();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only filters the local list. With no base list loaded, edits wait for an
                // explicit search.
                if (allVillages != null && allVillages.size() > 0) {
                    filterVillages();
                }
            }
        });
    }

    public void confirmSelection() {
        int position = villageAdapter.getSelectedPosition();
        if (position < 0) {
            ToastUtils.showErrorToast("请选择一个小区/公司");
            return;
        }
        // For example, if the stored village is at row 2 and row 2 is selected, the toast reports
        // no change, while selecting row 4 sends the switch. The size check skips a selection that
        // lies past the current rows.
        if (position != checkedPosition) {
            if (position < villageList.size()) {
                switchVillage(villageList.get(position));
            }
        } else {
            ToastUtils.showErrorToast("未切换小区/公司");
        }
    }

    private void switchVillage(final VillageListBean village) {
        // The chosen village id is sent in the request's description field.
        villageRequest.setDescription(village.getVillageId());
        showWaitDialog();
        ManageHttpApi.updateUser(villageRequest, new HttpCallback.ResultCallback<ManagerInfoResult>() {
            @Override
            public void onSuccess(BaseResponse<ManagerInfoResult> response) {
                ToastUtils.showErrorToast("切换小区/公司成功");
                // The saved village combines the chosen id and name with the village type returned
                // by the server.
                UserSession.getInstance().saveVillage(new VillageListBean(village.getVillageId(), village.getVillageName(),
                        response.getResult().getVillageType()));
                EventPublisher.postConfirmed(true);
                // Also finishes SettingActivity and, when this screen was reached from search,
                // SwitchVillageMoreActivity, before closing this screen.
                ActivityStack.getInstance().finishActivity(SettingActivity.class);
                if (fromSearch) {
                    ActivityStack.getInstance().finishActivity(SwitchVillageMoreActivity.class);
                }
                dismissDialogs();
                finish();
            }

            @Override
            public void onError(Throwable error, String msg) {
                // On failure only the dialog is dismissed, so the screen stays open and the user
                // can try again.
                super.onError(error, msg);
                dismissDialogs();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_listview_search);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.icon_title_back_grey, "", "");
        fromSearch = getIntent().getBooleanExtra("isFromSearch", false);
        // getStringExtra is used only when the extra is present, so selectedCode is null whenever
        // no code was passed.
        selectedCode = getIntent().hasExtra("code") ? getIntent().getStringExtra("code") : null;
        setupList();
        initSearch();
    }
}
