package androidx.lifecycle

/** Records which lifecycle methods one event dispatch has already called: name to a mask of call types. */
class B_2 {
    @JvmField
    val a = HashMap<String, Int>()
}
