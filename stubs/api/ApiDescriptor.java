// Stand-in for Google Play services' Api: names an API a client can add, with its default options and
// client key, and the nested types the sign-in code builds on.
package api;

import android.content.Context;
import android.os.Looper;

import common.ClientConfig;

public final class ApiDescriptor<O> {
    /** Options an API is configured with. */
    public interface Options {
    }

    /** A connection to one API's service. */
    public interface Client {
    }

    /** Identifies the client type of an API. */
    public static final class ClientKey<C> {
    }

    /** Builds the client of an API. */
    public abstract static class ClientBuilder {
        public abstract Client buildClient(Context context, Looper looper, ClientConfig clientSettings, Object options,
                                           ApiClient.ConnectionListener connectionListener,
                                           ApiClient.FailureListener failureListener);
    }

    public final String name;
    public final O options;
    public final ClientKey<?> clientKey;

    public ApiDescriptor(String name, O options, ClientKey<?> clientKey) {
        this.name = name;
        this.options = options;
        this.clientKey = clientKey;
    }

    @Override
    public String toString() {
        return name;
    }
}
