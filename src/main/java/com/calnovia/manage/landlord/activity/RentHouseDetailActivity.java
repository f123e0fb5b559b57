/*
 * Shows one rented house, lets the editable form change its name, rent and deposit, and expands
 * two sections that load on demand: the current tenant and past renters. onCreate reads type and
 * houseId from the intent, binds views, then initData fetches the house into both the form and
 * houseInfoRequest. Clicking a section header sends its request only the first time and toggles
 * the section and its arrow icon. The finish button copies the form into houseInfoRequest,
 * validates it and sends it through updateHouse, closing the screen on success.
 */
package com.calnovia.manage.landlord.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.utils.ImageUtils;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.HouseRentUserBean;
import com.calnovia.manage._comm.entity.request.PageRequest;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.HouseRentResult;
import com.calnovia.manage._comm.entity.result.HouseRentUserResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage.landlord.adapter.RentHistoryUserAdapter;
import com.calnovia.manage.landlord.viewholder.RentUserHolder;
import com.calnovia.manage.landlord.widget.RenterInfoDialog;
import com.nnccom.manage.R;

import java.util.List;

public class RentHouseDetailActivity extends BaseActivity {

    @Bind(R.id.tv_building)
    TextView tvBuilding;
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.edit_rent)
    EditText editRent;
    @Bind(R.id.edit_deposit)
    EditText editDeposit;
    @Bind(R.id.tv_msg)
    TextView tvMsg;
    @Bind(R.id.layout_tenement_info)
    LinearLayout layoutTenementInfo;
    @Bind(R.id.tv_rent_history)
    TextView tvRentHistory;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    /**
     * Replaced in onCreate by the intent extra "type" before initData reads it; "1" leaves the
     * form editable, any other value makes it read-only.
     */
    private String type = "1";
    /**
     * Update payload that reuses PageRequest slots: pageIndex holds the house id, pageSize the
     * name, keyword the rent and orderBy the deposit. Filled first from getHouseInfo, then
     * overwritten from the form on finish.
     */
    private PageRequest houseInfoRequest= new PageRequest();
    private String houseId;
    private RentHistoryUserAdapter historyAdapter;
    /**
     * Both flags are set when their request starts and are never cleared, so each section fetches
     * at most once per activity instance.
     */
    private boolean tenementInfoRequested;
    private boolean historyRequested;

    /**
     * super.onClick runs for every click first; the view id then picks the tenant section, the
     * history section or the finish button.
     */
    @Override
    @OnClick({R.id.layout_right, R.id.tv_msg, R.id.tv_rent_history})
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if(id == R.id.tv_msg){ // 获取租户信息
            loadTenementInfo();
            // The section toggles whether or not its data has arrived; the unfold arrow is shown
            // after collapsing and the fold arrow after expanding.
            if(layoutTenementInfo.getVisibility() == View.VISIBLE){
                ImageUtils.animateVisibility(false,layoutTenementInfo);
                Drawable arrow = getResources().getDrawable(R.drawable.icon_info_unfold);
                tvMsg.setCompoundDrawablesWithIntrinsicBounds(null, null,arrow,null);
            }else{
                ImageUtils.animateVisibility(true,layoutTenementInfo);
                Drawable arrow = getResources().getDrawable(R.drawable.icon_info_fold);
                tvMsg.setCompoundDrawablesWithIntrinsicBounds(null, null,arrow,null);
            }
        }else if(id == R.id.tv_rent_history){
            loadRentHistory();
            if(recycleView.getVisibility() == View.VISIBLE){
                ImageUtils.animateVisibility(false,recycleView);
                Drawable arrow = getResources().getDrawable(R.drawable.icon_info_unfold);
                tvRentHistory.setCompoundDrawablesWithIntrinsicBounds(null, null,arrow,null);
            }else{
                // historyRequested is true here only if the request's onStart has already run;
                // otherwise the list stays hidden and loadRentHistory's success callback reveals
                // it.
                if(historyRequested){
                    ImageUtils.animateVisibility(true,recycleView);
                }
                Drawable arrow = getResources().getDrawable(R.drawable.icon_info_fold);
                tvRentHistory.setCompoundDrawablesWithIntrinsicBounds(null, null,arrow,null);
            }
        }else if(id == R.id.layout_right){ //完成按钮
            // Form values are copied before validation: rent and deposit are trimmed and passed
            // through normalizeNumber, while the name is taken untrimmed.
            houseInfoRequest.setPageSize(editName.getText().toString() );
            houseInfoRequest.setKeyword( StringUtils.normalizeNumber(editRent.getText().toString().trim()) );
            houseInfoRequest.setOrderBy( StringUtils.normalizeNumber( editDeposit.getText().toString().trim()) );

            // Name and rent are required and deposit may be empty; an empty required field stops
            // with a toast and sends no request.
            if(StringUtils.isEmpty(houseInfoRequest.getPageSize())){
                ToastUtils.showErrorToast("房名不能为空");
                return;
            }
            if(StringUtils.isEmpty(houseInfoRequest.getKeyword())){
                ToastUtils.showErrorToast("租金金额不能为空");
                return;
            }
            showLoading("正在更新房屋信息");
            ManageHttpApi.updateHouse(houseInfoRequest, new HttpCallback<CommResult>() {
                @Override
                public void onStart() {
                    dismissDialogs();
                }

                @Override
                public void onSuccess(BaseResponse<CommResult> response) {
                    // A selected flag of true is posted through EventPublisher before the toast
                    // and finish, so listeners hear of the update before this screen closes.
                    EventPublisher.postSelectedFlag(true);
                    ToastUtils.showErrorToast("成功更新房屋信息");
                    finish();
                }

                @Override
                public void onError(Throwable e, String errorMsg) {

                }
            });
        }
    }

    // 获取租户信息
    private void loadTenementInfo(){
        // Later clicks return here, so toggling the section reuses the views that the first
        // response filled.
        if(tenementInfoRequested){
            return;
        }

        ManageHttpApi.fetchRenterInfo(houseId, "", new HttpCallback.ResultCallback<HouseRentUserResult>() {
            @Override
            public void onStart() {
                super.onStart();
                // Set in onStart rather than onSuccess, so a request that fails still blocks any
                // further attempt.
                tenementInfoRequested = true;
            }

            @Override
            public void onSuccess(BaseResponse<HouseRentUserResult> response) {
                // A RentUserHolder over layoutTenementInfo fills the layout with the returned
                // entity; the height animation is posted to run 200 ms later.
                RentUserHolder rentUserHolder = new RentUserHolder(RentHouseDetailActivity.this, layoutTenementInfo);
                rentUserHolder.bindRenter(false, response.getResult().getEntity());
                layoutTenementInfo.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ImageUtils.animateViewHeight(true,false,layoutTenementInfo);
                    }
                },200);
            }
        });
    }

    // 获取历史出租人
    private void loadRentHistory(){
        if(historyRequested){
            return;
        }
        ManageHttpApi.getHistoryRenter(houseId, new HttpCallback.ResultCallback<HouseRentUserResult>() {
            @Override
            public void onStart() {
                super.onStart();
                // As with tenementInfoRequested, this flag is set when the request starts, so a
                // failed history request is not retried.
                historyRequested = true;
            }

            @Override
            public void onSuccess(final BaseResponse<HouseRentUserResult> response) {
                final List<HouseRentUserBean> renters = response.getResult().getList();
                // A null or empty list only shows a toast; the recycler gets no adapter, but it is
                // still made visible below.
                if (renters == null || renters.size() <= 0){
                    ToastUtils.showErrorToast("没有历史出租信息");
                }else{
                    LinearLayoutManager layoutManager = new LinearLayoutManager(RentHouseDetailActivity.this);
                    recycleView.setLayoutManager(layoutManager);
                    // This setup runs at most once because the history request is made once, so
                    // the divider decoration is not stacked.
                    recycleView.addItemDecoration(new DividerItemDecoration(RentHouseDetailActivity.this, DividerItemDecoration.VERTICAL));
                    historyAdapter = new RentHistoryUserAdapter(RentHouseDetailActivity.this,response.getResult().getList());
                    recycleView.setAdapter(historyAdapter);
                    OnItemClickListener onItemClickListener = new OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerView.ViewHolder viewHolder, View view) {
                            showLoading("正在获取租客详细出租信息");
                            // The clicked holder's adapter position indexes renters, the same list
                            // given to the adapter, and that renter's id is sent along with
                            // houseId.
                            ManageHttpApi.fetchRenterInfo(houseId, renters.get(viewHolder.getAdapterPosition()).getId(), new HttpCallback.ResultCallback<HouseRentUserResult>() {
                                @Override
                                public void onStart() {
                                    super.onStart();
                                    dismissDialogs();
                                }

                                @Override
                                public void onSuccess(BaseResponse<HouseRentUserResult> response) {
                                    // Each item click builds and shows a new RenterInfoDialog with
                                    // the fetched entity.
                                    RenterInfoDialog  renterInfoDialog = new RenterInfoDialog(RentHouseDetailActivity.this);
                                    renterInfoDialog.showRenter(response.getResult().getEntity());
                                    renterInfoDialog.show();
                                }
                            });
                        }
                    };
                    historyAdapter.setItemCallback(onItemClickListener);
                }
                // Runs for both empty and non-empty results, which expands the section after the
                // first load.
                ImageUtils.animateVisibility(true,recycleView);
            }
        });

    }

    /**
     * Called from onCreate once views are bound and type and houseId are set, since both are read
     * here.
     */
    protected void initData() {
        setTouchInterceptEnabled(true);
        //限制输入长度
        editRent.setFilters(new InputFilter[]{new StringUtils.DecimalInputFilter(6)});
        editDeposit.setFilters(new InputFilter[]{new StringUtils.DecimalInputFilter(6)});
        // Read-only mode disables the three fields, clears their hints and hides the base class's
        // rightLayout, so no update can be sent; editable mode instead hides the tenant section
        // header.
        if(!type.equals("1")){ //类型不是"1"时不可编辑
            editName.setEnabled(false);
            editRent.setEnabled(false);
            editDeposit.setEnabled(false);
            editName.setHint("");
            editRent.setHint("");
            editDeposit.setHint("");
            rightLayout.setVisibility(View.GONE);
        }
        else
        {
            tvMsg.setVisibility(View.GONE);
        }

        ManageHttpApi.getHouseInfo(houseId, new HttpCallback.ResultCallback<HouseRentResult>() {
            @Override
            public void onSuccess(BaseResponse<HouseRentResult> response) {
                // Stores houseId in pageIndex so the update request identifies the house, and
                // seeds the other slots with the same values shown in the form.
                houseInfoRequest.setPageIndex(houseId);
                houseInfoRequest.setPageSize(response.getResult().getEntity().getName());
                houseInfoRequest.setKeyword(response.getResult().getEntity().getRental());
                houseInfoRequest.setOrderBy(response.getResult().getEntity().getDeposit());
                tvBuilding.setText(response.getResult().getEntity().getBuilding());
                editName.setText(response.getResult().getEntity().getName());
                editRent.setText(response.getResult().getEntity().getRental());
                editDeposit.setText(response.getResult().getEntity().getDeposit());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must precede ButterKnife.bind so the views exist, and the intent extras
        // must be read before initData, which uses type and houseId.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_rent_detail);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.btn_back, getString(R.string.title_house_info)
                , getString(R.string.title_finish));
        type = getIntent().getStringExtra("type");
        houseId = getIntent().getStringExtra("houseId");
        initData();
    }
}
