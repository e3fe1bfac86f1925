package com.dornerix.lteonlyapp.activities.data_usage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings

/** Leaves the data-usage screen, back to the screen below it. */
fun Context.goBackScreen() {
    (this as Activity).finish()
}

/** Opens the phone's Wi-Fi screen. */
fun Context.openWifiMapActivity() {
    startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
}
