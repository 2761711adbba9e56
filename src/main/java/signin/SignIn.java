/*
 * Builds the sign-in API pieces once, when the class loads. It creates a fresh client key, the
 * default SignInCustomOptions and a SignInClientBuilder. It then creates the descriptor named
 * "SignIn.API", which pairs those default options with the key.
 */
package signin;

import api.ApiDescriptor;

import com.google.android.gms.common.api.Scope;

public final class SignIn {
    public static final SignInCustomOptions DEFAULT_OPTIONS;
    public static final SignInClientBuilder CLIENT_BUILDER;
    public static final ApiDescriptor API;

    static {
        ApiDescriptor.ClientKey clientKey = new ApiDescriptor.ClientKey<>();
        DEFAULT_OPTIONS = new SignInCustomOptions();
        CLIENT_BUILDER = new SignInClientBuilder();
        new Scope("profile");
        new Scope("email");
        API = new ApiDescriptor<>("SignIn.API", DEFAULT_OPTIONS, clientKey);
    }
}
