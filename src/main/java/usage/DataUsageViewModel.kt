package usage

import android.app.usage.NetworkStatsManager
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.AppUsageInfo
import app.usage.UsageState
import app.usage.loadNetworkUsage
import java.util.Date

/**
 * Loads the device's mobile data usage from NetworkStatsManager. The loads run off the main
 * thread, so every result is posted.
 */
class DataUsageViewModel : ViewModel() {

    val usageLiveData = MutableLiveData<UsageState>()

    /** Day rows built by loadNetworkUsage. */
    val _chartData = MutableLiveData<List<AppUsageInfo>>()

    lateinit var startDateTime: Date
    lateinit var endDateTime: Date

    /**
     * Posts Loading, then the device's total mobile bytes (received + sent) and the 31 day rows, or
     * the error.
     */
    fun loadDataUsage(networkStatsManager: NetworkStatsManager) {
        usageLiveData.postValue(UsageState.Loading)
        try {
            val bucket = networkStatsManager.querySummaryForDevice(
                ConnectivityManager.TYPE_MOBILE, null, 0L, System.currentTimeMillis()
            )
            usageLiveData.postValue(UsageState.Success((bucket.rxBytes + bucket.txBytes).toDouble()))
            loadNetworkUsage(networkStatsManager)
        } catch (e: Exception) {
            usageLiveData.postValue(UsageState.Error(e.message ?: e.toString()))
        }
    }
}
