package oms.mmc.fortunetelling.corelibrary.activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calravio.talvavan.com.lib.model.CalraVioEntity;
import calravio.lib.data.core.CalraVioDataManager;
import calravio.lib.data.core.callback.CalraVioListCallback;

import com.heytap.mcssdk.PushManager;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

import image.loader.ImageLoadCallback;
import image.loader.ImageLoader;

import sdk.service.applog.core.AppLogManager;
import sdk.service.applog.core.callback.ActivityCallback;
import sdk.service.login.core.account.AccountManager;
import sdk.service.login.core.upload.LoginInfoUploader;
import sdk.service.push.core.PushTokenManager;
import sdk.service.push.core.token.DeviceTokenHelper;
import sdk.service.shop.config.CangBaoGeSettings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import oms.mmc.fortunetelling.baselibrary.bean.OnlineNormalImageBean;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.fortunetelling.baselibrary.widget.FirstInCallPagerChangeViewPager;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.bean.MainBottomTabBean;
import oms.mmc.fortunetelling.corelibrary.bean.MainBottomTabOnlineBean;
import oms.mmc.fortunetelling.corelibrary.fragment.main.plus.HomeFragment;
import oms.mmc.fortunetelling.corelibrary.widget.DramevexTopUserView;

import app.core.analytics.EventTracker;
import app.core.analytics.KeyValueStore;
import app.core.label.data.local.LabelDatabase;
import app.core.label.sync.LabelUploadPrefs;
import app.core.label.sync.LabelUploadTask;
import app.core.label.sync.UserLabelManager;
import app.core.main.base.config.LingjiUrlConfig;
import app.core.main.base.dialog.GiftImageDialog;
import app.core.main.base.listener.AdapterItemClickListener;
import app.core.main.base.ui.activity.BaseActivity;
import app.core.main.base.util.AdImageHelper;
import app.core.main.base.util.DialogManager;
import app.core.main.base.util.SpHelper;
import app.core.main.base.util.StatisticsUtil;
import app.core.main.helper.install.time.DayTimeChecker;
import app.core.main.module.ad.FloatAdHelper;
import app.core.main.module.cangbaoge.CangBaoGeClickHandler;
import app.core.main.module.tab.bottom.adapter.TabAdapter;
import app.core.main.module.user.level.UserLevelFragment;
import app.core.utils.DeviceUtils;
import app.core.utils.Logger;
import app.core.utils.PreferenceUtils;

public class MainActivity extends BaseActivity implements ActivityCallback {

    public FirstInCallPagerChangeViewPager viewPager;

    public MainPagerAdapter pagerAdapter;
    /**
     * 底部tab
     */
    public RecyclerView recyclerView;

    public int tabIndex = 0;

    public boolean autoSwitch = false;

    public boolean dataInitialized = false;
    public String lastUserId = "";
    public boolean goingToLogin = false;
    public boolean exitPending = false;

    public DramevexTopUserView topUserView;

    public BaseTopView baseTopView;

    public Toast toast = null;
    public Handler handler;
    public TalvavanUserInFo userInfo;
    public boolean channelExit;
    public OpenQifuBroadcastReceiver openQifuReceiver;


