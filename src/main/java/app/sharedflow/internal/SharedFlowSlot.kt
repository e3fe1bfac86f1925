package app.sharedflow.internal

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/** A slot whose [value] is cleared through [updater] when it is freed. */
class SharedFlowSlot {
    @Volatile
    @JvmField
    var value: Any? = null

    companion object {
        @JvmField
        val updater = AtomicReferenceFieldUpdater.newUpdater(SharedFlowSlot::class.java, Any::class.java, "value")
    }
}
