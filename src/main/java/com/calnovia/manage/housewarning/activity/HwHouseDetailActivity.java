/*
 * Shows one house's detail screen: address, residents, house events, house type, tags, attention
 * markers and exception markers, and lets certain user types whitelist, freeze, edit tags or issue
 * tasks. onCreate reads houseId, houseName and sysFaultId from the intent and calls loadData,
 * which fires two independent requests. The detail response refills the members and events lists
 * and then calls setupViews to populate every section; the error-log response sets the three
 * exception markers. The user type from AppPreferences, compared against "h" and "g", decides
 * which sections and buttons are visible. Status changes go through updateHouseStatus, and
 * EventBus events carrying a true flag trigger a fresh loadData.
 */
package com.calnovia.manage.housewarning.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.b.CancelledEvent;
import com.calnovia.manage._comm.b.ChangedEvent;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.b.ExpandedEvent;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.ChooseListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.listener.OnDialogButtonListener;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.HouseExceptionTagResult;
import com.calnovia.manage._comm.entity.result.HwHouseDetailResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.widget.ChooseReasonDialog;
import com.calnovia.manage._comm.widget.CommWarmPromptDialog;
import com.calnovia.manage.house.activity.ChooseHouseTypeActivity;
import com.calnovia.manage.house.activity.HouseTagActivity;
import com.calnovia.manage.house.activity.IssueTaskActivity;
import com.calnovia.manage.housewarning.adapter.HouseEventAdapter;
import com.calnovia.manage.housewarning.adapter.HouseMemberAdapter;
import com.nnccom.manage.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Extends BaseActivity, whose showWaitDialog, dismissDialogs and setupToolBarObjects are used
 * here; the view fields below are filled by the ViewBinder during ButterKnife.bind, so they are
 * null before onCreate binds them and must stay non-private.
 */
