/*
 * Shows deployment personnel on five tabbed pages, one for all types and one each for classes A to
 * D, with a single search box in the title bar. onCreate reads villageId, binds the views,
 * registers with EventBus and builds the pages in initView, where each page is a
 * DeploymentPersonnelHolder reloaded through reloadWithFilter(typeCode, keyword, villageId). The
 * page listener keeps currentTab and currentTypeCode in step, and searchByKeyword uses both, so a
 * typed search, a cleared box or a locked event reloads only the page in view. An add button,
 * shown only to user type "g", opens a popup that chooses between two add screens.
 */
package com.calnovia.manage.housewarning.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.ViewPagerAdapter;
import com.calnovia.manage._comm.b.LockedEvent;
import com.calnovia.manage._comm.listener.OnDialogButtonListener;
import com.calnovia.manage._comm.listener.SearchTextListener;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.view.IndicatorBar;
import com.calnovia.manage._comm.view.NoScrollViewPager;
import com.calnovia.manage._comm.widget.AddPopupWindow;
import com.calnovia.manage.housewarning.viewholder.DeploymentPersonnelHolder;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 布控人员管理
 */
public class DeploymentPersonnelManageActivity extends BaseActivity {

    //标题栏
    @Bind({R.id.view_left})
    View viewLeft;

    @Bind(R.id.indicatorBar)
    IndicatorBar indicatorBar;
    @Bind({R.id.view_one})
    View viewOne;
    @Bind({R.id.view_two})
    View viewTwo;
    @Bind({R.id.view_three})
    View viewThree;
    @Bind({R.id.view_four})
    View viewFour;
    @Bind({R.id.view_five})
    View viewFive;
    @Bind(R.id.viewpager)
    NoScrollViewPager viewpager;
    @Bind(R.id.add_deployment_personnel)
    ImageView addDeploymentPersonnel;

    /**
     * Pages are added in the same order as the tab titles, so tab index i shows the root view of
     * the holder for type code "i".
     */
    private List<View> pageViews = new ArrayList<>();
    /**
     * The five holders line up with positions 0 to 4 in both switch statements below; a new tab
     * needs a holder here and a case in each switch.
     */
    private DeploymentPersonnelHolder holderAll;
    private DeploymentPersonnelHolder holderA;
    private DeploymentPersonnelHolder holderB;
    private DeploymentPersonnelHolder holderC;
    private DeploymentPersonnelHolder holderD;
    /**
     * Starts at 0, so the first searchByKeyword in initView loads the 全部 page; onPageSelected
     * keeps it in step with the pager.
     */
    private int currentTab; //当前的选项卡
    /**
     * Assigned in initView from the title bar's text view; both search callbacks and the page
     * listener read it, so it must be set before any of them run.
     */
    private EditText searchEdit;  //搜索框

