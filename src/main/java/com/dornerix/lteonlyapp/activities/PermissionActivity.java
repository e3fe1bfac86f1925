/*
 * Permission screen that inflates its layout through a lazily created binding and enables
 * edge-to-edge drawing. System bar insets are applied to R.id.main through InsetsAndAdListener
 * with argument 9. Clicks on the next button go to NavigationClickHandler with argument 2.
 */
package com.dornerix.lteonlyapp.activities;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.binding.BindingFactory;
import binding.NavigationClickHandler;

import databinding.PermissionBinding;

import androidx.core.view.ViewCompat;
import viewcompat.ViewCompatTags;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;

import com.dornerix.lteonlyapp.R;

import app.prefs.AppPrefs;

import app.base.BaseActivity;

import java.util.WeakHashMap;

public final class PermissionActivity extends BaseActivity {
  public static final int INITIAL_VALUE = 0;

  /**
   * Built on first access by BindingFactory with argument 7, then cached for the activity's
   * lifetime.
   */
  public final Lazy binding = LazyKt.lazy(new BindingFactory(this, 7));

  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EdgeToEdge.enable(this);
    var currentBinding = binding;
    setContentView(((PermissionBinding) currentBinding.getValue()).root);
    var mainView = findViewById(R.id.main);
    // Applies the system bar insets to the root view
    final var insetsListener = new app.listeners.InsetsAndAdListener(9);
    final WeakHashMap tags = ViewCompatTags.tags;
    ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);
    // The binding is read again here, but it returns the same instance that supplied the content
    // view.
    AppPrefs.setClickListener(((PermissionBinding) currentBinding.getValue()).nextButton, new NavigationClickHandler(this, 2));
  }
}
