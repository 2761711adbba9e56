package binding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's debouncing click listener for bound methods that take no view: one click gets
 * through until the main thread has run again, so a double tap does not run the method twice.
 */
public abstract class DebouncingClickListener extends DebouncingOnClickListener {
    @Override
    public final void doClick(View v) {
        doClick();
    }

    public abstract void doClick();
}
