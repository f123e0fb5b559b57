/*
 * Drives a full-width filter popup with four dropdown lists (type, building, unit, device) whose
 * selections narrow one another, and reports the final choice through FilterListener when OK is
 * pressed. setPopupSize must run before any interaction, because it builds the row layout params
 * every adapter uses and wires the header, cancel, reset and OK clicks. Each header click toggles
 * its own list and hides the other three. Building and device data are fetched once from
 * ManageHttpApi and kept, while units are fetched per building and cached in unitsByBuilding.
 * Changing type, building or unit clears the dependent selections below it, and the device list is
 * rebuilt from the current selections each time it opens.
 */
package com.calnovia.manage._comm.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.callback.http.HttpCallback.ResultCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.entity.bean.DoorSensorBean;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage.housewarning.adapter.SortListAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类型、楼栋、单元、设备筛选弹窗
 */
public class HouseWarningFilterPopup extends PopupWindow {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Row height in pixels, read from the popup_item_height dimension in setPopupSize.
     */
    private int itemHeight;
    /**
     * Row size shared by every SortListAdapter here; it stays null until setPopupSize runs, so
     * lists must not be opened before that.
     */
    private AbsListView.LayoutParams itemLayoutParams;

    private List<MultiItemEntity> typeItems = new ArrayList<>();//类型列表
    private List<MultiItemEntity> buildingItems = new ArrayList<>();//楼栋列表
    private List<MultiItemEntity> unitItems = new ArrayList<>();//单元列表
    /**
     * Cached lists already include the leading 全部 row, so a cache hit is shown without another
     * request or any further editing.
     */
    private Map<String, List<MultiItemEntity>> unitsByBuilding = new HashMap<>();//楼栋ID对应单元列表的缓存
    private List<MultiItemEntity> deviceItems = new ArrayList<>();//设备列表

    /**
     * Raw device data fetched once; showDeviceList filters it into deviceItems on every open, so a
     * non-empty list is never fetched again.
     */
    private List<DoorSensorBean> doorSensors = new ArrayList<>();//设备信息

    /**
     * Must be set before the cancel or OK button is pressed, as both handlers call it directly.
     */
    private HouseWarningFilterPopup.FilterListener callback;
    LinearLayout typeLayout;
    TextView typeText;
    LinearLayout buildingLayout;
    TextView buildingText;
    LinearLayout unitLayout;
    TextView unitText;
    LinearLayout deviceLayout;
    TextView deviceText;
    Button cancelButton;
    Button resetButton;
    Button okButton;

    RelativeLayout contentLayout;
    ListView typeListView;
    ListView buildingListView;
    ListView unitListView;
    ListView deviceListView;
    private SortListAdapter typeAdapter;
    private SortListAdapter buildingAdapter;
    private SortListAdapter unitAdapter;
    private SortListAdapter deviceAdapter;
    /**
     * Equals the tapped row position in typeItems, because the type rows are added in the same 0
     * to 3 order as these codes.
     */
    private int selectedType = 0;//选择的类型（0：全部，1：小区型，2：楼栋型，3：单元型）
    /**
     * For the three ids below, null means 全部 (no filter), because row 0 of each list is mapped to
     * null rather than to its id "0".
     */
    private String selectedBuildingId = null;//选择的楼栋ID
    private String selectedUnitId = null;//选择的单元ID
    private String selectedDeviceId = null;//选择的设备ID

    /**
     * Only inflates the layout and looks up views; click handlers and row sizes are attached later
     * by setPopupSize.
     */
    public HouseWarningFilterPopup(Context context) {
        super(context);
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root layout params come from setWidth/setHeight on the
        // window instead.
        View view = inflater.inflate(R.layout.popup_full_width, null);
        typeListView = view.findViewById(R.id.listView1);
        buildingListView = view.findViewById(R.id.listView2);
        unitListView = view.findViewById(R.id.listView3);
        deviceListView = view.findViewById(R.id.listView4);

        typeLayout = view.findViewById(R.id.ls1);
        typeText = view.findViewById(R.id.ls1_tv);
        buildingLayout = view.findViewById(R.id.ls2);
        buildingText = view.findViewById(R.id.ls2_tv);
        unitLayout = view.findViewById(R.id.ls3);
        unitText = view.findViewById(R.id.ls3_tv);
        deviceLayout = view.findViewById(R.id.ls4);
        deviceText = view.findViewById(R.id.ls4_tv);
        cancelButton = view.findViewById(R.id.btn_cancel);
        resetButton = view.findViewById(R.id.btn_reset);
        okButton = view.findViewById(R.id.btn_ok);

        /*点击事件未向下传递*/
        contentLayout = view.findViewById(R.id.layout_content);
        // The empty listener still makes the content area clickable, which is what consumes the
        // tap there.
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        setContentView(view);
        setBackgroundDrawable(new ColorDrawable(0));
        // Focusable, so the popup receives key input, including the back key that dismisses it.
        setFocusable(true);
    }


