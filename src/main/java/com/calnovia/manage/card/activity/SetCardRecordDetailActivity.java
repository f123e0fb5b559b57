/*
 * Shows the cards for one record id, which arrives in the intent extra "recordId". A
 * CardListHolder's root view is placed inside the shared activity_comm layout. onCreate reads the
 * id, registers with EventBus and calls loadData, which builds the holder and runs its search with
 * that id. A ToggleEvent that is toggled on repeats the search. The toolbar's right button opens a
 * menu that leads to SetCardManagerActivity or SetCardRecordActivity. The EventBus registration
 * made in onCreate is undone in onDestroy.
 */
package com.calnovia.manage.card.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.MenuPopupWindow;
import com.calnovia.manage._comm.b.ToggleEvent;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.entity.IntStringPair;
import com.calnovia.manage.card.viewholder.CardListHolder;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetCardRecordDetailActivity extends BaseActivity {

    @Bind(R.id.contentView)
    LinearLayout contentView;

    private String recordId;
    private CardListHolder cardHolder;

    /**
     * cardHolder is assigned only in loadData, so this must not run before loadData.
     */
    private void search(String keyword) {
        cardHolder.search(keyword);
    }

    protected void loadData() {
        setTouchInterceptEnabled(true);

        cardHolder = new CardListHolder(this);
        cardHolder.setAlternateMode(true);
        cardHolder.search(recordId);

        // Index 1 inserts the holder's view after the first child of contentView, so the layout
        // must already hold at least one child. A weight of 1 lets the view take the space left
        // over.
        contentView.addView(cardHolder.getRootView(), 1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    @OnClick({R.id.layout_right})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_right: {
                final MenuPopupWindow popup = new MenuPopupWindow(this);
                List<IntStringPair> items = new ArrayList<>();
                items.add(new IntStringPair(0, "开卡"));
                items.add(new IntStringPair(0, "开卡记录"));
                // The menu width is a quarter of the screen width. It drops below rightIcon,
                // shifted left by a sixth of the screen and up 30 pixels. For example, a screen
                // 1080 wide gives a width of 270 and an x offset of -180.
                popup.setItems(AppConfig.screenWidth / 4, items);
                popup.showAsDropDown(rightIcon, -AppConfig.screenWidth / 6, -30);

                popup.setItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, List list, int position) {
                        // The choice depends on the position in the list, in the order the items
                        // were added.
                        switch (position) {
                            case 0: {
                                Intent intent = new Intent(SetCardRecordDetailActivity.this, SetCardManagerActivity.class);
                                startActivity(intent);
                                break;
                            }
                            case 1: {
                                Intent intent = new Intent(SetCardRecordDetailActivity.this, SetCardRecordActivity.class);
                                startActivity(intent);
                                break;
                            }
                        }

                        // The popup closes after any item click, including positions that match no
                        // case.
                        popup.dismiss();
                    }
                });

                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.icon_return, "开卡记录", null);
        // This registration pairs with unregister in onDestroy. ToggleEvents are delivered on the
        // main thread.
        EventBus.getDefault().register(this);

        // This value is null if the extra is absent, and it is passed on to the holder's search
        // unchanged.
        recordId = getIntent().getStringExtra("recordId");

        // loadData needs both the bound contentView and recordId, so it comes after both.
        loadData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ToggleEvent e) {
        // Only a toggled-on event reruns the search, and it does so with the record id.
        if (e.getToggled()) {
            search(recordId);
        }
    }
}
