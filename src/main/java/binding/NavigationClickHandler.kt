package binding

import android.app.Activity
import android.content.Intent
import android.view.View
import com.dornerix.lteonlyapp.activities.MainActivity
import com.dornerix.lteonlyapp.activities.PermissionActivity

/**
 * The next buttons of the onboarding flow: kind 1 (onboarding video) goes on to the permission
 * screen, kind 2 (permission screen) goes on to MainActivity. Each finishes the screen it leaves.
 */
class NavigationClickHandler(private val activity: Activity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            1 -> activity.startActivity(Intent(activity, PermissionActivity::class.java))
            else -> activity.startActivity(Intent(activity, MainActivity::class.java))
        }
        activity.finish()
    }
}
