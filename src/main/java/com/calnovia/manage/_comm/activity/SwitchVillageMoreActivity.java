/*
 * Lets the user pick a village by going from city to district to village, then saves that village
 * on the server as the user's current one. onCreate takes the manager info from the intent, and
 * initViews builds the two list adapters and requests the city's districts. A district response
 * triggers the village request for its first entry. A village tap sends updateUser, and on success
 * this screen and SettingActivity close. A CommNameCodeSelectedEvent received over EventBus
 * replaces the city and restarts the chain at the district step; the lists, their selected indexes
 * and the request are fields shared by the adapters and callbacks.
 */
package com.calnovia.manage._comm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseListAdapter;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.entity.bean.CommNameCodeBean;
import com.calnovia.manage._comm.entity.bean.VillageListBean;
import com.calnovia.manage._comm.entity.request.FlagRequest;
import com.calnovia.manage._comm.entity.result.AddressListResult;
import com.calnovia.manage._comm.entity.result.ManagerInfoResult;
import com.calnovia.manage._comm.entity.result.VillageListResult;
import com.calnovia.manage._comm.b.CommNameCodeSelectedEvent;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.utils.ActivityStack;
import com.calnovia.manage._comm.utils.DensityUtils;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.utils.UserSession;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SwitchVillageMoreActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @OnClick({R.id.layout_right, R.id.tv_search})
    @Override
    public void onClick(View v) {
        Intent intent;
        // layout_right just closes the screen, tv_search opens SwitchVillageActivity with
        // isFromSearch set to true, and layout_left opens SwitchCityActivity with the manager's
        // city name under "city".
        switch (v.getId()) {
            case R.id.layout_right:
                finish();
                break;
            case R.id.layout_left:
                //更换城市
                intent = new Intent(SwitchVillageMoreActivity.this, SwitchCityActivity.class);
//                用于展示在标题彻底上的城市
                intent.putExtra("city", managerInfo.getCityName());
                startActivity(intent);
                // Gives the city picker a slide-in-from-bottom enter animation; the 0 means this
                // screen gets no exit animation.
                overridePendingTransition(R.anim.slide_bottom_in, 0);
                break;
            case R.id.tv_search:
                //进入小区搜索界面
                intent = new Intent(SwitchVillageMoreActivity.this, SwitchVillageActivity.class);
                intent.putExtra("isFromSearch", true);
                startActivity(intent);
                break;
        }
    }

    @Bind(R.id.lv_district)
    ListView lvDistrict;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.lv_village)
    ListView lvVillage;

    /**
     * Read from the "CommBean" intent extra; when it is null, initViews skips both adapter setup
     * and the district load.
     */
    private ManagerInfoResult managerInfo;
    private List<CommNameCodeBean> districts = new ArrayList<>();
    private List<VillageListBean> villages = new ArrayList<>();
    private BaseListAdapter districtAdapter;
    private BaseListAdapter villageAdapter;
    /**
     * Index into districts of the highlighted row; it is reset to 0 whenever a new district list
     * arrives, and onItemClick compares it to ignore taps on the district already selected.
     */
    private int selectedDistrict;
    /**
     * Index into villages of the highlighted row; -1 matches no position, so no village is grey
     * until one is tapped.
     */
    private int selectedVillage = -1;
    /**
     * Created fresh in onItemClick just before switchVillage, which writes into it, so
     * switchVillage must not run before that assignment.
     */
    private FlagRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_switch_village_more);
        ButterKnife.bind(this);

        setupToolBarObjects(R.drawable.icon_down_line_grey, getString(R.string.title_choose_village), getString(R.string.title_cancel));

        // Paired with unregister in onDestroy, so city-change events reach onEventMainThread only
        // while this screen exists.
        EventBus.getDefault().register(this);

        managerInfo = (ManagerInfoResult) getIntent().getSerializableExtra("CommBean");
        initViews();
    }

    protected void initViews() {
        // Shifts the left arrow icon down by 3 dp, converted to pixels for the screen density.
        leftIcon.setPadding(0, (int) DensityUtils.dpToPx(this, 3), 0, 0);
        leftText.setVisibility(View.VISIBLE);
        if (managerInfo != null) {
            leftText.setText(managerInfo.getCityName());
            // For user type "2" the whole left toolbar area is hidden, so the city cannot be
            // changed from this screen.
            if (AppPreferences.getUserType().equals("2")) {
                leftLayout.setVisibility(View.GONE);
            }
            // The adapters must exist before loadDistricts, because it notifies villageAdapter
            // straight away.
            initAdapters();
            loadDistricts(managerInfo.getCityCode());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread; a null name-code pair is ignored, otherwise the toolbar label shows
     * the new city name and the districts and villages reload for its code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommNameCodeSelectedEvent event) {
        CommNameCodeBean commNameCode = event.getCommNameCode();
        if (commNameCode != null) {
            leftText.setText(commNameCode.getName());
            loadDistricts(commNameCode.getCode());
        }
    }

    private void switchVillage(final VillageListBean villageListBean) {
        // The chosen village's id goes into the request's description field.
        request.setDescription(villageListBean.getVillageId());
        showWaitDialog();
        ManageHttpApi.updateUser(request, new HttpCallback.ResultCallback<ManagerInfoResult>() {

            @Override
            public void onFinish() {
                // Closes the wait dialog opened just before the call.
                super.onFinish();
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<ManagerInfoResult> t) {
                ToastUtils.showErrorToast("切换小区/公司成功");

                // The locally saved village takes its id and name from the tapped row but its type
                // from the server response.
                UserSession.getInstance().saveVillage(new VillageListBean(villageListBean.getVillageId(), villageListBean.getVillageName(), t.getResult().getVillageType()));
                EventPublisher.postConfirmed(true);

                // Asks ActivityStack to finish SettingActivity and then finishes this screen, so
                // both leave together.
                ActivityStack.getInstance().finishActivity(SettingActivity.class);
                finish();
            }
        });
    }

    private void loadDistricts(final String cityCode) {

        // Old villages are cleared before the request, so the village list never shows the
        // previous city's entries while the districts load.
        villages.clear();
        villageAdapter.notifyDataSetChanged();

        ManageHttpApi.fetchDistrictList(cityCode, new HttpCallback.ResultCallback<AddressListResult>() {
            @Override
            public void onSuccess(BaseResponse<AddressListResult> t) {

                districts.clear();
                districts.addAll(t.getResult().getList());
                // 新的区列表默认选中第一个区
                selectedDistrict = 0;
                // Redraws the district list with position 0 highlighted.
                districtAdapter.notifyDataSetChanged();

                // An empty district list stops here and the village list stays empty; otherwise,
                // for example with three districts returned, the villages for index 0 are
                // requested.
                if (districts.size() > 0)
                    loadVillages(districts.get(0).getCode());
            }
        });
    }

    private void loadVillages(String districtCode) {
        // The spinner shows for the duration of the request and is cleared in onFinish.
        swipeRefreshLayout.setRefreshing(true);

        ManageHttpApi.fetchVillageList(districtCode, "", new HttpCallback.ResultCallback<VillageListResult>() {

            @Override
            public void onFinish() {
                super.onFinish();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<VillageListResult> t) {
                // The district list is redrawn here rather than in onItemClick, so a newly tapped
                // district turns grey only when its villages arrive.
                districtAdapter.notifyDataSetChanged();

                villages.clear();
                // A null village list from the server leaves villages empty instead of throwing.
                if (t.getResult().getList() != null) {
                    villages.addAll(t.getResult().getList());
                }
                villageAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initAdapters() {
        // 12 dp in pixels, used as the top and bottom padding of every row in both lists.
        final int verticalPadding = (int) DensityUtils.dpToPx(this, 12);
        districtAdapter = new BaseListAdapter(this) {

            @Override
            public int getCount() {
                return districts.size();
            }

            @Override
            public View getView(final int position, View convertView, final ViewGroup parent) {
                // Each call builds a new TextView and ignores convertView, so rows are never
                // reused.
                TextView tvDistrict = new TextView(SwitchVillageMoreActivity.this);
                tvDistrict.setText(districts.get(position).getName());
                tvDistrict.setTextColor(tvDistrict.getResources().getColor(R.color.black_333));
                tvDistrict.setGravity(Gravity.CENTER);
                tvDistrict.setPadding(0, verticalPadding, 0, verticalPadding);
                // Only the row whose position equals selectedDistrict gets the grey background;
                // every other row gets the white item background.
                tvDistrict.setBackgroundResource(position == selectedDistrict ? R.drawable.grey : R.drawable.comm_item_white_bg);
                return tvDistrict;
            }

        };

        villageAdapter = new BaseListAdapter(this) {

            @Override
            public int getCount() {
                return villages.size();
            }

            @Override
            public View getView(final int position, View convertView, final ViewGroup parent) {
                TextView tvVillage = new TextView(SwitchVillageMoreActivity.this);
                tvVillage.setText(villages.get(position).getVillageName());
                tvVillage.setTextColor(tvVillage.getResources().getColor(R.color.black_333));
                tvVillage.setGravity(Gravity.CENTER);
                tvVillage.setPadding(0, verticalPadding, 0, verticalPadding);
                // Same rule as the district rows, keyed on selectedVillage.
                tvVillage.setBackgroundResource(position == selectedVillage ? R.drawable.grey : R.drawable.comm_item_white_bg);
                return tvVillage;
            }

        };

        lvDistrict.setAdapter(districtAdapter);
        lvVillage.setAdapter(villageAdapter);
        // Pulling down on the village list only hides the spinner again; no data is reloaded.
        swipeRefreshLayout.setOnRefreshListener(lvVillage, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // Both lists share this activity as their listener, and onItemClick tells them apart by
        // the parent's id.
        lvDistrict.setOnItemClickListener(this);
        lvVillage.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.lv_district:
//                如果不是选中的那个区，更换小区的listview数据 更换区在listview的标识
                if (selectedDistrict == position)
                    return;
                // A different district becomes selected and its villages are requested; the old
                // village rows stay until the response replaces them.
                selectedDistrict = position;
//                点击区的时候加载对应区的小区数据
                loadVillages(districts.get(position).getCode());
                break;
            case R.id.lv_village:
//                点击更换数据，刷新villageAdapter
                selectedVillage = position;
                // Redraws the village list so the tapped row turns grey before the update is sent.
                villageAdapter.notifyDataSetChanged();
                // A new FlagRequest per tap means no field from an earlier attempt is carried into
                // this one.
                request = new FlagRequest();
//                跟换自选小区
                switchVillage(villages.get(selectedVillage));
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The left arrow points up while the screen is paused and back down again in onResume.
        leftIcon.setImageResource(R.drawable.icon_up_line);
    }

    @Override
    protected void onResume() {
        super.onResume();
        leftIcon.setImageResource(R.drawable.icon_down_line_grey);
    }

}
