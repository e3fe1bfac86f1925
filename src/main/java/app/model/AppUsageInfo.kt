package app.model

/** One day's row of the data-usage list (row_implement): the date and the mobile, Wi-Fi and total usage. */
class AppUsageInfo(
    val date: String,
    val mobileUsage: String,
    val wifiUsage: String,
    val totalUsage: String
)
