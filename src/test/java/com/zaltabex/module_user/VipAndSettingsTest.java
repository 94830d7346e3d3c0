/*
 * Covers buying VIP, binding a phone, and the settings screen, with the server from
 * StandIn.server() and the pay hooks on AliPayUtils and WXPayUtils. Each test starts logged out,
 * with an EventBus subscriber recording every EventEntity code and the vip_type saved when that
 * event arrived. Screens are opened by route path, and next() checks and builds whichever screen
 * the app started last. tearDown undoes the subscriber and the pay hooks, because both are static
 * state shared with later tests.
 */
package com.zaltabex.module_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.zaltabex.lib_data.constants.EventBusConstants;
import com.zaltabex.lib_data.entity.UserInfoEntity;
import com.zaltabex.lib_data.entity.eventbus.EventEntity;
import com.zaltabex.lib_paysdk.AliPayUtils;
import com.zaltabex.lib_paysdk.WXPayUtils;
import com.zaltabex.libbasecoreui.ui.AboutUsActivity;
import com.zaltabex.libbasecoreui.ui.FeedBackActivity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.module_user.activity.bindphone.BindPhoneActivity;
import com.zaltabex.module_user.activity.delete.DeleteAccountActivity;
import com.zaltabex.module_user.activity.login.LoginActivity;
import com.zaltabex.module_user.activity.setting.UserSettingActivity;
import com.zaltabex.module_user.activity.vip.OpenVipActivity;
import com.zaltabex.module_user.model.RequestInfoModel;
import com.zaltabex.module_user.utils.AesUtils;
import com.zaltabex.testsupport.StandIn;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInServer;

/** VIP purchase, phone binding and the settings screen, against the stand-in server and pay SDKs. */
@RunWith(RobolectricTestRunner.class)
public class VipAndSettingsTest {
    private static final String PHONE = "13800138000";
    private static final String PASSWORD = "password1";
    private StandInServer server;
    private Application app;
    /**
     * A single recorder per test instance; it is registered in setUp and unregistered in tearDown.
     */
    private final Events events = new Events();

    /** What the app posts on EventBus, with the saved vip_type at that moment. */
    public static class Events {
        /**
         * Copy-on-write lists, so reading them while an event is being added does not throw
         * ConcurrentModificationException.
         */
        final List<Integer> codes = new CopyOnWriteArrayList<>();
        final List<Integer> vipTypes = new CopyOnWriteArrayList<>();

