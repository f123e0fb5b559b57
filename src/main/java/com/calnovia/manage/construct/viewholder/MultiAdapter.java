/*
 * Renders a checkable list of MultiItemEntity rows and records the user's choices in a selection
 * list owned by the caller. Binding ticks a row's checkbox when an entry with the same id is
 * already selected. Tapping the row toggles the checkbox and adds the item to, or removes it from,
 * that same list, which getSelectedItems returns.
 */
package com.calnovia.manage.construct.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.nnccom.manage.R;

import java.util.List;

public class MultiAdapter extends BaseRecyclerAdapter {


    private Context context;
    private List<MultiItemEntity> items;
    /**
     * This is the list passed to the constructor; row taps add and remove entries in it directly.
     */
    private List<MultiItemEntity> selectedItems;
    private AbsListView.LayoutParams itemLayoutParams;

    public MultiAdapter(Context context, List<MultiItemEntity> items, List<MultiItemEntity> selectedItems, AbsListView.LayoutParams itemLayoutParams) {
        super(context);
        this.context = context;
        this.itemLayoutParams = itemLayoutParams;
        this.items = items;
        this.selectedItems = selectedItems;
    }

    public List<MultiItemEntity> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for that same
        // position.
        return position;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final MultiItemEntity item = items.get(position);
        final MultiViewHolder viewHolder = (MultiViewHolder) holder;
        // Pre-selection compares ids, so a different object with the same id still ticks the box.
        if (selectedItems.size() > 0) {
            for (int i = 0; i < selectedItems.size(); i++) {
                if (selectedItems.get(i).getId().equals(item.getId())) {
                    viewHolder.checkBox.setChecked(true);
                }
            }
        }
        // The same layout params instance is applied to every row.
        viewHolder.layoutContent.setLayoutParams(itemLayoutParams);
        viewHolder.tvItemInfo.setText(item.getName());
        viewHolder.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.checkBox.setChecked(!viewHolder.checkBox.isChecked());
                if (viewHolder.checkBox.isChecked()) {
                    selectedItems.add(item);
                } else {
                    // Unchecking removes through List.remove, which matches by equals rather than
                    // by id.
                    if (selectedItems.contains(item)) {
                        selectedItems.remove(item);
                    }
                }
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_multi, parent, false);

        return new MultiViewHolder(view);
    }

    public class MultiViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.checkBox)
        CheckBox checkBox;
        @Bind(R.id.tv_item_info)
        TextView tvItemInfo;
        @Bind(R.id.layout_content)
        LinearLayout layoutContent;

        public MultiViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
