/*
 * Lists plain strings, one per row in the item_common layout, with each string shown in a single
 * TextView. A click on a row, received through OnSingleClickListener, passes that row's holder and
 * the clicked view to the inherited itemCallback when one is set. No selection state is kept here.
 */
package com.calnovia.manage.construct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.nnccom.manage.R;

import java.util.List;

/**
 * 通用文本1
 */

public class DeviceTypeAdapter extends BaseRecyclerAdapter {

    private Context context;
    private List<String> types;

    public DeviceTypeAdapter(Context context, List<String> types) {
        super(context);
        this.context = context;
        this.types = types;
    }

    @Override
    public int getItemCount() {
        // The row count tracks the list passed in; that list is held by reference, so changes to
        // it need a notify call on this adapter.
        return types.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final String type = types.get(position);
        final TypeViewHolder typeViewHolder = (TypeViewHolder) holder;
        typeViewHolder.bindType(type);

        // A new listener is set on every bind and replaces the one left from the holder's previous
        // row. The callback receives the holder, so it can read the row's current position from
        // it.
        typeViewHolder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (itemCallback != null) {
                    itemCallback.onItemClick(typeViewHolder, v);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TypeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_common, parent, false));
    }

    public class TypeViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.text)
        TextView text;

        public TypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindType(String name) {
            text.setText(name);
        }
    }
}
