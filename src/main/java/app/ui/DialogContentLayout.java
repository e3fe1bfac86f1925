/*
 * Hosts dialog content and sends key events and touches outside its bounds to a WindowDelegate.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

import resources.DrawableResolver;
import themes.ThemedContext;

public final class DialogContentLayout extends ContentFrameLayout {
    public final WindowDelegate delegate;

    public DialogContentLayout(WindowDelegate delegate, ThemedContext context) {
        super(context, null);
        this.delegate = delegate;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // The delegate handles the event first; the frame's own dispatch runs only when the
        // delegate returns false.
        return this.delegate.handleKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Action 0 is ACTION_DOWN, so only the start of a gesture is checked.
        if (event.getAction() == 0) {
            int rawX = (int) event.getX();
            int rawY = (int) event.getY();
            // a touch that starts more than 5px outside the bounds closes the panel
            if (rawX < -5 || rawY < -5 || rawX > getWidth() + 5 || rawY > getHeight() + 5) {
                WindowDelegate dialog = this.delegate;
                dialog.closePanel(dialog.getPanel(0), true);
                // Returning true intercepts the gesture, so child views do not receive it.
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final void setBackgroundResource(int resourceId) {
        // Resolves the drawable through DrawableResolver with this view's context rather than the
        // default resource lookup.
        setBackgroundDrawable(DrawableResolver.getDrawable(getContext(), resourceId));
    }
}
