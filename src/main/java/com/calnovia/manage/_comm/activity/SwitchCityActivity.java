/*
 * Lets the user pick a city from a server-provided grid. onCreate reads the current city from the
 * "city" extra and calls initView, which shows or hides the current-city label, wires the search
 * field and requests the city list; showCities then fills the grid. Choosing a city publishes it
 * through EventPublisher and closes the screen, while tapping the current city closes it without
 * publishing.
 */
package com.calnovia.manage._comm.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseListAdapter;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.SearchTextListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.entity.bean.CommNameCodeBean;
import com.calnovia.manage._comm.entity.result.AddressListResult;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.utils.DensityUtils;
import com.nnccom.manage.R;

import java.util.List;

public class SwitchCityActivity extends BaseActivity {
    @Bind(R.id.tv_search)
    EditText editSearch;
    @Bind(R.id.tv_current)
    TextView tvCurrent;
    @Bind(R.id.gridView)
    GridView gridView;

    /**
     * Null when the caller passes no "city" extra, which hides the current-city label.
     */
    private String cityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_switch_city);
        ButterKnife.bind(this);
        setupToolBarObjects(Integer.valueOf(R.drawable.icon_up_line_grey), getString(R.string.title_choose_city), null);

        cityName = getIntent().getStringExtra("city");
        initView();
    }

    @OnClick(R.id.tv_current)
    public void onClick() {
        finish();
    }

    /**
     * Every close, including the current-city tap and a grid pick, plays the slide-out-to-bottom
     * animation with no enter animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_bottom_out);
    }

    protected void initView() {
        if (cityName != null)
            tvCurrent.setText(cityName);
        else
            tvCurrent.setVisibility(View.GONE);

        // The toolbar's left icon gets 10dp of top padding, converted to pixels for the screen
        // density.
        leftIcon.setPadding(0,(int) DensityUtils.dpToPx(this,10),0,0);

        setTouchInterceptEnabled(true);

        // A search action only hides the keyboard; the typed text is not used to filter the grid.
        bindSearchInput(editSearch, new SearchTextListener() {
            @Override
            public void onSearch() {
                hideSoftInput(editSearch);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        ManageHttpApi.getCityList(new HttpCallback.ResultCallback<AddressListResult>() {
            @Override
            public void onSuccess(BaseResponse<AddressListResult> response) {
                showCities(response.getResult());
            }
        });
    }

    private void showCities(AddressListResult result) {
        // The 15dp padding is converted to pixels once and shared by every cell, so at a density
        // of 2 each cell gets 30px above and below its text.
        int padding = (int) DensityUtils.dpToPx(this, 15);
        final List<CommNameCodeBean> cities = result.getList();
        gridView.setAdapter(new BaseListAdapter(this) {
            @Override
            public int getCount() {
                return cities.size();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView = new TextView(SwitchCityActivity.this);
                textView.setText(cities.get(position).getName());
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(textView.getResources().getColor(R.color.black_666));
                textView.setPadding(0, padding, 0, padding);
                textView.setBackgroundResource(R.drawable.comm_item_white_bg);
                return textView;
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen CommNameCodeBean is handed to whichever screen listens through
                // EventPublisher, then this screen closes.
                EventPublisher.postCommNameCode(cities.get(position));
                finish();
            }
        });
    }

}
