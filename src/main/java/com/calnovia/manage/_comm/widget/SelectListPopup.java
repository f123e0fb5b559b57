/*
 * Shows a generic dropdown list of MultiItemEntity rows and reports a tapped row to whichever of
 * two optional listeners are set. Each show call copies the data, sizes the window to fit the rows
 * up to three quarters of the screen height, and builds a fresh adapter and click handler;
 * displaying the window is left to the caller.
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

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.listener.ChooseListener;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage.housewarning.adapter.SortListAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用下拉框
 */
public class SelectListPopup extends PopupWindow {
    private LayoutInflater inflater;
    private Context context;
    private int itemHeight;
    private AbsListView.LayoutParams itemLayoutParams;

    private ChooseListener valueSelectedListener;
    private ItemClickListener itemPickListener;//下拉框选择监听回调

    /**
     * Internal copy of the rows, refilled on each show call and handed to the item pick listener.
     */
    private List<MultiItemEntity> items = new ArrayList<>();//列表数据

    LinearLayout contentLayout;
    ListView listView;
    private SortListAdapter adapter;

    public SelectListPopup(Context context) {
        super(context);
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_user_setting, null);
        listView = view.findViewById(R.id.listView);

        contentLayout = view.findViewById(R.id.layout_content);
        setContentView(view);
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
    }

    /**
     * @param width    列表宽度
     * @param bgId     背景资源ID
     * @param datas    列表数据
     */
    public void show(int width, int bgId, List<MultiItemEntity> datas) {
        // Cleared first so rows from an earlier show call don't remain.
        items.clear();
        items.addAll(datas);
        this.setWidth(width);

        itemHeight = context.getResources().getDimensionPixelSize(R.dimen.popup_item_height);
        itemLayoutParams = new AbsListView.LayoutParams(width, itemHeight);

        contentLayout.setBackgroundResource(bgId);
        // Rows times row height plus a twentieth of the screen width, capped at three quarters of
        // the screen height; e.g. 5 rows of 100px on a 1080×1920 screen give min(500 + 54, 1440) =
        // 554.
        this.setHeight(Math.min(itemHeight * this.items.size() + AppConfig.screenWidth / 20, AppConfig.screenHeight * 3 / 4));

        // The adapter is built over the caller's list, not the internal copy in items.
        adapter = new SortListAdapter(context, datas, itemLayoutParams);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.updateSelection(false, position, listView);
                // Both listeners are optional and each is called only when set; both can fire for
                // the same tap.
                if(itemPickListener != null){
                    itemPickListener.onItemClick(listView, items, position);
                }
                if(valueSelectedListener != null){
                    // Id and name come from the caller's list at the tapped position.
                    valueSelectedListener.onChoose(datas.get(position).getId(), datas.get(position).getName());
                }
            }
        });
    }

    public void setOnValueSelectedListener(ChooseListener valueSelectedListener) {
        this.valueSelectedListener = valueSelectedListener;
    }

    public void setOnItemPickListener(ItemClickListener itemPickListener) {
        this.itemPickListener = itemPickListener;
    }
    @Override
    public void dismiss() {
        super.dismiss();
    }

}
