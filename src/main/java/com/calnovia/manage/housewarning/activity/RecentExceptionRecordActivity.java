/*
 * Shows up to three exception categories for one house and opens the matching record list when one
 * is tapped. onCreate reads a serialized tag result and a house id from the launching intent, then
 * setupViews hides each category row whose value is 0 and sets its label text. Each row's click
 * handler starts ExceptionRecordListActivity with the same houseId and its own type code. The
 * extras must be read before setupViews, because the visibility checks and the click handlers read
 * them.
 */
package com.calnovia.manage.housewarning.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.entity.result.HouseExceptionTagResult;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.nnccom.manage.R;

/**
 * 近期异常记录
 */
public class RecentExceptionRecordActivity extends BaseActivity {
    @Bind(R.id.layout_exception_login) RelativeLayout layoutExceptionLogin;
    @Bind(R.id.layout_open_frequently) RelativeLayout layoutOpenFrequently;
    @Bind(R.id.layout_zfyc) RelativeLayout layoutZfyc;
    @Bind(R.id.tv_kmpf_label) TextView tvKmpfLabel;
    @Bind(R.id.tv_ycdl_label) TextView tvYcdlLabel;
    @Bind(R.id.tv_zfyc_label) TextView tvZfycLabel;
    /**
     * This is null when the intent has no commBean extra. setupViews then leaves row visibility
     * and labels as the layout defines them.
     */
    private HouseExceptionTagResult houseExceptionTag;
    /**
     * This is passed unchanged to the record list and is null if the extra is missing.
     */
    private String houseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_exception_record);
        // Binding must come before setupViews, which dereferences every bound field.
        ButterKnife.bind(this);
        // The cast assumes the extra is a HouseExceptionTagResult; any other Serializable type
        // throws ClassCastException here.
        houseExceptionTag = (HouseExceptionTagResult) getIntent().getSerializableExtra("commBean");
        houseId = getIntent().getStringExtra("houseId");
        setupViews();
    }

    protected void setupViews() {
        setupToolBarObjects(R.drawable.icon_return, "", "");
        // The click handlers below are installed even without a tag, so the rows stay tappable.
        if (houseExceptionTag != null) {
            // Only the exact value 0 hides a row; any other value, negatives included, shows it.
            // For example, kmpf 3 shows layoutOpenFrequently and ycdl 0 hides
            // layoutExceptionLogin.
            if (houseExceptionTag.getKmpf() == 0) {
                layoutOpenFrequently.setVisibility(View.GONE);
            } else {
                layoutOpenFrequently.setVisibility(View.VISIBLE);
            }
            if (houseExceptionTag.getYcdl() == 0) {
                layoutExceptionLogin.setVisibility(View.GONE);
            } else {
                layoutExceptionLogin.setVisibility(View.VISIBLE);
            }
            if (houseExceptionTag.getZfyc() == 0) {
                layoutZfyc.setVisibility(View.GONE);
            } else {
                layoutZfyc.setVisibility(View.VISIBLE);
            }

            // The labels are set whether or not their row is visible.
            tvKmpfLabel.setText(houseExceptionTag.getKmpfLabel());
            tvYcdlLabel.setText(houseExceptionTag.getYcdlLabel());
            tvZfycLabel.setText(houseExceptionTag.getZfycLabel());
        }

        // The type codes map rows to list filters: layoutExceptionLogin sends "2",
        // layoutOpenFrequently "1" and layoutZfyc "3", all as strings.
        layoutExceptionLogin.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(RecentExceptionRecordActivity.this, ExceptionRecordListActivity.class);
                intent.putExtra("houseId", houseId);
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        });

        layoutOpenFrequently.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(RecentExceptionRecordActivity.this, ExceptionRecordListActivity.class);
                intent.putExtra("houseId", houseId);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });

        layoutZfyc.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(RecentExceptionRecordActivity.this, ExceptionRecordListActivity.class);
                intent.putExtra("houseId", houseId);
                intent.putExtra("type", "3");
                startActivity(intent);
            }
        });
    }
}
