package lazyinit

object ResultFailure {
    /** Runs [initializer] on the first getValue() and keeps its result (synchronized, like kotlin's lazy). */
    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> =
        object : Lazy<T>, kotlin.Lazy<T> by kotlin.lazy(initializer) {}
}
