package com.calnovia.manage._comm.listener;

/**
 * Reports the entry chosen in a choice dialog or popup (or the text typed in an edit dialog).
 */
public interface ChooseListener {

    /**
     * @param code the entry's code or id
     * @param text the entry's name or text
     */
    void onChoose(String code, String text);
}
