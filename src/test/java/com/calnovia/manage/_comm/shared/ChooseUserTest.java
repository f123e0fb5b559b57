/*
 * Tests the resident picker that the new fee bill opens for a result, and the picker's keyword
 * search. The bill starts the picker with request code 2, and the picker loads residents with
 * type=1. A tapped row finishes the picker with result code 2 and the chosen UserManageBean, which
 * the bill then shows. A search sends its keyword as kw.
 */
package com.calnovia.manage._comm.shared;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovia.manage._comm.activity.ChooseUserActivity;
import com.calnovia.manage._comm.entity.bean.UserManageBean;
import com.calnovia.manage.property.activity.AddPropertyFeeActivity;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking the resident of a new fee bill (the bill screen opens the picker for a result). */
public class ChooseUserTest extends SharedTest {
    /**
     * Two residents; list position 1 is u8.
     */
    private static final String USERS = "{\"list\":[{\"userId\":\"u7\",\"name\":\"王五\",\"mobile\":\"13900000000\"},"
            + "{\"userId\":\"u8\",\"name\":\"赵六\",\"mobile\":\"13900000001\"}]}";

    @Test
    public void chosenResidentComesBackToTheBill() {
        reply("/aboapi/buser/getUserList", USERS);
        signIn("a");
        AddPropertyFeeActivity bill = start(AddPropertyFeeActivity.class, new Intent());
        click(bill, R.id.layout_choose_user);
        ShadowActivity.IntentForResult started = shadowOf(bill).peekNextStartedActivityForResult();
        // Request code 2 is answered by the picker's result code 2, checked below.
        assertEquals(2, started.requestCode);
        ChooseUserActivity chooser = next(bill, ChooseUserActivity.class);
        assertTrue(request("/aboapi/buser/getUserList").contains("type=1"));
        RecyclerView list = chooser.findViewById(R.id.recycleView);
        await(() -> rows(list) == 2);
        // Lays the picker out so the RecyclerView has child views; getChildAt(1) depends on it.
        layout(chooser);

        tap(list.getChildAt(1));
        assertTrue(chooser.isFinishing());
        assertEquals(2, shadowOf(chooser).getResultCode());
        Intent result = shadowOf(chooser).getResultIntent();
        // The chosen resident comes back as a serializable UserManageBean under the CommBean
        // extra.
        assertEquals("u8", ((UserManageBean) result.getSerializableExtra("CommBean")).getUserId());
        shadowOf(bill).receiveResult(started.intent, 2, result);
        // Once the bill receives the result, it shows the chosen name.
        assertNotNull(findText(bill, "赵六"));
    }

    @Test
    public void searchAsksForTheKeyword() {
        reply("/aboapi/buser/getUserList", USERS);
        signIn("a");
        ChooseUserActivity chooser = start(ChooseUserActivity.class, new Intent());
        request("/aboapi/buser/getUserList");
        // Clearing the log after the first load makes the next request() return the search
        // request.
        server.requests().clear();
        EditText search = chooser.findViewById(R.id.tv_title);
        search.setText(" 王 ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        String line = request("/aboapi/buser/getUserList");
        // The leading space of " 王 " is dropped: a value that kept it could not match "kw=王 ".
        assertTrue(line, line.contains("kw=王 "));
    }
}