public class HwHouseDetailActivity extends BaseActivity {

    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.house_member_recyclerView)
    RecyclerView houseMemberRecyclerView;
    @Bind(R.id.btn_add_house_event)
    Button btnAddHouseEvent;
    @Bind(R.id.house_event_recyclerView)
    RecyclerView houseEventRecyclerView;
    @Bind(R.id.btn_remove_from_whitelist)
    Button btnRemoveFromWhitelist;
    @Bind(R.id.btn_freeze)
    Button btnFreeze;
    @Bind(R.id.expand_house_member)
    RelativeLayout expandHouseMember;
    @Bind(R.id.expand_house_event)
    RelativeLayout expandHouseEvent;
    @Bind(R.id.expand_normal_record)
    RelativeLayout expandNormalRecord;
    @Bind(R.id.iv_expand_member)
    ImageView ivExpandMember;
    @Bind(R.id.iv_expand_event)
    ImageView ivExpandEvent;
    @Bind(R.id.iv_expand_record)
    ImageView ivExpandRecord;
    @Bind(R.id.tv_member_title)
    TextView tvMemberTitle;
    @Bind(R.id.tv_event_title)
    TextView tvEventTitle;
    @Bind(R.id.tv_member_num)
    TextView tvMemberNum;
    @Bind(R.id.tv_event_num)
    TextView tvEventNum;
    @Bind(R.id.iv_tag_kmpf)
    TextView ivTagKmpf;
    @Bind(R.id.iv_tag_ycdl)
    TextView ivTagYcdl;
    @Bind(R.id.iv_tag_zfyc)
    TextView ivTagZfyc;
    @Bind(R.id.view_edit_tag)
    View viewEditTag;
    @Bind(R.id.btn_issue_task)
    Button btnIssueTask;
    @Bind(R.id.iv_edit_tag)
    ImageView ivEditTag;
    @Bind(R.id.tv_house_type)
    TextView tvHouseType;
    @Bind(R.id.layout_house_tag)
    TagFlowLayout layoutHouseTag;
    @Bind(R.id.tv_follow_people)
    TextView tvFollowPeople;
    @Bind(R.id.tv_empty_nester)
    TextView tvEmptyNester;
    @Bind(R.id.tv_child)
    TextView tvChild;
    @Bind(R.id.tv_unnamed)
    TextView tvUnnamed;
    @Bind(R.id.tv_non_local)
    TextView tvNonLocal;
    @Bind(R.id.layout_house_tag_title)
    RelativeLayout layoutHouseTagTitle;
    @Bind(R.id.layout_attention_title)
    RelativeLayout layoutAttentionTitle;
    @Bind(R.id.layout_attention_type)
    LinearLayout layoutAttentionType;

    /**
     * True when the house has no label and tags holds only the placeholder entry; the tag adapter
     * reads it at draw time to choose the grey placeholder style.
     */
    private boolean tagsEmpty;
    /**
     * Member list state, 1 for shown and 0 for hidden; set by the member-count check in setupViews
     * and flipped by taps on expandHouseMember.
     */
    private int memberExpanded;
    /**
     * Event list toggle state; it starts at 0, and a tap while it is 0 hides the list and stores
     * 1, the opposite sense from memberExpanded.
     */
    private int eventExpanded;
    private String sysFaultId;
    private String houseId;
    private String houseName;
    /**
     * Last period code picked in the whitelist dialog ("1", "3" or "6"), passed as the time
     * argument of updateHouseStatus.
     */
    private String whitelistPeriod;
    /**
     * Last reason code picked in the freeze dialog ("1" to "4"), passed as the reason argument of
     * updateHouseStatus.
     */
    private String freezeReason;
    /**
     * Set on each successful detail load before setupViews runs, which reads it; the whitelist and
     * freeze handlers test it for null and fall back to their add and freeze branches.
     */
    private HwHouseDetailResult.HouseBean houseBean;
    /**
     * Latest error-log result, forwarded as the "commBean" extra when the record row is tapped; it
     * stays null until getErrLog succeeds.
     */
    private HouseExceptionTagResult exceptionTagResult;
    /**
     * Both dialogs are created lazily and shared by the whitelist and freeze buttons; each click
     * replaces the listener, so the button tapped last decides which status code a confirmation
     * sends.
     */
    private ChooseReasonDialog reasonDialog;
    private CommWarmPromptDialog promptDialog;
    private HouseMemberAdapter memberAdapter;
    private HouseEventAdapter eventAdapter;
    /**
     * Backing lists handed to the adapters by reference; loadData clears and refills them in
     * place, so the adapters see the new data after notifyDataSetChanged.
     */
    private List<HwHouseDetailResult.HouseUserBean> members = new ArrayList<>();
    private List<HwHouseDetailResult.HouseEventBean> events = new ArrayList<>();
    private TagAdapter tagAdapter;
    /**
     * Tag texts shown in layoutHouseTag; the TagAdapter built in setupViews reads this list
     * whenever it draws a tag.
     */
    private List<String> tags = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hw_house_detail);
        // The layout must be inflated before binding, because binding looks up every annotated id
        // in it.
        ButterKnife.bind(this);
        // Stays registered for the three @Subscribe handlers below until onDestroy unregisters it;
        // greenrobot EventBus throws if the same object is registered twice, so this call belongs
        // only in onCreate.
        EventBus.getDefault().register(this);
        setupToolBarObjects(R.drawable.icon_return, "", "");
        // getStringExtra returns null for a missing key; houseId is the value that every request
        // and child screen receives.
        sysFaultId = getIntent().getStringExtra("sysFaultId");
        houseId = getIntent().getStringExtra("houseId");
        houseName = getIntent().getStringExtra("houseName");

        loadData();
    }

    @Subscribe
    public void onEventMainThread(ChangedEvent event){
        if(event.getChanged()){
            loadData();
        }
    }

    @Subscribe
    public void onEventMainThread(ExpandedEvent event){
        if(event.getExpanded()){
            loadData();
        }
    }

    @Subscribe
    public void onEventMainThread(CancelledEvent event){
        if(event.getCancelled()){
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further events from triggering loadData on the destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts two requests side by side and does not wait for both: the wait dialog closes when the
     * detail request finishes, whether or not the error-log request has returned.
     */
    protected void loadData() {
        showWaitDialog();
        ManageHttpApi.getHouseDetail(houseId, new HttpCallback.ResultCallback<HwHouseDetailResult>() {
            @Override
            public void onFinish() {
                // Runs after success or error: it closes the wait dialog and refreshes the
                // adapters, which on the first load exist only if onSuccess has already built them
                // in setupViews.
                super.onFinish();
                dismissDialogs();
                if (memberAdapter != null) {
                    memberAdapter.notifyDataSetChanged();
                }
                if (eventAdapter != null) {
                    eventAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onSuccess(BaseResponse<HwHouseDetailResult> response) {
                // Takes the house bean and replaces the contents of both lists; the lists keep
                // their identity, so adapters built earlier stay attached to the same objects.
                houseBean = response.getResult().getHouse();
                members.clear();
                events.clear();
                members.addAll(response.getResult().getHouseUser());
                events.addAll(response.getResult().getHouseEvent());

                // setupViews runs on every successful load, building fresh adapters and listeners
                // over the refilled lists.
                setupViews();
            }

            @Override
            public void onError(Throwable throwable, String message) {
                super.onError(throwable, message);
            }
        });

        // The exception markers and the record row depend only on this response, so they can
        // change independently of the detail sections.
        ManageHttpApi.getErrLog(houseId, new HttpCallback.ResultCallback<HouseExceptionTagResult>() {
            @Override
            public void onSuccess(BaseResponse<HouseExceptionTagResult> response) {
                exceptionTagResult = response.getResult();
                // A count of 0 hides the matching marker and any other value shows it; for example
                // kmpf 2, ycdl 0 and zfyc 0 shows only ivTagKmpf.
                if (response.getResult().getKmpf() == 0) {
                    ivTagKmpf.setVisibility(View.GONE);
                } else {
                    ivTagKmpf.setVisibility(View.VISIBLE);
                }
                if (response.getResult().getYcdl() == 0) {
                    ivTagYcdl.setVisibility(View.GONE);
                } else {
                    ivTagYcdl.setVisibility(View.VISIBLE);
                }
                if (response.getResult().getZfyc() == 0) {
                    ivTagZfyc.setVisibility(View.GONE);
                } else {
                    ivTagZfyc.setVisibility(View.VISIBLE);
                }

                // The record row is hidden when all three counts are 0 or when the user type is
                // neither "h" nor "g"; for example kmpf 1 with type "h" shows it, while the same
                // counts with any other type hide it.
                if ((response.getResult().getKmpf() == 0 && response.getResult().getZfyc() == 0 && response.getResult().getYcdl() == 0) || (!AppPreferences.getUserType().equals("h") && !AppPreferences.getUserType().equals("g"))) {
                    expandNormalRecord.setVisibility(View.GONE);
                }else {
                    expandNormalRecord.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void setupViews() {
        // The intent's houseName is shown first, and the composed standard address replaces it
        // further down.
        tvAddress.setText(houseName);
        // 住户列表
        houseMemberRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        houseMemberRecyclerView.addItemDecoration(new DividerItemDecoration(HwHouseDetailActivity.this, LinearLayoutManager.VERTICAL));
        memberAdapter = new HouseMemberAdapter(this, members);
        houseMemberRecyclerView.setAdapter(memberAdapter);

        // 事件列表
        houseEventRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        houseEventRecyclerView.addItemDecoration(new DividerItemDecoration(HwHouseDetailActivity.this, LinearLayoutManager.VERTICAL));
        eventAdapter = new HouseEventAdapter(this, events);
        eventAdapter.setItemCallback(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, View itemView) {
                // The tapped row's adapter position indexes the shared events list, so that list
                // must match what the adapter displays; the bean's own id, event name and houseId
                // go to the event detail screen.
                HwHouseDetailResult.HouseEventBean bean = events.get(viewHolder.getAdapterPosition());
                Intent intent = new Intent(HwHouseDetailActivity.this, HouseEventDetailActivity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("eventName", bean.getEventName());
                intent.putExtra("houseId", bean.getHouseId());
                startActivity(intent);
            }
        });
        houseEventRecyclerView.setAdapter(eventAdapter);
        // Members start hidden here; the member-count check and the user-type branch below may
        // show them again.
        houseMemberRecyclerView.setVisibility(View.GONE);

        btnAddHouseEvent.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(HwHouseDetailActivity.this, HwAddHouseEventActivity.class);
                intent.putExtra("houseId", houseId);
                startActivity(intent);
            }
        });

        // 加入/移除白名单
        btnRemoveFromWhitelist.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Dialog dialog;
                // isWhite chooses the branch: a whitelisted house gets a confirmation that sends
                // status "6", and anything else, including a null houseBean, gets the period
                // picker that sends "1" with the chosen period.
                if (houseBean != null && houseBean.isWhite()) {
                    // 弹框提示 '是否把该事件移除白名单'
                    if (promptDialog == null)
                        promptDialog = new CommWarmPromptDialog(HwHouseDetailActivity.this);
                    promptDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否把该事件移除白名单", "取消", "确认");
                    promptDialog.setListener(new OnDialogButtonListener() {
                        @Override
                        public void onButtonClick(View dialog, View checkContent, int which) {
                            promptDialog.dismiss();
                            // Any button index other than 0 counts as confirmation; index 0 only
                            // closes the dialog.
                            if (which != 0) {
                                updateHouseStatus("6", "", "");
                            }
                        }
                    });
                    dialog = promptDialog;
                } else {
                    // 弹出框选择'白名单有效期 1,3,6个月
                    List<MultiItemEntity> list = new ArrayList<>();
                    // Each entry pairs the code that is sent with its display label; for example
                    // picking the second entry sends period "3".
                    list.add(new MultiItemEntity("1", "1个月"));
                    list.add(new MultiItemEntity("3", "3个月"));
                    list.add(new MultiItemEntity("6", "6个月"));

                    if (reasonDialog == null) {
                        reasonDialog = new ChooseReasonDialog(HwHouseDetailActivity.this);
                    }
                    reasonDialog.showReasons(list, "白名单有效期");
                    reasonDialog.setListener(new ChooseListener() {
                        @Override
                        public void onChoose(String result, String label) {
                            whitelistPeriod = result;
                            reasonDialog.dismiss();
                            // 加入白名单
                            updateHouseStatus("1", whitelistPeriod, "");
                        }
                    });
                    dialog = reasonDialog;
                }
                // Both branches assign a dialog, so show is called on whichever dialog was just
                // configured.
                dialog.show();
            }
        });

        // 冻结/解冻
        btnFreeze.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Dialog dialog;
                // Same pattern for freezing: isDeleted selects the unfreeze confirmation, which
                // sends "7"; otherwise a reason picker sends status "2" with the chosen code "1"
                // to "4".
                if (houseBean != null && houseBean.isDeleted()) {
                    // 弹框提示 '是否 解冻 该事件'
                    if (promptDialog == null)
                        promptDialog = new CommWarmPromptDialog(HwHouseDetailActivity.this);
                    promptDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否解冻该事件", "取消", "确认");
                    promptDialog.setListener(new OnDialogButtonListener() {
                        @Override
                        public void onButtonClick(View dialog, View checkContent, int which) {
                            promptDialog.dismiss();
                            if (which != 0) {
                                updateHouseStatus("7", "", "");
                            }
                        }
                    });
                    dialog = promptDialog;
                } else {
                    // 弹出框选择冻结原因
                    List<MultiItemEntity> list = new ArrayList<>();
                    list.add(new MultiItemEntity("1", "疑似网"));
                    list.add(new MultiItemEntity("2", "疑似黄"));
                    list.add(new MultiItemEntity("3", "疑似毒"));
                    list.add(new MultiItemEntity("4", "疑似诈"));

                    if (reasonDialog == null) {
                        reasonDialog = new ChooseReasonDialog(HwHouseDetailActivity.this);
                    }
                    reasonDialog.showReasons(list, "冻结原因");
                    reasonDialog.setListener(new ChooseListener() {
                        @Override
                        public void onChoose(String result, String label) {
                            freezeReason = result;
                            reasonDialog.dismiss();
                            // 冻结
                            updateHouseStatus("2", "", freezeReason);
                        }
                    });
                    dialog = reasonDialog;
                }
                dialog.show();
            }
        });

        expandHouseMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 0 the list is hidden: a tap shows it with the unfold icon and stores 1, and
                // the next tap reverses that.
                if (memberExpanded == 0) { // 展开
                    ivExpandMember.setImageResource(R.drawable.icon_unfold);
                    houseMemberRecyclerView.setVisibility(View.VISIBLE);

                    memberExpanded = 1;
                } else { // 折叠
                    ivExpandMember.setImageResource(R.drawable.icon_fold);
                    houseMemberRecyclerView.setVisibility(View.GONE);

                    memberExpanded = 0;
                }
            }
        });
        // Setting a click listener again replaces the earlier one, so this listener is the one
        // active on expandHouseMember.
        expandHouseMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (memberExpanded == 0) { // 展开
                    ivExpandMember.setImageResource(R.drawable.icon_unfold);
                    houseMemberRecyclerView.setVisibility(View.VISIBLE);

                    memberExpanded = 1;
                } else { // 折叠
                    ivExpandMember.setImageResource(R.drawable.icon_fold);
                    houseMemberRecyclerView.setVisibility(View.GONE);

                    memberExpanded = 0;
                }
            }
        });

        expandHouseEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here 0 counts as currently shown: a tap at 0 hides the list, sets the fold icon
                // and stores 1.
                if (eventExpanded == 0) { // 折叠
                    ivExpandEvent.setImageResource(R.drawable.icon_fold);
                    houseEventRecyclerView.setVisibility(View.GONE);

                    eventExpanded = 1;
                } else { // 展开
                    ivExpandEvent.setImageResource(R.drawable.icon_unfold);
                    houseEventRecyclerView.setVisibility(View.VISIBLE);

                    eventExpanded = 0;
                }
            }
        });

        // Passes the latest error-log result and the intent's houseId to the record screen; the
        // row is visible only when the error-log callback found a nonzero count and the user type
        // is "h" or "g".
        expandNormalRecord.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(HwHouseDetailActivity.this, RecentExceptionRecordActivity.class);
                intent.putExtra("commBean", exceptionTagResult);
                intent.putExtra("houseId", houseId);
                startActivity(intent);
            }
        });


        // The freeze and whitelist buttons appear only for user types "h" and "g"; the type is
        // read from AppPreferences at each check.
        if (AppPreferences.getUserType().equals("h") || AppPreferences.getUserType().equals("g")) {
            btnFreeze.setVisibility(View.VISIBLE);
            btnRemoveFromWhitelist.setVisibility(View.VISIBLE);
        } else {
            btnFreeze.setVisibility(View.GONE);
            btnRemoveFromWhitelist.setVisibility(View.GONE);
        }

        tvHouseType.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(HwHouseDetailActivity.this, ChooseHouseTypeActivity.class);
                // Uses the id from houseBean rather than the intent's houseId, together with the
                // current label.
                intent.putExtra("houseId", houseBean.getId());
                intent.putExtra("houseLabel", houseBean.getLabel());
                startActivity(intent);
            }
        });

        viewEditTag.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(HwHouseDetailActivity.this, HouseTagActivity.class);
                intent.putExtra("houseLabel", houseBean.getLabel());
                intent.putExtra("houseId", houseBean.getId());
                startActivity(intent);
            }
        });

        btnIssueTask.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(HwHouseDetailActivity.this, IssueTaskActivity.class);
                intent.putExtra("houseId", houseId);
                startActivity(intent);
            }
        });

        // The member count decides the starting state: 1 to 10 members start expanded and more
        // start collapsed, so 12 members shows "12人" with the list hidden. With no members the
        // count text is cleared and the visibility set earlier is left as it is.
        if (members.size() > 0) {
            tvMemberNum.setText(members.size() + "人");
            if (members.size() <= 10) {
                ivExpandMember.setImageResource(R.drawable.icon_unfold);
                houseMemberRecyclerView.setVisibility(View.VISIBLE);
                memberExpanded = 1;
            } else {
                ivExpandMember.setImageResource(R.drawable.icon_fold);
                houseMemberRecyclerView.setVisibility(View.GONE);
                memberExpanded = 0;
            }
        } else {
            tvMemberNum.setText("");
        }

        // A nonempty event list shows its size with a suffix (3 events gives "3个"), and an empty
        // list shows an empty string.
        tvEventNum.setText(events.size() > 0 ? events.size() + "个" : "");
        // Dereferences houseBean, which onSuccess sets just before calling this method; building,
        // unit and house name are joined with no separator after the prefix.
        tvAddress.setText("标准地址：" + houseBean.getBuildingName() + houseBean.getUnitName() + houseBean.getName());
        // The button labels follow the current flags, matching the branch each click handler
        // takes.
        btnRemoveFromWhitelist.setText(houseBean.isWhite() ? "从白名单移除" : "加入白名单");
        btnFreeze.setText(houseBean.isDeleted() ? "解冻" : "冻结");

        // For "h" and "g" the event list, tag and attention sections are shown; other types lose
        // those sections and get the member list forced visible with the unfold icon, overriding
        // the count-based choice above.
        if (AppPreferences.getUserType().equals("h") || AppPreferences.getUserType().equals("g")) {
            houseEventRecyclerView.setVisibility(View.VISIBLE);
            expandHouseEvent.setVisibility(View.VISIBLE);
            layoutHouseTagTitle.setVisibility(View.VISIBLE);
            layoutHouseTag.setVisibility(View.VISIBLE);
            layoutAttentionTitle.setVisibility(View.VISIBLE);
            layoutAttentionType.setVisibility(View.VISIBLE);
        } else {
            ivExpandMember.setImageResource(R.drawable.icon_unfold);
            houseMemberRecyclerView.setVisibility(View.VISIBLE);
            houseEventRecyclerView.setVisibility(View.GONE);
            expandHouseEvent.setVisibility(View.GONE);
            layoutHouseTagTitle.setVisibility(View.GONE);
            layoutHouseTag.setVisibility(View.GONE);
            layoutAttentionTitle.setVisibility(View.GONE);
            layoutAttentionType.setVisibility(View.GONE);
        }

        // Only type "g" gets the tag editing views and the issue-task button.
        if (AppPreferences.getUserType().equals("g")) {
            viewEditTag.setVisibility(View.VISIBLE);
            ivEditTag.setVisibility(View.VISIBLE);
            btnIssueTask.setVisibility(View.VISIBLE);
        } else {
            viewEditTag.setVisibility(View.GONE);
            ivEditTag.setVisibility(View.GONE);
            btnIssueTask.setVisibility(View.GONE);
        }

        // Codes "1", "3", "4" and "5" have labels; any other value, including "2", leaves the text
        // of tvHouseType unchanged.
        if (!StringUtils.isEmpty(houseBean.getHouseType())) {
            switch (houseBean.getHouseType()) {
                case "1":
                    tvHouseType.setText("自住房");
                    break;
                case "3":
                    tvHouseType.setText("公司");
                    break;
                case "4":
                    tvHouseType.setText("长租房");
                    break;
                case "5":
                    tvHouseType.setText("空置");
                    break;
            }
        }
        // A nonempty label is split into separate tags; an empty one shows a single placeholder
        // tag and sets tagsEmpty, so the adapter styles it differently.
        if (!StringUtils.isEmpty(houseBean.getLabel())) {
            tags.clear();
            tags.addAll(StringUtils.splitToList(houseBean.getLabel()));
            tagsEmpty = false;
        } else {
            tags.clear();
            tags.add("暂无标签");
            tagsEmpty = true;
        }
        // A new adapter is built on each load; getView inflates one item per position and reads
        // tags and tagsEmpty at draw time.
        tagAdapter = new TagAdapter(tags) {
            @Override
            public View getView(FlowLayout parent, int position, Object content) {
                // The item is inflated with a null parent, so explicit wrap-content margin params
                // are set for the flow layout to measure it.
                RelativeLayout view = (RelativeLayout) LayoutInflater.from(HwHouseDetailActivity.this)
                        .inflate(R.layout.item_house_tag, null);
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                view.setLayoutParams(layoutParams);
                TextView name = view.findViewById(R.id.tv_tag_name);
                name.setText(tags.get(position));
                // 颜色
                if (tagsEmpty) {
                    name.setTextColor(getResources().getColor(R.color.black_999));
                    name.setBackground(getResources().getDrawable(R.color.white));
                    name.setTextSize(13);
                } else {
                    name.setTextColor(getResources().getColor(R.color.color_f85154));
                    name.setBackground(getResources().getDrawable(R.drawable.bg_corner2_fde7e8));
                    name.setTextSize(12);
                }
                name.setText(tags.get(position));
                return view;
            }
        };
        layoutHouseTag.setAdapter(tagAdapter);

        // The markers use contains on the raw string, so each digit matches anywhere: "0,3" shows
        // the non-local and empty-nester markers, and code "4" shows tvChild.
        if (!StringUtils.isEmpty(houseBean.getHouseErrorType())) {
            // '0非本地户 1未命名 2有跟随人 3有空巢老人'
            if (houseBean.getHouseErrorType().contains("0")) {
                tvNonLocal.setVisibility(View.VISIBLE);
            } else {
                tvNonLocal.setVisibility(View.GONE);
            }
            if (houseBean.getHouseErrorType().contains("1")) {
                tvUnnamed.setVisibility(View.VISIBLE);
            } else {
                tvUnnamed.setVisibility(View.GONE);
            }
            if (houseBean.getHouseErrorType().contains("2")) {
                tvFollowPeople.setVisibility(View.VISIBLE);
            } else {
                tvFollowPeople.setVisibility(View.GONE);
            }
            if (houseBean.getHouseErrorType().contains("3")) {
                tvEmptyNester.setVisibility(View.VISIBLE);
            } else {
                tvEmptyNester.setVisibility(View.GONE);
            }
            if (houseBean.getHouseErrorType().contains("4")) {
                tvChild.setVisibility(View.VISIBLE);
            } else {
                tvChild.setVisibility(View.GONE);
            }
        } else {
            // With no error type, all five markers are hidden.
            tvNonLocal.setVisibility(View.GONE);
            tvUnnamed.setVisibility(View.GONE);
            tvFollowPeople.setVisibility(View.GONE);
            tvEmptyNester.setVisibility(View.GONE);
            tvChild.setVisibility(View.GONE);
        }
    }

    /**
     * status, time and reason go straight into the request with the intent's houseId; callers pass
     * "1" with a period, "2" with a reason, or "6" or "7" with empty strings for the unused
     * arguments.
     */
    private void updateHouseStatus(String status, String time, String reason) {
        ManageHttpApi.removeWhiteHouse(status, houseId, time, reason, new HttpCallback.ResultCallback<CommResult>() {
            @Override
            public void onSuccess(BaseResponse<CommResult> response) {
                // On success a toast appears, a cancelled flag is published through EventPublisher
                // and the screen reloads; no failure handling is overridden here.
                ToastUtils.showErrorToast("设置成功");
                EventPublisher.postCancelledFlag(true);
                loadData();
            }
        });
    }
}
