package app.charts

import com.github.anastr.speedviewlib.SpeedView

object ChartUtils {
    /** Moves the gauge's needle to [value]. */
    @JvmStatic
    fun setValue(gauge: SpeedView, value: Float) {
        gauge.speedTo(value)
    }
}
