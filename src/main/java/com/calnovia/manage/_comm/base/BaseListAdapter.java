/*
 * Base for simple adapters. It creates the LayoutInflater once from the context, uses the position
 * as the item id and returns null from getItem, so a subclass that needs real items must override
 * getItem.
 */
package com.calnovia.manage._comm.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

/**
 * ListView/GridView适配器基类
 * <p>
 * Holds the context and an inflater for the rows; subclasses give getCount and getView.
 */
public abstract class BaseListAdapter extends BaseAdapter {
    protected Context context;
    protected LayoutInflater inflater;

    public BaseListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