    @Override
    public void onStart() {
        super.onStart();
        DialogManager.getInstance().checkIsSuccess(this, true);
        try {
            // dataInitialized holds the VIP flag of lastUserId, so a logged-out state resets both
            // fields.
            if (AccountManager.getMsgHandler().getUserInFo() == null) {
                lastUserId = "";
                dataInitialized = false;
            } else {
                // The user level is refreshed only when the same user comes back with a changed
                // VIP state. A new user skips the refresh and just becomes the new baseline.
                if (lastUserId.equals(AccountManager.getMsgHandler().getUserInFo().getUserId())) {
                    boolean userVip = AccountManager.getMsgHandler().getUserInFo().isVip();
                    if (dataInitialized != userVip) {
                        refreshUserLevel();
                    }
                }
                lastUserId = AccountManager.getMsgHandler().getUserInFo().getUserId();
                dataInitialized = AccountManager.getMsgHandler().getUserInFo().isVip();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 尚未上传过时，从网络同步用户标签并上传
     */
    public final void syncUserLabelInfo() {
        // An upload time of 0 is treated as never uploaded, so the sync and the upload run only
        // until a time is recorded.
        if (LabelUploadPrefs.getUploadDadeTime(getApplicationContext()) == 0) {
            LabelDatabase database = LabelDatabase.getInstance(getActivity());
            UserLabelManager.getInstance().getAllUserLabelInfoFromNetAndBindLingFuWithOutDialog(getActivity(), database);
            // The 1 is passed to LabelUploadTask as it stands.
            new LabelUploadTask(getActivity(), 1).execute(new Void[0]);
        }
    }

    /**
     * 刷新登录token，失败时退出登录并跳转登录页
     */
    public final void refreshLoginToken() {
        LoginInfoUploader.uploadInfo(this);
        AccountManager.getMsgHandler().handleRefreshToken(this, new AccountManager.RefreshTokenCallback() {
            @Override
            public void onRefreshFinish(boolean success) {
                // If the token refresh fails, the user is logged out first and then sent to the
                // login page.
                if (!success) {
                    AccountManager.getMsgHandler().logout(MainActivity.this);
                    AccountManager.getMsgHandler().getMsgClick().goLogin(MainActivity.this);
                } else {
                    MainActivity.onTokenRefreshed(MainActivity.this);
                }
            }
        });
    }


    public final void refreshUserLevel() {
        int tagPos = 1;
        // The user level page is expected at tab position 1, and index 0 must exist too.
        // Reordering the tabs in MainPagerAdapter breaks this lookup.
        MainPagerAdapter.TabInfo tabInfo = MainPagerAdapter.getTabs(pagerAdapter).get(tagPos);
        Fragment fragmentByTag = fragmentManager.findFragmentByTag(MainPagerAdapter.TabInfo.getTag(tabInfo));
        // Nothing happens if the fragment has not been added yet or has a different type.
        if (fragmentByTag instanceof UserLevelFragment) {
            ((UserLevelFragment) fragmentByTag).requestUserLevelData(true);
        }
    }


    public final void showLoginGiftImage() {

        // The same "xinshouEnterTime" key is shared with showNoLoginGiftDialog, so whichever popup
        // shows first takes that day's slot for both.
        Long time = (Long) PreferenceUtils.get(this, "xinshouEnterTime", 0L);
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(time);

        final TalvavanUserInFo userInfo = AccountManager.getMsgHandler().getUserInFo();
        if (AccountManager.getMsgHandler().isLogin() && userInfo != null) {
            // The per-user flag is keyed by user id, so each account on the device gets its own
            // one-time popup.
            boolean loginAlertShow = (boolean) PreferenceUtils.get(this, "sp_dramevex_login_xinshoulibao_is_show" + userInfo.getUserId(), false);
            //是否为登录用户:是; 是否在 72 小时内转区:是; 是否需要弹出:是; 每日进入首页弹层
            Boolean isShowPopup = !loginAlertShow
                    && (time == 0 || last.get(Calendar.DAY_OF_MONTH) != Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
                    && (System.currentTimeMillis() / 1000 - userInfo.getRegisterTime() <= 72 * 3600);
            if (isShowPopup) {
                final OnlineNormalImageBean imgBean = AdImageHelper.getNormalImgBean("dramevex_xinshouhuodongzhuanqu_login", "");
                if (imgBean != null) {
                    // The time is saved before the image loads, so a failed or slow load still
                    // uses up today's popup.
                    PreferenceUtils.put(this, "xinshouEnterTime", System.currentTimeMillis());
                    ImageLoader.getInstance().loadImageToBitmap(this, imgBean.getImg(), new LoginDialogCallback(this, imgBean, userInfo));
                }
            }
        }
    }

    public final void showNoLoginGiftDialog() {
        Long time = (Long) PreferenceUtils.get(this, "xinshouEnterTime", 0L);

        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(time);

        //启用天数大于3天
        if (!DayTimeChecker.isInstallNDayTime(3)) {
            Logger.e("日志", "大于三天");
            return;
        }

        if (!AccountManager.getMsgHandler().isLogin()
                && !(boolean) PreferenceUtils.get(this, "sp_dramevex_no_login_xinshoulibao_is_show", false)
                && (time == 0 || last.get(Calendar.DAY_OF_MONTH) != Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
        ) {
            final OnlineNormalImageBean imgBean = AdImageHelper.getNormalImgBean("dramevex_xinshouhuodongzhuanqu_no_login", "");
            if (imgBean != null) {
                PreferenceUtils.put(this, "xinshouEnterTime", System.currentTimeMillis());
                ImageLoader.getInstance().loadImageToBitmap(this, imgBean.getImg(), new ImageLoadCallback() {
                    @Override
                    public void onSuccess(Bitmap args) {

                        // The bitmap arrives asynchronously, so the dialog is skipped if the
                        // activity is already finishing.
                        if (!isFinishing()) {
                            final GiftImageDialog giftDialog = new GiftImageDialog(MainActivity.this, imgBean.getContent(), args, "", "", "");
                            giftDialog.setCanceledOnTouchOutside(true);
                            giftDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // Closing the dialog either way returns to the first tab.
                                    showTab(0);
                                    if (!giftDialog.isGo()) {
                                        EventTracker.onEvent(MainActivity.this, "v1020_home_xinshou_no_login_dialog", "点击关闭");

                                    } else {
                                        EventTracker.onEvent(MainActivity.this, "v1020_home_xinshou_no_login_dialog", "点击进入");
                                        // Only tapping through marks the no-login popup as done.
                                        // Closing it leaves it eligible again on a later day.
                                        PreferenceUtils.put(MainActivity.this, "sp_dramevex_no_login_xinshoulibao_is_show", true);
                                    }
                                }
                            });
                            giftDialog.show();
                            EventTracker.onEvent(MainActivity.this, "v1020_home_xinshou_no_login_dialog", "展示");
                        }

                    }

                    @Override
                    public void onFail() {

                    }
                });
            }


        }
    }

    /**
     * 显示首页tab
     */
    public void showHomeTab(int position) {
        // The home page is expected at tab position 0.
        int tagPos = 0;
        MainPagerAdapter.TabInfo tabInfo = MainPagerAdapter.getTabs(pagerAdapter).get(tagPos);
        String tag = MainPagerAdapter.TabInfo.getTag(tabInfo);
        androidx.fragment.app.Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).showTab(position);
        }
    }

