/*
 * A TextView that switches between masked text containing '*' and a plain value fetched over HTTP,
 * with an eye icon on the right that shows which one is displayed. showMaskedText fetches the
 * plain value once per uid and type through ManageHttpApi.getUserShow, caches it, and calls
 * switchText to flip the state. setText picks the icon from the masked and revealed flags whenever
 * the text changes. The detached flag and the cache key drop responses that arrive after the view
 * has left the window or moved on to another uid or type.
 */
package com.calnovia.manage._comm.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.entity.result.UserTruthResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.nnccom.manage.R;

/**
 * 点击切换文本是否明文
 */
@SuppressLint("AppCompatCustomView")
public class MyTextView extends TextView {
    private String rawText;
    private String plainValue;
    private String plainKey;
    /**
     * True while the plain value is shown. switchText flips it before setting the text, so setText
     * picks the matching icon.
     */
    private boolean revealed;
    private boolean detached = false;
    /**
     * Set while a request is in flight; further calls return early until onFinish clears it.
     */
    private boolean requesting;
    /**
     * This view only ever sets this flag to true, so once starred text has appeared, every later
     * non-empty text also gets the eye icon.
     */
    private boolean masked;
    private boolean whiteIcon = false;
    private int leftDrawable = 0;

    public MyTextView(Context context) {
        super(context);
        init();
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /** 设置图标间距并使控件可点击 */
    private void init() {

        this.setCompoundDrawablePadding(15);
        this.setOnClickListener(null);
    }

    /** 在掩码文本和明文之间切换 */
    private void switchText(String masked, String plain) {
        // Because revealed flips first, an empty target string still changes the state while the
        // text and icon stay as they were.
        this.masked = true;
        this.revealed = !this.revealed;
        if (revealed) {
            if (!StringUtils.isEmpty(plain))
                this.setText(plain);
        } else {
            if (!StringUtils.isEmpty(masked))
                this.setText(masked);
        }
    }

    /** 展示带有掩码的原始文字 */
    public void showMaskedText(String raw, String uid, String lockCode, final String type, boolean whiteIcon) {
        rawText = raw;
        this.whiteIcon = whiteIcon;
        // Text without '*' is left unchanged; nothing is fetched or switched.
        if (!raw.contains("*")) {
            return;
        }
        // plainValue is fetched once per uid and type and reused by later calls. Each call toggles between plain
        // and masked, so calls alternate reveal and hide.
        final String key = uid + "|" + type;
        if (!key.equals(plainKey)) {
            plainKey = key;
            plainValue = null;
            revealed = false;
        }
        if (StringUtils.isEmpty(plainValue)) {
            if (requesting)
                return;
            requesting = true;
            ManageHttpApi.getUserShow(uid, lockCode, type, new HttpCallback.ResultCallback<UserTruthResult>() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    requesting = false;
                }

                @Override
                public void onSuccess(BaseResponse<UserTruthResult> response) {
                    // Ignores the response if the view has left the window or the uid or type
                    // changed after the request started.
                    if (detached || !key.equals(plainKey)) {
                        return;
                    }
                    // Type '1' takes the name, '2' the mobile number and '3' the building. The
                    // prefix from setNewPrefix is put in front of the value.
                    if (type.equals("1")) {
                        MyTextView.this.plainValue = response.getResult().getName();
                    } else if (type.equals("2")) {
                        MyTextView.this.plainValue = response.getResult().getMobile();
                    } else if (type.equals("3")) {
                        MyTextView.this.plainValue = response.getResult().getBuilding();
                    }
                    // Masks with rawText, which holds the raw string of the most recent call, not
                    // necessarily the one that started this request.
                    switchText(rawText, prefix+plainValue);
                }
            });
        } else {
            switchText(raw, prefix+plainValue);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.detached = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.detached = true;
    }

    /**
     * Re-applies the current text so setText redraws the icons with the new left drawable. The
     * left icon appears only once masked is true.
     */
    public void setLeftRes(int mipmap) {
        this.leftDrawable = mipmap;
        setText(getText());
    }

    private String prefix = "";
    public void setNewPrefix(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Empty text (null included, as TextView allows) skips the icon logic.
        if(text == null || text.equals("")){
            super.setText(text, type);
            return;
        }
        if(text.toString().contains("*"))
            masked = true;
        if (masked) {
            setCompoundDrawablesWithIntrinsicBounds(leftDrawable, 0, revealed ? (whiteIcon ? R.drawable.icon_white_eye_open : R.drawable.icon_eye_info_show) : (whiteIcon ? R.drawable.icon_white_eye_close : R.drawable.icon_eye_info_hide), 0);
        }
        super.setText(text, type);
    }
}
