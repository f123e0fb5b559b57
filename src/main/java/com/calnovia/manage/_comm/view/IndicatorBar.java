/*
 * Builds one TextView per title inside a horizontal LinearLayout held by the scroll view, and
 * tracks the selected position in current. Every selection path ends in select, which recolours
 * the tabs, centres the chosen tab when tabs are scrollable and triggers a redraw. dispatchDraw
 * then paints the underline beneath current. Once a ViewPager is set, it and the tabs drive each
 * other: a tap changes the page, and the page's selection callback selects the tab and forwards
 * the position to the PageScrollListener.
 */
package com.calnovia.manage._comm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calnovia.manage._comm.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签指示器
 * <p>
 * A row of text tabs with a line under the selected one. Attached to a ViewPager, a tap turns the
 * pager and the pager's page selects the tab; without a pager a tap selects the tab and is
 * reported to the item click listener.
 */
public class IndicatorBar extends HorizontalScrollView {
    private static final int COLOR_SELECTED = Color.parseColor("#397dff");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    private final LinearLayout tabLayout;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int lineHeight;
    private final List<String> titles = new ArrayList<>();
    private final List<TextView> tabs = new ArrayList<>();
    /** Tabs from this index on are hidden; -1 shows all. */
    private int showCount = -1;
    private boolean scrollable;
    private int current = 0;

    private ViewPager viewPager;
    private PageScrollListener pageScrollListener;
    private ItemClickListener<String> itemClickListener;

    public IndicatorBar(Context context) {
        this(context, null);
    }

    public IndicatorBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // fillViewport stretches the tab row to the view's width, which equal-weight tabs need in
        // order to fill the bar.
        setFillViewport(true);
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        lineHeight = dp(2);
        linePaint.setColor(COLOR_SELECTED);
    }

    /** 页面切换监听 */
    public interface PageScrollListener {
        void onPageSelected(int position);
    }

    /** 设置标签，所有标签等分宽度 */
    public void setTitles(List<String> titles) {
        setTitles(titles, false);
    }

    /** 设置标签，scrollable为true时标签按文字宽度排列并可横向滚动 */
    public void setTitles(List<String> titles, boolean scrollable) {
        this.scrollable = scrollable;
        this.titles.clear();
        this.titles.addAll(titles);
        // Old tabs are discarded, so each call rebuilds the row from scratch.
        tabLayout.removeAllViews();
        tabs.clear();
        for (int i = 0; i < this.titles.size(); i++) {
            // Copied into a final local so each click listener keeps its own position.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setText(this.titles.get(i));
            tab.setPadding(dp(12), dp(10), dp(12), dp(10));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(v, position);
                }
            });
            // Width 0 with weight 1 splits the row equally among visible tabs. Scrollable tabs
            // take their text width and may overflow, which the scroll view handles.
            LinearLayout.LayoutParams params = scrollable
                    ? new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
                    : new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            tabLayout.addView(tab, params);
            tabs.add(tab);
        }
        applyShowCount();
        // The pager may have been attached before the titles arrived.
        select(viewPager != null ? viewPager.getCurrentItem() : current);
    }

    /** 设置标签，只显示前showCount个 */
    public void setTitles(List<String> titles, int showCount) {
        // This overload always lays tabs out with equal widths.
        setTitles(titles);
        setShowCount(showCount);
    }

    /** 修改某个标签的文字，下标不存在时忽略 */
    public void setTabText(int position, String text) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        // titles is updated too, so the click listener reports the new text.
        titles.set(position, text);
        tabs.get(position).setText(text);
    }

    /** 只显示前showCount个标签 */
    public void setShowCount(int showCount) {
        this.showCount = showCount;
        applyShowCount();
    }

    /** 选中某个标签，绑定了ViewPager时同时切换页面 */
    public void setCurrent(int position) {
        // Only the upper bound is checked against the adapter count; when the page changes, the
        // pager's callback also calls select.
        if (viewPager != null && viewPager.getAdapter() != null
                && position < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(position);
        }
        select(position);
    }

    public void setItemClickListener(ItemClickListener<String> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnPageScrollListener(PageScrollListener pageScrollListener) {
        this.pageScrollListener = pageScrollListener;
    }

    /** 绑定ViewPager，标签随页面切换 */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // The pager's selection, whether by swipe or setCurrentItem, reaches select and the page
        // listener here.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
                if (pageScrollListener != null) {
                    pageScrollListener.onPageSelected(position);
                }
            }
        });
        // Syncs the tabs with the pager's current page at once, since the listener only reports
        // later changes.
        select(viewPager.getCurrentItem());
    }

    private void onTabClick(View tab, int position) {
        // With a pager, the page change also runs select through the pager callback. The click
        // listener is called whether or not a pager is set.
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
        select(position);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(tab, titles, position);
        }
    }

    private void applyShowCount() {
        for (int i = 0; i < tabs.size(); i++) {
            // GONE tabs take no space, so the remaining weighted tabs share the full width.
            tabs.get(i).setVisibility(showCount < 0 || i < showCount ? VISIBLE : GONE);
        }
    }

    private void select(int position) {
        // current is stored even when out of range; dispatchDraw checks the range before drawing.
        current = position;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
        if (scrollable && position >= 0 && position < tabs.size()) {
            final TextView tab = tabs.get(position);
            // Posted so the scroll runs after layout, when the tab's left and width are known.
            // e.g. a 360 px bar with a tab at 400 that is 80 wide scrolls to 400 - 140 = 260,
            // centring it; the scroll view clamps at its ends.
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (current < 0 || current >= tabs.size()) {
            return;
        }
        TextView tab = tabs.get(current);
        // A hidden selected tab gets no underline.
        if (tab.getVisibility() != VISIBLE) {
            return;
        }
        // The canvas is in scrolled content coordinates here, so the line moves with the tabs. It
        // is lineHeight tall at the bottom edge and is drawn after the children, so it lies over
        // them.
        int left = tabLayout.getLeft() + tab.getLeft();
        int right = tabLayout.getLeft() + tab.getRight();
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), linePaint);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}
