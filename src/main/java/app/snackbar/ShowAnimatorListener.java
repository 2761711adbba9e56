/*
 * Drives a transient bottom bar's show animation. When the animation starts, it fades the content
 * in. When the animation ends, it reports the view as shown through BarCallbacks.onViewShown.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class ShowAnimatorListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public ShowAnimatorListener(BaseTransientBottomBar baseTransientBottomBar) {
        this.bar = baseTransientBottomBar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        BarCallbacks.onViewShown(bar);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Fades the message in, and the action too when it is shown
        SnackbarContentLayout content = (SnackbarContentLayout) ((ViewGroup) bar.getView()).getChildAt(0);
        // Alpha is reset to 0 so the fade starts invisible. The message fades to 1 over 180 ms
        // after a 70 ms delay, so it finishes 250 ms after the animation starts.
        content.getMessageView().setAlpha(0.0F);
        ViewPropertyAnimator messageAnimator = content.getMessageView().animate().alpha(1.0F);
        long duration = 180;
        ViewPropertyAnimator timedAnimator = messageAnimator.setDuration(duration);
        long delay = 70;
        timedAnimator.setStartDelay(delay).start();
        // A visible action gets the same 0-to-1 fade with matching duration and delay, so it
        // appears in step with the message; a hidden action is left untouched.
        if (content.getActionView().getVisibility() == View.VISIBLE) {
            content.getActionView().setAlpha(0.0F);
            content.getActionView().animate().alpha(1.0F).setDuration(duration).setStartDelay(delay).start();
        }
    }
}
