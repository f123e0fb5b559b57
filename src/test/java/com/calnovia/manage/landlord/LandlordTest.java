/*
 * Exercises the landlord screens by starting each one directly with the extras its code reads. The
 * screens covered are adding a single house, adding houses by floor and room, the house and renter
 * detail, rent collection and the building list. Each form is checked in the same order: the
 * validation toasts come first, then the parameters of the request it sends, then its finishing.
 * The @Before step signs in and sets the address and village that the add forms read from
 * AppConfig.houseDetail.
 */
package com.calnovia.manage.landlord;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.calnovia.manage.AppTest;
import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage.landlord.activity.AddHouseDistributeActivity;
import com.calnovia.manage.landlord.activity.AddHouseGatherActivity;
import com.calnovia.manage.landlord.activity.BuildingManageActivity;
import com.calnovia.manage.landlord.activity.RentCollectActivity;
import com.calnovia.manage.landlord.activity.RentHouseDetailActivity;
import com.calnovia.manage.house.Screens;
import com.nnccom.manage.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.calnovia.manage.house.Screens.confirmDialog;
import static com.calnovia.manage.house.Screens.find;
import static com.calnovia.manage.house.Screens.shows;
import static com.calnovia.manage.house.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The landlord screens. Nothing in the app starts them and no menu type, hub or
 * empty click handler points at them, so each is started the way its own code reads its extras.
 */
public class LandlordTest extends AppTest {

    @Before
    public void landlordSignedIn() {
        signIn("a");
        // The add forms read AppConfig.houseDetail when they open, so it must be set before start.
        // That is why "Village" is shown.
        AppConfig.houseDetail.setAddress("Region");
        AppConfig.houseDetail.setVillageName("Village");
    }

    @Test
    public void singleRentalHouseIsSent() {
        AddHouseDistributeActivity add = start(AddHouseDistributeActivity.class, new Intent());
        assertTrue(shows(add, "Village"));
        type(add, R.id.edit_building, "3");
        type(add, R.id.edit_unit, "2");
        click(add, R.id.layout_right);
        // Checks run in a fixed order: house number first, then rent, each stopping the submit
        // with its own toast.
        assertEquals("房号不能为空", lastToast());
        type(add, R.id.edit_house_name, "301");
        click(add, R.id.layout_right);
        assertEquals("租金不能为空", lastToast());
        type(add, R.id.edit_rent, "1500");
        type(add, R.id.edit_deposit, "3000");
        click(add, R.id.layout_right);
        String line = request("/aboapi/bhouse/addHHouse");
        assertTrue(line, line.contains("buildingName=3") && line.contains("unitName=2") && line.contains("houseName=301")
                && line.contains("rental=1500") && line.contains("deposit=3000"));
        await(add::isFinishing);
    }

    @Test
    public void manyRentalHousesAreSentByFloorsAndRooms() {
        AddHouseGatherActivity add = start(AddHouseGatherActivity.class, new Intent());
        type(add, R.id.edit_building, "3");
        type(add, R.id.edit_unit, "2");
        // A floor count of 100 is refused when it is added; 5 is accepted.
        type(add, R.id.edit_floor, "100");
        click(add, R.id.tv_add_floor);
        assertEquals("超出数值范围", lastToast());
        type(add, R.id.edit_floor, "5");
        // Zero rooms per floor is refused at submit. Typing 3 and tapping the add-room button
        // raises it to 4, so the request carries floorNum=5 and houseNum=4.
        type(add, R.id.edit_house, "0");
        click(add, R.id.layout_right);
        assertEquals("单层房间数不能为0", lastToast());
        type(add, R.id.edit_house, "3");
        click(add, R.id.tv_add_house);
        click(add, R.id.layout_right);
        String line = request("/aboapi/bhouse/addHHouse");
        assertTrue(line, line.contains("floorNum=5") && line.contains("houseNum=4"));
        await(add::isFinishing);
    }

    /**
     * A shared house body that both detail tests load.
     */
    static final String HOUSE = "{\"entity\":{\"id\":\"r1\",\"building\":\"3幢2单元\",\"name\":\"301\",\"rental\":\"1500\",\"deposit\":\"3000\"}}";

    @Test
    public void rentalHouseIsEdited() {
        reply("/aboapi/landlord/getHouseInfo", HOUSE);
        RentHouseDetailActivity detail = start(RentHouseDetailActivity.class,
                new Intent().putExtra("houseId", "r1").putExtra("type", "1"));
        await(() -> shows(detail, "3幢2单元"));
        type(detail, R.id.edit_rent, "");
        click(detail, R.id.layout_right);
        assertEquals("租金金额不能为空", lastToast());
        type(detail, R.id.edit_rent, "1600");
        click(detail, R.id.layout_right);
        String line = request("/aboapi/bhouse/updateHHouse");
        // Only the rent changes; the name 301 and deposit 3000 are sent back unchanged from the
        // loaded house.
        assertTrue(line, line.contains("id=r1") && line.contains("name=301") && line.contains("rental=1600") && line.contains("deposit=3000"));
        await(detail::isFinishing);
    }

