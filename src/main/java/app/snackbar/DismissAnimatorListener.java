/*
 * Reports the end of a bar's dismiss animation to BarCallbacks.onViewHidden, passing the reason
 * captured at construction. Only the end of the animation is handled.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class DismissAnimatorListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;
    public final int reason;

    public DismissAnimatorListener(BaseTransientBottomBar baseTransientBottomBar, int reason) {
        this.bar = baseTransientBottomBar;
        this.reason = reason;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        BarCallbacks.onViewHidden(bar, reason);
    }
}
