/*
 * Walks the user module's account screens against the server from StandIn.server(): registering,
 * logging in by password, signing up from the code panel, resetting a forgotten password, showing
 * VIP info, and dropping a rejected token. Helpers open screens with Robolectric, fill text
 * fields, click through the double-tap guard, and wait for toasts or finishing. Server state is
 * read and seeded through its accounts, codes and requests maps, all keyed by the phone encrypted
 * with AesUtils under RequestInfoModel.APP_ID. Login state lives in the UserInfoUtils singleton
 * and is checked both in memory and after reloading it from storage.
 */
package com.zaltabex.module_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.zaltabex.lib_data.entity.UserInfoEntity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.module_user.activity.forget.ForgetPasswordActivity;
import com.zaltabex.module_user.activity.login.LoginActivity;
import com.zaltabex.module_user.activity.password.PasswordSetActivity;
import com.zaltabex.module_user.activity.register.RegisterActivity;
import com.zaltabex.module_user.activity.userinfo.UserInfoActivity;
import com.zaltabex.module_user.activity.vip.OpenVipActivity;
import com.zaltabex.module_user.model.RequestInfoModel;
import com.zaltabex.module_user.utils.AesUtils;
import com.zaltabex.module_user.utils.UserModuleInitUtils;
import com.zaltabex.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.StandInServer;

