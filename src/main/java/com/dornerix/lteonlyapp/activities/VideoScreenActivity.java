/*
 * Minimal screen that sets its layout by numeric resource id, with no binding, and enables
 * edge-to-edge drawing. System bar insets are applied to R.id.main through InsetsAndAdListener
 * with argument 17.
 */
package com.dornerix.lteonlyapp.activities;

import androidx.core.view.ViewCompat;
import viewcompat.ViewCompatTags;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;

import com.dornerix.lteonlyapp.R;

import app.base.BaseActivity;

import java.util.WeakHashMap;

public final class VideoScreenActivity extends BaseActivity {
  public static final int INITIAL_VALUE = 0;

  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EdgeToEdge.enable(this);
    // The findViewById call below relies on this layout containing R.id.main.
    setContentView(2131492907);
    var mainView = findViewById(R.id.main);
    // Applies the system bar insets to the root view
    final var insetsListener = new app.listeners.InsetsAndAdListener(17);
    final WeakHashMap tags = ViewCompatTags.tags;
    ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);
  }
}