    /**
     * 加载楼栋列表
     */
    private void loadBuildings() {
        // Only onSuccess acts; on error buildingItems stays empty, so the next time the building
        // header is opened the request is simply made again.
        ManageHttpApi.getBuildingList(AppPreferences.getVillageId(), new ResultCallback<List<MultiItemEntity>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void cancel() {

            }

            @Override
            public void onError(Throwable throwable, String errMsg) {

            }

            @Override
            public void onSuccess(BaseResponse<List<MultiItemEntity>> data) {
                // Replaces the field with the response list; this happens before showBuildingList
                // first creates its adapter, so the adapter and buildingItems refer to the same
                // list.
                buildingItems = data.getResult();
                // Prepends row 0, 全部, with id "0"; the click handler maps position 0 to a null
                // building id rather than using this id.
                buildingItems.add(0, new MultiItemEntity("0", "全部"));
                showBuildingList();
            }
        });
    }

    /**
     * 加载设备列表
     */
    private void loadDoorSensors() {
        ManageHttpApi.getDoorSensorList(AppPreferences.getVillageId(), new ResultCallback<List<DoorSensorBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void cancel() {

            }

            @Override
            public void onError(Throwable throwable, String errMsg) {

            }

            @Override
            public void onSuccess(BaseResponse<List<DoorSensorBean>> data) {
                // Stored unfiltered; if the result is empty, doorSensors has size 0 and the next
                // device toggle fetches again.
                doorSensors = data.getResult();
                showDeviceList();
            }
        });
    }

    /**
     * 加载单元列表
     */
    private void loadUnits() {
        // Snapshot of the building this request is for, since the selection may change before the
        // response arrives; only called when a building is selected, so it is non-null.
        final String buildingId = selectedBuildingId;
        ManageHttpApi.getUnitItems(buildingId, new ResultCallback<List<MultiItemEntity>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void cancel() {

            }

            @Override
            public void onError(Throwable throwable, String errMsg) {

            }

            @Override
            public void onSuccess(BaseResponse<List<MultiItemEntity>> data) {
                List<MultiItemEntity> units = data.getResult();
                units.add(0, new MultiItemEntity("0", "全部"));
                // Cached under the requested building regardless of what is selected now, so a
                // later visit to that building needs no request.
                unitsByBuilding.put(buildingId, units);
                // Shows the list only if that building is still selected; e.g. request for
                // building A, user switches to B, then A's response is cached but not displayed.
                if (buildingId.equals(selectedBuildingId)) {
                    unitItems = units;
                    showUnitList();
                }
            }
        });
    }

    /**
     * A click while the building list is open closes every list and greys every header; otherwise
     * it highlights this header and opens the list, fetching first when nothing is loaded yet.
     */
    private void toggleBuildingList() {
        if (buildingListView.getVisibility() == View.VISIBLE) {
            buildingListView.setVisibility(View.GONE);
            unitListView.setVisibility(View.GONE);
            deviceListView.setVisibility(View.GONE);
            typeListView.setVisibility(View.GONE);
            typeText.setTextColor(context.getResources().getColor(R.color.black_666));
            buildingText.setTextColor(context.getResources().getColor(R.color.black_666));
            unitText.setTextColor(context.getResources().getColor(R.color.black_666));
            deviceText.setTextColor(context.getResources().getColor(R.color.black_666));
        } else {
            buildingText.setTextColor(context.getResources().getColor(R.color.blue_aj_normal));
            typeText.setTextColor(context.getResources().getColor(R.color.black_666));
            unitText.setTextColor(context.getResources().getColor(R.color.black_666));
            deviceText.setTextColor(context.getResources().getColor(R.color.black_666));
            // Empty means never loaded or last load returned nothing; either way a request is
            // made.
            if (buildingItems.size() == 0) {
                loadBuildings();
            } else {
                showBuildingList();
            }
        }
    }

    private void showBuildingList() {
        // Adapter and click listener are created only on first show; later calls just switch
        // visibility, which relies on buildingItems keeping the same list object after the first
        // load.
        if (buildingAdapter == null) {
            buildingAdapter = new SortListAdapter(context, buildingItems, itemLayoutParams);
            buildingListView.setAdapter(buildingAdapter);
            buildingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    boolean isChange = false;//是否有变化

                    buildingAdapter.updateSelection(true, position, buildingListView);
                    buildingText.setText(buildingItems.get(position).getName());

                    // Position 0 is 全部 and maps to null; e.g. choosing 全部 while building "12" was
                    // selected counts as a change, choosing it again when already null does not.
                    if (position == 0) {
                        if (selectedBuildingId != null) {
                            isChange = true;
                        }
                        selectedBuildingId = null;
                    } else {
                        if (!buildingItems.get(position).getId().equals(selectedBuildingId)) {
                            isChange = true;
                        }
                        selectedBuildingId = buildingItems.get(position).getId();
                    }
                    // A changed building can make the chosen unit and device belong to another
                    // building, so both are cleared along with their header labels.
                    if (isChange) {
                        //如果楼栋选项有变化就重置设备和单元的选择
                        selectedDeviceId = null;
                        deviceText.setText("设备");
                        selectedUnitId = null;
                        unitText.setText("单元");
                    }

                    // Only this list closes; header colours stay as they were until another header
                    // is toggled or reset is pressed.
                    buildingListView.setVisibility(View.GONE);
                }
            });
        }
        typeListView.setVisibility(View.GONE);
        unitListView.setVisibility(View.GONE);
        deviceListView.setVisibility(View.GONE);
        buildingListView.setVisibility(View.VISIBLE);
    }

    /**
     * Same open/close pattern as toggleBuildingList, but the device data is building-independent
     * and fetched once for the whole village.
     */
    private void toggleDeviceList() {
        if (deviceListView.getVisibility() == View.VISIBLE) {
            buildingListView.setVisibility(View.GONE);
            unitListView.setVisibility(View.GONE);
            deviceListView.setVisibility(View.GONE);
            typeListView.setVisibility(View.GONE);
            typeText.setTextColor(context.getResources().getColor(R.color.black_666));
            buildingText.setTextColor(context.getResources().getColor(R.color.black_666));
            unitText.setTextColor(context.getResources().getColor(R.color.black_666));
            deviceText.setTextColor(context.getResources().getColor(R.color.black_666));
        } else {
            deviceText.setTextColor(context.getResources().getColor(R.color.blue_aj_normal));
            typeText.setTextColor(context.getResources().getColor(R.color.black_666));
            unitText.setTextColor(context.getResources().getColor(R.color.black_666));
            buildingText.setTextColor(context.getResources().getColor(R.color.black_666));
            if (doorSensors.size() == 0) {
                loadDoorSensors();
            } else {
                showDeviceList();
            }
        }
    }

    /**
     * Rebuilds deviceItems on every call from doorSensors and the current type, building and unit
     * selections, then replaces the adapter and listener so the list reflects the latest filters.
     */
    private void showDeviceList() {
        deviceItems.clear();
        //只加载全部类型和与选择楼栋一致的类型
        deviceItems.add(new MultiItemEntity("0", "全部"));
        String deviceId;
        String deviceName;
        String buildingId;
        String unitId;
        MultiItemEntity item;
        int deviceType;
        for (DoorSensorBean bean : doorSensors) {
            // Device type is a numeric string: 1 community, 2 building, 3 unit; any other number
            // is skipped. Integer.valueOf throws NumberFormatException on a non-numeric or null
            // value.
            deviceType = Integer.valueOf(bean.getType());
            // Community-wide devices belong to no building, so they appear only while building is
            // 全部.
            if (deviceType == 1) {//小区公共设备
                if (selectedType == 0 || selectedType == 1) {
                    //“类型”选择“全部”或“小区型”
                    if (selectedBuildingId == null) {
                        /*选择“楼栋”——全部，则加入列表*/
                        deviceId = bean.getId();
                        deviceName = bean.getName();
                        item = new MultiItemEntity(deviceId, deviceName);
                        deviceItems.add(item);
                    }
                }
            } else if (deviceType == 2) {//楼栋公共设备
                if (selectedType == 0 || selectedType == 2) {
                    //“类型”选择“全部”或“楼栋型”
                    buildingId = bean.getBuildingId();
                    // e.g. building "B2" selected: a type-2 device is kept only if its building id
                    // is "B2"; with building 全部, every type-2 device is kept.
                    if (selectedBuildingId == null || selectedBuildingId.equals(buildingId)) {
                        /*选择“楼栋”——全部或选择的楼栋ID相同，则加入列表*/
                        deviceId = bean.getId();
                        deviceName = bean.getName();
                        item = new MultiItemEntity(deviceId, deviceName);
                        deviceItems.add(item);
                    }
                }
            } else if (deviceType == 3) {//单元公共设备
                if (selectedType == 0 || selectedType == 3) {
                    //“类型”选择“全部”或“单元型”
                    unitId = bean.getUnitId();
                    buildingId = bean.getBuildingId();
                    //“单元”为全部时按楼栋筛选，否则按选择的单元筛选
                    if ((selectedUnitId == null && (selectedBuildingId == null || selectedBuildingId.equals(buildingId)))
                            || (selectedUnitId != null && selectedUnitId.equals(unitId))) {
                        deviceId = bean.getId();
                        deviceName = bean.getName();
                        item = new MultiItemEntity(deviceId, deviceName);
                        deviceItems.add(item);
                    }
                }
            }
        }
        // A fresh adapter is needed each time because deviceItems was refilled above.
        deviceAdapter = new SortListAdapter(context, deviceItems, itemLayoutParams);
        deviceListView.setAdapter(deviceAdapter);
        deviceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                deviceAdapter.updateSelection(true, position, deviceListView);
                deviceText.setText(deviceItems.get(position).getName());
                // Row 0 is 全部 and maps to null, matching the other lists.
                selectedDeviceId = position == 0 ? null : deviceItems.get(position).getId();

                deviceListView.setVisibility(View.GONE);
            }
        });

        typeListView.setVisibility(View.GONE);
        unitListView.setVisibility(View.GONE);
        buildingListView.setVisibility(View.GONE);
        deviceListView.setVisibility(View.VISIBLE);
    }


    /**
     * Same open/close pattern as the other toggles; the type rows are static, so no request is
     * made.
     */
    private void toggleTypeList() {
        Log.d("TAG", "showTypeList: ");
        if (typeListView.getVisibility() == View.VISIBLE) {
            buildingListView.setVisibility(View.GONE);
            unitListView.setVisibility(View.GONE);
            deviceListView.setVisibility(View.GONE);
            typeListView.setVisibility(View.GONE);
            typeText.setTextColor(context.getResources().getColor(R.color.black_666));
            buildingText.setTextColor(context.getResources().getColor(R.color.black_666));
            unitText.setTextColor(context.getResources().getColor(R.color.black_666));
            deviceText.setTextColor(context.getResources().getColor(R.color.black_666));
        } else {
            typeText.setTextColor(context.getResources().getColor(R.color.blue_aj_normal));
            buildingText.setTextColor(context.getResources().getColor(R.color.black_666));
            unitText.setTextColor(context.getResources().getColor(R.color.black_666));
            deviceText.setTextColor(context.getResources().getColor(R.color.black_666));
            // The four fixed rows and their click handler are built only once, the first time the
            // list opens.
            if (typeAdapter == null) {
                typeItems = new ArrayList<>();
                typeItems.add(new MultiItemEntity("0", "全部"));
                typeItems.add(new MultiItemEntity("1", "小区型"));
                typeItems.add(new MultiItemEntity("2", "楼栋型"));
                typeItems.add(new MultiItemEntity("3", "单元型"));

                typeAdapter = new SortListAdapter(context, typeItems, itemLayoutParams);
                typeListView.setAdapter(typeAdapter);
                typeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        typeAdapter.updateSelection(true, position, typeListView);
                        // A type change clears only the device, because only the device filter
                        // depends on type; building and unit are kept.
                        if (selectedType != position) {
                            //只有选择的类型有变化才刷新
                            selectedType = position;
                            typeText.setText(typeItems.get(position).getName());

                            selectedDeviceId = null;
                            deviceText.setText("设备");
                        }

                        typeListView.setVisibility(View.GONE);
                    }
                });
            } else {
                // Later openings reuse the adapter and just ask it to redraw its rows.
                typeAdapter.notifyDataSetChanged();
            }

            buildingListView.setVisibility(View.GONE);
            unitListView.setVisibility(View.GONE);
            deviceListView.setVisibility(View.GONE);
            typeListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Units depend on the selected building, so the list is chosen per building: empty for 全部,
     * cached if known, otherwise fetched.
     */
    private void toggleUnitList() {
        if (unitListView.getVisibility() == View.VISIBLE) {
            buildingListView.setVisibility(View.GONE);
            unitListView.setVisibility(View.GONE);
            deviceListView.setVisibility(View.GONE);
            typeListView.setVisibility(View.GONE);
            typeText.setTextColor(context.getResources().getColor(R.color.black_666));
            buildingText.setTextColor(context.getResources().getColor(R.color.black_666));
            unitText.setTextColor(context.getResources().getColor(R.color.black_666));
            deviceText.setTextColor(context.getResources().getColor(R.color.black_666));
        } else {
            unitText.setTextColor(context.getResources().getColor(R.color.blue_aj_normal));
            typeText.setTextColor(context.getResources().getColor(R.color.black_666));
            buildingText.setTextColor(context.getResources().getColor(R.color.black_666));
            deviceText.setTextColor(context.getResources().getColor(R.color.black_666));
            // With building 全部, the unit list is an empty list with not even a 全部 row, so there is
            // nothing to pick.
            if (selectedBuildingId == null) {
                unitItems = new ArrayList<>();
                showUnitList();
            } else {
                // Null means this building has not been fetched yet; loadUnits fills the cache and
                // shows the list when it returns.
                unitItems = unitsByBuilding.get(selectedBuildingId);
                if (unitItems == null) {
                    loadUnits();
                } else {
                    showUnitList();
                }
            }
        }
    }

    /**
     * Builds a new adapter over the current unitItems each time, because the list object differs
     * per building.
     */
    private void showUnitList() {
        unitAdapter = new SortListAdapter(context, unitItems, itemLayoutParams);
        unitListView.setAdapter(unitAdapter);
        unitListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                boolean isChange = false;//是否有变化

                unitAdapter.updateSelection(true, position, unitListView);
                unitText.setText(unitItems.get(position).getName());

                // Position 0 is 全部 and maps to null; e.g. switching from unit "U1" to 全部 counts as
                // a change and clears the device.
                if (position == 0) {
                    if (selectedUnitId != null) {
                        isChange = true;
                    }
                    selectedUnitId = null;
                } else {
                    if (!(unitItems.get(position).getId()).equals(selectedUnitId)) {
                        isChange = true;
                    }
                    selectedUnitId = unitItems.get(position).getId();
                }
                // The device filter for unit-type devices depends on the unit, so a changed unit
                // clears the device choice.
                if (isChange) {
                    //单元有变化则重置设备
                    selectedDeviceId = null;
                    deviceText.setText("设备");
                }

                unitListView.setVisibility(View.GONE);
            }
        });

        typeListView.setVisibility(View.GONE);
        buildingListView.setVisibility(View.GONE);
        deviceListView.setVisibility(View.GONE);
        unitListView.setVisibility(View.VISIBLE);
    }

    /**
     * Must run before the popup is used: besides sizing, it sets the row layout params and
     * attaches every header and button handler. Calling it again replaces those handlers.
     */
    public void setPopupSize(int width, int height) {
        setWidth(width);

        itemHeight = context.getResources().getDimensionPixelSize(R.dimen.popup_item_height);
        // Rows take the full popup width and the fixed item height.
        itemLayoutParams = new AbsListView.LayoutParams(width, itemHeight);

        setHeight(height);

        cancelButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                callback.onCancel();
            }
        });
        // Reset closes all lists and restores the defaults and header labels, but keeps fetched
        // data and the unit cache, so nothing is requested again.
        resetButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                buildingListView.setVisibility(View.GONE);
                unitListView.setVisibility(View.GONE);
                deviceListView.setVisibility(View.GONE);
                typeListView.setVisibility(View.GONE);

                typeText.setTextColor(context.getResources().getColor(R.color.black_666));
                buildingText.setTextColor(context.getResources().getColor(R.color.black_666));
                unitText.setTextColor(context.getResources().getColor(R.color.black_666));
                deviceText.setTextColor(context.getResources().getColor(R.color.black_666));

                selectedType = 0;
                selectedBuildingId = null;
                selectedDeviceId = null;
                selectedUnitId = null;

                typeText.setText("类型");
                buildingText.setText("楼栋");
                unitText.setText("单元");
                deviceText.setText("设备");
            }
        });
        okButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Passes type 0 to 3 and the three ids, where null means 全部 for that level.
                callback.onConfirm(selectedType, selectedBuildingId, selectedUnitId, selectedDeviceId);
            }
        });

        typeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTypeList();
            }
        });
        buildingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleBuildingList();
            }
        });
        unitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleUnitList();
            }
        });
        deviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDeviceList();
            }
        });
    }

    public void setCallback(HouseWarningFilterPopup.FilterListener callback) {
        this.callback = callback;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Implemented by the screen that shows the popup; onConfirm receives the same values the
     * filter state holds.
     */
    public interface FilterListener {

        //确定回调
        void onConfirm(int selectedType, String selectedBuildingId, String selectedUnitId, String selectedDeviceId);

        //取消回调
        void onCancel();
    }

}
