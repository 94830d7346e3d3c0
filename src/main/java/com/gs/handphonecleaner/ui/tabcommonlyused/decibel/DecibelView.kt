/*
 * Draws a semicircular gauge: a coloured track over the upper half of an oval, a white progress
 * arc, labels 0 to 100 in steps of 10 along an inner arc, and a pointer bitmap rotated about the
 * bottom centre. setRealTimeValue clamps a value to 0..100 and asks for a redraw. onMeasure sets
 * the width and a height from a 311:186 ratio. The first draw derives all geometry from those
 * sizes and caches it, and later draws reuse the same rectangles and centre.
 */
package com.gs.handphonecleaner.ui.tabcommonlyused.decibel

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.gs.handphonecleaner.R

class DecibelView : View {
    private var mArcWidth = 0f
    private var mTextSize = 0f
    private var pointerWh = 0f
    private var centerPoint: PointF? = null

    private var mHeight = 0
    private var mRectFArc: RectF? = null
    private var mPointerRect: RectF? = null
    private var mRectFTextArc: RectF? = null
    /**
     * Canvas angles run clockwise from 3 o'clock, so starting at 180 and sweeping 180 traces the
     * top half from left to right.
     */
    private val mStartAngle = 180
    private val mSweepAngle = 180

    private var mMinvalue = 0
    private val mMaxValue = 100

