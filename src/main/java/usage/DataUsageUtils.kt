package usage

import java.util.Locale

object DataUsageUtils {
    private const val MB = 1024.0 * 1024.0
    private const val GB = MB * 1024.0

    /** Formats [bytes] in GB from 1 GB up, otherwise in MB, with [decimals] decimal places. */
    @JvmStatic
    fun convertDataUsageToGBMB(bytes: Double, decimals: Int): String =
        if (bytes >= GB) String.format(Locale.US, "%.${decimals}f GB", bytes / GB)
        else String.format(Locale.US, "%.${decimals}f MB", bytes / MB)

    /** Names how heavy the usage is: under 1 GB Low, under 5 GB Medium, otherwise High. */
    @JvmStatic
    fun categoriseUsageInGBValue(bytes: Double): String {
        val gb = bytes / GB
        return when {
            gb < 1 -> "Low"
            gb < 5 -> "Medium"
            else -> "High"
        }
    }
}
