/*
 * Sign-in options marker type, required by SignInClientBuilder, which casts its options argument
 * to this class.
 */
package signin;

import api.ApiDescriptor;

public final class NoSignInOptions implements ApiDescriptor.Options {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
