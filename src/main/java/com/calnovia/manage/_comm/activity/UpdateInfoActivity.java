/*
 * Edits one item of the user's info, with a property phone number as the case handled here, and
 * saves it through updateUser. onCreate reads the info type and the current value from the intent.
 * That value becomes originalContent, the baseline that every later comparison uses. Save sends
 * only non-empty text that differs from the baseline. Leaving by the left button or by back asks
 * for confirmation only when such a change is pending.
 */
package com.calnovia.manage._comm.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.entity.request.FlagRequest;
import com.calnovia.manage._comm.entity.result.ManagerInfoResult;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.widget.CommWarnDialog;
import com.nnccom.manage.R;

import java.util.List;

public class UpdateInfoActivity extends BaseActivity {


    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.tv_option_name)
    TextView tvOptionName;

    private String infoType;

    /**
     * One request serves the whole screen; saveInfo writes into this same instance before each
     * send.
     */
    private FlagRequest request = new FlagRequest();

    /**
     * initContent replaces a null extra with an empty string, so the baseline is never null after
     * onCreate.
     */
    private String originalContent;


    @OnClick({R.id.layout_left, R.id.layout_right})
    @Override
    public void onClick(View v) {
        // The text is trimmed before any comparison, so "123 " and "123" count as the same value.
        String content = editContent.getText().toString().trim();
        switch (v.getId()) {
            case R.id.layout_left:
//                确保更改的内容
                if (!StringUtils.isEmpty(content) && !content.equals(originalContent))
                    showDiscardDialog();
                else
                    finish();
                break;
            case R.id.layout_right:
                // Empty text is rejected first; unchanged text only shows a toast, and no request
                // is sent.
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.showErrorToast("内容不能为空");
                    return;
                }
                if (!StringUtils.isEmpty(content) && !content.equals(originalContent)) {
                    saveInfo();
                }else{
                    ToastUtils.showErrorToast("当前信息未做更改");
                }
                break;
        }
    }

    private void saveInfo() {

//        根据当前更改的内容的目的赋值给request对应的字段
        final String content = editContent.getText().toString().trim();
        // Only the phone type writes the text into the request's code field; any other type sends
        // the request without the text.
        if (infoType.equals("phone")) {
            request.setCode(content);
        }

        ManageHttpApi.updateUser(request, new HttpCallback.ResultCallback<ManagerInfoResult>() {
            @Override
            public void onSuccess(BaseResponse<ManagerInfoResult> t) {
                // On success the baseline moves to the saved text before the screen closes.
                originalContent = content;
                ToastUtils.showErrorToast("更改成功");
                EventPublisher.postConfirmed(true);

                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same check as the left button: a non-empty changed value opens the discard dialog, while
        // empty or unchanged text closes at once; for example, clearing the box and pressing back
        // leaves without asking.
        String content = editContent.getText().toString().trim();
        //确保更改的内容
        if (!StringUtils.isEmpty(content) && !content.equals(originalContent))
            showDiscardDialog();
        else
            finish();
    }


    private void showDiscardDialog() {
        final CommWarnDialog dialog = new CommWarnDialog(this);
        dialog.showMessage("您确定要放弃更改吗");
        dialog.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, List list, int p) {
                dialog.dismiss();
                // Every choice closes the dialog; only index 1 also finishes the screen.
                if (p == 1)
                    finish();
            }
        });
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_update_info);
        ButterKnife.bind(this);

        // String.valueOf turns a missing extra into the text "null", so the equals calls on
        // infoType never throw; they just match no type.
        infoType = String.valueOf(getIntent().getStringExtra("UpdateInfoType"));
        originalContent = getIntent().getStringExtra("content");

        setTouchInterceptEnabled(true);

        // Only the phone type sets the toolbar, the label and numeric input.
        if (infoType.equals("phone")) {
            setupToolBarObjects(getString(R.string.cancel), getString(R.string.title_property_phone), getString(R.string.title_save));
            tvOptionName.setText(getString(R.string.title_property_phone));

            editContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        initContent();
    }

    protected void initContent() {
        if (originalContent != null)
            editContent.setText(originalContent);
        else
            originalContent = "";
    }

}
