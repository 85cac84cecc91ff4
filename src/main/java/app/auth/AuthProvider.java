/*
 * Declares the account operations an auth backend must offer; every method returns void, so each
 * reports its outcome only through the AuthCallback passed to it.
 */
package app.auth;

import android.app.Activity;

public interface AuthProvider {
    void signIn(Activity activity, String id, AuthCallback authCallback);
    void linkAccount(Activity activity, String id, AuthCallback authCallback);
    void register(Activity activity, String id, AuthCallback authCallback);
    void signOut(AuthCallback authCallback);
    void signInWithToken(Activity activity, String id, Object extra, AuthCallback authCallback);
    void unregister(AuthCallback authCallback);
}
