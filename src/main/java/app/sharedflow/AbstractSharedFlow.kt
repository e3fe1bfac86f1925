/*
 * Counts subscriber slots for a shared flow. Freeing one under this object's lock lowers
 * subscriberCount, resets nextIndex once it reaches zero, and clears the slot.
 */
package app.sharedflow

import app.sharedflow.internal.SharedFlowSlot
import app.sharedflow.internal.SharedFlowSlotHolder

abstract class AbstractSharedFlow {
    var slots: Array<AbstractSharedFlowSlot?>? = null

    var nextIndex = 0

    var subscriberCount = 0

    fun freeSlot(slot: SharedFlowSlot) {
        synchronized(this) {
            subscriberCount--
            if (subscriberCount == 0) nextIndex = 0
            this as SharedFlowSlotHolder
            SharedFlowSlot.updater.set(slot, null) // make the slot free
        }
    }
}