    /**
     * 显示tab
     *
     * @param index tab的下标
     */
    public void showTab(int index) {
        selectTab(index);
    }

    @Override
    public void startAppLogPick() {

        TalvavanUserInFo userInfo = AccountManager.getMsgHandler().getUserInFo();
        String token;
        String phoneBrand;
        // Devices that support OPPO push report the OPPO token. Otherwise the vivo token is used
        // if it is non-empty. If neither applies, the token and brand are sent as empty strings.
        if (PushManager.isSupportPush(this)) {
            token = PushTokenManager.getInstance().getOppoToken(this);
            phoneBrand = "oppo";

        } else {
            if (!TextUtils.isEmpty(PushTokenManager.getInstance().getVivoToken(this))) {
                token = PushTokenManager.getInstance().getVivoToken(this);
                phoneBrand = "vivo";

            } else {
                token = "";
                phoneBrand = "";
            }
        }
        if (userInfo != null) {
            AppLogManager.getInstance()
                    .userLink()
                    .putAppUserId(userInfo.getUserId())
                    .build()
                    .logConvertJson();

            AppLogManager.getInstance()
                    .userAdd()
                    .putAppUserId(userInfo.getUserId())
                    .putPhoneNumber(userInfo.getPhone())
                    .putUserName(userInfo.getNickName())
                    .putUserBirthday(userInfo.getBirthday() * 1000L + "")
                    .putUserGender(userInfo.getGender() + "")
                    .putUserTokenUmeng(DeviceTokenHelper.getDeviceToken(this))
                    .putUserTokenPhone(token)
                    .putUserPushBrand(phoneBrand)
                    .putUserVipStates(userInfo.isVip())
                    .putUserVipStartTime(userInfo.isVip() ? userInfo.getVipStartDate() : "")
                    .putUserVipEndTime(userInfo.isVip() ? userInfo.getVipEndDate() : "")
                    .build()
                    .logConvertJson();

        } else {
            AppLogManager.getInstance()
                    .userAdd()
                    .putAppUserId(DeviceUtils.getUniqueId(this))
                    .putUserTokenUmeng(DeviceTokenHelper.getDeviceToken(this))
                    .putUserTokenPhone(token)
                    .putUserPushBrand(phoneBrand)
                    .build()
                    .logConvertJson();
        }
    }

