/*
 * Drives a list of MultiItemEntity rows inflated from item_user_popup_list, each showing the
 * entity name and its id in brackets. The selected position is fixed in the constructor. That row
 * shows its icon and blue text, while the others hide the icon and use black_666. Row views are
 * reused through the ViewHolder stored as the view's tag, and every row gets the layout params
 * passed in.
 */
package com.calnovia.manage._comm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.nnccom.manage.R;

import java.util.List;

public class UserFilterAdapter extends BaseAdapter {

    private Context context;
    private List<MultiItemEntity> entities;
    private int selectedPosition; //当前选中的条目位置
    //条目布局参数
    private AbsListView.LayoutParams layoutParams;

    public UserFilterAdapter(Context context, AbsListView.LayoutParams layoutParams, List<MultiItemEntity> beanList,
                             int selectedPosition) {
        this.context = context;
        this.layoutParams = layoutParams;
        this.entities = beanList;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return entities.size();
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
        final ViewHolder holder;
        MultiItemEntity entity = entities.get(position);
        // A new row keeps its holder in the tag, so a recycled convertView skips the ButterKnife
        // lookup.
        if(convertView == null) {
            convertView = LinearLayout.inflate(context, R.layout.item_user_popup_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bindEntity(entity);

        // Both branches set the icon and both text colours, because a recycled row may come from
        // the other state.
        if(position != selectedPosition) {
            holder.ivItemIcon.setVisibility(View.GONE);
            holder.tvType.setTextColor(context.getResources().getColor(R.color.black_666));
            holder.tvNumber.setTextColor(context.getResources().getColor(R.color.black_666));
        } else if(position == selectedPosition) {
            holder.ivItemIcon.setVisibility(View.VISIBLE);
            holder.tvType.setTextColor(context.getResources().getColor(R.color.blue_397dff));
            holder.tvNumber.setTextColor(context.getResources().getColor(R.color.blue_397dff));
        }
        // Applied on every call, recycled rows included, so all rows share the one params object
        // given to the constructor.
        convertView.setLayoutParams(layoutParams);
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.tv_number)
        TextView tvNumber;
        @Bind(R.id.iv_item_icon)
        ImageView ivItemIcon;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        void bindEntity(MultiItemEntity entity) {
            tvType.setText(entity.getName());
            // An id of 12 shows as "(12)".
            tvNumber.setText("(" + entity.getId() + ")");
        }
    }
}
