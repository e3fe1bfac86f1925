package app.model

/** A four-text row of row_implement (title, subtitle, English name, description). */
class LanguageInfo(
    val title: String,
    val subtitle: String,
    val englishName: String,
    val description: String
)