    public final void startLogin() {
        goingToLogin = true;
        // The value -1 marks that login was started from here, and tryAutoLogin checks for it.
        tabIndex = -1;
        AccountManager.getMsgHandler().getMsgClick().goLogin(this);
    }


    public final void tryAutoLogin() {
        if (!AccountManager.getMsgHandler().isLogin()) {
            // A tabIndex of -1 is set by startLogin, so once the login page has been opened this
            // method never opens it again.
            if (tabIndex == -1) {
                return;
            }
            boolean isCheckLogin = false;
            // Mode "1" opens the login page only on the first call, since autoSwitch is set at the
            // end. Mode "2" opens it at most once per calendar day. Mode "3" opens it on every
            // call. Any other value never opens it.
            String isStart = KeyValueStore.getInstance().getKey(this, "dramevex_open_login_test", "0");
            if (!autoSwitch && isStart.equals("1")) {
                isCheckLogin = true;
            }
            if (isStart.equals("2")) {
                String day = (String) SpHelper.get(this, "dramevex_open_login_day", "");
                // The day is stored as yyyyMMdd, so the key changes at local midnight.
                String thisDay = new SimpleDateFormat("yyyyMMdd").format(new Date());
                isCheckLogin = !day.equals(thisDay);
                if (isCheckLogin) {
                    SpHelper.put(this, "dramevex_open_login_day", thisDay);
                }
            } else if (isStart.equals("3")) {
                isCheckLogin = true;
            }
            if (isCheckLogin) {
                StatisticsUtil.onEvent("1024_enter_onelogin");
                startLogin();
            }
            // This is set even when no login was started, which keeps mode "1" to the first call
            // only.
            autoSwitch = true;
        }
    }


