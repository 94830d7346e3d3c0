/*
 * Robolectric tests for the service-tip library. They cover the URL that ServiceTipActivity's
 * WebView loads for a given Policy, the membership-terms helper, the agreement dialog's clickable
 * links and its yes button, and the dialog's state after the activity is recreated. setUp starts a
 * fresh plain host activity for each test. loadedUrl launches the policy page and reports what it
 * asked to load. follow taps a link in the dialog's message and returns the Policy carried by the
 * intent it starts, so each test checks results without fetching a page.
 */
package com.garrarex.lib_servicetip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The agreement dialog and the policy pages it and the helpers open. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTipTest {
    /**
     * Contains non-ASCII characters, so the expected URLs encode it with Uri.encode instead of
     * writing it out.
     */
    private static final String APP = "Cleaner手机管家";
    /**
     * Its spaces appear as %20 in the expected query strings.
     */
    private static final String COMPANY = "Example Company Ltd.";
    /**
     * The prefix of every expected page URL; the page file name and the query string follow it.
     */
    private static final String PAGES = "https://www.policy-host.example/cut-video/app/generalPolicy/";
    /**
     * A companion object holding the page-type constants, read through getters such as
     * getPRIVACY_POLICY.
     */
    private static final ServiceTipActivity.ServiceType.Companion TYPE = ServiceTipActivity.ServiceType.Companion;
    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // setup() takes the host through create, start and resume, so dialogs can be shown from it
        // and the activities it starts are recorded.
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Starts the policy page with the given intent and reads the last URL its WebView was asked to
     * load from the Robolectric shadow; nothing is fetched over the network.
     */
    private static String loadedUrl(Intent intent) {
        ServiceTipActivity page = Robolectric.buildActivity(ServiceTipActivity.class, intent).setup().get();
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /** Taps the link on the words and gives the Policy of the page it opens. */
    private Policy follow(TextView message, String words) {
        Spanned text = (Spanned) message.getText();
        // If the words are not in the message, this is -1 and the assertions below fail.
        int at = text.toString().indexOf(words);
        ClickableSpan[] links = text.getSpans(at, at + words.length(), ClickableSpan.class);
        // There must be exactly one link under the words, and it must start and end exactly at
        // their bounds, not on a wider or narrower run of text.
        assertEquals(1, links.length);
        assertEquals(at, text.getSpanStart(links[0]));
        assertEquals(at + words.length(), text.getSpanEnd(links[0]));
        links[0].onClick(message);
        // The shadow records the started intent instead of launching the page, so its extras can
        // be read directly.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceTipActivity.class.getName(), page.getComponent().getClassName());
        return page.getParcelableExtra(ServiceTipActivity.DATA);
    }

    @Test
    public void thePageLoadsThePolicyItIsGiven() {
        // The arguments are app name, company, page type, background colour, font colour, two
        // empty strings and a final value. The expected URL shows that only the first five reach
        // the query.
        Policy policy = new Policy(APP, COMPANY, TYPE.getPRIVACY_POLICY(), "ffffff", "000000", "", "", "1000000001");
        Intent intent = new Intent(activity, ServiceTipActivity.class).putExtra(ServiceTipActivity.DATA, policy);
        // Expected query order: appName, corporateName, bgColor, fontColor.
        assertEquals(PAGES + "currencyPrivacyPolicy1.html?appName=" + Uri.encode(APP) + "&corporateName=Example%20Company%20Ltd."
                + "&bgColor=ffffff&fontColor=000000", loadedUrl(intent));
    }

    @Test
    public void theMembershipTermsCarryTheVipTextsAndQq() {
        // The expected URL shows that the helper fills in the ffffff background and 000000 font
        // colours and then appends vipContent, vipDescribe and qq.
        ServiceTipExtensionsKt.startMembershipTermsActivity(activity, APP, COMPANY, "月度会员", "开通即享全部功能", "10001");
        assertEquals(PAGES + "purchaseInstructions.html?appName=" + Uri.encode(APP) + "&corporateName=Example%20Company%20Ltd."
                        + "&bgColor=ffffff&fontColor=000000&vipContent=" + Uri.encode("月度会员")
                        + "&vipDescribe=" + Uri.encode("开通即享全部功能") + "&qq=10001",
                loadedUrl(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void theDialogsLinksOpenTheirPoliciesAndAgreeingIsKept() {
        // True on fresh app storage; once the user agrees, it turns false, which shows that
        // agreeing is stored.
        assertTrue(ServiceTipExtensionsKt.isLaunchShow(activity));
        ServiceTipExtensionsKt.showServiceTip(activity, APP, COMPANY, null, null);
        // Runs the fragment transaction that show posts, so the dialog and its view exist.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("tip_dialog");
        TextView message = dialog.requireView().findViewById(R.id.tv_messege);

        Policy agreement = follow(message, "用户服务协议");
        assertEquals(TYPE.getUSER_AGREEMENT(), agreement.getType());
        assertEquals(APP, agreement.getAppName());
        assertEquals(COMPANY, agreement.getCorporateName());
        // This link's words include the bracket characters, because follow requires the span to
        // cover exactly the given text.
        assertEquals(TYPE.getPRIVACY_POLICY(), follow(message, "《隐私政策》").getType());

        dialog.requireView().findViewById(R.id.btn_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("tip_dialog"));
        // After agreeing, the launch check no longer asks for the dialog.
        assertFalse(ServiceTipExtensionsKt.isLaunchShow(activity));
    }

    @Test
    public void theDialogComesBackWithItsNamesWhenTheScreenIsRecreated() {
        // TipServiceDialog.TIP_DIALOG is the tag this test and the previous one look up as
        // tip_dialog.
        new TipServiceDialog(APP, COMPANY).show(activity.getSupportFragmentManager(), TipServiceDialog.TIP_DIALOG);
        shadowOf(Looper.getMainLooper()).idle();
        // Destroys and rebuilds the activity. The FragmentManager restores the dialog, and the
        // assertion checks that it still carries the app name it was built with.
        activity = controller.recreate().get();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("tip_dialog");
        assertEquals(APP, follow(dialog.requireView().findViewById(R.id.tv_messege), "用户服务协议").getAppName());
    }
}
