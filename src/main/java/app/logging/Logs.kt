/*
 * Prefixes each tag with "TRuntime." and sends errors, and debug lines formatted with one
 * argument, to Logcat.
 */
package app.logging

import android.util.Log

object Logs {
    @JvmStatic
    fun tag(name: String) = "TRuntime.$name"

    @JvmStatic
    fun error(name: String, message: String, e: Throwable) {
        Log.e(tag(name), message, e)
    }

    @JvmStatic
    fun debug(name: String, format: String, arg: Any?) {
        // Each debug line is formatted with exactly one argument.
        Log.d(tag(name), String.format(format, arg))
    }
}
