/*
 * Serves as the app's start screen. On a fresh start it shows a fullscreen launch layout while an
 * InitTask runs and a timeout task is posted. finishLaunch then proceeds only once layoutReady and
 * dataReady are both true: it removes that layout, leaves fullscreen, dispatches the launching
 * intent and runs one-time shortcut and guide steps. A restored or plugin-back start skips the
 * launch layout and builds the tabbed pager at once. Every onCreate also registers push, schedules
 * reminders, broadcasts a notice wake and limits update and plugin-data checks to one per hour,
 * while later intents arrive through onNewIntent.
 */
package oms.mmc.fortunetelling;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.r;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import oms.mmc.app.base.MMCBaseActivity;
import oms.mmc.fortunetelling.core.AccountApi;
import oms.mmc.fortunetelling.core.FortuneSettings;
import oms.mmc.fortunetelling.core.FortuneSettingsStore;
import oms.mmc.fortunetelling.core.PackageMapping;
import oms.mmc.fortunetelling.core.PluginDataCallback;
import oms.mmc.fortunetelling.core.UpdateChecker2;
import oms.mmc.fortunetelling.notify.AcitvityRemindReceiver;
import oms.mmc.fortunetelling.notify.RemindReceiver;
import oms.mmc.fortunetelling.res.ArrayRes;
import oms.mmc.fortunetelling.res.DrawableRes;
import oms.mmc.fortunetelling.res.IdRes;
import oms.mmc.fortunetelling.res.LayoutRes;
import oms.mmc.fortunetelling.res.StringRes;
import oms.mmc.fortunetelling.ui.CategoryFragment;
import oms.mmc.fortunetelling.ui.TalvaVanFragment;
import oms.mmc.fortunetelling.util.ChannelUtil;
import oms.mmc.fortunetelling.util.FortuneUtils;
import oms.mmc.fortunetelling.view.MainPageTabStrip;
import oms.mmc.fortunetelling.widget.CustomViewPager;
import oms.mmc.fortunetelling.widget.EventDialog;
import oms.mmc.fu.module.notice.NoticeWakeManager;
import oms.mmc.push.PushController;
import oms.mmc.util.StringUtils;
import oms.mmc.util.VersionUtils;
import oms.mmc.widget.MMCTopBarView;

public class MainActivity extends MMCBaseActivity {

	/**
	 * Static, so every onCreate rewrites them, and handleIntent uses them to pick the pager page
	 * for SHOW_BELNETOR and SHOW_TALVAVAN.
	 */
	public static int belnetorTabIndex = 1;
	public static int talvavanTabIndex = 2;

	/**
	 * Created in onCreate on the calling thread; it carries the launch timeout and the exit reset
	 * callbacks.
	 */
	Handler handler;

	private CustomViewPager viewPager;
	private MainPagerAdapter pagerAdapter;
	private MainPageTabStrip tabStrip;
	private MMCTopBarView topBarView;

	private FortuneSettings settings;
	SharedPreferences prefs;

	ViewGroup container;
	View mainLayout;
	/**
	 * Both must be true before finishLaunch tears down the launch layout and before a back press
	 * on the first page starts the exit confirmation; the restored path sets both at once.
	 */
	boolean layoutReady = false;
	boolean dataReady = false;
	private Runnable launchTimeoutTask = new LaunchTimeoutTask(this);
	Runnable readyTask = new ReadyTask(this);

