package oms.mmc.fortunetelling.baselibrary.order;

import android.content.Context;

import app.store.ContactStore;

/**
 * The orders kept on the device for the signed-in user.
 */
public class OrderManager {

    /**
     * Drops the local orders with the contacts they were bought for.
     */
    public static void clear(Context context) {
        ContactStore.getInstance(context).deleteAllOrder();
    }
}
