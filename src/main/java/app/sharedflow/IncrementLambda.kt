package app.sharedflow

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

// Adds one to the running count; the element itself is ignored
class IncrementLambda(arity: Int) : Lambda<Int>(arity), (Int, CoroutineContext.Element) -> Int
{
    companion object{
        @JvmField
        val instance = IncrementLambda(2)
    }
    // As a fold step starting at 0 it counts elements: three elements give 3.
    override fun invoke(count: Int, element: CoroutineContext.Element): Int {
        return count + 1
    }
}
