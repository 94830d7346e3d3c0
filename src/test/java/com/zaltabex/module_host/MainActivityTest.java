/*
 * Drives MainActivity under Robolectric through its bottom menu, the home page's battery panel and
 * compass tool, the double back exit, and the login check it makes when it opens. Each test builds
 * a fresh activity with setup() and then runs the main looper, so posted work and page changes
 * finish before the asserts. The last test depends on the server from StandIn.server() and on
 * login state that UserInfoUtils.getInstance() keeps across activity instances.
 */
package com.zaltabex.module_host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.GsonUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gs.handphonecleaner.ui.tabcommonlyused.TabCommonlyUsedFragment;
import com.gs.handphonecleaner.ui.tabhome.TabHomeFragment;
import com.gs.handphonecleaner.ui.tabhome.compass.CompassActivity;
import com.zaltabex.lib_data.entity.UserInfoEntity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.module_user.activity.login.LoginActivity;
import com.zaltabex.module_user.fragment.UserMineFragment;
import com.zaltabex.testsupport.StandIn;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The main screen: three routed pages under the bottom menu, the home tools, double back to exit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Builds the battery-changed broadcast that the home page reads. The scale is fixed at 100, so
     * level works as a percentage, and a plugged value of 0 means no charger is attached.
     */
    private static Intent battery(int level, int status, int plugged) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
    }

    @Test
    public void theBottomMenuSwitchesBetweenTheThreeRoutedPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.vp);
        BottomNavigationView menu = main.findViewById(R.id.bottom_nav);
        // The first fragment the manager holds must be the home page, so the pager starts on item
        // 0.
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof TabHomeFragment);

        // Selecting a menu item by id must move the pager: ke maps to page 1 and mine to page 2,
        // as the index asserts below show.
        menu.setSelectedItemId(R.id.ke);
        // One second of looper time lets the selection listener and the pager's page change run
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(menu.getMenu().getItem(1).isChecked());
        menu.setSelectedItemId(R.id.mine);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, pager.getCurrentItem());
        // After moving to the last page, the commonly-used page must still be held by the manager,
        // and only the mine page is required to be resumed.
        List<Fragment> pages = main.getSupportFragmentManager().getFragments();
        assertTrue(pages.stream().anyMatch(page -> page instanceof TabCommonlyUsedFragment));
        assertTrue(pages.stream().anyMatch(page -> page instanceof UserMineFragment && page.isResumed()));
    }

    @Test
    public void theHomePageShowsTheBatteryAndOpensItsTools() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView status = main.findViewById(com.gs.handphonecleaner.R.id.tv_battery_status);
        TextView time = main.findViewById(com.gs.handphonecleaner.R.id.tv_time);
        TextView need = main.findViewById(com.gs.handphonecleaner.R.id.tv_battery_need);

        // Broadcasts are delivered on the main looper, so idle() must run before the text views
        // show the new state.
        main.sendBroadcast(battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("预计可用", status.getText().toString());
        // These expected strings fix the app's estimate for the inputs: 50 of 100 while
        // discharging reads 01时15分钟, and 20 of 100 while charging over USB reads 04时00分钟 below.
        assertEquals("01时15分钟", time.getText().toString());
        assertEquals("电量充足，无需充电", need.getText().toString());

        // Charging over USB changes the status label and the need label as well as the time.
        main.sendBroadcast(battery(20, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("充电中", status.getText().toString());
        assertEquals("04时00分钟", time.getText().toString());
        assertEquals("充满还需", need.getText().toString());

        // Tapping the compass tile must start CompassActivity; the shadow records the started
        // intent and does not launch it.
        main.findViewById(com.gs.handphonecleaner.R.id.compass).performClick();
        assertEquals(CompassActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first press only shows the toast and keeps the activity open. The second press comes
        // with no clock advance in between, so it falls inside the two-second window and finishes
        // the activity.
        main.onBackPressed();
        assertEquals("再次点击退出App", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void openingTheMainScreenChecksTheSavedLoginsToken() {
        // The server is obtained before any activity opens, so it is there to answer the token
        // check made at startup.
        StandInServer server = StandIn.server();
        // This saved login has the token expired and an empty vip_info, and the check made on
        // opening must reject it.
        UserInfoUtils.getInstance().saveUserInfoToLocal(GsonUtils.fromJson(
                "{\"token\":\"expired\",\"user_info\":{\"user_name\":\"x\",\"vip_info\":{}}}", UserInfoEntity.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The check finishes asynchronously, so the test polls until the saved login is gone and
        // only then expects the login screen to have been started.
        StandIn.waitUntil(() -> !UserInfoUtils.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        StandInServer.Account account = new StandInServer.Account();
        account.userName = "老用户";
        // The second saved login comes from a session the server issues before VIP is granted, so
        // the saved copy is not VIP.
        UserInfoUtils.getInstance().saveUserInfoToLocal(GsonUtils.fromJson(server.session(account), UserInfoEntity.class));
        // VIP is raised on the server only after the save, so isVip can turn true only through a
        // refresh made by the next main screen.
        account.vipStatus = 1;
        account.vipType = 2;
        Robolectric.buildActivity(MainActivity.class).setup();
        StandIn.waitUntil(() -> UserInfoUtils.getInstance().isVip());
        // localLogin reloads the saved login, so reading vip_type 2 afterwards shows the refreshed
        // data was also written to storage.
        UserInfoUtils.getInstance().localLogin();
        assertEquals(2, UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getVip_info().getVip_type());
    }
}
