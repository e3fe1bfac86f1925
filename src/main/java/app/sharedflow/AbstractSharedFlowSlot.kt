package app.sharedflow

/** A subscriber slot of an AbstractSharedFlow. */
abstract class AbstractSharedFlowSlot
