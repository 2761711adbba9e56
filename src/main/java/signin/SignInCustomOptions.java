package signin;

import api.ApiDescriptor;

/**
 * The default options of SignIn.API: no custom sign-in settings.
 */
public final class SignInCustomOptions implements ApiDescriptor.Options {
}