    @Test
    public void rentedHouseShowsItsRenterAndPastRenters() {
        reply("/aboapi/landlord/getHouseInfo", HOUSE);
        reply("/aboapi/landlord/getRenterInfo", "{\"entity\":{\"id\":\"t1\",\"username\":\"租客丙\",\"mobile\":\"13700000003\","
                + "\"rental\":\"1500\",\"startTime\":\"2024-01-01\",\"endTime\":\"2024-12-31\",\"identity\":\"3301\"}}");
        reply("/aboapi/landlord/getHistoryRenter", "{\"list\":[{\"id\":\"t0\",\"username\":\"旧租客\",\"startTime\":\"2023-01-01\",\"endTime\":\"2023-12-31\"}]}");
        RentHouseDetailActivity detail = start(RentHouseDetailActivity.class,
                new Intent().putExtra("houseId", "r1").putExtra("type", "2"));
        click(detail, R.id.tv_msg);
        await(() -> shows(detail, "租客丙"));
        // A rental of "1500" is shown as "1500元".
        assertTrue(shows(detail, "1500元"));

        click(detail, R.id.tv_rent_history);
        await(() -> shows(detail, "旧租客"));
        // The request log is cleared so the getRenterInfo request read next is the past renter's,
        // with id t0.
        server.requests().clear();
        tap(detail, "旧租客");
        assertTrue(request("/aboapi/landlord/getRenterInfo").contains("id=t0"));
        await(() -> ShadowDialog.getLatestDialog() instanceof com.calnovia.manage.landlord.widget.RenterInfoDialog);
        Dialog renter = ShadowDialog.getLatestDialog();
        assertNotNull(find(renter.getWindow().getDecorView(), "租客丙"));
    }

    @Test
    public void unpaidRentIsMarkedPaidAfterConfirming() {
        reply("/aboapi/landlord/getBills", "{\"list\":[{\"id\":\"b1\",\"name\":\"租客丙\",\"rental\":1500,\"payMonth\":\"2024-06\",\"status\":\"0\"}]}");
        RentCollectActivity bills = start(RentCollectActivity.class, new Intent().putExtra("houseId", "r1"));
        // A bill with status "0" shows "未支付"; confirming sends the bill id b1, and the row then
        // reads "已支付".
        await(() -> shows(bills, "未支付"));
        assertTrue(request("/aboapi/landlord/getBills").contains("houseId=r1"));
        tap(bills, "租客丙");
        confirmDialog();
        assertTrue(request("/aboapi/landlord/confirmPay").contains("id=b1"));
        await(() -> shows(bills, "已支付"));
    }

    @Test
    public void refusedPaymentStaysUnpaid() {
        reply("/aboapi/landlord/getBills", "{\"list\":[{\"id\":\"b1\",\"name\":\"租客丙\",\"rental\":1500,\"payMonth\":\"2024-06\",\"status\":\"0\"}]}");
        // A failed confirmPay shows the server message and leaves the bill unpaid.
        replyError("/aboapi/landlord/confirmPay", "500", "修改失败");
        RentCollectActivity bills = start(RentCollectActivity.class, new Intent().putExtra("houseId", "r1"));
        await(() -> shows(bills, "未支付"));
        tap(bills, "租客丙");
        confirmDialog();
        request("/aboapi/landlord/confirmPay");
        await(() -> "修改失败".equals(lastToast()));
        assertTrue(shows(bills, "未支付"));
    }

    @Test
    public void buildingListTogglesItsDeleteBar() {
        BuildingManageActivity buildings = start(BuildingManageActivity.class, new Intent());
        // The right button switches to delete mode: its title becomes the cancel string and each
        // row's checkbox shows.
        click(buildings, R.id.layout_right);
        assertTrue(shows(buildings, buildings.getString(R.string.title_cancel)));
        View checkbox = Screens.layout(buildings).findViewById(R.id.recycleView).findViewById(R.id.checkbox);
        assertEquals(View.VISIBLE, checkbox.getVisibility());
        // Back leaves delete mode, restoring the delete title, instead of closing the screen.
        buildings.onBackPressed();
        assertTrue(shows(buildings, buildings.getString(R.string.title_delete)));
        assertTrue(!buildings.isFinishing());
    }
}
