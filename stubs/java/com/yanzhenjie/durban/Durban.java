package com.yanzhenjie.durban;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for the durban image-crop library (its served 1.0.1 build is not usable with AndroidX):
 * only the members this app calls. {@link #start()} opens {@link DurbanActivity}, which crops
 * without a crop UI, and {@link #parseResult(Intent)} reads the paths it hands back.
 */
public class Durban {

    static final String KEY_INPUT_TITLE = "durban.input.title";
    static final String KEY_INPUT_STATUS_COLOR = "durban.input.statusColor";
    static final String KEY_INPUT_TOOLBAR_COLOR = "durban.input.toolbarColor";
    static final String KEY_INPUT_NAVIGATION_COLOR = "durban.input.navigationColor";
    static final String KEY_INPUT_GESTURE = "durban.input.gesture";
    static final String KEY_INPUT_ASPECT_RATIO = "durban.input.aspectRatio";
    static final String KEY_INPUT_MAX_WIDTH_HEIGHT = "durban.input.maxWidthHeight";
    static final String KEY_INPUT_COMPRESS_FORMAT = "durban.input.compressFormat";
    static final String KEY_INPUT_COMPRESS_QUALITY = "durban.input.compressQuality";
    static final String KEY_INPUT_DIRECTORY = "durban.input.directory";
    static final String KEY_INPUT_PATH_ARRAY = "durban.input.pathArray";
    static final String KEY_OUTPUT_IMAGE_LIST = "durban.output.imageList";

    public static final int COMPRESS_JPEG = 0;
    public static final int COMPRESS_PNG = 1;

    private final Activity activity;
    private final Intent intent;
    private int requestCode;

    private Durban(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, DurbanActivity.class);
    }

    public static Durban with(Activity activity) {
        return new Durban(activity);
    }

    public Durban title(String title) {
        intent.putExtra(KEY_INPUT_TITLE, title);
        return this;
    }

    /**
     * This colour, the toolbar colour and the navigation bar colour are stored but never read by
     * DurbanActivity in this stub; the library colours the crop screen's bars with them.
     */
    public Durban statusBarColor(int color) {
        intent.putExtra(KEY_INPUT_STATUS_COLOR, color);
        return this;
    }

    public Durban toolBarColor(int color) {
        intent.putExtra(KEY_INPUT_TOOLBAR_COLOR, color);
        return this;
    }

    public Durban navigationBarColor(int color) {
        intent.putExtra(KEY_INPUT_NAVIGATION_COLOR, color);
        return this;
    }

    /**
     * Kept for the call's sake: there is no crop UI, so no gesture applies.
     */
    public Durban gesture(int gesture) {
        intent.putExtra(KEY_INPUT_GESTURE, gesture);
        return this;
    }

    public Durban aspectRatio(float x, float y) {
        intent.putExtra(KEY_INPUT_ASPECT_RATIO, new float[]{x, y});
        return this;
    }

    public Durban maxWidthHeight(int width, int height) {
        intent.putExtra(KEY_INPUT_MAX_WIDTH_HEIGHT, new int[]{width, height});
        return this;
    }

    /**
     * {@link #COMPRESS_JPEG} or {@link #COMPRESS_PNG}.
     */
    public Durban compressFormat(int format) {
        intent.putExtra(KEY_INPUT_COMPRESS_FORMAT, format);
        return this;
    }

    public Durban compressQuality(int quality) {
        intent.putExtra(KEY_INPUT_COMPRESS_QUALITY, quality);
        return this;
    }

    public Durban outputDirectory(String directory) {
        intent.putExtra(KEY_INPUT_DIRECTORY, directory);
        return this;
    }

    public Durban inputImagePaths(String... paths) {
        intent.putStringArrayListExtra(KEY_INPUT_PATH_ARRAY, new ArrayList<>(Arrays.asList(paths)));
        return this;
    }

    /**
     * Kept for the call's sake: the controller configures the crop UI, which this stand-in has not.
     */
    public Durban controller(Controller controller) {
        return this;
    }

    public Durban requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void start() {
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The paths of the cropped images, or null when the result holds none.
     */
    public static ArrayList<String> parseResult(Intent data) {
        return data == null ? null : data.getStringArrayListExtra(KEY_OUTPUT_IMAGE_LIST);
    }
}
