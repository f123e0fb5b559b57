/*
 * Shows a single-choice list as a full-width sheet pinned to the bottom of the screen. The
 * constructor sets up the window and the close area; showItems then fills the list and wires the
 * row clicks. Picking a row closes the dialog and passes the row's id and name to the
 * ChooseListener.
 */
package com.calnovia.manage._comm.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseDialog;
import com.calnovia.manage._comm.listener.ChooseListener;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage.construct.adapter.DoorDeviceTypeAdapter;
import com.nnccom.manage.R;

import java.util.List;

import org.xutils.common.util.DensityUtil;

/**
 * 通用单选对话框
 */
public class CommonSingleChooseDialog extends BaseDialog{

    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.view_close)
    View viewClose;

    private DoorDeviceTypeAdapter adapter; // listView adapter
    private AbsListView.LayoutParams itemLayoutParams; // listView item 布局参数
    private ChooseListener listener; // listView item 点击事件回调
    /**
     * Kept for building the adapter and reading resources in showItems.
     */
    private Context dialogContext;

    public void setListener(ChooseListener listener) {
        this.listener = listener;
    }

    public CommonSingleChooseDialog(Context context) {
        super(context, R.style.CommDialog_transparency);
        dialogContext = context;

        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.dialog_common_single_choose, null);
        ButterKnife.bind(this,view);
        setContentView(view);

        // 设置Dialog宽度为全屏
        Window dialogWindow = this.getWindow();
        // getWindow may return null, so the window setup is skipped rather than failing.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            // 宽度铺满, 高度自适应
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置动画
            dialogWindow.setWindowAnimations(R.style.dialog_bottom_Animation);
        }

        // Touching outside does not close it, but the close area below does; setCancelable is not
        // called, so the back key still can.
        setCanceledOnTouchOutside(false);
        ivClose.setVisibility(View.VISIBLE);
        viewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Each call builds a new adapter with rows 40 dp tall, converted to pixels, and replaces the
     * previous list and click handler. The handler indexes items by position, so items must be the
     * same list given to the adapter.
     */
    public void showItems(final List<MultiItemEntity> items, String title) {
        itemLayoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(40.0F));
        adapter = new DoorDeviceTypeAdapter(dialogContext, items, itemLayoutParams);
        tvTitle.setText(title);
        listView.setDivider(dialogContext.getResources().getDrawable(R.drawable.div_line_e5));
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a listener a row click does nothing and the dialog stays open; with one,
                // the dialog closes before the callback runs.
                if (listener != null) {
                    dismiss();
                    listener.onChoose(items.get(position).getId(), items.get(position).getName());
                }
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
