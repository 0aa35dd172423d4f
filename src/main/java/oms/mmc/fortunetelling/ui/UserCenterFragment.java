/*
 * Shows the logged-in user's profile, today's calendar data, a daily reading, random article links
 * and up to four random app shortcuts, and handles that screen's buttons. a(Bundle) loads
 * settings, user info, calendar data and name arrays, registers a user-info receiver, starts the
 * news request, and reads cached article and daily-reading JSON. onViewCreated finds the views and
 * binds whatever data a(Bundle) loaded, so a(Bundle) has to run first. bindUserInfo and
 * bindYunchengDay also run again from BroadUserInfo and from callback objects that hold a
 * reference to this fragment. n() removes the content views, unregisters the receiver and releases
 * almanac resources.
 */
package oms.mmc.fortunetelling.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;
import java.util.Random;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.CommunityAskAndRecordActivity;
import oms.mmc.fortunetelling.ModifyUserInfoActivity;
import oms.mmc.fortunetelling.R;
import oms.mmc.fortunetelling.almanac.AlmanacDay;
import oms.mmc.fortunetelling.almanac.AlmanacItem;
import oms.mmc.fortunetelling.almanac.AlmanacManager;
import oms.mmc.fortunetelling.almanac.AlmanacUtil;
import oms.mmc.fortunetelling.core.AccountApi;
import oms.mmc.fortunetelling.core.AppManager;
import oms.mmc.fortunetelling.core.AppState;
import oms.mmc.fortunetelling.core.EventTracker;
import oms.mmc.fortunetelling.core.FortuneSettings;
import oms.mmc.fortunetelling.network.data.ArticleListResponse;
import oms.mmc.fortunetelling.network.data.RequestParams;
import oms.mmc.fortunetelling.network.data.ResultCallback;
import oms.mmc.fortunetelling.network.data.YunchengDayResponse;
import oms.mmc.fortunetelling.model.AppInfo2;
import oms.mmc.fortunetelling.model.Article;
import oms.mmc.fortunetelling.model.UserInfo;
import oms.mmc.fortunetelling.model.YunchengDay;
import oms.mmc.fortunetelling.order.OrderManager;
import oms.mmc.fortunetelling.util.ImageLoaderHelper;
import oms.mmc.fortunetelling.widget.InfoDialog;
import oms.mmc.fortunetelling.widget.LoginDialog;
import oms.mmc.storage.StorageUtil;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarUtil;

public final class UserCenterFragment extends BaseFragment implements View.OnClickListener {
	public FortuneSettings userManager;
	/**
	 * Null when there is no user data; every bind path and requestYunchengDay checks it before
	 * use.
	 */
	public UserInfo userInfo;

	public TextView usernameText;
	public TextView daytimeText;
	public TextView horoscopeText;
	public TextView zodiacText;
	public TextView scoreText;
	
	public TextView recommendDateText;
	public TextView recommendWeekText;
	public TextView todayLunarText;
	public TextView solarTermText;
	
	public ImageView headImage;
	public ImageView sexImage;
	public ImageView headFrameImage;
	public Button askQuitButton;
	public Button askRecordButton;
	public Button payRecordButton;
	public Button modifyInfoButton;
	public Button quitLoginButton;
	public Button writeFeelingButton;

	public Button messageBoardsButton;
	public Button lookMoreYunchengButton;

	/**
	 * 个性推荐
	 */
	public LinearLayout recommendLayout;
	/**
	 * 每日推荐
	 */
	public View dayRecommendLayout;

	public LinearLayout groupHeaderLayout;
	public LinearLayout groupContentLayout;
	public ImageView groupToggleImage;
	/**
	 * Tracks whether groupContentLayout is shown. onClick flips it and updates the visibility and
	 * the arrow icon together.
	 */
	public boolean groupExpanded = true;

	/**
	 * 每日推荐的新文章
	 */
	public LinearLayout newArticlesLayout;

	/**
	 * Set in a(Bundle); n() checks it before unregistering the receiver.
	 */
	public Context context;
	
