package com.yanzhenjie.durban;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Stand-in for the durban image-crop library (its served 1.0.1 build is not usable with AndroidX):
 * the crop screen without a crop UI. Each input image is decoded, centre-cropped to the aspect
 * ratio, scaled down to fit the maximum width and height, and written as JPEG or PNG at the given
 * quality into the output directory. The written paths go back in the result
 * ({@link Durban#parseResult(Intent)}); when none could be written the result is cancelled.
 */
public class DurbanActivity extends Activity {

    /**
     * Never shows a crop view: the library lets the user move, zoom and rotate the frame before
     * saving, while here the centre is always taken at once on a background thread.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent input = getIntent();
        String title = input.getStringExtra(Durban.KEY_INPUT_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<String> outputs = cropAll(input);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (outputs.isEmpty()) {
                            setResult(RESULT_CANCELED);
                        } else {
                            Intent result = new Intent();
                            result.putStringArrayListExtra(Durban.KEY_OUTPUT_IMAGE_LIST, outputs);
                            setResult(RESULT_OK, result);
                        }
                        finish();
                    }
                });
            }
        }).start();
    }

    private ArrayList<String> cropAll(Intent input) {
        ArrayList<String> outputs = new ArrayList<>();
        ArrayList<String> paths = input.getStringArrayListExtra(Durban.KEY_INPUT_PATH_ARRAY);
        if (paths == null) {
            return outputs;
        }
        float[] ratio = input.getFloatArrayExtra(Durban.KEY_INPUT_ASPECT_RATIO);
        int[] maxSize = input.getIntArrayExtra(Durban.KEY_INPUT_MAX_WIDTH_HEIGHT);
        boolean png = input.getIntExtra(Durban.KEY_INPUT_COMPRESS_FORMAT, Durban.COMPRESS_JPEG) == Durban.COMPRESS_PNG;
        int quality = input.getIntExtra(Durban.KEY_INPUT_COMPRESS_QUALITY, 90);
        String directory = input.getStringExtra(Durban.KEY_INPUT_DIRECTORY);
        File dir = TextUtils.isEmpty(directory) ? getCacheDir() : new File(directory);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        for (String path : paths) {
            String output = crop(path, ratio, maxSize, png, quality, dir);
            if (output != null) {
                outputs.add(output);
            }
        }
        return outputs;
    }

    private String crop(String path, float[] ratio, int[] maxSize, boolean png, int quality, File dir) {
        int maxWidth = maxSize != null && maxSize.length == 2 ? maxSize[0] : 0;
        int maxHeight = maxSize != null && maxSize.length == 2 ? maxSize[1] : 0;

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        // Decode at the smallest power-of-two reduction that still covers the maximum size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        if (maxWidth > 0 && maxHeight > 0) {
            while (bounds.outWidth / (options.inSampleSize * 2) >= maxWidth
                    && bounds.outHeight / (options.inSampleSize * 2) >= maxHeight) {
                options.inSampleSize *= 2;
            }
        }
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null) {
            return null;
        }

        // Centre crop to the aspect ratio.
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (ratio != null && ratio.length == 2 && ratio[0] > 0 && ratio[1] > 0) {
            float aspect = ratio[0] / ratio[1];
            if ((float) width / height > aspect) {
                cropWidth = Math.round(height * aspect);
            } else {
                cropHeight = Math.round(width / aspect);
            }
        }
        // Scale down (never up) to fit the maximum width and height.
        float scale = 1f;
        if (maxWidth > 0 && maxHeight > 0) {
            scale = Math.min(1f, Math.min((float) maxWidth / cropWidth, (float) maxHeight / cropHeight));
        }
        Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        Bitmap result = cropped;
        if (scale < 1f) {
            result = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropWidth * scale)),
                    Math.max(1, Math.round(cropHeight * scale)), true);
        }

        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        File output = new File(dir, name + "_" + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
        OutputStream out = null;
        try {
            out = new FileOutputStream(output);
            result.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, out);
            return output.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            if (result != cropped) {
                result.recycle();
            }
            if (cropped != source) {
                cropped.recycle();
            }
            source.recycle();
        }
    }
}
