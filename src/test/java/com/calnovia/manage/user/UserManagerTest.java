/*
 * Checks that the home menu entry opens the resident dashboard and that its three counts come from
 * the server. Waiting for the first count and then reading the other two labels directly assumes
 * the same reply fills all three.
 */
package com.calnovia.manage.user;

import android.widget.TextView;

import com.calnovia.manage.AppTest;
import com.calnovia.manage._comm.activity.MainHomeActivity;
import com.calnovia.manage.user.activity.NewUserManagerActivity;
import com.nnccom.manage.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The resident dashboard. */
public class UserManagerTest extends AppTest {

    @Test
    public void homeMenuOpensDashboardWithCounts() {
        MainHomeActivity home = home();
        openMenu(home, "住户管理");
        NewUserManagerActivity dashboard = next(home, NewUserManagerActivity.class);
        await(() -> "16".contentEquals(((TextView) dashboard.findViewById(R.id.uncheck_user_num)).getText()));
        assertEquals("今日新增住户 3", ((TextView) dashboard.findViewById(R.id.today_add_user_num)).getText().toString());
        assertEquals("今日审核 2，昨日审核 4", ((TextView) dashboard.findViewById(R.id.latest_check_user_num)).getText().toString());
    }
}
