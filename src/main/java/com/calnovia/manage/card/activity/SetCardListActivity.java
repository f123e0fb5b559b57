/*
 * Card management screen. A CardListHolder supplies the card list view, which is placed inside
 * layoutContent, and the search box filters that list through the holder's search method. The
 * right toolbar action opens SetCardRecordActivity. The take-effect button submits a server task
 * and then reloads the list with an empty keyword, and a toggled ToggleEvent received over
 * EventBus triggers the same reload.
 */
package com.calnovia.manage.card.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.b.StubFlagEvent;
import com.calnovia.manage._comm.b.ToggleEvent;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.SearchTextListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.SettingUtils;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage.card.viewholder.CardListHolder;
import com.nnccom.manage.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetCardListActivity extends BaseActivity {
    @Bind(R.id.layout_content)
    RelativeLayout layoutContent;
    @Bind(R.id.btn_take_effect)
    Button btnTakeEffect;
    @Bind(R.id.edit_search)
    EditText editSearch;

    private CardListHolder cardListHolder;

    private void search(String input) {
        cardListHolder.search(input);
    }

    /**
     * Runs after ButterKnife.bind in onCreate because it uses the bound views; the holder starts
     * loading before its root view is added to the layout.
     */
    protected void initView() {
        editSearch.setHint("输入卡片关键词");
        setTouchInterceptEnabled(true);
        cardListHolder = new CardListHolder(this);
        cardListHolder.loadDataIfNeeded();
        layoutContent.addView(cardListHolder.getRootView());
        bindSearchInput(editSearch, new SearchTextListener() {
            @Override
            public void onSearch() {
                hideSoftInput(editSearch);
                String input = editSearch.getText().toString().trim();

                search(input);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = editSearch.getText().toString();
                // Clearing the search box reloads at once with no keyword, while other edits wait
                // for the user to submit the search.
                if (StringUtils.isEmpty(input)) {
                    search("");
                }
            }
        });
        // INVISIBLE rather than GONE keeps the button's space in the layout; the button is shown
        // only when SettingUtils.deviceDoorCardHasTwo() returns true.
        btnTakeEffect.setVisibility(SettingUtils.deviceDoorCardHasTwo() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    @OnClick({R.id.layout_right, R.id.btn_take_effect})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.layout_right:
                Intent intent = new Intent(this, SetCardRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_take_effect:
                // The wait dialog opened here is dismissed in onFinish, not in onSuccess.
                showWaitDialog();
                ManageHttpApi.takeCardEffect(new HttpCallback.ResultCallback<CommResult>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissDialogs();
                    }

                    @Override
                    public void onSuccess(BaseResponse<CommResult> response) {
                        ToastUtils.showToast("下发任务提交执行，请稍后刷新查看结果");
                        // Reloads with an empty keyword, while the search box keeps whatever text
                        // it had.
                        search("");
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_set_list);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.icon_title_back_grey, "门卡管理", null);
        // Subscribes for ToggleEvent; onDestroy unregisters this screen again.
        EventBus.getDefault().register(this);

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ToggleEvent event) {
        // Only a toggled event reloads, using the same empty-keyword search as the take-effect
        // success path.
        if (event.getToggled()) search("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StubFlagEvent event) {
        event.isActive();
        throw new NullPointerException();
    }
}
