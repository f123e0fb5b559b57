/*
 * Runs a ZXing camera scanner and hands one accepted code back to the caller. The lifecycle drives
 * the camera: onCreate binds views and registers this activity as the scan delegate, onStart opens
 * the camera and starts recognition, onStop closes the camera, and onDestroy releases the view. A
 * result containing "?id=" ends the activity with RESULT_OK and the text under "scanResult". Any
 * other result shows a toast and scanning resumes. Brightness callbacks add or remove a low-light
 * hint line in the scan box tip.
 */
package com.calnovia.manage.scan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.nnccom.manage.R;

public class ScanAddressActivity extends AppCompatActivity implements QRCodeView.Delegate {
    private static final int REQUEST_IMAGE = 4;
    @Bind(R.id.tv_code_image)
    ImageView ivCodeImage;
    @Bind(R.id.zxingView)
    ZXingView zBarView;

    public void selectCodeImage(View view) {
    }

    /**
     * 关闭界面
     *
     * @param view
     */
    public void closeActivity(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reply counts only if it is an OK result for REQUEST_IMAGE with data; any other
        // combination shows the error toast, and a matching reply does nothing more here.
        if (requestCode != REQUEST_IMAGE || resultCode != RESULT_OK || data == null) {
            ToastUtils.showErrorToast("图片路径为空");
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // The hint is appended only when absent and removed by cutting at its first occurrence, so
        // repeated callbacks never stack copies. For example, a tip of "Scan" becomes "Scan" plus
        // the hint line when dark, and returns to "Scan" when bright. An empty tip is left alone
        // in both cases.
        String tipText = zBarView.getScanBoxView().getTipText();
        if (isDark) {
            if (!StringUtils.isEmpty(tipText) && !tipText.contains("\n环境过暗，请打开闪光灯")) {
                zBarView.getScanBoxView().setTipText(tipText + "\n环境过暗，请打开闪光灯");
            }
        } else {
            if (!StringUtils.isEmpty(tipText) && tipText.contains("\n环境过暗，请打开闪光灯")) {
                tipText = tipText.substring(0, tipText.indexOf("\n环境过暗，请打开闪光灯"));
                zBarView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        String msg;
        if (!StringUtils.isEmpty(result)) {
            // 只接受带 id 参数的二维码
            if (result.contains("?id=")) {
                Intent intent = new Intent();
                intent.putExtra("scanResult", result);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                msg = "请识别正确的二维码";
                ToastUtils.showToastWithDuration(msg, Toast.LENGTH_SHORT);
            }
        } else {
            msg = "二维码识别失败";
            ToastUtils.showToastWithDuration(msg, Toast.LENGTH_SHORT);
        }
        // Runs after every branch, so recognition restarts after a rejected or empty result and
        // the user can try another code.
        zBarView.startSpot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_address);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because zBarView stays null until the binder assigns it.
        zBarView.setDelegate(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view before the activity's own teardown.
        zBarView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, after super, in this order. It is paired with stopCamera() in onStop.
        zBarView.startCamera();
        zBarView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        zBarView.stopCamera();
        super.onStop();
    }
}
