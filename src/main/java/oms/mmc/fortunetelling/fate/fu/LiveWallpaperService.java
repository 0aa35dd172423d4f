/*
 * Live wallpaper service that finds the card saved in the "wp_setting" preferences ("wp_f_flag"
 * and "wp_f_pid") within FuDataManager's list and keeps it in selectedFu for LiveWallpaperEngine.
 * When no list is cached, it requests one load and resolves the card in onFuListLoaded. A change
 * to any preference other than "wp_f_show" notifies the engine and resolves the card again.
 */
package oms.mmc.fortunetelling.fate.fu;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;

import java.util.List;

import oms.mmc.fu.FuConfig;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.fu.module.data.FuDataManager;
import oms.mmc.fu.module.data.FuLoadListener;
import oms.mmc.fu.ui.creator.DadeFuyunItemsCreator$LingFuWrapper;
import oms.mmc.fu.util.FuBuilder;

@TargetApi(7)
public class LiveWallpaperService extends WallpaperService implements SharedPreferences.OnSharedPreferenceChangeListener, FuConfig, FuLoadListener {

	SharedPreferences prefs = null;
	private LiveWallpaperEngine engine = null;
	private FuDataManager dataManager = null;

	LingFu selectedFu = null;

	/**
	 * Once set, it stays true, so loadData is requested at most once for the life of the service.
	 */
	private boolean initPending = false;

	private void initSelectedFu(List<List<DadeFuyunItemsCreator$LingFuWrapper>> fuList) {
		int fuFlag = prefs.getInt("wp_f_flag", 0);
		String PayId = prefs.getString("wp_f_pid", "");

		new StringBuilder("[wallpager] initLingFu: flag=").append(fuFlag).append(", payId=").append(PayId);

		if (fuList != null && !TextUtils.isEmpty(PayId)) {
			// The flag holds both type and id; the type is 1-based, hence the -1.
			LingFu fu = FuBuilder.getLingFu(fuList, LingFu.getType(fuFlag) - 1, LingFu.getId(fuFlag));
			if (fu.list != null) {
				for (LingFu flu : fu.list) {
					// Matches by fuId. If no card matches, selectedFu keeps its earlier value.
					if (PayId.equals(flu.getFuId())) {
						selectedFu = flu;
						break;
					}
				}
			}

			new StringBuilder("[wallpager] initLingFu: fu=").append(selectedFu);
		} else if(!initPending) {
			initPending = true;
			dataManager.loadData();
		}
	}

	@Override
	public final void onFuListLoaded(List<List<DadeFuyunItemsCreator$LingFuWrapper>> fuList) {
		initSelectedFu(fuList);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		dataManager = FuDataManager.getInstance((Context) this);
		dataManager.addListener((FuLoadListener) this);
	}

	@Override
	public Engine onCreateEngine() {
		// The preferences, and the change listener, are set up here rather than in onCreate, so
		// changes are observed only after an engine has been created.
		prefs = getSharedPreferences("wp_setting", MODE_PRIVATE);
		prefs.registerOnSharedPreferenceChangeListener(this);
		List<List<DadeFuyunItemsCreator$LingFuWrapper>> fuList = dataManager.getFuList();

		initSelectedFu(fuList);

		engine = new LiveWallpaperEngine(this);
		return engine;
	}

	@Override
	public void onDestroy() {
		dataManager.removeListener(this);
		if (prefs != null) {
			prefs.unregisterOnSharedPreferenceChangeListener(this);
		}
		if (engine != null) {
			engine.lingFuView.stop();
			engine.lingFuView.release();
			engine.lingFuView.recycle();
		}

		super.onDestroy();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// A change to "wp_f_show" alone is ignored; any other key updates the engine and then
		// looks up the card again.
		if (!key.equals("wp_f_show")) {
			LiveWallpaperEngine.access$100(engine);
			List<List<DadeFuyunItemsCreator$LingFuWrapper>> fuList = dataManager.getFuList();
			initSelectedFu(fuList);
		}
	}
}
