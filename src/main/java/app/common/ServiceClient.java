package app.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * A client of a Google Play services service: connect binds the service named by
 * getStartServiceAction in the Play services app, then tells the listeners on the given looper.
 */
public abstract class ServiceClient {
    public static final String SERVICES_PACKAGE = "com.google.android.gms";

    public interface ConnectedListener {
        void onConnected();
    }

    public interface FailedListener {
        void onConnectionFailed();
    }

    public final int serviceId;
    private final Context context;
    private final Handler handler;
    private final ConnectedListener connectedListener;
    private final FailedListener failedListener;
    private IInterface service;

    protected ServiceClient(Context context, Looper looper, int serviceId, ConnectedListener connectedListener, FailedListener failedListener) {
        this.context = context;
        this.handler = new Handler(looper);
        this.serviceId = serviceId;
        this.connectedListener = connectedListener;
        this.failedListener = failedListener;
    }

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract int getMinApkVersion();

    public abstract IInterface createServiceInterface(IBinder binder);

    /**
     * The bound service's interface, null until connected.
     */
    public IInterface getService() {
        return service;
    }

    /**
     * Binds the service when the Play services app is at least getMinApkVersion; otherwise, or
     * when the bind fails, the failed listener is told.
     */
    public void connect() {
        Intent intent = new Intent(getStartServiceAction()).setPackage(SERVICES_PACKAGE);
        if (servicesVersion() < getMinApkVersion() || !context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            handler.post(failedListener::onConnectionFailed);
        }
    }

    private long servicesVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(SERVICES_PACKAGE, 0);
            return info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = createServiceInterface(binder);
            handler.post(service != null ? connectedListener::onConnected : failedListener::onConnectionFailed);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };
}
