/*
 * Provides a lazily created shared instance that owns a main-looper Handler and a lock object. The
 * handler's callback accepts only messages whose what is 0 and whose object is a Token, and it
 * examines them under the lock.
 */
package app.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Objects;

public final class SnackbarManager {
    public static SnackbarManager instance;
    public final Handler handler;
    public final Object lock = new Object();

    public SnackbarManager() {
        this.handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public final boolean handleMessage(Message message) {
                // Returning false for any other what lets the Handler pass the message on to its
                // own handleMessage.
                if (message.what != 0) {
                    return false;
                }
                SnackbarManager snackbarManager = SnackbarManager.this;
                Token token = (Token) message.obj;
                synchronized (snackbarManager.lock) {
                    if (token == null) {
                        Objects.requireNonNull(token);
                        throw null;
                    }
                }
                return true;
            }
        });
    }

    public static SnackbarManager getInstance() {
        // Created on the first call and reused by later calls.
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    /**
     * Empty type used as the object carried by the messages the handler processes.
     */
    public static final class Token {
    }
}
