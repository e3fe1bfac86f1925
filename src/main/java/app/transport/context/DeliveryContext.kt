/*
 * Describes where events go. A Builder gathers the backend name, extras and priority, and build()
 * copies them into a new DeliveryContext.
 */
package app.transport.context

/** Where events are delivered: backend name, extras and priority. */
class DeliveryContext(val backendName: String?, val extras: ByteArray?, val priority: Any?) {

    class Builder {
        var first: String? = null
        var second: ByteArray? = null
        var third: Any? = null

        fun setBackendName(name: String?): Builder {
            first = name
            return this
        }

        /**
         * Fields never set stay null, and the result is typed Any, so callers must cast it.
         */
        fun build(): Any = DeliveryContext(first, second, third)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
