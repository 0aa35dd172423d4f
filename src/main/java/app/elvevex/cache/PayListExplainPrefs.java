package app.elvevex.cache;

import oms.mmc.util.MmkvStore;

/**
 * Remembers that the wish-plate pay list's explain dialog has been shown, so it is not shown as a
 * first-time explain again.
 */
public class PayListExplainPrefs {

    static final String KEY_PLATE_PAY_LIST_EXPLAIN_SHOWN = "wishingtree_plate_pay_list_explain_shown";

    public static void setNotFirstShowPlatePayListExplain() {
        MmkvStore.saveData(KEY_PLATE_PAY_LIST_EXPLAIN_SHOWN, true);
    }
}