	/**
	 * True from the first back press on page 0 until exitResetTask runs 3000 ms later or
	 * clearExitPending is called.
	 */
	boolean exitPending = false;
	Toast exitToast = null;
	private Runnable exitResetTask = new ExitResetTask(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		settings = FortuneSettings.getInstance();
		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		com.umeng.analytics.b.c(this);

		// When FortuneUtils.hasEvent is true an extra tab is present, so both indices shift by
		// one: belnetor 1 becomes 2 and talvavan 2 becomes 3.
		belnetorTabIndex = FortuneUtils
				.hasEvent(MainActivity.this) ? 2 : 1;
		talvavanTabIndex = FortuneUtils
				.hasEvent(MainActivity.this) ? 3 : 2;

		// The fullscreen launch path is taken only when there is no saved state and the action is
		// not PLUGIN_BACK; a rotation restore or a plugin-back intent builds the main layout
		// directly.
		boolean fullscreen = false;
		String action = getIntent().getAction();
		if (savedInstanceState == null) {
			fullscreen = true;
		}
		if ("oms.mmc.fortunetelling_PLUGIN_BACK".equals(action)) {
			fullscreen = false;
		}
		if (fullscreen) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setContentView(LayoutRes.dramevex_activity_main);
			container = (ViewGroup) findViewById(IdRes.main_container);
			// 2秒后执行启动超时任务
			handler.postDelayed(launchTimeoutTask, 2000);
			TextView versionText = (TextView) findViewById(IdRes.launch_version_text);
			versionText.setText("V" + VersionUtils.getVersionName(this));
			new InitTask(this).execute();
		} else {
			// Marking both flags ready here lets onKeyDown use the two-press exit at once and
			// makes finishLaunch's guard pass, since no launch phase runs.
			layoutReady = dataReady = true;
			setContentView(LayoutRes.dramevex_activity_main);
			mainLayout = getLayoutInflater().inflate(
					LayoutRes.dramevex_main_layout, null);
			container = (ViewGroup) findViewById(IdRes.main_container);
			// 移除launch layout
			int count = container.getChildCount();
			// This removes the container's last child, taken here to be the launch layout, before
			// the main layout is inserted at index 0 to fill the parent.
			container.removeViewAt(count - 1);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			container.addView(mainLayout, 0, params);
			// A saved pager position from onSaveInstanceState wins; otherwise the pager_index
			// extra is used, defaulting to page 0.
			if (savedInstanceState != null) {
				setupViews(savedInstanceState.getInt("visiblity_pager", 0));
			} else {
				setupViews(getIntent().getIntExtra("pager_index", 0));
			}
		}
		// 注册Push
		PushController.enableXGPush(this, true);
		PushController.registerPush(getApplicationContext());
		// 启用提醒
		RemindReceiver.sendReminder(this);
		AcitvityRemindReceiver.sendReminder(this);
		// 唤醒提示功能
		NoticeWakeManager noticeWakeManager = NoticeWakeManager.getInstance(this);
		Intent wakeIntent = new Intent();
		wakeIntent.setAction("oms.mmc.ACTION_NOTICE_WAKE");
		noticeWakeManager.context.sendBroadcast(wakeIntent);
		// 检测更新，间隔超过一小时才检测
		FortuneSettingsStore store = FortuneSettingsStore.instance;
		// A missing timestamp reads as -1, so elapsed is huge and the check runs. If the stored
		// time lies more than an hour in the future (elapsed below -3600000), only the timestamp
		// is reset, so the throttle recovers after a clock change. Example: last check 30 minutes
		// ago gives 1800000 ms, so nothing happens.
		if (store.isAutoUpdateEnabled()) {
			long now = System.currentTimeMillis();
			long elapsed = now - store.prefs.getLong("last_check_update_time", -1L);
			if (elapsed > 3600000L) {
				new UpdateChecker2(this).checkUpdate();
				store.setLastCheckUpdateTime(now);
			} else if (elapsed < -3600000L) {
				store.setLastCheckUpdateTime(now);
			}
		}
		// 检测插件数据，间隔超过一小时才检测
		FortuneSettingsStore pluginStore = FortuneSettingsStore.instance;
		long now = System.currentTimeMillis();
		long elapsed = now - pluginStore.prefs.getLong("last_check_plugin_data_time", -1L);
		if (elapsed > 3600000L) {
			Context applicationContext = getApplicationContext();
			FortuneSettingsStore settingsStore = FortuneSettingsStore.instance;
			int version = settingsStore.getPluginDataVersion();
			AccountApi.getPluginData(version, new PluginDataCallback(version, applicationContext, settingsStore));
			pluginStore.setLastCheckPluginDataTime(now);
		} else if (elapsed < -3600000L) {
			pluginStore.setLastCheckPluginDataTime(now);
		}
	}

	/**
	 * 初始化主Layout
	 */
	private void setupViews(int index) {
		topBarView = (MMCTopBarView) mainLayout
				.findViewById(IdRes.main_topbarview);

		Button leftButton = topBarView.getLeftButton();
		leftButton.setText("");
		leftButton.setBackgroundResource(DrawableRes.dramevex_default_top_user);
		leftButton.setOnClickListener(new UserButtonListener(this));

		Button rightButton = topBarView.getRightButton();
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText("");
		rightButton.setBackgroundResource(
				DrawableRes.dramevex_main_default_setting);
		rightButton.setOnClickListener(new SettingButtonListener(this));

		// pager
		tabStrip = (MainPageTabStrip) mainLayout
				.findViewById(IdRes.main_tabstrip);
		String[] tabs = getResources()
				.getStringArray(ArrayRes.DrameVex_main_tabs);
		if (FortuneUtils.hasEvent(MainActivity.this)) {
			tabs = getResources().getStringArray(
					ArrayRes.DrameVex_main_tabs_huodong);
		}
		for (int i = 0; i < tabs.length; i++) {
			tabStrip.addTab(tabs[i]);
		}
		viewPager = (CustomViewPager) mainLayout
				.findViewById(IdRes.main_viewpager);
		DrameVexApplication app = (DrameVexApplication) getApplication();
		pagerAdapter = new MainPagerAdapter(this, viewPager, tabStrip,
				b_3);
		// The adapter is also the page-change listener and is registered with the application
		// through bindMainPager before it is attached to the pager.
		app.bindMainPager(viewPager, pagerAdapter);
		viewPager.setOffscreenPageLimit(3);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(pagerAdapter);
		viewPager.setCurrentItem(index);
		tabStrip.setTabPosition(index);
	}

	/**
	 * CLEAR_TOP removes activities above an existing MainActivity; the SHOW_CATEGORY action and
	 * category_id are then read by handleIntent.
	 */
	public static void showCategory(Context context, int categoryId) {
		Intent intent = new Intent("oms.mmc.fortunetelling.SHOW_CATEGORY");
		intent.setClass(context, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("category_id", categoryId);
		context.startActivity(intent);
	}

	/**
	 * No flags are set here; the url extra may be null, which handleIntent passes on as the
	 * pending URL.
	 */
	public static void showTalvavan(Context context, String url) {
		Intent intent = new Intent("oms.mmc.fortunetelling.SHOW_TALVAVAN");
		intent.setClass(context, MainActivity.class);
		intent.putExtra("url", url);
		context.startActivity(intent);
	}

	/**
	 * Handles deep links whose path contains "dramevex". The query is split on "-": "1-<class
	 * key>-<int>" starts the activity that PackageMapping.classMap maps the key to, passing the
	 * int as ext_data; "2-<url>" opens the talvavan page. Example: "1-oms.mmc.fortunetelling.X-5"
	 * yields parts "1", the key and 5.
	 */
	private void handleUri(Intent intent)
	{
		if(intent == null)
			return;
		Uri uri = intent.getData();
		if(uri != null)
		{
			String host = uri.getPath();
			if(host.contains("dramevex"))
			{
				String data = uri.getQuery();
				if(data != null){
					// Too few parts or a non-numeric third part throws inside this block, and the
					// catch only prints it, so such a link does nothing.
					try {
						String dat[]= data.split("-");
						if("1".equals(dat[0]))
						{
							if(!StringUtils.isEmpty(dat[1]) && dat[1].contains("oms.mmc.fortunetelling")){
								Intent intent2 = new Intent();
								PackageMapping mapping = new PackageMapping();
								String pkg = mapping.classMap.get(dat[1]);
								// Keys missing from classMap are ignored.
								if(pkg != null) {
									intent2.setClassName(this, pkg);
									intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									intent2.putExtra("ext_data", Integer.parseInt(dat[2]));
									startActivity(intent2);
								}
							}
						}
						else if("2".equals(dat[0]))
						{
							String u = dat[1];
							showTalvavan(this,u);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Static entry that builds the main views starting at page 0.
	 */
	static void setupDefaultViews(MainActivity activity) {
		activity.setupViews(0);
	}

	/**
	 * Dispatches on the intent action; for SHOW_CATEGORY a missing category_id reads as -1 and is
	 * ignored. All branches dereference pagerAdapter or viewPager, so setupViews must have run
	 * first.
	 */
	final void handleIntent(Intent intent) {
		String action = intent.getAction();
		if ("oms.mmc.fortunetelling.SHOW_CATEGORY".equals(action)) {
			int id = intent.getIntExtra("category_id", -1);
			if (id != -1) {
				CategoryFragment categoryFragment = (CategoryFragment) pagerAdapter.getFragment(0);
				categoryFragment.selectCategory(id);
				viewPager.a(0, true);
				// 处理Fragment栈
				r fragmentManager = b_3;
				if (fragmentManager.e() > 0)
				{
					fragmentManager.b(fragmentManager.f().a());
				}
			}
		} else if ("oms.mmc.fortunetelling.SHOW_TALVAVAN".equals(action)) {
			String urlstr = intent.getStringExtra("url");
			TalvaVanFragment  talvavanFragment = (TalvaVanFragment) pagerAdapter.getFragment(talvavanTabIndex);
			// When the fragment's h() check passes and its webView exists, the URL loads now;
			// otherwise it is stored in pendingUrl, even if it is null.
			if (talvavanFragment.h() && talvavanFragment.webView != null) {
				if (urlstr != null) {
					talvavanFragment.loadUrl(urlstr);
				}
			} else {
				talvavanFragment.pendingUrl = urlstr;
			}
			viewPager.a(
					talvavanTabIndex,
					true);
		} else if ("oms.mmc.fortunetelling.SHOW_BELNETOR".equals(action)) {
			viewPager.a(belnetorTabIndex, true);
		}
	}

	/**
	 * Does nothing unless the activity is not finishing and both ready flags are set, so it can be
	 * called from either launch task. The launch layout is hidden and removed before the intent is
	 * dispatched, and the deep link is handled after the shortcut step.
	 */
	static void finishLaunch(MainActivity activity) {
		if (!activity.isFinishing() && activity.layoutReady && activity.dataReady) {
			activity.findViewById(IdRes.launch_init_layout).setVisibility(View.GONE);
			// 移除launch layout
			activity.container.removeViewAt(activity.container.getChildCount() - 1);
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			activity.handleIntent(activity.getIntent());
			SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
			// 删除旧的桌面快捷方式后重新创建
			if (!defaultPrefs.getBoolean("setup_desktop_icon_V705", false)) {
				Intent uninstallIntent = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
				uninstallIntent.putExtra("android.intent.extra.shortcut.NAME",
						activity.getString(StringRes.dramevex_app_name));
				String className = activity.getPackageName() + "." + activity.getLocalClassName();
				ComponentName componentName = new ComponentName(activity.getPackageName(), className);
				uninstallIntent.putExtra("android.intent.extra.shortcut.INTENT",
						new Intent("android.intent.action.MAIN").setComponent(componentName));
				try {
					activity.sendBroadcast(uninstallIntent);
				} catch (Exception e) {
				}
				Intent installIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
				Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(activity,
						DrawableRes.dramevex_icon);
				Intent launchIntent = new Intent(activity, MainActivity.class);
				installIntent.putExtra("android.intent.extra.shortcut.NAME",
						activity.getResources().getText(StringRes.dramevex_app_name));
				// The false "duplicate" extra asks the launcher not to add a second copy of the
				// shortcut.
				installIntent.putExtra("duplicate", false);
				installIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", iconResource);
				installIntent.putExtra("android.intent.extra.shortcut.INTENT", launchIntent);
				try {
					activity.sendBroadcast(installIntent);
				} catch (Exception e) {
				}
				defaultPrefs.edit().putBoolean("setup_desktop_icon_V705", true).commit();
			}
			activity.handleUri(activity.getIntent());
			// Read before the event dialog so that both the dialog and the guide see the flag
			// value from before this launch.
			boolean guideShown = defaultPrefs.getBoolean("show_guide_v801", false);
			// The dialog appears only when the current channel is in FortuneUtils' channel list
			// and shouldShowEventDialog allows it; its text is picked from three strings.
			if (FortuneUtils.getInstance().channels.contains(ChannelUtil.getChannel())
					&& FortuneUtils.shouldShowEventDialog(defaultPrefs)) {
				String text = FortuneUtils.pickOne(new String[] {
						activity.getString(StringRes.dramevex_huodong_dialog2),
						activity.getString(StringRes.dramevex_huodong_dialog3),
						activity.getString(StringRes.dramevex_huodong_dialog1) });
				new EventDialog(activity, new EventDialogListener(activity), text).show();
			}
			// 首次启动显示引导页
			if (!guideShown) {
				// onActivityResult only calls super, so the guide's result with request code 10086
				// is not acted on here. The zero transition removes the animation where
				// StringUtils allows it, and the flag is set right after starting.
				activity.startActivityForResult(new Intent(activity, GuideActivity.class), 10086);
				if (StringUtils.canOverrideTransition()) {
					activity.overridePendingTransition(0, 0);
				}
				defaultPrefs.edit().putBoolean("show_guide_v801", true).commit();
			}
		}
	}

	/**
	 * Returns false in every case; its only effect is resetting exitPending.
	 */
	static boolean clearExitPending(MainActivity activity) {
		activity.exitPending = false;
		return false;
	}

	/**
	 * Flips the state from the current window flag: entering fullscreen hides the tab strip and
	 * top bar and stops pager swiping, and leaving restores all three. Needs setupViews to have
	 * run.
	 */
	public final void toggleFullScreen() {
		boolean fullscreen = (getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
		if (fullscreen) {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			tabStrip.setVisibility(View.VISIBLE);
			topBarView.setVisibility(View.VISIBLE);
			viewPager.setScrollable(true);
		} else {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			tabStrip.setVisibility(View.GONE);
			topBarView.setVisibility(View.GONE);
			viewPager.setScrollable(false);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the launch layout is up the pager does not exist yet, so keys get the default
		// handling.
		if (viewPager == null) {
			return super.onKeyDown(keyCode, event);
		}

		// The current page's fragment sees the key first. An unconsumed back press on a page other
		// than 0 calls viewPager.a with the previous index. On page 0, the first press shows the
		// toast and arms a 3000 ms reset, and a second press inside that window goes to the
		// default handling. Example: presses at 0 s and 2 s exit; a press at 4 s starts over.
		boolean consume = pagerAdapter
				.getFragment(viewPager.getCurrentItem()).onKeyDown(keyCode, event);
		if (!consume && keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		if (!consume) {
			int curr = viewPager.getCurrentItem();
			if (curr != 0) {
				viewPager.a(curr - 1, true);
			} else {
				if (layoutReady && dataReady) {
					if (exitPending) {
						handler.removeCallbacks(exitResetTask);
						if (exitToast != null) {
							exitToast.cancel();
						}
						return super.onKeyDown(keyCode, event);
					} else {
						exitPending = true;
						// The toast is built once and reused on every later press.
						if (exitToast == null) {
							exitToast = Toast.makeText(this,
									StringRes.dramevex_back_exit_tips,
									Toast.LENGTH_LONG);
						}
						exitToast.show();
						handler.postDelayed(exitResetTask, 3000);
					}
				} else {
					return super.onKeyDown(keyCode, event);
				}
			}
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// viewPager is null during the launch phase, so nothing is saved then and a restore falls
		// back to page 0.
		if (viewPager != null) {
			outState.putInt("visiblity_pager", viewPager.getCurrentItem());
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Same dispatch order as finishLaunch uses at launch, for intents delivered to the running
		// instance.
		handleIntent(intent);
		handleUri(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
