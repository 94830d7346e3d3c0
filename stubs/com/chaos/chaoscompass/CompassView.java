// Stand-in for com.chaos.chaoscompass.CompassView (a compass dial library, not served here): a
// round dial with its north mark, turned so that north stays north as the azimuth changes.
package com.chaos.chaoscompass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class CompassView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path needle = new Path();

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** The azimuth in degrees: the dial turns the other way, so its north mark points north. */
    public void setNum(float degrees) {
        setRotation(-degrees);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy) * 0.9f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(48, 48, 48));
        canvas.drawCircle(cx, cy, r, paint);
        needle.reset();
        needle.moveTo(cx, cy - r * 0.8f);
        needle.lineTo(cx - r * 0.1f, cy);
        needle.lineTo(cx + r * 0.1f, cy);
        needle.close();
        paint.setColor(Color.rgb(229, 57, 53));
        canvas.drawPath(needle, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(r * 0.18f);
        canvas.drawText("N", cx, cy - r * 0.82f, paint);
        canvas.drawText("S", cx, cy + r * 0.95f, paint);
        canvas.drawText("E", cx + r * 0.85f, cy + r * 0.06f, paint);
        canvas.drawText("W", cx - r * 0.85f, cy + r * 0.06f, paint);
    }
}
