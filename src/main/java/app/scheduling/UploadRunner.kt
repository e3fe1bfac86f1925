package app.scheduling

/** Runs uploads from [store]. */
class UploadRunner(@JvmField val store: Any)
