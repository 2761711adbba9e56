// Stands in for DBFlow's FlowLog (DBFlow is not served): log lines through android.util.Log.
package com.raizlabs.android.dbflow.config;

import android.util.Log;

public final class FlowLog {

    public enum Level {
        I(Log.INFO);

        final int priority;

        Level(int priority) {
            this.priority = priority;
        }
    }

    private FlowLog() {}

    public static void log(Level level, String message, Throwable throwable) {
        String text = throwable == null ? message : message + "\n" + Log.getStackTraceString(throwable);
        Log.println(level.priority, "FlowLog", text);
    }
}
