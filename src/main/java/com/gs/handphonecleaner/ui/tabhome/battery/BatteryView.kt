/*
 * Custom view that draws a battery icon, filled according to a charge percentage. The horizontal
 * mode draws an outlined body, a fill coloured by charge band and a black terminal on the right.
 * The vertical mode draws rounded rectangles: a body, a fill rising from the bottom and a cap on
 * top. Colour, orientation and power come from XML attributes or from setColor and setPower, and
 * each setter redraws the view.
 */
package com.gs.handphonecleaner.ui.tabhome.battery

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.gs.handphonecleaner.R

class BatteryView : View {

    private var mWidth = 0
    private var mHeight = 0
    /**
     * Treated as a percentage; setPower replaces negatives with 100 but does not clamp values
     * above 100.
     */
    private var mPower = 100
    private var mColor = 0

    private var paint = Paint()
    private var radius = 0f
    private var orientation = 0//0=h and 1=v

    constructor(context: Context?) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // XML attributes override the defaults here; the one-argument constructor keeps mPower 100
        // and orientation 0.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BatteryView)
        mColor = typedArray.getColor(R.styleable.BatteryView_batteryColor, -0xd0d0e)
        orientation = typedArray.getInt(R.styleable.BatteryView_batteryOrientation, 0)
        mPower = typedArray.getInt(R.styleable.BatteryView_batteryPower, 100)
        typedArray.recycle()
        paint = Paint()
        radius = dp2px(10f)
    }

    fun dp2px(value: Float): Float {

       return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            value, resources.displayMetrics)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Cached size used only by the vertical drawing; the horizontal drawing reads width and
        // height directly.
        mWidth = measuredWidth
        mHeight = measuredHeight
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (orientation == 0) {

            drawHorizontalBattery(canvas)
        } else {
            drawVerticalBattery(canvas)
        }
    }

    private fun drawHorizontalBattery(canvas: Canvas) {

        paint.color = mColor
        paint.style = Paint.Style.STROKE
        // Stroke is one twentieth of the width, and the border is inset by half a stroke so the
        // line stays inside the view. The right edge leaves room for the terminal: at width 200,
        // stroke 10, the border runs from 5 to 185.
        val stroke=width / 20f
        val optstroke=stroke/2
        paint.strokeWidth = stroke

        val rectf = RectF(
            optstroke, optstroke,
            width - stroke-optstroke, height -optstroke
        )

        //the border
        canvas.drawRect(rectf, paint)

        //the center
        paint.strokeWidth = 0f
        paint.style = Paint.Style.FILL
        // Fill starts inside the border and spans the width less three strokes scaled by percent,
        // e.g. width 200, stroke 10, power 50 ends at 95.
        val power: Float = stroke + (width - (stroke * 3)) * mPower / 100 .toFloat()
        val rect1 = RectF(
            stroke , stroke,
            power, height - stroke
        )

        // The bands do not overlap: below 30 is red, 30 to 49 blue, and 50 or more green.
        if (mPower<30){
            paint.color=Color.RED
        }
        if (mPower in 30..49){
            paint.color=Color.BLUE
        }
        if (mPower>=50){
            paint.color=Color.GREEN
        }
        canvas.drawRect(rect1, paint)

        //the right
        val rect2 = RectF(
            width - stroke,(height*1f/ 4),
            width.toFloat(), (height * 3f/ 4)
        )
        paint.color = Color.BLACK
        canvas.drawRect(rect2, paint)
    }

    private fun drawVerticalBattery(canvas: Canvas) {
        //画外围矩形框
        paint.color = mColor
        paint.style = Paint.Style.FILL
        // stroke2 is the stroke rounded to whole pixels and sets the cap height; the body starts
        // half a stroke below it.
        val stroke: Float = (mHeight / 20f)
        val stroke2: Int = (stroke + 0.5f).toInt()
        val rectf = RectF(
            0f, stroke2+stroke/2,
            mWidth - 0f, mHeight - 0f
        )
        canvas.drawRoundRect(rectf, radius, radius, paint)

        //画内容矩形框
        val power: Float = (mHeight - stroke2 - stroke) * (100 - mPower) / 100f
        val rect1 = RectF(
            0f, stroke2 + stroke + power,
            mWidth - 0f, mHeight - 0f
        )
        if (mPower < 30) {
            paint.color = -0x3abebf
        } else {
            paint.color = -0xbe3a98
        }
        canvas.drawRoundRect(rect1, radius, radius, paint)

        //画电池头部矩形框
        val rect2 = RectF(width/4f, 0f, mWidth*0.75f, stroke2.toFloat())
        paint.color = mColor
        canvas.drawRoundRect(rect2, radius, radius, paint)
    }


    fun setColor(color: Int) {
        mColor = color
        invalidate()
    }

    /**
     * A negative value shows as a full battery; invalidate schedules onDraw with the new level.
     */
    fun setPower(power: Int) {
        mPower = power
        if (mPower < 0) {
            mPower = 100
        }
        invalidate()
    }

    fun getPower(): Int {
        return mPower
    }

}
