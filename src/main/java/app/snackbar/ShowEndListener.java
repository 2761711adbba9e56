/*
 * Reports the end of a show animation to BarCallbacks.onViewShown for the stored bar, without
 * changing any content alpha.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class ShowEndListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public ShowEndListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        BarCallbacks.onViewShown(bar);
    }
}
