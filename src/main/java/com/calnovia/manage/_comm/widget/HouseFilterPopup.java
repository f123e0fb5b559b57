/*
 * Builds a full-width filter popup with four drop-down lists: a fixed house type list, and
 * building, unit and room lists where each level depends on the choice above it. Tapping a header
 * row calls a toggle method, which either closes every list or highlights its own label and shows
 * its list. The building list is fetched once. Units and rooms are fetched per parent id through
 * ManageHttpApi and cached by that id. Picks are kept in four selection fields, and setSize must
 * run before the popup is used because it wires every button and header click and builds the row
 * layout params. The confirm button hands the current picks to the OnFilterListener.
 */
package com.calnovia.manage._comm.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback.ResultCallback;
import com.calnovia.manage._comm.listener.ViewClickListener;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage.housewarning.adapter.SortListAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only one of the four ListViews is meant to be visible at a time, and the label of the open list
 * is drawn in the blue colour while the others use black_666.
 */
public class HouseFilterPopup extends PopupWindow {
    /**
     * Set through setListener and read only by the cancel and confirm buttons.
     */
    private OnFilterListener listener;
    private Context context;
    private LayoutInflater inflater;

    /**
     * The building and type adapters are created once and reused, while the unit and room adapters
     * are rebuilt on every show because their lists change with the parent selection.
     */
    private SortListAdapter buildingAdapter;
    private SortListAdapter unitAdapter;
    private SortListAdapter roomAdapter;
    private SortListAdapter typeAdapter;

    //布局控件和数据
    private ListView typeList;
    private ListView buildingList;
    private ListView unitList;
    private ListView roomList;
    LinearLayout typeContainer;
    TextView typeLabel;
    LinearLayout buildingContainer;
    TextView buildingLabel;
    LinearLayout unitContainer;
    TextView unitLabel;
    LinearLayout roomContainer;
    TextView roomLabel;
    Button cancelButton;
    Button resetButton;
    Button okButton;
    RelativeLayout contentLayout;
    /**
     * Both are null or zero until setSize runs, so every adapter is given the row size from the
     * width passed there.
     */
    private AbsListView.LayoutParams itemLayoutParams;
    private int itemHeight;

    /**
     * Each list that has a "全部" entry holds it at position 0 with id "0", and the click handlers
     * treat position 0 as "no filter".
     */
    private List<MultiItemEntity> typeItems = new ArrayList<>();
    private List<MultiItemEntity> buildingItems = new ArrayList<>();
    private List<MultiItemEntity> unitItems = new ArrayList<>();
    /**
     * Unit lists keyed by building id. An entry is never removed, so each building is requested at
     * most once per popup instance once its reply has arrived.
     */
    private Map<String, List<MultiItemEntity>> unitCache = new HashMap<>();
    private List<MultiItemEntity> roomItems = new ArrayList<>();
    /**
     * Room lists keyed by unit id, filled and read the same way as unitCache.
     */
    private Map<String, List<MultiItemEntity>> roomCache = new HashMap<>();

    /**
     * 0 means no type filter; other values come from parsing the id of the picked type entry.
     */
    private int selectedType = 0;
    /**
     * A null building, unit or room means "全部", or nothing picked, at that level, and it is passed
     * to onConfirm as null.
     */
    private String selectedBuilding = null;
    private String selectedUnit = null;
    private String selectedRoom = null;

    public interface OnFilterListener {
        void onCancel();
        /**
         * typeId is the parsed type id and the strings are the picked ids, any of which may be
         * null.
         */
        void onConfirm(int typeId, String building, String unit, String room);
    }

