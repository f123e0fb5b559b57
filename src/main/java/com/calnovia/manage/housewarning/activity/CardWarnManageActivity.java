/*
 * Three-tab screen for card warnings: a warning list, a whitelist and a blacklist. Each tab's
 * content comes from a holder whose root view becomes one page of the view pager. The toolbar
 * title view doubles as the search box. A search action or a tab change runs the current keyword
 * against the holder for the selected page only. Each holder reports its count through a listener,
 * and the count is written into its tab title only while that tab is selected.
 */
package com.calnovia.manage.housewarning.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.ViewPagerAdapter;
import com.calnovia.manage._comm.listener.SearchTextListener;
import com.calnovia.manage._comm.view.IndicatorBar;
import com.calnovia.manage._comm.view.NoScrollViewPager;
import com.calnovia.manage.housewarning.viewholder.CardWarnBlackWhiteHolder;
import com.calnovia.manage.housewarning.viewholder.CardWarnHolder;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class CardWarnManageActivity extends BaseActivity {

    @Bind(R.id.indicatorBar)
    IndicatorBar indicatorBar;
    @Bind(R.id.viewpager)
    NoScrollViewPager viewpager;
    private List<View> pageViews = new ArrayList<>();
    private CardWarnHolder cardWarnHolder;
    private CardWarnBlackWhiteHolder whiteListHolder, blackListHolder;
    /**
     * Index of the selected tab, 0 to 2, matching the order pages are added. It starts at 0 and
     * changes in onPageSelected.
     */
    private int currentPage;

    private EditText searchEdit;

    /**
     * Sends the trimmed keyword to the holder for currentPage; any other index does nothing. The
     * false flag is passed through unchanged.
     */
    private void searchCurrent() {
        String keyword = searchEdit.getText().toString().trim();
        switch (currentPage) {
            case 0:
                cardWarnHolder.search(keyword, false);
                break;
            case 1:
                whiteListHolder.search(keyword, false);
                break;
            case 2:
                blackListHolder.search(keyword, false);
                break;
            default:
                break;
        }
    }

    protected void initView() {
        // Reuses the toolbar title view as the search field, so titleText must be an EditText or
        // this cast fails.
        searchEdit = (EditText) titleText;
        setTouchInterceptEnabled(true);
        List<String> titles = new ArrayList<>();
        titles.add("预警卡号");
        titles.add("白名单");
        titles.add("黑名单");
        // The title order must match the page order added below, since a tab index and its page
        // index are the same number.
        indicatorBar.setTitles(titles);
        cardWarnHolder = new CardWarnHolder(this);
        cardWarnHolder.setListener(new CardWarnHolder.OnCountListener() {
            @Override
            public void onCountChanged(int count) {
                // Counts for a tab that is not selected are not shown. For example, a whitelist
                // count arriving while tab 0 is shown leaves tab 1's text unchanged.
                if (currentPage == 0) {
                    indicatorBar.setTabText(0, "预警卡号\n" + count);
                }
            }
        });
        // The boolean tells the two list holders apart; this one, built with false, backs tab 1.
        whiteListHolder = new CardWarnBlackWhiteHolder(this, false);
        whiteListHolder.setSelectionListener(new CardWarnBlackWhiteHolder.SelectionListener() {
            @Override
            public void onCountChanged(int count) {
                if (currentPage == 1) {
                    indicatorBar.setTabText(1, "白名单\n" + count);
                }
            }
        });
        blackListHolder = new CardWarnBlackWhiteHolder(this, true);
        blackListHolder.setSelectionListener(new CardWarnBlackWhiteHolder.SelectionListener() {
            @Override
            public void onCountChanged(int count) {
                if (currentPage == 2) {
                    indicatorBar.setTabText(2, "黑名单\n" + count);
                }
            }
        });
        pageViews.add(cardWarnHolder.getRootView());
        pageViews.add(whiteListHolder.getRootView());
        pageViews.add(blackListHolder.getRootView());
        viewpager.setAdapter(new ViewPagerAdapter(this, pageViews));
        indicatorBar.setViewPager(viewpager);
        // Typing triggers nothing; only the search action hides the keyboard and runs the query.
        bindSearchInput(searchEdit, new SearchTextListener() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void onSearch() {
                hideSoftInput(searchEdit);
                searchCurrent();
            }
        });

        indicatorBar.setOnPageScrollListener(new IndicatorBar.PageScrollListener() {
            @Override
            public void onPageSelected(int pageIndex) {
                // Switching tabs reruns the current keyword on the new page, so each tab is
                // searched with the same text.
                currentPage = pageIndex;
                switch (currentPage) {
                    case 0:
                        cardWarnHolder.search(searchEdit.getText().toString().trim(), false);
                        break;
                    case 1:
                        whiteListHolder.search(searchEdit.getText().toString().trim(), false);
                        break;
                    case 2:
                        blackListHolder.search(searchEdit.getText().toString().trim(), false);
                        break;
                    default:
                        break;
                }
            }
        });
        // Runs the first search for tab 0 with whatever text the field holds.
        searchCurrent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_warn_manage);
        ButterKnife.bind(this);
        setupToolBar(R.drawable.icon_return, "", "", "", null);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.layout_right)
    public void onViewClicked(View view) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        view.getId();
    }
}
