/*
 * Shows a title and a message in a focusable popup with a transparent background, built from the
 * popup_permission layout.
 */
package com.calnovia.manage._comm.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nnccom.manage.R;

/**
 * 权限提示
 */
public class PermissionPopup extends PopupWindow {
    private Context context;
    private LayoutInflater inflater;
    TextView titleView;
    TextView contentView;

    public PermissionPopup(Context context) {
        super(context);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_permission, null);
        titleView = view.findViewById(R.id.p_title);
        contentView = view.findViewById(R.id.p_content);

        setContentView(view);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(true);
    }

    public void setSize(int width,  int height){
        setWidth(width);
        setHeight(height);
    }

    /**
     * Sets the size and both texts but does not display the popup, so the caller shows it
     * afterwards. setSize does the same sizing without touching the text.
     */
    public void showMessage(int width,  int height, String title, String content) {
        setWidth(width);
        setHeight(height);

        titleView.setText(title);
        contentView.setText(content);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
