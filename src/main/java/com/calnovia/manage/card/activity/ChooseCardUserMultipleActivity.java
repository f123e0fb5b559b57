/*
 * Hosts a CardUserChooseMultiHolder that lists a building's users for card issuing, with search,
 * select-all and a confirm button. onCreate registers with EventBus, reads the intent and then
 * builds the views, so initViews can rely on buildingId, singleChoose, card and the selected users
 * already being set. The holder's select listener receives a user list: an empty one shows the
 * add-user panel, otherwise the select-all bar. On confirm, when a building id was passed, the
 * chosen users are posted on EventBus and the screen closes. Without one, they go on to
 * DistributionCardActivity.
 */
package com.calnovia.manage.card.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.b.StubBooleanEvent;
import com.calnovia.manage._comm.b.ChosenUsersEvent;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.listener.ListCallback;
import com.calnovia.manage._comm.listener.SearchTextListener;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.entity.bean.CardListDetailBean;
import com.calnovia.manage._comm.entity.bean.UserManageBean;
import com.calnovia.manage.card.viewholder.CardUserChooseMultiHolder;
import com.calnovia.manage.user.activity.NewAddUserActivity;
import com.nnccom.manage.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseCardUserMultipleActivity extends BaseActivity {

    @Bind(R.id.userContentView)
    FrameLayout contentView;
    @Bind(R.id.cb_all_select)
    CheckBox checkbox;
    @Bind(R.id.layout_add_content)
    LinearLayout layoutAddContent;
    @Bind(R.id.layout_all_choose)
    RelativeLayout layoutAllChoose;
    @Bind(R.id.btn_add_user)
    Button btnAddUser;
    @Bind(R.id.bt_confirm)
    Button tvConfirm;
    @Bind(R.id.edit_search)
    EditText editSearch;

    /**
     * Owns the user list and its selection; this activity only forwards search keys and select-all
     * to it.
     */
    private CardUserChooseMultiHolder cardHolder;

    private String buildingId;
    private List<UserManageBean> selectedUsers;
    /**
     * When true, the select-all checkbox and the confirm button are hidden.
     */
    private boolean singleChoose;
    /**
     * Card passed in under 'CommBean'; it is handed to the holder only in single-choose mode.
     */
    private CardListDetailBean card;

    private void searchUsers(String key){
        cardHolder.search(key);
    }

    protected void initViews() {
        editSearch.setHint("输入用户关键词");
        setTouchInterceptEnabled(true);

        // The holder is built from buildingId and singleChoose, so readIntent must have run before
        // this.
        cardHolder = new CardUserChooseMultiHolder(this, buildingId, singleChoose);
        if (singleChoose && card != null) {
            cardHolder.setCard(card);
        }
        cardHolder.loadDataIfNeeded();
        // Pre-selects the users passed in under 'CommBeanList'.
        cardHolder.setSelectedUsers(selectedUsers);

        // -1 is MATCH_PARENT for both sizes, so the holder's view fills the container.
        contentView.addView(cardHolder.getRootView(), new FrameLayout.LayoutParams(-1, -1));


        //Search EditText
        bindSearchInput(editSearch, new SearchTextListener(){
            @Override
            public void onSearch() {
                //点击搜索
                hideSoftInput(editSearch);
                checkbox.setVisibility(View.INVISIBLE);
                searchUsers(editSearch.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(StringUtils.isEmpty(editSearch.getText().toString())){
                    // Clearing the search brings select-all back, except in single-choose mode
                    // where it stays hidden, then reloads with an empty key.
                    if(!singleChoose){
                        checkbox.setVisibility(View.VISIBLE);
                    }
                    searchUsers("");
                }
            }
        });

        //设置全选
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cardHolder.selectAll(isChecked);
            }
        });

        cardHolder.setSelectListener(new ListCallback<List<UserManageBean>>() {
            @Override
            public void onResult(List<UserManageBean> userSelectList) {
                // A null or empty list shows the add panel; its add-user button appears only while
                // the search box is empty.
                if (userSelectList == null || userSelectList.size() == 0) {
                    layoutAllChoose.setVisibility(View.GONE);
                    layoutAddContent.setVisibility(View.VISIBLE);
                    // bringToFront raises the panel above its siblings in the same parent.
                    layoutAddContent.bringToFront();

                    if(StringUtils.isEmpty(editSearch.getText().toString())){
                        btnAddUser.setVisibility(View.VISIBLE);
                    } else {
                        btnAddUser.setVisibility(View.GONE);
                    }

                } else {
                    layoutAllChoose.setVisibility(View.VISIBLE);
                    layoutAddContent.setVisibility(View.GONE);
                }
            }
        });

        if(singleChoose){
            checkbox.setVisibility(View.INVISIBLE);
            tvConfirm.setVisibility(View.GONE);
        }
    }

    private void readIntent() {
        buildingId = getIntent().getStringExtra("buildingId");
        // A missing extra becomes an empty list, so the holder always receives a non-null
        // selection.
        selectedUsers = (List<UserManageBean>) getIntent().getSerializableExtra("CommBeanList");
        if(selectedUsers == null){
            selectedUsers = new ArrayList<>();
        }

        // Defaults to multi-select when the extra is absent.
        singleChoose = getIntent().getBooleanExtra("singleChoose", false);
        card = (CardListDetailBean) getIntent().getSerializableExtra("CommBean");
    }

    @OnClick({R.id.layout_right, R.id.bt_confirm})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_right:
                // This screen is not finished, so the user comes back here after the new-user
                // screen.
                Intent intent = new Intent(this, NewAddUserActivity.class);
                startActivity(intent);
                break;

            case R.id.bt_confirm:
                // Opened from the batch screen (the only caller with a building): the picks go back there.
                if (buildingId != null) {
                    EventBus.getDefault().post(new ChosenUsersEvent(cardHolder.getSelectedUsers()));
                    finish();
                    break;
                }
                // Without a building id, the chosen users are passed forward under 'userList', the
                // key DistributionCardActivity reads to build its rows.
                Intent newIntent = new Intent(ChooseCardUserMultipleActivity.this, DistributionCardActivity.class);
                newIntent.putExtra("userList", (Serializable) cardHolder.getSelectedUsers());
                startActivity(newIntent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_user_multiple);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.icon_title_back_grey, "选择需开卡用户", "添加");

        // Registered before the views are built; onDestroy unregisters.
        EventBus.getDefault().register(this);

        readIntent();

        initViews();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //监听器
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StubBooleanEvent event) {
        // Reads the event and then always ends in a NullPointerException
        event.isReady();
        throw null;
    }
}
