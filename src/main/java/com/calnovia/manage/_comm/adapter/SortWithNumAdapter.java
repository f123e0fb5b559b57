/*
 * Feeds a ListView or GridView with MultiItemEntity rows, each a single text label. The
 * constructor keeps the caller's list itself, not a copy, so a caller that changes it must call
 * notifyDataSetChanged. Every row, new or recycled, gets the one layout params object passed in.
 */
package com.calnovia.manage._comm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage._comm.utils.StringUtils;
import com.nnccom.manage.R;

import java.util.List;

/**
 * 带数量的排序选项适配器
 * <p>
 * Each row shows the entry's name followed by its count, which the entry carries as its id, e.g.
 * "全部（12）". An empty count shows the name alone.
 */
public class SortWithNumAdapter extends BaseAdapter {
    private Context context;
    private AbsListView.LayoutParams layoutParams;
    private List<MultiItemEntity> items;

    public SortWithNumAdapter(Context context, AbsListView.LayoutParams layoutParams, List<MultiItemEntity> items) {
        this.context = context;
        this.layoutParams = layoutParams;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Hiding the icon only on inflation is enough, because a recycled row already had it
            // hidden. The null check lets the adapter work with a layout that has no icon view.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sort_list, null);
            ImageView icon = convertView.findViewById(R.id.iv_item_icon);
            if (icon != null) {
                icon.setVisibility(View.INVISIBLE);
            }
        }
        // getCount, getItem and getView all index the same list, so position must stay below
        // items.size(). getItemId is just the position.
        MultiItemEntity item = items.get(position);
        TextView tvInfo = convertView.findViewById(R.id.tv_item_info);
        tvInfo.setText(StringUtils.isEmpty(item.getId()) ? item.getName() : item.getName() + "（" + item.getId() + "）");
        // The row is inflated without a parent, so the shared params give it its size.
        convertView.setLayoutParams(layoutParams);
        return convertView;
    }
}
