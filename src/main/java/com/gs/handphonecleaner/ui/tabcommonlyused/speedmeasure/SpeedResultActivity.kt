/*
 * Shows the speed test results passed from SpeedMeasureFragment. Each extra is a string array
 * holding a value and then a unit. The two parts are joined, and the unit tail gets a sans-serif
 * typeface and a smaller size in dp. The rx result appears twice, large in tvValue and small in
 * tvRx, while tx fills only tvTx. A missing extra leaves its views as laid out.
 */
package com.gs.handphonecleaner.ui.tabcommonlyused.speedmeasure

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.TypefaceSpan
import androidx.appcompat.app.AppCompatActivity
import com.gs.handphonecleaner.databinding.ActivitySpeedResultBinding
import com.gs.xiuzcommonlibrary.utils.StatusBarUtil

class SpeedResultActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Light status bar icons over a transparent status bar colour.
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this,Color.TRANSPARENT,0)
        val binding = ActivitySpeedResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar navigation and the back button both just finish the activity.
        binding.toolbar.setNavigationOnClickListener{
            finish()
        }
        binding.btnBack.setOnClickListener{
            finish()
        }

        // Each array needs at least two entries, because index 1 is read as the unit.
        val rxSpeeds = intent.getStringArrayExtra(SpeedMeasureFragment.RXSPEEDS)
        val txSpeeds = intent.getStringArrayExtra(SpeedMeasureFragment.TXSPEEDS)

        if (rxSpeeds != null) {
            // The unit span covers the last rxSpeeds[1].length characters: for ["12.5", "KB/s"]
            // the text is "12.5KB/s" and the spans run from 4 to 8.
            val builder = SpannableStringBuilder(rxSpeeds[0] + rxSpeeds[1])
            builder.setSpan(TypefaceSpan("sans-serif"),builder.length-rxSpeeds[1].length,builder.length,Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            // The size is in dp because the second argument is true.
            builder.setSpan(
                AbsoluteSizeSpan(18, true),
                builder.length - rxSpeeds[1].length,
                builder.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            binding.tvValue.text = builder
            // The same rx text again, with a 12dp unit for the smaller tvRx line.
            val builder2 = SpannableStringBuilder(rxSpeeds[0] + rxSpeeds[1])
            builder2.setSpan(TypefaceSpan("sans-serif"),builder2.length-rxSpeeds[1].length,builder2.length,Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            builder2.setSpan(
                AbsoluteSizeSpan(12, true),
                builder2.length - rxSpeeds[1].length,
                builder2.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            binding.tvRx.text = builder2
        }

        if (txSpeeds != null) {
            // Tx uses the same layout, with a 12dp unit.
            val builder = SpannableStringBuilder(txSpeeds[0] + txSpeeds[1])
            builder.setSpan(TypefaceSpan("sans-serif"),builder.length-txSpeeds[1].length,builder.length,Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            builder.setSpan(
                AbsoluteSizeSpan(12, true),
                builder.length - txSpeeds[1].length,
                builder.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            binding.tvTx.text = builder
        }
    }
}
