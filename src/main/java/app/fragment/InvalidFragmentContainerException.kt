package app.fragment

import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * This exception is raised if a fragment is added to an invalid [container].
 */
class InvalidFragmentContainerException(
    fragment: Fragment,
    /**
     * The container the fragment is being added to.
     */
    val container: ViewGroup,
    reason: Int
) : FragmentException(
    fragment,
    when (reason) {
        // 1: the container is not a FragmentContainerView
        1 ->
            "Attempting to add fragment $fragment to container " +
                "$container which is not a FragmentContainerView"
        else ->
            "Attempting to use <fragment> tag to add fragment $fragment to " +
                "container $container"
    }
)
