package lazyinit

/** A value computed on first use; every later read returns the same value. */
interface Lazy<out T> : kotlin.Lazy<T>
