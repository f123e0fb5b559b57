/*
 * Tests the text editor that a fee bill's amount row opens for a result. openEditor starts the
 * bill detail as its list would, and fills the shared fields: the detail, the editor, and the
 * for-result intent the detail started. Tests type into the editor, then check its refusals, its
 * finish and result, and the amount shown once the result is handed back to the detail.
 */
package com.calnovia.manage._comm.shared;

import android.content.Intent;
import android.widget.TextView;

import com.calnovia.manage._comm.activity.ChangeTextActivity;
import com.calnovia.manage._comm.entity.result.PropertyFeeResult;
import com.calnovia.manage.property.activity.PropertyFeeDetailActivity;
import com.google.gson.Gson;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing the amount of a fee bill (the bill detail opens the editor for a result). */
public class ChangeTextTest extends SharedTest {

    /**
     * Set by openEditor for each test; the tests rely on it being called first.
     */
    private ChangeTextActivity editor;
    private PropertyFeeDetailActivity detail;
    private ShadowActivity.IntentForResult started;

    /** The bill detail, as its list opens it, then its amount row. */
    private void openEditor() {
        // The detail fetches the bill again on start, so its reply is stubbed before the screen
        // opens.
        reply("/aboapi/bpay/getPayInfo", "{\"entity\":{\"id\":\"f1\",\"name\":\"张三\",\"price\":\"120\",\"status\":\"0\",\"payType\":\"1\"}}");
        signIn("a");
        PropertyFeeResult.PropertyFeeListBean fee = new Gson().fromJson("{\"id\":\"f1\",\"name\":\"张三\",\"price\":\"120\",\"status\":\"0\"}",
                PropertyFeeResult.PropertyFeeListBean.class);
        detail = start(PropertyFeeDetailActivity.class, new Intent().putExtra("CommBean", fee).putExtra("type", "1"));
        request("/aboapi/bpay/getPayInfo");
        click(detail, R.id.layout_pay_fee);
        // Peeking leaves the for-result intent queued for next(), while started keeps it for
        // delivering the editor's result later.
        started = shadowOf(detail).peekNextStartedActivityForResult();
        editor = next(detail, ChangeTextActivity.class);
    }

    @Test
    public void newAmountComesBackToTheBill() {
        openEditor();
        assertEquals("120", ((TextView) editor.findViewById(R.id.edit_content)).getText().toString());
        type(editor, R.id.edit_content, "150.5");
        click(editor, R.id.layout_right);
        assertTrue(editor.isFinishing());
        // The editor returns result code 1 with the new text. Passing that back to the detail
        // shows it as "¥150.5".
        assertEquals(1, shadowOf(editor).getResultCode());
        shadowOf(detail).receiveResult(started.intent, 1, shadowOf(editor).getResultIntent());
        assertEquals("¥150.5", ((TextView) detail.findViewById(R.id.tv_pay_fee)).getText().toString());
    }

    @Test
    public void emptyOrTooLargeAmountIsRefused() {
        // (the amount box takes at most 6 characters)
        openEditor();
        type(editor, R.id.edit_content, "");
        click(editor, R.id.layout_right);
        assertEquals("内容不能为空", lastToast());
        // "20000" fits the six-character limit but exceeds the allowed amount, so it is refused
        // with a toast. An empty amount gets its own toast, and the editor stays open after both.
        type(editor, R.id.edit_content, "20000");
        click(editor, R.id.layout_right);
        assertEquals("金额超出数字范围", lastToast());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void leavingWithAChangeAsksFirst() {
        openEditor();
        type(editor, R.id.edit_content, "99");
        // Going back with an unsaved change shows a dialog instead of finishing. Confirming it
        // finishes with no result intent, so nothing returns to the bill.
        editor.onBackPressed();
        assertFalse(editor.isFinishing());
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertTrue(editor.isFinishing());
        assertNull(shadowOf(editor).getResultIntent());
    }
}
