package viewcompat

import java.util.WeakHashMap

object ViewCompatTags {
    /** Tags kept per view. */
    @JvmField
    val tags = WeakHashMap<Any, Any>()
}
