package app.measurement;

import android.util.Log;

/**
 * The measurement log; messages go to android.util.Log under the tag "Measurement".
 */
public final class MeasurementLog {
    public final Channel error = new Channel(Log.ERROR);

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "Measurement", message);
        }
    }
}
