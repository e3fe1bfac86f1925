/*
 * A context that applies the given theme resource on top of a base context.
 */
package themes

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper

open class ThemedContext(base: Context, themeResId: Int) : ContextThemeWrapper(base, themeResId)
