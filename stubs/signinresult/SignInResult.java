// Stand-in for Google Play services' sign-in response, which a sign-in client receives.
package signinresult;

public final class SignInResult {
}