        /**
         * Runs on the main thread, so events are recorded while the main looper is idled.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void on(EventEntity event) {
            codes.add(event.getCode());
            UserInfoEntity user = UserInfoUtils.getInstance().getUserInfoEntity();
            // Records -1 when no login is saved, which keeps codes and vipTypes aligned index for
            // index.
            vipTypes.add(user == null ? -1 : user.getUserInfo().getVip_info().getVip_type());
        }
    }

    @Before
    public void setUp() {
        server = StandIn.server();
        app = RuntimeEnvironment.getApplication();
        // Clearing the login makes every test start logged out unless it calls loggedIn.
        UserInfoUtils.getInstance().clearLoginInfo();
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
        // Resetting both pay hooks stops a payment callback set by one test from completing orders
        // in the next.
        AliPayUtils.testPayment = null;
        WXPayUtils.testPayment = null;
    }

    private static String encrypted(String text) {
        return AesUtils.encrypt(text, RequestInfoModel.APP_ID);
    }

    /** An account on the server, logged in on the device; phoneBound says whether PHONE is bound to it. */
    private StandInServer.Account loggedIn(boolean phoneBound) {
        StandInServer.Account account = new StandInServer.Account();
        account.appId = RequestInfoModel.APP_ID;
        account.password = encrypted(PASSWORD);
        account.userId = 20001;
        account.userName = "老用户";
        // An unbound account has no phone and an inactive phone flag, and the bind test later
        // checks that both change.
        account.phone = phoneBound ? encrypted(PHONE) : null;
        account.phoneActive = phoneBound;
        // The account is keyed by the encrypted PHONE even when no phone is bound, because
        // deleting it later looks it up by that number.
        server.accounts.put(encrypted(PHONE), account);
        // The saved login comes from a session the server issues for this account, so its token is
        // one the server accepts.
        UserInfoUtils.getInstance().saveUserInfoToLocal(GsonUtils.fromJson(server.session(account), UserInfoEntity.class));
        return account;
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // Registering the package in the shadow package manager makes the app see that pay app as
        // installed.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** The screen the app started last, checked to be the given one and opened. */
    private <T extends Activity> T next(Class<T> screen) {
        // Fails with an exception if the app started nothing since the last read, and the assert
        // checks it was the expected screen.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Navigating with no context starts the screen through the application, so next() finds its
     * intent.
     */
    private <T extends Activity> T route(String path, Class<T> screen) {
        ARouter.getInstance().build(path).navigation();
        return next(screen);
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private OpenVipActivity openVipWithGoods() {
        OpenVipActivity vip = route("/usermodule/route/USER_OPEN_VIP_ACTIVITY", OpenVipActivity.class);
        RecyclerView cards = vip.findViewById(R.id.vipRecyclerView);
        // The goods list loads from the server; the test waits for exactly four cards.
        StandIn.waitUntil(() -> cards.getAdapter().getItemCount() == 4);
        // A short extra idle lets the first card's default selection and the price label settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return vip;
    }

    @Test
    public void theGoodsShowAndAnUnpaidAlipayOrderIsCancelled() {
        StandInServer.Account account = loggedIn(true);
        install("com.eg.android.AlipayGphone");
        OpenVipActivity vip = openVipWithGoods();
        RecyclerView cards = vip.findViewById(R.id.vipRecyclerView);
        View first = cards.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("月度会员", text(first, R.id.tvVipName));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ivSelectedTips).getVisibility());
        // With the first card selected by default, the price shown is 18.
        assertEquals("18", text(vip.getWindow().getDecorView(), R.id.tvPayMoney));

        click(vip, R.id.ivBtnZfbPay);
        // AliPayUtils.testPayment is left null here, so the order is never paid and the expected
        // toast is the cancel message.
        StandIn.waitUntil(() -> "支付取消".equals(StandIn.latestToast()));
        assertFalse(vip.isFinishing());
        // The server never marked the account VIP, and neither did the device.
        assertEquals(0, account.vipStatus);
        assertFalse(UserInfoUtils.getInstance().isVip());
    }

    @Test
    public void aPaidWechatOrderMakesAMonthlyVipAndAsksToBindThePhone() {
        StandInServer.Account account = loggedIn(false);
        install("com.tencent.mm");
        // The hook hands the order to server::notifyPaid, so the server records it as paid as if
        // the pay app had returned.
        WXPayUtils.testPayment = server::notifyPaid;
        OpenVipActivity vip = openVipWithGoods();

        click(vip, R.id.ivBtnWXpay);
        StandIn.waitUntil(vip::isFinishing);
        assertEquals("会员开通成功，现在可以去使用啦！", StandIn.latestToast());
        // The page's own record of the monthly plan, before the server's answer comes back.
        assertEquals(EventBusConstants.PAY_SUCCESS, (int) events.codes.get(0));
        assertEquals(5, (int) events.vipTypes.get(1));
        // The server now holds vipType 5, which the monthly plan grants.
        assertEquals(5, account.vipType);
        assertTrue(UserInfoUtils.getInstance().isVip());
        // The account has no bound phone, so after paying the app moves on to the bind-phone
        // screen.
        next(BindPhoneActivity.class);
    }

    @Test
    public void aTokenTheServerRejectsOnTheVipPageLogsOutAndOpensLogin() {
        UserInfoUtils.getInstance().saveUserInfoToLocal(GsonUtils.fromJson(
                "{\"token\":\"expired\",\"user_info\":{\"user_name\":\"x\",\"vip_info\":{}}}", UserInfoEntity.class));
        OpenVipActivity vip = route("/usermodule/route/USER_OPEN_VIP_ACTIVITY", OpenVipActivity.class);
        // The VIP page checks the token with the server on opening, finishes once it is rejected,
        // and posts LOGIN_OUT.
        StandIn.waitUntil(vip::isFinishing);
        assertFalse(UserInfoUtils.getInstance().isLogin());
        assertTrue(events.codes.contains(EventBusConstants.LOGIN_OUT));
        next(LoginActivity.class);
    }

    @Test
    public void aPhoneIsBoundWithTheCodeSentToIt() {
        StandInServer.Account account = loggedIn(false);
        BindPhoneActivity bind = route("/usermodule/route/USER_BIND_PHONE_ACTIVITY", BindPhoneActivity.class);
        type(bind, R.id.etInputPhone, "13900139000");
        click(bind, R.id.btnSendCode);
        // The send button's text ending in s shows the countdown began, which happens only after
        // the server sent the code.
        StandIn.waitUntil(() -> text(bind.getWindow().getDecorView(), R.id.btnSendCode).endsWith("s"));
        // The code is read from the server's record for the new number, not for PHONE.
        type(bind, R.id.etInputCode, server.codes.get(encrypted("13900139000")));
        click(bind, R.id.btnComplete);
        StandIn.waitUntil(bind::isFinishing);
        assertEquals("手机号绑定成功", StandIn.latestToast());
        assertTrue(account.phoneActive);
        assertEquals(encrypted("13900139000"), account.phone);
        // Both the server account and the saved login must show the phone as active.
        assertTrue(UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().isPhone_active());
    }

    @Test
    public void loggingOutInSettingsClearsTheLogin() {
        loggedIn(true);
        UserSettingActivity settings = route("/usermodule/route/USER_SETTING_ACTIVITY", UserSettingActivity.class);
        click(settings, R.id.btnLoginOut);
        // Logging out is delayed, so right after the click the login is still saved.
        assertTrue(UserInfoUtils.getInstance().isLogin());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(UserInfoUtils.getInstance().isLogin());
        // Exactly one event, LOGIN_OUT, must be posted for a logout.
        assertEquals(List.of(EventBusConstants.LOGIN_OUT), events.codes);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void anAccountIsDeletedWithItsPhonePasswordAndSentCode() {
        loggedIn(true);
        UserSettingActivity settings = route("/usermodule/route/USER_SETTING_ACTIVITY", UserSettingActivity.class);
        // Tapping delete closes the settings screen and opens the delete screen.
        click(settings, R.id.btnDeleteUser);
        assertTrue(settings.isFinishing());
        DeleteAccountActivity delete = next(DeleteAccountActivity.class);
        type(delete, R.id.etInputPhone, PHONE);
        click(delete, R.id.btnSendCode);
        StandIn.waitUntil(() -> "验证码已发送".equals(StandIn.latestToast()));
        // Deleting needs the phone, the code sent to it, and the account password together.
        type(delete, R.id.etInputCode, server.codes.get(encrypted(PHONE)));
        type(delete, R.id.etInputPassword, PASSWORD);
        click(delete, R.id.btnComplete);
        StandIn.waitUntil(delete::isFinishing);
        // The server held only the account seeded by loggedIn, so it must now be empty.
        assertTrue(server.accounts.isEmpty());
        assertFalse(UserInfoUtils.getInstance().isLogin());
        assertEquals(List.of(EventBusConstants.DELETE_USER), events.codes);
    }

    @Test
    public void feedbackIsSentOnlyWithText() {
        UserSettingActivity settings = route("/usermodule/route/USER_SETTING_ACTIVITY", UserSettingActivity.class);
        // setUp cleared the login, so the logout button is hidden in this test.
        assertEquals(View.GONE, settings.findViewById(R.id.btnLoginOut).getVisibility());
        click(settings, R.id.stUserFeedBack);
        FeedBackActivity feedback = next(FeedBackActivity.class);
        // With no text the upload button is disabled. Spaces alone enable it, but the submit is
        // refused with the empty-content toast.
        assertFalse(feedback.findViewById(R.id.btnUpload).isEnabled());
        type(feedback, R.id.etInputContent, "   ");
        click(feedback, R.id.btnUpload);
        assertEquals("请输入反馈内容", StandIn.latestToast());
        type(feedback, R.id.etInputContent, "清理完手机还是有点卡");
        click(feedback, R.id.btnUpload);
        // The success toast and the screen closing come after a delay, so a second of looper time
        // is needed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("提交成功", StandIn.latestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void settingsRateClearTheCacheAndShowAboutUs() {
        UserSettingActivity settings = route("/usermodule/route/USER_SETTING_ACTIVITY", UserSettingActivity.class);
        click(settings, R.id.stVipContainer);
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The rate entry opens the market page for the app's own package id.
        assertEquals("market://details?id=com.wefsga.qingli", market.getDataString());

        click(settings, R.id.stClearCache);
        // Clearing the cache first asks for confirmation in a dialog, and the test taps its
        // confirm button.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("你确定要清除缓存吗？", text(dialog, R.id.tvTipsMessage));
        dialog.findViewById(R.id.tvTipsConfirm).performClick();
        // The success toast comes after a delay, so 1500 ms of looper time runs before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("清理成功", StandIn.latestToast());

        click(settings, R.id.stAboutUs);
        AboutUsActivity about = next(AboutUsActivity.class);
        // The about screen shows the configured app name and version text.
        assertEquals("Cleaner手机管家", text(about.getWindow().getDecorView(), R.id.tvAboutAppName));
        assertEquals("版本号：V3.0", text(about.getWindow().getDecorView(), R.id.tvAboutVersion));
    }
}
