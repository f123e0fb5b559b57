/*
 * Bottom sheet that lets the user pick a building unit and then a room in the current village,
 * reporting the pick through chooseListener. setSelection must follow construction: it stores the
 * preselected unit and room, wires the close, delete and back buttons, and starts loadBuildings.
 * loadBuildings fetches units and selects the preselected one or the first, which starts loadRooms
 * for it. The adapters are built over buildList and roomList, and those lists are only changed in
 * place. unitId tracks the unit whose rooms are shown, so that late room responses can be dropped.
 * Search filters roomList locally, and emptying the field refetches the full room list.
 */
package com.calnovia.manage._comm.widget;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.adapter.BuildAdapter;
import com.calnovia.manage._comm.adapter.RoomAdapter;
import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseDialog;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnRoomSelectListener;
import com.calnovia.manage._comm.listener.SearchTextListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.BuildBean;
import com.calnovia.manage._comm.entity.bean.RoomBean;
import com.calnovia.manage._comm.entity.result.BuildListResult;
import com.calnovia.manage._comm.entity.result.RoomListResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.IndicatorBar;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间选择
 */
public class NewChooseVillageDialog extends BaseDialog {
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.indicator)
    IndicatorBar indicator;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.tv_has_choose)
    TextView tvHasChoose;
    @Bind(R.id.tv_tips)
    TextView tvTips;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.layout_root)
    View layoutRoot;
    @Bind(R.id.progressBar)
    View progressBar;

    @Bind(R.id.listCity)
    RecyclerView listCity;
    @Bind(R.id.listArea)
    RecyclerView listArea;
    @Bind(R.id.listVillage)
    MyRecycleView listVillage;
    @Bind(R.id.listUnit)
    RecyclerView listUnit;
    @Bind(R.id.listRoom)
    MyRecycleView listRoom;

    private BuildAdapter buildAdapter;
    private RoomAdapter roomAdapter;

    private List<BuildBean> buildList = new ArrayList<>();
    private List<RoomBean> searchResultList = new ArrayList<>();
    private List<RoomBean> roomList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Passed to getHouses on every room fetch; it stays "" until a search runs and is reset to ""
     * when the field is emptied.
     */
    private String searchKeyword = "";
    // preselected unit and room passed to setSelection
    private String selectedUnitId;
    private String roomKey;
    // unit whose rooms are currently shown
    private String unitId;

    /**
     * Receives the unit id and RoomBean when a room is tapped; it may stay null, and then taps
     * only mark the row.
     */
    OnRoomSelectListener chooseListener;

    public void setChooseListener(OnRoomSelectListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    public NewChooseVillageDialog(Context context) {
        super(context, R.style.CommDialog_transparency);
        // ButterKnife.bind must run before any field below is used, or the views are still null.
        View view = inflater.inflate(R.layout.dialog_choose_village, null);
        ButterKnife.bind(this, view);

        setContentView(view);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            // -1 is MATCH_PARENT width; the height is four fifths of the screen, e.g. a 2000 px
            // screen gives 1600 px.
            dialogWindow.setLayout(-1, AppConfig.screenHeight * 4 / 5);
            dialogWindow.setWindowAnimations(R.style.dialog_bottom_Animation);
        }

        // No-op listener until setSelection installs the real one.
        indicator.setItemClickListener(new ItemClickListener<String>() {
            @Override
            public void onItemClick(View view, List<String> datas, int position) {
            }
        });

        // Two placeholder titles, one tab for the unit and one for the room.
        titles.add("请选择");
        titles.add("请选择");
        indicator.setTitles(titles);

        // Back press and outside taps do not dismiss; only ivClose does, once setSelection has
        // wired it.
        setCancelable(false);
    }

    public void setSelection(String unitId, String key) {
        this.selectedUnitId = unitId;
        this.roomKey = key;
        // Empties the unit tab and focuses the room tab; loadBuildings later writes the chosen
        // building name into tab 0.
        indicator.setTabText(0, "");
        indicator.setCurrent(1);
        indicator.setShowCount(2);
        tvLocation.setText(AppPreferences.getVillageName());
        loadBuildings();

        // Replaces the constructor's no-op listener. Tapping the unit tab shows the lists again
        // and refetches only when no units are loaded.
        indicator.setItemClickListener(new ItemClickListener<String>() {
            @Override
            public void onItemClick(View view, List<String> datas, int position) {
                if (position == 0) {
                    showPanel(listUnit);

                    if (buildList == null || buildList.size() == 0) {
                        loadBuildings();
                    }
                }
            }
        });

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == ivClose) {
                    dismiss();
                } else if (v == ivDelete) {
                    editSearch.setText("");
                } else if (v == ivBack) {
                    // Back first returns to the unit and room lists. If they already show, it
                    // empties the search field instead, which goes through afterTextChanged and
                    // reloads the rooms.
                    if (listUnit.getVisibility() != View.VISIBLE) {
                        showPanel(listUnit);
                    } else {
                        editSearch.setText("");
                    }
                }
            }
        };
        ivClose.setOnClickListener(listener);
        ivDelete.setOnClickListener(listener);
        ivBack.setOnClickListener(listener);
    }

    /**
     * 加载楼栋列表
     */
    private void loadBuildings() {
        // The adapter is created once and keeps a reference to buildList, so the in-place clear
        // and addAll below are what it displays.
        if (buildAdapter == null) {
            buildAdapter = new BuildAdapter(getContext(), buildList);
            buildAdapter.setItemCallback(new OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh, View view) {
                    // Tapping a unit marks it, names it in tab 0 and fetches its rooms, which
                    // replaces the shown room list.
                    int position = vh.getAdapterPosition();
                    BuildBean buildBean = buildList.get(position);
                    buildAdapter.setSelectedPosition(position);
                    indicator.setTabText(0, buildBean.getBuildingName());

                    loadRooms(buildBean.getUnitId());
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            listUnit.setLayoutManager(layoutManager);
            listUnit.setAdapter(buildAdapter);
        }

        showLoading();
        // Clears units and any shown rooms before the request, so the old data does not stay
        // visible while loading.
        buildList.clear();
        buildAdapter.setSelectedPosition(-1);
        if (roomList != null && roomAdapter != null) {
            roomList.clear();
            roomAdapter.notifyDataSetChanged();
        }

        ManageHttpApi.getBuildings(new HttpCallback.ResultCallback<BuildListResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish hides the progress bar that showLoading turned on above.
                hideLoading();
            }

            @Override
            public void onSuccess(BaseResponse<BuildListResult> response) {
                buildList.clear();
                buildList.addAll(response.getResult().getList());

                buildAdapter.setSelectedPosition(-1);

                if (buildList.size() > 0) {
                    // With a preselected unit id, each entry whose unit id matches is selected and
                    // fetched. If none matches, nothing is selected and no rooms load. Without
                    // one, the first unit is picked, e.g. units [A, B] with no preselection load
                    // A's rooms.
                    if (!StringUtils.isEmpty(selectedUnitId)) {
                        for (int i = 0; i < buildList.size(); i++) {
                            if (buildList.get(i).getUnitId().equals(selectedUnitId)) {
                                buildAdapter.setSelectedPosition(i);
                                indicator.setTabText(0, buildList.get(i).getBuildingName());
                                loadRooms(buildList.get(i).getUnitId());
                            }
                        }
                    } else {
                        buildAdapter.setSelectedPosition(0);
                        indicator.setTabText(0, buildList.get(0).getBuildingName());
                        loadRooms(buildList.get(0).getUnitId());
                    }
                }
            }
        });

        // Runs right after the request is sent, not after its response, so the lists show while
        // loading.
        showPanel(listUnit);
    }

    /**
     * 加载房号列表
     */
    private void loadRooms(String unitId) {
        // Set before the request so the response check below can tell whether this unit is still
        // the current one.
        this.unitId = unitId;

        if (roomAdapter == null) {
            roomAdapter = new RoomAdapter(getContext(), roomList);
            roomAdapter.setItemCallback(new OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh, View view) {
                    // Reports the current unitId field rather than a captured value; it always
                    // equals the unit whose rooms are listed.
                    int position = vh.getAdapterPosition();
                    RoomBean roomBean = roomList.get(position);
                    roomAdapter.setSelectedPosition(position);

                    if (chooseListener != null) {
                        chooseListener.onRoomSelected(NewChooseVillageDialog.this.unitId, roomBean);
                    }
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            listRoom.setLayoutManager(layoutManager);
            listRoom.setAdapter(roomAdapter);
        }

        showLoading();
        roomList.clear();
        roomAdapter.setSelectedPosition(-1);

        // Captured per request. If the user taps unit A and then B, A's late response fails the
        // check in onSuccess and is discarded, so B's rooms are not overwritten.
        final String requestUnitId = unitId;
        ManageHttpApi.getHouses(unitId, searchKeyword, new HttpCallback.ResultCallback<RoomListResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }

            @Override
            public void onSuccess(BaseResponse<RoomListResult> response) {
                if (!TextUtils.equals(requestUnitId, NewChooseVillageDialog.this.unitId)) {
                    return;
                }
                roomList.clear();
                roomList.addAll(response.getResult().getList());

                roomAdapter.setSelectedPosition(-1);

                // Restores the preselected room by id and puts its name in the room tab; with no
                // roomKey nothing is selected.
                if (roomList.size() > 0 && !StringUtils.isEmpty(roomKey)) {
                    for (int i = 0; i < roomList.size(); i++) {
                        if (roomList.get(i).getId().equals(roomKey)) {
                            roomAdapter.setSelectedPosition(i);
                            indicator.setTabText(1, roomList.get(i).getName());
                        }
                    }
                }
            }
        });

        // showPanel shows both the unit and the room lists for listUnit.
        showPanel(listUnit);
        editSearch.setHint("搜索房间号");
        // bindInputListener runs on every loadRooms call, including the reload that
        // afterTextChanged starts.
        bindInputListener(editSearch, new SearchTextListener() {
            @Override
            public void onSearch() {
                searchResultList.clear();

                // An empty trimmed query shows a toast and leaves the list unchanged.
                if (TextUtils.isEmpty(editSearch.getText().toString().trim())) {
                    ToastUtils.showErrorToast("请输入搜索房间号");
                    return;
                }
                searchKeyword = editSearch.getText().toString().trim();

                ivBack.setVisibility(View.VISIBLE);
                tvHasChoose.setVisibility(View.GONE);

                // Filters roomList in place by substring of the room name. For example, keyword
                // "12" keeps "1201" and "312" and drops "1301". A second search narrows the
                // already filtered list, because the full list only returns through a refetch.
                if (roomList.size() > 0) {
                    for (RoomBean roomBean : roomList) {
                        if (roomBean.getName().contains(searchKeyword)) {
                            searchResultList.add(roomBean);
                        }
                    }
                    roomList.clear();
                    roomList.addAll(searchResultList);

                    roomAdapter.setSelectedPosition(-1);
                    roomAdapter.notifyDataSetChanged();
                }

                showPanel(listRoom);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field resets the search controls. It clears roomKey, so the refetch
                // does not reselect the preselected room, and reloads the current unit's rooms
                // with an empty keyword.
                if (TextUtils.isEmpty(editSearch.getText().toString().trim())) {
                    hideKeyboard(editSearch);

                    searchKeyword = "";
                    ivDelete.setVisibility(View.GONE);
                    ivBack.setVisibility(View.GONE);
                    tvHasChoose.setVisibility(View.VISIBLE);
                    indicator.setVisibility(View.VISIBLE);
                    roomKey = "";
                    loadRooms(NewChooseVillageDialog.this.unitId);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * setForeground exists on View only from API 23, so older devices get just the progress bar
     * without the grey overlay.
     */
    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layoutRoot.setForeground(context.getResources().getDrawable(R.drawable.bg_grey_light_circle_half_top));
        }
    }

    private void hideLoading() {
        progressBar.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Replaces the overlay with a transparent drawable, which undoes showLoading.
            layoutRoot.setForeground(context.getResources().getDrawable(R.color.transparent));
        }
    }

    private void showPanel(View panel) {
        // Hides the keyboard on every call, including for a view that matches no branch.
        hideKeyboard(editSearch);

        // City, area and village each show only their own list and fall through to hide the unit
        // and room lists.
        if (panel == listCity) {
            tvTips.setText("选择城市");
            listCity.setVisibility(View.VISIBLE);
            listArea.setVisibility(View.GONE);
            listVillage.setVisibility(View.GONE);
        } else if (panel == listArea) {
            tvTips.setText("选择区域");
            listCity.setVisibility(View.GONE);
            listArea.setVisibility(View.VISIBLE);
            listVillage.setVisibility(View.GONE);
        } else if (panel == listVillage) {
            tvTips.setText("选择小区");
            listCity.setVisibility(View.GONE);
            listArea.setVisibility(View.GONE);
            listVillage.setVisibility(View.VISIBLE);
        } else if (panel == listUnit || panel == listRoom) {
            tvTips.setText("选择单元-房屋");
            listCity.setVisibility(View.GONE);
            listArea.setVisibility(View.GONE);
            listVillage.setVisibility(View.GONE);
            listUnit.setVisibility(View.VISIBLE);
            listRoom.setVisibility(View.VISIBLE);
            return;
        } else {
            return;
        }

        listUnit.setVisibility(View.GONE);
        listRoom.setVisibility(View.GONE);
    }
}
