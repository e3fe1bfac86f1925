package app.transport

import java.net.URL

/** Outcome of one upload: the HTTP status, a redirect target, and how long to wait before the next. */
class BackendResponse(val code: Int, val redirectUrl: URL?, val nextRequestMillis: Long)