	public static UserCenterFragment newInstance() {
		return new UserCenterFragment();
	}
	
	/**
	 * type is "ask" or "record" and title is the screen heading; both travel as Intent extras.
	 */
	private void openCommunity(String type, String title) {
		Intent intent = new Intent(context,CommunityAskAndRecordActivity.class);
		 intent.putExtra("type", type);
		 intent.putExtra("title", title);
	     a(intent);
	}
	
	private void openModifyUserInfo() {
		Intent intent = new Intent(D, ModifyUserInfoActivity.class);
		a(intent);
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so layout params on the XML root element are not applied.
		return inflater.inflate(R.layout.dramevex_user_center, null);
	}
	
	@Override
	public final void a(Bundle savedInstanceState) {
		super.a(savedInstanceState);
		// Assigned first because the package manager lookup and the receiver registration below
		// need it.
		context = D;
		userManager = FortuneSettings.getInstance();
		userInfo = userManager.getUserInfo();
		pm = context.getPackageManager();
		imageLoader = ImageLoaderHelper.getInstance(D);
		userInfoReceiver = new BroadUserInfo(this);
		// Paired with the unregister call in n().
		FortuneSettings.registerUserInfoReceiver(context,userInfoReceiver);
		// Today's date, later used for recommendDateText.
		lunar = LunarUtil.fromCalendar(Calendar.getInstance());
		almanacManager = AlmanacManager.getInstance(D);
		// Supplies weekName, the lunar date text and the almanac items read in bindUserInfo.
		almanacDay = almanacManager.getAlmanacDay(Calendar.getInstance());
		weekName = almanacDay.week;
		constellationNames = f().getStringArray(R.array.DrameVex_xingzuo);
		zodiacNames = f().getStringArray(R.array.Dramevex_shengxiao);
		timeTips = f().getStringArray(R.array.Dramevex_time_tips);
		
		// Asynchronous; the result goes to newsCallback.
		AccountApi.requestArticles("news", "", newsCallback);

		userManager.refresh();

		// Cached article JSON goes through the same RequestParams/ArticleListResponse parsing.
		// When no cache exists, articles stays null and loadNewArticles adds nothing.
		String articleJson = userManager.getString("article");
		if (articleJson != null) {
			RequestParams requestParams = new RequestParams();
			requestParams.setContent(articleJson);
			requestParams.setType(1);
			articles = ArticleListResponse.parse(requestParams).articles;
		}
		
		// A cached reading is parsed directly. Without one, a request is made only when a user
		// exists, because requestYunchengDay reads userInfo.getConstellation().
		String yunchengJson = userManager.getString("yuncheng_day");
		if (yunchengJson != null) {
			RequestParams requestParams = new RequestParams();
			requestParams.setContent(yunchengJson);
			requestParams.setType(1);
			yunchengDay = YunchengDayResponse.parse(requestParams).yunchengDay;
		} else if (userInfo != null) {
			requestYunchengDay();
		}
	}
	
    
	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		askQuitButton = (Button) findViewById(R.id.user_btn_ask_quit);
		askRecordButton = (Button) findViewById(R.id.user_btn_ask_record);
		modifyInfoButton = (Button) findViewById(R.id.user_btn_modityinfo);
		payRecordButton = (Button) findViewById(R.id.user_btn_pay_record);
		quitLoginButton = (Button) findViewById(R.id.user_btn_quit_login);
		writeFeelingButton = (Button) findViewById(R.id.user_btn_write_feeling);
		messageBoardsButton = (Button) findViewById(R.id.user_btn_messageboards);
		lookMoreYunchengButton = (Button) findViewById(R.id.user_btn_look_more_yuncheng);

