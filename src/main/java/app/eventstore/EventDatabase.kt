package app.eventstore

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.eventstore.mapping.CursorMapper
import app.metrics.DropReason

/** The event store: its database, clock and limits. */
abstract class EventDatabase(val clock: Clock, val config: Config) {

    abstract fun getDatabase(): SQLiteDatabase

    abstract fun recordDropped(count: Int, reason: DropReason, transportName: String)

    fun interface Clock {
        fun now(): Long
    }

    class Config(val maxEventAgeMillis: Long)

    companion object {
        /** Maps the cursor's rows with [mapper] and closes the cursor. */
        @JvmStatic
        fun withCursor(cursor: Cursor, mapper: CursorMapper): Any? =
            try {
                mapper.map(cursor)
            } finally {
                cursor.close()
            }
    }
}
