/*
 * Hosts a FollowUserHolder that lists people for a code, district and village, filtered by a type
 * code, and shows the filtered count in the header. onCreate reads the intent extras, replaces
 * missing ones with defaults and calls initContent, which builds the holder with the current
 * filterType and adds its view. Choosing a category from the right-hand popup sets filterType and
 * re-queries the holder with empty keywords. The holder reports back through updateCount, which
 * labels the count using the same filterType.
 */
package com.calnovia.manage.police.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.MenuPopupWindow;
import com.calnovia.manage._comm.listener.DataCallback;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.entity.IntStringPair;
import com.calnovia.manage.police.viewholder.FollowUserHolder;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员管理列表, 可按类别筛选
 */
public class FollowUserActivity extends BaseActivity implements DataCallback {

    @Bind(R.id.contentView)
    LinearLayout contentView;
    @Bind(R.id.tv_num)
    TextView tvNum;

    private FollowUserHolder holder;

    private String code = "";
    private String districtCode;
    private String villageId = "";
    /**
     * Type codes, as the labels use them: "0" all, "1" A class, "2" B class, "3" not opened for
     * three days.
     */
    private String filterType = "0";
    private String name;

    private void search(String keywords) {
        holder.query(filterType, keywords);
    }

    @Override
    public void updateCount(int number, int total) {
        // Only number is shown, with a label chosen by filterType; a type outside "0" to "3"
        // leaves the text unchanged.
        if (filterType.equals("1")) {
            tvNum.setText("A类人数：" + String.valueOf(number));
        } else if (filterType.equals("2")) {
            tvNum.setText("B类人数：" + String.valueOf(number));
        } else if (filterType.equals("0")) {  // 全部人口
            tvNum.setText("全部人数：" + String.valueOf(number));
        } else if (filterType.equals("3")) {
            tvNum.setText("3天未开门人数：" + String.valueOf(number));
        }
    }

    protected void initContent() {
        setTouchInterceptEnabled(true);
        // The holder receives this activity as its DataCallback, which is how updateCount is
        // reached.
        holder = new FollowUserHolder(this, filterType, code,districtCode, villageId, this);
        holder.loadDataIfNeeded();
        contentView.addView(holder.getRootView());
    }

    @Override
    @OnClick({R.id.layout_right})
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.layout_right:
                final MenuPopupWindow popupWindow = new MenuPopupWindow(this);
                List<IntStringPair> items = new ArrayList<>();
                // The int in each pair is 0 for every entry; the click handler uses only the
                // position.
                items.add(new IntStringPair(0, "A类人员"));
                items.add(new IntStringPair(0, "B类人员"));
                items.add(new IntStringPair(0, "全部人员"));
                items.add(new IntStringPair(0, "3天未开门人员"));
                // setItems gets a third of the screen width, and the drop-down is offset left by a
                // sixth and up by 30 pixels. On a 1080-pixel-wide screen that is 360 and -180.
                popupWindow.setItems(AppConfig.screenWidth/3, items);
                popupWindow.showAsDropDown(rightIcon, -AppConfig.screenWidth/6, -30);
                popupWindow.setItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View parent, List items, int position) {
                        popupWindow.dismiss();
                        // Position maps to type code in menu order: 0 to "1", 1 to "2", 2 to "0",
                        // 3 to "3". Any other position keeps the previous filterType but still
                        // re-queries.
                        switch (position) {
                            case 0:
                                filterType = "1";
                                break;
                            case 1:
                                filterType = "2";
                                break;
                            case 2:
                                filterType = "0";
                                break;
                            case 3:
                                filterType = "3";
                                break;
                        }
                        // The new filter takes effect through search, which passes the current
                        // filterType with empty keywords to the holder.
                        FollowUserActivity.this.search("");
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_user);
        ButterKnife.bind(this);

        setupToolBarObjects(R.drawable.icon_title_back_grey, "人员管理", R.drawable.icon_down_line_grey);

        filterType = getIntent().getStringExtra("type");
        code = getIntent().getStringExtra("code");
        districtCode = getIntent().getStringExtra("districtCode");
        name = getIntent().getStringExtra("name");
        villageId = getIntent().getStringExtra("villageId");
        // Defaults are set before initContent because the holder is constructed with these values.
        // name gets no default since it is only used when non-empty.
        if (filterType == null)
            filterType = "0";
        if (code == null)
            code = "";
        if (districtCode==null)
            districtCode="";

        if (villageId == null)
            villageId = "";
        if (!TextUtils.isEmpty(name)) {
            titleText.setText(fitTitleText(titleText, name + "人员管理"));
        }
        initContent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the stored intent is replaced; the filter and holder set up in onCreate stay as
        // they were.
        setIntent(intent);
    }
}