		groupToggleImage = (ImageView) findViewById(R.id.imageView5);
		headImage = (ImageView) findViewById(R.id.user_image_head);
		sexImage = (ImageView) findViewById(R.id.user_image_sex);
		jifenImage = (ImageView) findViewById(R.id.user_image_jifen_shouming);
		headFrameImage = (ImageView) findViewById(R.id.user_image_head_xuhua);
		daytimeText = (TextView) findViewById(R.id.user_tv_daytime);
		horoscopeText = (TextView) findViewById(R.id.user_tv_horosope);
		zodiacText = (TextView) findViewById(R.id.user_tv_shengxiao);
		usernameText = (TextView) findViewById(R.id.user_tv_username);
		
		scoreText = (TextView) findViewById(R.id.user_tv_score);
		recommendDateText = (TextView) findViewById(R.id.user_tv_recommend_date);
		recommendWeekText = (TextView) findViewById(R.id.user_tv_recommend_week);
		todayLunarText = (TextView) findViewById(R.id.user_tv_today_nongli);
		solarTermText = (TextView) findViewById(R.id.user_tv_jieqi);

		groupHeaderLayout = (LinearLayout) findViewById(R.id.user_linear_day_recommend);
		groupContentLayout = (LinearLayout) findViewById(R.id.user_center_day_recommend);
		newArticlesLayout = (LinearLayout) findViewById(R.id.user_day_new_article);
		dayRecommendLayout = (LinearLayout) findViewById(R.id.user_day_recommend);

		recommendLayout = (LinearLayout) findViewById(R.id.user_recommend_your_like);

		askQuitButton.setOnClickListener(this);
		askRecordButton.setOnClickListener(this);
		modifyInfoButton.setOnClickListener(this);
		payRecordButton.setOnClickListener(this);
		quitLoginButton.setOnClickListener(this);
		writeFeelingButton.setOnClickListener(this);
		groupHeaderLayout.setOnClickListener(this);
		jifenImage.setOnClickListener(this);
		messageBoardsButton.setOnClickListener(this);
		headImage.setOnClickListener(this);
		lookMoreYunchengButton.setOnClickListener(this);
		// Binding is skipped while data is absent; the receiver and callbacks can bind it later.
		if (userInfo!=null) {
			bindUserInfo(userInfo);
		}
		if (yunchengDay!=null) {
			bindYunchengDay(yunchengDay);
		}
		
		//更新新闻显示
		loadNewArticles();
		
		// Cleared first so a re-created view does not stack a second set of app items.
		recommendLayout.removeAllViews();
		// 先隐藏提示
		this.findViewById(R.id.textView5).setVisibility(View.GONE);
		
		final Random random = new Random();
		final List<AppInfo2> appInfos = AppManager.instance.getAppList();
		// rn caps the shown apps at 4, an is the app count, and trueOrfalse marks the indexes
		// already picked.
		final int rn = 4;
		final int an = appInfos.size();
		final boolean[] trueOrfalse = new boolean[an];
		
