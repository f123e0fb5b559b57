/*
 * Shows a swipeable gallery of the images passed in the intent, starting at a given position, with
 * an "n / total" counter. onCreate reads the "Index" and "ImageList" extras, then initPager builds
 * the pager and keeps the counter in step with page changes. onDestroy clears Glide's memory
 * cache.
 */
package com.calnovia.manage._comm.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.adapter.PhotoPagerAdapter;
import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.entity.ImageItemBean;
import com.bumptech.glide.Glide;
import com.nnccom.manage.R;

import java.util.List;

public class ImagePreviewActivity extends BaseActivity {

    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.tv_index)
    TextView tvIndex;

    private int currentIndex = 0;
    private List<ImageItemBean> imageList;

    /**
     * Does nothing for a missing or empty list, which leaves the pager and counter empty. The
     * counter is 1-based: index 2 of 5 images shows "3 / 5".
     */
    protected void initPager() {
        if (imageList != null && imageList.size() > 0) {
            pager.setAdapter(new PhotoPagerAdapter(this, imageList));
            tvIndex.setText(String.valueOf(currentIndex + 1) + " / " + imageList.size());
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    currentIndex = position;
                    tvIndex.setText(String.valueOf(currentIndex + 1) + " / " + imageList.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // The counter was already written for currentIndex above, so it is correct even when
            // this call does not change the page (index 0).
            pager.setCurrentItem(currentIndex);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.icon_title_back_grey, getString(R.string.title_image_preview), null);
        currentIndex = getIntent().getIntExtra("Index", 0);
        // Unchecked cast: the extra must hold a serializable List of ImageItemBean.
        imageList = (List<ImageItemBean>) getIntent().getSerializableExtra("ImageList");
        initPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases images held in Glide's memory cache once the gallery closes.
        Glide.get(AppConfig.getApp()).clearMemory();
        System.gc();
    }
}
