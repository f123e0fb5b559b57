/*
 * Tests the police watch-list screens: listing persons by type tab, a person's detail with its
 * push switches, face records and police list, removal after confirmation, and the two add flows,
 * one for a resident through building, person and type, the other for a non-local person through a
 * validated form. watchList goes from the police home of role "g" to the list. The PERSON fixture
 * feeds the list and detail tests. Requests are checked as key=value lines, and each test reads
 * the request for a path only after the action that should send it.
 */
package com.calnovia.manage.housewarning;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.calnovia.manage._comm.entity.bean.PoliceUserBean;
import com.calnovia.manage.exception.activity.FaceRecordActivity;
import com.calnovia.manage.housewarning.activity.AddNonLocalAreaDpActivity;
import com.calnovia.manage.housewarning.activity.ChooseBuildingUserActivity;
import com.calnovia.manage.housewarning.activity.ChooseDpTypeActivity;
import com.calnovia.manage.housewarning.activity.DeploymentPersonnelDetailActivity;
import com.calnovia.manage.housewarning.activity.DeploymentPersonnelManageActivity;
import com.calnovia.manage.housewarning.activity.DpChooseBuildingActivity;
import com.calnovia.manage.housewarning.activity.PoliceHomeActivity;
import com.calnovia.manage.police.activity.ChoosePolicemanActivity;
import com.calnovia.manage.police.activity.FollowUserActivity;
import com.nnccom.manage.R;

import org.junit.Test;

import java.util.List;

import static com.calnovia.manage.house.Screens.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Watch-list persons, adding a resident or a non-local person, a person's detail. */
public class DeploymentTest extends HwTest {

    /**
     * Fixture in which isMobile 1, isFace 1 and isCard 0 become the detail's open-type text,
     * pushApp is on and pushMsg is off, and two police users sit in poUserList.
     */
    private static final String PERSON = "{\"id\":\"p1\",\"userId\":\"u3\",\"name\":\"钱七\",\"mobile\":\"13900000000\",\"identity\":\"身份证\","
            + "\"type\":\"2\",\"userType\":\"2\",\"building\":\"1栋\",\"villageId\":\"v1\",\"villageName\":\"示例小区\","
            + "\"isMobile\":\"1\",\"isFace\":\"1\",\"isCard\":\"0\",\"pushApp\":\"1\",\"pushMsg\":\"0\",\"addTime\":\"2024-05-01\","
            + "\"poUserList\":[{\"poId\":\"po1\",\"poName\":\"雷横\",\"mobile\":\"MTM4MDAwMDAwMDE=\",\"policeNo\":\"001\"},"
            + "{\"poId\":\"po2\",\"poName\":\"朱仝\",\"mobile\":\"MTM4MDAwMDAwMDI=\",\"policeNo\":\"002\"}]}";

    /** The watch list, reached from the police home menu. */
    private static DeploymentPersonnelManageActivity watchList() {
        PoliceHomeActivity home = policeHome("g");
        openMenu(home, "布控人员");
        return next(home, DeploymentPersonnelManageActivity.class);
    }

    @Test
    public void watchListShowsPersonsAndOpensTheirDetail() {
        reply("/sysFault/controlUserList", "{\"list\":[" + PERSON + "]}");
        DeploymentPersonnelManageActivity list = watchList();
        // The list first loads the type of tab 0.
        assertTrue(request("/sysFault/controlUserList").contains("type=0"));
        await(() -> rows(list, R.id.recycleView) == 1);

        // The tap goes to the row's content view, not the row root, to open the detail.
        tap(row(list, R.id.recycleView, 0).findViewById(R.id.layout_content));
        DeploymentPersonnelDetailActivity detail = next(list, DeploymentPersonnelDetailActivity.class);
        assertEquals("钱七", text(detail, R.id.tv_name));
        assertEquals("手机开门、人脸开门", text(detail, R.id.tv_dp_open_type));
        // The detail also fetches the face list; it is consumed here so later requests are read in
        // order.
        request("/aboapi/puser/getFaceList");

        click(detail, R.id.tb_news_to_msg);
        String line = request("/sysFault/updateSysFollow");
        // Toggling the message switch sends pushMsg=1 while pushApp keeps its value of 1.
        assertTrue(line, line.contains("id=p1") && line.contains("pushApp=1") && line.contains("pushMsg=1"));

        click(detail, R.id.to_face_catch_record);
        assertEquals("u3", started(detail, FaceRecordActivity.class).getStringExtra("userId"));

        // The label is the first police name plus the count of entries, here two.
        assertEquals("雷横等2人", text(detail, R.id.tv_police_name));
        assertTrue(detail.findViewById(R.id.tv_police_name).isEnabled());
        click(detail, R.id.tv_police_name);
        // The list is passed as a serializable extra and cast unchecked; both entries must arrive
        // as PoliceUserBean.
        List<PoliceUserBean> police = (List<PoliceUserBean>) started(detail, ChoosePolicemanActivity.class).getSerializableExtra("CommBeanList");
        assertEquals(2, police.size());
        assertEquals("朱仝", police.get(1).getRealName());
        // The phone is read back through getPhoneOrEmpty, not from the raw mobile field of the
        // fixture.
        assertEquals("13800000002", police.get(1).getPhoneOrEmpty());
    }

