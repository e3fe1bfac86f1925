/*
 * Gathers the fields of a MetricsSnapshot; build passes along the entries list itself, not a copy.
 */
package app.metrics.builders

import app.metrics.MetricsSnapshot

class MetricsBuilder {
    var header: Any? = null
    var entries: MutableList<Any?> = ArrayList()
    var summary: Any? = null
    var namespace = ""

    fun build() = MetricsSnapshot(header, entries, summary, namespace)
}
