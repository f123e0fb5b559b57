/*
 * Lets the user pick a building, then users and cards, and submit them together in one request.
 * Buildings come from ManageHttpApi.getBuilding into a wheel dialog, while the user and card
 * selections are replaced whenever a ChosenUsersEvent or CardListEvent arrives on the main thread.
 * selectedUsers and selectedCards are handed to their adapters, so every change here is followed
 * by a notify call and an updateUserSelection or updateCardSelection refresh. Rows can be deleted
 * or dragged to reorder, and confirming checks that both lists are non-empty and equally long
 * before joining them into the request.
 */
package com.calnovia.manage.card.activity;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.entity.bean.BuildingListBean;
import com.calnovia.manage._comm.entity.bean.CardListDetailBean;
import com.calnovia.manage._comm.entity.bean.UserManageBean;
import com.calnovia.manage._comm.entity.request.DeviceRequest;
import com.calnovia.manage._comm.entity.result.BuildingListResult;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.b.CardListEvent;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.b.ChosenUsersEvent;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.utils.ImageUtils;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyLinearLayoutManager;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.widget.CommWheelDialog;
import com.calnovia.manage.card.adapter.CardAdapter;
import com.calnovia.manage.card.adapter.UserChooseMultiAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//管理员批授卡
public class SetCardManagerActivity extends BaseActivity {

    /**
     * Filled by SetCardManagerActivity$$ViewBinder during ButterKnife.bind in onCreate, so these
     * are null before that call and after unbind.
     */
    @Bind(R.id.tv_building_choosed)
    TextView tvBuildingChoosed;
    @Bind(R.id.building_recycleView)
    MyRecycleView buildingRecycleView;
    @Bind(R.id.tv_user)
    TextView tvUser;
    @Bind(R.id.tv_user_choosed)
    TextView tvUserChoosed;
    @Bind(R.id.user_recycleView)
    MyRecycleView userRecycleView;
    @Bind(R.id.tv_card_choosed)
    TextView tvCardChoosed;
    @Bind(R.id.tv_card)
    TextView tvCard;
    @Bind(R.id.card_recycleView)
    MyRecycleView cardRecycleView;

    /**
     * Created on the first building click and then reused, keeping its title and single column.
     */
    private CommWheelDialog wheelDialog;
    /**
     * Built up across the screen: setCode holds the chosen building id, and setSerial and setModel
     * are filled only when submitting.
     */
    private DeviceRequest request = new DeviceRequest();

    /**
     * Null until the first successful getBuilding response; while it is null, each building click
     * starts a new fetch.
     */
    private List<BuildingListBean> buildings;
    /**
     * Wheel position into buildings, updated on every wheel movement and read only when the
     * confirming button direction is pressed; it starts at 0 and is kept between dialog openings.
     */
    private int selectedBuildingIndex = 0;
    /**
     * Passed to userAdapter in initRecyclerViews and only ever changed in place in this class,
     * each time followed by a notify call.
     */
    private ArrayList<UserManageBean> selectedUsers = new ArrayList<>();
    /**
     * Its order is the order of card entries in the submitted model string, and drag reordering
     * changes it.
     */
    private ArrayList<CardListDetailBean> selectedCards = new ArrayList<>();

    private UserChooseMultiAdapter userAdapter;
    private CardAdapter cardAdapter;