    private var mRealTimeValue = 0
    private val mSection = 10
    private val mPortion = 10
    private var mWidthPixels = 0
    private var mHeightPixels = 0
    private var mWidth = 0
    private val mPaint = Paint()
    private val pointerSrc: Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_pointer)
    private val mTexts: Array<String> = Array(mSection + 1) { "" }
    private val mRectText = Rect()
    private val mPath = Path()
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mRealTimeValue = mMinvalue
        mWidthPixels = context.resources.displayMetrics.widthPixels
        mHeightPixels = context.resources.displayMetrics.heightPixels
        mPaint.isAntiAlias = true
        mPaint.strokeCap = Paint.Cap.ROUND
        mPaint.style = Paint.Style.STROKE

        // Integer arithmetic gives the labels 0, 10, ..., 100; a range not divisible by mSection
        // would truncate the step.
        for (i in mTexts.indices) {
            mTexts[i] = (mMinvalue + (mMaxValue - mMinvalue) / mSection * i).toString()
        }
    }

    /**
     * drawArc must run first: on the first draw it builds the rectangles and centre point that the
     * other three steps read with non-null assertions.
     */
    override fun onDraw(canvas: Canvas) {
        drawArc(canvas)
        drawProgressArc(canvas)
        drawText(canvas)
        drawPointerSrc(canvas)
    }

    private fun drawText(canvas: Canvas) {
        canvas.save()
        mPaint.color = Color.WHITE
        mPaint.textSize = mTextSize
        mPaint.textAlign = Paint.Align.LEFT
        mPaint.style = Paint.Style.FILL
        for (i in mTexts.indices) {
            mPaint.getTextBounds(mTexts[i], 0, mTexts[i].length, mRectText)
            // half the label width expressed as an angle on the text arc, so the label is centred on its tick
            val hOffset =
                mRectText.width() * mSweepAngle / 2 / (mRectFArc!!.width() / 2 - mArcWidth * 2 - mRectText.height()) / Math.PI
            mPath.reset()
            // Each label starts 18 * i degrees past the start angle, e.g. label 30 at 234 degrees,
            // moved back by hOffset; the path spans the whole sweep.
            mPath.addArc(mRectFTextArc!!, mStartAngle + mSweepAngle / mSection * i - hOffset.toFloat(), mSweepAngle.toFloat())
            mTexts[i]?.let { canvas.drawTextOnPath(it, mPath, 0f, 0f, mPaint) }
        }
        canvas.restore()
    }

    private fun drawProgressArc(canvas: Canvas) {
        mPaint.strokeWidth = mArcWidth
        mPaint.style = Paint.Style.STROKE
        mPaint.color= Color.WHITE
        // The sweep uses integer maths, e.g. value 37 gives 180 * 37 / 100 = 66 degrees.
        canvas.drawArc(mRectFArc!!, mStartAngle.toFloat(), (mSweepAngle * mRealTimeValue / mMaxValue).toFloat(), false, mPaint)
    }

    private fun drawPointerSrc(canvas: Canvas) {
        canvas.save()
        // Rotates by the same angle as the progress arc, about the centre computed in drawArc, so
        // the pointer follows the arc's end.
        canvas.rotate((mSweepAngle * mRealTimeValue / mMaxValue).toFloat(), centerPoint!!.x, centerPoint!!.y)
        canvas.drawBitmap(pointerSrc, null, mPointerRect!!, mPaint)
        canvas.restore()
    }

    private fun drawArc(canvas: Canvas) {
        if (null == mRectFArc) {
            // Sizes scale the dp values by screen width over view width, so mWidth must already
            // have been set by onMeasure.
            mArcWidth = dp2px(8f) * mWidthPixels / mWidth
            mTextSize = dp2px(15f) * mWidthPixels / mWidth
            pointerWh = dp2px(52f) * mWidthPixels / mWidth
            // The bottom is set so that, with zero padding, the oval's centre lands at mHeight -
            // pointerWh / 2, the pointer's centre; only the upper half is drawn.
            mRectFArc = RectF(
                paddingLeft.toFloat() + mArcWidth,
                paddingTop.toFloat() + mArcWidth,
                (mWidth - paddingRight).toFloat() - mArcWidth,
                ((mHeight - pointerWh / 2) * 2 - paddingBottom).toFloat() - mArcWidth
            )
            val txtwidth = mPaint.measureText("0")
            // Inset by two stroke widths plus the width of a "0", so the labels sit inside the
            // track.
            mRectFTextArc = RectF(
                mRectFArc!!.left + mArcWidth * 2 + txtwidth,
                mRectFArc!!.top + mArcWidth * 2 + txtwidth,
                mRectFArc!!.right - mArcWidth * 2 - txtwidth,
                mRectFArc!!.bottom - mArcWidth * 2 - txtwidth
            )

            // Pivot for the pointer rotation; with zero top padding it is the centre of
            // mPointerRect, a pointerWh square resting on the bottom edge.
            centerPoint = PointF()
            centerPoint!!.x = paddingStart + mWidth / 2.0f
            centerPoint!!.y = mHeight - pointerWh / 2

            mPointerRect = RectF()
            val pointLeft = paddingStart + (mWidth - pointerWh) / 2
            val pointTop = paddingTop + (mHeight - pointerWh)
            mPointerRect!!.set(pointLeft, pointTop, pointLeft + pointerWh, pointTop + pointerWh)
        }

        mPaint.strokeWidth = mArcWidth
        mPaint.style = Paint.Style.STROKE
        mPaint.color =  ContextCompat.getColor(context,R.color.colorFFCE35)
        canvas.drawArc(mRectFArc!!, mStartAngle.toFloat(), mSweepAngle.toFloat(), false, mPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val modeW = MeasureSpec.getMode(widthMeasureSpec)
        val modeH = MeasureSpec.getMode(heightMeasureSpec)
        val sizeW = MeasureSpec.getSize(widthMeasureSpec)
        val sizeH = MeasureSpec.getSize(heightMeasureSpec)

        if (modeW == MeasureSpec.EXACTLY && modeH == MeasureSpec.AT_MOST) {
            mWidth = sizeW
            // Height follows the 311:186 design ratio, e.g. a width of 622 px gives 622 * 186 /
            // 311 = 372.
            mHeight = (mWidth * dp2px(186f) / dp2px(311f)).toInt()
            setMeasuredDimension(mWidth, mHeight)
        } else if (modeW == MeasureSpec.EXACTLY && modeH == MeasureSpec.EXACTLY) {
            mWidth = sizeW
            mHeight = (mWidth * dp2px(186f) / dp2px(311f)).toInt()
            // The exact height is reported as measured, but the drawing geometry still uses the
            // ratio-derived mHeight.
            setMeasuredDimension(mWidth, sizeH)
        } else if (modeW == MeasureSpec.AT_MOST && modeH == MeasureSpec.EXACTLY) {
            mWidth = dp2px(311f).toInt()
            mHeight = dp2px(186f).toInt()
            setMeasuredDimension(mWidth, sizeH)
        } else {
            mWidth = dp2px(311f).toInt()
            mHeight = dp2px(186f).toInt()
            setMeasuredDimension(mWidth, mHeight)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Updates only mWidth and mHeight, taken from the last measured width.
        mWidth = measuredWidth
        mHeight = (mWidth * dp2px(186f) / dp2px(311f)).toInt()
    }

    private fun dp2px(value: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
    }

   fun setRealTimeValue(value: Int) {
        // Equal values skip the redraw; postInvalidate lets this be called from any thread.
        if (mRealTimeValue == value) {
            return
        }
        // Clamps into mMinvalue..mMaxValue, e.g. 130 stores 100 and -3 stores 0.
        mRealTimeValue = if (value >= mMinvalue) Math.min(value, mMaxValue) else mMinvalue
        postInvalidate()
    }

    fun getRealTimeValue(): Int {
        return mRealTimeValue
    }
}
