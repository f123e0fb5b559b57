/*
 * RecyclerView adapter base that stores the Context and an OnItemClickListener for subclasses;
 * setItemCallback replaces the listener and may be given null.
 */
package com.calnovia.manage._comm.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovia.manage._comm.listener.OnItemClickListener;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter {

    protected Context context;
    protected OnItemClickListener itemCallback;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public void setItemCallback(OnItemClickListener itemCallback) {
        this.itemCallback = itemCallback;
    }

}
