package app.sync

/** Work run inside a guarded (transactional) section. */
fun interface GuardedTask<T> {
    fun execute(): T
}
