/*
 * Routes callbacks from many interfaces through one object, where the `kind` integer picks which
 * static helper or target method each interface method runs, and `target` is cast to whatever type
 * that branch expects. Besides forwarding, it posts a gzip-compressed JSON payload over HTTP and
 * turns connect, DNS and encoding failures into status codes. It also commits IME content to an
 * editable view through a compat builder. Finally, it runs event-store maintenance inside SQLite
 * transactions: it clears drop counters, reads them into a metrics snapshot, purges expired events
 * while recording them as dropped, and reschedules uploads for every context that still has
 * events. A `kind` that does not match the `target` type fails with ClassCastException at the
 * cast.
 */
package app.listeners

import app.viewcompat.ViewCompatTags
import app.viewcompat.ContentBuilder
import app.viewcompat.ContentBuilderCompat
import app.common.SettingsPrefs
import app.results.ActivityResultData
import app.results.ActivityResultListener
import app.netmonitor.DashboardClickHandler
import app.functions.Transformer
import app.sync.GuardedTask
import app.transport.BackendResponse
import app.transport.HttpBackend
import app.transport.api.RequestSender
import app.transport.context.DeliveryContext
import app.transport.model.UploadResponse
import app.logging.Logs
import app.input.ContentInfoWrapper
import app.input.compat.ContentInfoImpl
import app.compat.ContentBuilderV31
import app.widget.ContentEditText
import app.eventstore.EventDatabase
import app.eventstore.mapping.CursorMapper
import app.scheduling.UploadRunner
import app.scheduling.UploadScheduler
import app.metrics.DropReason
import app.metrics.MetricsSnapshot
import app.metrics.builders.MetricsBuilder
import app.priority.PriorityMapping

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import android.util.Log

import com.dornerix.lteonlyapp.activities.NewDashBoardActivity
import com.applovin.impl.y4_2
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.encoders.EncodingException
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Implements several callback interfaces at once; `kind` selects the action
 * that is run for `target`.
 */
class CallbackDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : Transformer<Any?, Any?>, com.applovin.impl.sdk.c_2.b_2, Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, RequestSender, OnSuccessListener<Any?>, ActivityResultListener<ActivityResultData>, GuardedTask<Any?> {

    override fun a(event: com.applovin.impl.sdk.c_2.a_2) {
        // The `kind` value is not consulted here, so the target must always be of the type cast
        // to, or a ClassCastException is thrown.
        com.applovin.impl.sdk.d_2.b(target as com.applovin.impl.sdk.d_2, event)
    }

    override fun apply(obj: Any?): Any? {
        // Kind 3 goes to the first helper, and every other kind falls through to the session-event
        // logger, so any unexpected kind still casts target to EventGDTLogger.
        when (kind) {
            3 -> return com.applovin.impl.sdk.ad.b_2.a(target as com.applovin.impl.sdk.ad.e_2, obj as y4_2)
            else -> return EventGDTLogger.a(target as EventGDTLogger, obj as SessionEvent)
        }
    }

