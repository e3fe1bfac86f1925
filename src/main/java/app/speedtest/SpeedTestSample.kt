package app.speedtest

/** Result of the upload test, in Mbps. */
class SpeedTestSample {
    @Volatile
    var uploadSpeed = 0.0
}
