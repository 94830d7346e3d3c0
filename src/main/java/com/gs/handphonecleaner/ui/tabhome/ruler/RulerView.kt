package com.gs.handphonecleaner.ui.tabhome.ruler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * An on-screen ruler along the left edge, in millimetres at the screen's real density: a long
 * mark and its number every centimetre, a middle mark every half.
 */
class RulerView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Physical vertical dots per inch over 25.4 mm per inch; e.g. ydpi 400 gives about 15.75
        // px per mm.
        val pxPerMm = resources.displayMetrics.ydpi / 25.4f
        // Marks are a tenth of the width per step: 30% at a centimetre, 20% at a half, 10% at a
        // millimetre.
        val unit = width / 10f
        var mm = 0
        while (mm * pxPerMm <= height) {
            val y = mm * pxPerMm
            val length = when {
                mm % 10 == 0 -> unit * 3
                mm % 5 == 0 -> unit * 2
                else -> unit
            }
            canvas.drawLine(0f, y, length, y, paint)
            if (mm % 10 == 0 && mm > 0) {
                // No number at 0. The number is in centimetres at 35% of the width, lowered by a
                // third of the text size to sit about level with its mark.
                canvas.drawText((mm / 10).toString(), unit * 3.5f, y + paint.textSize / 3, paint)
            }
            mm++
        }
    }
}
