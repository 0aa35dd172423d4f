/*
 * Presenter that turns a missed person's package into an offerings list for ZalroRenView. start
 * looks up the person by missId and reads the package id. A package id of 0 is reported to the
 * view as "no package"; any other id goes through refreshGongPing. That method parses the package
 * JSON into the shared gongPingList field and then passes it on. The score shown comes from the
 * user held by MsgHandler.
 */
package fortune.zalroren;

import android.content.BroadcastReceiver;

import java.util.List;

import zalroren.ZalroRenDataManager;
import app.login.MsgHandler;
import oms.mmc.fortunetelling.jibai.dao.ZalroRenGongPing;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenMissPerson;
import oms.mmc.fortunetelling.pray.qifutai.util.JsonUtil;
import zalroren.util.ZalrorenViewUtils;

public class ZalroRenPresenterImpl implements ZalroRenPresenter{

	public ZalroRenDataManager model;
	public ZalroRenView view;
	
	public int missId;
	public String userId;
	
	/**
	 * Each getGongPingList call overwrites this field, and a failed load leaves it null, so it
	 * always holds only the most recent package.
	 */
	public List<ZalroRenGongPing> gongPingList;
	
	public ZalroRenPresenterImpl(ZalroRenDataManager model,ZalroRenView view,int missId) {
		this.model = ZalrorenViewUtils.checkNotNull(model);
        this.view = ZalrorenViewUtils.checkNotNull(view);
        this.missId = missId;
        view.setPresenter(this);
        
        // userId is read only here and stays null when no user is logged in at construction.
        loadUserId();
	}

	private void loadUserId(){
		if (MsgHandler.getMsgHandler().getUserInFo() != null) {
			userId = MsgHandler.getMsgHandler().getUserId();
		}
	}
	
	@Override
	public void getGongPingList(int packageId) {
		// Any failure is logged and leaves gongPingList null.
		try {
			String result = model.getTaoCanById(packageId).getData();
			gongPingList = JsonUtil.getInstance().jsonToList(ZalroRenGongPing.class,result);
		} catch (Exception e) {
			gongPingList = null;
			e.printStackTrace();
		}
	}

	@Override
	public void refrestScore() {
		int score = 0;
		if (MsgHandler.getMsgHandler().getUserInFo() != null) {
			score = MsgHandler.getMsgHandler().getUserInFo().getScore();
		}
		view.setScoreTv(score);
	}

	@Override
	public void refreshGongPing(int packageId) {
		getGongPingList(packageId);
		// Passes false with a null list when loading failed.
		view.refrestData(gongPingList != null,gongPingList);
	}

	@Override
	public void start() {
		// A person that cannot be found makes start return without refreshing the view.
		ZalroRenMissPerson per = model.getMissPersonByMissId(missId);
		if (per==null) {
			return;
		}
		int packageId = per.getPackageid();
		if (packageId==0) {
			view.refrestData(false, null);
		}else {
			refreshGongPing(packageId);
		}
	}

	@Override
	public void refreshShowAnim(int packageId) {
		getGongPingList(packageId);
		view.refrestShowAnim(gongPingList);
	}

	@Override
	public void registerUserChange(BroadcastReceiver receiver) {
	}

	@Override
	public void unRegisterUserChange(BroadcastReceiver receiver) {
	}

}
