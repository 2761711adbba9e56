/*
 * Client contract for the sign-in API: it receives sign-in and account-auth results, and it
 * supports signing out and revoking access.
 */
package signin;

import api.ApiDescriptor;

import signinresult.SignInResult;

public interface SignInClient extends ApiDescriptor.Client {
    void onResult(SignInResult result);

    void onAuthResult(com.google.android.gms.common.internal.IAccountAccessor result, boolean booleanParam);

    void signOut();

    void revokeAccess();
}
