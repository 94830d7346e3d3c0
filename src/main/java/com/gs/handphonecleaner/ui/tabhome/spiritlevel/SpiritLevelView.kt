/*
 * Draws a spirit level: a square dial holding a bubble, a vertical bar on its left and a
 * horizontal bar below it, each bar with its own bubble. On the first onDraw, drawBackground
 * computes every bar and dial rectangle once from the measured size, scaling dp offsets by the
 * ratio of view size to screen size. It also records each bubble's rest point. updataView turns
 * tilt values into a new center bubble position, clamps it to the bars and schedules a redraw. It
 * does nothing until that first draw has created all the rectangles. The left bubble follows only
 * the center bubble's Y and the bottom bubble only its X, and each bubble is drawn green only at
 * its rest point.
 */
package com.gs.handphonecleaner.ui.tabhome.spiritlevel

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.gs.handphonecleaner.R

class SpiritLevelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * Full screen size in pixels, used as the denominator when scaling dp offsets to this view's
     * own size.
     */
    private val mWidthPixels: Int
    private val mHeightPixels: Int

    private var mWidth = 0
    private var mHeight = 0
    /**
     * Stay null until the first drawBackground and are computed only once after that, so later
     * size changes do not move them.
     */
    private var mCenterRect: Rect? = null
    private var mLeftRect: Rect? = null
    private var mButtomRect: Rect? = null

    /**
     * Current center bubble position, set to the dial center on first draw and then moved by
     * updataView.
     */
    private var centerBubbleX: Int = 0
    private var centerBubbleY: Int = 0
    private var radius: Int = 0
    /**
     * Rest (level) positions, fixed on first draw and compared against the current position to
     * pick red or green.
     */
    private val centerBubblexy = Point()
    private val leftBubblexy = Point()
    private val buttomBubblexy = Point()

    private var mCenterBubbleRect: Rect? = null
    private var mButtomBubbleRect: Rect? = null
    private var mLeftBubbleRect: Rect? = null
    private val backgroundSrc: Bitmap
    private val buttomBackgroundSrc: Bitmap
    private val leftBackgroundSrc: Bitmap
    private val spritLevelRedDot: Bitmap
    private val spritLevelGreenDot: Bitmap
    private val mPaint: Paint
    /**
     * Extra half-size added to each bubble, 2dp.
     */
    private val bubbleShadow: Float

    companion object {
        private val TAG: String = SpiritLevelView::class.java.simpleName
        /**
         * A tilt of this many units moves the bubble its full travel from center to the dial edge.
         */
        private const val MAX_ANGLE = 30
    }
    init {
        val resources = context.resources
        val dm = resources.displayMetrics
        mWidthPixels = dm.widthPixels
        mHeightPixels = dm.heightPixels
        backgroundSrc = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_spirit_bg)
        buttomBackgroundSrc = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_horizontal_spirit_level_bar)
        leftBackgroundSrc = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_vertical_spirit_level_bar)
        spritLevelRedDot = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_spirit_red_dot)
        spritLevelGreenDot = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_spirit_green_dot)
        mPaint = Paint()
        mPaint.isAntiAlias = true
        bubbleShadow = dp2px(2f)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBackground(canvas)
        drawBubble(canvas)
    }

    private fun drawBubble(canvas: Canvas) {
        canvas.save()
        // Bubble half-size is half the left bar's width plus the shadow. For example, a 40px bar
        // with 4px of shadow gives a half-size of 24, so a 48px square. This needs mLeftRect, so
        // onDraw must call drawBackground first.
        val width = ((mLeftRect!!.right - mLeftRect!!.left) / 2 + bubbleShadow).toInt()
        if (mCenterBubbleRect == null) {
            mCenterBubbleRect = Rect()
        }
        mCenterBubbleRect!!.left = centerBubbleX - width
        mCenterBubbleRect!!.right = centerBubbleX + width
        mCenterBubbleRect!!.top = centerBubbleY - width
        mCenterBubbleRect!!.bottom = centerBubbleY + width

        // A bubble turns green only when it sits exactly on its level position
        if (centerBubbleX != centerBubblexy.x || centerBubbleY != centerBubblexy.y) {
            canvas.drawBitmap(spritLevelRedDot, null, mCenterBubbleRect!!, mPaint)
        } else {
            canvas.drawBitmap(spritLevelGreenDot, null, mCenterBubbleRect!!, mPaint)
        }

        if (mLeftBubbleRect == null) {
            mLeftBubbleRect = Rect()
        }
        mLeftBubbleRect!!.left = leftBubblexy.x - width
        mLeftBubbleRect!!.top = centerBubbleY - width
        mLeftBubbleRect!!.right = leftBubblexy.x + width
        mLeftBubbleRect!!.bottom = centerBubbleY + width
        // The left bubble only moves vertically, so only Y decides its color.
        if (centerBubbleY != leftBubblexy.y) {
            canvas.drawBitmap(spritLevelRedDot, null, mLeftBubbleRect!!, mPaint)
        } else {
            canvas.drawBitmap(spritLevelGreenDot, null, mLeftBubbleRect!!, mPaint)
        }

        if (mButtomBubbleRect == null) {
            mButtomBubbleRect = Rect()
        }
        mButtomBubbleRect!!.left = centerBubbleX - width
        mButtomBubbleRect!!.top = buttomBubblexy.y - width
        mButtomBubbleRect!!.right = centerBubbleX + width
        mButtomBubbleRect!!.bottom = buttomBubblexy.y + width
        // The bottom bubble only moves horizontally, so only X decides its color.
        if (centerBubbleX != buttomBubblexy.x) {
            canvas.drawBitmap(spritLevelRedDot, null, mButtomBubbleRect!!, mPaint)
        } else {
            canvas.drawBitmap(spritLevelGreenDot, null, mButtomBubbleRect!!, mPaint)
        }
        canvas.restore()
    }

    private fun drawBackground(canvas: Canvas) {
        canvas.save()
        if (mCenterRect == null) {
            mCenterRect = Rect()
            // The 51dp margin is scaled by view width over screen width. For example, 102px × 540
            // / 1080 gives 51px, leaving a 438px square that is centered vertically.
            mCenterRect!!.left = dp2px(51f).toInt() * mWidth / mWidthPixels
            val width = mWidth - mCenterRect!!.left * 2
            mCenterRect!!.right = mCenterRect!!.left + width
            mCenterRect!!.top = (mHeight - width) / 2
            mCenterRect!!.bottom = mCenterRect!!.top + width
            centerBubbleX = (mCenterRect!!.right - mCenterRect!!.left) / 2 + mCenterRect!!.left
            centerBubbleY = (mCenterRect!!.bottom - mCenterRect!!.top) / 2 + mCenterRect!!.top
            centerBubblexy.x = centerBubbleX
            centerBubblexy.y = centerBubbleY
            radius =
                    ((mCenterRect!!.right - mCenterRect!!.left) / 2 - dp2px(26f) * mWidth / mWidthPixels).toInt()
        }
        canvas.drawBitmap(backgroundSrc, null, mCenterRect!!, mPaint)

        if (mLeftRect == null) {
            mLeftRect = Rect()
            mLeftRect!!.left = (dp2px(16f) * mWidth / mWidthPixels).toInt()
            mLeftRect!!.right = (mCenterRect!!.left - dp2px(10f) * mWidth / mWidthPixels).toInt()
            // Keeps the vertical bar bitmap's aspect ratio for the bar's chosen width.
            val height =
                    leftBackgroundSrc.height * (mLeftRect!!.right - mLeftRect!!.left) / leftBackgroundSrc.width
            // Half the leftover height, so the vertical bar is centered against the dial.
            val offection = (mCenterRect!!.bottom - mCenterRect!!.top - height) / 2
            mLeftRect!!.top = mCenterRect!!.top + offection
            mLeftRect!!.bottom = mCenterRect!!.bottom - offection
            leftBubblexy.x = (mLeftRect!!.right - mLeftRect!!.left) / 2 + mLeftRect!!.left
            leftBubblexy.y = centerBubbleY
        }
        canvas.drawBitmap(leftBackgroundSrc, null, mLeftRect!!, mPaint)

        if (mButtomRect == null) {
            mButtomRect = Rect()
            val initWidth = mCenterRect!!.right - mCenterRect!!.left
            // The bottom bar is as long as the left bar is tall and is centered under the dial.
            val offection = (initWidth - (mLeftRect!!.bottom - mLeftRect!!.top)) / 2
            mButtomRect!!.left = mCenterRect!!.left + offection
            mButtomRect!!.right = mCenterRect!!.right - offection
            // The 30dp gap is scaled by height ratio rather than width ratio.
            mButtomRect!!.top = mCenterRect!!.bottom + (dp2px(30f) * mHeight / mHeightPixels).toInt()
            // Bar thickness matches the left bar's width, so both bars look the same when rotated.
            val height = mLeftRect!!.right - mLeftRect!!.left
            mButtomRect!!.bottom = mButtomRect!!.top + height
            buttomBubblexy.x = centerBubbleX
            buttomBubblexy.y = mButtomRect!!.top + (mButtomRect!!.bottom - mButtomRect!!.top) / 2
        }
        canvas.drawBitmap(buttomBackgroundSrc, null, mButtomRect!!, mPaint)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only stored here. The rectangles are built from these values on the first draw.
        mWidth = MeasureSpec.getSize(widthMeasureSpec)
        mHeight = MeasureSpec.getSize(heightMeasureSpec)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mHeight = measuredHeight
        mWidth = measuredWidth
    }

    private fun dp2px(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
    }

    // Moves the bubble by the tilt angles (values[1], values[2]), scaled so MAX_ANGLE reaches the edge, clamped to the bars
    fun updataView(values: FloatArray) {
        // Returns early until onDraw has run, since the bubble rectangles only exist after
        // drawBubble.
        if (mCenterRect == null || mCenterBubbleRect == null || mButtomBubbleRect == null || mButtomRect == null || mLeftBubbleRect == null || mLeftRect == null
        ) {
            return
        }
        // values[1] drives vertical movement and values[2] horizontal movement.
        val y = values[1]
        val x = values[2]

        // Travel from center to where the bubble touches the dial edge. For example, (438 − 48) /
        // 2 = 195. A value of 15 then moves 15 × 195 / 30 = 97px.
        val maxLength =
                (mCenterRect!!.right - mCenterRect!!.left - (mCenterBubbleRect!!.right - mCenterBubbleRect!!.left)) / 2
        centerBubbleX = centerBubblexy.x + (x * maxLength / MAX_ANGLE).toInt()
        centerBubbleY = centerBubblexy.y + (y * maxLength / MAX_ANGLE).toInt()

        // X is clamped to the bottom bar's ends and Y to the left bar's ends, so values beyond
        // MAX_ANGLE stop at the bars.
        if (centerBubbleX < mButtomRect!!.left) {
            centerBubbleX = mButtomRect!!.left
        } else if (centerBubbleX > mButtomRect!!.right) {
            centerBubbleX = mButtomRect!!.right
        }

        if (centerBubbleY < mLeftRect!!.top) {
            centerBubbleY = mLeftRect!!.top
        } else if (centerBubbleY > mLeftRect!!.bottom) {
            centerBubbleY = mLeftRect!!.bottom
        }
        // postInvalidate may be called off the UI thread and schedules onDraw with the new
        // positions.
        postInvalidate()
    }
}
