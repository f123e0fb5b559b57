/*
 * Shows a list of banners in an image pager and opens a web page when certain banners are tapped.
 * The default image depends on the stored user type. The class is a lazily created single instance
 * and holds no state.
 */
package com.calnovia.manage._comm.utils;

import android.content.Intent;
import android.view.View;

import com.calnovia.manage._comm.activity.WebViewActivity;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.entity.bean.BannerBean;
import com.calnovia.manage._comm.widget.CommIndexImagePager;
import com.nnccom.manage.R;

import java.util.List;

public class BannerHelper {

    private static BannerHelper instance;

    private BannerHelper() {

    }

    public static BannerHelper getInstance() {
        if (instance == null) {
            instance = new BannerHelper();
        }
        return instance;
    }

    public void bindBanners(final CommIndexImagePager pager, List<BannerBean> bannerList) {
        // An empty list returns at once, so the pager keeps its current visibility and listener. A
        // null list throws here.
        if (bannerList.size() == 0) {
            return;
        }
        ItemClickListener<BannerBean> listener = new ItemClickListener<BannerBean>() {
            @Override
            public void onItemClick(View v, List<BannerBean> list, int i) {
                BannerBean bannerBean = list.get(i);
                // Only click types "1" and "2" open WebViewActivity with the banner's URL and
                // name. A tap on any other type does nothing.
                if (bannerBean.getClickType().equals("1") || bannerBean.getClickType().equals("2")) {
                    Intent intent = new Intent(pager.getContext(), WebViewActivity.class);
                    intent.putExtra("urlData", bannerBean.getClickUrl());
                    intent.putExtra("title", bannerBean.getName());
                    pager.getContext().startActivity(intent);
                }
            }
        };
        pager.setVisibility(View.VISIBLE);
        // User types "g" and "h" get one default drawable and every other type gets the other. The
        // two boolean flags go to the pager unchanged.
        pager.setImageList(bannerList, AppPreferences.getUserType().equals("g") ||
                AppPreferences.getUserType().equals("h") ? R.drawable.bg_police_default_banner : R.drawable.bg_default_banner, false, true);
        pager.setItemClickListener(listener);
    }
}
