/*
 * Sign-in options value with a shared DEFAULT instance. In equals, the type check is followed by
 * Equality.equal calls on constant nulls, so the result never depends on either instance's state.
 * hashCode hashes a fixed array, so every instance gets the same hash.
 */
package signin;

import api.ApiDescriptor;

import common.Equality;

import java.util.Arrays;

public final class SignInOptions implements ApiDescriptor.Options {
    public static final SignInOptions DEFAULT = new SignInOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof SignInOptions)) return false;
        return Equality.equal(null, null) && Equality.equal(null, null) && Equality.equal(null, null)
                && Equality.equal(null, null) && Equality.equal(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{
                Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE,
                null, null, null, null});
    }
}