    /**
     * Only finds the views and sets window flags here; list data is loaded lazily when a header is
     * first opened.
     */
    public HouseFilterPopup(Context context) {
        super(context);
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the popup sizes come only from setSize.
        View contentView = inflater.inflate(R.layout.popup_full_width, null);
        typeList = contentView.findViewById(R.id.listView1);
        buildingList = contentView.findViewById(R.id.listView2);
        unitList = contentView.findViewById(R.id.listView3);
        roomList = contentView.findViewById(R.id.listView4);
        typeContainer = contentView.findViewById(R.id.ls1);
        typeLabel = contentView.findViewById(R.id.ls1_tv);
        buildingContainer = contentView.findViewById(R.id.ls2);
        buildingLabel = contentView.findViewById(R.id.ls2_tv);
        unitContainer = contentView.findViewById(R.id.ls3);
        unitLabel = contentView.findViewById(R.id.ls3_tv);
        roomContainer = contentView.findViewById(R.id.ls4);
        roomLabel = contentView.findViewById(R.id.ls4_tv);
        // The room header starts with the same placeholder text that the building and unit
        // handlers and the reset button write back when they clear the room pick.
        roomLabel.setText("房屋");
        cancelButton = contentView.findViewById(R.id.btn_cancel);
        resetButton = contentView.findViewById(R.id.btn_reset);
        okButton = contentView.findViewById(R.id.btn_ok);
        contentLayout = contentView.findViewById(R.id.layout_content);
        // An empty listener still marks the content area clickable, so taps on it are consumed
        // instead of passing through to views behind it.
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        setContentView(contentView);
        // A fully transparent background, so only the inflated layout is drawn.
        setBackgroundDrawable(new ColorDrawable(0));
        // Lets the popup take focus so it receives key events such as back while shown.
        setFocusable(true);
    }

