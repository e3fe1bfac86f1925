package app.eventstore.mapping

import android.database.Cursor
import app.eventstore.EventDatabase
import app.metrics.builders.MetricsBuilder

/** Reads (log source, reason, count) rows into [counts] and builds the snapshot from them. */
class CursorMapper(
    val store: EventDatabase,
    val counts: HashMap<Any?, Any?>,
    val builder: MetricsBuilder,
    val kind: Int
) {
    fun map(cursor: Cursor): Any? {
        while (cursor.moveToNext()) {
            @Suppress("UNCHECKED_CAST")
            val perSource = counts.getOrPut(cursor.getString(0)) { ArrayList<Any?>() } as MutableList<Any?>
            perSource.add(cursor.getInt(1) to cursor.getLong(2))
        }
        builder.entries.addAll(counts.entries)
        return builder.build()
    }
}
