/*
 * Callers should check the holder's adapter position, which RecyclerView reports as NO_POSITION
 * (-1) once the row is gone.
 */
package com.calnovia.manage._comm.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click callback of the RecyclerView adapters (BaseRecyclerAdapter.itemCallback). The holder gives
 * the row (getAdapterPosition()); the view is the row or the child view that was tapped.
 */
public interface OnItemClickListener {

    void onItemClick(RecyclerView.ViewHolder holder, View view);
}
