package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.uuzuche.lib_zxing.DisplayUtil;

/**
 * Stand-in for the unserved lib_zxing library: only the members this app calls, doing the plain
 * work. The QR scan screen: the camera and the decoder are a device and are not rebuilt, so a
 * decoded text (or a failed decode) is handed in through {@link #onAnalyzeSuccess(String)} /
 * {@link #onAnalyzeFailed()}. The screen then finishes with RESULT_OK and the extras the library
 * uses: "result_type" (1 = success, 2 = failure) and "result_string". Back leaves with
 * RESULT_CANCELED and no data.
 */
public class CaptureActivity extends Activity {

    private static final String RESULT_TYPE = "result_type";
    private static final String RESULT_STRING = "result_string";
    private static final int RESULT_SUCCESS = 1;
    private static final int RESULT_FAILED = 2;

    /**
     * Shows only a line of text, unlike the library, whose screen opens the camera preview and
     * decodes codes itself; here a result arrives only through onAnalyzeSuccess or
     * onAnalyzeFailed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView hint = new TextView(this);
        hint.setBackgroundColor(Color.BLACK);
        hint.setTextColor(Color.WHITE);
        hint.setGravity(Gravity.CENTER);
        int padding = (int) (16 * DisplayUtil.density);
        hint.setPadding(padding, padding, padding, padding);
        hint.setText("No camera scanner in this build");
        setContentView(hint);
    }

    /** A QR code was decoded: returns it to the caller. */
    public void onAnalyzeSuccess(String result) {
        finishWith(RESULT_SUCCESS, result);
    }

    /** The decoder could not read the code: returns the failure to the caller. */
    public void onAnalyzeFailed() {
        finishWith(RESULT_FAILED, "");
    }

    private void finishWith(int resultType, String result) {
        Bundle bundle = new Bundle();
        bundle.putInt(RESULT_TYPE, resultType);
        bundle.putString(RESULT_STRING, result);
        Intent data = new Intent();
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }
}
