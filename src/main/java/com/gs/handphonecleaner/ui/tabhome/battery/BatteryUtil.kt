/*
 * Styles a string for display by giving the character at index 2 and the characters at indices 5
 * and 6 a medium sans-serif typeface, the caller's colour and a 10dp size. The rest of the text
 * keeps its default style.
 */
package com.gs.handphonecleaner.ui.tabhome.battery

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan

object BatteryUtil {
    fun formatTimeStyle(s: String, color:Int): SpannableStringBuilder{
        val spannableString = SpannableStringBuilder(s)
        // These fixed indices assume at least seven characters; a shorter string makes setSpan
        // throw IndexOutOfBoundsException.
        spannableString.setSpan(TypefaceSpan("sans-serif-medium"), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(TypefaceSpan("sans-serif-medium"), 5, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(color), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(color), 5, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(AbsoluteSizeSpan(10, true), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(AbsoluteSizeSpan(10, true), 5, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return spannableString
    }
}
