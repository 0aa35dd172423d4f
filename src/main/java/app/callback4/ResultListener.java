package app.callback4;

/** The end of one payment started through MMCV3Pay: paid (with the order id), cancelled or failed. */
public interface ResultListener {

    void onSuccess(String orderId);

    void onCancel();

    void onFail(String msg);
}
