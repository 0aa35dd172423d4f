/*
 * Drives the MissPerson view from the ZalroRenDataManager repository and acts only while
 * MsgHandler reports a signed-in user. If a user exists at construction, a full load starts: local
 * TaoCan defaults, the MissPerson list, user TaoCan, then base TaoCan. List-load and delete
 * callbacks post message codes 1 to 3 to the handler, which re-reads the list from the repository
 * and pushes it to the view. dataLoaded decides whether a non-forced load only refreshes stored
 * data or reloads everything.
 */
package ui.missperson;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.List;

import app.login.MsgHandler;
import zalroren.ZalroRenDataManager;
import zalroren.util.ZalrorenViewUtils;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenMissPerson;

/**
 * MissPerson Presenter
 */
public class MissPersonPresenterImpl implements MissPersonPresenter {

	public Context context;

	public ZalroRenDataManager repository;

	public MissPersonView view;

	public String userId = "";

	public boolean gotoLogin = false;

	public boolean dataLoaded = false;

	public MissPersonPresenterImpl( ZalroRenDataManager repository, MissPersonView view){
		this.view = ZalrorenViewUtils.checkNotNull(view);
		this.repository = ZalrorenViewUtils.checkNotNull(repository);
		context = BaseLingJiApplication.getContext();
		// Runs before view.setPresenter, so the first load starts before the view is linked to
		// this presenter.
		initUser();
		view.setPresenter(this);
	}

	private void initUser() {
		// Only when user info exists is the id copied, gotoLogin cleared and a forced load
		// started; otherwise userId keeps its previous value.
		if (MsgHandler.getMsgHandler().getUserInFo() != null) {
			userId = MsgHandler.getMsgHandler().getUserId();
			gotoLogin = false;
			loadMissPerson(true);
		}
	}

	//刷新思念人列表
	@Override
	public void updateMissPersonData() {
		List<ZalroRenMissPerson> list = repository.getMissPersonList();
		view.refrestData(list);
	}

	//检查登录是否改变
	@Override
	public void checkLoginChange() {
		String lastId = (String) PreferenceUtils.get(context,
				"zalroren_last_user_id1", "");
		// For example, with stored id "a" and userId "b", repository data is deleted, dataLoaded
		// is reset so the next non-forced load does a full reload, and "b" is stored; equal ids
		// change nothing.
		if (!TextUtils.equals(userId, lastId)) {
			repository.deleteDBdata();
			dataLoaded = false;
			PreferenceUtils.put(context,
					"zalroren_last_user_id1",
					userId);
		}
	}

	//刷新数据
	@Override
	public void start() {
		// Set before the forced load; a failed list load sets it back to false in onFaile.
		dataLoaded = true;
		loadMissPerson(true);
	}


	//判断是否登录
	@Override
	public boolean isLogin() {
		// Needs both user info and a non-empty userId.
		return (MsgHandler.getMsgHandler().getUserInFo() != null && !userId
				.equals(""));
	}

	//添加思念人
	@Override
	public void addMissPerson(String name) {
		repository.addMissPerson(userId, name, new ZalroRenDataManager.ResultCallback() {
			@Override
			public void onSuccess(Object object) {
				view.addMissPersonSuccess();
			}
			@Override
			public void onFaile(Object object) {
				view.addMissPersonFailed();
			}
		});
	}
	
	//本地没有套餐数据时使用本地默认套餐数据
	public final void initTaoCanData() {
		// Seeding happens only when the TaoCan list is empty: the version preference is written
		// first, then local data is set.
		if (repository.getTaoCanList().size() == 0) {
			PreferenceUtils.put(BaseLingJiApplication.getContext(),
					"zalroren_base_taocan_data_version", 0.99F);
			repository.setLocalTaoCanData();
		}
	}

	//刷新列表
	@Override
	public void loadMissPerson( boolean isUpdataStatus) {
		// A set gotoLogin re-reads the user first, which clears the flag once user info exists.
		// Without a user, only the dialog is closed. true forces all four loads; false first
		// checks for a user change, then refreshes or fully reloads depending on dataLoaded.
		if (gotoLogin) {
			initUser();
		}
		if (!isLogin()) {
			view.closeLoadDialog();
			return;
		}
		if (isUpdataStatus) {
			initTaoCanData();
			loadMissPersonList();
			loadUserTaoCan();
			loadBaseTaoCan();
		}else{
			checkLoginChange();
			if (dataLoaded) {
				updateMissPersonData();
			} else {
				initTaoCanData();
				loadMissPersonList();
				loadUserTaoCan();
				loadBaseTaoCan();
			}
		}
	}
	
	//加载基础套餐
	public final void loadBaseTaoCan(){
		// Results of the base and user TaoCan loads are not passed on to the view.
		repository.loadBaseTaoCan(new ZalroRenDataManager.ResultCallback() {
			@Override
			public void onSuccess(Object object) {
			}

			@Override
			public void onFaile(Object object) {
			}
		});
	}
	//加载用户套餐
	public final void loadUserTaoCan(){
		repository.loadUserTaoCan(userId, new ZalroRenDataManager.ResultCallback() {
			@Override
			public void onSuccess(Object object) {

			}

			@Override
			public void onFaile(Object object) {

			}
		});
	}
	//收到消息后刷新思念人数据
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			try {
				// The no-argument Handler is bound to the looper of the thread that constructs the
				// presenter, so the refresh runs there whatever thread posts the message.
				int type = msg.what;
				// 1: 加载成功  2: 加载失败  3: 删除成功
				switch (type) {
					case 1:
					case 2:
					case 3:
						updateMissPersonData();
						break;
				}
			} catch (Exception e) {
			}
		}
	};
	
	//加载思念人数据
	public final void loadMissPersonList() {
		repository.loadMissPerson(userId,
				new ZalroRenDataManager.ResultCallback() {
					@Override
					public void onSuccess(Object obj) {
						Message message = new Message();
						message.what = 1;
						handler.sendMessage(message);
					}

					@Override
					public void onFaile(Object obj) {
						// Reset on failure so the next non-forced load retries fully; both
						// outcomes still refresh the view from what the repository holds.
						dataLoaded = false;
						Message message = new Message();
						message.what = 2;
						handler.sendMessage(message);
					}
				});
	}
	
	//删除思念人
	@Override
	public void deleteItem( final int person) {
		repository.deleteMissPerson(userId, person, new ZalroRenDataManager.ResultCallback() {
			@Override
			public void onSuccess(Object object) {
				// On success the view is told first, then code 3 triggers a list refresh; a
				// failure only notifies the view.
				view.deleteMissPersonSuccess();

				//刷新列表
				Message message=new Message();
				message.what=3;
				handler.sendMessage(message);
			}
			@Override
			public void onFaile(Object object) {
				view.deleteMissPersonFaile();
			}
		});

	}

	//用户登录状态
	@Override
	public void setGotoLogin(boolean gotoLogin) {
		// Read on the next loadMissPerson call.
		this.gotoLogin = gotoLogin;
	}
}
