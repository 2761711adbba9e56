// Part of the deep-link dispatch stand-in: what dispatching a link gave.
package deeplink;

import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

public final class DispatchResult {
    public final boolean successful;
    public final String error;
    /** The activity to start, or, when not null, the task stack to start instead. */
    public final Intent intent;
    public final TaskStackBuilder taskStackBuilder;
    public final DeepLinkPattern deepLinkEntry;

    public DispatchResult(boolean successful, String error, Intent intent, TaskStackBuilder taskStackBuilder,
                          DeepLinkPattern deepLinkEntry) {
        this.successful = successful;
        this.error = error;
        this.intent = intent;
        this.taskStackBuilder = taskStackBuilder;
        this.deepLinkEntry = deepLinkEntry;
    }
}
