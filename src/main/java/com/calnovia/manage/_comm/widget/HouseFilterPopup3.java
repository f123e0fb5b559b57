/*
 * Shows a full-width popup with four dropdown lists (door, building, unit and house) that narrow a
 * filter step by step and hand the chosen ids to a FilterCallback. Callers construct it, call init
 * to size it and install every click handler, and call setListener before the buttons are tapped.
 * Tapping a header toggles its list: the first open requests the data, and the unit and house
 * lists open only once a specific parent is chosen. Selections live in the four selected id
 * fields, where null means 全部 or nothing picked. Picking a different building or unit clears the
 * levels below it.
 */
package com.calnovia.manage._comm.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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
import com.calnovia.manage._comm.callback.http.HttpCallback.ResultCallback;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage._comm.entity.bean.OpenDoorListBean;
import com.calnovia.manage._comm.entity.result.OpenDoorListResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage.housewarning.adapter.SortListAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 门禁
 * 楼栋
 * 单元
 * 房屋选择
 */
public class HouseFilterPopup3 extends PopupWindow {
    private Context context;
    private LayoutInflater inflater;
    private ListView gateListView;
    private ListView buildingListView;
    private ListView unitListView;
    private ListView roomListView;
    LinearLayout gateLayout;
    TextView gateText;
    LinearLayout buildingLayout;
    TextView buildingText;
    LinearLayout unitLayout;
    TextView unitText;
    LinearLayout roomLayout;
    TextView roomText;
    Button cancelButton;
    Button resetButton;
    Button okButton;
    RelativeLayout contentLayout;

    /**
     * Once loaded, each list carries a 全部 row at index 0. The click handlers map that position to
     * a null id rather than reading the row's id.
     */
    private List<MultiItemEntity> gateItems = new ArrayList<>();
    private List<MultiItemEntity> buildingItems = new ArrayList<>();
    private List<MultiItemEntity> unitItems = new ArrayList<>();
    /**
     * Unit lists are cached by building id and house lists by unit id. Returning to an earlier
     * parent therefore reuses its list without a new request.
     */
    private Map<String, List<MultiItemEntity>> unitsByBuilding = new HashMap<>();
    private List<MultiItemEntity> roomItems = new ArrayList<>();
    private Map<String, List<MultiItemEntity>> roomsByUnit = new HashMap<>();

    private SortListAdapter gateAdapter;
    private SortListAdapter buildingAdapter;
    private SortListAdapter unitAdapter;
    private SortListAdapter roomAdapter;
    /**
     * Set in init. Every adapter built here receives itemLayoutParams, so a list opened before
     * init would be given null row params.
     */
    private int itemHeight;
    private AbsListView.LayoutParams itemLayoutParams;
    private FilterCallback listener;

    /**
     * Null in any of these means no filter at that level. Both the reset button and the 全部 rows
     * set them back to null.
     */
    private String selectedGateId = null;
    private String selectedBuildingId = null;
    private String selectedUnitId = null;
    private String selectedRoomId = null;
    /**
     * Stored by init and passed as the first argument of the door request.
     */
    private String openDoorId = null;
    /**
     * Raw door records from the last door request. gateItems is rebuilt from them in the same
     * order, after the 全部 row.
     */
    private List<OpenDoorListBean> openDoorBeans = new ArrayList<>();

    /**
     * Only inflates the layout and binds views. Sizes, row params and all header and button
     * handlers come later from init.
     */
    public HouseFilterPopup3(Context context) {
        super(context);

        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_full_width, null);
        gateListView = view.findViewById(R.id.listView1);
        buildingListView = view.findViewById(R.id.listView2);
        unitListView = view.findViewById(R.id.listView3);
        roomListView = view.findViewById(R.id.listView4);

        gateLayout = view.findViewById(R.id.ls1);
        gateText = view.findViewById(R.id.ls1_tv);
        gateText.setText("门禁");

        buildingLayout = view.findViewById(R.id.ls2);
        buildingText = view.findViewById(R.id.ls2_tv);

        unitLayout = view.findViewById(R.id.ls3);
        unitText = view.findViewById(R.id.ls3_tv);

