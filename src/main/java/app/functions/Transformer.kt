/*
 * A one-method conversion from A to B, usable as a lambda from Kotlin or Java.
 */
package app.functions

fun interface Transformer<A, B> {
    fun apply(obj: A): B
}
