/*
 * Tests the room chooser dialog of the add-resident address step. openChooser queues building and
 * house replies, opens the dialog from the house-info row, waits for its two rooms and keeps the
 * screen in address. One test picks a room and checks that the dialog closes and the address is
 * filled; the other narrows the rooms with a search word and checks that clearing it reloads the
 * full list.
 */
package com.calnovia.manage._comm.shared;

import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovia.manage._comm.widget.NewChooseVillageDialog;
import com.calnovia.manage.user.activity.ChooseAddressActivity;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Choosing building, unit and room of a new resident (the address step of the add-resident wizard). */
public class NewChooseVillageTest extends SharedTest {

    /**
     * Set by openChooser; the tests read the chosen address from it.
     */
    private ChooseAddressActivity address;

    private Dialog openChooser() {
        // Two units; the house request must use the first, n1.
        reply("/aboapi/buserV2/getBuilding", "{\"list\":[{\"unitId\":\"n1\",\"buildingName\":\"1幢\",\"name\":\"1幢1单元\"},"
                + "{\"unitId\":\"n2\",\"buildingName\":\"2幢\",\"name\":\"2幢1单元\"}]}");
        reply("/aboapi/buserV2/getHouse", "{\"list\":[{\"id\":\"h1\",\"name\":\"101\",\"buildingName\":\"1幢\",\"unitName\":\"1单元\"},"
                + "{\"id\":\"h2\",\"name\":\"302\",\"buildingName\":\"1幢\",\"unitName\":\"1单元\"}]}");
        signIn("a");
        address = start(ChooseAddressActivity.class, new Intent().putExtra("mobile", "13800000001")
                .putExtra("addType", "2").putExtra("name", "张三"));
        click(address, R.id.layout_house_info);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NewChooseVillageDialog && dialog.isShowing());
        // The rooms are fetched for the first unit as soon as the dialog opens.
        assertTrue(request("/aboapi/buserV2/getHouse").contains("unitId=n1"));
        RecyclerView rooms = dialog.findViewById(R.id.listRoom);
        await(() -> rows(rooms) == 2);
        return dialog;
    }

    @Test
    public void chosenRoomBecomesTheAddress() {
        Dialog dialog = openChooser();
        // Row 1 is the room named 302, so the address reads "1幢1单元302".
        tap(row(dialog.findViewById(R.id.listRoom), 1));
        assertFalse(dialog.isShowing());
        assertEquals("1幢1单元302", ((TextView) address.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void searchKeepsTheMatchingRoomsAndClearingReloads() {
        Dialog dialog = openChooser();
        RecyclerView rooms = dialog.findViewById(R.id.listRoom);
        EditText search = dialog.findViewById(R.id.edit_search);
        // The row count is checked without waiting, so the search narrows the rooms at once: of
        // 101 and 302 only 302 contains "30".
        search.setText("30");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, rows(rooms));

        // Clearing the text sends a new house request for unit n1 without the search word, and
        // both rooms come back.
        server.requests().clear();
        search.setText("");
        String line = request("/aboapi/buserV2/getHouse");
        assertTrue(line, line.contains("unitId=n1") && !line.contains("kw=30"));
        await(() -> rows(rooms) == 2);
    }
}
