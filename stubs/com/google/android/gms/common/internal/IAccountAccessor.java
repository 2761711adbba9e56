// Stand-in for Google Play services' IAccountAccessor: the account handle a sign-in client reports.
package com.google.android.gms.common.internal;

public interface IAccountAccessor {
}
