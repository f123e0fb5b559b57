/*
 * Backs a ListView of named sort options and can highlight one of them. updateSelection sets the
 * mode and the selected index. In select mode, getView paints the selected row with blue text, a
 * pressed background and a visible icon, and paints all other rows plain. Outside select mode,
 * getView leaves colors as they were. Every row gets the layout params passed to the constructor.
 */
package com.calnovia.manage.housewarning.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.nnccom.manage.R;

import java.util.List;

public class SortListAdapter extends BaseAdapter {

    private Context context;
    private AbsListView.LayoutParams layoutParams;
    private List<MultiItemEntity> items;
    /**
     * -1 means nothing is selected, so no position matches it in getView.
     */
    private int selectedPosition = -1;
    private boolean selectMode;// 选择模式，为true时高亮选中的item

    public SortListAdapter(Context context, List<MultiItemEntity> items, AbsListView.LayoutParams layoutParams) {
        this.context = context;
        this.layoutParams = layoutParams;
        this.items = items;
    }

    /**
     * With selectMode true, the new index is stored and the whole list is redrawn. With it false,
     * selectedPosition stays unchanged. Only the text color of the given row is set, directly on
     * its on-screen view, and only when that row is visible; rows off screen are not touched.
     */
    public void updateSelection(boolean selectMode, int selection, ListView listView) {
        this.selectMode = selectMode;
        if(selectMode){
            this.selectedPosition = selection;
            notifyDataSetChanged();
        } else {
            int visibleFirstPosi = listView.getFirstVisiblePosition();
            int visibleLastPosi = listView.getLastVisiblePosition();
            if (selection >= visibleFirstPosi && selection <= visibleLastPosi) {
                // ListView children are indexed from the first visible row: with rows 3 to 8 on
                // screen, selection 5 is child 2.
                View view = listView.getChildAt(selection - visibleFirstPosi);
                ((SortItemHolder) view.getTag()).tvInfo.setTextColor(context.getResources().getColor(R.color.color_397dff));
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SortItemHolder holder;
        MultiItemEntity item = items.get(position);

        // A row is inflated only when there is no view to reuse. Its holder is stored as the tag
        // so reused rows skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sort_list, null);
            holder = new SortItemHolder();
            holder.layoutContent = convertView.findViewById(R.id.layout_content);
            holder.ivIcon = convertView.findViewById(R.id.iv_item_icon);
            holder.tvInfo = convertView.findViewById(R.id.tv_item_info);

            convertView.setTag(holder);
        } else {
            holder = (SortItemHolder) convertView.getTag();
        }
        holder.tvInfo.setText(item.getName());

        // Outside select mode no styling is applied here, so a reused row keeps whatever colors
        // and background it last had.
        if(selectMode){
            if (selectedPosition == position) {
                holder.tvInfo.setTextColor(context.getResources().getColor(R.color.color_397dff));
                holder.layoutContent.setBackgroundResource(R.drawable.bg_hw_sort_press);
                holder.ivIcon.setVisibility(View.VISIBLE);
            } else {
                holder.tvInfo.setTextColor(context.getResources().getColor(R.color.black_666));
                holder.layoutContent.setBackgroundResource(R.color.white);
                holder.ivIcon.setVisibility(View.INVISIBLE);
            }
        }

        // The row was inflated without a parent, which drops the layout params from its XML root.
        // The params given to the constructor are therefore set here on every row.
        convertView.setLayoutParams(layoutParams);
        return convertView;
    }

    class SortItemHolder {
        private LinearLayout layoutContent;
        private ImageView ivIcon;
        private TextView tvInfo;
    }
}
