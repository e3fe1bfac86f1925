/*
 * Exposes Dispatchers.Main as a plain field that Java code can read directly.
 */
package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object MainDispatchers {
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.Main
}
