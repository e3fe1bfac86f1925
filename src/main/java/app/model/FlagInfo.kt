package app.model

import androidx.annotation.DrawableRes

/** One how-to-use page: its title and its picture. */
class FlagInfo(val title: String, @DrawableRes val iconRes: Int)