    /**
     * Performs one POST and turns connect, DNS and encode failures into a BackendResponse instead
     * of throwing; an IOException while reading the status or the response body still escapes. The
     * request's first value is the URL, the second is the payload for the backend encoder, and the
     * third is an optional API key.
     */
    @Throws(IOException::class)
    fun sendRequest(request: SettingsPrefs): BackendResponse {
        val backend = target as HttpBackend
        val tag = Logs.tag("CctTransportBackend")
        // Level 4 is Log.INFO, so the URL is only formatted and logged when info logging is
        // enabled for the tag.
        val loggable = Log.isLoggable(tag, 4)
        val url = request.first as URL
        if (loggable) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Without this, HttpURLConnection would follow the redirect itself and the 301/302/307
        // check below could never see those codes.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        // The body is written through GZIPOutputStream, so this header must match; Accept-Encoding
        // lets the server answer compressed, which is checked again when reading.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        // The key header is sent only when a key is present.
        val apiKey = request.third as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The nested use blocks close the gzip stream first, which writes its trailer, and
            // then close the connection's output stream.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    backend.encoder.encode(request.second, BufferedWriter(OutputStreamWriter(stream)))
                }
            }
        } catch (e: ConnectException) {
            // Refused connections and unknown hosts are both reported as a synthetic 500 with no
            // redirect and no wait.
            Logs.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            Logs.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0L)
        } catch (e: EncodingException) {
            Logs.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        } catch (e: IOException) {
            // Any other IOException while writing is reported as 400, the same as an encoding
            // failure; ConnectException and UnknownHostException are caught above it because both
            // are IOException subclasses.
            Logs.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        }
        // This is outside the try, so an IOException while reading the status propagates to the
        // caller.
        val responseCode = connection.responseCode
        val statusTag = Logs.tag("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        Logs.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        Logs.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // Redirects are not followed; the new location is handed back instead
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return BackendResponse(responseCode, URL(connection.getHeaderField("Location")), 0L)
        }
        // Any other code, including other 2xx values such as 204, is returned without parsing a
        // body.
        if (responseCode != 200) {
            return BackendResponse(responseCode, null, 0L)
        }
        connection.inputStream.use { inputStream ->
            val stream: InputStream =
                if ("gzip" == connection.getHeaderField("Content-Encoding")) GZIPInputStream(inputStream) else inputStream
            stream.use {
                // Only nextRequestWaitMillis is taken from the JSON; for example, a body asking
                // for 60000 yields (200, null, 60000).
                val waitMillis = UploadResponse.fromJson(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis
                return BackendResponse(responseCode, null, waitMillis)
            }
        }
    }

    // Returns true when the view consumed the committed content
    fun commitContent(content: ContentInfoWrapper, flags: Int, extras: Bundle?): Boolean {
        var bundle = extras
        val sdk = Build.VERSION.SDK_INT
        // Flag bit value 1 requests a URI permission grant, and only on API 25 and up; if the
        // grant throws, the content is refused and false is returned.
        if (sdk >= 25 && (flags and 1) != 0) {
            try {
                (content.impl as ContentInfoImpl).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val parcelable = (content.impl as ContentInfoImpl).unwrap() as Parcelable
            // Extras are copied rather than modified, so the caller's Bundle is unchanged; a null
            // Bundle becomes a fresh one.
            bundle = if (bundle == null) Bundle() else Bundle(bundle)
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val info = content.impl as ContentInfoImpl
        // The clip carries the content description and a single item holding the content URI.
        val clip = ClipData(info.getDescription(), ClipData.Item(info.getContentUri()))
        val builder: ContentBuilder
        // API 31 and up uses the V31 builder, and older versions fill the compat builder's fields
        // directly; both branches pass the same source value, 2.
        if (sdk >= 31) {
            builder = ContentBuilderV31(clip, 2)
        } else {
            val compat = ContentBuilderCompat()
            builder = compat
            compat.clip = clip
            compat.source = 2
        }
        builder.setLinkUri(info.getLinkUri())
        builder.setExtras(bundle)
        val payload = builder.build()
        // receiveContent returns whatever part the view did not consume, so null means everything
        // was taken and the method returns true.
        return ViewCompatTags.receiveContent(target as ContentEditText, payload) == null
    }

    /**
     * The result is ignored, and the activity is closed together with every activity below it in
     * the same task.
     */
    override fun onResult(result: ActivityResultData) {
        (target as NewDashBoardActivity).finishAffinity()
    }

    /**
     * Every branch runs its SQL in a transaction that commits only when setTransactionSuccessful
     * is reached; an exception skips that call and endTransaction rolls back.
     */
    override fun execute(): Any? {
        when (kind) {
            17 -> {
                val store = (target as UploadRunner).store as EventDatabase
                val database = store.getDatabase()
                database.beginTransaction()
                try {
                    // The drop counters are cleared and the last metrics upload time is stamped in
                    // one transaction, so either both change or neither does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            18 -> {
                val store = target as EventDatabase
                val builder = MetricsBuilder()
                // The builder starts empty with an empty namespace, and the mapper fills it while
                // reading each dropped-count row.
                builder.header = null
                builder.entries = ArrayList<Any?>()
                builder.summary = null
                builder.namespace = ""
                val map = HashMap<Any?, Any?>()
                val database = store.getDatabase()
                database.beginTransaction()
                val snapshot = try {
                    // CursorMapper receives the store, the map and the builder, and its result for
                    // the cursor is returned as a MetricsSnapshot.
                    val result = EventDatabase.withCursor(
                        database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>()),
                        CursorMapper(store, map, builder, 9)
                    ) as MetricsSnapshot
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                return snapshot
            }
            19 -> {
                val store = target as EventDatabase
                // For example, with now at 1,000,000 and a max age of 600,000, the cutoff is
                // 400,000, and events stamped before it are expired.
                val cutoff = store.clock.now() - store.config.maxEventAgeMillis
                val database = store.getDatabase()
                database.beginTransaction()
                val deleted = try {
                    val args = arrayOf(cutoff.toString())
                    // Counts are read per transport before deleting, so every expired event is
                    // recorded as dropped with MESSAGE_TOO_OLD under its transport name.
                    val cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args)
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    // The same bound argument as the count query is used, so the deleted rows are
                    // the ones just counted; the returned value is the number of rows removed.
                    val result = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                return deleted
            }
            else -> {
                val scheduler = target as UploadScheduler
                val database = (scheduler.store as EventDatabase).getDatabase()
                database.beginTransaction()
                val list = try {
                    // The join keeps only contexts that have at least one event, and distinct
                    // collapses the repeats from contexts with many events.
                    val cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>())
                    val contexts = ArrayList<DeliveryContext>()
                    try {
                        while (cursor.moveToNext()) {
                            val builder = DeliveryContext.builder()
                            builder.setBackendName(cursor.getString(1))
                            builder.third = PriorityMapping.fromInt(cursor.getInt(2))
                            val extras = cursor.getString(3)
                            // Extras are stored as Base64 text and decoded with flags 0 (DEFAULT);
                            // a null column stays null.
                            builder.second = if (extras == null) null else Base64.decode(extras, 0)
                            contexts.add(builder.build() as DeliveryContext)
                        }
                    } finally {
                        cursor.close()
                    }
                    database.setTransactionSuccessful()
                    contexts
                } finally {
                    database.endTransaction()
                }
                // Scheduling runs after the transaction has ended, and each context is queued with
                // the fixed arguments 1 and false.
                for (context in list) {
                    scheduler.uploader.schedule(context, 1, false)
                }
                return null
            }
        }
    }

    override fun handle(provider: Provider<Any?>) {
        when (kind) {
            // Kind 5 goes to the native-component proxy, and any other kind treats target as the
            // remote-config listener.
            5 -> CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, provider)
            else -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            // Kind 14 passes the result on as AppSetIdInfo, and every other kind hands it to the
            // dashboard click handler.
            14 -> com.vungle.ads.internal.platform.a_2.b(target as com.vungle.ads.internal.platform.a_2, result as AppSetIdInfo)
            else -> (target as DashboardClickHandler).invoke(result)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(result: Any?): Task<Any?> {
        // The `kind` value is not consulted here; the ConfigContainer and the fetch response are
        // passed on, and the task returned by the handler is passed back.
        return ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse, result as ConfigContainer) as Task<Any?>
    }

    override fun then(task: Task<Any?>): Any? {
        // Kinds 7 to 10 each select their own helper and target type, and any other kind treats
        // target as a Task.
        when (kind) {
            7 -> return SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
            8 -> return Utils.a(target as CountDownLatch, task)
            9 -> return CrashlyticsWorker.d(target as Runnable, task)
            10 -> return CrashlyticsWorker.e(target as SuccessContinuation<*, *>, task)
            else -> return FirebaseRemoteConfig.d(target as Task<*>, task)
        }
    }
}
