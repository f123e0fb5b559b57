/*
 * Shows a bottom-anchored dialog with a title and a free-text field, and sends the confirmed text
 * to a ChooseListener. The constructor inflates and binds the layout and makes the left button
 * close the dialog. setTitleAndHint fills in the title and hint and also gives the right button
 * its handler, so the right button does nothing until that call.
 */
package com.calnovia.manage._comm.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseDialog;
import com.calnovia.manage._comm.listener.ChooseListener;
import com.nnccom.manage.R;

public class CommEditBottomDialog extends BaseDialog {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.bt_left)
    Button btLeft;
    @Bind(R.id.bt_right)
    Button btRight;
    private ChooseListener listener;

    public CommEditBottomDialog(Context context) {
        super(context, R.style.CommDialog_transparency);
        View v = inflater.inflate(R.layout.dialog_comm_edit_bottom, null);
        ButterKnife.bind(this, v);
        setContentView(v);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialogWindow.setWindowAnimations(R.style.dialog_bottom_Animation);
        }
        setCanceledOnTouchOutside(false);

        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setListener(ChooseListener listener) {
        this.listener = listener;
    }

    public void setTitleAndHint(String title, String hint) {
        tvTitle.setText(title);
        etContent.setHint(hint);
        btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The code argument is always an empty string; only the typed text carries
                    // data. The field is cleared after delivery so a reopened dialog starts empty;
                    // with no listener set, the text is kept and nothing is sent.
                    listener.onChoose("", etContent.getText().toString());
                    etContent.setText("");
                }
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