    public final void loadFloatingAd() {
        RelativeLayout vAdRl = (RelativeLayout) findViewById(R.id.ad_rl);
        ImageView vIvBanner = (ImageView) findViewById(R.id.iv_banner);
        ImageView vIvClose = (ImageView) findViewById(R.id.iv_close);
        String xuanfu = KeyValueStore.getInstance().getKey(MainActivity.this, "dramevex_xuanfu_data", "");
        FloatAdHelper.getInstance().setAdData(this, vAdRl, vIvBanner, vIvClose, xuanfu);


        //首页悬浮按钮
        CalraVioDataManager.getInstance().getList(getActivity(), "calravio-tab", new CalraVioListCallback() {
            @Override
            public void onSuccess(List<CalraVioEntity> cacheList) {
                try {
                    final CalraVioEntity entity = CalraVioDataManager.getInstance().getXuanFuData();
                    ImageView view = (ImageView) findViewById(R.id.iv_xuanfu);
                    // The floating button shows only the first material. It is hidden when there
                    // is no entity or the list is empty.
                    if (entity != null && entity.getMaterial().size() > 0) {
                        view.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().loadUrlImage(getActivity(), entity.getMaterial().get(0).getImg_url(), view, 0);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CalraVioDataManager.getInstance().getClickItemInterface().click(getActivity(), entity.getMaterial().get(0));
                            }
                        });
                    } else {
                        view.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    public final void initBottomTabs() {
        recyclerView = (RecyclerView) findViewById(R.id.vRvMainBottom);

        // There are five built-in tabs, and the grid span uses their count, so each tab takes one
        // column.
        List<MainBottomTabBean> tabBeans = new ArrayList<>();
        tabBeans.add(new MainBottomTabBean(getString(R.string.dramevex_main_bottom_text_1), "", "", R.drawable.dramevex_maintab_01_false, R.drawable.dramevex_maintab_01_true));
        tabBeans.add(new MainBottomTabBean(getString(R.string.dramevex_main_bottom_text_2), "", "", R.drawable.dramevex_maintab_02_false, R.drawable.dramevex_maintab_02_true));
        tabBeans.add(new MainBottomTabBean(getString(R.string.dramevex_main_bottom_text_center), "", "", R.drawable.dramevex_maintab_center, R.drawable.dramevex_maintab_center_se));
        tabBeans.add(new MainBottomTabBean(getString(R.string.dramevex_main_bottom_text_3), "", "", R.drawable.dramevex_maintab_06_false, R.drawable.dramevex_maintab_06_true));
        tabBeans.add(new MainBottomTabBean(getString(R.string.dramevex_main_bottom_text_4), "", "", R.drawable.dramevex_maintab_04_false, R.drawable.dramevex_maintab_04_true));

        //获取新的底部tab数据 缓存
        MainBottomTabOnlineBean mainBottomTabBeanData = AdImageHelper.getJsonBean("dramevex_home_bottom_tab_data_newest", "", MainBottomTabOnlineBean.class);
        // Online tab data overrides the built-in tabs by position. Extra online entries are
        // ignored, and tabs without an online entry keep their defaults.
        if (mainBottomTabBeanData != null && mainBottomTabBeanData.getList() != null) {
            for (int i = 0; i < mainBottomTabBeanData.getList().size(); i++) {
                if (tabBeans.size() > i) {
                    tabBeans.get(i).setNormalIconUrl(mainBottomTabBeanData.getList().get(i).getNormalIconUrl());
                    tabBeans.get(i).setCheckIconUrl(mainBottomTabBeanData.getList().get(i).getCheckIconUrl());
                    tabBeans.get(i).setTitle(mainBottomTabBeanData.getList().get(i).getTitle());
                }
            }
        }
        GridLayoutManager layoutManager = new GridLayoutManager(this, tabBeans.size());
        recyclerView.setLayoutManager(layoutManager);
        TabAdapter tabAdapter = new TabAdapter(this, tabBeans);
        recyclerView.setAdapter(tabAdapter);

        TabAdapter adapter = (TabAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setAdapterItemOnClickListener(new AdapterItemClickListener() {
                @Override
                public void onClick(View view, int position) {

                    // A tab click goes through setTabIndex instead of showTab.
                    setTabIndex(MainActivity.this, position);
                }
            });
        }

        //安装不超过一天显示第一个tab，否则显示第二个tab
        if (DayTimeChecker.isInstallNDayTime(1)) {
            showTab(0);
        } else {
            showTab(1);
        }


    }

    public final void configSdk() {
        CangBaoGeSettings settings = CangBaoGeSettings.getInstance(this);
        // When IS_TEST_URL is true, setDebug is called again with true, which gives the same
        // result.
        settings.setDebug(LingjiUrlConfig.IS_TEST_URL);// 设置是否输出日志
        settings.setIsQiFuTai(true);
        if (LingjiUrlConfig.IS_TEST_URL) {
            settings.setDebug(true);
        }
        // With no userInfo the shop settings are reset to a logged-out, non-VIP state with empty
        // ids and token.
        if (userInfo == null) {
            settings.setLogin(false);
            settings.setAccessToken("");
            settings.setUserId("");
            settings.setVip(false);
            settings.setDramevexUserId("");
        } else {
            settings.setLoginStatusAndUserId(this, true, userInfo.getUserId());
            settings.setAccessToken(AccountManager.getMsgHandler().getToken());
            settings.setUserId(userInfo.getUserId());
            settings.setDramevexUserId(userInfo.getUserCenterId());
            settings.setLogin(true);
            if (userInfo.isVip()) {
                settings.setVip(true);
            } else {
                settings.setVip(false);
            }
        }

        String gongqingdaojia = KeyValueStore.getInstance().getKey(this, "callerel_isshow_gqdj", "false");
        // The button is only switched on here and never switched off, so a default set elsewhere
        // stays when the value is not "true".
        if (gongqingdaojia.equals("true")) {
            settings.setIsShowGongQingDaoJiaBtn(true);
        }
        settings.setProductId(LingjiUrlConfig.APP_ID_V3);//-- 设置产品ID
        settings.setAppId(LingjiUrlConfig.PRODUCTID);// -- 设置应用id
        settings.setChannel("lingjimiaosuan");//-- 设置渠道
        settings.setUserName("ljms_android");//用户名
        settings.setCalleRelClick(new CangBaoGeClickHandler());
        settings.setShopChannel("lingjimiaosuan-android-secret-box");//彩宝阁商城渠道
        settings.setSecret("YOUR_SHOP_SECRET");
        settings.setHttpVersion("HTTP/1.1");

    }

    public final void handleIntents() {
        // The action intent is handled before the deep link on the same launch intent.
        handleActionIntent(getIntent());
        handleDeepLink(getIntent());
    }

}
