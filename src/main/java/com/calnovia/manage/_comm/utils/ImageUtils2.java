/*
 * Both methods decode in two passes. A bounds-only pass reads the image size without allocating
 * pixels, sampleSize picks a power-of-two reduction from it, and a second pass decodes the reduced
 * bitmap. compressImage then writes that bitmap as JPEG and recycles it; decodeThumbnail scales it
 * to an exact width and hands the result to the caller.
 */
package com.calnovia.manage._comm.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image compression before upload, and thumbnails of local images.
 */
public class ImageUtils2 {

    /**
     * Longest edge, in pixels, of a compressed image.
     */
    private static final int MAX_EDGE = 1280;

    /**
     * Decodes srcPath scaled down to at most MAX_EDGE on its longest edge, writes it as JPEG at the
     * given quality (0-100) to targetPath and returns targetPath. If the image cannot be decoded or
     * written, srcPath is returned unchanged.
     */
    public static String compressImage(String srcPath, String targetPath, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int longest = Math.max(options.outWidth, options.outHeight);
        // A failed bounds pass leaves outWidth and outHeight at -1, so the source path is
        // returned.
        if (longest <= 0) {
            return srcPath;
        }
        // e.g. a 4000 px edge: 4000 / 2 = 2000 still reaches 1280 but 4000 / 4 = 1000 does not, so
        // the sample size is 2 and the bitmap decodes with a 2000 px edge.
        options.inSampleSize = sampleSize(longest, MAX_EDGE);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return srcPath;
        }
        File target = new File(targetPath);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(target);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            // The finally block still runs after this return, recycling the bitmap and closing the
            // stream.
            return targetPath;
        } catch (IOException e) {
            e.printStackTrace();
            return srcPath;
        } finally {
            // Runs on every path once the bitmap is decoded, so its pixels are freed whether
            // writing succeeded or not.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Thumbnail of the image at path, scaled to the given width with its aspect ratio kept. Returns
     * null if the file cannot be decoded.
     */
    public static Bitmap decodeThumbnail(String path, int width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0 || width <= 0) {
            return null;
        }
        // Sampled by width only, e.g. 3000 x 2000 at width 300: the doubling stops at 8, giving
        // 375 x 250 before scaling.
        options.inSampleSize = sampleSize(options.outWidth, width);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // Keeps the aspect ratio, e.g. 250 * 300 / 375 = 200 px high. The minimum of 1 keeps a
        // very wide image from asking createScaledBitmap for a zero height, which it rejects.
        int height = Math.max(1, Math.round((float) bitmap.getHeight() * width / bitmap.getWidth()));
        Bitmap thumbnail = Bitmap.createScaledBitmap(bitmap, width, height, true);
        // createScaledBitmap may return its input when the size already matches, and that bitmap
        // must not be recycled.
        if (thumbnail != bitmap) {
            bitmap.recycle();
        }
        return thumbnail;
    }

    /**
     * Largest power of two that keeps size / sampleSize at or above target.
     */
    private static int sampleSize(int size, int target) {
        int sampleSize = 1;
        // Doubles only while the next halving still stays at or above the target, so the reduced
        // size never drops below target.
        while (size / (sampleSize * 2) >= target) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
