/*
 * Sets up process-wide services when the app starts. Firebase is initialized first. A new
 * ConfigStore singleton is then built from the application context. AppLovin privacy flags are
 * set, and the AppLovin SDK is initialized with MAX mediation. Google Mobile Ads follows, and
 * finally an AppOpenManager is created for this application.
 */
package com.dornerix.lteonlyapp;

import listeners.SdkInitListener;

import base.BaseApplication;

import remotevalues.ConfigStore;

import android.content.Context;

import com.dornerix.lteonlyapp.ad_manager.AppOpenManager;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;

public final class ApplicationClass extends BaseApplication {
  public static final int INITIAL_VALUE = 0;

  @Override
  public final void onCreate() {
    super.onCreate();
    FirebaseApp.initializeApp(this);
    final Context applicationContext = getApplicationContext();
    // The singleton is assigned while holding the ConfigStore class monitor.
    synchronized (ConfigStore.class) {
      ConfigStore.instance = new ConfigStore(0, applicationContext, new HashMap());
    }
    // The privacy flags are set before initialize is called, so the SDK already has them when it
    // starts.
    AppLovinPrivacySettings.setDoNotSell(true, this);
    AppLovinPrivacySettings.setHasUserConsent(true, this);
    final var initConfig = AppLovinSdkInitializationConfiguration.builder("YOUR_APPLOVIN_SDK_KEY", this).setMediationProvider("max").build();
    AppLovinSdk.getInstance(this).initialize(initConfig, new SdkInitListener(4));
    MobileAds.initialize(this);
    final var appOpenManager = new AppOpenManager(this);
  }
}
