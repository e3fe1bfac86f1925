/*
 * Handles the Next (index 0) and Skip (any other index) buttons of the how-to-use pager. Next
 * moves forward one page until position 3. On the first run, both paths end by opening the
 * dashboard and clearing the "is_FIRST_TIME" flag. Once the flag is false, they only finish the
 * activity.
 */
package app.netmonitor

import android.content.Intent
import android.view.View
import app.prefs.AppPrefs
import com.dornerix.lteonlyapp.activities.NewDashBoardActivity
import com.dornerix.lteonlyapp.activities.ViewpagerActivity
import app.util.AppHelpers

class ViewpagerClick(
    private val activity: ViewpagerActivity,
    private val index: Int
) : (View) -> Unit {
    override fun invoke(view: View) {

        when (index) {
            0 -> {
                AppHelpers.logEvent(activity, "how_to_use_next")
                // Positions 0, 1 and 2 advance by one page. Position 3 is treated as the last page
                // and falls through to the flag check.
                if (activity.binding.viewPager.currentItem != 3) activity.binding.viewPager.setCurrentItem(
                    activity.binding.viewPager.currentItem + 1
                ) else if (AppPrefs.store().getBoolean("is_FIRST_TIME", true)) {
                    AppHelpers.logEvent(activity, "dashboard_screen_from_how_to_use")
                    activity.startActivity(
                        Intent(
                            activity,
                            NewDashBoardActivity::class.java
                        )
                    )
                    // After this write, later visits read false and simply finish back to whatever
                    // started the pager.
                    AppPrefs.store().putBoolean(
                        "is_FIRST_TIME",
                        false
                    )
                    activity.finish()
                } else activity.finish()
            }
            else -> {
                AppHelpers.logEvent(activity, "how_to_use_skip")
                if (AppPrefs.store().getBoolean("is_FIRST_TIME", true))
                    // `.also` runs on startActivity's Unit result. The flag write and finish()
                    // therefore belong to the if branch, and the else finishes without starting
                    // anything.
                    activity.startActivity(
                        Intent(
                            activity,
                            NewDashBoardActivity::class.java
                        )
                    )
                    .also {
                        AppPrefs.store().putBoolean(
                            "is_FIRST_TIME",
                            false
                        )
                        activity.finish()
                    }
                else activity.finish()
            }
        }
    }
}