    /**
     * Requests the buildings of the village id stored in AppPreferences. On success it replaces
     * buildingItems and opens the list; the other callbacks do nothing, so a failed request leaves
     * the list empty and the next toggle tries again.
     */
    private void loadBuildings() {
        ManageHttpApi.getBuildingList(AppPreferences.getVillageId(), new ResultCallback<List<MultiItemEntity>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<List<MultiItemEntity>> response) {
                buildingItems = response.getResult();
                // Adds the "全部" entry that the building click handler expects at position 0.
                buildingItems.add(0, new MultiItemEntity("0", "全部"));
                showBuildingList();
            }

            @Override
            public void onError(Throwable throwable, String str) {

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
     * Fetches the units of the building selected when the request starts, caches them and opens
     * the list only if that building is still selected.
     */
    private void loadUnits() {
        // Captured before the call so the reply is filed under the building it was asked for, even
        // if the selection changes while the request is out.
        final String buildingId = selectedBuilding;
        ManageHttpApi.getUnitItems(buildingId, new ResultCallback<List<MultiItemEntity>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<List<MultiItemEntity>> response) {
                List<MultiItemEntity> units = response.getResult();
                // Inserted before caching, so cached lists and freshly loaded lists have the same
                // "全部" head.
                units.add(0, new MultiItemEntity("0", "全部"));
                // The key is the building the request was made for. The list opens only if that
                // building is still selected.
                unitCache.put(buildingId, units);
                // For example, if units for building "5" are requested and the user picks "7"
                // before the reply, the list for "5" is still cached but the unit list is not
                // opened.
                if (buildingId.equals(selectedBuilding)) {
                    unitItems = units;
                    showUnitList();
                }
            }

            @Override
            public void onError(Throwable throwable, String str) {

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
     * Same flow as loadUnits one level down: the room list is keyed and shown by the unit id
     * captured at call time.
     */
    private void loadRooms() {
        final String unitId = selectedUnit;
        ManageHttpApi.getHouseList(unitId, new ResultCallback<List<MultiItemEntity>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<List<MultiItemEntity>> response) {
                List<MultiItemEntity> rooms = response.getResult();
                rooms.add(0, new MultiItemEntity("0", "全部"));
                // buildingId and unitId are not null here because toggleUnitList and
                // toggleRoomList load only when a parent is selected.
                roomCache.put(unitId, rooms);
                if (unitId.equals(selectedUnit)) {
                    roomItems = rooms;
                    showRoomList();
                }
            }

            @Override
            public void onError(Throwable throwable, String str) {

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
     * Acts as a switch: if the building list is open, every list is closed and every label reset
     * to black_666; otherwise only the building label turns blue before the list is shown.
     */
    private void toggleBuildingList() {
        if (buildingList.getVisibility() == View.VISIBLE) {
            buildingList.setVisibility(View.GONE);
            unitList.setVisibility(View.GONE);
            roomList.setVisibility(View.GONE);
            typeList.setVisibility(View.GONE);
            typeLabel.setTextColor(context.getResources().getColor(R.color.black_666));
            buildingLabel.setTextColor(context.getResources().getColor(R.color.black_666));
            unitLabel.setTextColor(context.getResources().getColor(R.color.black_666));
            roomLabel.setTextColor(context.getResources().getColor(R.color.black_666));
        } else {
            buildingLabel.setTextColor(context.getResources().getColor(R.color.blue_aj_normal));
            typeLabel.setTextColor(context.getResources().getColor(R.color.black_666));
            unitLabel.setTextColor(context.getResources().getColor(R.color.black_666));
            roomLabel.setTextColor(context.getResources().getColor(R.color.black_666));
            // An empty list means buildings were never loaded or the last request failed. Once
            // loaded, the list is reused for the life of the popup.
            if (buildingItems.size() == 0) {
                loadBuildings();
            } else {
                showBuildingList();
            }
        }
    }

    /**
     * Creates the adapter and click handler once, on the first show after the buildings have
     * loaded, then on every call hides the other three lists and shows this one.
     */
    private void showBuildingList() {
        if (buildingAdapter == null) {
            buildingAdapter = new SortListAdapter(context, buildingItems, itemLayoutParams);
            buildingList.setAdapter(buildingAdapter);
            buildingList.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                    // The click handler reads the buildingItems field, the same list the adapter
                    // was built from, so position maps directly to an entry.
                    buildingAdapter.updateSelection(true, position, buildingList);

                    buildingLabel.setText(buildingItems.get(position).getName());
                    boolean changed;
                    // changed is true only when the pick really moves. For example, with "5"
                    // selected, tapping id "5" again keeps the unit and room, while tapping "7"
                    // clears both. Tapping "全部" with nothing selected changes nothing.
                    if (position == 0) {
                        changed = selectedBuilding != null;
                        selectedBuilding = null;
                    } else {
                        changed = !buildingItems.get(position).getId().equals(selectedBuilding);
                        selectedBuilding = buildingItems.get(position).getId();
                    }
                    // The unit and room ids belong to the old building, so they are dropped before
                    // they can be sent with a building they don't belong to.
                    if (changed) {//改变选中楼栋，则清空下级选项
                        selectedRoom = null;
                        roomLabel.setText("房屋");
                        selectedUnit = null;
                        unitLabel.setText("单元");
                    }
                    // The list closes after a pick, but the label stays blue until another header
                    // is toggled.
                    buildingList.setVisibility(View.GONE);
                }
            });
        }
        typeList.setVisibility(View.GONE);
        unitList.setVisibility(View.GONE);
        roomList.setVisibility(View.GONE);
        buildingList.setVisibility(View.VISIBLE);
    }

    /**
     * Same open and close switch as toggleBuildingList, except the list content depends on the
     * selected building.
     */
    private void toggleUnitList() {
        if (unitList.getVisibility() == View.VISIBLE) {
            buildingList.setVisibility(View.GONE);
            unitList.setVisibility(View.GONE);
            roomList.setVisibility(View.GONE);
            typeList.setVisibility(View.GONE);
            typeLabel.setTextColor(context.getResources().getColor(R.color.black_666));
            buildingLabel.setTextColor(context.getResources().getColor(R.color.black_666));
            unitLabel.setTextColor(context.getResources().getColor(R.color.black_666));
            roomLabel.setTextColor(context.getResources().getColor(R.color.black_666));
        } else {
            unitLabel.setTextColor(context.getResources().getColor(R.color.blue_aj_normal));
            typeLabel.setTextColor(context.getResources().getColor(R.color.black_666));
            buildingLabel.setTextColor(context.getResources().getColor(R.color.black_666));
            roomLabel.setTextColor(context.getResources().getColor(R.color.black_666));
            // With no building selected, an empty list is shown and nothing is requested, so units
            // can't be picked until a building is chosen.
            if (selectedBuilding == null) {
                unitItems = new ArrayList<>();
                showUnitList();
            } else {
                // A cache hit shows right away. On a miss, loadUnits sets unitItems and shows the
                // list when its reply arrives.
                List<MultiItemEntity> cachedUnits = unitCache.get(selectedBuilding);
                unitItems = cachedUnits;
                if (cachedUnits != null) {
                    showUnitList();
                } else {
                    loadUnits();
                }
            }
        }
    }

    /**
     * Rebuilt on every call because unitItems may point to a different building's list each time.
     */
    private void showUnitList() {
        unitAdapter = new SortListAdapter(context, unitItems, itemLayoutParams);
        unitList.setAdapter(unitAdapter);
        unitList.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                unitAdapter.updateSelection(true, position, unitList);
                unitLabel.setText(unitItems.get(position).getName());
                boolean changed;
                // Same change rule as the building handler. A new unit clears only the room pick,
                // while the building pick is kept.
                if (position == 0) {
                    changed = selectedUnit != null;
                    selectedUnit = null;
                } else {
                    changed = !unitItems.get(position).getId().equals(selectedUnit);
                    selectedUnit = unitItems.get(position).getId();
                }
                if (changed) {//改变选中单元，则清空房屋选项
                    selectedRoom = null;
                    roomLabel.setText("房屋");
                }
                unitList.setVisibility(View.GONE);
            }
        });
        typeList.setVisibility(View.GONE);
        buildingList.setVisibility(View.GONE);
        roomList.setVisibility(View.GONE);
        unitList.setVisibility(View.VISIBLE);
    }

