/*
 * Returns an anonymous ImageEngine whose callbacks each start a Glide request bound to the given
 * context and target view. Full loads keep Glide's default sizing or the caller's maximum. Album
 * covers and grid cells decode at a fixed square size, cropped to fill the view, with a loading
 * placeholder shown until the image arrives.
 */
package com.calnovia.manage._comm.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.nnccom.manage.R;

/**
 * Supplies the image loader that the picture selector uses for its album, grid and preview
 * images; every load goes through Glide.
 */
public class PictureEngineFactory {

    /**
     * Edge in px of the album covers and grid thumbnails, so the lists do not decode full images.
     */
    private static final int THUMBNAIL_SIZE = 200;

    public static ImageEngine createEngine() {
        return new ImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                Glide.with(context).load(url).into(imageView);
            }

            @Override
            public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
                // override makes Glide size the decode to maxWidth x maxHeight instead of
                // measuring the view.
                Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
            }

            @Override
            public void loadAlbumCover(Context context, String url, ImageView imageView) {
                // asBitmap decodes a single still frame, so an animated cover does not play.
                Glide.with(context).asBitmap().load(url).override(THUMBNAIL_SIZE, THUMBNAIL_SIZE)
                        .centerCrop().placeholder(R.drawable.icon_loading_150_666).into(imageView);
            }

            @Override
            public void loadGridImage(Context context, String url, ImageView imageView) {
                Glide.with(context).load(url).override(THUMBNAIL_SIZE, THUMBNAIL_SIZE)
                        .centerCrop().placeholder(R.drawable.icon_loading_150_666).into(imageView);
            }

            @Override
            public void pauseRequests(Context context) {
                // Pausing and resuming act on Glide's request manager for this context, holding
                // back and then restarting its pending loads.
                Glide.with(context).pauseRequests();
            }

            @Override
            public void resumeRequests(Context context) {
                Glide.with(context).resumeRequests();
            }
        };
    }
}
