package content

import android.content.Context
import androidx.core.content.ContextCompat

object ContextPermissions {
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)
}
