/*
 * Creates a Loader for a given model class and data class pair; a lambda can implement it.
 */
package loading

fun interface LoaderFactory {
    fun create(modelClass: Class<*>, dataClass: Class<*>): Loader
}