    /**
     * Mirrors toggleUnitList one level down, using selectedUnit and roomCache.
     */
    private void toggleRoomList() {
        if (roomList.getVisibility() == View.VISIBLE) {
            buildingList.setVisibility(View.GONE);
            unitList.setVisibility(View.GONE);
            roomList.setVisibility(View.GONE);
            typeList.setVisibility(View.GONE);
            typeLabel.setTextColor(context.getResources().getColor(R.color.black_666));
            buildingLabel.setTextColor(context.getResources().getColor(R.color.black_666));
            unitLabel.setTextColor(context.getResources().getColor(R.color.black_666));
            roomLabel.setTextColor(context.getResources().getColor(R.color.black_666));
        } else {
            roomLabel.setTextColor(context.getResources().getColor(R.color.blue_aj_normal));
            typeLabel.setTextColor(context.getResources().getColor(R.color.black_666));
            buildingLabel.setTextColor(context.getResources().getColor(R.color.black_666));
            unitLabel.setTextColor(context.getResources().getColor(R.color.black_666));
            // With no unit selected the room list is shown empty without a request.
            if (selectedUnit == null) {
                roomItems = new ArrayList<>();
                showRoomList();
            } else {
                List<MultiItemEntity> cachedRooms = roomCache.get(selectedUnit);
                roomItems = cachedRooms;
                if (cachedRooms != null) {
                    showRoomList();
                } else {
                    loadRooms();
                }
            }
        }
    }