    /**
     * ButterKnife.bind must run after setContentView and before initRecyclerViews, which uses the
     * bound list views; the EventBus registration here pairs with the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_set);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.btn_back, getString(R.string.title_card_set), getString(R.string.title_confirm));
        EventBus.getDefault().register(this);
        initRecyclerViews();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * super.onClick runs first for every click; each case then opens a dialog or screen, toggles a
     * list, or submits.
     */
    @Override
    @OnClick({R.id.add_building, R.id.layout_right, R.id.add_card, R.id.layout_card, R.id.add_user, R.id.layout_user})
    public void onClick(final View view) {
        super.onClick(view);
        ArrayList<?> beans;
        switch (view.getId()) {
            case R.id.add_building:
                // The dialog is created once; later clicks reuse it with the items it already
                // holds.
                if (wheelDialog == null) {
                    wheelDialog = new CommWheelDialog(this);
                    wheelDialog.setTitleAndColumns("请选择楼栋", 1);
                }
                // The first open fetches buildings and shows the dialog only in onSuccess, with
                // selectedBuildingIndex as the starting wheel position; onFinish dismisses the
                // wait dialog shown here.
                if (buildings == null) {
                    showWaitDialog();
                    ManageHttpApi.getBuilding(new HttpCallback.ResultCallback<BuildingListResult>() {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissDialogs();
                        }

                        @Override
                        public void onSuccess(BaseResponse<BuildingListResult> response) {
                            buildings = response.getResult().getList();
                            wheelDialog.setWheelItems(0, selectedBuildingIndex, buildings);
                            wheelDialog.show();
                        }
                    });
                } else {
                    wheelDialog.show();
                }
                // The listener is set on every click, after show or after starting the fetch,
                // replacing the previous one; wheel movement only records the index, and nothing
                // is applied until the button handler runs.
                wheelDialog.setListener(new CommWheelDialog.OnWheelSelectListener() {
                    @Override
                    public void onWheelSelected(int column, int index) {
                        selectedBuildingIndex = index;
                    }

                    @Override
                    public void onButtonClick(View view, int direction) {
                        wheelDialog.dismiss();
                        // Only direction 1 applies the choice; any other direction just closes the
                        // dialog. A new building empties both selections and collapses both lists,
                        // because users were chosen for the previous building id.
                        if (direction == 1) {
                            tvBuildingChoosed.setText(buildings.get(selectedBuildingIndex).getName());
                            request.setCode(buildings.get(selectedBuildingIndex).getId());
                            selectedUsers.clear();
                            selectedCards.clear();
                            updateUserSelection(false);
                            updateCardSelection(false);
                        }
                    }
                });
                break;
            case R.id.layout_right:
                // Checks run in order: users present, cards present, equal counts; for example 3
                // users and 2 cards pass the first two checks, stop at the third with a toast, and
                // send nothing.
                if (selectedUsers.size() == 0) {
                    ToastUtils.showErrorToast("还没有选择任何用户");
                    return;
                }
                if (selectedCards.size() == 0) {
                    ToastUtils.showErrorToast("还没有选择任何卡片");
                    return;
                }
                if (selectedUsers.size() != selectedCards.size()) {
                    ToastUtils.showErrorToast("用户数目跟卡片数目不一致");
                    return;
                }

                // Both lists are joined with commas in their current order, so the order set by
                // dragging is the order sent; the strings go onto the same request that already
                // carries the building code.
                String serial = StringUtils.joinItems(selectedUsers, ",");
                String model = StringUtils.joinItems(selectedCards, ",");
                request.setSerial(serial);
                request.setModel(model);
                showLoading("正在添加用户卡片…");
                ManageHttpApi.addUserCard(request, new HttpCallback.ResultCallback<CommResult>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissDialogs();
                    }

                    @Override
                    public void onSuccess(BaseResponse<CommResult> response) {
                        ToastUtils.showErrorToast("卡片待添加中，请点击生效按钮");
                        EventPublisher.postToggle(true);
                        finish();
                        Intent intent = new Intent(SetCardManagerActivity.this, SetCardRecordDetailActivity.class);
                        intent.putExtra("recordId", response.getResult().getRecordId());
                        startActivity(intent);
                    }
                });
                break;
            case R.id.add_card:
                // The current selection goes along as an extra; selectedCards itself changes only
                // through the CardListEvent handler, deletes and drags.
                beans = selectedCards;
                startActivity(new Intent(this, ChooseCardActivity.class).putExtra("CommBeanList", beans));
                break;
            case R.id.add_user:
                // Users are picked per building, so the chooser needs the building id set in the
                // wheel handler; without one a toast is shown and nothing opens.
                if (StringUtils.isEmpty(request.getCode())) {
                    ToastUtils.showErrorToast("请先选择楼栋");
                    break;
                }
                beans = selectedUsers;
                Intent chooseIntent = new Intent(this, ChooseCardUserMultipleActivity.class);
                chooseIntent.putExtra("buildingId", request.getCode());
                chooseIntent.putExtra("CommBeanList", beans);
                startActivity(chooseIntent);
                break;
            case R.id.layout_card:
                // needExpand is true when the list is hidden; the arrow shows icon_info_fold while
                // expanded and icon_info_unfold while collapsed. With no cards the list stays as
                // it is and a toast explains why.
                if (selectedCards.size() > 0) {
                    boolean needExpand = cardRecycleView.getVisibility() != View.VISIBLE;
                    ImageUtils.animateVisibility(needExpand, cardRecycleView);
                    if (needExpand)
                        tvCard.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_info_fold), null);
                    else
                        tvCard.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_info_unfold), null);
                } else {
                    ToastUtils.showErrorToast("还没有选择任何卡片");
                }
                break;
            case R.id.layout_user:
                // Same toggle as the card list, applied to the user list and its header arrow.
                if (selectedUsers.size() > 0) {
                    boolean needExpand = userRecycleView.getVisibility() != View.VISIBLE;
                    ImageUtils.animateVisibility(needExpand, userRecycleView);
                    if (needExpand)
                        tvUser.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_info_fold), null);
                    else
                        tvUser.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_info_unfold), null);
                } else {
                    ToastUtils.showErrorToast("还没有选择任何用户");
                }
                break;
        }
    }

    /**
     * With choosed true it shows the fold icon and a count with the number in red, e.g. 3 users
     * render as 已选择（3）个人; with false it removes the icon and clears the text. Either way the
     * adapter is notified and the list is animated in or out to match.
     */
    void updateUserSelection(boolean choosed) {
        if (choosed) {
            tvUser.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_info_fold), null);
            String numResult = "已选择<font color='red'>（" + selectedUsers.size() + "）</font>个人";
            tvUserChoosed.setText(Html.fromHtml(numResult));
            userAdapter.notifyDataSetChanged();
        } else {
            tvUser.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvUserChoosed.setText("");
            userAdapter.notifyDataSetChanged();
        }
        ImageUtils.animateVisibility(choosed, userRecycleView);
    }

    /**
     * Card counterpart of updateUserSelection, using the 张卡 wording together with cardAdapter and
     * cardRecycleView.
     */
    void updateCardSelection(boolean choosed) {
        if (choosed) {
            tvCard.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_info_fold), null);
            String numResult = "已选择<font color='red'>（" + selectedCards.size() + "）</font>张卡";
            tvCardChoosed.setText(Html.fromHtml(numResult));
            cardAdapter.notifyDataSetChanged();
        } else {
            tvCard.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvCardChoosed.setText("");
            cardAdapter.notifyDataSetChanged();
        }
        ImageUtils.animateVisibility(choosed, cardRecycleView);
    }

    /**
     * Sets up both lists alike: a vertical divider, an adapter over the selection list, a delete
     * callback and a drag helper. It must run after ButterKnife.bind, since it uses the bound
     * views.
     */
    protected void initRecyclerViews() {
        //人员选择列表
        MyLinearLayoutManager userManager = new MyLinearLayoutManager(this);
        userManager.setSmoothScrollbarEnabled(true);
        userRecycleView.setLayoutManager(userManager);
        userRecycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        userAdapter = new UserChooseMultiAdapter(this, selectedUsers, false);
        userRecycleView.setAdapter(userAdapter);
        userAdapter.setItemCallback(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, View view) {
                int position = viewHolder.getAdapterPosition();
                // getAdapterPosition returns NO_POSITION (-1) while the adapter has pending
                // updates, so such a click is ignored rather than passed to remove.
                if (position < 0) return;
                switch (view.getId()) {
                    case R.id.delete_user:
                        selectedUsers.remove(position);
                        userAdapter.notifyDataSetChanged();
                        // Removing the last user collapses the list and clears the header;
                        // otherwise the count is refreshed and the list stays visible.
                        if (selectedUsers.size() == 0) {
                            updateUserSelection(false);
                        } else {
                            updateUserSelection(true);
                            ImageUtils.animateVisibility(true, userRecycleView);
                        }
                        break;
                }
            }
        });

        //卡片列表
        MyLinearLayoutManager cardLayoutManager = new MyLinearLayoutManager(this);
        cardLayoutManager.setSmoothScrollbarEnabled(true);
        cardRecycleView.setLayoutManager(cardLayoutManager);
        cardRecycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        cardAdapter = new CardAdapter(this, selectedCards, false);
        cardRecycleView.setAdapter(cardAdapter);
        cardAdapter.setItemCallback(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, View view) {
                int position = viewHolder.getAdapterPosition();
                if (position < 0) return;
                switch (view.getId()) {
                    case R.id.delete_card:
                        // Same delete flow as the user list, applied to selectedCards.
                        selectedCards.remove(position);
                        cardAdapter.notifyDataSetChanged();
                        if (selectedCards.size() == 0) {
                            updateCardSelection(false);
                        } else {
                            updateCardSelection(true);
                            ImageUtils.animateVisibility(true, cardRecycleView);
                        }
                        break;
                }
            }
        });
        //拖动排序
        createItemTouchHelper().attachToRecyclerView(userRecycleView);
        // Each list gets its own ItemTouchHelper; the shared callback logic tells the two lists
        // apart by view id.
        createItemTouchHelper().attachToRecyclerView(cardRecycleView);
    }

    /**
     * Builds a drag-only helper: a long press starts a drag, onMove reorders the backing list to
     * match, and zero swipe flags disable swiping.
     */
    private ItemTouchHelper createItemTouchHelper() {
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            //3.移动过程中移动的view可以跟着变化
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();//得到拖动的ItemPosition
                int toPosition = target.getAdapterPosition();//得到目标的ItemPosition
                // Any RecyclerView whose id differs from userRecycleView's is treated as the card
                // list.
                boolean isUserList = recyclerView.getId() == userRecycleView.getId();
                // Adjacent swaps move the dragged item and shift the ones between by one place;
                // e.g. from 1 to 3 swaps (1,2) then (2,3), so the item at 1 ends at 3 and the
                // items at 2 and 3 move up to 1 and 2.
                if (fromPosition < toPosition) {
                    if (isUserList) {
                        for (int i = fromPosition; i < toPosition; i++) {
                            Collections.swap(selectedUsers, i, i + 1);
                        }
                    } else {
                        for (int i = fromPosition; i < toPosition; i++) {
                            Collections.swap(selectedCards, i, i + 1);
                        }
                    }
                } else {
                    if (isUserList) {
                        for (int i = fromPosition; i > toPosition; i--) {
                            Collections.swap(selectedUsers, i, i - 1);
                        }
                    } else {
                        for (int i = fromPosition; i > toPosition; i--) {
                            Collections.swap(selectedCards, i, i - 1);
                        }
                    }
                }
                // notifyItemMoved with the original positions describes the single move the swaps
                // produced; returning true tells ItemTouchHelper the move was accepted.
                if (isUserList)
                    userAdapter.notifyItemMoved(fromPosition, toPosition);
                else
                    cardAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int dragFlags;
                // A LinearLayoutManager list drags only vertically, while any other layout manager
                // allows all four directions; with swipeFlags of 0, onSwiped is never reached.
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                } else {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                            | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                }
                int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            //2.长按选中Item的时候开始调用
            //长按高亮
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Feedback runs only when a drag starts, not when the state returns to idle: a 50
                // ms vibration and a grey highlight that clearView later replaces.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                    vibrator.vibrate(50);
                    viewHolder.itemView.setBackgroundResource(R.color.grey_light);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            //4.手指松开的时候还原高亮
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Runs after a drop or cancel and sets the row background back to the normal item
                // drawable.
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
                viewHolder.itemView.setBackgroundResource(R.drawable.comm_item_white_bg);
            }
        };
        return new ItemTouchHelper(callback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CardListEvent event) {
        List<CardListDetailBean> cards = event.getCards();
        // Replaces the card selection with the event's list, skipping entries already added as
        // judged by contains and so by the bean's equals; e.g. cards X, X, Y leave X and Y when
        // the two X compare equal.
        selectedCards.clear();
        for (int index = 0; index < cards.size(); index++) {
            CardListDetailBean card = cards.get(index);
            if (!selectedCards.contains(card)) {
                selectedCards.add(card);
            }
        }
        // A non-empty result shows the count and list; an empty one clears the header and hides
        // the list.
        if (selectedCards.size() > 0) {
            updateCardSelection(true);
        } else {
            updateCardSelection(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChosenUsersEvent event) {
        // Copied first: the event's list may be this screen's own list handed over as an extra.
        List<UserManageBean> users = new ArrayList<>(event.getUsers());
        selectedUsers.clear();
        selectedUsers.addAll(users);
        // Shows the count and list when at least one user arrived, otherwise clears the header and
        // hides the list.
        updateUserSelection(selectedUsers.size() > 0);
    }
}
