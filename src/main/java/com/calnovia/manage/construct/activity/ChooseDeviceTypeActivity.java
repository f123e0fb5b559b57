/*
 * Offers a fixed menu of six device types and opens the matching add or edit screen for the tapped
 * row. onCreate reads the device being edited and the mode from the incoming intent. initView
 * attaches the adapter with this activity as its click callback, and loadTypes fills the row
 * labels. onItemClick maps the tapped position to a target screen and forwards the mode and
 * device, plus a type flag for some rows.
 */
package com.calnovia.manage.construct.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.app.App;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.entity.result.DoorDeviceListResult;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage.construct.adapter.DeviceTypeAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择设备类型
 */
public class ChooseDeviceTypeActivity extends BaseActivity  implements OnItemClickListener{

    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    /**
     * The order of these labels must match the positions in onItemClick; inserting or reordering
     * one changes which screen each row opens.
     */
    private List<String> typeNames = new ArrayList<>();
    private DeviceTypeAdapter adapter;
    /**
     * Read from the "commBean" extra; it is null when the caller sent none, and it is forwarded
     * unchanged to whichever screen opens.
     */
    private DoorDeviceListResult.DoorDeviceBean selectedDevice;
    private String addType;//新增设备还是修改设备
    private String doorType;//门类型
    /**
     * 初始化view
     */
    private void initView() {
        // 创建线性布局
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(manager);
        //添加分割线
        recycleView.addItemDecoration(new DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL, getResources().getDrawable(R.drawable.div_line_e5)));
        //传递数据
        adapter = new DeviceTypeAdapter(this, typeNames);
        recycleView.setAdapter(adapter);
        // Row taps arrive at onItemClick below.
        adapter.setItemCallback(this);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            }
        });
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View v) {
        Intent intent;
        // Positions follow the order in loadTypes. A position outside 0 to 5, such as -1 for a row
        // that is being removed, matches no case and opens nothing.
        switch (holder.getAdapterPosition()) {
            case 0://云盒
                intent = new Intent(ChooseDeviceTypeActivity.this, AddCloudBoxActivity.class);
                // Rows 0 to 2 all open AddCloudBoxActivity and differ only by the string "0", "1"
                // or "2" under "isLightBox", a string rather than a boolean.
                intent.putExtra("isLightBox", "0");
                intent.putExtra("addType", addType);
                intent.putExtra("commBean", selectedDevice);
                startActivity(intent);
                break;
            case 1://广告灯箱
                intent = new Intent(ChooseDeviceTypeActivity.this, AddCloudBoxActivity.class);
                intent.putExtra("isLightBox", "1");
                intent.putExtra("addType", addType);
                intent.putExtra("commBean", selectedDevice);
                startActivity(intent);
                break;
            case 2://卷帘门
                intent = new Intent(ChooseDeviceTypeActivity.this, AddCloudBoxActivity.class);
                intent.putExtra("isLightBox", "2");
                intent.putExtra("addType", addType);
                intent.putExtra("commBean", selectedDevice);
                startActivity(intent);
                break;
            case 3://1403-A
                // This type has its own screen and gets no type flag.
                intent = new Intent(ChooseDeviceTypeActivity.this, Add1403AActivity.class);
                intent.putExtra("addType", addType);
                intent.putExtra("commBean", selectedDevice);
                startActivity(intent);
                break;
            case 4://1403-H(ISC)
                intent = new Intent(ChooseDeviceTypeActivity.this, Add1403HActivity.class);
                intent.putExtra("addType", addType);
                intent.putExtra("commBean", selectedDevice);
                // Rows 4 and 5 share Add1403HActivity and are told apart only by the boolean
                // "isIsc": true here, false for row 5.
                intent.putExtra("isIsc", true);
                startActivity(intent);
                break;
            case 5://1403-H(ehome)
                intent = new Intent(ChooseDeviceTypeActivity.this, Add1403HActivity.class);
                intent.putExtra("addType", addType);
                intent.putExtra("commBean", selectedDevice);
                intent.putExtra("isIsc", false);
                startActivity(intent);
                break;
        }
    }

    protected void loadTypes() {
        setupToolBarObjects(R.drawable.icon_return, "", "");
        // Entries are appended, so a second call would list each type twice.
        typeNames.add("云盒");
        typeNames.add("广告灯箱");
        typeNames.add("卷帘门");
        typeNames.add("1403-A");
        typeNames.add("1403-H(ISC)");
        typeNames.add("1403-H(ehome)");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_device_type);
        ButterKnife.bind(this);
        App.getInstance().addActivity(this);
        selectedDevice = (DoorDeviceListResult.DoorDeviceBean) getIntent().getSerializableExtra("commBean");
        // The mode arrives under "changeType" but is passed on as "addType".
        addType = getIntent().getStringExtra("changeType");
        doorType = getIntent().getStringExtra("doorType");

        initView();
        loadTypes();
    }
}
