/*
 * Suspends the calling coroutine for one second, with no other effect.
 */
package app.netmonitor

import kotlinx.coroutines.delay

suspend fun delayedTickCoroutine() {
    delay(1000L)
}
