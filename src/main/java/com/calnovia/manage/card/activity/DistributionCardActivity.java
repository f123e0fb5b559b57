/*
 * Lets the user give a card to each chosen user and then submits all the pairs in one request.
 * Users arrive as the 'userList' extra. Tapping a row's add-card view remembers that row and opens
 * SelectCardActivity in single mode. A CardListEvent received later on EventBus writes its first
 * card onto the remembered row. The confirm button checks that every user has a card, joins user
 * ids and card ids into the request and, on success, opens SetCardListActivity with the returned
 * record id.
 */
package com.calnovia.manage.card.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.b.CardListEvent;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.CardListDetailBean;
import com.calnovia.manage._comm.entity.bean.UserManageBean;
import com.calnovia.manage._comm.entity.request.DeviceRequest;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage.card.adapter.DistributionCardAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DistributionCardActivity extends BaseActivity implements OnItemClickListener {

    @Bind(R.id.recycleView)
    RecyclerView recycleView;

    /**
     * The same list the adapter shows; card ids are written onto these beans directly.
     */
    private List<UserManageBean> users;

    private DistributionCardAdapter adapter;
    /**
     * Row index of the last tapped item, which the card event uses to choose the user that gets
     * the card; it stays -1 until a row is tapped.
     */
    private int selectedPosition = -1;
    /**
     * cardNumbers and cardIds are rebuilt on every confirm, so repeated presses do not pile up
     * entries.
     */
    private List<String> cardNumbers = new ArrayList<>();
    private List<String> cardIds = new ArrayList<>();
    private DeviceRequest request = new DeviceRequest();

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view) {
        // Stored before the switch so the card event handler, which runs later, knows the target
        // row.
        selectedPosition = holder.getAdapterPosition();
        switch (view.getId()) {
            case R.id.tv_add_card:
                Intent intent = new Intent(this, SelectCardActivity.class);
                intent.putExtra("isSingle", true);
                intent.putExtra("flag", "villageCard");
                startActivity(intent);
                break;
            case R.id.tv_delete:
                // Removing a card sets its id to an empty string, which the confirm check counts
                // as missing.
                users.get(selectedPosition).setCardId("");
                adapter.updateCardInfo("", selectedPosition);
                break;
        }
    }

    protected void initViews() {
        setupToolBarObjects(R.drawable.icon_title_back_grey, "分配卡", "");
        //设置 RecycleView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);

        adapter = new DistributionCardAdapter(this, users);

        adapter.setItemCallback(this);

        recycleView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribution_card);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // initViews hands this list to the adapter.
        users = (List<UserManageBean>) getIntent().getSerializableExtra("userList");
        initViews();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //监听器
    @Subscribe
    public void onEventMainThread(CardListEvent event) {
        // Only the first card in the event is used, and it is rejected if any user already holds
        // that card id. For example, if row 0 has card A and A is picked for row 2, a toast is
        // shown and row 2 stays unchanged.
        boolean isAdded = false;
        for (UserManageBean bean : users) {
            if (!StringUtils.isEmpty(bean.getCardId())) {
                if (bean.getCardId().equals(((CardListDetailBean) event.getCards().get(0)).getCardId())) {
                    isAdded = true;
                }
            }
        }
        if (!isAdded) {
            //可以添加
            users.get(selectedPosition).setCardId(((CardListDetailBean) event.getCards().get(0)).getCardId());
            adapter.updateCardInfo(users.get(selectedPosition).getCardId(), selectedPosition);
        } else {
            ToastUtils.showErrorToast("该卡已经被添加，请勿重复添加");
        }
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        cardNumbers.clear();
        cardIds.clear();
        // Every user adds an id to cardNumbers, but only users with a card add to cardIds, so the
        // two sizes match only when every user has a card.
        for (UserManageBean bean : users) {
            cardNumbers.add(bean.getId());
            if (!StringUtils.isEmpty(bean.getCardId())) {
                cardIds.add(bean.getCardId());
            }
        }
        if (cardNumbers.size() != cardIds.size()) {
            ToastUtils.showErrorToast("卡号还未添加完全，请添加！");
            return;
        }
        // Both lists keep user order, so the same position in serial and model pairs one user with
        // one card; users u1,u2 with cards c1,c2 send 'u1,u2' and 'c1,c2'.
        request.setSerial(StringUtils.join(cardNumbers,","));
        request.setModel(StringUtils.join(cardIds,","));
        showLoading("正在添加用户卡片…");
        ManageHttpApi.addUserCard(request, new HttpCallback.ResultCallback<CommResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<CommResult> result) {
                Intent intent = new Intent(DistributionCardActivity.this, SetCardListActivity.class);
                // The record id returned by the server is passed to SetCardListActivity under
                // 'recordId'.
                intent.putExtra("recordId", result.getResult().getRecordId());
                startActivity(intent);
                ToastUtils.showErrorToast("卡片待添加中，请点击生效按钮");
                EventPublisher.postToggle(true);
                finish();
            }
        });

    }
}