    /**
     * Rebuilt on every call, like showUnitList, because roomItems changes with the selected unit.
     */
    private void showRoomList() {
        roomAdapter = new SortListAdapter(context, roomItems, itemLayoutParams);
        roomList.setAdapter(roomAdapter);
        roomList.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                roomAdapter.updateSelection(true, position, roomList);
                roomLabel.setText(roomItems.get(position).getName());
                boolean changed;
                // changed is computed here but nothing reads it, because no level sits below room.
                if (position == 0) {
                    changed = selectedRoom != null;
                    selectedRoom = null;
                } else {
                    changed = !roomItems.get(position).getId().equals(selectedRoom);
                    selectedRoom = roomItems.get(position).getId();
                }
                roomList.setVisibility(View.GONE);
            }
        });
        typeList.setVisibility(View.GONE);
        buildingList.setVisibility(View.GONE);
        unitList.setVisibility(View.GONE);
        roomList.setVisibility(View.VISIBLE);
    }

    //展开或折叠类型列表
    private void toggleTypeList() {
        // Unlike the other lists, the type entries are fixed and built locally, so no request is
        // made.
        Log.d("TAG", "showTypeList: ");
        if (typeList.getVisibility() == View.VISIBLE) {
            buildingList.setVisibility(View.GONE);
            unitList.setVisibility(View.GONE);
            roomList.setVisibility(View.GONE);
            typeList.setVisibility(View.GONE);
            typeLabel.setTextColor(context.getResources().getColor(R.color.black_666));
            buildingLabel.setTextColor(context.getResources().getColor(R.color.black_666));
            unitLabel.setTextColor(context.getResources().getColor(R.color.black_666));
            roomLabel.setTextColor(context.getResources().getColor(R.color.black_666));
        } else {
            typeLabel.setTextColor(context.getResources().getColor(R.color.blue_aj_normal));
            buildingLabel.setTextColor(context.getResources().getColor(R.color.black_666));
            unitLabel.setTextColor(context.getResources().getColor(R.color.black_666));
            roomLabel.setTextColor(context.getResources().getColor(R.color.black_666));
            // The adapter being null marks the first open, and that is when the three fixed
            // entries, ids "0" to "2", are built.
            if (typeAdapter == null) {
                typeItems = new ArrayList<>();
                typeItems.add(new MultiItemEntity("0", "全部"));
                typeItems.add(new MultiItemEntity("1", "空置"));
                typeItems.add(new MultiItemEntity("2", "转租"));
                typeAdapter = new SortListAdapter(context, typeItems, itemLayoutParams);
                typeList.setAdapter(typeAdapter);
                typeList.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                        typeAdapter.updateSelection(true, position, typeList);
                        // The id strings are parsed as ints, so "2" becomes selectedType 2.
                        // Integer.valueOf would throw on a non-numeric id, but the entries built
                        // here are all numeric.
                        int newType = Integer.valueOf(typeItems.get(position).getId());
                        // The label is rewritten only when the type actually changes; picking the
                        // current type again just closes the list.
                        if (selectedType != newType) {
                            selectedType = newType;
                            typeLabel.setText(typeItems.get(position).getName());
                        }
                        typeList.setVisibility(View.GONE);
                    }
                });
            } else {
                // Redraws the existing adapter so its selection state shows on reopening.
                typeAdapter.notifyDataSetChanged();
            }
            buildingList.setVisibility(View.GONE);
            unitList.setVisibility(View.GONE);
            roomList.setVisibility(View.GONE);
            typeList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must be called after construction and before the popup is used. Besides setting the window
     * size it builds the row layout params for all adapters and attaches every button and header
     * listener.
     */
    public void setSize(int width, int height) {
        this.setWidth(width);
        // The row height comes from a dimension resource, and each row spans the full popup width.
        this.itemHeight = context.getResources().getDimensionPixelSize(R.dimen.popup_item_height);
        this.itemLayoutParams = new AbsListView.LayoutParams(width, itemHeight);
        this.setHeight(height);

        cancelButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // listener must have been set through setListener before this button is pressed.
                listener.onCancel();
            }
        });

        // Closes all lists and clears all four picks and labels, but keeps loaded buildings and
        // cached units and rooms, so reopening a list needs no new request.
        resetButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                buildingList.setVisibility(View.GONE);
                unitList.setVisibility(View.GONE);
                roomList.setVisibility(View.GONE);
                typeList.setVisibility(View.GONE);
                typeLabel.setTextColor(context.getResources().getColor(R.color.black_666));
                buildingLabel.setTextColor(context.getResources().getColor(R.color.black_666));
                unitLabel.setTextColor(context.getResources().getColor(R.color.black_666));
                roomLabel.setTextColor(context.getResources().getColor(R.color.black_666));

                selectedType = 0;
                selectedBuilding = null;
                selectedRoom = null;
                selectedUnit = null;
                typeLabel.setText("类型");
                buildingLabel.setText("楼栋");
                unitLabel.setText("单元");
                roomLabel.setText("房屋");
            }
        });

        // Sends the picks as they stand; the popup is not dismissed here, so that is left to the
        // listener.
        okButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Null ids for building, unit or room mean that level was left as "全部" or never
                // picked.
                listener.onConfirm(selectedType, selectedBuilding, selectedUnit, selectedRoom);
            }
        });

        // Each header tap toggles its own list; the toggle methods decide whether to open, close,
        // load or reuse data.
        typeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTypeList();
            }
        });

        buildingContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleBuildingList();
            }
        });

        unitContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleUnitList();
            }
        });

        roomContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleRoomList();
            }
        });


    }

    /**
     * Adds nothing to PopupWindow.dismiss, so selections and caches survive closing and showing
     * again.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Replaces any listener set earlier; the cancel and confirm buttons use whichever was set
     * last.
     */
    public void setListener(OnFilterListener listener) {
        this.listener = listener;
    }
}
