/*
 * Drives the police report screens end to end. Each test registers canned server replies first,
 * then signs in and opens a screen. It then taps through the next screens and checks the rows
 * shown and the query fields each screen sends. homeOf rewrites the home-setting reply so the
 * report menu entries appear, and it waits for the menu before returning. Three screens that no
 * menu reaches are started directly, with the extras their code reads.
 */
package com.calnovia.manage.police;

import android.app.Dialog;
import android.content.Intent;
import android.widget.DatePicker;

import com.calnovia.manage.AppTest;
import com.calnovia.manage._comm.activity.MainHomeActivity;
import com.calnovia.manage._comm.entity.bean.DeploymentPersonnelBean;
import com.calnovia.manage.house.Screens;
import com.calnovia.manage.housewarning.activity.DeploymentPersonnelDetailActivity;
import com.calnovia.manage.housewarning.activity.DeploymentPersonnelManageActivity;
import com.calnovia.manage.police.activity.ChoosePoliceAreaActivity;
import com.calnovia.manage.police.activity.ChoosePoliceVillageActivity;
import com.calnovia.manage.police.activity.ChoosePolicemanActivity;
import com.calnovia.manage.police.activity.FollowUserActivity;
import com.calnovia.manage.police.activity.PoliceFollowerActivity;
import com.calnovia.manage.police.activity.PoliceLoginLogActivity;
import com.calnovia.manage.police.activity.PoliceStationFormsActivity;
import com.calnovia.manage.police.activity.UserAreaFormsActivity;
import com.calnovia.manage.police.activity.UserPoliceFormsActivity;
import com.calnovia.manage.user.activity.NewUserDetailActivity;
import com.google.gson.Gson;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static com.calnovia.manage.house.Screens.pickInPopup;
import static com.calnovia.manage.house.Screens.shows;
import static com.calnovia.manage.house.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Police reports, login log, person charts and lists, police areas and policemen. */
public class PoliceTest extends AppTest {

