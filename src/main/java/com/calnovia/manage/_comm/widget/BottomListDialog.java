/*
 * Shows a dialog anchored to the bottom of the screen that lists text options, one row per string,
 * and reports which row was tapped through an ItemClickListener. The constructor inflates the
 * layout, makes the cancel row dismiss the dialog, and stretches the window to full width.
 * setItems then appends one centred row per string to the action layout. setListener may be called
 * before or after setItems, because each row reads the listener field only when it is tapped.
 */
package com.calnovia.manage._comm.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovia.manage._comm.base.BaseDialog;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.nnccom.manage.R;

/**
 * 底部弹出的选项列表框
 */
public class BottomListDialog extends BaseDialog {

    private LinearLayout actionLayout;
    private ItemClickListener listener;

    public BottomListDialog(Context c) {
        super(c, R.style.CommDialog_transparency);
        View view = inflater.inflate(R.layout.dialog_comm_bottom, null);
        actionLayout = view.findViewById(R.id.dialog_action_layout);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(view);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Full width with wrapped height makes the dialog span the screen and grow only as tall as
        // its rows.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.dialog_bottom_Animation);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(String[] items) {
        int itemHeight = (int) context.getResources().getDimension(R.dimen.comm_space_47);
        // Each call appends rows. A second call adds rows after the first ones, and their indexes
        // start again at 0.
        for (int i = 0; i < items.length; i++) {
            TextView textView = new TextView(context);
            textView.setText(items[i]);
            textView.setTextColor(context.getResources().getColor(R.color.black_333));
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            textView.setGravity(Gravity.CENTER);
            actionLayout.addView(textView);
            // The loop variable cannot be captured by the anonymous listener, so the row index
            // travels in the view tag and is read back on click. For example, the third string
            // gets tag 2.
            textView.setTag(i);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int i = (int) view.getTag();
                    // Without a listener, a tap does nothing. A tap never dismisses the dialog,
                    // even when a listener is set.
                    if (null != listener) {
                        listener.onItemClick(actionLayout, null, i);
                    }
                }
            });
        }
    }
}
