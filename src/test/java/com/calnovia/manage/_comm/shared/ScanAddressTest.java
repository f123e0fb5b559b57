/*
 * Tests the QR address scan of registration. chooseAddress walks from the password step to the
 * address step; the scan screen is fed decoded text through ZXingView.deliverScanResult, and its
 * result is handed back to the address step by hand. A text with an id= part finishes the scanner
 * with OK and the text as scanResult; other text shows a toast and keeps the scanner open; the
 * close button finishes with RESULT_CANCELED.
 */
package com.calnovia.manage._comm.shared;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.calnovia.manage._comm.activity.ChooseAddressActivity;
import com.calnovia.manage._comm.activity.ChooseManageUserTypeActivity;
import com.calnovia.manage._comm.activity.SetPasswordActivity;
import com.calnovia.manage._comm.entity.request.RegisterRequest;
import com.calnovia.manage.scan.activity.ScanAddressActivity;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The registering user scans the address QR code of the village instead of picking it. */
public class ScanAddressTest extends SharedTest {

    /** The registration step that chooses the address, reached from the password step. */
    private ChooseAddressActivity chooseAddress() {
        // The request carries only the mobile into the password step.
        RegisterRequest request = new RegisterRequest();
        request.setMobile("13800000000");
        SetPasswordActivity password = start(SetPasswordActivity.class, new Intent().putExtra("commBean", request));
        type(password, R.id.et_password, "abc123");
        click(password, R.id.btn_next);
        return next(password, ChooseAddressActivity.class);
    }

    @Test
    public void scannedVillageBecomesTheAddress() {
        reply("/aboapi/bclient/getVillageAddressByCodeV2", "{\"id\":\"42\",\"name\":\"翠苑\",\"district\":\"上城区\"}");
        ChooseAddressActivity choose = chooseAddress();
        click(choose, R.id.scan_address);
        // Peeked, not taken, so next can still take the same start; its intent is needed later to
        // return the result.
        ShadowActivity.IntentForResult started = shadowOf(choose).peekNextStartedActivityForResult();
        ScanAddressActivity scan = next(choose, ScanAddressActivity.class);

        ((ZXingView) scan.findViewById(R.id.zxingView)).deliverScanResult("addr?id=42");
        assertTrue(scan.isFinishing());
        // The scanner's result code and intent are passed to the address step, as on a real
        // return.
        shadowOf(choose).receiveResult(started.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());

        assertTrue(request("/aboapi/bclient/getVillageAddressByCodeV2").contains("qrCode=42"));
        TextView address = choose.findViewById(R.id.tv_choose_address);
        // The address shows the district, a space, then the village name.
        await(() -> "上城区 翠苑".contentEquals(address.getText()));
        click(choose, R.id.btn_next);
        ChooseManageUserTypeActivity type = next(choose, ChooseManageUserTypeActivity.class);
        // The village id from the reply travels in commBean to the user-type step.
        assertEquals("42", ((RegisterRequest) type.getIntent().getSerializableExtra("commBean")).getVillageId());
    }

    @Test
    public void codeWithoutIdIsRefusedAndScanningGoesOn() {
        ScanAddressActivity scan = start(ScanAddressActivity.class, new Intent());
        ZXingView view = scan.findViewById(R.id.zxingView);
        // No id= part, so the code is refused.
        view.deliverScanResult("just some text");
        assertEquals("请识别正确的二维码", lastToast());
        assertFalse(scan.isFinishing());
        // The scanner stays usable: a second, valid code is accepted and becomes the result.
        assertTrue(view.deliverScanResult("addr?id=7"));
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("addr?id=7", shadowOf(scan).getResultIntent().getStringExtra("scanResult"));
    }

    @Test
    public void closeLeavesWithoutResult() {
        ScanAddressActivity scan = start(ScanAddressActivity.class, new Intent());
        // Close finishes without setting a result, so the code stays RESULT_CANCELED.
        click(scan, R.id.iv_close);
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scan).getResultCode());
    }
}
