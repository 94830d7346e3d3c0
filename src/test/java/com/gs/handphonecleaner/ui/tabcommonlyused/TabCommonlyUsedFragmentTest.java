/*
 * Tests the commonly-used tab. One test checks that its ARouter route yields the tab fragment. The
 * other hosts the fragment in a plain activity and switches between its two pages: the speed
 * test's start button is pressed on the first page, then moving to the decibel page must stop that
 * test and begin recording, and moving back must release the microphone. The microphone is faked
 * through ShadowAudioRecord, whose source provider also hands the test the AudioRecord it serves.
 */
package com.gs.handphonecleaner.ui.tabcommonlyused;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.AudioRecord;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.gs.handphonecleaner.R;
import com.zaltabex.testsupport.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(RobolectricTestRunner.class)
public class TabCommonlyUsedFragmentTest {

    @After
    public void tearDown() {
        // The audio source is static shadow state, so it is cleared to keep it from reaching other
        // tests.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void theKeRouteGivesTheCommonlyUsedTab() {
        // For a fragment route, navigation() returns a new instance of the fragment.
        assertTrue(ARouter.getInstance().build("/phone/common/KE").navigation() instanceof TabCommonlyUsedFragment);
    }

    @Test
    public void switchingPagesStopsTheSpeedTestAndRunsTheDecibelMeterOnlyOnItsPage() {
        // Granted up front, so the decibel page records straight away instead of asking for
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A one-element holder that the provider lambda can write into. The test waits on
        // StandIn.waitUntil until it is filled, rather than assuming when the provider is called.
        AudioRecord[] mic = new AudioRecord[1];
        ShadowAudioRecord.setSourceProvider(record -> {
            mic[0] = record;
            return new ShadowAudioRecord.AudioRecordSource() {
                @Override
                public int readInShortArray(short[] data, int offset, int size, boolean isBlocking) {
                    // Reports every requested sample as read but leaves the buffer untouched, so
                    // reads return at once and carry silence.
                    return size;
                }
            };
        });
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new TabCommonlyUsedFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // The first tab is the speed test and the second the decibel meter.
        assertEquals("网速测试", tabs.getTabAt(0).getText().toString());
        assertEquals("分贝仪", tabs.getTabAt(1).getText().toString());

        View start = activity.findViewById(R.id.btn_start);
        start.performClick();
        // A visible tv_run shows that the speed test is in progress.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_run).getVisibility());

        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // The start button showing again means leaving the page stopped the speed test.
        assertEquals(View.VISIBLE, start.getVisibility());
        StandIn.waitUntil(() -> mic[0] != null);
        assertEquals(AudioRecord.RECORDSTATE_RECORDING, mic[0].getRecordingState());

        tabs.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Back on the first page, the recorder must be released (uninitialized), not only stopped.
        assertEquals(AudioRecord.STATE_UNINITIALIZED, mic[0].getState());
    }
}
