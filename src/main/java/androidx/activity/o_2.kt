package androidx.activity

object o_2 {
    /** Lets the screen draw behind the system bars. */
    @JvmStatic
    fun a(activity: ComponentActivity) = activity.enableEdgeToEdge()
}
