/*
 * Dialog base that keeps the creating Context and a LayoutInflater for subclasses and adds soft
 * keyboard helpers for an EditText. bindInputListener forwards the field's editor actions and text
 * changes to one SearchTextListener, and turns the search action into hiding the keyboard and
 * calling onSearch. showKeyboard focuses the field and asks the input method to show the keyboard
 * a moment later. Every forward is skipped when the listener is null.
 */
package com.calnovia.manage._comm.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovia.manage._comm.listener.SearchTextListener;

public class BaseDialog extends Dialog {

    protected Context context;
    protected LayoutInflater inflater;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 隐藏键盘
     *
     * @param editText
     */
    protected void hideKeyboard(EditText editText) {
        // Hides the keyboard for the window the field is attached to; with HIDE_NOT_ALWAYS the
        // keyboard stays open if it was shown with SHOW_FORCED.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 绑定editText的输入事件
     *
     * @param listener
     */
    protected void bindInputListener(final EditText editText, final SearchTextListener listener) {
        // 键盘事件
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The search action consumes the event by returning true, so the EditText does not
                // run its own handling for it. Any other action goes to the listener and returns
                // false, which leaves the default handling in place.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(editText);
                    if (null != listener) {
                        listener.onSearch();
                    }
                    return true;
                } else {
                    if (null != listener) {
                        listener.onEditorAction(textView, i, keyEvent);
                    }
                }
                return false;
            }
        });
        // 输入事件
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (null != listener) {
                    listener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (null != listener) {
                    listener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (null != listener) {
                    listener.afterTextChanged(s);
                }
            }
        });
    }

    /**
     * 显示键盘
     *
     * @param editText
     */
    protected void showKeyboard(final EditText editText) {
        // Runs 50 ms later on the view's queue. It moves the cursor to the end of the existing
        // text before requesting the keyboard with SHOW_IMPLICIT.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.setFocusable(true);
                editText.setSelection(editText.getText().length());
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                // Removes any further pending posting of this same Runnable instance from the
                // view.
                editText.removeCallbacks(this);
            }
        }, 50);
    }

}
