// Stand-in for the China Mobile MM purchase SDK (not served): the purchase listener. The SDK's generations told results with int codes or String codes; both are here as no-op defaults, so a listener overrides the form it was written for.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {

    default void onInitFinish(int code) {
    }

    default void onInitFinish(String code) {
    }

    default void onBillingFinish(int code, HashMap info) {
    }

    default void onBillingFinish(String code, HashMap<String, Object> info) {
    }

    default void onQueryFinish(int code, HashMap info) {
    }

    default void onQueryFinish(String code, HashMap<String, Object> info) {
    }

    default void onUnsubscribeFinish(int code) {
    }

    default void onUnsubscribeFinish(String code) {
    }

    default void onBeforeApply() {
    }

    default void onAfterApply() {
    }

    default void onBeforeDownload() {
    }

    default void onAfterDownload() {
    }
}
