package com.dornerix.lteonlyapp.activities.data_usage

import android.content.Context
import app.usage.DataUsageCallback

/** Back: the interstitial step, then the screen closes (DataUsageCallback kinds 2 and 3). */
fun Context.goBackScreen() = (this as DataUsageActivity).let { DataUsageCallback(it, 2)(it.binding.backIcon) }

/** The second top-bar button: premium (DataUsageCallback kind 1). */
fun Context.openWifiMapActivity() = (this as DataUsageActivity).let { DataUsageCallback(it, 1)(it.binding.reConstraint) }
