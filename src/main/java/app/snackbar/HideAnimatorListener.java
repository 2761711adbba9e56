package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * Fades the content out with no delay, then calls into the bar at the end.
 */
public final class HideAnimatorListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;
    public final int reason;

    public HideAnimatorListener(BaseTransientBottomBar baseTransientBottomBar, int reason) {
        this.bar = baseTransientBottomBar;
        this.reason = reason;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        bar.d();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Fades the message out, and the action too when it is shown
        SnackbarContentLayout content = (SnackbarContentLayout) bar.d_5;
        // Forced opaque first so the fade-out always starts from full alpha.
        content.u.setAlpha(1.0F);
        ViewPropertyAnimator messageAnimator = content.u.animate().alpha(0.0F);
        long duration = 180;
        ViewPropertyAnimator timedAnimator = messageAnimator.setDuration(duration);
        // No delay on hide, unlike the 70 ms lead on show; both fades run 180 ms.
        long delay = 0;
        timedAnimator.setStartDelay(delay).start();
        if (content.v.getVisibility() == View.VISIBLE) {
            content.v.setAlpha(1.0F);
            content.v.animate().alpha(0.0F).setDuration(duration).setStartDelay(delay).start();
        }
    }
}
