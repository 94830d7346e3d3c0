/*
 * Tests DecibelFragment against a fake microphone. setUp installs a ShadowAudioRecord source in
 * which every AudioRecord shares one read counter, and attaches the fragment to a plain activity.
 * Because of the fixed amplitudes, the displays can be checked exactly: current and average at 40
 * dB, maximum at 60 dB. The tests cover the live figures, new reads after a pause and resume, a
 * reading delivered off the main thread just before the fragment is removed, and the refusal path
 * through the two PermissionDialogs. tearDown stops the fragment before clearing the source.
 */
package com.gs.handphonecleaner.ui.tabcommonlyused.decibel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gs.handphonecleaner.R;
import com.gs.xiuzcommonlibrary.dialog.PermissionDialog;
import com.zaltabex.testsupport.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class DecibelFragmentTest {
    /** Microphone reads: the first at amplitude 1000 (60 dB), every later one at 100 (40 dB). */
    private final AtomicInteger reads = new AtomicInteger();
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    private DecibelFragment decibel;

    @Before
    public void setUp() {
        // One counter serves every AudioRecord the fragment creates, so only the first read of a
        // whole test is loud; a recorder made after a resume reads only quiet samples.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean isBlocking) {
                // Fills the whole requested chunk with one value, so the counter counts reads, not
                // samples.
                Arrays.fill(data, offset, offset + size, (short) (reads.getAndIncrement() == 0 ? 1000 : 100));
                return size;
            }
        });
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        decibel = new DecibelFragment();
        // commitNow attaches the fragment synchronously, so its views exist before a test calls
        // start.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, decibel).commitNow();
    }

    @After
    public void tearDown() {
        // Stops recording before the source is cleared.
        decibel.stop();
        ShadowAudioRecord.clearSource();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void withTheMicrophoneAllowedItShowsCurrentAverageAndPeak() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The permission is already granted, so start records without showing a dialog.
        decibel.start();
        StandIn.waitUntil(() -> text(R.id.tv_average).equals("平均值：40dB"));
        // tv_current shows only the number, while tv_average and tv_max carry a label and the dB
        // unit.
        assertEquals("40", text(R.id.tv_current));
        assertEquals("最大值：60dB", text(R.id.tv_max));
    }

    @Test
    public void recordingGoesOnWhenTheAppComesBack() throws InterruptedException {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        decibel.start();
        StandIn.waitUntil(() -> text(R.id.tv_max).equals("最大值：60dB"));
        controller.pause();
        Thread.sleep(500);  // the released thread ends
        // The count is taken after the pause has ended the reading thread, so any later increase
        // comes from recording that restarted on resume.
        int paused = reads.get();
        controller.resume();
        StandIn.waitUntil(() -> reads.get() > paused);
    }

    @Test
    public void aReadingLeftOverWhenThePageGoesIsDropped() throws InterruptedException {
        // Delivers a reading from a worker thread, as a recording thread would, and waits for it
        // before removing the fragment. Any work it queues on the main looper is then run by the
        // idle below against a detached fragment; the test passes as long as nothing throws.
        Thread reading = new Thread(() -> decibel.onVolumeResult(50));
        reading.start();
        reading.join();
        activity.getSupportFragmentManager().beginTransaction().remove(decibel).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message line of a PermissionDialog. */
    private static String message(Dialog dialog) {
        // Relies on the dialog's layout: the content's first child is a group whose first child is
        // the message TextView.
        ViewGroup content = dialog.findViewById(android.R.id.content);
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void refusingTheMicrophoneRecordsNothing() {
        // No permission has been granted, so start shows the explanation dialog instead of
        // recording.
        decibel.start();
        shadowOf(Looper.getMainLooper()).idle();
        PermissionDialog reason = (PermissionDialog) ShadowDialog.getLatestDialog();
        assertEquals("分贝仪需要您授予以下权限", message(reason));
        // The dialog asks only for the microphone permission.
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO), reason.getPermissionsToRequest());
        // The positive button starts the system permission request, which the activity's shadow
        // records.
        reason.getPositiveButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        // Returns a denial for the recorded request, as if the user refused.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // After a refusal, a second dialog points the user to the app settings.
        PermissionDialog settings = (PermissionDialog) ShadowDialog.getLatestDialog();
        assertEquals("您需要去应用程序设置当中手动开启权限", message(settings));
        settings.getNegativeButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No read ever happened, and the current reading stays at 0.
        assertEquals(0, reads.get());
        assertEquals("0", text(R.id.tv_current));
    }
}
