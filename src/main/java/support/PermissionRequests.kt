package support

import android.app.Activity
import androidx.core.app.ActivityCompat

object PermissionRequests {
    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) =
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
}
