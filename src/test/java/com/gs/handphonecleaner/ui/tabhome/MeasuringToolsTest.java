/*
 * Robolectric tests with native graphics, so views really draw into bitmaps and pixels can be
 * checked. setUp registers a fake orientation sensor with the shadow SensorManager, and tilt sends
 * one azimuth, pitch and roll event to every listener and then idles the main looper. The tests
 * check the compass dial's rotation, the spirit level's bubble colour at the centre, a
 * BatteryView's fill, and the ruler's tick marks measured in millimetres from the screen's ydpi.
 */
package com.gs.handphonecleaner.ui.tabhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;

import com.gs.handphonecleaner.R;
import com.gs.handphonecleaner.ui.tabhome.battery.BatteryView;
import com.gs.handphonecleaner.ui.tabhome.compass.CompassActivity;
import com.gs.handphonecleaner.ui.tabhome.ruler.RulerActivity;
import com.gs.handphonecleaner.ui.tabhome.spiritlevel.SpiritLevelActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** The compass, spirit level and ruler of the home tab, fed by the orientation sensor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeasuringToolsTest {
    private ShadowSensorManager sensors;
    private Sensor orientation;

    @Before
    public void setUp() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        sensors = shadowOf(manager);
        // Adding an orientation sensor gives activities that register for TYPE_ORIENTATION a
        // sensor to listen to.
        orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        sensors.addSensor(orientation);
    }

    private void tilt(float azimuth, float pitch, float roll) {
        sensors.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(orientation, new float[]{azimuth, pitch, roll}).build());
        // Runs any work the listeners posted to the main thread before the test reads the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap draw(View view) {
        // Sized to the view's current layout; a view with zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white background means any pixel the view leaves unpainted reads as pure white, which
        // the ruler check relies on.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    @Test
    public void theCompassDialTurnsAgainstTheAzimuth() {
        Activity compass = Robolectric.buildActivity(CompassActivity.class).setup().get();
        tilt(90, 0, 0);
        // An azimuth of 90 turns the dial to -90 degrees.
        assertEquals(-90f, compass.findViewById(R.id.ccv).getRotation(), 0.01f);
    }

    @Test
    public void theBubbleIsGreenOnlyWhenLevel() {
        Activity level = Robolectric.buildActivity(SpiritLevelActivity.class).setup().get();
        View view = level.findViewById(R.id.spirit_level_view);
        int cx = view.getWidth() / 2;
        int cy = view.getHeight() / 2;
        draw(view);  // lays out the dial and bubbles
        tilt(0, 0, 0);
        // OR-ing in 0xFF000000 sets alpha to opaque, so only the RGB values are compared with the
        // level green.
        assertEquals(Color.rgb(67, 160, 71), draw(view).getPixel(cx, cy) | 0xFF000000);
        // Tilting 15 degrees in both pitch and roll must change the colour at the centre.
        tilt(0, 15, 15);
        Bitmap tilted = draw(view);
        assertNotEquals(Color.rgb(67, 160, 71), tilted.getPixel(cx, cy) | 0xFF000000);
    }

    @Test
    public void aBatteryMadeInCodeDrawsItsLevel() {
        BatteryView battery = new BatteryView(RuntimeEnvironment.getApplication());
        // With no parent to lay it out, the view is given a 200x100 size by hand before it is
        // drawn.
        battery.layout(0, 0, 200, 100);
        battery.setPower(50);
        // At 50% power, the pixel a quarter of the way across is green.
        assertEquals(Color.GREEN, draw(battery).getPixel(50, 50));
    }

    @Test
    public void theRulerMarksEachCentimetreLongest() {
        Activity ruler = Robolectric.buildActivity(RulerActivity.class).setup().get();
        View view = ruler.findViewById(R.id.rulerview);
        Bitmap bitmap = draw(view);
        // Converts millimetres to pixels: ydpi is in pixels per inch, and an inch is 25.4 mm.
        float pxPerMm = view.getResources().getDisplayMetrics().ydpi / 25.4f;
        // A quarter of the width (2.5 tenths): far enough for the 10 mm tick to reach, while the
        // 12 mm tick does not.
        int x = (int) (view.getWidth() / 10f * 2.5f);
        // The dark tick at 10 mm has a red channel below 128.
        assertTrue(Color.red(bitmap.getPixel(x, (int) (10 * pxPerMm))) < 128);
        // At 12 mm, nothing is drawn this far across, so the pixel keeps the white background.
        assertEquals(Color.WHITE, bitmap.getPixel(x, Math.round(12 * pxPerMm)));
    }
}
