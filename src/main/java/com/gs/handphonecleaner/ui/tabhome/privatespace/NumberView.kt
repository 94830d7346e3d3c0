/*
 * Builds the pad in code as a dots line plus rows of inflated key cells; digit keys call input,
 * the delete cell calls delete, and both, like reset, redraw the dots from the numbers list, which
 * is the only state.
 */
package com.gs.handphonecleaner.ui.tabhome.privatespace

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.gs.handphonecleaner.databinding.ItemNumberScreenDeleteBinding
import com.gs.handphonecleaner.databinding.ItemNumberScreenEmptyBinding
import com.gs.handphonecleaner.databinding.ItemNumberScreenNumBinding

/**
 * 数字密码键盘：上方的圆点显示已输入几位，下方是 1-9、空格、0 和删除键。输满 4 位时把数字按输入顺序交给
 * 监听，之后不再收数字，直到 reset()。
 */
class NumberView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnNumSelectListener {
        fun onNumSelect(integers: MutableList<Int>)
    }

    private val numbers = ArrayList<Int>()
    private val dots = AppCompatTextView(context)
    private var numSelectListener: OnNumSelectListener? = null

    init {
        orientation = VERTICAL
        dots.gravity = Gravity.CENTER
        dots.textSize = 24f
        addView(dots, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val inflater = LayoutInflater.from(context)
        // Placeholder only; index 0 replaces it before any cell is added.
        var row = LinearLayout(context)
        // Twelve keys, three per row: a new row starts at indices 0, 3, 6 and 9, giving 1-3, 4-6,
        // 7-9 and blank, 0, delete. EMPTY and DELETE are negative so they cannot clash with
        // digits.
        for ((index, key) in listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, EMPTY, 0, DELETE).withIndex()) {
            if (index % 3 == 0) {
                row = LinearLayout(context)
                addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            }
            val cell = when (key) {
                // The blank cell gets no click listener.
                EMPTY -> ItemNumberScreenEmptyBinding.inflate(inflater, row, false).root
                DELETE -> ItemNumberScreenDeleteBinding.inflate(inflater, row, false).also {
                    it.flDelete.setOnClickListener { delete() }
                }.root
                else -> ItemNumberScreenNumBinding.inflate(inflater, row, false).also {
                    it.num.text = key.toString()
                    it.root.setOnClickListener { input(key) }
                }.root
            }
            row.addView(cell)
        }
        showDots()
    }

    fun setNumSelectListener(listener: OnNumSelectListener) {
        numSelectListener = listener
    }

    fun reset() {
        numbers.clear()
        showDots()
    }

    private fun input(num: Int) {
        if (numbers.size >= LENGTH) return
        numbers.add(num)
        showDots()
        if (numbers.size == LENGTH) {
            // The listener gets a copy, so a later reset does not empty the list it holds.
            numSelectListener?.onNumSelect(ArrayList(numbers))
        }
    }

    private fun delete() {
        // Works only while 1 to 3 digits are entered; once four are in, only reset clears them.
        if (numbers.isNotEmpty() && numbers.size < LENGTH) {
            numbers.removeAt(numbers.size - 1)
            showDots()
        }
    }

    private fun showDots() {
        // Two digits entered show ●●○○.
        dots.text = "●".repeat(numbers.size) + "○".repeat(LENGTH - numbers.size)
    }

    companion object {
        private const val LENGTH = 4
        private const val EMPTY = -1
        private const val DELETE = -2
    }
}
