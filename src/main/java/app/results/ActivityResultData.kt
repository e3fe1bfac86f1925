/*
 * Gives androidx ActivityResult a second name; both names denote the same type.
 */
package app.results

import androidx.activity.result.ActivityResult

typealias ActivityResultData = ActivityResult
