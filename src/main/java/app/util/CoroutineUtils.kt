package app.util

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

object CoroutineUtils {
    /** The scope's context combined with [context]. */
    fun createContext(scope: CoroutineScope, context: CoroutineContext): CoroutineContext =
        scope.coroutineContext + context
}
