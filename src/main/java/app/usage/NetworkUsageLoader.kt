/*
 * Builds daily mobile and Wi-Fi traffic totals for the last 31 days and posts them as chart data.
 * Each pass works out one day's start and end times, queries device-wide summaries for both
 * transports over that range, and formats sent plus received bytes into an AppUsageInfo row. The
 * list runs from today back to thirty days ago.
 */
package app.usage

import android.app.usage.NetworkStatsManager
import android.net.NetworkCapabilities
import android.os.Build
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.format.DateTimeParseException
import java.util.Calendar
import java.util.Date
import app.model.AppUsageInfo
import com.dornerix.lteonlyapp.activities.MainActivity.Companion.formatBytes
import usage.DataUsageViewModel

fun DataUsageViewModel.loadNetworkUsage(networkStatsManager: NetworkStatsManager) {
    val chartDataList = ArrayList<AppUsageInfo>()

    // Gives startDateTime a value before the first query, in case the first parse fails.
    startDateTime = Date()

    // The range is inclusive, so there are 31 passes: i = 0 is today and i = 30 is thirty days
    // back.
    for (i in 0..30) {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -i)
        val date = calendar.timeInMillis
        val dateString = SimpleDateFormat("dd/MM/yyyy").format(date)

        val startDateString = "$dateString 00:00"
        // The end is 23:59, so traffic after 23:59:00 on each past day falls outside its range.
        val endDateString = "$dateString 23:59"

        val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm")

        // A parse failure keeps the previously set dates
        try {
            // API 26 and above use java.time and older versions use SimpleDateFormat; both read
            // the text in the system default time zone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startDateTime = Date.from(
                    java.time.LocalDateTime.parse(
                        startDateString,
                        java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")
                    ).atZone(java.time.ZoneId.systemDefault()).toInstant()
                )
                endDateTime = Date.from(
                    java.time.LocalDateTime.parse(
                        endDateString,
                        java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")
                    ).atZone(java.time.ZoneId.systemDefault()).toInstant()
                )
            } else {
                startDateTime = dateFormat.parse(startDateString) as Date
                endDateTime = dateFormat.parse(endDateString) as Date
            }
        } catch (e: DateTimeParseException) {
        } catch (e: ParseException) {
        }

        val networkStats = networkStatsManager.querySummaryForDevice(
            NetworkCapabilities.TRANSPORT_CELLULAR,
            null,
            startDateTime.time,
            if (i == 0) System.currentTimeMillis() else endDateTime.time
        )

        val wifiNetworkStats = networkStatsManager.querySummaryForDevice(
            NetworkCapabilities.TRANSPORT_WIFI,
            null,
            startDateTime.time,
            if (i == 0) System.currentTimeMillis() else endDateTime.time
        )

        // The label is month-day from the start time; for example, 5 March gives "03-05".
        val androidDate = SimpleDateFormat("MM-dd").format(startDateTime.time)

        val dayLabel =
            if (i == 0) "Today" else androidDate

        val mobileString =
            formatBytes(networkStats.txBytes + networkStats.rxBytes) // Total bytes (sent + received)
        val wifiString =
            formatBytes(wifiNetworkStats.txBytes + wifiNetworkStats.rxBytes) // Total bytes (sent + received)
        // The total is the sum of all four byte counts, mobile and Wi-Fi, sent and received.
        val totalString =
            formatBytes(networkStats.txBytes + networkStats.rxBytes + wifiNetworkStats.txBytes + wifiNetworkStats.rxBytes)


        val info = AppUsageInfo(dayLabel, mobileString, wifiString, totalString)
        chartDataList.add(info)
    }
    // postValue lets this run off the main thread; observers get a single list once all 31 days
    // are built.
    _chartData.postValue(chartDataList)
}
