package N3

/** A deferred value: invoke() builds it. */
interface a_2 : () -> Any?
