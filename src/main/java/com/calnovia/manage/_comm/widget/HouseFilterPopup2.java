/*
 * Drop-down popup that lets the user narrow houses by user type, building, unit and room, each
 * picked from its own list under a tab. The levels form a chain: units are fetched for the chosen
 * building and rooms for the chosen unit. Each fetched list is cached by its parent id, and
 * changing a parent clears the choices below it. At most one list is shown at a time, and its tab
 * label is highlighted. setSize must run before the popup is used, since it builds the row layout
 * and wires the tabs and buttons. OK reports the current selection, where -1 or null means all.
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
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage._comm.enums.HouseUserTypeEnum;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage.housewarning.adapter.SortListAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 房屋筛选弹窗
 */
@SuppressWarnings("all")
public class HouseFilterPopup2 extends PopupWindow {
    //类型，楼栋，单元，房间
    LinearLayout typeTab, roomTab, unitTab, buildingTab;
    TextView typeText, roomText, unitText, buildingText;
    Button cancelButton, resetButton, okButton;
    RelativeLayout contentLayout;

    /**
     * Item lists stacked in the content area; the toggle and show methods keep at most one of them
     * visible.
     */
    private ListView typeListView, roomListView, unitListView, buildingListView;
    private int itemHeight;
    /**
     * Row size given to every adapter, built in setSize as the popup width by the item height
     * dimension; null until setSize runs.
     */
    private AbsListView.LayoutParams itemLayoutParams;

    private Context context;

    private LayoutInflater inflater;

    /**
     * Once loaded, the building list starts with an all row whose id is 0. An empty list means it
     * has not been fetched yet, and that is what toggleBuildingList checks.
     */
    private List<MultiItemEntity> typeList = new ArrayList<>(), buildingList = new ArrayList<>();
    private SortListAdapter typeAdapter, buildingAdapter, unitAdapter, roomAdapter;
    private List<MultiItemEntity> unitList = new ArrayList<>();
    /**
     * Unit lists keyed by building id, filled by loadUnits and never cleared, not even by reset,
     * so reopening a building's units needs no new request.
     */
    private Map<String,List<MultiItemEntity>> unitsByBuilding = new HashMap<>();
    private List<MultiItemEntity> roomList = new ArrayList<>();
    /**
     * Room lists keyed by unit id, filled by loadRooms and kept the same way as the unit cache.
     */
    private Map<String,List<MultiItemEntity>> roomsByUnit = new HashMap<>();

    /**
     * -1 means any type; it matches the id of the all row at the top of the type list.
     */
    private int selectedType = -1;
    /**
     * Ids of the chosen building, unit and room, where null means all. Picking a different parent
     * nulls the ids below it.
     */
    private String buildingId = null, unitId = null, roomId = null;
    private FilterCallback listener;

    /**
     * Only inflates the layout and finds the views; the lists and click handlers are wired later
     * in setSize.
     */
    public HouseFilterPopup2(Context context) {
        super(context);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_full_width, null);

        typeListView = view.findViewById(R.id.listView1);
        buildingListView = view.findViewById(R.id.listView2);
        unitListView = view.findViewById(R.id.listView3);
        roomListView = view.findViewById(R.id.listView4);

        typeTab = view.findViewById(R.id.ls1);
        typeText = view.findViewById(R.id.ls1_tv);
        buildingTab = view.findViewById(R.id.ls2);
        buildingText = view.findViewById(R.id.ls2_tv);
        unitTab = view.findViewById(R.id.ls3);
        unitText = view.findViewById(R.id.ls3_tv);
        roomTab = view.findViewById(R.id.ls4);
        roomText = view.findViewById(R.id.ls4_tv);

        roomText.setText("房屋");

        cancelButton = view.findViewById(R.id.btn_cancel);
        resetButton = view.findViewById(R.id.btn_reset);
        okButton = view.findViewById(R.id.btn_ok);
        contentLayout = view.findViewById(R.id.layout_content);

        // 拦截内容区域的点击
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        setContentView(view);

