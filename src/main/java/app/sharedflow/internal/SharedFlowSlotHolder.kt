package app.sharedflow.internal

/** A flow that hands out SharedFlowSlots. */
interface SharedFlowSlotHolder
