package app.transport

import java.io.Writer

/** The upload backend: its read timeout and the encoder that writes a request body. */
class HttpBackend(@JvmField val readTimeout: Int, @JvmField val encoder: Encoder) {
    fun interface Encoder {
        fun encode(value: Any?, writer: Writer)
    }
}
