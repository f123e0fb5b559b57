/*
 * Helpers for media and views: a scaled video thumbnail, two-digit padding, image grids, a
 * one-distinct-value check and height animation for showing or hiding a view. Each grid family is
 * a chain of overloads: the shorter ones fill in a null listener and the default error drawable,
 * then pass to the placeholder variant. That variant clears the container, caps the item size,
 * adds one Glide-loaded rounded image per entry, and wires taps to ImagePreviewActivity and the
 * optional listener. The event grid first converts its entries to ImageItemBean, so the preview
 * always receives that type.
 */
package com.calnovia.manage._comm.utils;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovia.manage._comm.activity.ImagePreviewActivity;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.entity.ImageItemBean;
import com.calnovia.manage._comm.entity.bean.HwEventDetailBean;
import com.calnovia.manage._comm.view.roundImageView.RoundedImageView;
import com.bumptech.glide.Glide;
import com.nnccom.manage.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ImageUtils {

    /**
     * Takes a frame from the video and crops it to width x height. If the source or the frame
     * fails, the RuntimeException is swallowed and null is returned.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static Bitmap createVideoThumbnail(String url, int width, int height) {
        Bitmap bitmap = null;
        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
        try {
            // The overload with a header map accepts network URLs as well as local paths. Here the
            // map is empty.
            metadataRetriever.setDataSource(url, new HashMap<String, String>());
            bitmap = metadataRetriever.getFrameAtTime();
        } catch (RuntimeException ex) {

        } finally {
            try {
                // Release runs in finally so the native retriever is freed on every path, and any
                // error from release itself is ignored.
                metadataRetriever.release();
            } catch (Exception ignored) {
            }
        }
        if (bitmap != null) {
            // OPTIONS_RECYCLE_INPUT recycles the full-size frame once the thumbnail exists, so
            // only the scaled bitmap is returned.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }


    /**
     * Puts "00" in front and keeps the last two characters. For example, 7 gives "007" and then
     * "07", 123 gives "00123" and then "23", and -5 gives "00-5" and then "-5".
     */
    public static String padTwoDigits(int num) {
        String temp = "00";
        temp += num;
        return temp.substring(temp.length() - 2, temp.length());
    }

    public static void showImageGrid(LinearLayout container, List<ImageItemBean> imgList, int imgItemWidth, int imgItemHeight, int cornerRadius) {
        showImageGridWithListener(container, imgList, imgItemWidth, imgItemHeight, cornerRadius, null);
    }

    public static void showImageGridWithListener(LinearLayout container, final List<ImageItemBean> imgList, int imgItemWidth, int imgItemHeight, int cornerRadius, final ItemClickListener<ImageItemBean> listener) {
        showImageGridWithPlaceholder(container, imgList, imgItemWidth, imgItemHeight, cornerRadius, R.drawable.icon_error_150, listener);
    }

    public static void showImageGridWithPlaceholder(LinearLayout container, final List<ImageItemBean> imgList, int imgItemWidth, int imgItemHeight, int cornerRadius, int placeholder, final ItemClickListener<ImageItemBean> listener) {
        // Clearing first means a repeat call replaces the grid instead of adding to it.
        container.removeAllViews();
        // Items are capped at 130 dp. The larger side is set to the cap and the other keeps the
        // aspect ratio: at 2x density the cap is 260 px, so 520x390 becomes 260x195.
        float maxRatio = DensityUtils.dpToPx(container.getContext(), 130);
        if (imgItemWidth > maxRatio || imgItemHeight > maxRatio) {
            float hwRatio = Math.max(imgItemWidth, imgItemHeight) / maxRatio;
            imgItemWidth = (int) (imgItemWidth / hwRatio);
            imgItemHeight = (int) (imgItemHeight / hwRatio);
        }
        // A null list runs no iterations and falls through to the empty-state label below.
        for (int i = 0; imgList != null && i < imgList.size(); i++) {
            final ImageItemBean item = imgList.get(i);
            RoundedImageView imageView = new RoundedImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(imgItemWidth, imgItemHeight));
            if (cornerRadius > 0) {
                imageView.setCornerRadius(DensityUtils.dpToPx(container.getContext(), cornerRadius));
            }

            // The loading drawable shows while the image is fetched and the caller's drawable
            // shows on failure. dontAnimate turns off Glide's transition.
            Glide.with(container.getContext())
                    .load(item.getCompressImage())
                    .placeholder(R.drawable.icon_loading_150_666)
                    .error(placeholder)
                    .dontAnimate()
                    .into(imageView);
            container.addView(imageView);
            // The tag holds the item's position, and the click handler reads the index back from
            // it.
            imageView.setTag(i);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int imgIndex = (int) v.getTag();
                    // The preview needs both the compressed and the original URL, but the listener
                    // is called either way. The cast makes the caller's list itself the extra, so
                    // its runtime class must be Serializable.
                    if (!StringUtils.isEmpty(item.getCompressImage()) && !StringUtils.isEmpty(item.getOriginalImage())) {
                        Intent intent = new Intent(v.getContext(), ImagePreviewActivity.class);
                        intent.putExtra("Index", imgIndex);
                        intent.putExtra("ImageList", (Serializable) imgList);
                        v.getContext().startActivity(intent);
                    }
                    if (listener != null) {
                        listener.onItemClick(v, imgList, imgIndex);
                    }
                }
            });
        }
        // A null or empty list shows a single fixed text label instead of images.
        if (imgList == null || imgList.size() == 0) {
            TextView emptyText = new TextView(container.getContext());
            emptyText.setText("无");
            container.addView(emptyText);
        }
    }


    /**
     * Duplicates collapse through equals and hashCode. For example, [a, a, a] gives true and [a,
     * b] gives false. An empty list gives a set of size 0, so false, and [null, null] gives true.
     */
    public static boolean hasSingleDistinctValue(List<? extends Object> objects) {
        if (objects == null) {
            return false;
        }
        Set<Object> objectSet = new HashSet<Object>(objects);
        if (objectSet.size() == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Always animated. See animateViewHeight.
     */
    public static void animateVisibility(boolean show, final View target) {
        animateViewHeight(show, true, target);
    }

    /**
     * To show, the view is made visible and its height is animated from the current laid-out
     * height to its natural measured height. To hide, the height is animated down to 0 and the
     * view is then set to GONE. With animation off, the final height is written at once. The view
     * must already have LayoutParams, because every step writes its height field.
     */
    public static void animateViewHeight(final boolean show, boolean animation, final View target) {
        ValueAnimator animator;

        target.clearAnimation();
        if (show) {
            target.setVisibility(View.VISIBLE);
            int hValue = target.getHeight();
            // Measuring with UNSPECIFIED in both directions gives the content's natural height.
            // For example, a collapsed view at 0 px whose content needs 300 px animates from 0 to
            // 300 over 200 ms.
            target.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
            int hResult = target.getMeasuredHeight();
            if (!animation) {
                target.getLayoutParams().height = hResult;
                target.requestLayout();
                return;
            }
            animator = ValueAnimator
                    .ofInt(hValue, hResult);
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int hValue = (Integer) animation.getAnimatedValue();
                    target.getLayoutParams().height = hValue;
                    target.requestLayout();
                }
            });
            animator.start();
        } else {
            // A collapse starts from the height the view is laid out at now.
            int hValue = target.getHeight();

            if (!animation) {
                target.clearAnimation();
                target.getLayoutParams().height = 0;
                target.requestLayout();
                target.setVisibility(View.GONE);
                return;
            }
            animator = ValueAnimator.ofInt(hValue, 0);
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int hValue = (Integer) animation.getAnimatedValue();
                    target.getLayoutParams().height = hValue;
                    target.requestLayout();

                    // The view becomes GONE only when the animated value reaches 0, so it keeps
                    // its space while it shrinks.
                    if (hValue == 0) {
                        target.setVisibility(View.GONE);
                    }
                }
            });
            animator.start();
        }
    }

    public static void showEventImageGrid(LinearLayout container, List<HwEventDetailBean.ImgListBean> imgList, int imgItemWidth, int imgItemHeight, int cornerRadius) {
        // Passes no listener.
        showEventImageGridWithListener(container, imgList, imgItemWidth, imgItemHeight, cornerRadius, null);
    }

    public static void showEventImageGridWithListener(LinearLayout container, List<HwEventDetailBean.ImgListBean> imgList, int imgItemWidth, int imgItemHeight, int cornerRadius, ItemClickListener<HwEventDetailBean.ImgListBean> listener) {
        // Uses the same default error drawable as the ImageItemBean grid.
        showEventImageGridWithPlaceholder(container, imgList, imgItemWidth, imgItemHeight, cornerRadius, R.drawable.icon_error_150, listener);
    }

    /**
     * Sizing and loading work as in showImageGridWithPlaceholder. The differences: each tap sends
     * a converted ImageItemBean list to the preview but passes the original event list to the
     * listener, and no empty-state label is added.
     */
    public static void showEventImageGridWithPlaceholder(LinearLayout container, final List<HwEventDetailBean.ImgListBean> imgList, int imgItemWidth, int imgItemHeight, int cornerRadius, int placeholder, final ItemClickListener<HwEventDetailBean.ImgListBean> listener) {
        container.removeAllViews();
        float maxRatio = DensityUtils.dpToPx(container.getContext(), 130);
        if (imgItemWidth > maxRatio || imgItemHeight > maxRatio) {
            float hwRatio = Math.max(imgItemWidth, imgItemHeight) / maxRatio;
            imgItemWidth = (int) (imgItemWidth / hwRatio);
            imgItemHeight = (int) (imgItemHeight / hwRatio);
        }

        // Every click handler shares this list. It is complete before any tap can arrive, because
        // taps come after this method returns.
        final List<ImageItemBean> list = new ArrayList<>();
        for (int i = 0; imgList != null && i < imgList.size(); i++) {
            final HwEventDetailBean.ImgListBean item = imgList.get(i);

            // An event image has one URL, so it fills both the compressed and the original field.
            ImageItemBean imageItemBean = new ImageItemBean(item.getImageUrl(),
                    item.getImageUrl());
            list.add(imageItemBean);

            RoundedImageView imageView = new RoundedImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(imgItemWidth, imgItemHeight));
            if (cornerRadius > 0) {
                imageView.setCornerRadius(DensityUtils.dpToPx(container.getContext(), cornerRadius));
            }

            Glide.with(container.getContext())
                    .load(item.getImageUrl())
                    .placeholder(R.drawable.icon_loading_150_666)
                    .error(placeholder)
                    .dontAnimate()
                    .into(imageView);

            container.addView(imageView);
            imageView.setTag(i);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int imgIndex = (int) v.getTag();
                    // The preview opens only when the URL is not empty, and the listener runs
                    // either way.
                    if (!StringUtils.isEmpty(item.getImageUrl())) {
                        Intent intent = new Intent(v.getContext(), ImagePreviewActivity.class);
                        intent.putExtra("Index", imgIndex);
                        intent.putExtra("ImageList", (Serializable) list);
                        v.getContext().startActivity(intent);
                    }
                    if (listener != null) {
                        listener.onItemClick(v, imgList, imgIndex);
                    }
                }
            });
        }
    }
}
