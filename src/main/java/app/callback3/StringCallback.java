/*
 * Callback that receives a string result on success or a message on failure.
 */
package app.callback3;

public interface StringCallback {
    void onSuccess(String result);

    void onFail(String msg);
}
