/*
 * Short name for an activity-result launcher that starts an IntentSenderRequest for a result.
 */
package result

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

typealias ResultLauncher = ActivityResultLauncher<IntentSenderRequest>
