/*
 * A ContentObserver built with no handler that carries a shared atomic counter starting at zero.
 */
package dbqueue;

import android.database.ContentObserver;

import java.util.concurrent.atomic.AtomicInteger;

public final class DbContentObserver extends ContentObserver {
    public final static AtomicInteger counter = new AtomicInteger(0);

    protected DbContentObserver() {
        super(null);
    }
}
