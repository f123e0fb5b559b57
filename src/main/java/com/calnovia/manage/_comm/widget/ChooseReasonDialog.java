/*
 * Shows a bottom-anchored dialog that lists reasons; the user picks one and confirms it. The
 * constructor inflates the layout, binds the views with ButterKnife and wires the buttons.
 * showReasons then supplies the items, builds the adapter and records the tapped item's id and
 * name in reasonCode and reasonText. The right button hands those two values to the
 * ChooseListener. showReasons must run before selectItem, because selectItem uses the adapter that
 * showReasons creates.
 */
package com.calnovia.manage._comm.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseDialog;
import com.calnovia.manage._comm.listener.ChooseListener;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage.housewarning.adapter.SortListAdapter;
import com.nnccom.manage.R;

import java.util.List;

import org.xutils.common.util.DensityUtil;

public class ChooseReasonDialog extends BaseDialog {

    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.bt_left)
    Button btLeft;
    @Bind(R.id.bt_right)
    Button btRight;
    @Bind(R.id.listView)
    ListView listView;

    private SortListAdapter adapter;

    /**
     * Both stay null until an item is tapped, and the right button passes them on unchanged, so
     * confirming before any tap delivers nulls.
     */
    private String reasonCode;
    private String reasonText;
    private ChooseListener listener;
    private AbsListView.LayoutParams itemLayoutParams;

    public ChooseReasonDialog(Context context) {
        super(context, R.style.CommDialog_transparency);
        View v = inflater.inflate(R.layout.dialog_choose_reason, null);
        ButterKnife.bind(this, v);
        setContentView(v);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialogWindow.setWindowAnimations(R.style.dialog_bottom_Animation);
        }
        // Taps outside do not close the dialog; closing is left to the close icon, the left button
        // or the caller.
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
        // Confirming does not dismiss the dialog; the listener decides whether to close it.
        btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChoose(reasonCode, reasonText);
                }
            }
        });
    }

    /**
     * Only moves the adapter's highlight to index and leaves reasonCode and reasonText untouched,
     * so a preselected row is not reported on confirm unless the user taps it.
     */
    public void selectItem(int index) {
        adapter.updateSelection(true, index, listView);
    }

    public void setListener(ChooseListener listener) {
        this.listener = listener;
    }

    public void showReasons(final List<MultiItemEntity> items, String title) {
        // Each row is fixed at 40dp, converted to pixels for the current screen density.
        itemLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(40));
        adapter = new SortListAdapter(context, items, itemLayoutParams);
        tvTitle.setText(title);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.updateSelection(true, position, listView);
                reasonCode = items.get(position).getId();
                reasonText = items.get(position).getName();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
