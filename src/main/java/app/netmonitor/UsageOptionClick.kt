/*
 * Handles the usage-options screen, picked by index. Index 0 is the continue action: it opens the
 * dashboard only when at least one of the eight checkboxes is checked, and otherwise shows a
 * toast. Indices 1–7 each toggle the matching checkbox. Every other index toggles the eighth.
 */
package app.netmonitor

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.dornerix.lteonlyapp.activities.NewDashBoardActivity
import com.dornerix.lteonlyapp.activities.UserUsageInfoActivity
import app.util.AppHelpers

class UsageOptionClick(
    private val activity: UserUsageInfoActivity,
    private val index: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (index) {
            0 -> {
                // `or` on Booleans does not short-circuit, so all eight isChecked values are read
                // every time. Their order in the expression does not affect the result. For
                // example, if only the eighth box is checked, the whole expression is true.
                if (activity.binding.firstOptionCheck.isChecked or activity.binding.seventhOptionCheck.isChecked or activity.binding.fifthOptionCheck.isChecked or activity.binding.sixthOptionCheck.isChecked or activity.binding.eighthOptionCheck.isChecked or activity.binding.secondOptionCheck.isChecked or activity.binding.fourthOptionCheck.isChecked or activity.binding.thirdOptionCheck.isChecked) {
                    AppHelpers.logEvent(activity, "dashboard_from_second_onboarding")
                    activity.startActivity(
                        Intent(
                            activity,
                            NewDashBoardActivity::class.java
                        )
                    )
                    // Finishing removes this screen from the back stack, so Back from the
                    // dashboard does not return here.
                    activity.finish()
                } else {
                    Toast.makeText(activity, "Please choose at least one option", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            1 -> {
                // Each toggle only flips the checkbox state. Navigation happens solely through
                // index 0, which reads these states.
                activity.binding.firstOptionCheck.isChecked = !(activity.binding.firstOptionCheck.isChecked)

            }
            2 -> {
                activity.binding.secondOptionCheck.isChecked = !(activity.binding.secondOptionCheck.isChecked)
            }
            3 -> {
                activity.binding.thirdOptionCheck.isChecked = !(activity.binding.thirdOptionCheck.isChecked)
            }
            4 -> {
                activity.binding.fourthOptionCheck.isChecked = !(activity.binding.fourthOptionCheck.isChecked)
            }
            5 -> {
                activity.binding.fifthOptionCheck.isChecked = !(activity.binding.fifthOptionCheck.isChecked)
            }
            6 -> {
                activity.binding.sixthOptionCheck.isChecked = !(activity.binding.sixthOptionCheck.isChecked)
            }
            7 -> {
                activity.binding.seventhOptionCheck.isChecked = !(activity.binding.seventhOptionCheck.isChecked)
            }
            else -> {
                // The else branch catches index 8 and also any unexpected value, such as 9 or -1.
                // Those values toggle the eighth checkbox too.
                activity.binding.eighthOptionCheck.isChecked = !(activity.binding.eighthOptionCheck.isChecked)
            }
        }
    }
}