    private String villageId;
    /**
     * Starts as "0" to match holderAll on tab 0; it is sent with every searchByKeyword, so it has
     * to change together with currentTab.
     */
    private String currentTypeCode = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deployment_personnel_manage);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so locked events only reach this activity
        // while it exists.
        EventBus.getDefault().register(this);

        // Comes from the starting Intent and can be null if the extra is missing; it is passed
        // unchanged to every reload.
        villageId = getIntent().getStringExtra("villageId");
        setupToolBarObjects(Integer.valueOf(R.drawable.icon_return), "", null);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(LockedEvent event) {
        // When a locked event arrives, the visible page reloads with an empty keyword, whatever
        // text is in the search box.
        if (event.getLocked()) {
            searchByKeyword("");
        }
    }

    protected void initView() {
        // The title bar's text view doubles as the search box, so titleText must be an EditText
        // for this cast to succeed.
        searchEdit = (EditText) titleText;
        setTouchInterceptEnabled(true);

        // Five titles map to pager positions 0 to 4 and to holder type codes "0" to "4".
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("A类");
        titles.add("B类");
        titles.add("C类");
        titles.add("D类");
        indicatorBar.setTitles(titles, false);
        holderAll = new DeploymentPersonnelHolder(this, "0");
        holderA = new DeploymentPersonnelHolder(this, "1");
        holderB = new DeploymentPersonnelHolder(this, "2");
        holderC = new DeploymentPersonnelHolder(this, "3");
        holderD = new DeploymentPersonnelHolder(this, "4");
        pageViews.add(holderAll.getRootView());
        pageViews.add(holderA.getRootView());
        pageViews.add(holderB.getRootView());
        pageViews.add(holderC.getRootView());
        pageViews.add(holderD.getRootView());
        viewpager.setAdapter(new ViewPagerAdapter(this, pageViews));
        indicatorBar.setViewPager(viewpager);
        // currentTab is still 0 here, so the first load is holderAll with type "0", an empty
        // keyword and villageId.
        searchByKeyword("");

        //搜索操作
        bindSearchInput(searchEdit, new SearchTextListener() {
            @Override
            public void onSearch() {
                hideSoftInput(searchEdit);
                // Surrounding spaces are trimmed before searching, so typing "  Li " searches for
                // "Li".
                searchByKeyword(searchEdit.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the box is emptied, the list reloads without a filter instead of keeping
                // the erased keyword's results; text made only of spaces does not count as empty
                // here.
                if (StringUtils.isEmpty(searchEdit.getText().toString())) {
                    searchByKeyword("");
                }
            }
        });

        indicatorBar.setOnPageScrollListener(new IndicatorBar.PageScrollListener() {
            @Override
            public void onPageSelected(int position) {
                DeploymentPersonnelHolder holder = null;
                // This local villageId hides the field, so each case copies the field through the
                // outer-class qualifier.
                String userType = null, keyword = null, villageId = null;

                // Set before reloading so that a later searchByKeyword targets this page.
                currentTab = position;
                // Each case reads the current search text, so changing tabs keeps the typed
                // keyword; selecting position 2 with "Li" typed reloads holderB with ("2", "Li",
                // villageId).
                switch (currentTab) {
                    case 0:
                        holder = holderAll;
                        userType = "0";
                        keyword = searchEdit.getText().toString().trim();
                        villageId = DeploymentPersonnelManageActivity.this.villageId;
                        break;
                    case 1:
                        holder = holderA;
                        userType = "1";
                        keyword = searchEdit.getText().toString().trim();
                        villageId = DeploymentPersonnelManageActivity.this.villageId;
                        break;
                    case 2:
                        holder = holderB;
                        userType = "2";
                        keyword = searchEdit.getText().toString().trim();
                        villageId = DeploymentPersonnelManageActivity.this.villageId;
                        break;
                    case 3:
                        holder = holderC;
                        userType = "3";
                        keyword = searchEdit.getText().toString().trim();
                        villageId = DeploymentPersonnelManageActivity.this.villageId;
                        break;
                    case 4:
                        holder = holderD;
                        userType = "4";
                        keyword = searchEdit.getText().toString().trim();
                        villageId = DeploymentPersonnelManageActivity.this.villageId;
                        break;
                    default:
                        // An unknown position returns before currentTypeCode changes, which keeps
                        // the tab and the type code matched.
                        return;
                }
                currentTypeCode = userType;
                holder.reloadWithFilter(userType, keyword, villageId);
            }
        });

        //添加
        addDeploymentPersonnel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                final AddPopupWindow popup = new AddPopupWindow(DeploymentPersonnelManageActivity.this);
                List<String> items = new ArrayList<>();
                items.add("本小区住户");
                items.add("非本小区住户");
                // The popup is two thirds of the screen width; on a 1080-pixel-wide screen that is
                // 720.
                popup.setItems(AppConfig.screenWidth * 2 / 3, items);
                popup.setItemClickListener(new OnDialogButtonListener() {
                    @Override
                    public void onButtonClick(View v, View dialog, int position) {
                        // Position 0 (local residents) opens DpChooseBuildingActivity and position
                        // 1 (non-local residents) opens AddNonLocalAreaDpActivity; any other
                        // position leaves the popup open.
                        switch (position) {
                            case 0:
                                popup.dismiss();
                                startActivity(new Intent(DeploymentPersonnelManageActivity.this, DpChooseBuildingActivity.class));
                                break;
                            case 1:
                                popup.dismiss();
                                startActivity(new Intent(DeploymentPersonnelManageActivity.this, AddNonLocalAreaDpActivity.class));
                                break;
                        }
                    }
                });
                // Anchored to the bottom of the window and raised by 10 plus the button height
                // plus the navigation bar height; with a 150-pixel button and a 126-pixel bar, the
                // offset is 286.
                popup.showAtLocation(addDeploymentPersonnel, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 10 + addDeploymentPersonnel.getHeight() + getNavigationBarHeight(DeploymentPersonnelManageActivity.this));
                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Restores full opacity when the popup closes, undoing the 0.7 dimming
                        // applied just below.
                        WindowManager.LayoutParams attrs = getWindow().getAttributes();
                        attrs.alpha = 1f;
                        getWindow().setAttributes(attrs);
                    }
                });
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.alpha = 0.7f;
                getWindow().setAttributes(attrs);
            }
        });

        // Only user type "g" can add personnel; every other type has the button removed from the
        // layout.
        if (AppPreferences.getUserType().equals("g")) {
            addDeploymentPersonnel.setVisibility(View.VISIBLE);
        } else {
            addDeploymentPersonnel.setVisibility(View.GONE);
        }

        viewLeft.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }

    /**
     * Chooses the holder from currentTab but takes the type from currentTypeCode, so the two must
     * agree; a tab outside 0 to 4 does nothing.
     */
    private void searchByKeyword(String keyword) {
        DeploymentPersonnelHolder holder = null;
        switch (currentTab) {
            case 0:
                holder = holderAll;
                break;
            case 1:
                holder = holderA;
                break;
            case 2:
                holder = holderB;
                break;
            case 3:
                holder = holderC;
                break;
            case 4:
                holder = holderD;
                break;
            default:
                return;
        }
        holder.reloadWithFilter(currentTypeCode, keyword, villageId);
    }
}
