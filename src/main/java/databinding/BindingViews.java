package databinding;

import android.view.View;

/**
 * Looks up the views a binding needs in an inflated layout.
 */
public final class BindingViews {
    private BindingViews() {
    }

    /**
     * Returns the view with this id under root, failing the way the screens' own binding code
     * does when the layout lacks it.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
