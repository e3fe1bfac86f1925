package app.fragment

import androidx.fragment.app.Fragment

/**
 * Base class for exceptions raised for a [Fragment]. The [fragment]
 * raising the exception is stored and can be retrieved off of the exception.
 */
abstract class FragmentException(
    /**
     * The [Fragment] raising the exception
     */
    val fragment: Fragment,
    message: String,
) : RuntimeException(message)
