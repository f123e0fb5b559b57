/*
 * Edits one text value passed in by the caller and returns it as an activity result. The caller
 * supplies the UpdateInfoType and content extras. When the type is price, the screen switches to
 * decimal number input with a DecimalInputFilter and rejects amounts above 10000 on save. Saving
 * through the right layout puts the trimmed text under ChangeText and returns result code 1.
 * Leaving through the left layout or Back asks for confirmation first when the trimmed text is
 * non-empty and differs from the original.
 */
package com.calnovia.manage._comm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.widget.CommWarnDialog;
import com.nnccom.manage.R;

import java.util.List;

public class ChangeTextActivity extends BaseActivity {

    @Bind(R.id.tv_option_name)
    TextView tvOptionName;
    @Bind(R.id.edit_content)
    EditText editContent;
    /**
     * Read from the UpdateInfoType extra. onCreate and onClick call equals on it, so the extra
     * must be present.
     */
    private String infoType;
    /**
     * initContent replaces a missing content extra with an empty string before any click can
     * compare against it.
     */
    private String originalContent; // 至少非null

    /**
     * Shared by the left-layout tap and Back. The dialog dismisses itself on every choice, and
     * only position 1 finishes the activity, so any other choice keeps the edit open.
     */
    private void showDiscardDialog() {
        // 放弃更改对话框弹出
        final CommWarnDialog dialog = new CommWarnDialog(ChangeTextActivity.this);
        dialog.showMessage("您确定要放弃更改吗");
        dialog.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, List data, int position) {
                dialog.dismiss();
                if (position == 1) {
                    ChangeTextActivity.this.finish();
                }
            }
        });
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_change_text);
        ButterKnife.bind(this);

        infoType = getIntent().getStringExtra("UpdateInfoType");
        originalContent = getIntent().getStringExtra("content");

        setTouchInterceptEnabled(true);

        // Only the price type changes the screen; any other type leaves the toolbar, label and
        // input as the layout and base class set them.
        if (infoType.equals("price")) {
            setupToolBarObjects(R.drawable.btn_back, "金额设置", getString(R.string.title_save));
            tvOptionName.setText("应付金额");
            editContent.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            editContent.setFilters(new InputFilter[]{new StringUtils.DecimalInputFilter(6)});
        }

        // Runs after the input type and filter are set, so the prefilled text goes into a field
        // already configured for price input.
        initContent();
    }

    protected void initContent() {
        if (originalContent != null) {
            editContent.setText(originalContent);
        } else {
            originalContent = "";
        }
    }

    @Override
    @OnClick({R.id.layout_left, R.id.layout_right})
    public void onClick(View v) {
        // Trimmed once for both branches; e.g. "  12.5 " becomes "12.5" before it is compared,
        // parsed or returned.
        String newContent = editContent.getText().toString().trim();
        switch (v.getId()) {
            case R.id.layout_left:
                // 若与原始值不等，弹出提示
                if (!StringUtils.isEmpty(newContent) && !newContent.equals(originalContent)) {
                    showDiscardDialog();
                    return;
                }
                finish();
                break;

            case R.id.layout_right:
                String type = "";
                if (StringUtils.isEmpty(newContent)) {
                    type = "内容不能为空";
                    ToastUtils.showErrorToast(type);
                    return;
                }
                if (infoType.equals("price")) {
                    // The limit is checked on the parsed value: "10000" passes, while "10000.01"
                    // is rejected.
                    float price = Float.parseFloat(newContent);
                    if (price > 10000) {
                        type = "金额超出数字范围";
                        ToastUtils.showErrorToast(type);
                        return;
                    }
                }
                // Reuses the launching intent, so its original extras travel back alongside
                // ChangeText.
                Intent intent = getIntent();
                //往Intent添加内容
                intent.putExtra("ChangeText", newContent);
                //设置返回数据
                setResult(1, intent);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back applies the same rule as the left layout: it prompts only when the trimmed text is
        // non-empty and differs from the original.
        String newContent = editContent.getText().toString().trim();

        // 若与原始值不等，弹出提示
        if (!StringUtils.isEmpty(newContent) && !newContent.equals(originalContent)) {
            showDiscardDialog();
            return;
        }

        finish();
    }
}
