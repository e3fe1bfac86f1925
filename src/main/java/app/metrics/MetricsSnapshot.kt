package app.metrics

/** Dropped-event counts per log source, as collected for a metrics upload. */
class MetricsSnapshot(val header: Any?, val entries: List<Any?>, val summary: Any?, val namespace: String)
