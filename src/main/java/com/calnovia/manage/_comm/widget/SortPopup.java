/*
 * Shows a list of items in a popup whose height follows the item count, and reports taps to an
 * item listener and a choose callback when they are set. Each call to show repeats all the setup:
 * it copies the list, sizes the rows and window, sets the background image and builds a new
 * adapter. The constructor only inflates the layout and makes the window focusable.
 */
package com.calnovia.manage._comm.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.calnovia.manage._comm.adapter.SortWithNumAdapter;
import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.listener.ChooseListener;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class SortPopup extends PopupWindow {
    private Context context;
    private LayoutInflater inflater;
    private ListView listView;
    private LinearLayout layout;
    private SortWithNumAdapter adapter;
    private List<MultiItemEntity> items = new ArrayList<>();
    private int itemHeight;
    private AbsListView.LayoutParams itemLayoutParams;
    private ItemClickListener listener;
    private ChooseListener selectCallback;

    public SortPopup(Context context) {
        super(context);

        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_user_setting, null);
        listView = view.findViewById(R.id.listView);
        layout = view.findViewById(R.id.layout_content);

        setContentView(view);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(true);
    }

    public void show(int width, int bgImg, List<MultiItemEntity> list) {
        items.clear();
        items.addAll(list);
        setWidth(width);
        itemHeight = context.getResources().getDimensionPixelSize(R.dimen.popup_item_height);
        itemLayoutParams = new AbsListView.LayoutParams(width, itemHeight);

        layout.setBackgroundResource(bgImg);

        // Example: 120 px rows, 5 items and a 1080 px wide screen give 600 + 54 = 654 px. With a
        // 1920 px tall screen the cap is 1440, so 654 is used. Longer lists stop at three quarters
        // of the screen height.
        int height = itemHeight * items.size() + AppConfig.screenWidth / 20;

        setHeight(Math.min(height, AppConfig.screenHeight * 3 / 4));

        adapter = new SortWithNumAdapter(context, itemLayoutParams, list);
        listView.setAdapter(adapter);

        // The item listener gets the popup's own copy, items, while the choose callback reads the
        // id and name from the list passed to show. Both are optional, and either one is skipped
        // while null.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (listener != null) {
                    listener.onItemClick(listView, items, position);
                }

                if (selectCallback != null) {
                    selectCallback.onChoose(list.get(position).getId(), list.get(position).getName());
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