    @Test
    public void searchInATypeTabKeepsThatTabsType() {
        DeploymentPersonnelManageActivity list = watchList();
        request("/sysFault/controlUserList");
        server.requests().clear();
        ((ViewPager) list.findViewById(R.id.viewpager)).setCurrentItem(4);
        assertTrue(request("/sysFault/controlUserList").contains("type=4"));
        server.requests().clear();
        search(list, "时迁");
        String line = request("/sysFault/controlUserList");
        // A search from tab 4 keeps type=4 alongside searchName.
        assertTrue(line, line.contains("type=4") && line.contains("searchName=时迁"));

        ((ViewPager) list.findViewById(R.id.viewpager)).setCurrentItem(0);
        // Switching back to tab 0 fetches again; that request is consumed and cleared, so the
        // search request is read on its own.
        request("/sysFault/controlUserList");
        server.requests().clear();
        search(list, "宋江");
        line = request("/sysFault/controlUserList");
        assertTrue(line, line.contains("type=0") && line.contains("searchName=宋江"));
    }

    @Test
    public void personIsTakenOffTheListAfterConfirming() {
        reply("/sysFault/controlUserList", "{\"list\":[" + PERSON + "]}");
        DeploymentPersonnelManageActivity list = watchList();
        await(() -> rows(list, R.id.recycleView) == 1);
        tap(row(list, R.id.recycleView, 0).findViewById(R.id.tv_delete));
        // The delete asks for confirmation in a window, and only bt_right sends delFollowUser.
        tapInWindow(R.id.bt_right);
        assertTrue(request("/sysFault/delFollowUser").contains("id=p1"));
        await(() -> "删除成功".equals(lastToast()));
    }

    @Test
    public void residentIsAddedThroughBuildingPersonAndType() throws InterruptedException {
        DeploymentPersonnelManageActivity list = watchList();
        click(list, R.id.add_deployment_personnel);
        pick("本小区住户");
        reply("/aboapi/bcard/getBuilding", "{\"list\":[{\"id\":\"b1\",\"name\":\"1栋\"}]}");
        DpChooseBuildingActivity buildings = next(list, DpChooseBuildingActivity.class);
        await(() -> rows(buildings, R.id.recycleView) == 1);
        // The helper is given the single building row as the expected count.
        scrollingToTheEndAsksNothingMore(buildings, 1);

        reply("/sysFault/getUserByBuilding", "{\"list\":[{\"userId\":\"u3\",\"name\":\"钱七\",\"mobile\":\"13900000000\",\"identity\":\"1\",\"userType\":\"2\"}]}");
        tap(row(buildings, R.id.recycleView, 0).findViewById(R.id.layout_content));
        ChooseBuildingUserActivity people = next(buildings, ChooseBuildingUserActivity.class);
        // Tapping building b1 loads its residents by buildingId.
        assertTrue(request("/sysFault/getUserByBuilding").contains("buildingId=b1"));
        await(() -> rows(people, R.id.recycleView) == 1);

        tap(row(people, R.id.recycleView, 0));
        ChooseDpTypeActivity types = next(people, ChooseDpTypeActivity.class);
        click(types, R.id.tv_type_b);
        tapInWindow(R.id.btn_confirm);
        String line = request("/sysFault/addFollowUser");
        // The resident flow sends label=1, and type b is sent as type=2 along with the picked
        // person's name and userId.
        assertTrue(line, line.contains("label=1") && line.contains("name=钱七") && line.contains("type=2") && line.contains("userId=u3"));
        await(() -> "添加成功".equals(lastToast()));
        // The type screen closes after a successful add.
        assertTrue(types.isFinishing());
    }

    @Test
    public void nonLocalPersonNeedsAValidNameAndPhone() {
        DeploymentPersonnelManageActivity list = watchList();
        click(list, R.id.add_deployment_personnel);
        pick("非本小区住户");
        AddNonLocalAreaDpActivity form = next(list, AddNonLocalAreaDpActivity.class);

        click(form, R.id.btn_confirm);
        // An empty name is rejected first, before the phone is looked at.
        assertEquals("姓名为空", lastToast());
        type(form, R.id.et_name, "孙八");
        type(form, R.id.et_mobile, "12345");
        click(form, R.id.btn_confirm);
        assertEquals("请输入正确的手机号", lastToast());
        // Neither rejection sends an add request.
        assertTrue(server.requests().stream().noneMatch(l -> l.contains("/sysFault/addFollowUser")));

        type(form, R.id.et_mobile, "13700000000");
        click(form, R.id.rb_c);
        click(form, R.id.btn_confirm);
        String line = request("/sysFault/addFollowUser");
        // The non-local form sends label=2, and option c is sent as type=3.
        assertTrue(line, line.contains("label=2") && line.contains("name=孙八") && line.contains("mobile=13700000000") && line.contains("type=3"));
        await(form::isFinishing);
    }

    @Test
    public void policeFollowerOpensTheSameDetail() {
        reply("/aboapi/puser/getUser", "{\"list\":[{\"id\":\"p1\",\"userId\":\"u3\",\"name\":\"钱七\",\"mobile\":\"13900000000\","
                + "\"userType\":\"2\",\"useType\":\"0\",\"addTime\":\"2024-05-01\"}]}");
        // Signs in as role "2" and opens the follower list directly for village v9, instead of
        // going through the police home.
        signIn("2");
        FollowUserActivity followers = start(FollowUserActivity.class, new Intent().putExtra("villageId", "v9"));
        await(() -> rows(followers, R.id.recycleView) == 1);
        tap(row(followers, R.id.recycleView, 0));
        DeploymentPersonnelDetailActivity detail = next(followers, DeploymentPersonnelDetailActivity.class);
        assertEquals("钱七", text(detail, R.id.tv_name));
        // The detail reached from a follower still loads the face list for that person's userId
        // u3.
        assertTrue(request("/aboapi/puser/getFaceList").contains("u3"));

        click(detail, R.id.tb_news_to_app);
        assertTrue(request("/sysFault/updateSysFollow").contains("id=p1"));
    }
}
