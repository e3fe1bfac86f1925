/*
 * Builds a model Loader from the given LoaderFactory; a lambda can implement it.
 */
package loading

fun interface LoaderProvider {
    fun createModelLoader(factory: LoaderFactory): Loader
}