        // A fully transparent background leaves the layout's own look visible, and being focusable
        // lets the popup take key input such as back.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(true);
    }

    /**
     * Fetches the buildings of the current village, puts the all row first and shows the list.
     * Errors are ignored, so buildingList stays empty and the next tab tap fetches again.
     */
    private void loadBuildings() {
        ManageHttpApi.getBuildingList(AppPreferences.getVillageId(), new ResultCallback<List<MultiItemEntity>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<List<MultiItemEntity>> response) {
                // The field is replaced rather than filled, so it must be set before
                // showBuildingList first builds its adapter on it.
                buildingList = response.getResult();
                buildingList.add(0,new MultiItemEntity("0","全部"));
                showBuildingList();
            }

            @Override
            public void onError(Throwable t, String message) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void cancel() {

            }
        });
    }

    private void loadRooms() {
        // The unit is captured before the request because the user may pick another unit before
        // the reply arrives.
        final String requestUnitId = unitId;
        ManageHttpApi.getHouseList(requestUnitId, new ResultCallback<List<MultiItemEntity>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<List<MultiItemEntity>> response) {
                List<MultiItemEntity> rooms = response.getResult();
                rooms.add(0,new MultiItemEntity("0","全部"));
                // The reply is cached under the unit it was asked for in every case, but shown
                // only if that unit is still selected. For example, a reply for unit 5 that
                // arrives after unit 7 was picked is stored but not shown; a reply that arrives
                // after unitId went back to null is not shown either.
                roomsByUnit.put(requestUnitId, rooms);
                if (!requestUnitId.equals(unitId)) {
                    return;
                }
                roomList = rooms;
                showRoomList();
            }

            @Override
            public void onError(Throwable t, String message) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void cancel() {

            }
        });
    }

    private void loadUnits() {
        // Same pattern as loadRooms, keyed by building. It is only called when buildingId is set,
        // so requestBuildingId is non-null for the equals check.
        final String requestBuildingId = buildingId;
        ManageHttpApi.getUnitItems(requestBuildingId, new ResultCallback<List<MultiItemEntity>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<List<MultiItemEntity>> response) {
                List<MultiItemEntity> units = response.getResult();
                units.add(0,new MultiItemEntity("0","全部"));
                unitsByBuilding.put(requestBuildingId, units);
                if (!requestBuildingId.equals(buildingId)) {
                    return;
                }
                unitList = units;
                showUnitList();
            }

            @Override
            public void onError(Throwable t, String message) {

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
     * A tap on the open tab hides every list and resets every label to the normal color. Otherwise
     * the building tab is highlighted and its list is shown, after a fetch if it has never loaded.
     */
    private void toggleBuildingList() {
        if (buildingListView.getVisibility() == View.VISIBLE) {
            buildingListView.setVisibility(View.GONE);
            unitListView.setVisibility(View.GONE);
            roomListView.setVisibility(View.GONE);
            typeListView.setVisibility(View.GONE);
            typeText.setTextColor(context.getResources().getColor(R.color.black_666));
            buildingText.setTextColor(context.getResources().getColor(R.color.black_666));
            unitText.setTextColor(context.getResources().getColor(R.color.black_666));
            roomText.setTextColor(context.getResources().getColor(R.color.black_666));
        } else {
            buildingText.setTextColor(context.getResources().getColor(R.color.blue_aj_normal));
            typeText.setTextColor(context.getResources().getColor(R.color.black_666));
            unitText.setTextColor(context.getResources().getColor(R.color.black_666));
            roomText.setTextColor(context.getResources().getColor(R.color.black_666));

            if (buildingList.size() == 0) {
                loadBuildings();
            } else {
                showBuildingList();
            }
        }
    }

    /**
     * The adapter and click handler are made only once because the building list does not depend
     * on other choices; each call then shows this list alone.
     */
    private void showBuildingList() {
        if (buildingAdapter == null) {
            buildingAdapter = new SortListAdapter(context, buildingList, itemLayoutParams);
            buildingListView.setAdapter(buildingAdapter);
            buildingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    boolean isChange;
                    buildingAdapter.updateSelection(true, position, buildingListView);

                    buildingText.setText(buildingList.get(position).getName());

                    //只要重新选择就改变（如果没选择，则重置）
                    if (position == 0) {
                        // Row 0 is the all row: it counts as a change only if a building was
                        // selected.
                        isChange = buildingId != null;
                        buildingId = null;
                    } else {
                        // Picking the same building again is no change, so its unit and room stay.
                        // For example, with buildingId 12, picking building 12 again keeps unitId
                        // and roomId.
                        isChange = !buildingList.get(position).getId().equals(buildingId);
                        buildingId = buildingList.get(position).getId();
                    }
                    // A new building makes the old unit and room invalid, so both are cleared and
                    // their labels restored.
                    if (isChange) {
                        roomId = null;
                        roomText.setText("房屋");
                        unitId = null;
                        unitText.setText("单元");
                    }

                    // Only the list is hidden; the tab highlight stays until a tab tap or reset
                    // sets the colors again.
                    buildingListView.setVisibility(View.GONE);
                }
            });
        }

        typeListView.setVisibility(View.GONE);
        unitListView.setVisibility(View.GONE);
        roomListView.setVisibility(View.GONE);
        buildingListView.setVisibility(View.VISIBLE);
    }

    /**
     * With no unit chosen, an empty list is shown and nothing is fetched. Otherwise the cached
     * rooms of unitId are shown, or fetched if the cache has none.
     */
    private void toggleRoomList() {
        if (roomListView.getVisibility() == View.VISIBLE) {
            buildingListView.setVisibility(View.GONE);
            unitListView.setVisibility(View.GONE);
            roomListView.setVisibility(View.GONE);
            typeListView.setVisibility(View.GONE);
            typeText.setTextColor(context.getResources().getColor(R.color.black_666));
            buildingText.setTextColor(context.getResources().getColor(R.color.black_666));
            unitText.setTextColor(context.getResources().getColor(R.color.black_666));
            roomText.setTextColor(context.getResources().getColor(R.color.black_666));
        } else {
            roomText.setTextColor(context.getResources().getColor(R.color.blue_aj_normal));
            typeText.setTextColor(context.getResources().getColor(R.color.black_666));
            buildingText.setTextColor(context.getResources().getColor(R.color.black_666));
            unitText.setTextColor(context.getResources().getColor(R.color.black_666));

            //根据单元号获取
            if(unitId == null){
                roomList = new ArrayList<>();
                showRoomList();
            }else{
                // roomList is null on a cache miss, so showRoomList is called only after loadRooms
                // replaces it.
                roomList = roomsByUnit.get(unitId);
                if (roomList == null) {
                    loadRooms();
                } else {
                    showRoomList();
                }
            }
        }
    }

    /**
     * A new adapter is made on each call because roomList changes with the unit. The click handler
     * reads the roomList field when clicked, so it indexes the list being shown.
     */
    private void showRoomList() {
        roomAdapter = new SortListAdapter(context, roomList, itemLayoutParams);
        roomListView.setAdapter(roomAdapter);
        roomListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                roomAdapter.updateSelection(true, position, roomListView);

                roomText.setText(roomList.get(position).getName());

                // Row 0 is the all row and maps to a null roomId; rooms have no level below them
                // to clear.
                if (position == 0) {
                    String i = roomId;
                    roomId = null;
                } else {
                    boolean b = roomList.get(position).getId().equals(roomId);
                    roomId= roomList.get(position).getId();
                }

                roomListView.setVisibility(View.GONE);
            }
        });

        typeListView.setVisibility(View.GONE);
        buildingListView.setVisibility(View.GONE);
        unitListView.setVisibility(View.GONE);
        roomListView.setVisibility(View.VISIBLE);
    }

    /**
     * The type list does not change, so it is built only once: an all row with id -1, then the
     * enum's items.
     */
    private void toggleTypeList() {
        Log.d("TAG", "showTypeList: ");
        if (typeListView.getVisibility() == View.VISIBLE) {
            buildingListView.setVisibility(View.GONE);
            unitListView.setVisibility(View.GONE);
            roomListView.setVisibility(View.GONE);
            typeListView.setVisibility(View.GONE);
            typeText.setTextColor(context.getResources().getColor(R.color.black_666));
            buildingText.setTextColor(context.getResources().getColor(R.color.black_666));
            unitText.setTextColor(context.getResources().getColor(R.color.black_666));
            roomText.setTextColor(context.getResources().getColor(R.color.black_666));
        } else {
            typeText.setTextColor(context.getResources().getColor(R.color.blue_aj_normal));
            buildingText.setTextColor(context.getResources().getColor(R.color.black_666));
            unitText.setTextColor(context.getResources().getColor(R.color.black_666));
            roomText.setTextColor(context.getResources().getColor(R.color.black_666));

            if (typeAdapter == null) {
                typeList = new ArrayList<>();
                typeList.add(new MultiItemEntity("-1", "全部"));
                typeList.addAll(HouseUserTypeEnum.getItemList());

                typeAdapter = new SortListAdapter(context, typeList, itemLayoutParams);
                typeListView.setAdapter(typeAdapter);

                typeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        typeAdapter.updateSelection(true, position, typeListView);
                        // Ids are parsed as integers, so every type id must be numeric. The all
                        // row's -1 sets selectedType back to any.
                        int type = Integer.valueOf(typeList.get(position).getId());
                        // The label changes only when the type does.
                        if (selectedType != type) {
                            selectedType = type;
                            typeText.setText(typeList.get(position).getName());
                        }
                        typeListView.setVisibility(View.GONE);
                    }
                });
            } else {
                // Later opens only refresh the existing adapter.
                typeAdapter.notifyDataSetChanged();
            }

            buildingListView.setVisibility(View.GONE);
            unitListView.setVisibility(View.GONE);
            roomListView.setVisibility(View.GONE);
            typeListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirrors toggleRoomList one level up: with no building chosen an empty list is shown,
     * otherwise the cached units are shown or fetched.
     */
    private void toggleUnitList() {
        if (unitListView.getVisibility() == View.VISIBLE) {
            buildingListView.setVisibility(View.GONE);
            unitListView.setVisibility(View.GONE);
            roomListView.setVisibility(View.GONE);
            typeListView.setVisibility(View.GONE);
            typeText.setTextColor(context.getResources().getColor(R.color.black_666));
            buildingText.setTextColor(context.getResources().getColor(R.color.black_666));
            unitText.setTextColor(context.getResources().getColor(R.color.black_666));
            roomText.setTextColor(context.getResources().getColor(R.color.black_666));
        } else {
            unitText.setTextColor(context.getResources().getColor(R.color.blue_aj_normal));
            typeText.setTextColor(context.getResources().getColor(R.color.black_666));
            buildingText.setTextColor(context.getResources().getColor(R.color.black_666));
            roomText.setTextColor(context.getResources().getColor(R.color.black_666));

            //根据楼号获取单元号
            if(buildingId == null){
                unitList = new ArrayList<>();
                showUnitList();
            }else {
                // unitList is null on a cache miss; loadUnits sets it when its reply is for the
                // current building.
                unitList = unitsByBuilding.get(buildingId);
                if (unitList == null) {
                    loadUnits();
                } else {
                    showUnitList();
                }
            }
        }
    }

    private void showUnitList() {
        // A new adapter is made each time because unitList depends on the building.
        unitAdapter = new SortListAdapter(context, unitList, itemLayoutParams);
        unitListView.setAdapter(unitAdapter);
        unitListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                boolean isChange;
                unitAdapter.updateSelection(true, position, unitListView);

                unitText.setText(unitList.get(position).getName());

                if (position == 0) {
                    // Same change test as for buildings: the all row counts as a change only if a
                    // unit was set, and picking the same unit again keeps the room.
                    isChange = unitId != null;
                    unitId = null;
                } else {
                    isChange = !unitList.get(position).getId().equals(unitId);
                    unitId = unitList.get(position).getId();
                }
                // A different unit clears the room, whose id came from the old unit's list.
                if (isChange) {
                    roomId = null;
                    roomText.setText("房屋");
                }

                unitListView.setVisibility(View.GONE);
            }
        });

        typeListView.setVisibility(View.GONE);
        buildingListView.setVisibility(View.GONE);
        roomListView.setVisibility(View.GONE);
        unitListView.setVisibility(View.VISIBLE);
    }

    /**
     * Sizes the popup, builds the row layout and wires every tab and button. It must run before
     * the popup is used, because no handler exists until then and the adapters need
     * itemLayoutParams.
     */
    public void setSize(int width, int height) {
        setWidth(width);
        itemHeight = context.getResources().getDimensionPixelSize(R.dimen.popup_item_height);
        itemLayoutParams = new AbsListView.LayoutParams(width, itemHeight);

        setHeight(height);

        // Cancel and OK call the listener directly, so setListener must have been given a non-null
        // callback before either is pressed.
        cancelButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                listener.onCancel();
            }
        });

        // Clears every choice, restores the placeholder labels and closes any list. The loaded
        // lists and caches are kept, and the listener is not told.
        resetButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                buildingListView.setVisibility(View.GONE);
                unitListView.setVisibility(View.GONE);
                roomListView.setVisibility(View.GONE);
                typeListView.setVisibility(View.GONE);
                typeText.setTextColor(context.getResources().getColor(R.color.black_666));
                buildingText.setTextColor(context.getResources().getColor(R.color.black_666));
                unitText.setTextColor(context.getResources().getColor(R.color.black_666));
                roomText.setTextColor(context.getResources().getColor(R.color.black_666));
                selectedType = -1;
                buildingId = null;
                roomId = null;
                unitId = null;
                typeText.setText("类型");
                buildingText.setText("楼栋");
                unitText.setText("单元");
                roomText.setText("房屋");
            }
        });

        okButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Passes -1 for any type and null for each level left at all.
                listener.onConfirm(selectedType, buildingId, unitId, roomId);
            }
        });

        typeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTypeList();
            }
        });
        buildingTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleBuildingList();
            }
        });
        unitTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleUnitList();
            }
        });
        roomTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Receives the popup's button results; onConfirm gets the current field values, with -1 or
     * null meaning all.
     */
    public interface FilterCallback {
        void onCancel();

        void onConfirm(int type, String buildingId, String unitId, String roomId);
    }
}
