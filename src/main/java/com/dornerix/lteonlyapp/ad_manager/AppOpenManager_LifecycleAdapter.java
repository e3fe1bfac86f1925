/*
 * Lifecycle adapter that passes ON_START events to AppOpenManager.onResume and ignores every other
 * event. Calls made during the onAny pass return at once. When a CalledMethodsLog is present, a
 * bit stored under onResume stops a second dispatch that uses the same log.
 */
package com.dornerix.lteonlyapp.ad_manager;

import androidx.lifecycle.Lifecycle;

public class AppOpenManager_LifecycleAdapter implements androidx.lifecycle.GeneratedAdapter {
  public final AppOpenManager appOpenManager;

  public AppOpenManager_LifecycleAdapter(final AppOpenManager appOpenManager) {
    this.appOpenManager = appOpenManager;
  }

  @Override
  public void callMethods(androidx.lifecycle.LifecycleOwner source, Lifecycle.Event event, boolean onAny, androidx.lifecycle.MethodCallsLogger logger) {
    // The framework's logger is not passed on. A non-null logger is replaced by a new
    // CalledMethodsLog, and null stays null.
    callMethods(event, onAny, logger == null ? null : new CalledMethodsLog());
  }

  public final void callMethods(final Lifecycle.Event event, final boolean onAny, final CalledMethodsLog logger) {
    var hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (hasLogger) {
        // Dispatch onResume only once per logger
        var lastVisitedEvent = logger.calledMethods.get("onResume");
        var lastEvent = lastVisitedEvent != null ? lastVisitedEvent : 0;
        // Bit 1 marks that onResume was already dispatched. A stored 1 returns early, while a
        // missing entry reads as 0 and lets the call through.
        var hasEvent = (lastEvent & 1) != 0;
        logger.calledMethods.put("onResume", (lastEvent | 1));
        if (hasEvent) {
          return;
        }
      }
      appOpenManager.onResume();
    }
  }
}
