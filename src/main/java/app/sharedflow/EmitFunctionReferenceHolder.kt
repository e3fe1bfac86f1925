package app.sharedflow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

abstract class EmitFunctionReferenceHolder {
    /**
     * Only the type arguments go unchecked; calling with wrong argument types fails at call time.
     */
    companion object {
        // emit seen as a plain function that takes the continuation as its last argument
        @Suppress("UNCHECKED_CAST")
        val emitFunction = emitReference as Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?>
    }
}
