/*
 * Receives payment outcomes keyed by order id, and an initialization-finished notice.
 */
package wxpay;

public interface PayCallback {

	void onPayCancel(String orderid);

	void onPayFailture(String orderid, String px);

	void onPaySuccessed(String orderid);
	
	void onInitFinished();
}
