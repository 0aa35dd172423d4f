/*
 * Picks which LingFu a live wallpaper uses, looking it up in the manager's list by the flag and
 * pay id saved in the "wp_setting" preferences. onCreate adds the manager listener, and
 * onCreateEngine opens the preferences and makes the first pick. Later preference changes or a
 * finished list load repeat the pick, and onDestroy undoes the registrations and shuts the
 * renderer down.
 */
package oms.mmc.fu;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;

import java.util.List;

import oms.mmc.fu.module.manager.LingFuListener;
import oms.mmc.fu.module.manager.LingFuManager;
import oms.mmc.fu.data.LingFuRepository;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.fu.ui.creator.DadeFuyunItemsCreator.LingFuWrapper;

@TargetApi(7)
public class LiveWallpaperService extends WallpaperService implements SharedPreferences.OnSharedPreferenceChangeListener, LingFuLoadCallback, LingFuListener {
	SharedPreferences prefs = null;
	private WallpaperEngine engine = null;
	private LingFuManager manager = null;

	LingFu currentLingFu = null;

	@Override
	public void onCreate() {
		super.onCreate();
		manager = LingFuManager.getInstance(this);
		manager.addListener(this);
	}

	@Override
	public Engine onCreateEngine() {
		// Listener registration happens here rather than in onCreate, so onDestroy skips prefs
		// and engine when no engine was created.
		prefs = getSharedPreferences("wp_setting", Context.MODE_PRIVATE);
		prefs.registerOnSharedPreferenceChangeListener(this);
		// Must run after prefs is assigned, because initLingFu reads it; a null list here triggers
		// the one-time load.
		initLingFu(manager.getLingFuList());
		return engine = new WallpaperEngine(this);
	}

	@Override
	public void onDestroy() {
		manager.removeListener(this);
		if (prefs != null) {
			prefs.unregisterOnSharedPreferenceChangeListener(this);
		}
		if (engine != null) {
			engine.renderer.stop();
			engine.renderer.release();
			engine.renderer.clear();
		}
		super.onDestroy();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		if (!key.equals("wp_f_show")) {
			// Any key except "wp_f_show" resets the engine and repeats the pick; a change to
			// "wp_f_show" alone does neither.
			engine.resetEngine();
			initLingFu(manager.getLingFuList());
		}
	}

	/**
	 * The load is requested at most once per service instance; after that, a null list or empty
	 * pay id changes nothing.
	 */
	private boolean retried = false;

	private void initLingFu(List<List<LingFuWrapper>> list) {
		int flag = prefs.getInt("wp_f_flag", 0);

		String payId = prefs.getString("wp_f_pid", "");

		new StringBuilder("[wallpager] initLingFu: flag=").append(flag).append(", payId=").append(payId);
		if (list != null && !TextUtils.isEmpty(payId)) {
			// The flag supplies both the type, lowered by one before lookup, and the id of the
			// group to search.
			LingFu fu = LingFuRepository.getLingFu(list, LingFu.getType(flag) - 1, LingFu.getId(flag));
			if (fu.list != null) {
				for (LingFu f : fu.list) {
					// The first child whose fu id equals the stored pay id wins; with no match,
					// currentLingFu keeps its earlier value.
					if (payId.equals(f.getFuId())) {
						this.currentLingFu = f;
						break;
					}
				}
			}
			new StringBuilder("[wallpager] initLingFu: fu=").append(this.currentLingFu);
		} else if (!retried) {
			// list not available yet: ask the manager to load it once
			retried = true;
			manager.loadLingFu();
		}
	}

	@Override
	public final void onLingFuListLoaded(List<List<LingFuWrapper>> list) {
		initLingFu(list);
	}
}
