/*
 * Shows a list of filter choices, with one marked as selected, in a popup sized to its items, and
 * forwards taps to an ItemClickListener. Each call to show rebuilds the copy of the list, the
 * sizes and the adapter.
 */
package com.calnovia.manage._comm.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.calnovia.manage._comm.adapter.UserFilterAdapter;
import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class UserFilterPopup extends PopupWindow {
    private Context context;
    private LayoutInflater inflater;
    private ListView listView;
    private UserFilterAdapter adapter;
    private List<MultiItemEntity> items = new ArrayList<>();
    private int itemHeight;
    private AbsListView.LayoutParams itemLayoutParams;
    private ItemClickListener listener;

    public UserFilterPopup(Context context) {
        super(context);

        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_user_filter, null);
        listView = view.findViewById(R.id.listView);
        
        setContentView(view);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        listView.setFocusable(true);

        setFocusable(true);
    }

    public void show(int width, List<MultiItemEntity> list, int selection) {
        items.clear();
        items.addAll(list);
        setWidth(width);
        itemHeight = context.getResources().getDimensionPixelSize(R.dimen.comm_space_40);
        itemLayoutParams = new AbsListView.LayoutParams(width, itemHeight);

        // Each row is comm_space_40 high, comm_space_50 is added once, and the total is capped at
        // the full screen height. Example: 100 px rows, 8 items and 125 px extra on a 1920 px
        // screen give 925 px.
        int height = itemHeight * items.size() + context.getResources().getDimensionPixelSize(R.dimen.comm_space_50);

        setHeight(Math.min(height, AppConfig.screenHeight));

        // selection goes only to the adapter. A tap does not change it here; it only notifies the
        // listener, which receives the popup's copy of the list.
        adapter = new UserFilterAdapter(context, itemLayoutParams, list, selection);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (listener != null) {
                    listener.onItemClick(listView, items, position);
                }
            }
        });

    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
