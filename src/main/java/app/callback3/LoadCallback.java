/*
 * Callback reporting a load's success with tag and data, its failure, or its cancellation.
 */
package app.callback3;

public interface LoadCallback {
    void onSuccess(String tag, String sourceData);

    void onFail();

    void onCancel();
}
