/*
 * Runs a four-page swipeable guide with a dot indicator, an optional native ad, and Skip and Next
 * buttons. It builds ViewpagerBinding by hand, looking up each child view and throwing a
 * NullPointerException that names the first view it cannot find. A preference flag decides whether
 * the ad loads or its placeholder card is hidden. On every creation it stores isActivityShown as
 * true in the "Myprefs" file. Next moves forward one page at a time and closes the screen on the
 * last page, while Skip closes it at once.
 */
package com.dornerix.lteonlyapp.activities

import app.feature.ItemAdapter
import app.ads.NativeAdUtils
import app.base.BaseActivity
import databinding.ViewpagerBinding
import app.model.FlagInfo
import app.prefs.AppPrefs

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBindings

import com.dornerix.lteonlyapp.R
import com.google.android.material.card.MaterialCardView
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator

import kotlin.properties.Delegates

class ViewpagerActivity : BaseActivity() {

    lateinit var binding: ViewpagerBinding
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Reading this before it is first assigned throws IllegalStateException, so onCreate sets it
     * before it is saved.
     */
    var isActivityShown: Boolean by Delegates.notNull()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Nothing is attached to a parent here, so the returned view is itself the layout root,
        // which is cast at the step below.
        val view = layoutInflater.inflate(2131492908, null, false)
        // Fails on the first required view that the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // This lookup and the TextView lookup two lines down only confirm the views exist, because
        // neither result goes into the binding.
        ViewBindings.findChildViewById(view, 2131296357) as MaterialCardView? ?: missingView(2131296357)
        val nativeMainSimmer = ViewBindings.findChildViewById(view, 2131296358) as MaterialCardView? ?: missingView(2131296358)
        ViewBindings.findChildViewById(view, 2131296658) as TextView? ?: missingView(2131296658)
        val root = view as RelativeLayout
        val adFrameLayout = ViewBindings.findChildViewById(view, 2131296797) as FrameLayout? ?: missingView(2131296797)
        val nativeAdFrameLayout = ViewBindings.findChildViewById(view, 2131296798) as FrameLayout? ?: missingView(2131296798)
        val tvSkip = ViewBindings.findChildViewById(view, 2131296812) as TextView? ?: missingView(2131296812)
        val tvNext = ViewBindings.findChildViewById(view, 2131296950) as TextView? ?: missingView(2131296950)
        val springDotsIndicator = ViewBindings.findChildViewById(view, 2131296973) as SpringDotsIndicator? ?: missingView(2131296973)
        val viewPager = ViewBindings.findChildViewById(view, R.id.view_pager) as ViewPager2? ?: missingView(R.id.view_pager)
        // The arguments must follow the order of the ViewpagerBinding constructor.
        binding = ViewpagerBinding(root, nativeMainSimmer, adFrameLayout, nativeAdFrameLayout, tvSkip, tvNext, springDotsIndicator, viewPager)

        // The style of the system bar can be set by passing SystemBarStyle instances as parameters.
        enableEdgeToEdge()
        setContentView(binding.root)
        // Pad the root view by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The insets are returned without being consumed, so child views still receive them.
            v.updatePadding(left = systemBars.left, top = systemBars.top, right = systemBars.right, bottom = systemBars.bottom)
            insets
        }


        // This resolves the same id as binding.viewPager within the content view that has just
        // been set.
        val viewPagerItems = findViewById<ViewPager2>(R.id.view_pager)

        // The default is true, so the ad loads unless the flag was explicitly stored as false.
        if (AppPrefs.getInstance().getBoolean("how_to_use_native", true)){
            NativeAdUtils.loadNativeAd(
                this@ViewpagerActivity,
                binding.nativeAdFrameLayout,
                binding.nativeMainSimmer,
                "ca-app-pub-0000000000000000/0000000001"
            )
        }else{
            binding.nativeMainSimmer.visibility = View.GONE
        }




        // Initialize shared preferences
        sharedPreferences = getSharedPreferences("Myprefs", Context.MODE_PRIVATE)
        // This is set before the commit below, so the stored value is true on every launch,
        // whatever page the user reaches.
        isActivityShown = true
        val viewpagerlist = listOf(
            FlagInfo(getString(R.string.viewpager_item_txt_title_01), R.drawable.lte_1_vp),
            FlagInfo(getString(R.string.viewpager_item_txt_title_02), R.drawable.lte_2_vp),
            FlagInfo(getString(R.string.viewpager_item_txt_title_03), R.drawable.lte_3_vp),
            FlagInfo(getString(R.string.viewpager_item_txt_title_04), R.drawable.lte_4_vp))
        viewPagerItems.adapter = ItemAdapter(viewpagerlist, 1)
        val dotsIndicator = binding.springDotsIndicator
        // The indicator is attached after the adapter so that its dots match the four pages.
        dotsIndicator.attachTo(viewPagerItems)

        viewPagerItems.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // When there is no adapter the right side is null and never equals position; with
                // four items, only position 3 matches.
                if (position == binding.viewPager.adapter?.itemCount?.minus(1)) {
                    isActivityShown = true
                }

            }
        })

        // Save the flag to shared preferences
        val editor = sharedPreferences.edit()
        editor.putBoolean("isActivityShown", isActivityShown)
        // commit writes synchronously on the main thread, and its Boolean result is ignored.
        editor.commit()

        AppPrefs.setOnClick(binding.tvSkip) {
            finish()
        }

        AppPrefs.setOnClick(binding.tvNext) {
            // Go to the next page, or leave on the last one
            val pageCount = binding.viewPager.adapter?.itemCount ?: 0
            // With four pages, pages 0 to 2 advance and page 3 finishes the screen; with no
            // adapter, pageCount is 0 and the screen finishes.
            if (binding.viewPager.currentItem < pageCount - 1) {
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            } else {
                finish()
            }
        }
    }


}
