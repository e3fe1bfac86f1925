package app.usage

import androidx.lifecycle.MutableLiveData

/** State of the data-usage load that DataUsageActivity observes. */
sealed class UsageState {
    class Success(val usageInBytes: Double) : UsageState()
    class Error(val message: String) : UsageState()
    object Loading : UsageState()
}

/** Posts [value] to the live data from any thread. */
fun <T> MutableLiveData<T>.g(value: T) = postValue(value)
