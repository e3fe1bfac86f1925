/*
 * An AppCompatEditText that can be subclassed and is built from a context alone.
 */
package app.widget

import android.content.Context
import androidx.appcompat.widget.AppCompatEditText

open class ContentEditText(context: Context) : AppCompatEditText(context)
