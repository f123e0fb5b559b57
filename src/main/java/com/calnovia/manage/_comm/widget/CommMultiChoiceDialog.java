/*
 * Presents a bottom-anchored, full-width dialog that lists items in a RecyclerView, with a title,
 * a no-data message and two buttons. The constructor inflates and binds the layout, positions the
 * window, and wires the close icon and left button to dismiss. setData then supplies the items,
 * the preselected items and the title, and wires the right button. That button dismisses and hands
 * the adapter's selection to the listener from setSelectListener, so setData must run before the
 * dialog is shown.
 */
package com.calnovia.manage._comm.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseDialog;
import com.calnovia.manage._comm.listener.MultiSelectListener;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage.construct.viewholder.MultiAdapter;
import com.nnccom.manage.R;

import java.util.List;

import org.xutils.common.util.DensityUtil;

public class CommMultiChoiceDialog extends BaseDialog {

    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.tv_no_data)
    TextView tvNoData;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.bt_left)
    Button btLeft;
    @Bind(R.id.bt_right)
    Button btRight;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    /**
     * Kept for building the layout manager and adapter in setData.
     */
    private Context dialogContext;
    private AbsListView.LayoutParams itemLayoutParams;
    private MultiAdapter adapter;
    private MultiSelectListener selectListener;

    public CommMultiChoiceDialog(Context context) {
        super(context, R.style.CommDialog_transparency);
        this.dialogContext = context;
        View view = inflater.inflate(R.layout.dialog_multi_choose, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            // Anchors the dialog to the bottom at full width, with the bottom animation style.
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.dialog_bottom_Animation);
        }

        // Taps outside do not close it; the close icon and left button dismiss without reporting a
        // selection.
        setCanceledOnTouchOutside(false);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public void setSelectListener(MultiSelectListener listener) {
        this.selectListener = listener;
    }

    public void setData(List<MultiItemEntity> items, List<MultiItemEntity> choiceItems, String title) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(dialogContext);
        recycleView.setLayoutManager(linearLayoutManager);

        // Each row is 40 dp tall, converted to pixels.
        itemLayoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) DensityUtil.dip2px(40));
        adapter = new MultiAdapter(dialogContext, items, choiceItems, itemLayoutParams);

        tvTitle.setText(title);
        recycleView.setAdapter(adapter);
        // An empty item list shows the no-data text instead.
        tvNoData.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);

        btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then reports the selected items. The listener is read at click
                // time, so one set after setData is still used.
                dismiss();
                if (null != selectListener)
                    selectListener.onSelected(adapter.getSelectedItems());
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
