/*
 * Holds the views of a deprecated dialog with a title, a title button, a list and a left button,
 * and forwards taps on the two buttons to an ItemClickListener field.
 */
package com.calnovia.manage._comm.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calnovia.manage._comm.base.BaseDialog;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.nnccom.manage.R;

@Deprecated
public class CommGridDialog extends BaseDialog {

    @Bind(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @Bind(R.id.tv_title_btn)
    TextView tvTitleBtn;
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.tv_left_btn)
    TextView tvLeftBtn;

    private ItemClickListener listener;

    @OnClick({R.id.tv_left_btn, R.id.tv_title_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left_btn:
                // listener is used without a null check, so it must be set before either button is
                // tapped. The left button reports 1 and the title button reports 0.
                listener.onItemClick(null, null, 1);
                break;
            case R.id.tv_title_btn:
                listener.onItemClick(null, null, 0);
                break;
        }
    }

    /**
     * Passes a null context and theme 0 and inflates no layout, so the view fields stay null until
     * a ViewBinder binds them.
     */
    protected CommGridDialog() {
        super(null, 0);
    }

}
