/*
 * Shows the police users passed in the launching intent as an expandable list and loads each one's
 * villages on demand. onCreate reads the list, initViews builds the adapter from it, and
 * autoSelectSingle fetches villages when only one user is present. A tap either toggles an item
 * whose villages are already stored on its bean, or first fetches them through loadVillages. On
 * success, loadVillages stores the result on the bean and then toggles the same position. Once a
 * user's villages are stored, further taps only toggle.
 */
package com.calnovia.manage.police.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.entity.bean.PoliceUserBean;
import com.calnovia.manage._comm.entity.result.PoliceVillageResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage.police.adapter.ChoosePoliceAreaAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择小区管辖民警
 */
public class ChoosePolicemanActivity extends BaseActivity implements OnItemClickListener {

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    private ChoosePoliceAreaAdapter areaAdapter;
    private List<PoliceUserBean> policeUsers;

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View sender) {
        // getAdapterPosition can return -1 while the item is being rebound or removed, so the
        // range check keeps get() in bounds.
        int position = holder.getAdapterPosition();
        if (position >= 0 && position < policeUsers.size()) {
            if (policeUsers.get(position).getVillageList() != null) {
                areaAdapter.toggleItem(position);
            } else
                loadVillages(position);
        }
    }

    /** 如果只有一个民警, 自动加载 */
    protected void autoSelectSingle() {
        // With exactly one user, its villages are requested at position 0 and the item expands on
        // success; any other size, including an empty list, does nothing.
        if (policeUsers.size() == 1) {
            loadVillages(0);
        }
    }

    /**
     * position must be a valid index into policeUsers; the callback captures it, so the list must
     * keep its order until the response arrives.
     */
    private void loadVillages(final int position) {

        // 加载该民警的小区
        String userId = policeUsers.get(position).getId();
        showWaitDialog();
        ManageHttpApi.getPoliceVillage(userId, new HttpCallback.ResultCallback<PoliceVillageResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                // The wait dialog shown before the request is closed here, when the request
                // finishes.
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<PoliceVillageResult> response) {
                // Storing the list on the bean is what later makes onItemClick toggle instead of
                // fetching again.
                policeUsers.get(position).setVillageList(response.getResult().getList());
                areaAdapter.toggleItem(position);
            }
        });
    }

    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        areaAdapter = new ChoosePoliceAreaAdapter(this, policeUsers);
        recycleView.setAdapter(areaAdapter);
        areaAdapter.setItemCallback(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only stops the spinner; the list is not reloaded.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_recycleview);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.btn_back, "管辖民警", null);

        // policeUsers must be assigned before initViews, since the adapter is built from it.
        // autoSelectSingle must follow initViews so that areaAdapter exists when the response
        // toggles an item.
        if (getIntent().hasExtra("CommBeanList"))
            policeUsers = (List<PoliceUserBean>) getIntent().getSerializableExtra("CommBeanList");
        else
            policeUsers = new ArrayList<>();
        initViews();
        autoSelectSingle();
    }
}