		if (an > 0) {
			// 最多随机显示4个应用
			for (int i = 0, howLong = (an < rn ? an : rn); i < howLong; i++) {
				int position = 0;
				
				if(an > howLong) {
					// Redraws until an unpicked index comes up. This ends because an > howLong
					// leaves free indexes.
					do {
						position = random.nextInt(an);
					} while (trueOrfalse[position]);
					trueOrfalse[position] = true;
				} else {
					position = i;
				}
				
				final AppInfo2 appInfo = appInfos.get(position);
				View itemView = LayoutInflater.from(context).inflate(R.layout.dramevex_user_record_gri_item, null);
				ImageView imageView = (ImageView) itemView.findViewById(R.id.user_record_app_icon);
				TextView textView = (TextView) itemView.findViewById(R.id.user_record_app_name);
				textView.setText(appInfo.name); // 设置应用名
				textView.setTextColor(f().getColor(R.color.oms_mmc_black));// 设置字体颜色
				
				// 加载应用图标
				AppManager.loadIcon(context ,imageView, appInfo, imageLoader);

				itemView.setOnClickListener(new AppItemClickListener(this, appInfo));
				LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				// weight 1 makes the items share the row's spare width evenly; the margin is in
				// raw pixels.
				layoutparams.rightMargin = 10;
				layoutparams.weight = 1;
				itemView.setLayoutParams(layoutparams);
				recommendLayout.addView(itemView);
			}
		} else {
			// 提示信息
			this.findViewById(R.id.textView5).setVisibility(View.VISIBLE);
		}
	}

	public final void bindUserInfo(UserInfo info) {
		if (info!=null) {
			String userName = info.getName();
			final String userId = info.getUserId();
			// An empty name becomes a default string for ids containing "QQ_" or "weibo_", and
			// becomes the user id itself otherwise.
			if (userName == "" || userName.equals("")) {
				if (userId.contains("QQ_") || userId.contains("weibo_")) 
					userName = b(R.string.dramevex_community_defuat_username);
				else
					userName = userId;
			}
			// 同时保存用户名到本地配置
			D.getSharedPreferences("suanming",Context.MODE_PRIVATE).edit().putString("userName", userName).commit();

			int year = info.getYear();
			int month = info.getMonth();
			int day = info.getDay();

			// 判断用户生日阳历要进行转化
			try {
				// A failure sets numerologyLunar to null, which the zodiac and
				// constellation lines below show as not filled in.
				numerologyLunar = LunarUtil.fromDate(year, month, day);
			} catch (Exception e) {
				numerologyLunar = null;
				e.printStackTrace();
			}

			// 赋值姓名
			usernameText.setText(userName);
			scoreText.setText(a(R.string.dramevex_custom_score, info.getSocre()));
			// 赋值星座

			String shengXiao = numerologyLunar == null ? b(R.string.dramevex_not_write) : zodiacNames[numerologyLunar.getAnimal()];
			String horoscope = numerologyLunar == null ? b(R.string.dramevex_not_write) : constellationNames[info.getConstellation()];
			
			horoscopeText.setText(a(R.string.dramevex_custom_horosopce, horoscope));
			zodiacText.setText(a(R.string.dramevex_custom_shengxiao, shengXiao));
			// 设置当前时间段显示内容
			int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
			int daytimeType = 0;
			if (6 < hour && hour <= 10) {
				daytimeType = 1;
			} else if (10 < hour && hour <= 13) {
				daytimeType = 2;
			} else if (13 < hour && hour <= 19) {
				daytimeType = 3;
			} else if (19 < hour && hour <= 24) {
				daytimeType = 4;
			}
			daytimeText.setText(timeTips[daytimeType]);
			// 设置性别
			int headRes = info.getSex()==0?R.drawable.dramevex_user_head_male:R.drawable.dramevex_user_head_female;
			sexImage.setImageResource(headRes);
			
			// 隐藏头像进度条
			findViewById(R.id.progressBar1).setVisibility(View.GONE);
			// The avatar arrives asynchronously through bitmapCallback.
			userManager.loadAvatar(bitmapCallback);
			
			recommendDateText.setText(context.getString(R.string.dramevex_custom_time_format, lunar.getSolarYear(), lunar
					.getSolarMonth() + 1, lunar.getSolarDay()));
			recommendWeekText.setText(weekName);
			todayLunarText.setText(almanacDay.lunarDate);
            // The first almanac item's name is used as the solar term. With no items or a null
            // name, solarTermText keeps its previous text.
            List<AlmanacItem> items = almanacDay.getItems();
            if (items.size() > 0) {
            	String solarTermName = items.get(0).name;
    			if (solarTermName != null) {
    				solarTermText.setText(solarTermName); // 设置节气
    			}
            }
            
			
			// Sends the stored user id and password with the fixed argument "3"; ScoreCallback
			// receives the result.
			AccountApi.requestScore(userManager.getString("userid"),userManager.getString("password"), "3", 
					new ScoreCallback(this));
			

		}
	}

	public final void bindYunchengDay(YunchengDay day) {
		// Skipped without a user, because the title indexes constellationNames by the user's
		// constellation. A null day still hides the loader and sets the title.
		if (userInfo!=null) {
			findViewById(R.id.loading).setVisibility(View.GONE);
			TextView dayZhanYan = (TextView) findViewById(R.id.user_day_zhanyan);
			if (day != null) {
				dayZhanYan.setText(day.content);
			}
			
			// The <U> tag passed through Html.fromHtml underlines the link-style text.
			lookMoreYunchengButton.setText(Html.fromHtml("<U>"+b(R.string.dramevex_user_look_more_yuncheng)+"</U>"));
			TextView titlieText = (TextView) findViewById(R.id.user_tv_yuncheng_titlie);	//运程展言 
			titlieText.setText(a(R.string.dramevex_user_day_zhenyan, constellationNames[userInfo.getConstellation()]));

		}
	}
	
	@Override
	public final void h_() {
		super.h_();
	}
	
	@Override
	public final void n() {
		super.n();
		// 将分组内容从父布局中移除
		ViewGroup group = (ViewGroup) groupContentLayout.getParent();
		if (group!=null) {
			group.removeAllViewsInLayout();
		}
		
		// Guards against a(Bundle) never having run, in which case nothing was registered.
		if (userInfoReceiver != null && context != null) {
			FortuneSettings.unregisterUserInfoReceiver(context,userInfoReceiver);
		}
		AlmanacUtil.release();
	}
	
	public PackageManager pm;
	private ImageLoaderHelper imageLoader;
	public BroadUserInfo userInfoReceiver;
	public Lunar lunar;
	public Lunar numerologyLunar = null;
	// 当前日期农历
	public String weekName;
	private AlmanacManager almanacManager;
	public AlmanacDay almanacDay;
	public String[] zodiacNames;
	public String[] constellationNames;

	// 每日推荐的文章
	public List<Article> articles;
	public YunchengDay yunchengDay;
	public String[] timeTips;
	
	@Override
	public final void onClick(View v) {
		// Views are matched by identity against the fields set in onViewCreated.
		if (v == writeFeelingButton) {
			//弹出写感言的对话框
			String uid = userManager.getString("userid");
			String passavlue = userManager.getString("password");
			// The dialog is handed the stored user id and password.
			LoginDialog mDialog = new LoginDialog(D, R.style.OMSMMCTransparentDialog, uid, passavlue);
			mDialog.show();
			mDialog.setCanceledOnTouchOutside(false);//false无法间接取消，true间接取消
		} else if (v == askQuitButton) {
			openCommunity("ask", b(R.string.ling_ask_questions));
		} else if (v == askRecordButton) {	
			openCommunity("record", b(R.string.dramevex_user_ask_record));
		} else if (v == modifyInfoButton) {
			openModifyUserInfo();
		} else if (v == payRecordButton) {
			// 支付记录不做处理
		} else if (v == messageBoardsButton) {
			//新模块的加载
			MessageBoardFragment fragment = new MessageBoardFragment();
			Bundle bundle = new Bundle();
			// The stored user id is the only argument the message board fragment receives.
			bundle.putString("userid", userManager.getString("userid"));
			fragment.e(bundle);
			C.a().a(R.id.oms_mmc_base_layout, fragment).a((String) null).c();
		} else if (v == quitLoginButton) {
			FortuneSettings settings = userManager;
			// Locking FortuneSettings.class keeps the logout steps from interleaving with other
			// code that locks the same class object. Preferences, stored user data, cache and
			// orders are cleared, an event is logged, and the app state is marked changed before
			// the screen is finished.
			synchronized (FortuneSettings.class) {
				settings.preferences.edit().clear().commit();
				StorageUtil.clearUserData(settings.context);
				StorageUtil.clearCache(settings.context);
				EventTracker.onEvent(settings.context, "dramevex_userdata_change");
				OrderManager.clear(settings.context);
				new AppState(settings.context).setChanged(true);
			}
			this.D.finish();
		} else if (v == groupHeaderLayout) {
			// Each header click flips the state. For example, expanded becomes collapsed, which
			// hides the content and shows the down arrow.
			groupExpanded = !groupExpanded;
			if (groupExpanded) {
				groupToggleImage.setImageResource(R.drawable.dramevex_community_group_up);
				groupContentLayout.setVisibility(View.VISIBLE);
			} else {
				groupContentLayout.setVisibility(View.GONE);
				groupToggleImage.setImageResource(R.drawable.dramevex_community_group_down);
			}
		} else if (v == headImage) {
			openModifyUserInfo();
		} else if (v == jifenImage) {
			//弹出积分
			InfoDialog jifenDialog = new InfoDialog(D, R.style.OMSMMCTransparentDialog,"Jifen");
			jifenDialog.show();
		} else if (v == lookMoreYunchengButton) {
			// Launches another app by its package name.
			AppManager.launchApp(context, "oms.mmc.fortunetelling.constellation.yuncheng");
		}
	}
	
	@Override
	public final String getPageName() {
		return "usercenter_main";
	}

	
	
	/**
	 * Ensures the daily reading is requested at most once per fragment instance, even though
	 * a(Bundle) and the receiver can both trigger it.
	 */
	public boolean yunchengRequested = false;
	public ResultCallback<Bitmap> bitmapCallback = new BitmapCallback(this);
	public ResultCallback<RequestParams> yunchengCallback = new YunchengCallback(this);
	
	/**
	 * Needs a non-null userInfo, because it reads the user's constellation.
	 */
	public final void requestYunchengDay(){
		if (!yunchengRequested) {
			yunchengRequested = true;
			AccountApi.requestYunchengDay(userInfo.getConstellation(), yunchengCallback);
		}
	}
	public ImageView jifenImage;
	
	/**
	 * 解析回调接口: 最新文章
	 */
	
	public ResultCallback<RequestParams> newsCallback = new NewsCallback(this);
	
	public ResultCallback<RequestParams> recommendCallback = new RecommendCallback(this);
	
	/**
	 * Does nothing until articles has been set, from the cache or presumably from a callback.
	 */
	public final void loadNewArticles() {	
		if (articles != null){
			newArticlesLayout.removeAllViews(); // 先移除旧的文章

			final Random random = new Random();
			
			final int na = articles.size();
			final boolean[] trueOrfalse = new boolean[na];
			// 加载本地文章，最多5篇
			int position = 0;
			// hh = min(5, na). The draw loop repeats until it finds an unused index, so 3 articles
			// show all 3 in random order, and 0 articles skip the loop, so nextInt(0) is never
			// reached.
			for (int i = 0, hh = Math.min(5, na); i < hh; i++) {
				do {
					position = random.nextInt(na);
				} while (trueOrfalse[position]);
				trueOrfalse[position] = true;
				final Article article = articles.get(position);
				final View view = LinearLayout.inflate(context, R.layout.dramevex_artice_new_item, null);

				final TextView nameText = ((TextView) view.findViewById(R.id.dramevex_user_tv_article));
				// The title is wrapped in <u> so Html.fromHtml renders it underlined.
				final String name = "<u>" + article.title + "</u>";
				nameText.setText(Html.fromHtml(name));
				nameText.setOnClickListener(new ArticleClickListener(this,article));// 设置跳转
				newArticlesLayout.addView(view);
			}

		}
	}

	/**
	 * Holds the fragment strongly; it is registered in a(Bundle) and unregistered in n().
	 */
	public static class BroadUserInfo extends BroadcastReceiver {
		final UserCenterFragment fragment;

		public BroadUserInfo(UserCenterFragment fragment) {
			super();
			this.fragment = fragment;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// Only when fragment.h() is true, it reloads user info from settings, rebinds it, and
			// requests the daily reading, which the yunchengRequested flag limits to once.
			if (fragment.h()) {
				fragment.userInfo = fragment.userManager.getUserInfo();
				if (fragment.userInfo != null) {
					fragment.bindUserInfo(fragment.userInfo);
					fragment.requestYunchengDay();
				}
			}
		}
	}

}
