package app.scheduling

import app.transport.context.DeliveryContext

/** Schedules an upload for every delivery context that still holds events in [store]. */
class UploadScheduler(@JvmField val store: Any, @JvmField val uploader: Uploader) {
    fun interface Uploader {
        fun schedule(context: DeliveryContext, attempt: Int, force: Boolean)
    }
}
