package app.common

import java.net.URL

/** One upload request (CallbackDispatcher.sendRequest): [first] the URL, [second] the body, [third] the API key or null. */
class SettingsPrefs(@JvmField val first: URL, @JvmField val second: Any?, @JvmField val third: String?)
