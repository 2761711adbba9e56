// Stand-in for Google Play services' PendingResult: the answer of an API call, handed once to a callback.
package com.google.android.gms.common.api;

public class PendingResult<R extends Result> {
    private final R result;
    private boolean consumed;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        synchronized (this) {
            if (consumed) {
                throw new IllegalStateException("Result has already been consumed.");
            }
            consumed = true;
        }
        callback.onResult(result);
    }
}
