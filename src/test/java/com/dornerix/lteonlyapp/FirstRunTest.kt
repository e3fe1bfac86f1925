/*
 * Walks the first-run path under Robolectric: the launcher splash applies the stored theme and
 * language, copies remote config into preferences, loads ads and shows Start, which leads on to
 * the language screen, the feature pages, the usage questions and the dashboard. Each step reads
 * the intent the previous screen started and builds the next activity from it, so its extras
 * arrive as in a real run. Static state shared across tests (remote config answers, ad state, the
 * cached native ad, feature flags, night mode and the default locale) is reset before and after
 * every test. Taps sleep past the app's wall-clock double-tap window.
 */
package com.dornerix.lteonlyapp

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import app.ads.InterstitialAdState
import app.cache.NativeAdCache
import app.prefs.AppPrefs
import app.remoteconfig.RemoteConfigFlags
import app.state.AppState
import com.dornerix.lteonlyapp.activities.*
import com.google.firebase.remoteconfig.RemoteConfigServer
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Locale

/** Launch, remote config, Start, language, feature pages, usage questions. */
@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    /**
     * A getter, so each use fetches AppPrefs.getInstance() again rather than keeping one instance.
     */
    private val store get() = AppPrefs.getInstance()

    /**
     * Running before and after every test keeps one test's static state from reaching the next.
     */
    @Before
    @After
    fun reset() {
        // values holds the answers a config fetch returns; unreachable makes fetches fail.
        RemoteConfigServer.values.clear(); RemoteConfigServer.unreachable = false
        InterstitialAdState.innerInterstitial = null; InterstitialAdState.splashInterstitial = null
        InterstitialAdState.cappingActive = false; InterstitialAdState.isShowingAd = false
        NativeAdCache.nativeAd = null
        RemoteConfigFlags.apply { featureNative1 = false; featureNative2 = false; showFullScreenNative = false }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        // Resets the default locale, since the language tests switch the app to Hindi.
        Locale.setDefault(Locale.ENGLISH)
    }

    /**
     * Moves the looper clock forward by ms and runs everything that falls due; with 0, only tasks
     * already due run.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    // The app ignores a tap within 500 ms (wall clock) of the one before, as a person's taps are apart.
    private fun tap(v: View) { Thread.sleep(520); v.performClick(); idle() }

    /**
     * First checks that the launcher intent resolves to SplashActivity, then builds the splash
     * with that same intent.
     */
    private fun launch(): SplashActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        assertEquals(SplashActivity::class.java.name, app.packageManager.queryIntentActivities(intent, 0).first().activityInfo.name)
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    /**
     * Uses up the next started intent, fails unless it targets cls, and returns it for building
     * the next screen.
     */
    private fun goesTo(from: Activity, cls: Class<*>): Intent {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return intent
    }

    private fun <T : Activity> next(from: Activity, cls: Class<T>): T = Robolectric.buildActivity(cls, goesTo(from, cls)).setup().get()

    /**
     * Language of the first locale in the activity's own configuration, which shows the locale the
     * screen was created with.
     */
    private fun lang(a: Activity) = a.resources.configuration.locales[0].language

    @Test
    fun launchAppliesThemeAndLanguageAndRunsToStart() {
        // Dark mode and Hindi are stored before launch, so the splash should start in both.
        store.putBoolean("IS_DARK", true); store.putString("LANG", "hi")
        val splash = launch()
        assertEquals(Configuration.UI_MODE_NIGHT_YES, splash.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        assertEquals("hi", lang(splash))
        // At 17 s Start is still hidden; 1.5 s later (18.5 s in all) progress reads 100% and Start
        // is shown.
        idle(17_000)
        assertEquals(View.INVISIBLE, splash.startButton.visibility)
        idle(1_500)
        assertEquals("100%", splash.text.text.toString())
        assertEquals(View.VISIBLE, splash.startButton.visibility)
        // A native ad has been placed in the container and an interstitial loaded for Start.
        assertTrue(splash.adContainer.childCount > 0)
        assertEquals(0, AppState.billingClient!!.a)
        assertNotNull(InterstitialAdState.innerInterstitial)
    }

    @Test
    fun subscribedUserGetsNoAdsAndShortPathStillReachesStart() {
        // A subscribed user with the splash interstitial turned off.
        store.putBoolean("isSubscribed", true)
        store.putBoolean("SPLASH_ADMOB_INTERSTITIAL_AD", false)
        val splash = launch()
        // The same 18.5 s reaches full progress and shows Start without any ad being loaded.
        idle(18_500)
        assertEquals(100, splash.progressIndicator.progress)
        assertEquals(View.VISIBLE, splash.startButton.visibility)
        assertEquals(0, splash.adContainer.childCount)
        assertNull(InterstitialAdState.innerInterstitial)
    }

    @Test
    fun remoteConfigLandsInSettings() {
        // AM_NATIVE_REQUESTS comes out as 1, the low 32 bits of 4294967297 (2^32 + 1);
        // INTER_CAPPING was not sent and stays at 35000.
        RemoteConfigServer.values.putAll(mapOf("AD_BUTTON_COLOR" to "FF8800", "AM_NATIVE_REQUESTS" to "4294967297",
            "feature_native_1" to "true", "show_full_screen_native" to "true", "isAdMobOn" to "true", "dashboard_native_size" to "large"))
        launch(); idle(100)
        // The preferences reached through second are where these config values are written.
        val prefs = store.second
        // The color arrives without a hash and is stored with one, under AD_CTA_COLOR.
        assertEquals("#FF8800", prefs.getString("AD_CTA_COLOR", null))
        assertEquals(1, prefs.getInt("AM_NATIVE_REQUESTS", -1))
        assertEquals(35000L, prefs.getLong("INTER_CAPPING", -1))
        assertEquals("large", prefs.getString("dashboard_native_size", null))
        assertTrue(prefs.getBoolean("IS_ADMOB_ON", false))
        assertTrue(prefs.getBoolean("show_full_screen_native", false))
        assertTrue(prefs.getBoolean("DASHBOARD_ADMOB_NATIVE_AD", false))
        assertFalse(prefs.getBoolean("EXIT_INTER_AD", true))
        assertTrue(RemoteConfigFlags.featureNative1 && RemoteConfigFlags.showFullScreenNative)
        assertFalse(RemoteConfigFlags.featureNative2)
    }

    @Test
    fun colorKeepsOneHashAndFailedFetchWritesNothing() {
        // With no remote values, the first launch stores the default color.
        launch(); idle(100)
        assertEquals("#30A0FA", store.getString("AD_CTA_COLOR", null))
        RemoteConfigServer.values.putAll(mapOf("AD_BUTTON_COLOR" to "000000", "INTER_CAPPING" to "1", "feature_native_2" to "true"))
        // With fetches failing, none of these values reach preferences: color, capping and flag
        // keep what the first launch left.
        RemoteConfigServer.unreachable = true
        launch(); idle(100)
        assertEquals("#30A0FA", store.getString("AD_CTA_COLOR", null))
        assertEquals(35000L, store.second.getLong("INTER_CAPPING", -1))
        assertFalse(RemoteConfigFlags.featureNative2)
    }

    @Test
    fun startCountsOpenShowsInterstitialAndOpensLanguage() {
        // The open counter is seeded at 4 so the assert after Start shows exactly one increment.
        store.second.edit().putInt("app_open_counter", 4).apply()
        val splash = launch(); idle(18_500)
        assertNotNull(InterstitialAdState.innerInterstitial)
        // Start raises the counter to 5, uses up the loaded interstitial, opens the language
        // screen and finishes the splash.
        splash.startButton.performClick(); idle(100)
        assertEquals(5, store.second.getInt("app_open_counter", 0))
        assertNull(InterstitialAdState.innerInterstitial)
        goesTo(splash, LanguageActivity::class.java)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun startAfterFirstRunOpensDashboardAndMistypedCounterRestarts() {
        store.putBoolean("is_FIRST_TIME", false)
        // The counter key holds a string, not an int; after Start it is stored as the int 1.
        store.putString("app_open_counter", "x")
        val splash = launch(); idle(18_500)
        splash.startButton.performClick(); idle(100)
        assertEquals(1, store.second.getInt("app_open_counter", 0))
        goesTo(splash, NewDashBoardActivity::class.java)
    }

    @Test
    fun languageChoiceOnFirstRunGoesToFeatures() {
        val language = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        val list = language.binding.languageRecycler
        // A fixed 1000 by 5000 layout is large enough for all 11 rows to be bound at once.
        fun layout() {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 5000)
        }
        layout()
        assertEquals(11, list.childCount)
        fun row(i: Int) = list.getChildAt(i)
        fun checked() = (0 until 11).filter { row(it).findViewById<RadioButton>(R.id.radioButtonLanguage).isChecked }
        assertTrue((0 until 11).all { row(it).findViewById<ImageView>(R.id.imageViewBg).drawable != null })
        // On first run the first row starts checked and the back button is hidden.
        assertEquals(listOf(0), checked())
        assertEquals(View.GONE, language.binding.backBtn.visibility)
        assertEquals("Hindi", row(3).findViewById<TextView>(R.id.textViewLanguageName).text.toString())
        // Tapping Hindi, waiting 1 s and laying out again rebinds the rows so the new check shows.
        tap(row(3)); idle(1_000); layout()
        assertEquals(listOf(3), checked())
        // Done stores LANG and opens FeatureActivity, which is created in Hindi.
        tap(language.binding.doneBtn)
        assertEquals("hi", store.getString("LANG", null))
        assertEquals("hi", lang(next(language, FeatureActivity::class.java)))
    }

    @Test
    fun languageLaterReturnsToSplashAndBackCloses() {
        // After the first run, back is visible and Done returns to the splash instead of the
        // feature pages.
        store.putBoolean("is_FIRST_TIME", false)
        val language = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, language.binding.backBtn.visibility)
        tap(language.binding.doneBtn)
        goesTo(language, SplashActivity::class.java)
        val again = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        tap(again.binding.backBtn)
        assertTrue(again.isFinishing)
    }

    @Test
    fun featurePagesLeadToUsageQuestions() {
        // Without a cached native ad there are two feature pages.
        val feature = Robolectric.buildActivity(FeatureActivity::class.java).setup().get(); idle()
        assertEquals(2, feature.viewpager.adapter!!.itemCount)
        // The first page's next button can be found from the activity; for later pages the lookup
        // goes through the resumed fragment, since more than one page may hold that id.
        tap(feature.findViewById(R.id.pageNextText)); idle(1_000)
        assertEquals(1, feature.viewpager.currentItem)
        tap(feature.supportFragmentManager.fragments.last { it.isResumed }.requireView().findViewById(R.id.pageNextText))
        goesTo(feature, UserUsageInfoActivity::class.java)
        assertTrue(feature.isFinishing)
    }

    @Test
    fun cachedNativeFromFirstStartAddsFeaturePage() {
        // With full-screen native on, the native cached during the first Start adds a third
        // feature page.
        RemoteConfigServer.values["show_full_screen_native"] = "true"
        val splash = launch(); idle(18_500)
        splash.startButton.performClick(); idle(100)
        val language = next(splash, LanguageActivity::class.java); idle(100)
        tap(language.binding.doneBtn)
        val feature = next(language, FeatureActivity::class.java); idle()
        assertEquals(3, feature.viewpager.adapter!!.itemCount)
        for (page in 1..2) {
            tap(feature.supportFragmentManager.fragments.last { it.isResumed }.requireView().findViewById(R.id.pageNextText)); idle(1_000)
            assertEquals(page, feature.viewpager.currentItem)
        }
    }

    @Test
    fun usageQuestionsNeedOneOption() {
        val usage = Robolectric.buildActivity(UserUsageInfoActivity::class.java).setup().get()
        val b = usage.binding
        // headphoneOption acts as the continue button: with nothing checked it shows a toast and
        // starts nothing.
        tap(b.headphoneOption)
        assertEquals("Please choose at least one option", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(usage).nextStartedActivity)
        val rows = listOf(b.tvOption, b.outdoorOption, b.tabletOption, b.phoneOption, b.usbOption, b.wearablesOption, b.laptopOption, b.travelOption)
        val checks = listOf(b.firstOptionCheck, b.secondOptionCheck, b.thirdOptionCheck, b.fourthOptionCheck, b.fifthOptionCheck, b.sixthOptionCheck, b.seventhOptionCheck, b.eighthOptionCheck)
        // Each row checks its own box, and the earlier checks stay, so after row i boxes 0 to i
        // are checked.
        rows.forEachIndexed { i, row ->
            tap(row)
            assertEquals((0..i).toList(), checks.indices.filter { checks[it].isChecked })
        }
        // Tapping a checked row again unchecks it.
        tap(b.tvOption)
        assertEquals((1..7).toList(), checks.indices.filter { checks[it].isChecked })
        // With seven options checked, continue opens the dashboard and finishes the screen.
        tap(b.headphoneOption)
        goesTo(usage, NewDashBoardActivity::class.java)
        assertTrue(usage.isFinishing)
    }

    @Test
    fun onboardingVideoPermissionScreens() {
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        // Onboarding's next leads to the permission screen, and its next leads to MainActivity.
        tap(onboarding.findViewById(R.id.onboardingNextText))
        val permission = next(onboarding, PermissionActivity::class.java)
        tap(permission.findViewById(R.id.permissionNextButton))
        goesTo(permission, MainActivity::class.java)
        val again = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        // Back on onboarding also goes to MainActivity and finishes onboarding.
        @Suppress("DEPRECATION") again.onBackPressed()
        goesTo(again, MainActivity::class.java)
        assertTrue(again.isFinishing)
        // The video screen only has to create its layout with the main view.
        assertNotNull(Robolectric.buildActivity(VideoScreenActivity::class.java).setup().get().findViewById(R.id.main))
    }
}
