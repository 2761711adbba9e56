// Stand-in for Google Play services' GoogleApiClient. Connecting checks the (stand-in) availability;
// a failure goes to the failure listener. With a lifecycle activity set (auto-manage), the client
// connects when the activity starts and disconnects when it stops.
package api;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import appindex.Action;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.internal.LifecycleActivity;

import java.util.ArrayList;
import java.util.List;

public class ApiClient {
    /** Connection callbacks (no call reaches them here). */
    public interface ConnectionListener {
    }

    public interface FailureListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public final Context context;
    public final List<ApiDescriptor<?>> apis;
    public final FailureListener failureListener;
    /** Actions AppIndexing.INDEX_API started and ended through this client. */
    public final List<Action> startedActions = new ArrayList<>();
    public final List<Action> endedActions = new ArrayList<>();
    private boolean connected;

    ApiClient(Context context, List<ApiDescriptor<?>> apis, FailureListener failureListener) {
        this.context = context;
        this.apis = apis;
        this.failureListener = failureListener;
    }

    public void connect() {
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        connected = status == ConnectionResult.SUCCESS;
        if (!connected && failureListener != null) {
            failureListener.onConnectionFailed(new ConnectionResult(status));
        }
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public static final class Builder {
        private final Context context;
        private final List<ApiDescriptor<?>> apis = new ArrayList<>();
        /** Auto-manage (enableAutoManage): the activity, its client id and the failure listener. */
        public LifecycleActivity lifecycleActivity;
        public int clientId;
        public FailureListener failureListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(ApiDescriptor<?> api) {
            apis.add(api);
            return this;
        }

        public ApiClient build() {
            ApiClient client = new ApiClient(context, new ArrayList<>(apis), failureListener);
            if (lifecycleActivity != null && lifecycleActivity.asActivity() instanceof LifecycleOwner) {
                ((LifecycleOwner) lifecycleActivity.asActivity()).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                    if (event == Lifecycle.Event.ON_START) {
                        client.connect();
                    } else if (event == Lifecycle.Event.ON_STOP) {
                        client.disconnect();
                    }
                });
            }
            return client;
        }
    }
}
