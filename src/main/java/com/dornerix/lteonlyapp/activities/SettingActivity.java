/*
 * Settings screen. After edge-to-edge setup and a screen event log, it may load a native ad. The
 * theme toggle shows its dark or light form according to the IS_DARK preference. Eight views send
 * their clicks to SettingClickHandler, each with its own integer from 0 to 7.
 */
package com.dornerix.lteonlyapp.activities;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.binding.BindingFactory;

import databinding.SettingBinding;

import androidx.core.view.ViewCompat;
import viewcompat.ViewCompatTags;

import app.base.BaseActivity;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;

import com.dornerix.lteonlyapp.R;

import app.netmonitor.SettingClickHandler;

import app.prefs.AppPrefs;

import app.ads.NativeAdUtils;

import java.util.WeakHashMap;

public final class SettingActivity extends BaseActivity {
  public static final int INITIAL_VALUE = 0;

  /**
   * BindingFactory with argument 9 creates the binding on the first getBinding call, and the same
   * instance is reused afterwards.
   */
  public final Lazy binding = LazyKt.lazy(new BindingFactory(this, 9));

  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EdgeToEdge.enable(this);
    setContentView(getBinding().root);
    var mainView = findViewById(R.id.main);
    // Applies the system bar insets to the root view
    final var insetsListener = new app.listeners.InsetsAndAdListener(11);
    final WeakHashMap tags = ViewCompatTags.tags;
    ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);
    app.util.AppHelpers.logEvent(this, "setting_screen");
    // SIM_SETTING_NATIVE defaults to true, so the ad loads unless false was stored. Otherwise the
    // container is set to GONE and takes no space.
    var allowNativeAds = AppPrefs.getInstance().getBoolean("SIM_SETTING_NATIVE", true);
    if (allowNativeAds) {
      NativeAdUtils.loadNativeAd(this, getBinding().nativeAdFrame, getBinding().nativeAdContainer, "YOUR_NATIVE_AD_UNIT_ID");
    } else {
      getBinding().nativeAdContainer.setVisibility(android.view.View.GONE);
    }
    AppPrefs.setClickListener(getBinding().option0, new SettingClickHandler(this, 0));
    // IS_DARK defaults to false, so the light icon and label appear when nothing has been saved.
    // The icon is set as the left compound drawable at its intrinsic size.
    var isDark = AppPrefs.getInstance().getBoolean("IS_DARK", false);
    if (isDark) {
      getBinding().themeToggle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(2131165557), null, null, null);
      getBinding().themeToggle.setText(getString(2131886218));
    } else {
      getBinding().themeToggle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(2131165594), null, null, null);
      getBinding().themeToggle.setText(getString(2131886185));
    }
    // The icon and label above are picked once, in onCreate, from the stored value. Clicks on the
    // toggle reach handler case 1.
    AppPrefs.setClickListener(getBinding().themeToggle, new SettingClickHandler(this, 1));
    // Cases 2 to 7 match option2 to option7 one for one. Case 0 goes to option0 and case 1 to the
    // theme toggle.
    AppPrefs.setClickListener(getBinding().option2, new SettingClickHandler(this, 2));
    AppPrefs.setClickListener(getBinding().option3, new SettingClickHandler(this, 3));
    AppPrefs.setClickListener(getBinding().option4, new SettingClickHandler(this, 4));
    AppPrefs.setClickListener(getBinding().option5, new SettingClickHandler(this, 5));
    AppPrefs.setClickListener(getBinding().option6, new SettingClickHandler(this, 6));
    AppPrefs.setClickListener(getBinding().option7, new SettingClickHandler(this, 7));
  }

  /**
   * Goes through the lazy, so every caller gets the binding whose root is the content view.
   */
  public final SettingBinding getBinding() {
    return (SettingBinding) binding.getValue();
  }
}