/** Signing up, in and out against the stand-in server, through the module's screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final String PHONE = "13800138000";
    private static final String PASSWORD = "password1";
    /**
     * This clock offset is static, so it keeps growing across the tests run in this class.
     */
    private static Duration clockStart = Duration.ZERO;
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() {
        server = StandIn.server();
        app = RuntimeEnvironment.getApplication();
        // QuickClickUtils keeps the last tap's time from earlier tests, while each test's clock
        // starts over: move past it.
        clockStart = clockStart.plusHours(1);
        // The offset grows by an hour per test: the first test idles 1 hour and the second idles
        // 2, so each test's clock lands past any tap time kept from earlier tests.
        shadowOf(Looper.getMainLooper()).idleFor(clockStart);
    }

    /**
     * setup() takes the screen through create, start and resume, so its views exist and are laid
     * out when this returns.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void click(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // past the double-tap guard
        screen.findViewById(id).performClick();
        // Runs the work the click posted to the main looper, such as validation toasts and screen
        // changes, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Object holder, int id) {
        // The holder must be an Activity or a Fragment whose view exists; any other type fails the
        // cast.
        View root = holder instanceof Activity ? ((Activity) holder).getWindow().getDecorView() : ((Fragment) holder).getView();
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Seeds an existing account with userId 20001 under the encrypted phone, replacing any account
     * already stored for that phone. The password is stored encrypted with APP_ID too, so a login
     * request that sends the same encryption matches it.
     */
    private StandInServer.Account account(String phone, String password) {
        StandInServer.Account account = new StandInServer.Account();
        account.appId = RequestInfoModel.APP_ID;
        account.password = AesUtils.encrypt(password, RequestInfoModel.APP_ID);
        account.userId = 20001;
        account.userName = "老用户";
        server.accounts.put(AesUtils.encrypt(phone, RequestInfoModel.APP_ID), account);
        return account;
    }

    private void logIn(String phone, String password) {
        logIn(null, phone, password);
    }

    private void logIn(Intent intent, String phone, String password) {
        // The toast history is cleared first, so the wait below and the callers' toast asserts see
        // only this attempt.
        ShadowToast.reset();
        LoginActivity login = open(LoginActivity.class, intent);
        type(login, R.id.etInputPhone, phone);
        type(login, R.id.etInputPassword, password);
        click(login, R.id.btnLogin);
        // Success finishes the login screen and failure shows a message, so the wait stops on
        // whichever comes first.
        StandIn.waitUntil(() -> login.isFinishing() || StandIn.latestToast() != null);
    }

    @Test
    public void registerThenLogInShowsTheAccountOnTheMinePage() {
        // Phone and password are each typed twice, because registering compares both pairs before
        // sending anything.
        RegisterActivity register = open(RegisterActivity.class, null);
        type(register, R.id.etInputPhone, PHONE);
        type(register, R.id.etInputPassword, PASSWORD);
        type(register, R.id.etConfirmInputPhone, PHONE);
        type(register, R.id.etConfirmInputPassword, PASSWORD);
        click(register, R.id.btnRegister);
        // Registering is asynchronous; the screen finishing marks success, and only then is the
        // toast read.
        StandIn.waitUntil(register::isFinishing);
        assertEquals("注册成功", StandIn.latestToast());

        // The saved login survives a restart of the module.
        String token = UserInfoUtils.getInstance().getUserInfoEntity().getToken();
        // The in-memory login is dropped and the module is initialized again, so the token can
        // only come back from what registration saved.
        UserInfoUtils.getInstance().setUserInfoEntity(null);
        UserModuleInitUtils.init(app);
        assertEquals(token, UserInfoUtils.getInstance().getUserInfoEntity().getToken());

        // The login is cleared before the mine page is attached, so the page first shows its
        // logged-out name.
        UserInfoUtils.getInstance().clearLoginInfo();
        // The mine page is obtained by route path and hosted in a bare activity, the same way
        // another module would embed it.
        Fragment mine = (Fragment) ARouter.getInstance().build("/home/route/MINE").navigation();
        AppCompatActivity host = open(AppCompatActivity.class, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        assertEquals("未登录", text(mine, R.id.tvUserName));

        // The mine fragment stays attached across the login, so its name and id below must be
        // updated in place after logging in.
        logIn(PHONE, PASSWORD);
        assertEquals("登陆成功", StandIn.latestToast());
        // Name and id are read back from the server's account, so the test does not hard-code what
        // registration assigned.
        StandInServer.Account account = server.accounts.values().iterator().next();
        assertEquals(account.userName, text(mine, R.id.tvUserName));
        assertEquals("UID：" + account.userId, text(mine, R.id.tvUserId));
    }

    @Test
    public void aLoginAskedOnTheWayToVipGoesOnToTheVipPage() {
        account(PHONE, PASSWORD);
        // The type extra needToVip and a funType of 3 ask the login screen to continue to the VIP
        // page once the login succeeds.
        logIn(new Intent(app, LoginActivity.class).putExtra("type", "needToVip").putExtra("funType", 3), PHONE, PASSWORD);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OpenVipActivity.class.getName(), next.getComponent().getClassName());
        // The funType from the login intent must be passed on unchanged to the VIP page.
        assertEquals(3, next.getIntExtra("funType", 0));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        account(PHONE, PASSWORD);
        // The account exists but the password differs, so the message shown must come from the
        // server's reply.
        logIn(PHONE, "wrongpassword");
        assertEquals("账号或密码错误", StandIn.latestToast());
        assertFalse(UserInfoUtils.getInstance().isLogin());
    }

    @Test
    public void localChecksStopBeforeAnyRequest() {
        // Each row holds phone, password, confirm phone, confirm password, and the expected toast.
        // The rows in turn use a 10-digit number starting with 2, a five-letter password,
        // mismatched passwords, and mismatched phones.
        String[][] cases = {
                {"2380013800", PASSWORD, "2380013800", PASSWORD, "请输入正确的手机号"},
                {PHONE, "short", PHONE, "short", "密码必须大于8位"},
                {PHONE, PASSWORD, PHONE, "password2", "两次输入的密码不一致"},
                {PHONE, PASSWORD, "13800138001", PASSWORD, "两次输入的手机号不一致"},
        };
        RegisterActivity register = open(RegisterActivity.class, null);
        // One register screen is reused for all rows; each row overwrites all four fields, and
        // click waits a second so the double-tap guard never swallows a tap.
        for (String[] c : cases) {
            type(register, R.id.etInputPhone, c[0]);
            type(register, R.id.etInputPassword, c[1]);
            type(register, R.id.etConfirmInputPhone, c[2]);
            type(register, R.id.etConfirmInputPassword, c[3]);
            click(register, R.id.btnRegister);
            assertEquals(c[4], StandIn.latestToast());
        }
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.etInputPassword, PASSWORD);
        // With a password but no phone, the login button stays disabled.
        assertFalse(login.findViewById(R.id.btnLogin).isEnabled());
        // No row and no login attempt may have reached the server.
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void aFreeNumberFromTheCodePanelSetsItsPasswordAndSignsUp() {
        LoginActivity login = open(LoginActivity.class, null);
        // The first tap switches from the password form to the code panel.
        click(login, R.id.tvChangeLoginWays);
        assertEquals(View.VISIBLE, login.findViewById(R.id.codeLoginContainer).getVisibility());
        type(login, R.id.etInputCodePhone, PHONE);
        // For a number with no account, sending a code must lead to setting a password for
        // registration rather than to a code login.
        click(login, R.id.btnSendCode);
        // The one-element array lets the lambda store the intent it finds, because a captured
        // local must be effectively final.
        Intent[] next = new Intent[1];
        StandIn.waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(PasswordSetActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("REGISTER", next[0].getStringExtra("type"));

        // The intent from the login screen carries the phone, which the password screen shows.
        PasswordSetActivity setPassword = open(PasswordSetActivity.class, next[0]);
        assertEquals(PHONE, text(setPassword, R.id.tvPhone));
        type(setPassword, R.id.etInputPassword, PASSWORD);
        type(setPassword, R.id.etConfirmInputPassword, PASSWORD);
        click(setPassword, R.id.btnComplete);
        StandIn.waitUntil(setPassword::isFinishing);
        // Completing registration here must also finish the login screen that led to it, and must
        // leave the device logged in.
        assertTrue(login.isFinishing());
        assertTrue(UserInfoUtils.getInstance().isLogin());
        assertNotNull(server.accounts.get(AesUtils.encrypt(PHONE, RequestInfoModel.APP_ID)));

        // The same number now has an account, so the code panel must refuse it with the
        // already-registered toast.
        LoginActivity again = open(LoginActivity.class, null);
        click(again, R.id.tvChangeLoginWays);
        type(again, R.id.etInputCodePhone, PHONE);
        click(again, R.id.btnSendCode);
        StandIn.waitUntil(() -> "该手机号已经注册！".equals(StandIn.latestToast()));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSentCodeAndLogsIn() {
        StandInServer.Account account = account(PHONE, PASSWORD);
        // The mine page and a login screen are opened first, so the test can check that a reset
        // updates the page and closes the login screen.
        Fragment mine = (Fragment) ARouter.getInstance().build("/home/route/MINE").navigation();
        AppCompatActivity host = open(AppCompatActivity.class, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        LoginActivity login = open(LoginActivity.class, null);
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, null);
        type(forget, R.id.etInputPhone, PHONE);
        click(forget, R.id.btnSendCode);
        StandIn.waitUntil(() -> "验证码已发送".equals(StandIn.latestToast()));
        // The code is read from the server's record of codes sent to this encrypted phone.
        type(forget, R.id.etInputCode, server.codes.get(AesUtils.encrypt(PHONE, RequestInfoModel.APP_ID)));
        type(forget, R.id.etInputPassword, "newpassword");
        type(forget, R.id.etConfirmInputPassword, "newpassword");
        click(forget, R.id.btnComplete);
        StandIn.waitUntil(forget::isFinishing);
        // The server's account now holds the new password, encrypted the same way the seeded one
        // was.
        assertEquals(AesUtils.encrypt("newpassword", RequestInfoModel.APP_ID), account.password);
        assertTrue(login.isFinishing());
        assertEquals(account.userName, text(mine, R.id.tvUserName));
        // The in-memory login is dropped and reloaded from storage, which proves the reset also
        // saved the login.
        UserInfoUtils.getInstance().setUserInfoEntity(null);
        UserInfoUtils.getInstance().localLogin();
        assertTrue(UserInfoUtils.getInstance().isLogin());
    }

    @Test
    public void userInfoShowsTheVipLevel() {
        StandInServer.Account account = account(PHONE, PASSWORD);
        // vipStatus 1 with vipType 2 and 30 days is the VIP state the info screen has to show.
        account.vipStatus = 1;
        account.vipType = 2;
        account.vipDays = 30;
        logIn(PHONE, PASSWORD);
        UserInfoActivity info = open(UserInfoActivity.class, null);
        // The info screen fetches its data from the server, so the test polls for the level text
        // that vipType 2 maps to.
        StandIn.waitUntil(() -> text(info, R.id.tvVipLevel).equals("年度会员"));
        assertEquals("30", text(info, R.id.tvVipDay));
        assertEquals("老用户", text(info, R.id.tvUserName));
    }

    @Test
    public void aTokenTheServerRejectsLogsOutAndOpensLogin() {
        // This saved login has the token expired and an empty vip_info, and the server must reject
        // it.
        UserInfoUtils.getInstance().saveUserInfoToLocal(GsonUtils.fromJson(
                "{\"token\":\"expired\",\"user_info\":{\"user_name\":\"x\",\"vip_info\":{}}}", UserInfoEntity.class));
        UserInfoActivity info = open(UserInfoActivity.class, null);
        // Opening the info screen with a rejected token must finish it, clear the login and start
        // the login screen.
        StandIn.waitUntil(info::isFinishing);
        assertFalse(UserInfoUtils.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
