/*
 * Receives broadcasts and ignores them, since onReceive has an empty body.
 */
package oms.mmc.fortunetelling.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MessageReceiveController extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
