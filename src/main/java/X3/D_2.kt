package X3

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object D_2 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Main
}
