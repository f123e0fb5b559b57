/*
 * Mirrors TextWatcher's three text hooks plus editor actions. The parameter lists match
 * TextWatcher and TextView.OnEditorActionListener, so a binder can forward calls unchanged.
 */
package com.calnovia.manage._comm.listener;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Callbacks of a search input bound by BaseActivity.bindSearchInput / BaseDialog.bindInputListener:
 * the keyboard's search key and the text changes. Only onSearch and afterTextChanged must be
 * implemented; the other hooks do nothing unless overridden.
 */
public interface SearchTextListener {

    /**
     * The search key was pressed (the keyboard is already hidden).
     */
    void onSearch();

    /**
     * The text has changed.
     */
    void afterTextChanged(Editable s);

    /**
     * Any editor action other than search.
     */
    default void onEditorAction(TextView v, int actionId, KeyEvent event) {
    }

    /**
     * Empty default, so implementers that ignore the text before a change need no code here.
     */
    default void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    default void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
