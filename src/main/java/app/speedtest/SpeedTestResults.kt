package app.speedtest

/** Result of the download test, in Mbps. */
class SpeedTestResults {
    @Volatile
    var downloadSpeed = 0.0
}
