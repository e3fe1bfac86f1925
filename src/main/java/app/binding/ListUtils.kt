/*
 * Gives Java callers a static way to turn an array into a List.
 */
package app.binding

object ListUtils {
    @JvmStatic
    fun <T> listOf(elements: Array<T>): List<T> = kotlin.collections.listOf(*elements)
}
