package app.callback3;

import androidx.fragment.app.FragmentActivity;

import com.talvavan.pay.PayManager2;

/**
 * What a ChinaTrust (card) web payment does when its caller gave no callback of its own: after
 * a paid order it offers the invoice dialog for that order; cancel and failure need nothing.
 */
public class ChinaTrustDefaultCallback implements LoadCallback {
    private final FragmentActivity activity;

    public ChinaTrustDefaultCallback(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String orderId, String webUrl) {
        PayManager2.judgeShowInvoiceDialog(activity, PayManager2.CHINATRUST_PAY, orderId);
    }

    @Override
    public void onFail() {
    }

    @Override
    public void onCancel() {
    }
}
