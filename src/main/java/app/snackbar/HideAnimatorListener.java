/*
 * Drives a transient bottom bar's hide animation. When the animation starts, it fades the content
 * out. When the animation ends, it reports the view as hidden to BarCallbacks with the stored
 * reason.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class HideAnimatorListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;
    public final int reason;

    public HideAnimatorListener(BaseTransientBottomBar baseTransientBottomBar, int reason) {
        this.bar = baseTransientBottomBar;
        this.reason = reason;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        BarCallbacks.onViewHidden(bar, reason);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Fades the message out, and the action too when it is shown
        SnackbarContentLayout content = (SnackbarContentLayout) ((ViewGroup) bar.getView()).getChildAt(0);
        // The content layout is taken as the first child of the bar's view. Alpha is set to 1
        // before animating, so the fade starts fully opaque even if an earlier animation left it
        // partly faded. The message fades to 0 over 180 ms with no delay.
        content.getMessageView().setAlpha(1.0F);
        ViewPropertyAnimator messageAnimator = content.getMessageView().animate().alpha(0.0F);
        long duration = 180;
        ViewPropertyAnimator timedAnimator = messageAnimator.setDuration(duration);
        long delay = 0;
        timedAnimator.setStartDelay(delay).start();
        // The action fades only when it is visible, with the same 180 ms and no delay, so a hidden
        // action keeps its alpha.
        if (content.getActionView().getVisibility() == View.VISIBLE) {
            content.getActionView().setAlpha(1.0F);
            content.getActionView().animate().alpha(0.0F).setDuration(duration).setStartDelay(delay).start();
        }
    }
}
