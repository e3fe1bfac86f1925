package app.results

import androidx.activity.result.ActivityResultCallback

/** An activity-result callback that hands the result to [onResult]. */
interface ActivityResultListener<O> : ActivityResultCallback<O> {
    fun onResult(result: O)

    override fun onActivityResult(result: O) = onResult(result)
}
