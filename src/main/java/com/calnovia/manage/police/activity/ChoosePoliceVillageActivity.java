/*
 * Lists the villages returned by ManageHttpApi.getPoliceVillage with an empty parent, loading once
 * in onCreate and again on each pull to refresh. Each successful response installs a new list
 * adapter built over that response's village list. The refresh spinner is turned on before each
 * request and off in onFinish.
 */
package com.calnovia.manage.police.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseListAdapter;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.entity.bean.VillageChooseBean;
import com.calnovia.manage._comm.entity.result.PoliceVillageResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.MyListView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage.police.adapter.VillageViewHolder;
import com.nnccom.manage.R;

import java.util.List;

/**
 * 选择管辖小区
 */
public class ChoosePoliceVillageActivity extends BaseActivity {
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.listView)
    MyListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_listview);
        ButterKnife.bind(this);

        setupToolBarObjects(R.drawable.btn_back, "选择管辖小区", null);

        setupRefresh();

        loadVillages();
    }

    private void setupRefresh() {
        swipeRefreshLayout.setOnRefreshListener(listView, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadVillages();
            }
        });
    }

    protected void loadVillages() {
        swipeRefreshLayout.setRefreshing(true);
        HttpCallback.ResultCallback<PoliceVillageResult> callback = new HttpCallback.ResultCallback<PoliceVillageResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<PoliceVillageResult> response) {
                PoliceVillageResult result = response.getResult();
                // Final so the anonymous adapter below can read it; each refresh installs a new
                // adapter over the new list rather than updating the old one.
                final List<VillageChooseBean> villages = result.getList();

                listView.setAdapter(new BaseListAdapter(ChoosePoliceVillageActivity.this) {
                    @Override
                    public int getCount() {
                        return villages.size();
                    }

                    @Override
                    public View getView(int position, View contentView, ViewGroup parent) {
                        VillageChooseBean village = villages.get(position);

                        VillageViewHolder holder;
                        // Rows are recycled: a row is inflated and its VillageViewHolder stored as
                        // the tag only when contentView is null, and a recycled row reuses the
                        // holder from its tag.
                        if (contentView == null) {
                            contentView = inflater.inflate(R.layout.item_police_village, null);
                            holder = new VillageViewHolder(contentView);
                            contentView.setTag(holder);
                        } else {
                            holder = (VillageViewHolder) contentView.getTag();
                        }

                        // Binding runs for both new and recycled rows, so a reused row never keeps
                        // the previous village's data.
                        holder.bindVillage(village, "");
                        return contentView;
                    }
                });
            }
        };

        // Passes an empty parent, unlike ChoosePoliceAreaActivity.loadVillages, which passes an
        // entry's id.
        ManageHttpApi.getPoliceVillage("", callback);
    }
}
