/*
 * Shows the ruler screen from its view-binding layout, and the toolbar's navigation button closes
 * it.
 */
package com.gs.handphonecleaner.ui.tabhome.ruler

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gs.handphonecleaner.databinding.ActivityRulerBinding

class RulerActivity : AppCompatActivity() {
    private lateinit var binding: ActivityRulerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setContentView and before the toolbar is reached.
        binding = ActivityRulerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }
}
