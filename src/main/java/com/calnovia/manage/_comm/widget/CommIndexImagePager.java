/*
 * Shows a list of image items in a ViewPager with an indicator row that is either page-number text
 * such as "3 / 7" or one small dot per item. setImageList is the entry point: it copies the list,
 * cancels any pending auto-scroll, installs a new adapter, adds a page listener that records
 * currentIndex and re-highlights, rebuilds the row, and can start a 5-second scroll loop posted on
 * the pager. updatePoints builds the row and highlightPoint updates it, so highlightPoint needs
 * the row already built for the current mode and item count.
 */
package com.calnovia.manage._comm.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.adapter.ImagePagerAdapter;
import com.calnovia.manage._comm.base.BaseView;
import com.calnovia.manage._comm.interfaces.ImageItem;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以循环切换的viewpager
 */
public class CommIndexImagePager extends BaseView{

    @Bind(R.id.banner_pager)
    ViewPager bannerPager;
    @Bind(R.id.point_lay)
    LinearLayout pointLay;
    /**
     * The view's own copy of the images; setImageList clears and refills it, and the adapter is
     * given this same list.
     */
    private List<ImageItem> items = new ArrayList<>();
    private ImagePagerAdapter adapter;
    /**
     * Pending auto-scroll callback posted on bannerPager, or null when no loop runs; kept so the
     * next setImageList can remove it.
     */
    private Runnable scrollTask;
    /**
     * Page the auto-scroll advances from; the page listener and setCurrentIndex both update it, so
     * swipes and the loop stay in step.
     */
    private int currentIndex = 0;
    private boolean showIndexText = true;

    public CommIndexImagePager(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater.inflate(R.layout.view_pager_point_index, this, true);
        ButterKnife.bind(this,this);
    }

    public CommIndexImagePager(Context context) {
        super(context);
        inflater.inflate(R.layout.view_pager_point_index, this, true);
        ButterKnife.bind(this,this);
    }

    /**
     * 更新标志点/页脚标
     */
    private void updatePoints(){
        // More than 20 items forces the text indicator even when false was passed, e.g. 25 items
        // show "1 / 25" instead of 25 dots.
        if(items != null && items.size() > 20){
            showIndexText = true;
        }
        if(showIndexText){
            pointLay.removeAllViews();
            TextView indexText = new TextView(context);
            indexText.setTextColor(Color.WHITE);
            indexText.setText("1 / "+items.size());
            pointLay.addView(indexText);
            // With zero or one item the row is hidden; otherwise it gets a translucent grey
            // backing behind the white text.
            if(items != null && items.size() <= 1){
                pointLay.setVisibility(View.INVISIBLE);
            }else {
                pointLay.setBackgroundColor(0x30999999);
            }
        }else {
            pointLay.removeAllViews();
            // One 16x16 pixel view per item with 5 pixel side margins, in item order, so
            // highlightPoint can index dots by page.
            for (int i = 0; i < items.size(); i++) {
                TextView point = new TextView(context);
                LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lps.height = 16;
                lps.width = 16;
                lps.setMargins(5,0,5,0);
                point.setLayoutParams(lps);
                pointLay.addView(point);
            }

            highlightPoint(0);
            if(items != null && items.size() <= 1){
                pointLay.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * 标注正在点
     */
    private void highlightPoint(int position){
        // Text mode rewrites child 0 only, e.g. position 2 of 7 items shows "3 / 7"; dot mode
        // gives the matching dot the focused drawable and every other dot the normal one.
        if(showIndexText){
            TextView indexText = (TextView)pointLay.getChildAt(0);
            indexText.setText(position+1+" / "+items.size());
        }else{
            for (int i = 0; i < items.size(); i++) {
                View pointChild = pointLay.getChildAt(i);
                if(position == i){
                    pointChild.setBackgroundResource(R.drawable.banner_point_force);
                }else {
                    pointChild.setBackgroundResource(R.drawable.banner_point_noraml);
                }
            }
        }
    }

    /**
     * 设置当前页
     * @param index 页数
     */
    public void setCurrentIndex(int index){
        this.currentIndex = index;
        bannerPager.setCurrentItem(index);
    }

    /**
     * 初始化数据
     */
    public void setImageList(List<? extends ImageItem> images,int radius){
        setImageList(images, radius, false);
    }

    /**
     * 初始化数据
     * @param showIndexText 是否显示页码
     */
    public void setImageList(List<? extends ImageItem> images,int radius, boolean showIndexText){
        setImageList(images, radius, showIndexText, false);
    }

    /**
     * 初始化数据
     * @param showIndexText 是否显示页码
     * @param autoScroll 是否自动滚动，满足自动滚动条件必须设置自动滚动参数为true，且图片数量>1时，才会开启自动滚动
     */
    public void setImageList(List<? extends ImageItem> images,int radius, boolean showIndexText, boolean autoScroll){
        this.showIndexText = showIndexText;
        items.clear();
        items.addAll(images);
        // Removes the old loop before the list changes, so it does not keep running next to a new
        // one.
        if(scrollTask != null){
            bannerPager.removeCallbacks(scrollTask);
            scrollTask = null;
        }
        adapter = new ImagePagerAdapter(context, items, radius);
        bannerPager.setAdapter(adapter);

        // 页面切换监听
        bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                highlightPoint(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        updatePoints();

        // The loop starts only when autoScroll is true and there are at least two images.
        if(autoScroll == true && images.size() > 1 && scrollTask == null){
            // 设置后默认滚动
            scrollTask = new Runnable() {
                @Override
                public void run() {
                    // Wraps from the last page to 0, e.g. with 3 images the pages go 1, 2, 0, 1;
                    // it then re-posts itself every 5000 ms until removed.
                    if(currentIndex == images.size()-1){
                        currentIndex = 0;
                    }else {
                        currentIndex += 1;
                    }
                    bannerPager.setCurrentItem(currentIndex);
                    bannerPager.postDelayed(this,5000);
                }
            };
            bannerPager.postDelayed(scrollTask, 5000);
        }
    }

    /**
     * 设置图片点击事件
     */
    public void setItemClickListener(ItemClickListener listener){
        // Reaches only the current adapter; each setImageList creates a new one, so call this
        // after setImageList and again after each later call.
        if(adapter != null) adapter.setListener(listener);
    }


    /**
     * 公开页面改变事件
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Adds to the pager's listeners rather than replacing them, so the indicator listener
        // keeps working.
        bannerPager.addOnPageChangeListener(listener);
    }

    /**
     * 公开是否显示页码
     */
    public void setShowIndexText(boolean showIndexText){
        // Rebuilds the indicator row now, and the next setImageList replaces this value.
        this.showIndexText = showIndexText;
        // Before the first setImageList there is no row to rebuild.
        if (adapter == null) return;
        updatePoints();
        // Re-marks the pager's actual page, since updatePoints resets the row to the first page.
        highlightPoint(bannerPager.getCurrentItem());
    }
}
