package fortune.zalroren;

import android.content.BroadcastReceiver;

import mvp.BasePresenter;

/**
 * Presenter for the ZalroRen screen, feeding the offerings of a package to ZalroRenView.
 */
public interface ZalroRenPresenter extends BasePresenter {
	void getGongPingList(int packageId);
	void refrestScore();
	void refreshGongPing(int packageId);
	void refreshShowAnim(int packageId);
	void registerUserChange(BroadcastReceiver receiver);
	@Override
	void start();
	void unRegisterUserChange(BroadcastReceiver receiver);
	
}
