/*
 * Receives an auth call's outcome, either an error object or a result object.
 */
package app.auth;

public interface AuthCallback {
    void onFailure(Object error);
    void onSuccess(Object result);
}
