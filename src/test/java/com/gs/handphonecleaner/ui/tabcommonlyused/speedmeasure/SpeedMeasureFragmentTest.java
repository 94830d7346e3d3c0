/*
 * Tests SpeedMeasureFragment against shadowed TrafficStats. The device totals grow with wall-clock
 * time at rates the test sets, and the per-uid counts stay at 0. measure presses start and waits
 * for the live unit, checking the live value within 2%. It then advances the main looper's clock
 * by 20 s to end the run, expects the live value to reset to 0, and launches the
 * SpeedResultActivity the fragment started. The test runs two measurements on one fragment to show
 * that the second result does not average in the first.
 */
package com.gs.handphonecleaner.ui.tabcommonlyused.speedmeasure;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.TrafficStats;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gs.handphonecleaner.R;
import com.zaltabex.testsupport.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpeedMeasureFragmentTest.Traffic.class)
public class SpeedMeasureFragmentTest {

    /** Device traffic growing at rx/tx bytes per second of real time (NetWorkSpeed samples on real threads). */
    @Implements(TrafficStats.class)
    public static class Traffic {
        /**
         * volatile because the test thread writes these rates while measuring threads read them.
         */
        static volatile long rx;
        static volatile long tx;
        /**
         * Set when the class loads; both totals count from this moment.
         */
        private static final long T0 = System.currentTimeMillis();

        /**
         * Per-uid counts stay at 0, so only the device totals grow.
         */
        @Implementation
        protected static long getUidRxBytes(int uid) {
            return 0;
        }

        @Implementation
        protected static long getUidTxBytes(int uid) {
            return 0;
        }

        @Implementation
        protected static long getTotalRxBytes() {
            // Example: with rx at 2 MiB/s, 1.5 s after T0 this returns 3 MiB.
            return rx * (System.currentTimeMillis() - T0) / 1000;
        }

        @Implementation
        protected static long getTotalTxBytes() {
            return tx * (System.currentTimeMillis() - T0) / 1000;
        }
    }

    private FragmentActivity activity;

    /** Runs one 20 s measurement; checks the live figures, then gives the result screen shown. */
    private SpeedResultActivity measure(String liveUnit, double liveValue) {
        activity.findViewById(R.id.btn_start).performClick();
        TextView value = activity.findViewById(R.id.tv_value);
        TextView unit = activity.findViewById(R.id.tv_unit);
        // Polls until the live unit appears, since sampling runs on real threads.
        StandIn.waitUntil(() -> unit.getText().toString().equals(liveUnit));
        // The tolerance is 2% of the expected value, e.g. 0.04 for 2 MB/s.
        assertEquals(liveValue, Double.parseDouble(value.getText().toString()), liveValue / 50);

        // Moves the looper clock 20 s ahead, which runs the timer that ends the measurement; the
        // sampling threads still run in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals("0", value.getText().toString());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpeedResultActivity.class.getName(), result.getComponent().getClassName());
        return Robolectric.buildActivity(SpeedResultActivity.class, result).setup().get();
    }

    private static String[] shown(SpeedResultActivity result, int id) {
        // Splits between the last digit and the first capital letter, e.g. "2.00MB/s" becomes
        // ["2.00", "MB/s"].
        return ((TextView) result.findViewById(id)).getText().toString().split("(?<=\\d)(?=[A-Z])");
    }

    @Test
    public void aMeasurementShowsLiveSpeedThenItsAveragesAndTheNextStartsAfresh() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new SpeedMeasureFragment()).commitNow();
        // 2L << 20 is 2 MiB per second, expected to show in MB/s; tx at 256L << 10 is 256 KiB per
        // second, shown in KB/s.
        Traffic.rx = 2L << 20;
        Traffic.tx = 256L << 10;
        SpeedResultActivity result = measure("MB/s", 2);
        String[] rx = shown(result, R.id.tv_value);
        assertEquals("MB/s", rx[1]);
        assertEquals(2, Double.parseDouble(rx[0]), 0.04);
        // tv_rx shows the same received-speed text as tv_value.
        assertEquals(String.join("", rx), ((TextView) result.findViewById(R.id.tv_rx)).getText().toString());
        String[] tx = shown(result, R.id.tv_tx);
        assertEquals("KB/s", tx[1]);
        assertEquals(256, Double.parseDouble(tx[0]), 5);

        // A slower second measurement is not averaged into the first one's figures.
        Traffic.rx = 512L << 10;
        // Changing rx rescales the whole total, not only its later growth. For example, 30 s after
        // T0 the total falls from 60 MiB to 15 MiB, yet the second result must show about 512 KB/s
        // and no blend with the first run.
        rx = shown(measure("KB/s", 512), R.id.tv_rx);
        assertEquals("KB/s", rx[1]);
        assertEquals(512, Double.parseDouble(rx[0]), 10);
    }
}
