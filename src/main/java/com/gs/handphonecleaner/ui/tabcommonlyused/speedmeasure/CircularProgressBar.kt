/*
 * Draws a progress ring: a faint full circle as the track, then a white arc whose sweep follows
 * progress, redrawn each time progress is set.
 */
package com.gs.handphonecleaner.ui.tabcommonlyused.speedmeasure

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring filled clockwise from 12 o'clock by progress out of 100; values past 100 fill it.
 */
class CircularProgressBar : View {
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mRect = RectF()

    var progress = 0
        set(value) {
            // Negative values become 0, so the sweep never runs backwards.
            field = value.coerceIn(0, MAX_PROGRESS)
            invalidate()
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        val stroke = Math.min(width, height) / 16f
        mPaint.strokeWidth = stroke
        // Inset by half the stroke so the line stays inside the view: at 320 px the stroke is 20
        // px and the arc spans 10 to 310.
        mRect.set(stroke / 2, stroke / 2, width - stroke / 2, height - stroke / 2)
        mPaint.color = 0x33FFFFFF
        canvas.drawArc(mRect, 0f, 360f, false, mPaint)
        mPaint.color = Color.WHITE
        canvas.drawArc(mRect, -90f, 360f * progress / MAX_PROGRESS, false, mPaint)
    }

    companion object {
        private const val MAX_PROGRESS = 100
    }
}
