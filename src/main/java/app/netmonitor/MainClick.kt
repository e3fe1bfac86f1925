/*
 * Maps the main screen's button index to an action. Index 0 logs an event and opens the premium
 * screen through the aliased AppState.open. Index 1 opens the pager screen. Indices 2 and 3 try to
 * open a RadioInfo activity by explicit class name and show a toast if that fails. Any other index
 * closes the activity.
 */
package app.netmonitor

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.state.AppState as PremiumScreen
import com.dornerix.lteonlyapp.activities.MainActivity
import com.dornerix.lteonlyapp.activities.ViewpagerActivity
import app.util.AppHelpers

class MainClick(
    private val activity: MainActivity,
    private val index: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (index) {
            0 -> {
                AppHelpers.logEvent(activity, "premium_from_4g_screen")
                PremiumScreen.open(activity)
            }
            1 -> {
                activity.startActivity(Intent(activity, ViewpagerActivity::class.java))

            }
            2 -> {
                try {
                    val intent = Intent(Intent.ACTION_MAIN)
                    // The explicit component bypasses intent resolution. If the device has no such
                    // activity, startActivity throws ActivityNotFoundException, and the catch
                    // below handles it.
                    intent.setClassName("com.android.settings", "com.android.settings.RadioInfo")
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // This prints Unit's string form, "kotlin.Unit", to standard output.
                    System.out.print(Unit)
                    Toast.makeText(
                        activity,
                        "Sorry! it seems that your phone doesn't support this feature",
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
            3 -> {
                try {
                    val intent = Intent(Intent.ACTION_MAIN)
                    // Same as index 2, but it targets the RadioInfo class inside the
                    // com.android.phone package instead.
                    intent.setClassName("com.android.phone", "com.android.phone.settings.RadioInfo")
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    System.out.print(Unit)
                    Toast.makeText(
                        activity,
                        "Sorry! it seems that your phone doesn't support this feature",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else -> {
                // Covers every index outside 0–3, including negative ones.
                activity.finish()
            }
        }
    }
}
