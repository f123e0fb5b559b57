/*
 * Fills a ViewPager with ImageViews, loading each ImageItem's getText() value through Glide.
 * instantiateItem takes a view from recycledViews when one is free, and otherwise creates one.
 * destroyItem removes pages from the container and puts them back there, so views are reused as
 * pages scroll. The Glide request depends on the user type from AppPreferences and on radius.
 * Clicks go to an optional ItemClickListener.
 */
package com.calnovia.manage._comm.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calnovia.manage._comm.interfaces.ImageItem;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.view.transform.RoundedCornersTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.LinkedList;
import java.util.List;

public class ImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    private Context context;
    //轮播图片的地址
    private List<? extends ImageItem> imageUrls;
    /**
     * Views taken off the pager by destroyItem. instantiateItem reuses the first one before it
     * makes a new ImageView.
     */
    private LinkedList<ImageView> recycledViews
            = new LinkedList<>();
    private ItemClickListener listener;
    /**
     * Passed to Glide as the placeholder and error drawable id when it is above zero. The rounded
     * corners use a fixed 5 instead.
     */
    private int radius = -1;

    public ImagePagerAdapter(Context context, List<? extends ImageItem> imageUrls, int radius) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.radius = radius;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so a page matches only its
        // own view.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        ImageView imageView;
        if (recycledViews.size() > 0) { // 如果缓存list中有缓存的imageview
            imageView = recycledViews.remove(0);
        } else {
            imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        RequestBuilder<Drawable> requestBuilder;
        // For user types other than "g" and "h", images are centre-cropped and rounded with a
        // fixed value of 5, whatever radius holds. For those two types they load without any
        // transform.
        if (!AppPreferences.getUserType().equals("g")
                && !AppPreferences.getUserType().equals("h")) {
            if (radius <= 0) {
                requestBuilder = Glide.with(context)
                        .load(imageUrls.get(position).getText())
                        .centerCrop()
                        .transform(new RoundedCornersTransform(context, 5));
            } else {
                requestBuilder = Glide.with(context)
                        .load(imageUrls.get(position).getText())
                        .centerCrop()
                        .transform(new RoundedCornersTransform(context, 5))
                        .placeholder(radius).error(radius);
            }
        } else {
            if (radius <= 0) {
                requestBuilder = Glide.with(context)
                        .load(imageUrls.get(position).getText());
            } else {
                requestBuilder = Glide.with(context)
                        .load(imageUrls.get(position).getText())
                        .placeholder(radius).error(radius);
            }
        }

        // dontAnimate turns off Glide's transition, so a reused view switches image without
        // animating.
        requestBuilder
                .dontAnimate()
                .into(imageView); //图片加载到imageview中

        container.addView(imageView); //添加到viewpager中

        //图片点击事件监听
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(container, imageUrls, position);
                }
            }
        });
        return imageView;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ImageView view = (ImageView) object;
        recycledViews.add(view);
        container.removeView(view);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
