/*
 * Shows a swipeable feature screen. It lays out edge to edge, hands window insets for the root
 * view to an InsetsAndAdListener, logs a screen event and fills a ViewPager2 with a
 * FeaturePagerAdapter built from this activity.
 */
package com.dornerix.lteonlyapp.activities

import app.feature.FeaturePagerAdapter
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.viewpager2.widget.ViewPager2
import databinding.FeatureBinding
import com.dornerix.lteonlyapp.R
import app.util.AppHelpers
import app.listeners.InsetsAndAdListener
import app.base.BaseActivity as CompatActivity
import androidx.core.view.ViewCompat

class FeatureActivity : CompatActivity() {

    lateinit var viewpager: ViewPager2
    private val binding by lazy { FeatureBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(R.id.main),
            InsetsAndAdListener(4)
        )
        AppHelpers.logEvent(this, "feature_screen")
        // viewpager is lateinit and only assigned here, so touching it before onCreate runs throws
        // UninitializedPropertyAccessException.
        viewpager = binding.viewPager
        viewpager.adapter = FeaturePagerAdapter(this)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