    /** The home screen of a signed-in user of this type, with the report centre (报表中心) switched on. */
    private static MainHomeActivity homeOf(String userType, String entry) {
        try {
            // The replace only matches the exact spacing of "statis": "" in the stub file. If that
            // text differs, the setting stays unchanged and the entry awaited below may never
            // appear.
            String settings = new String(Files.readAllBytes(Paths.get("stubs/data/aboapi/buser/getHomeSetting.json")), StandardCharsets.UTF_8);
            // This must be registered before signIn and start, so that the home screen's first
            // settings request already gets the rewritten reply.
            replyEnvelope("/aboapi/buser/getHomeSetting", settings.replace("\"statis\": \"\"", "\"statis\": \"1,2,3,4\""));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        signIn(userType);
        MainHomeActivity home = start(MainHomeActivity.class, new Intent());
        // The menu is built from the asynchronous settings reply, so openMenu in the callers would
        // find nothing without this wait.
        await(() -> menuEntry(home, entry) != null);
        return home;
    }

    @Test
    public void stationReportLeadsToTheStationsLogins() {
        // Replies are registered before the screens exist because each screen requests its data as
        // it opens.
        reply("/aboapi/puser/getCountUserPolice", "{\"list\":[{\"id\":\"s1\",\"code\":\"330101\",\"name\":\"西湖派出所\",\"district\":\"西湖区\",\"userNum\":\"17\",\"type\":\"2\"}]}");
        reply("/aboapi/puser/getPoliceLogin", "{\"list\":[{\"id\":\"p1\",\"realName\":\"警员甲\",\"phone\":\"13600000000\",\"loginNum\":\"9\"}]}");
        MainHomeActivity home = homeOf("3", "报表中心");
        openMenu(home, "报表中心");
        PoliceStationFormsActivity stations = next(home, PoliceStationFormsActivity.class);
        await(() -> shows(stations, "西湖派出所"));
        // The district is rendered inside full-width parentheses next to the station name.
        assertTrue(shows(stations, "（西湖区）"));
        tap(stations, "西湖派出所");
        PoliceLoginLogActivity logins = next(stations, PoliceLoginLogActivity.class);
        await(() -> shows(logins, "警员甲"));
        assertTrue(shows(logins, "9"));
        // The login query must carry the tapped row's own code and type (330101 and 2), not values
        // from the signed-in user.
        String line = request("/aboapi/puser/getPoliceLogin");
        assertTrue(line, line.contains("code=330101") && line.contains("type=2"));
    }

    @Test
    public void loginLogOfAStationOfficerFollowsTheChosenDates() {
        // For user type "2" the report entry opens the login log directly instead of the station
        // list.
        MainHomeActivity home = homeOf("2", "报表中心");
        openMenu(home, "报表中心");
        PoliceLoginLogActivity logins = next(home, PoliceLoginLogActivity.class);
        // For this user the first query carries an empty code field. Requests are recorded with
        // fields separated by spaces.
        assertTrue(request("/aboapi/puser/getPoliceLogin").contains(" code= "));
        // Clearing the record makes the next request lookup return only the query fired by the
        // date change.
        server.requests().clear();
        click(logins, R.id.tv_startTime);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(2024, 0, 5);
        // Confirming the picker both writes the label and reloads the log.
        Screens.confirmDialog();
        assertTrue(request("/aboapi/puser/getPoliceLogin").contains("startTime=2024-01-05"));
        assertTrue(shows(logins, "2024-01-05"));
    }

    /**
     * Shared statistics reply. The area screen shows each row as active/num, so the first row (num
     * 7, active 5) reads "5/7", and userCount 10 is the header total.
     */
    static final String STATIS = "{\"aCount\":\"4\",\"bCount\":\"6\",\"userCount\":\"10\",\"aActiveTotal\":\"3\",\"bActiveTotal\":\"5\","
            + "\"list\":[{\"code\":\"330101\",\"name\":\"西湖派出所\",\"num\":7,\"active\":5},{\"code\":\"330102\",\"name\":\"上城派出所\",\"num\":3,\"active\":1}]}";

    @Test
    public void distributionChartsLeadToTheKeyPersons() {
        reply("/aboapi/puser/getUserStatis", STATIS);
        reply("/aboapi/puser/getUser", "{\"num\":1,\"list\":[{\"id\":\"f1\",\"userId\":\"u9\",\"name\":\"重点人员乙\",\"address\":\"1幢101\",\"isOpen\":\"1\",\"useType\":\"3\"}]}");
        // User type "4" with the "布控人员" entry lands on the area chart.
        MainHomeActivity home = homeOf("4", "布控人员");
        openMenu(home, "布控人员");
        UserAreaFormsActivity areas = next(home, UserAreaFormsActivity.class);
        await(() -> shows(areas, "5/7"));
        assertTrue(shows(areas, "10"));
        assertTrue(request("/aboapi/puser/getUserStatis").contains(" code= "));
        // Cleared so that the next lookup sees the station screen's request rather than the area
        // screen's.
        server.requests().clear();
        tap(areas, "西湖派出所");
        UserPoliceFormsActivity stations = next(areas, UserPoliceFormsActivity.class);
        // The same STATIS reply serves the station screen too, which is why the second station row
        // is listed there.
        await(() -> shows(stations, "上城派出所"));
        assertTrue(request("/aboapi/puser/getUserStatis").contains("code=330101"));

        // Tapping 上城派出所 forwards its code 330102 to the person query, as checked three lines
        // below.
        tap(stations, "上城派出所");
        FollowUserActivity persons = next(stations, FollowUserActivity.class);
        await(() -> shows(persons, "重点人员乙"));
        // The count label comes from the reply's num field, not from the number of rows.
        assertTrue(shows(persons, "全部人数：1"));
        assertTrue(request("/aboapi/puser/getUser").contains("code=330102"));

        server.requests().clear();
        click(persons, R.id.layout_right);
        // The first popup choice sends type=1 and relabels the header as the A-class count.
        pickInPopup(0);
        assertTrue(request("/aboapi/puser/getUser").contains("type=1"));
        await(() -> shows(persons, "A类人数：1"));

        tap(persons, "重点人员乙");
        // Only the intent that would be started is inspected; the detail screen is not launched.
        assertEquals(DeploymentPersonnelDetailActivity.class.getName(),
                shadowOf(persons).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void personsPolicemenAreListedWithTheirVillages() {
        reply("/aboapi/puser/getPoliceVillage", "{\"list\":[{\"id\":\"v7\",\"name\":\"幸福小区\",\"followNum\":\"3\"}]}");
        // The person is built from JSON with one policeman in poUserList. His poId and policeNo
        // are the values expected further down.
        DeploymentPersonnelBean person = new Gson().fromJson("{\"id\":\"d1\",\"userId\":\"u9\",\"name\":\"重点人员乙\",\"identity\":\"租客\",\"mobile\":\"13500000000\","
                + "\"building\":\"1幢101\",\"userType\":\"1\",\"type\":\"1\",\"isMobile\":\"1\",\"pushApp\":\"0\",\"pushMsg\":\"0\","
                + "\"poUserList\":[{\"poId\":\"p1\",\"poName\":\"警员甲\",\"mobile\":\"MTM2MDAwMDAwMDA=\",\"policeNo\":\"0001\"}]}", DeploymentPersonnelBean.class);
        signIn("a");
        // The detail screen reads the person from the "commBean" extra.
        DeploymentPersonnelDetailActivity detail = start(DeploymentPersonnelDetailActivity.class, new Intent().putExtra("commBean", person));
        click(detail, R.id.tv_police_name);
        ChoosePolicemanActivity police = next(detail, ChoosePolicemanActivity.class);
        // The village query is keyed by the policeman's poId p1.
        assertTrue(request("/aboapi/puser/getPoliceVillage").contains("id=p1"));
        await(() -> shows(police, "幸福小区"));
        assertTrue(shows(police, "警员甲"));
        tap(police, "幸福小区");
        Intent manage = shadowOf(police).getNextStartedActivity();
        assertEquals(DeploymentPersonnelManageActivity.class.getName(), manage.getComponent().getClassName());
        // villageId comes from the tapped village row.
        assertEquals("v7", manage.getStringExtra("villageId"));
        // code comes from the policeman's policeNo, not from his id.
        assertEquals("0001", manage.getStringExtra("code"));
    }

    /** Nothing in the app starts the three screens below; they are started as their code reads them. */
    @Test
    public void policeAreaListsItsPolicemenAndTheirVillagesOnTap() {
        reply("/aboapi/puser/getPolice", "{\"list\":[{\"id\":\"p1\",\"realName\":\"警员甲\",\"phone\":\"13600000000\",\"code\":\"0001\"}]}");
        reply("/aboapi/puser/getPoliceVillage", "{\"list\":[{\"id\":\"v7\",\"name\":\"幸福小区\",\"followNum\":\"3\"}]}");
        signIn("3");
        ChoosePoliceAreaActivity area = start(ChoosePoliceAreaActivity.class,
                new Intent().putExtra("code", "330101").putExtra("policeName", "西湖派出所"));
        // The station code from the "code" extra goes straight into the policeman query.
        assertTrue(request("/aboapi/puser/getPolice").contains("330101"));
        await(() -> shows(area, "警员甲"));
        assertTrue(shows(area, "西湖派出所"));
        tap(area, "警员甲");
        // Tapping a policeman loads his villages in place; followNum 3 is rendered as "关注人数：3".
        await(() -> shows(area, "关注人数：3"));
    }

    @Test
    public void villageListAndFollowerListShowTheirRows() {
        reply("/aboapi/puser/getPoliceVillage", "{\"list\":[{\"id\":\"v7\",\"name\":\"幸福小区\",\"followNum\":\"3\"}]}");
        reply("/aboapi/puser/getFollowUser", "{\"list\":[{\"id\":\"f1\",\"name\":\"重点人员乙\",\"mobile\":\"13500000000\",\"isOpen\":\"3\",\"userType\":\"1\"}]}");
        signIn("3");
        // The village list needs no extras to load.
        ChoosePoliceVillageActivity villages = start(ChoosePoliceVillageActivity.class, new Intent());
        await(() -> shows(villages, "幸福小区"));

        PoliceFollowerActivity followers = start(PoliceFollowerActivity.class,
                new Intent().putExtra("title", "幸福小区").putExtra("id", "p1").putExtra("villageId", "v7").putExtra("dataType", "1"));
        await(() -> shows(followers, "重点人员乙"));
        String line = request("/aboapi/puser/getFollowUser");
        // All three extras are passed through unchanged as query fields.
        assertTrue(line, line.contains("id=p1") && line.contains("villageId=v7") && line.contains("dataType=1"));
        tap(followers, "重点人员乙");
        Intent user = shadowOf(followers).getNextStartedActivity();
        assertEquals(NewUserDetailActivity.class.getName(), user.getComponent().getClassName());
        // The follower row's id (f1) is handed on as the "id" extra.
        assertEquals("f1", user.getStringExtra("id"));
    }
}
