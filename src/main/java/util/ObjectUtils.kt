/*
 * Null-tolerant equality: two nulls are equal, and otherwise the first object's equals decides.
 */
package util

object ObjectUtils {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second
}
