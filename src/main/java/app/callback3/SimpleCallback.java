/*
 * Callback for an outcome with no result, or a failure with an error message.
 */
package app.callback3;

public interface SimpleCallback {
    void onSuccess();

    void onFail(String errorMsg);
}
