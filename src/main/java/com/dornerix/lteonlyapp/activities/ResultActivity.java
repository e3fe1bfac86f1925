/*
 * Shows the outcome of a speed test. It reads download and upload speeds from the launching intent
 * and logs a screen event. A native ad is shown or hidden according to a preference. The home and
 * test-again buttons are wired to ResultClickHandler cases 0 and 1. Back returns to
 * SpeedTestActivityApp.
 */
package com.dornerix.lteonlyapp.activities;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.binding.BindingFactory;

import databinding.ResultBinding;

import androidx.core.view.ViewCompat;
import viewcompat.ViewCompatTags;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;

import com.dornerix.lteonlyapp.R;

import app.netmonitor.ResultClickHandler;

import app.prefs.AppPrefs;

import app.base.BaseActivity;

import app.ads.NativeAdUtils;

import java.util.WeakHashMap;

public final class ResultActivity extends BaseActivity {
  public static final int INITIAL_VALUE = 0;

  public final Lazy binding = LazyKt.lazy(new BindingFactory(this, 8));

  @Override
  public final void onBackPressed() {
    startActivity(new android.content.Intent(this, com.dornerix.lteonlyapp.activities.SpeedTestActivityApp.class));
    // Closing this screen keeps results from piling up on the back stack when the user goes back
    // to the test.
    finish();
  }

  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EdgeToEdge.enable(this);
    setContentView(getBinding().root);
    var mainView = findViewById(R.id.main);
    // Applies the system bar insets to the root view
    final var insetsListener = new app.listeners.InsetsAndAdListener(10);
    final WeakHashMap tags = ViewCompatTags.tags;
    ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);
    var extras = getIntent().getExtras();
    // Bundle.getDouble returns 0.0 for a missing key, so an intent without UPLOAD_SPEED shows 0.0
    // Mbps.
    var uploadSpeed = extras != null ? extras.getDouble("UPLOAD_SPEED") : null;
    var downloadSpeed = extras != null ? extras.getDouble("DOWNLOAD_SPEED") : null;
    app.util.AppHelpers.logEvent(this, "speedtest_result_screen");
    // A missing SPEED_NATIVE_AD key counts as true, so the ad loads unless false was stored. When
    // the ad is off, GONE hides the container so it takes no layout space.
    var allowNativeAds = AppPrefs.getInstance().getBoolean("SPEED_NATIVE_AD", true);
    if (allowNativeAds) {
      NativeAdUtils.loadNativeAd(this, getBinding().nativeAdFrame, getBinding().nativeAdContainer, "YOUR_NATIVE_AD_UNIT_ID");
    } else {
      getBinding().nativeAdContainer.setVisibility(android.view.View.GONE);
    }
    AppPrefs.setClickListener(getBinding().homeButton, new ResultClickHandler(this, 0));
    // The Double is printed as is, with no rounding. For example, DOWNLOAD_SPEED 12.5 gives the
    // text 12.5 Mbps.
    getBinding().downloadText.setText(downloadSpeed + " Mbps");
    getBinding().uploadText.setText((uploadSpeed + " Mbps"));
    AppPrefs.setClickListener(getBinding().testAgainButton, new ResultClickHandler(this, 1));
  }

  /**
   * Each call goes through the lazy, so all views come from the one binding that onCreate gave to
   * setContentView.
   */
  public final ResultBinding getBinding() {
    return (ResultBinding) binding.getValue();
  }
}
