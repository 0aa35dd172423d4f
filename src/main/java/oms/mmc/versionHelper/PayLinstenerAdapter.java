/*
 * Gives empty bodies to the four OnPayLinstener callbacks, so subclasses such as PayManager
 * override only the ones they need.
 */
package oms.mmc.versionHelper;

import oms.mmc.pay.OnPayLinstener;

public class PayLinstenerAdapter implements OnPayLinstener {

	@Override
	public void onPaySuccessed(String developerPayload) {
	}

	@Override
	public void onPayCancel(String developerPayload) {
	}

	@Override
	public void onPayFailture(String developerPayload, String code) {
	}

	@Override
	public void onInitFinished() {
	}

}
