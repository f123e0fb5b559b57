/*
 * Collects the referrer's name as one registration step. onCreate registers the activity with App,
 * inflates the layout, binds the views and takes the RegisterRequest passed under the "commBean"
 * extra. A click writes the name and a fixed reason into that request, checks that the name is
 * non-empty, and forwards the same request under the same key to AddIdentityPhotoActivity.
 * onRestart re-enables the button that a successful click disables.
 */
package com.calnovia.manage._comm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.App;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.request.RegisterRequest;
import com.nnccom.manage.R;

public class ReferrerInfoActivity extends BaseActivity {
    @Bind(R.id.et_referrer_name)
    EditText etReferrerName;
    @Bind(R.id.et_referrer_reason)
    EditText etReferrerReason;
    @Bind(R.id.btn_next)
    Button btnNext;

    private RegisterRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().addActivity(this);
        setContentView(R.layout.activity_referrer_info);
        ButterKnife.bind(this);
        // The caller must supply this extra, because onViewClicked calls setters on the request
        // directly.
        request = (RegisterRequest) getIntent().getSerializableExtra("commBean");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 恢复按钮状态
        btnNext.setEnabled(true);
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        // Trimming turns a name made only of spaces into an empty string, which the check below
        // rejects before the button is disabled.
        request.setRecommendUser(etReferrerName.getText().toString().trim());
        request.setRecommendReason("注册");

        if (StringUtils.isEmpty(request.getRecommendUser())) {
            ToastUtils.showErrorToast("请输入姓名");
            return;
        }

        // 防止连击
        btnNext.setEnabled(false);

        Intent intent = new Intent(ReferrerInfoActivity.this, AddIdentityPhotoActivity.class);
        intent.putExtra("commBean", request);
        startActivity(intent);
    }
}
