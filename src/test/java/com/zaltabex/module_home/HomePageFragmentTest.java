/*
 * Hosts HomePageFragment in a plain AppCompatActivity's content area and presses its buttons. It
 * checks a toast with the playlist size, a multi-select content picker whose results are logged,
 * and a market rating intent started after one second. setUp starts the server from
 * StandIn.server() and pushes QuickClickUtils' stored last-tap time far into the past, so no
 * button press here is dropped as a quick repeat.
 */
package com.zaltabex.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltabex.libbasecoreui.utils.QuickClickUtils;
import com.zaltabex.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;

/** The demo home page's buttons, hosted in an activity as a page would be. */
@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() throws ReflectiveOperationException {
        StandIn.server();
        // QuickClickUtils keeps the last tap's time from other tests, whose clocks ran further.
        Field lastTap = QuickClickUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        // Half of Long.MIN_VALUE leaves room for subtraction. A clock value of 1,000 minus this is
        // about 4.6e18, which is still below Long.MAX_VALUE, while 1,000 minus Long.MIN_VALUE
        // itself wraps to a negative number.
        lastTap.setLong(null, Long.MIN_VALUE / 2);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HomePageFragment.newInstance()).commitNow();
    }

    @Test
    public void theVideoListButtonToastsHowManyVideosThePlaylistHolds() {
        activity.findViewById(R.id.tvGetVideoList).performClick();
        // The toast text carries the number of videos in the playlist the server returns, here 3.
        StandIn.waitUntil(() -> "播单加载成功：3条".equals(StandIn.latestToast()));
    }

    @Test
    public void selectingPhotosOpensThePickerAndHandsBackWhatWasPicked() {
        activity.findViewById(R.id.tvSelectPhoto).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // The picker asks for content with multiple selection allowed.
        assertTrue(picker.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));

        // Two URIs come back through ClipData, the path used when several items are picked, rather
        // than through the result's data field.
        ClipData picked = ClipData.newRawUri("", Uri.parse("content://media/external/images/media/11"));
        picked.addItem(new ClipData.Item(Uri.parse("content://media/external/video/media/12")));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();

        // Every log message is joined so each picked URI can be found, whatever tag or order was
        // used to log it.
        StringBuilder logged = new StringBuilder();
        ShadowLog.getLogs().forEach(item -> logged.append(item.msg));
        assertTrue(logged.toString().contains("content://media/external/images/media/11"));
        assertTrue(logged.toString().contains("content://media/external/video/media/12"));
    }

    @Test
    public void aSecondAfterItShowsThePageAsksForARatingInTheMarket() {
        // One second of looper time fires the delayed step, whose intent carries a market details
        // URI for this app's own package.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());
    }
}
