/*
 * BroadcastReceiver that passes Google Play purchase-update broadcasts to the one listener given
 * at construction. It ignores the intent's contents, and the caller must register it for ACTION.
 */
package oms.mmc.pay.gmpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver for the broadcast message indicating that in-app billing purchases were updated.
 */
public class IabBroadcastReceiver
        extends BroadcastReceiver
{

    public interface BroadcastListener
    {
        void receivedBroadcast();
    }

    /**
     * The Play Store sends this action after in-app purchases change.
     */
    public static final String ACTION = "com.android.vending.billing.PURCHASES_UPDATED";

    public final BroadcastListener listener;

    public IabBroadcastReceiver( final BroadcastListener listener )
    {
        this.listener = listener;
    }

    @Override
    public void onReceive( final Context context, final Intent intent )
    {
        // The listener can be null, and then each broadcast is received and ignored.
        if( listener != null )
        {
            listener.receivedBroadcast();
        }
    }
}
