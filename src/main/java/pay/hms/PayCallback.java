/*
 * Reports how a purchase ended: verified payload, failure message or cancellation.
 */
package pay.hms;

public interface PayCallback {

    void onSuccess(String payLoad);

    void onFail(String msg);

    void onCancel();
}
