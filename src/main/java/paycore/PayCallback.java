package paycore;

import pay.gm.GmPayCallback;

/**
 * The result callback of MMCPayController: it serves every pay channel at once, the plain channels
 * (Alipay, WeChat Pay, UnionPay), Google Play with its purchase data and the MM purchase SDK with
 * its init/billing steps.
 */
public interface PayCallback extends pay.PayCallback, GmPayCallback {
}
