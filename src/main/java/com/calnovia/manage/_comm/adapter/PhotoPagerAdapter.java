/*
 * Fills a ViewPager with PhotoView pages, each loading its ImageItem's getText() value through
 * Glide with a loading placeholder. Pages removed in destroyItem go into recycledViews.
 * instantiateItem hands them out again before it creates any new PhotoView.
 */
package com.calnovia.manage._comm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.calnovia.manage._comm.interfaces.ImageItem;
import com.calnovia.manage._comm.view.photoview.PhotoView;
import com.bumptech.glide.Glide;
import com.nnccom.manage.R;

import java.util.LinkedList;
import java.util.List;

public class PhotoPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    private Context context;
    //轮播图片的地址
    private List<? extends ImageItem> imageUrls;
    private LinkedList<PhotoView> recycledViews
            = new LinkedList<>();

    public PhotoPagerAdapter(Context context, List<? extends ImageItem> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the PhotoView itself, as returned by instantiateItem.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView;
        if (recycledViews.size() > 0) { // 如果缓存list中有缓存的imageview
            photoView = recycledViews.remove(0);
        } else {
            photoView = new PhotoView(container.getContext());
        }

        // A reused view shows the placeholder until the new image arrives, instead of the previous
        // page's picture.
        Glide.with(context)
                .load(imageUrls.get(position).getText())
                .placeholder(R.drawable.icon_loading_500_fff) //占位
                .dontAnimate()
                .into(photoView); //图片加载到imageview中

        container.addView(photoView); //添加到viewpager中
        return photoView;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        PhotoView view = (PhotoView) object;
        recycledViews.add(view);
        container.removeView(view);
    }
}
