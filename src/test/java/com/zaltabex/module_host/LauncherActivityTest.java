/*
 * Covers LauncherActivity's first run. It shows a privacy dialog naming the app and its company
 * with tappable agreement text. After agreeing, the storage permission is requested, switches are
 * fetched from the server given by StandIn.server(), and MainActivity opens whether the permission
 * is granted or refused and whether the fetch works. Fields set on the server shape its switch
 * answer, and its request list shows which paths were called. agree taps the latest dialog's
 * positive button and runs the looper. waitForStartedActivity waits for the next start in the
 * application's queue.
 */
package com.zaltabex.module_host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.tencent.mmkv.MMKV;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.baseswitch.SwitchNetConstants;
import com.zaltabex.libbasecoreui.ui.PrivacyWebActivity;
import com.zaltabex.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private Application app;
    private StandInServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = StandIn.server();
    }

    private LauncherActivity start() {
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    private Intent waitForStartedActivity() {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes what it returns, so the lambda saves each result in the
        // array rather than calling it again after the wait.
        StandIn.waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void agree() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstStartShowsThePrivacyDialogWithTheAppsNames() {
        start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String text = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The dialog text is passed as the failure message, so a failing check shows what the
        // dialog actually said.
        assertTrue(text, text.contains("Cleaner手机管家") && text.contains("Example Company Ltd."));
        assertEquals("同意", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void theAgreementWordsOpenTheAgreementPage() {
        start();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        Spanned text = (Spanned) message.getText();
        int at = text.toString().indexOf("《用户协议》");
        // Calls the span found at the first character of the agreement title directly, as a tap on
        // those words would.
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(message);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(PrivacyWebActivity.class.getName(), page.getComponent().getClassName());

        PrivacyWebActivity web = Robolectric.buildActivity(PrivacyWebActivity.class, page).setup().get();
        // The page's WebView records the last URL it loaded. startsWith leaves whatever follows
        // the company name unchecked.
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://www.policy-host.example/cut-video/app/generalPolicy/userAgreement1.html?appName=Cleaner手机管家&corporateName=Example Company Ltd."));
    }

    @Test
    public void agreeingWithStoragePermissionFetchesSwitchesAndOpensMain() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The server's payStatus flag is expected to reach SwitchKeyUtils.getPayStatus(), while
        // the ad status stays false.
        server.payStatus = true;
        LauncherActivity launcher = start();
        agree();
        Intent next = waitForStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.requests.contains("/switch/api/v1/switch"));
        assertTrue(SwitchKeyUtils.getPayStatus());
        assertFalse(SwitchKeyUtils.getAdStatus());
        assertTrue(launcher.isFinishing());

        // A second start remembers the agreement: no dialog, straight on to the main screen.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedSwitchFetchStillOpensMain() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Pointing the switch base URL at a path the server does not serve makes the fetch fail.
        SwitchNetConstants.baseSwitchUrl = server.url("missing/");
        start();
        agree();
        assertEquals(MainActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingTheStoragePermissionStillOpensMain() {
        LauncherActivity launcher = start();
        agree();
        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // No permission was granted, so agreeing asks for storage. The denied answer is then
        // delivered straight to the activity.
        launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        // Started intents with no component are skipped; the first one that has a component must
        // be the main screen.
        while ((next = waitForStartedActivity()).getComponent() == null) { }  // past the permission prompt
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.requests.contains("/switch/api/v1/switch"));
        // The agreement is kept in MMKV under privacyDialogIsShow. Reading it with false as the
        // default means a missing key fails this check.
        assertTrue(MMKV.defaultMMKV().decodeBool("privacyDialogIsShow", false));
    }
}
