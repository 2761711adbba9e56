/*
 * Client builder for the sign-in API. buildClient receives the context, looper, client settings,
 * options and both connection listeners. It requires the options to be a NoSignInOptions instance
 * before any client setup would begin.
 */
package signin;

import android.content.Context;
import android.os.Looper;

import api.ApiClient;
import api.ApiDescriptor;

import common.ClientConfig;

public final class SignInClientBuilder extends ApiDescriptor.ClientBuilder {
    @Override
    public final ApiDescriptor.Client buildClient(Context context, Looper looper, ClientConfig clientSettings,
                                                  Object options, ApiClient.ConnectionListener connectionListener,
                                                  ApiClient.FailureListener failureListener) {
        // Fails with ClassCastException for foreign options before giving up
        NoSignInOptions signInOptions = (NoSignInOptions) options;
        throw null;
    }
}
