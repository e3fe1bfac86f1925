package app.usage

/** State of the data-usage load that DataUsageActivity observes. */
sealed class UsageState {
    class Success(val usageInBytes: Double) : UsageState()
    class Error(val message: String) : UsageState()
    object Loading : UsageState()
}
