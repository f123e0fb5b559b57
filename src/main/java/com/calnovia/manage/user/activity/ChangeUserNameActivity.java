/*
 * Edits either a name or a remark, chosen by the "type" Intent extra, and hands the text back by
 * publishing an event rather than returning a result. onCreate sets the toolbar title, field label
 * and hint for the chosen mode. onViewClicked publishes the trimmed text and finishes on confirm,
 * or just finishes on back.
 */
package com.calnovia.manage.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.nnccom.manage.R;

public class ChangeUserNameActivity extends BaseActivity {
    @Bind(R.id.et_name)
    EditText etName;
    private String type; //"1":修改姓名，其他: 修改备注
    @Bind(R.id.tv_left_title)
    TextView tv_left_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_user_name);
        ButterKnife.bind(this);

        type = getIntent().getStringExtra("type");

        // Comparing from the literal means a missing extra does not throw: a null type selects
        // remark mode.
        if ("1".equals(type)) {
            setupToolBarObjects(R.drawable.icon_title_back_grey, "修改姓名", "");
            tv_left_title.setText("姓名");
            etName.setHint("请输入真实姓名");
        } else {
            setupToolBarObjects(R.drawable.icon_title_back_grey, "修改备注", "");
            tv_left_title.setText("备注");
            etName.setHint("请输入备注");
        }
    }

    @OnClick({R.id.layout_left, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_left:
                // Back only breaks out of the switch, so it still reaches the finish() below.
                break;
            case R.id.bt_confirm:
                // Name mode rejects empty input and characters that isValidName disallows, then
                // posts with postTextValue. Remark mode posts with postTitle and no checks, so an
                // empty remark is accepted.
                if ("1".equals(type)){

                    if (StringUtils.isEmpty(etName.getText().toString().trim())) {
                        ToastUtils.showErrorToast("姓名不能为空");
                        return;
                    } else if (!StringUtils.isValidName(etName.getText().toString().trim())){
                        ToastUtils.showErrorToast("姓名不能包含特殊字符");
                        return;
                    }

                    EventPublisher.postTextValue(etName.getText().toString().trim());

                } else {

                    EventPublisher.postTitle(etName.getText().toString().trim());
                }
                break;
            default:
                // Any other id returns without finishing.
                return;
        }

        // Reached only after back or after a confirm that passed its checks; failed checks return
        // earlier and keep the screen open.
        finish();

    }
}
