/*
 * Holds the permission explanation screen's ConstraintLayout root and its MaterialButton for Next.
 * The caller passes both views in, because the class has no inflate of its own.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Permission explanation screen (layout activity_permission).
 */
public final class PermissionBinding {
    public final ConstraintLayout root;
    /** "Next". */
    public final MaterialButton nextButton;

    public PermissionBinding(ConstraintLayout root, MaterialButton nextButton) {
        this.root = root;
        this.nextButton = nextButton;
    }
}
