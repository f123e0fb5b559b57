/*
 * Shows the handling records of one house event. It reads the event id, name and house id from the
 * launching intent, fetches the record list from the server into a list that a RecyclerView shows,
 * and updates the title from the first record. Users whose stored user type is "g" also get a
 * delete button, which asks for confirmation before deleting the event and closing the screen, and
 * an add-note area that opens HwAddNoteActivity with the same ids. While the activity is
 * registered on the default EventBus, a CancelledEvent carrying true reloads the list.
 */
package com.calnovia.manage.housewarning.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.b.CancelledEvent;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.listener.OnDialogButtonListener;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.HwEventDetailBean;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.HwDetailListResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.widget.CommWarmPromptDialog;
import com.calnovia.manage.housewarning.adapter.HandleDetailAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @ClassName: HouseEventDetailActivity
 */
public class HouseEventDetailActivity extends BaseActivity implements OnItemClickListener{

    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.tv_event_name)
    TextView tvEventName;
    @Bind(R.id.btn_delete)
    Button btnDelete;
    @Bind(R.id.layout_right)
    LinearLayout layoutRight;

    private HandleDetailAdapter adapter;

    /**
     * Handed to the adapter in initView and afterwards only cleared and refilled, never
     * reassigned, so the adapter and this activity refer to the same list object.
     */
    private List<HwEventDetailBean> eventList = new ArrayList<>();

    private String eventId;

    private String houseId;

    private String eventName;

    /**
     * Created on the first delete click and reused on later clicks; each click shows the prompt
     * again and replaces its listener.
     */
    private CommWarmPromptDialog warmPromptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_event);
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy; between the two, onEventMainThread receives
        // posted CancelledEvent objects.
        EventBus.getDefault().register(this);
        // eventId is sent unchanged to the detail and delete requests, and it is passed to
        // HwAddNoteActivity under the key "sysFaultId".
        eventId = getIntent().getStringExtra("id");
        eventName = getIntent().getStringExtra("eventName");
        houseId = getIntent().getStringExtra("houseId");

        // loadDetail runs before initView, but its onSuccess uses adapter and tvEventName, and
        // initView sets up both right after this call in the same onCreate.
        loadDetail();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        setupToolBarObjects(R.drawable.icon_return,"房屋事件详情","添加备注");

        // Only the exact stored value "g" shows the delete button and the add-note area; any other
        // value hides both.
        if (AppPreferences.getUserType().equals("g")){
            btnDelete.setVisibility(View.VISIBLE);
            layoutRight.setVisibility(View.VISIBLE);
        }else {
            btnDelete.setVisibility(View.GONE);
            layoutRight.setVisibility(View.GONE);
        }
        // Shows the name from the intent until a non-empty detail response replaces it with the
        // first record's name.
        tvEventName.setText(eventName);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(linearLayoutManager);
        adapter = new HandleDetailAdapter(this,eventList,eventName);
        recycleView.setAdapter(adapter);
        btnDelete.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                //确认删除该房屋预警
                if (warmPromptDialog == null) {
                    warmPromptDialog = new CommWarmPromptDialog(HouseEventDetailActivity.this);
                    warmPromptDialog.showPromptWithBackground(R.drawable.bg_hw_promp,"是否确认删除该房屋预警", "取消", "确认");
                    warmPromptDialog.setListener(new OnDialogButtonListener() {
                        @Override
                        public void onButtonClick(View leftButton, View rightButton, int tag) {
                            warmPromptDialog.dismiss();
                            // Tag 0 only closes the dialog; any other tag sends the delete request
                            // for eventId.
                            if (tag != 0) {
                                //删除
                                ManageHttpApi.deleteEvent(eventId, new HttpCallback.ResultCallback<CommResult>() {
                                    @Override
                                    public void onSuccess(BaseResponse<CommResult> response) {
                                        ToastUtils.showErrorToast("删除成功");
                                        // Posts a cancelled flag through EventPublisher and then
                                        // closes this screen, so the page of a deleted event is
                                        // not left open.
                                        EventPublisher.postCancelledFlag(true);
                                        finish();
                                    }
                                });
                            }
                        }
                    });
                } else {
                    warmPromptDialog.showPromptWithBackground(R.drawable.bg_hw_promp,"是否确认删除该房屋预警", "取消", "确认");
                    warmPromptDialog.setListener(new OnDialogButtonListener() {
                        @Override
                        public void onButtonClick(View leftButton, View rightButton, int tag) {
                            warmPromptDialog.dismiss();
                            if (tag != 0) {
                                //删除
                                ManageHttpApi.deleteEvent(eventId, new HttpCallback.ResultCallback<CommResult>() {
                                    @Override
                                    public void onSuccess(BaseResponse<CommResult> response) {
                                        ToastUtils.showErrorToast("删除成功");
                                        EventPublisher.postCancelledFlag(true);
                                        finish();
                                    }
                                });

                            }
                        }
                    });
                }
                // Runs for both branches, after the prompt text and its listener have been set.
                warmPromptDialog.show();
            }
        });

        layoutRight.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(HouseEventDetailActivity.this,HwAddNoteActivity.class);
                intent.putExtra("eventName",eventName);
                // The event id goes under "sysFaultId", while the name and house id keep their own
                // keys.
                intent.putExtra("sysFaultId",eventId);
                intent.putExtra("houseId",houseId);
                startActivity(intent);
            }
        });

    }


    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view) {
        // The adapter position indexes eventList directly, because the adapter was built from this
        // same list.
        int pos = holder.getAdapterPosition();
        HwEventDetailBean hwEventDetailBean  = eventList.get(pos);
    }


    protected void loadDetail() {
        // Opens the wait dialog; onFinish below closes it again.
        showWaitDialog();
        ManageHttpApi.getFaultDetail(eventId, new HttpCallback.ResultCallback<HwDetailListResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Closes the wait dialog that was opened at the start of loadDetail.
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<HwDetailListResult> response) {
                // A response with three records replaces eventList with those three and takes the
                // title from record 0. An empty list only clears eventList and leaves the current
                // title. In both cases the adapter is told to redraw.
                if (response.getResult().getList().size() > 0){
                    eventList.clear();
                    eventList.addAll(response.getResult().getList());
                    tvEventName.setText(eventList.get(0).getEventName());
                }else {
                    eventList.clear();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable error, String msg) {
                // Only the base error handling runs, so the list and the title keep their earlier
                // content.
                super.onError(error, msg);

            }
        });
    }



    @Subscribe
    public void onEventMainThread(CancelledEvent event){
        // Only a true flag reloads the records; a false flag is ignored.
        if (event.getCancelled()){
            loadDetail();
        }
        
    }
}
