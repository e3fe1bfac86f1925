package app.priority

/** Event priorities by their stored number. */
enum class PriorityMapping {
    DEFAULT, VERY_LOW, HIGHEST;

    companion object {
        @JvmStatic
        fun fromInt(value: Int): PriorityMapping = entries[value]
    }
}
