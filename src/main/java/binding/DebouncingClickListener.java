package binding;

import android.view.View;

/**
 * A click listener that lets one click through until the main thread has run again, so a double tap
 * does not run the bound method twice.
 */
public abstract class DebouncingClickListener implements View.OnClickListener {
    private static boolean enabled = true;
    private static final Runnable ENABLE_AGAIN = () -> enabled = true;

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            v.post(ENABLE_AGAIN);
            doClick();
        }
    }

    public abstract void doClick();
}
