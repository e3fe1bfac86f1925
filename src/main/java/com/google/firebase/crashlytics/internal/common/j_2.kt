package com.google.firebase.crashlytics.internal.common

import android.view.Window
import androidx.core.view.WindowCompat

object j_2 {
    /** Lets the window's content extend behind the system bars. */
    @JvmStatic
    fun f(window: Window) = WindowCompat.setDecorFitsSystemWindows(window, false)
}
