/*
 * Focusable popup that lists IntStringPair entries inside the popup_user_setting layout. setItems
 * appends the entries, sizes the window from the item count and the screen size, attaches the
 * adapter, and reports taps to the ItemClickListener with the full list and the position. The
 * inline adapter draws each row as an optional icon and a text. setItems must run before the list
 * is shown, because it creates the row layout params the adapter applies.
 */
package com.calnovia.manage._comm.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.entity.IntStringPair;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class MenuPopupWindow extends PopupWindow {

    private Context context;
    private LayoutInflater inflater;
    private ItemClickListener itemClickListener;

    /**
     * setItems appends to this list and nothing clears it, so calling setItems twice shows both
     * batches.
     */
    private List<IntStringPair> items = new ArrayList<>();

    private ListView listView;
    private BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            IntStringPair pair = items.get(position);
            // A recycled row is reused when one is passed in; only new rows are inflated.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_popup_list, null);
            }
            TextView textView = convertView.findViewById(R.id.tv_item_text);
            ImageView imageView = convertView.findViewById(R.id.iv_item_icon);
            // A code of 0 means no icon; any other code is used as a drawable resource id.
            if (pair.getCode() == 0) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(pair.getCode());
            }
            // A non-zero flag is read as a string resource id and takes precedence over the label.
            if (pair.getFlag() != 0) {
                textView.setText(pair.getFlag());
            } else {
                textView.setText(pair.getLabel());
            }
            convertView.setLayoutParams(itemLayoutParams);
            return convertView;
        }
    };
    private int itemHeight;
    private AbsListView.LayoutParams itemLayoutParams;

    public MenuPopupWindow(Context context) {
        super(context);

        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.popup_user_setting, null);
        listView = rootView.findViewById(R.id.listView);
        setContentView(rootView);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        listView.setFocusable(true);
        this.setFocusable(true);
    }

    public void setItems(int itemWidth, List<IntStringPair> items) {
        this.items.addAll(items);
        setWidth(itemWidth);
        // Row height is the comm_space_40 dimension in pixels.
        itemHeight = context.getResources().getDimensionPixelSize(R.dimen.comm_space_40);
        itemLayoutParams = new AbsListView.LayoutParams(itemWidth, itemHeight);
        // Height is all rows plus a twentieth of the screen width, capped at half the screen
        // height. With 120 px rows on a screen 1080 px wide and 1920 px tall, 3 items give 360 +
        // 54 = 414 px. 10 items give 1254 px, which is capped to 960, and the list then scrolls.
        setHeight(Math.min(itemHeight * this.items.size() + (AppConfig.screenWidth / 20), AppConfig.screenHeight / 2));
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The listener is read at tap time, so setItemClickListener may be called before
                // or after setItems.
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(listView, MenuPopupWindow.this.items, position);
                }
            }
        });
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
