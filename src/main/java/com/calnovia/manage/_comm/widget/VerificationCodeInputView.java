/*
 * Shows a six-digit code as a row of equal boxes, with a full-size EditText on top that has no
 * background, transparent text and no cursor. That field takes focus and typing, and its length
 * filter caps it at CODE_LENGTH. Every text change goes to afterTextChanged, which first redraws
 * the boxes with showCode and then calls onComplete with the full code or onInput for any shorter
 * length. clearCode goes through the same path.
 */
package com.calnovia.manage._comm.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 验证码输入框
 * <p>
 * A row of boxes, one digit each, over an invisible input field that takes the typing. Each
 * change is reported through onInput; once all boxes are filled the code goes to onComplete.
 */
public class VerificationCodeInputView extends FrameLayout {
    /** 验证码位数 */
    private static final int CODE_LENGTH = 6;
    private static final int COLOR_BOX = Color.parseColor("#dddddd");
    private static final int COLOR_BOX_CURRENT = Color.parseColor("#397dff");

    private final EditText editText;
    private final List<TextView> boxes = new ArrayList<>();
    private OnInputListener onInputListener;

    /** 输入监听 */
    public interface OnInputListener {
        /** 输入满位数时回调 */
        void onComplete(String code);

        /** 输入内容变化（未满位数）时回调 */
        void onInput();
    }

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout boxLayout = new LinearLayout(context);
        boxLayout.setOrientation(LinearLayout.HORIZONTAL);
        int gap = dp(8);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(Color.parseColor("#333333"));
            // A width of 0 with weight 1 splits the row equally among the boxes, and only the
            // first box has no left margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, dp(48), 1);
            params.leftMargin = i == 0 ? 0 : gap;
            boxLayout.addView(box, params);
            boxes.add(box);
        }
        addView(boxLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setBackground(null);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The boxes are redrawn even when no listener is set.
                showCode(s.toString());
                if (onInputListener == null) {
                    return;
                }
                if (s.length() == CODE_LENGTH) {
                    // Reaching six digits calls onComplete. Every other change, including deleting
                    // back from six and the empty text set by clearCode, calls onInput.
                    onInputListener.onComplete(s.toString());
                } else {
                    onInputListener.onInput();
                }
            }
        });
        // Added after the box row, so it lies on top and gets the touches and focus.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Draws the empty boxes with the first one highlighted. The watcher is not involved here,
        // so no listener is called.
        showCode("");
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /** 清空已输入的验证码 */
    public void clearCode() {
        editText.setText("");
    }

    /** 每个框显示一位，下一个待输入的框高亮 */
    private void showCode(String code) {
        for (int i = 0; i < boxes.size(); i++) {
            TextView box = boxes.get(i);
            box.setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(4));
            // The highlighted box is the next empty one, capped at the last. Example: 3 digits
            // highlights the fourth box; 6 digits keeps the sixth box highlighted. The stroke is
            // at least 1 px.
            background.setStroke(Math.max(1, dp(1)), i == Math.min(code.length(), CODE_LENGTH - 1) ? COLOR_BOX_CURRENT : COLOR_BOX);
            box.setBackground(background);
        }
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}
