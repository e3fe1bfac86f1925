package app.sharedflow

import kotlinx.coroutines.flow.FlowCollector

// Unbound reference to FlowCollector.emit
val emitReference = FlowCollector<Any?>::emit