        roomLayout = view.findViewById(R.id.ls4);
        roomText = view.findViewById(R.id.ls4_tv);
        roomText.setText("房屋");

        cancelButton = view.findViewById(R.id.btn_cancel);
        resetButton = view.findViewById(R.id.btn_reset);
        okButton = view.findViewById(R.id.btn_ok);
        contentLayout = view.findViewById(R.id.layout_content);

        // Registering a listener makes the content area clickable, so taps on it are consumed
        // there instead of passing on to its parent view.
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        setContentView(view);
        // A transparent background drawable together with focusability lets the window take key
        // events and be dismissed by outside touches, while drawing nothing behind the layout.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(true);
    }

    /**
     * 获取楼栋列表
     */
    private void loadBuildings() {
        // Runs only while buildingItems is empty. On success the field is replaced by the response
        // list, which gets a 全部 row at index 0, so its size is at least 1 and later opens skip the
        // request. On error nothing changes, so the next tap on the building header asks again.
        ManageHttpApi.getBuildingList(AppPreferences.getVillageId(), new ResultCallback<List<MultiItemEntity>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<List<MultiItemEntity>> response) {
                buildingItems = response.getResult();
                buildingItems.add(0, new MultiItemEntity("0", "全部"));
                showBuildingList();
            }

            @Override
            public void onError(Throwable e, String s) {
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void cancel() {

            }
        });
    }

    private void loadOpenDoors() {
        // gateItems and openDoorBeans are cleared and refilled in place rather than replaced. An
        // existing gateAdapter, which holds the same gateItems object, therefore sees the new
        // rows.
        ManageHttpApi.getUserDoors(openDoorId, "", new ResultCallback<OpenDoorListResult>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(BaseResponse<OpenDoorListResult> response) {
                gateItems.clear();
                openDoorBeans.clear();
                openDoorBeans.addAll(response.getResult().getList());
                // This row's id is never read, because a tap on position 0 sets selectedGateId to
                // null.
                MultiItemEntity item = new MultiItemEntity("1", "全部");
                gateItems.add(item);
                for (int i = 0; i < openDoorBeans.size(); i++) {
                    item = new MultiItemEntity(openDoorBeans.get(i).getId(), openDoorBeans.get(i).getName());
                    gateItems.add(item);
                }

                showGateList();
            }
        });
    }

    /**
     * 获取房屋列表
     */
    private void loadRooms() {
        // Runs only when roomsByUnit has no entry for the selected unit. A unit whose request
        // fails stays uncached, so the next open of the house list retries it.
        final String unitId = selectedUnitId;
        ManageHttpApi.getHouseList(unitId, new ResultCallback<List<MultiItemEntity>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<List<MultiItemEntity>> response) {
                // The field is reassigned here; showRoomList builds a new adapter, so it picks up
                // this list. The key is the unit the request was made for, and the list opens only
                // if that unit is still selected.
                List<MultiItemEntity> rooms = response.getResult();
                rooms.add(0, new MultiItemEntity("0", "全部"));
                roomsByUnit.put(unitId, rooms);
                if (unitId.equals(selectedUnitId)) {
                    roomItems = rooms;
                    showRoomList();
                }
            }

            @Override
            public void onError(Throwable e, String s) {
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * 获取单元列表
     */
    private void loadUnits() {
        // Runs only when unitsByBuilding has no entry for the selected building. A failed request
        // leaves that building uncached, so the next open retries it.
        final String buildingId = selectedBuildingId;
        ManageHttpApi.getUnitItems(buildingId, new ResultCallback<List<MultiItemEntity>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<List<MultiItemEntity>> response) {
                // The field is reassigned here; showUnitList builds a new adapter, so it picks up
                // this list. The key is the building the request was made for, and the list opens
                // only if that building is still selected.
                List<MultiItemEntity> units = response.getResult();
                units.add(0, new MultiItemEntity("0", "全部"));
                unitsByBuilding.put(buildingId, units);
                if (buildingId.equals(selectedBuildingId)) {
                    unitItems = units;
                    showUnitList();
                }
            }

            @Override
            public void onError(Throwable e, String s) {
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Closing hides all four lists and greys every header, so a list of another level that is open
     * closes too. Opening colours only the building header and then either loads the data or shows
     * the list, and both routes end in showBuildingList making this the only visible list.
     */
    private void toggleBuildingList() {
        if (buildingListView.getVisibility() == View.VISIBLE) {
            buildingListView.setVisibility(View.GONE);
            unitListView.setVisibility(View.GONE);
            roomListView.setVisibility(View.GONE);
            gateListView.setVisibility(View.GONE);

            gateText.setTextColor(context.getResources().getColor(R.color.black_666));
            buildingText.setTextColor(context.getResources().getColor(R.color.black_666));
            unitText.setTextColor(context.getResources().getColor(R.color.black_666));
            roomText.setTextColor(context.getResources().getColor(R.color.black_666));
        } else {
            buildingText.setTextColor(context.getResources().getColor(R.color.blue_aj_normal));
            gateText.setTextColor(context.getResources().getColor(R.color.black_666));
            unitText.setTextColor(context.getResources().getColor(R.color.black_666));
            roomText.setTextColor(context.getResources().getColor(R.color.black_666));

            // Empty means no successful load yet, because every loaded list carries the 全部 row.
            if (buildingItems.size() == 0) {
                loadBuildings();
            } else {
                showBuildingList();
            }
        }
    }

    private void showBuildingList() {
        // The adapter and its click listener are built once and reused on later opens. This works
        // because buildingItems stays the same list object after the first successful load.
        if (buildingAdapter == null) {
            buildingAdapter = new SortListAdapter(context, buildingItems, itemLayoutParams);
            buildingListView.setAdapter(buildingAdapter);
            buildingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    buildingAdapter.updateSelection(true, position, buildingListView);
                    buildingText.setText(buildingItems.get(position).getName());

                    boolean isChange;

                    // Example: with building 12 selected, tapping 12 again gives isChange false
                    // and keeps the unit and house. Tapping 15 or 全部 gives true. Tapping 全部 while
                    // nothing is selected gives false.
                    if (position == 0) {
                        isChange = selectedBuildingId != null;
                        selectedBuildingId = null;
                    } else {
                        isChange = !buildingItems.get(position).getId().equals(selectedBuildingId);
                        selectedBuildingId = buildingItems.get(position).getId();
                    }

                    // The unit and house choices belonged to the old building, so they are
                    // cleared. The cached unit lists stay and are looked up again by the new
                    // building id.
                    if (isChange) {
                        selectedRoomId = null;
                        roomText.setText("房屋");

                        selectedUnitId = null;
                        unitText.setText("单元");
                    }

                    buildingListView.setVisibility(View.GONE);
                }
            });
        }

        gateListView.setVisibility(View.GONE);
        unitListView.setVisibility(View.GONE);
        roomListView.setVisibility(View.GONE);
        buildingListView.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the same open and close pattern as the building header. The door level is independent,
     * so choosing a door never clears the building, unit or house.
     */
    private void toggleGateList() {
        if (gateListView.getVisibility() == View.VISIBLE) {
            buildingListView.setVisibility(View.GONE);
            unitListView.setVisibility(View.GONE);
            roomListView.setVisibility(View.GONE);
            gateListView.setVisibility(View.GONE);

            gateText.setTextColor(context.getResources().getColor(R.color.black_666));
            buildingText.setTextColor(context.getResources().getColor(R.color.black_666));
            unitText.setTextColor(context.getResources().getColor(R.color.black_666));
            roomText.setTextColor(context.getResources().getColor(R.color.black_666));
        } else {
            gateText.setTextColor(context.getResources().getColor(R.color.blue_aj_normal));
            buildingText.setTextColor(context.getResources().getColor(R.color.black_666));
            unitText.setTextColor(context.getResources().getColor(R.color.black_666));
            roomText.setTextColor(context.getResources().getColor(R.color.black_666));

            // Stays empty until loadOpenDoors succeeds once. After that it always holds at least
            // the 全部 row.
            if (gateItems.size() == 0) {
                loadOpenDoors();
            } else {
                showGateList();
            }
        }
    }

    private void showGateList() {
        // Built once like the building adapter. Later door loads refill the same gateItems object
        // this adapter holds.
        if (gateAdapter == null) {
            gateAdapter = new SortListAdapter(context, gateItems, itemLayoutParams);
            gateListView.setAdapter(gateAdapter);
            gateListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    gateAdapter.updateSelection(true, position, gateListView);
                    // Position 0 sets the label to 全部, not back to the starting text 门禁. Only the
                    // reset button restores that text.
                    if (position == 0) {
                        selectedGateId = null;
                        gateText.setText("全部");
                    } else {
                        selectedGateId = gateItems.get(position).getId();
                        gateText.setText(gateItems.get(position).getName());
                    }
                    gateListView.setVisibility(View.GONE);
                }
            });
        }

        buildingListView.setVisibility(View.GONE);
        unitListView.setVisibility(View.GONE);
        roomListView.setVisibility(View.GONE);
        gateListView.setVisibility(View.VISIBLE);
    }

    /**
     * Opening needs a selected unit. With 全部 or no unit, it shows an error toast and returns
     * before any list is opened.
     */
    private void toggleRoomList() {
        if (roomListView.getVisibility() == View.VISIBLE) {
            buildingListView.setVisibility(View.GONE);
            unitListView.setVisibility(View.GONE);
            roomListView.setVisibility(View.GONE);
            gateListView.setVisibility(View.GONE);

            gateText.setTextColor(context.getResources().getColor(R.color.black_666));
            buildingText.setTextColor(context.getResources().getColor(R.color.black_666));
            unitText.setTextColor(context.getResources().getColor(R.color.black_666));
            roomText.setTextColor(context.getResources().getColor(R.color.black_666));
        } else {
            roomText.setTextColor(context.getResources().getColor(R.color.blue_aj_normal));
            gateText.setTextColor(context.getResources().getColor(R.color.black_666));
            buildingText.setTextColor(context.getResources().getColor(R.color.black_666));
            unitText.setTextColor(context.getResources().getColor(R.color.black_666));

            if (selectedUnitId == null) {
                ToastUtils.showErrorToast("请先选择单元");
                return;
            }

            //取当前单元已缓存的房屋列表，没有则请求
            roomItems = roomsByUnit.get(selectedUnitId);
            if (roomItems == null) {
                loadRooms();
            } else {
                showRoomList();
            }
        }
    }

    private void showRoomList() {
        // A new adapter and listener are made on every open because roomItems may now be a
        // different unit's list. The listener reads the roomItems field when a row is tapped.
        roomAdapter = new SortListAdapter(context, roomItems, itemLayoutParams);
        roomListView.setAdapter(roomAdapter);
        roomListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                roomAdapter.updateSelection(true, position, roomListView);
                roomText.setText(roomItems.get(position).getName());

                // House is the lowest level, so a house choice clears nothing else.
                if (position == 0) {
                    boolean isChange = selectedRoomId != null;
                    selectedRoomId = null;
                } else {
                    boolean isChange = !roomItems.get(position).getId().equals(selectedRoomId);
                    selectedRoomId = roomItems.get(position).getId();
                }
                roomListView.setVisibility(View.GONE);
            }
        });

        gateListView.setVisibility(View.GONE);
        buildingListView.setVisibility(View.GONE);
        unitListView.setVisibility(View.GONE);
        roomListView.setVisibility(View.VISIBLE);
    }

    /**
     * Opening needs a selected building. Choosing the 全部 building leaves selectedBuildingId null,
     * so units cannot open until a specific building is picked.
     */
    private void toggleUnitList() {
        if (unitListView.getVisibility() == View.VISIBLE) {
            buildingListView.setVisibility(View.GONE);
            unitListView.setVisibility(View.GONE);
            roomListView.setVisibility(View.GONE);
            gateListView.setVisibility(View.GONE);

            gateText.setTextColor(context.getResources().getColor(R.color.black_666));
            buildingText.setTextColor(context.getResources().getColor(R.color.black_666));
            unitText.setTextColor(context.getResources().getColor(R.color.black_666));
            roomText.setTextColor(context.getResources().getColor(R.color.black_666));
        } else {
            unitText.setTextColor(context.getResources().getColor(R.color.blue_aj_normal));
            gateText.setTextColor(context.getResources().getColor(R.color.black_666));
            buildingText.setTextColor(context.getResources().getColor(R.color.black_666));
            roomText.setTextColor(context.getResources().getColor(R.color.black_666));

            if (selectedBuildingId == null) {
                ToastUtils.showErrorToast("请先选择楼栋");
                return;
            }

            //取当前楼栋已缓存的单元列表，没有则请求
            unitItems = unitsByBuilding.get(selectedBuildingId);
            if (unitItems == null) {
                loadUnits();
            } else {
                showUnitList();
            }
        }
    }

    private void showUnitList() {
        // Rebuilt on each open for the same reason as the house adapter: unitItems may point at
        // another building's cached list.
        unitAdapter = new SortListAdapter(context, unitItems, itemLayoutParams);
        unitListView.setAdapter(unitAdapter);
        unitListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                unitAdapter.updateSelection(true, position, unitListView);
                unitText.setText(unitItems.get(position).getName());

                boolean isChange;
                if (position == 0) {
                    isChange = selectedUnitId != null;
                    selectedUnitId = null;
                } else {
                    isChange = !unitItems.get(position).getId().equals(selectedUnitId);
                    selectedUnitId = unitItems.get(position).getId();
                }

                // A different unit invalidates the house choice. Cached house lists stay, keyed by
                // unit.
                if (isChange) {
                    selectedRoomId = null;
                    roomText.setText("房屋");
                }

                unitListView.setVisibility(View.GONE);
            }
        });

        gateListView.setVisibility(View.GONE);
        buildingListView.setVisibility(View.GONE);
        roomListView.setVisibility(View.GONE);
        unitListView.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the door id for the door request, sizes the window and rows, and installs every click
     * handler. Calling it again replaces the handlers and row params, but adapters already built
     * keep the old params, and selections and loaded lists are left as they are.
     */
    public void init(int width, int height, String doorId) {
        openDoorId = doorId;
        setWidth(width);
        itemHeight = context.getResources().getDimensionPixelSize(R.dimen.popup_item_height);
        itemLayoutParams = new AbsListView.LayoutParams(width, itemHeight);
        setHeight(height);

        cancelButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // listener is read only when a button is tapped, so setListener can come before or
                // after init but has to have run before any tap.
                listener.onCancel();
            }
        });

        resetButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Hides every list, greys every header, and sets the ids and labels back to their
                // starting values. Loaded lists and both caches are kept, so the next open needs
                // no request, and the adapters' highlighted rows are not touched.
                buildingListView.setVisibility(View.GONE);
                unitListView.setVisibility(View.GONE);
                roomListView.setVisibility(View.GONE);
                gateListView.setVisibility(View.GONE);

                gateText.setTextColor(context.getResources().getColor(R.color.black_666));
                buildingText.setTextColor(context.getResources().getColor(R.color.black_666));
                unitText.setTextColor(context.getResources().getColor(R.color.black_666));
                roomText.setTextColor(context.getResources().getColor(R.color.black_666));

                selectedGateId = null;
                selectedBuildingId = null;
                selectedRoomId = null;
                selectedUnitId = null;

                gateText.setText("门禁");
                buildingText.setText("楼栋");
                unitText.setText("单元");
                roomText.setText("房屋");
            }
        });

        okButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Passes the four ids, each null where no specific item was chosen. The popup does
                // not dismiss itself here or on cancel; that is left to the callback.
                listener.onConfirm(selectedGateId, selectedBuildingId, selectedUnitId, selectedRoomId);
            }
        });

        gateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleGateList();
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
            public void onClick(View view) {
                toggleUnitList();
            }
        });

        roomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleRoomList();
            }
        });
    }

    public void setListener(FilterCallback listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * gateId comes from the door request, and the other three are ids from the building, unit and
     * house lists. Any of them may be null.
     */
    public interface FilterCallback {
        void onConfirm(String gateId, String buildingId, String unitId, String roomId);
        void onCancel();
    }
}
