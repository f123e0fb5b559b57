/*
 * A popup that lists strings vertically and reports which row was tapped. The constructor inflates
 * the content layout and finds its recycler view. setItems then sets the popup width and installs
 * the layout manager, divider and adapter. A row tap calls the OnDialogButtonListener with the
 * popup's content view, the tapped row view and the row position as whichButton. The inner adapter
 * reads itemClickListener at tap time, so the listener can be set before or after setItems.
 */
package com.calnovia.manage._comm.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.listener.OnDialogButtonListener;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.nnccom.manage.R;

import java.util.List;

public class AddPopupWindow extends PopupWindow {

    private Context context;
    private LayoutInflater inflater;
    private View contentView;
    private  RecyclerView recyclerView;
    private OnDialogButtonListener itemClickListener;

    public AddPopupWindow(Context context) {
        super(context);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popup_add_dp, null);
        this.setContentView(contentView);
        recyclerView = contentView.findViewById(R.id.recycleView);

        // 设置外部可点击
        this.setBackgroundDrawable(new ColorDrawable(0));
        // 可触
        this.setFocusable(true);
    }

    /**
     * The width is in pixels and applies to the popup itself. The adapter keeps a reference to the
     * items list it is given.
     */
    public void setItems(int width, List<String> items) {
        setWidth(width);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL,
                context.getResources().getDrawable(R.drawable.div_line_e5)
        ));
        recyclerView.setAdapter(new ItemAdapter(context, items));
    }


    public void setItemClickListener(OnDialogButtonListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * An inner class rather than a static one, so its click handler can reach the outer
     * itemClickListener and contentView.
     */
    public class ItemAdapter extends com.calnovia.manage._comm.base.BaseRecyclerAdapter {

        private List<String> items;
        private Context context;

        public ItemAdapter(Context context, List<String> items) {
            super(context);
            this.context = context;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            ItemViewHolder h = (ItemViewHolder) holder;
            h.bindText(items.get(position));
            h.itemView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // With no listener set, taps on rows do nothing.
                    if(itemClickListener != null) {
                        itemClickListener.onButtonClick(contentView, v, position);
                    }
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with the parent for its layout params but not attached to it, because the
            // RecyclerView attaches rows itself.
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_common, parent, false));
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.text)
            TextView text;

            public ItemViewHolder(View itemView) {
                super(itemView);
                // Fills the text field, so bindText works only after this constructor has run.
                ButterKnife.bind(this, itemView);
            }

            public void bindText(String content) {
                text.setText(content);
            }
        }
    }
}
