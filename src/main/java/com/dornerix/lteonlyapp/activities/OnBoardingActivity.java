/*
 * Onboarding screen that plays a bundled video behind transparent system bars and draws edge to
 * edge. Clicks on the next button are handed to NavigationClickHandler with argument 1. Pressing
 * back always opens MainActivity and closes this screen.
 */
package com.dornerix.lteonlyapp.activities;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.binding.BindingFactory;
import binding.NavigationClickHandler;

import databinding.OnBoardingBinding;

import androidx.core.view.ViewCompat;
import viewcompat.ViewCompatTags;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.core.view.WindowCompat;

import com.dornerix.lteonlyapp.R;

import netmonitor.VideoPreparedListener;

import app.prefs.AppPrefs;

import app.base.BaseActivity;

import java.util.WeakHashMap;

public final class OnBoardingActivity extends BaseActivity {
  public static final int INITIAL_VALUE = 0;

  /**
   * BindingFactory with argument 6 builds the view binding on the first getValue. The same
   * instance is returned for every later access.
   */
  public final Lazy binding = LazyKt.lazy(new BindingFactory(this, 6));

  @Override
  public final void onBackPressed() {
    startActivity(new android.content.Intent(this, com.dornerix.lteonlyapp.activities.MainActivity.class));
    // finish drops this screen from the back stack, so leaving MainActivity does not come back to
    // onboarding.
    finish();
  }

  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EdgeToEdge.enable(this);
    var currentBinding = binding;
    // This first getValue creates the binding, and its root becomes the content view.
    setContentView(((OnBoardingBinding) currentBinding.getValue()).root);
    var mainView = findViewById(R.id.main);
    // Applies the system bar insets to the root view
    final var insetsListener = new app.listeners.InsetsAndAdListener(8);
    final WeakHashMap tags = ViewCompatTags.tags;
    // The inflated layout must contain R.id.main, since the insets listener is attached to that
    // view.
    ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);
    ((OnBoardingBinding) currentBinding.getValue()).videoView.setVideoURI(android.net.Uri.parse("android.resource://" + getPackageName() + "/2131820550"));
    ((OnBoardingBinding) currentBinding.getValue()).videoView.setOnPreparedListener(new VideoPreparedListener(this));
    getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    // On API 30 (R) and newer, the decor is told not to fit system windows. Older versions use
    // FLAG_LAYOUT_NO_LIMITS instead, so content draws under the bars on both paths.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
      WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
    } else {
      getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
    AppPrefs.setClickListener(((OnBoardingBinding) currentBinding.getValue()).nextButton, new NavigationClickHandler(this, 1));
  }
}
