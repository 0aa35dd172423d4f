package oms.mmc.qifumainview;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import almanac2.BelneTorInfo;
import app.base.counter.QifuCounter;
import app.base.gongde.main.MeiRiXiuXingHelper;
import app.base.gongde.main.RankingLauncher;
import app.base.gongde.main.callback.MainViewCallback;
import app.base.lib.common.broadcast.MarQueeBroadcast;
import app.base.lib.common.constant.ClickKeys;
import app.base.lib.common.shield.ShieldManager;
import app.base.lib.common.shield.ShieldStatusListener;
import app.base.lib.common.util.Actions;
import app.base.lib.common.util.BaseDataStore;
import app.base.lib.common.util.ButtonImageLoader;
import app.base.lib.common.util.DateUtils;
import app.base.lib.common.util.GoodCommentManager;
import app.base.lib.common.util.SpUtils;
import app.base.lib.common.util.StatUtils;
import app.base.lib.common.util.StringUtils;
import app.base.lib.module.login.dialog.LoginRewardDialog;
import app.base.pray.request.DataConverter;
import app.base.pray.request.PrayRequest;
import app.base.stat.MobStatWrapper;
import app.base.tools.Almanac;
import oms.mmc.util.CommonUtils;
import app.base.tools.OnSingleClickListener;

import calravio.talvavan.com.lib.adapter.CalraVioAdapter;
import calravio.talvavan.com.lib.model.CalraVioEntity;

import com.lzy.okgo.db.CacheManager;
import com.core.account.login.user.LingjiUser;
import request.RequestManager;
import com.core.network.http.ResponseCallback;
import com.core.network.http.ResponseWrapper;
import com.core.network.http.error.RequestError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import fortune.cesuan.list.core.CeSuanController;
import fortune.cesuan.list.core.callback.CeSuanCallback;

import image.loader.ImageLoader2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import me.trojx.dancingnumber.DancingNumberView;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.bean.SuperShieldConfigData;
import oms.mmc.fortunetelling.baselibrary.core.inter.NewPlugInterface;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLoadFragment;
import oms.mmc.gongdebang.rankintro.RankIntroActivity;
import oms.mmc.dramevex.plug.R;
import oms.mmc.qifumainview.bean.BroadcastData;
import oms.mmc.qifumainview.bean.PrayData;
import oms.mmc.qifumainview.bean.PrayWishData;
import oms.mmc.qifumainview.view.KeFuDialog;

import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

/**
 * desc   : 祈福台主页面
 */
public class PrayWishFragment extends BaseLoadFragment implements View.OnClickListener, MainViewCallback {
    /**
     * Created in initData; onDestroy removes updateRedRunnable from it, so that runnable cannot
     * fire after the fragment is destroyed.
     */
    public Handler handler;
    public Timer timer;
    /**
     * Set to true when the user taps the login action inside loginDialog.
     */
    public boolean loginClicked;

    public Button prayButton;
    public Button fudeBangButton;
    public Button xiuxingButton;
    public MarQueeView marQueeView;
    public DancingNumberView fudeNumberView;
    public ImageView serviceIcon;
    /**
     * 45dp converted to pixels once, at field initialisation, through the application context; the
     * same size bounds the daily-practice drawable and the images ButtonImageLoader puts on the
     * pray and ranking buttons.
     */
    public int iconWidth = CommonUtils.dipTopx(BaseLingJiApplication.getContext(), (float) 45.0);//buttondrawabledaxiao
    public int iconHeight = CommonUtils.dipTopx(BaseLingJiApplication.getContext(), (float) 45.0);
    public ImageView qifuTaiIcon;
    public MarQueeReceiver marQueeReceiver;
    /**
     * Stays null when the button was already clicked in an earlier session, which is why the click
     * handlers null-check it before clearing the dot.
     */
    public QBadgeView prayBadge;//我的祈福下标
    public QBadgeView fudeBangBadge;//福德榜下标
    public QBadgeView xiuxingBadge;//修行下标
    /**
     * Created lazily by showLoginDialog and reused afterwards; onDestroy unregisters its user
     * listener.
     */
    public LoginRewardDialog loginDialog;
    public TextView barText;
    public TextView almanacDateText;
    public TextView almanacLunarText;
    public TextView almanacContentText;
    public TextView almanacQiFuView;
    public ViewGroup headParent;
    public ViewGroup queContainer;
    public RecyclerView recyclerView;
    public CalraVioAdapter adapter;
    /**
     * Backing list handed to the adapter at construction; later loads replace the data through
     * adapter.setNewData instead of touching this list.
     */
    public List<CalraVioEntity> calraVioList = new ArrayList<>();
    public SmartRefreshLayout refreshLayout;
    /**
     * Overwritten by loadCardList to match the shield state; it also forms the suffix of the cache
     * key that pull-to-refresh removes, so both must agree.
     */
    public String tabName = "qifu-tab";
    /**
     * Holds the stored MEIRIXIUXING_CLICK flag read in initView: false means the daily-practice
     * button has not been clicked yet, which shows the dot and makes the click handler clear it
     * and store true.
     */
    public boolean meiRiXiuXingNotClicked = true;

    /**
     * Toggled by onVisibleToUser and onInvisible; onVisible reads it.
     */
    public boolean isVisibleToUser = false;
    public View gongDeBg;
    public TextView fudeRefreshText;
    /**
     * Set by showRefreshState after a failed merit fetch and cleared by fudeClickListener before
     * it retries, so a tap only sends a request when the area is showing the refresh prompt.
     */
    public boolean isRefreshing = false;
    /**
     * Last merit value parsed by fuDeCallback.
     */
    public int fuDeZhi = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The login receiver registered below is unregistered in onDestroy, not onDestroyView, so
        // it stays live across view re-creation while the fragment exists.
        setUserVisibleHint(true);
        onCreateFlag = 1;
        //注册登陆状态监听广播
        getActivity().registerReceiver(loginReceiver, new IntentFilter("mmc.talvavan.login.action"));
    }


    public int onCreateFlag = 0;

    /**
     * Pulls views from two places: the root view (queue container, service icon, marquee, list,
     * refresh layout) and a separately inflated header that the adapter shows as the list's first
     * row. It must run before loadMainCardConfig and before any merit or badge callback, since
     * those use the fields set here.
     */
    public final void initView(View view) {
        // Inflated with no parent because the adapter, not this layout, attaches it as the list
        // header.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.qifu_tab_headview, null, false);
        headParent = headView.findViewById(R.id.vLlQFHeadParent);
        TextView fudeScoreTitle = headView.findViewById(R.id.fude_score_title);
        queContainer = view.findViewById(R.id.vFlQfQue);
        serviceIcon = view.findViewById(R.id.vIvKF);
        marQueeView = (MarQueeView) view.findViewById(R.id.qifu_headnoti_mqv);
        marQueeView.setHostFragment(this);
        fudeNumberView = headView.findViewById(R.id.qifu_fude_yuanhome_tv);
        prayButton = (Button) headView.findViewById(R.id.qifu_pray_yuanhome_btn);
        fudeBangButton = (Button) headView.findViewById(R.id.qifu_fubang_yuanhome_btn);
        xiuxingButton = (Button) headView.findViewById(R.id.qifu_xiuxing_yuanhome_btn);
        qifuTaiIcon = (ImageView) headView.findViewById(R.id.qifu_qifutai_yuanhome_iv);
        barText = (TextView) headView.findViewById(R.id.qifu_bar_text);
        gongDeBg = headView.findViewById(R.id.gongdezhi_bg);
        loginTipsView = headView.findViewById(R.id.login_layout_tips);
        addHeartText = (TextView) headView.findViewById(R.id.dramevex_add_heart_tv);
        fudeIcon = (ImageView) headView.findViewById(R.id.fude_icon);
        fudeRefreshText = (TextView) headView.findViewById(R.id.qifu_zhuye_btn_fude_fresh);
        qifuNumberText = (TextView) headView.findViewById(R.id.qifu_tv);
        //设置图标
        Drawable prayDrawable = getResources().getDrawable(R.drawable.qifu_xiuxing_icon);
        //setCompoundDrawables 需要先设置边界
        prayDrawable.setBounds(0, 0, iconWidth, iconHeight);
        xiuxingButton.setCompoundDrawables(null, prayDrawable, null, null);

        //每日修行小红点
        xiuxingBadge = new QBadgeView(BaseLingJiApplication.getContext());
        xiuxingBadge.bindTarget(xiuxingButton);
        xiuxingBadge.setBadgeGravity(Gravity.TOP | Gravity.END);
        xiuxingBadge.setGravityOffset(18, 3, true);

        // The daily-practice badge always exists but starts hidden; it is shown below only when
        // the stored flag is false, and checkRedDot and addObtainNumer later turn it into a count.
        xiuxingBadge.hide(false);

        almanacDateText = (TextView) headView.findViewById(R.id.vTvAlmanacDate);
        almanacLunarText = (TextView) headView.findViewById(R.id.vTvAlmanacDateLunar);
        almanacContentText = (TextView) headView.findViewById(R.id.vTvAlmanacContent);
        almanacQiFuView = (TextView) headView.findViewById(R.id.vTvAlmanacQiFu);
        // Opens the festival helper screen by class name; FLAG_ACTIVITY_SINGLE_TOP reuses that
        // activity when it is already on top instead of stacking a second copy.
        almanacQiFuView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MobStatWrapper.onEvent(BaseLingJiApplication.getApp(), "v1023_qifu_foli", "all");
                Intent intent = new Intent();
                intent.setClassName(getActivity(), "oms.mmc.fortunetelling.corelibrary.activity.FestivalHelperActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        //我的祈福、福德榜未点击过时显示小红点
        boolean prayBtnClickCheck = (boolean) SpUtils.get(BaseLingJiApplication.getContext(), ClickKeys.QIFU_CLICK, false);
        // The badge is built only for a button never clicked before; setBadgeNumber(-1) draws a
        // plain dot with no number.
        if (!prayBtnClickCheck) {
            prayBadge = new QBadgeView(BaseLingJiApplication.getContext());
            prayBadge.bindTarget(prayButton);
            prayBadge.setBadgeGravity(Gravity.TOP | Gravity.END);
            prayBadge.setBadgePadding(5.0f, true);
            prayBadge.setGravityOffset(18, 3, true);
            prayBadge.setBadgeNumber(-1);
        }

        boolean fudeBangBtnClickCheck = (boolean) SpUtils.get(BaseLingJiApplication.getContext(), ClickKeys.FUDEBANG_CLICK, false);
        if (!fudeBangBtnClickCheck) {
            fudeBangBadge = new QBadgeView(BaseLingJiApplication.getContext());
            fudeBangBadge.bindTarget(fudeBangButton);
            fudeBangBadge.setBadgeGravity(Gravity.TOP | Gravity.END);
            fudeBangBadge.setBadgePadding(5.0f, true);
            fudeBangBadge.setGravityOffset(18, 3, true);
            fudeBangBadge.setBadgeNumber(-1);
        }
        //每日修行根据是否点击显示红点
        meiRiXiuXingNotClicked = (boolean) SpUtils.get(BaseLingJiApplication.getContext(), ClickKeys.MEIRIXIUXING_CLICK, false);
        // False means never clicked, so the already-created badge gets a plain dot.
        if (!meiRiXiuXingNotClicked) {
            xiuxingBadge.setBadgeNumber(-1);
        }

        // Stores the clicked flag and hides the dot only when the badge exists, that is, on the
        // first click since install; later clicks just open the prayer progress screen.
        prayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatUtils.onEvent("V950_qifu_wodeqifu_click");
                //已经点击过，取消标记
                if (prayBadge != null) {
                    SpUtils.put(BaseLingJiApplication.getContext(), ClickKeys.QIFU_CLICK, true);
                    prayBadge.hide(false);//影藏小红点
                }

                Intent intent = new Intent();
                intent.setClassName(getActivity(), "oms.mmc.fortunetelling.pray.qifutai.activity.QifuProgressActivity");
                startActivity(intent);
            }
        });


        // Same first-click pattern as the pray button, then opens the ranking through the
        // application context.
        fudeBangButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatUtils.onEvent("V950_qifu_fudebang_click");
                if (fudeBangBadge != null) {
                    SpUtils.put(BaseLingJiApplication.getContext(), ClickKeys.FUDEBANG_CLICK, true);
                    fudeBangBadge.hide(false);//影藏小红点
                }

                RankingLauncher.sfd_launchRanking(BaseLingJiApplication.getContext());
            }
        });

        // Clears the dot and stores the flag when it was unclicked; the field itself is not
        // updated, so later clicks in this view repeat the hide and write, which leaves the same
        // result.
        xiuxingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatUtils.onEvent("V950_qifu_meirixiuxing_click");
                if (!meiRiXiuXingNotClicked) {
                    xiuxingBadge.hide(false);
                    SpUtils.put(BaseLingJiApplication.getContext(), ClickKeys.MEIRIXIUXING_CLICK, true);
                }

                RankingLauncher.gotoMeiRiXiuXing(getActivity());
            }
        });

        // The icon is visible only in shield mode. Title and QR address fall back to empty strings
        // when the shield config or its customer-service section is missing, and the dialog is
        // shown either way.
        serviceIcon.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (getActivity() != null) {
                    String title = "";
                    String qrUrl = "";
                    SuperShieldConfigData shieldConfigData = ShieldManager.INSTANCE.getSuperShieldConfigData();
                    if (shieldConfigData != null && shieldConfigData.getPray_customer_service() != null) {
                        title = shieldConfigData.getPray_customer_service().getTitle();
                        qrUrl = shieldConfigData.getPray_customer_service().getQr_code_url();
                    }
                    new KeFuDialog(getActivity(), title, qrUrl).show();
                }
            }
        });

        // The header inflated above becomes the adapter's first row, so list positions are offset
        // by one for the cards.
        recyclerView = view.findViewById(R.id.qifuRv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CalraVioAdapter(getActivity(), calraVioList, new NewPlugInterface());
        adapter.openLoadAnimation();
        adapter.setHeaderView(headView);
        recyclerView.setAdapter(adapter);
        // The refresh layout id comes from the card library's resources, not this module's.
        refreshLayout = view.findViewById(calravio.talvavan.com.lib.R.id.swipeRefreshLayout);
        // Drops the cached card list for the current tab so loadCardList fetches fresh data,
        // reloads the almanac and refetches merit; fuDeCallback's onFinish then re-enables the
        // merit area.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                CacheManager.getInstance().remove("CALRAVIO_CACHE_KEY" + tabName);
                loadCardList();
                updateAlmanac();
                PrayRequest.requestGongDeData(LingjiUser.getMsgHandler().getUserId(), fuDeCallback);
            }
        });

        // First load does not clear the cache, so a cached list for tabName may be shown.
        loadCardList();
        updateAlmanac();
    }

    /**
     * Set true the first time the list reaches the bottom with a user logged in; nothing here
     * resets it, so the rating prompt check runs at most once per fragment instance.
     */
    public boolean loadingMore = false;

    /**
     * Picks "shield-qifu-tab" or "qifu-tab" from the shield state, then fetches that tab's cards;
     * the result ends the pull-to-refresh animation as success or failure.
     */
    public final void loadCardList() {
        tabName = ShieldManager.INSTANCE.isShieldQiFu() ? "shield-qifu-tab" : "qifu-tab";
        CeSuanController.getInstance().getList(getActivity(), tabName, new CeSuanCallback() {
            @Override
            public void onFail(String message) {
                // The callback may arrive after the activity began finishing, so views are left
                // untouched in that case.
                if (CommonUtils.isFinishing(getActivity())) {
                    return;
                }
                refreshLayout.finishRefresh(false);
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(List<CalraVioEntity> calraVioEntityList) {
                if (CommonUtils.isFinishing(getActivity())) {
                    return;
                }
                // The whole list arrives in one response, so load-more is marked as having no more
                // data right after refresh ends.
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMoreWithNoMoreData();
                adapter.setNewData(calraVioEntityList);

                // User info is captured once here, so a login after this load does not arm the
                // bottom-of-list check until the list loads again.
                TalvavanUserInFo userInFo = LingjiUser.getMsgHandler().getUserInFo();
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // canScrollVertically(1) is false when the list cannot move further down,
                        // i.e. the last row is fully shown.
                        if (!recyclerView.canScrollVertically(1)) {
                            // 滚动到页面底部
                            if (!loadingMore && userInFo != null) {
                                loadingMore = true;
                                GoodCommentManager.getInstance().checkIsShow(getActivity(), false);
                            }
                            Log.i("", "direction 1: false");
                        }
                    }

                });
            }
        });
    }

    /**
     * Runs first in onViewCreated; the receiver registered here is the one onDestroyView
     * unregisters.
     */
    public final void initData() {
        handler = new Handler();
        LingjiUser.getMsgHandler().getUserId();
            getData();

        //注册跑马灯广播
        marQueeReceiver = new MarQueeReceiver();
        MarQueeBroadcast.registerMarQueeBroadCast(getContext(), marQueeReceiver);
    }

    public final void getData() {
    }

    @SuppressLint("SetTextI18n")
    public final void updateAlmanac() {
        //更新黄历数据
        BelneTorInfo belneTorInfo = Almanac.Companion.getInstance().getTodayBelneTor();
        if (belneTorInfo != null) {
            try {
                almanacContentText.setText(Almanac.Companion.getInstance().getBelneTorFestival(belneTorInfo, 6));
                // Date line is the solar date, the weekday and the ganzhi string joined by single
                // spaces.
                almanacDateText.setText(Almanac.Companion.getInstance().getSolarDate(belneTorInfo) + " " + DateUtils.getWeekStr(belneTorInfo.getCalendar().getTime()) + " " + Almanac.Companion.getInstance().getGanZhiStr(belneTorInfo));
                almanacLunarText.setText(Almanac.Companion.getInstance().getLunarDate(belneTorInfo));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    @Override
    public void onDataReady() {
    }

    /**
     * 设置主界面红点的更新
     */
    public void checkRedDot(final Context context) {
        xiuxingBadge.post(new Runnable() {
            @Override
            public void run() {
                int obtainedNumer = getDaytaskObtainNumber(context);
                if (obtainedNumer > 0) {
                    xiuxingBadge.setBadgeNumber(obtainedNumer);
                } else {
                    xiuxingBadge.hide(false);
                }
            }
        });
    }

    /**
     * Handles only the "dramevex_xuwish_broadcast" action, inserting the "makestrcast" extra into
     * the marquee; other actions and a null intent are ignored.
     */
    public class MarQueeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if ("dramevex_xuwish_broadcast".equals(action)) {
                String makestrcast = intent.getStringExtra("makestrcast");
                marQueeView.insertData(makestrcast);
            }
        }
    }


    /**
     * Empties and hides the bar text (INVISIBLE keeps its space in the layout) and then refreshes
     * the daily-practice badge from storage.
     */
    public void updataRedAndDialog() {

        barText.setText("");
        barText.setVisibility(View.INVISIBLE);
        checkRedDot(getActivity());
    }

    @Override
    public void onVisibleToUser() {
        isVisibleToUser = true;
        onVisible(true);
    }

    @Override
    public void onInvisible() {
        isVisibleToUser = false;
        onVisible(false);
    }

    /**
     * The argument is true when the fragment becomes visible; in that case, with the view built,
     * the pending new-merit flag is cleared.
     */
    public void onVisible(boolean hidden) {
        if (hidden) {
            if (!isVisibleToUser) return;
            if (fudeNumberView == null) return;
            if (hasNewFuDe) {
                hasNewFuDe = false;
            }
        }
    }

    /**
     * Types 1 to 4 each set a fixed guide string and hide the daily-practice badge; type 5 picks a
     * random entry from the first six of the string array, since Math.random() * 6 truncates to
     * 0..5 (0.93 gives 5.58, index 5), so that array needs at least six entries. Other values only
     * hide the badge.
     */
    public void updateDialogText(Context context, int guideType) {
        xiuxingBadge.hide(false);
        if (guideType == 1) {
            barText.setText(context.getString(R.string.guide_choice_page));
        } else if (guideType == 2) {
            barText.setText(context.getString(R.string.guide_login_main_page));
        } else if (guideType == 3) {
            barText.setText(context.getString(R.string.guide_qifutai_page));
        } else if (guideType == 4) {
            barText.setText(context.getString(R.string.guide_prize));
        } else if (guideType == 5) {
            String[] gredicArray = context.getResources().getStringArray(R.array.monk_soup_for_soul);
            int index = (int) (Math.random() * 6);
            barText.setText(gredicArray[index]);
        }

    }

    @Override
    public void guideUser(int type) {
    }

    @Override
    public View onInflaterRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.qifu_parywish_fragment, container, false);
    }

    /**
     * Order matters: initData, then the almanac date check before initView calls updateAlmanac,
     * then initView before loadMainCardConfig uses its buttons. Registering with
     * MeiRiXiuXingHelper lets it call this fragment's MainViewCallback methods. The empty catch
     * means any exception silently skips every later step.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            initData();
            Almanac.Companion.getInstance().checkIsRefreshDate();
            initView(view);
            loadMainCardConfig();
            getBroadcastData();
            MeiRiXiuXingHelper.registerCallMeiRiXiuXingMainView(this);
            // Shield mode hides the header and queue area and shows the customer-service icon;
            // normal mode does the reverse.
            if (ShieldManager.INSTANCE.isShieldQiFu()) {
                headParent.setVisibility(View.GONE);
                queContainer.setVisibility(View.GONE);
                serviceIcon.setVisibility(View.VISIBLE);
            } else {
                headParent.setVisibility(View.VISIBLE);
                queContainer.setVisibility(View.VISIBLE);
                serviceIcon.setVisibility(View.GONE);
            }
            // Keyed by class name, matching the removal in onDestroyView. It reads the current
            // flag from ShieldManager rather than the argument, reapplies the visibility and
            // reloads the list because tabName depends on the flag.
            ShieldManager.INSTANCE.addShieldQiFuStatusListener(getClass().getName(), new ShieldStatusListener() {
                @Override
                public void shieldQiFuStatusChange(boolean isShieldQiFu) {
                    if (ShieldManager.INSTANCE.isShieldQiFu()) {
                        headParent.setVisibility(View.GONE);
                        queContainer.setVisibility(View.GONE);
                        serviceIcon.setVisibility(View.VISIBLE);
                    } else {
                        headParent.setVisibility(View.VISIBLE);
                        queContainer.setVisibility(View.VISIBLE);
                        serviceIcon.setVisibility(View.GONE);
                    }
                    loadCardList();
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ShieldManager.INSTANCE.removeShieldQiFuStatusListener(getClass().getName());
        // The field is cleared after unregistering so a second call cannot unregister the same
        // receiver again.
        if (marQueeReceiver != null) {
            MarQueeBroadcast.unregisterMarQueeBroadCast(getContext(), marQueeReceiver);
            marQueeReceiver = null;
        }
    }

    /**
     * Reads the stored module config, or the built-in default, and maps each module to header or
     * banner by its type; other types such as "icon" are skipped. The header's first two items set
     * the pray and ranking buttons and the banner's first item sets the prayer-table image, so a
     * config without a header of two items or a banner of one throws, which onViewCreated's catch
     * absorbs. It ends by starting the counter polling and binding the merit click.
     */
    public final void loadMainCardConfig() {

        String result = BaseDataStore.loadBaseData("qifu_main_card_column");
        if (StringUtils.isEmpty(result)) {
            // Default used when nothing is stored: four modules, of which only the "header" and
            // "banner_pray" entries are read below.
            result = "[\n" +
                    "    {\n" +
                    "        \"id\": 1,\n" +
                    "        \"title\": \"头部模块\",\n" +
                    "        \"type\": \"header\",\n" +
                    "        \"data\": [\n" +
                    "            {\n" +
                    "                \"id\": 9,\n" +
                    "                \"model_id\": 1,\n" +
                    "                \"title\": \"我的祈福\",\n" +
                    "                \"apptype\": 2,\n" +
                    "                \"packageName\": \"测试\",\n" +
                    "                \"url\": \"\",\n" +
                    "                \"image_url\": \"https://static.cdn.example/app/image/20171114/%E7%A5%88%E7%A6%8F.png\",\n" +
                    "                \"channel\": \"lingjimiaosuan\",\n" +
                    "                \"sort\": 1\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"id\": 10,\n" +
                    "                \"model_id\": 1,\n" +
                    "                \"title\": \"我的功德榜\",\n" +
                    "                \"apptype\": 2,\n" +
                    "                \"packageName\": \"测试\",\n" +
                    "                \"url\": \"\",\n" +
                    "                \"image_url\": \"https://static.cdn.example/app/image/20171114/%E5%8A%9F%E5%BE%B7%E6%A6%9C.png\",\n" +
                    "                \"channel\": \"lingjimiaosuan\",\n" +
                    "                \"sort\": 1\n" +
                    "            }\n" +
                    "        ]\n" +
                    "    },\n" +
                    "    {\n" +
                    "        \"id\": 2,\n" +
                    "        \"title\": \" 祈福台广告位\",\n" +
                    "        \"type\": \"banner_pray\",\n" +
                    "        \"data\": [\n" +
                    "            {\n" +
                    "                \"id\": 12,\n" +
                    "                \"model_id\": 2,\n" +
                    "                \"title\": \"广告图\",\n" +
                    "                \"apptype\": 2,\n" +
                    "                \"packageName\": \"oms.mmc.fortunetelling.pray.qifutai\",\n" +
                    "                \"url\": \"\",\n" +
                    "                \"image_url\": \"https://static.cdn.example/app/image/20171114/banner.png\",\n" +
                    "                \"channel\": \"lingjimiaosuan\",\n" +
                    "                \"sort\": 1\n" +
                    "            }\n" +
                    "        ]\n" +
                    "    },\n" +
                    "    {\n" +
                    "        \"id\": 3,\n" +
                    "        \"title\": \"祈福转运\",\n" +
                    "        \"type\": \"icon\",\n" +
                    "        \"data\": [\n" +
                    "            {\n" +
                    "                \"id\": 1,\n" +
                    "                \"model_id\": 3,\n" +
                    "                \"title\": \"开运灵符\",\n" +
                    "                \"apptype\": 2,\n" +
                    "                \"packageName\": \"oms.mmc.fortunetelling.fate.fu\",\n" +
                    "                \"url\": \"\",\n" +
                    "                \"image_url\": \"https://static.cdn.example/app/image/20171116/%E5%BC%80%E8%BF%90%E7%81%B5%E7%AC%A6.png\",\n" +
                    "                \"channel\": \"lingjimiaosuan\",\n" +
                    "                \"sort\": 1\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"id\": 2,\n" +
                    "                \"model_id\": 3,\n" +
                    "                \"title\": \"祈福点灯\",\n" +
                    "                \"apptype\": 2,\n" +
                    "                \"packageName\": \"oms.mmc.fortunetelling.qifumingdeng\",\n" +
                    "                \"url\": \"\",\n" +
                    "                \"image_url\": \"https://static.cdn.example/app/image/20171116/%E7%A5%88%E7%A6%8F%E7%82%B9%E7%81%AF.png\",\n" +
                    "                \"channel\": \"lingjimiaosuan\",\n" +
                    "                \"sort\": 1\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"id\": 3,\n" +
                    "                \"model_id\": 3,\n" +
                    "                \"title\": \"许愿树\",\n" +
                    "                \"apptype\": 2,\n" +
                    "                \"packageName\": \"oms.mmc.WishingTree.UI.Activity\",\n" +
                    "                \"url\": \"\",\n" +
                    "                \"image_url\": \"https://static.cdn.example/app/image/20171116/%E8%AE%B8%E6%84%BF%E6%A0%91.png\",\n" +
                    "                \"channel\": \"lingjimiaosuan\",\n" +
                    "                \"sort\": 1\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"id\": 4,\n" +
                    "                \"model_id\": 3,\n" +
                    "                \"title\": \"放生池\",\n" +
                    "                \"apptype\": 2,\n" +
                    "                \"packageName\": \"oms.mmc.releasepool.activity\",\n" +
                    "                \"url\": \"\",\n" +
                    "                \"image_url\": \"https://static.cdn.example/app/image/20171116/%E6%94%BE%E7%94%9F%E6%B1%A0.png\",\n" +
                    "                \"channel\": \"lingjimiaosuan\",\n" +
                    "                \"sort\": 1\n" +
                    "            }\n" +
                    "        ]\n" +
                    "    },\n" +
                    "    {\n" +
                    "        \"id\": 4,\n" +
                    "        \"title\": \"求签问事\",\n" +
                    "        \"type\": \"icon\",\n" +
                    "        \"data\": [\n" +
                    "            {\n" +
                    "                \"id\": 5,\n" +
                    "                \"model_id\": 4,\n" +
                    "                \"title\": \"观音灵签\",\n" +
                    "                \"apptype\": 2,\n" +
                    "                \"packageName\": \"oms.mmc.fortunetelling.hexagramssign.guanyinlingqian\",\n" +
                    "                \"url\": \"\",\n" +
                    "                \"image_url\": \"https://static.cdn.example/app/image/20171116/%E8%A7%82%E9%9F%B3%E7%81%B5%E7%AD%BE.png\",\n" +
                    "                \"channel\": \"lingjimiaosuan\",\n" +
                    "                \"sort\": 1\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"id\": 6,\n" +
                    "                \"model_id\": 4,\n" +
                    "                \"title\": \"黄大仙灵签\",\n" +
                    "                \"apptype\": 2,\n" +
                    "                \"packageName\": \"oms.mmc.fortunetelling.hexagramssign.huangdaxianlingqian\",\n" +
                    "                \"url\": \"\",\n" +
                    "                \"image_url\": \"https://static.cdn.example/app/image/20171116/%E9%BB%84%E5%A4%A7%E4%BB%99%E7%81%B5%E7%AD%BE.png\",\n" +
                    "                \"channel\": \"lingjimiaosuan\",\n" +
                    "                \"sort\": 1\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"id\": 7,\n" +
                    "                \"model_id\": 4,\n" +
                    "                \"title\": \"周公解梦\",\n" +
                    "                \"apptype\": 2,\n" +
                    "                \"packageName\": \"oms.mmc.fortunetelling.hexagramssing.zhougong\",\n" +
                    "                \"url\": \"\",\n" +
                    "                \"image_url\": \"https://static.cdn.example/app/image/20171116/%E5%91%A8%E5%85%AC%E8%A7%A3%E6%A2%A6.png\",\n" +
                    "                \"channel\": \"lingjimiaosuan\",\n" +
                    "                \"sort\": 1\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"id\": 8,\n" +
                    "                \"model_id\": 4,\n" +
                    "                \"title\": \"周易卜解\",\n" +
                    "                \"apptype\": 2,\n" +
                    "                \"packageName\": \"oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi\",\n" +
                    "                \"url\": \"\",\n" +
                    "                \"image_url\": \"https://static.cdn.example/app/image/20171116/%E5%91%A8%E6%98%93%E5%8D%9C%E5%8D%A6.png\",\n" +
                    "                \"channel\": \"lingjimiaosuan\",\n" +
                    "                \"sort\": 1\n" +
                    "            }\n" +
                    "        ]\n" +
                    "    }\n" +
                    "]";
        }
        Gson gson = new Gson();
        // The text passes through DataConverter before Gson maps it onto PrayWishData objects.
        String data = DataConverter.convertString(result);
        prayWishList = gson.fromJson(data, new TypeToken<List<PrayWishData>>() {
        }.getType());
        for (PrayWishData prayData : prayWishList) {
            String type = prayData.getType();
            // A string switch throws NullPointerException on a null type; when two modules share a
            // type, the later one wins.
            switch (type) {
                case "header":
                    headerData = prayData;
                    break;
                case "banner_pray":
                    bannerData = prayData;
                    break;
            }
        }

        // Item 0 supplies both the title and the icon of the pray button; item 1 supplies only the
        // ranking button's icon, its title is not applied.
        List<PrayData> headerList = headerData.getPrayDatas();
        PrayData prayData = headerList.get(0);
        prayButton.setText(prayData.getTitle());
        ButtonImageLoader.getInstance().displayForBtn(getActivity(), prayData.getImage_url(), prayButton, iconWidth, iconHeight);

        PrayData gongdeData = headerList.get(1);
        ButtonImageLoader.getInstance().displayForBtn(getActivity(), gongdeData.getImage_url(), fudeBangButton, iconWidth, iconHeight);

        List<PrayData> bannerList = bannerData.getPrayDatas();
        PrayData bannerPrayData = bannerList.get(0);
        // The bundled drawable stands in until the banner image loads, and also if it fails.
        ImageLoader2.getInstance().loadUrlImage(getActivity(), bannerPrayData.getImage_url(), qifuTaiIcon, R.drawable.qifu_wish_qifutai_icon);
        qifuTaiIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseLingJiApplication.getApp().getPluginService().openModule(mActivity, Actions.ACTION_QIFUTAI, "");
                StatUtils.onEvent("V950_qifu_qifutai_click");
            }
        });

        // Starts a polling loop: each successful response schedules the next request
        // PEOPLENUM_DELAY later.
        PrayRequest.requestPeopleNumberData("pray", peopleNumberCallback);
        bindFudeClickListener();

    }

    /**
     * Delay between counter polls in milliseconds: 300000 ms is 5 minutes.
     */
    private static final int PEOPLENUM_DELAY = 300000;

    /**
     * On status 1 reads content.total.praying and content.total.votive into the static QifuCounter
     * totals, redraws the counter text and schedules the next poll. Only this success path
     * schedules, so an error, a non-1 status or a JSONException ends the loop until the config
     * loads again.
     */
    public ResponseCallback<String> peopleNumberCallback = new ResponseCallback<String>() {
        @Override
        public void onResponse(ResponseWrapper response) {
        }

        @Override
        public void onSuccess(String result) {
            if (CommonUtils.isFinishing(getActivity())) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(result);
                int status = jsonObject.optInt("status");
                if (status == 1) {
                    JSONObject contentObject = jsonObject.optJSONObject("content");
                    JSONObject totalObject = contentObject.optJSONObject("total");
                    QifuCounter.QIFU_NUMBER = totalObject.optInt("praying");
                    QifuCounter.HAIYUAN_NUIMBER = totalObject.optInt("votive");
                    setQiFuHaiYuanNumber();
                    qifuNumberText.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PrayRequest.requestPeopleNumberData("pray", peopleNumberCallback);
                        }
                    }, PEOPLENUM_DELAY);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(RequestError error) {
        }

        @Override
        public void onFinish() {
        }
    };

    public List<PrayWishData> prayWishList;
    /**
     * Set by loadMainCardConfig from the modules of type "header" and "banner_pray".
     */
    public PrayWishData headerData;
    public PrayWishData bannerData;
    public TextView addHeartText;
    public ImageView fudeIcon;
    /**
     * Set by addFuDeZhi when a positive amount arrives and cleared by onVisible.
     */
    public boolean hasNewFuDe;
    public View loginTipsView;
    public TextView qifuNumberText;

    /**
     * Throttles marquee requests through the static MarQueeView.TIME list shared by all instances:
     * with fewer than two timestamps it records now and requests; otherwise it clears the list and
     * waits out the hour counted from the first timestamp. Example: first request 10 minutes ago
     * gives 3,600,000 - 600,000 = 3,000,000 ms, i.e. 50 minutes; past an hour the delay is clamped
     * to 0. After the wait the list is empty, so the retry sends a request.
     */
    public void getBroadcastData() {
        if (MarQueeView.TIME.size() < 2) {
            long time = System.currentTimeMillis();
            MarQueeView.TIME.add(time);
            PrayRequest.requestBroadcastData("votive", broadcastCallback);
        } else {
            long nTime = MarQueeView.TIME.get(0);
            MarQueeView.TIME.clear();
            long cdT = 60 * 60 * 1000 - (System.currentTimeMillis() - nTime);
            if (cdT < 0) {
                cdT = 0;
            }

            marQueeView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getBroadcastData();//循环请求
                }
            }, cdT);
        }
    }

    public List<BroadcastData> broadcastList;
    /**
     * On status 1 converts content.data with DataConverter, parses it into BroadcastData items and
     * appends each item's content text to the marquee; an empty array adds nothing.
     */
    public ResponseCallback<String> broadcastCallback = new ResponseCallback<String>() {
        @Override
        public void onResponse(ResponseWrapper response) {
        }

        @Override
        public void onSuccess(String result) {
            if (CommonUtils.isFinishing(getActivity())) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(result);
                int status = jsonObject.optInt("status");
                if (status == 1) {
                    JSONObject contentObject = jsonObject.optJSONObject("content");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<BroadcastData>>() {
                    }.getType();
                    String data = DataConverter.convertString(contentObject.optString("data"));
                    broadcastList = gson.fromJson(data, type);
                    List<String> datas = new ArrayList<>(broadcastList.size());
                    for (BroadcastData broadcastData : broadcastList) {
                        datas.add(broadcastData.getContent());
                    }
                    marQueeView.addDatas(datas);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(RequestError error) {
        }

        @Override
        public void onFinish() {
        }
    };

    @Override
    public void onHeaderClick(View view) {
    }

    @Override
    public void onClick(View view) {
    }


    /**
     * Daily-practice count stored under "daytask_obtain_number", 0 when unset; written by
     * setObtainNumber and addObtainNumer.
     */
    public final int getDaytaskObtainNumber(Context context) {
        return (Integer) SpUtils.get(context, "daytask_obtain_number", 0);
    }

    /**
     * Releases what onCreate and the request helpers started: the login receiver, the pending
     * red-dot runnable, and the four request tags cancelled through RequestManager. It also stops
     * the marquee and detaches the login dialog's user listener.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(updateRedRunnable);
        }

        if (timer != null) {
            timer.cancel();
        }

        getActivity().unregisterReceiver(loginReceiver);

        RequestManager.getInstance(getActivity()).cancelRequest("BroadcastData");
        RequestManager.getInstance(getActivity()).cancelRequest("GongDeData");
        RequestManager.getInstance(getActivity()).cancelRequest("PrayWishData");
        RequestManager.getInstance(getActivity()).cancelRequest("PeopleNumberData");
        //停止广告位滚
        if (marQueeView != null) {
            marQueeView.stopMove();
        }
        //释放登录对话框
        if (loginDialog != null) {
            loginDialog.unregisterUserChanger();
        }
    }

    public Runnable updateRedRunnable = new Runnable() {
        @Override
        public void run() {
            updataRedAndDialog();
        }
    };

    /**
     * On every resume a logged-in user gets a fresh merit fetch; a logged-out user gets zeroed
     * helper values, the merit area bound to the login prompt and the login tips shown.
     */
    @Override
    public void onResume() {
        super.onResume();

        boolean isLogin = LingjiUser.getMsgHandler().isLogin();

        if (isLogin) {
            LingjiUser.getMsgHandler().getUserId();
            refreshFuDe();
        } else {
            if (!LingjiUser.getMsgHandler().isLogin()) {
                MeiRiXiuXingHelper.setFuDeZhi(0);
                MeiRiXiuXingHelper.setObtainNumber(0);
                bindFudeClickListener();
                refreshLoginState();
            }
        }
    }

    /**
     * Binds only when there is no user info; for a logged-in user fuDeCallback.onFinish binds the
     * same listener.
     */
    public final void bindFudeClickListener() {
        if (LingjiUser.getMsgHandler().getUserInFo() == null) {
            //登录
            if (gongDeBg != null) {
                gongDeBg.setOnClickListener(fudeClickListener);
            }

        }
    }

    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                guideUser(5);
            }
        }
    };
    /**
     * Acts only when the "talvavan_login_pkg" extra equals this app's package name, so the same
     * action sent for another package is ignored; it then re-syncs the login tips and merit area.
     */
    public BroadcastReceiver loginReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent == null) {
                return;
            }
            String pkg = intent.getStringExtra("talvavan_login_pkg");
            if (!TextUtils.isEmpty(pkg) && pkg.equals(context.getPackageName())) {
                String action = intent.getAction();
                refreshLoginState();
                if ("dramevex_xuwish_broadcast".equals(action)) {
                    String makestrcast = intent.getStringExtra("makestrcast");
                    marQueeView.insertData(makestrcast);
                }
            }
        }
    };

    /**
     * Merit value shown on screen, read from "gongdezhi_number" with 0 when unset; setFuDeZhi and
     * addFuDeZhi write it.
     */
    public final int getFuDeZhiNumber() {
        return (Integer) SpUtils.get(BaseLingJiApplication.getApp(), "gongdezhi_number", 0);
    }

    /**
     * Switches between the login tips and the merit area; nothing changes until initView has set
     * both views. The tips listener is replaced on every logged-out call, so only one is active.
     */
    public final void refreshLoginState() {
        boolean isLogin = LingjiUser.getMsgHandler().isLogin();
        if (!isLogin) {
            //显示登录按钮，隐藏数据显示控件
            if (loginTipsView != null && gongDeBg != null) {
                loginTipsView.setVisibility(View.VISIBLE);
                gongDeBg.setVisibility(View.GONE);
                loginTipsView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoginDialog();
                    }
                });
            }
        } else {
            if (loginTipsView != null && gongDeBg != null) {
                //显示数据控件，隐藏登录按钮
                loginTipsView.setVisibility(View.GONE);
                gongDeBg.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Returns true only when the dialog was shown by this call; it returns false when the activity
     * is gone or finishing, a user is already present, or the dialog is already showing. The
     * dialog is created once, while its login listener is replaced on each call.
     */
    public final boolean showLoginDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (LingjiUser.getMsgHandler().getUserInFo() == null) {
                if (loginDialog == null) {
                    loginDialog = new LoginRewardDialog(getActivity());
                    loginDialog.registerUserChanger();
                }

                loginDialog.setOnLoginListener(new LoginRewardDialog.LoginListener() {

                    @Override
                    public void onClick() {
                        loginClicked = true;
                        StatUtils.onEvent("祈福台_弹窗登录：v1024_tab_qifu_tc_denglu");
                    }

                    @Override
                    public void onClose() {
                        StatUtils.onEvent("祈福台_弹窗登录：v1024_tab_qifu_tc_close");
                    }
                });
                if (loginDialog != null && !loginDialog.isShowing()) {
                    loginDialog.show();
                    StatUtils.onEvent("V950_qifu_denglutanchuang_click");
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Logged out, a tap opens the login dialog. Logged in, a tap retries only after a failed
     * fetch: it shows the loading text, hides the number and disables clicks until fuDeCallback's
     * onFinish turns them back on.
     */
    public View.OnClickListener fudeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean isLogin = LingjiUser.getMsgHandler().getUserInFo() != null;
            if (!isLogin) {
                showLoginDialog();
            } else {
                if (isRefreshing) {
                    isRefreshing = false;
                    fudeRefreshText.setText(getString(R.string.qifuzhuye_getting_data));
                    fudeNumberView.setVisibility(View.GONE);
                    gongDeBg.setClickable(false);
                    PrayRequest.requestGongDeData(LingjiUser.getMsgHandler().getUserId(), fuDeCallback);
                }
            }
        }
    };
    /**
     * Code 1 reads data.fude into fuDeZhi and passes it to MeiRiXiuXingHelper before
     * showFuDeNumber runs; any other code or a parse error switches to the refresh prompt.
     * onFinish re-enables the area disabled by the retry path and rebinds the click listener.
     */
    public ResponseCallback<String> fuDeCallback = new ResponseCallback<String>() {
        @Override
        public void onResponse(ResponseWrapper response) {
        }

        @Override
        public void onSuccess(String result) {
            if (CommonUtils.isFinishing(getActivity())) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.optInt("code");
                if (code == 1) {
                    JSONObject contentObject = jsonObject.optJSONObject("data");
                    fuDeZhi = contentObject.optInt("fude");
                    fudeNumberView.setText("-1");
                    MeiRiXiuXingHelper.setFuDeZhi(fuDeZhi);
                    // showFuDeNumber displays the value stored under "gongdezhi_number", which
                    // setFuDeZhi writes, rather than the fuDeZhi field.
                    showFuDeNumber();
                } else {
                    showRefreshState();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                showRefreshState();
            }
        }

        @Override
        public void onError(RequestError error) {
            if (CommonUtils.isFinishing(getActivity())) {
                return;
            }
            showRefreshState();
            // Uses the application context so the message does not depend on the fragment's
            // activity.
            Toast.makeText(getMMCApplication().getApplicationContext(), getString(R.string.qifuzhuye_getdata_error), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFinish() {
            gongDeBg.setClickable(true);
            gongDeBg.setOnClickListener(fudeClickListener);
        }
    };

    /**
     * Hides the loading or refresh text and shows the stored merit value; both views are
     * null-checked, so this is harmless before initView.
     */
    public final void showFuDeNumber() {
        int zhi = getFuDeZhiNumber();
        if (fudeRefreshText != null) {
            fudeRefreshText.setVisibility(View.GONE);
        }

        if (fudeNumberView != null) {
            fudeNumberView.setVisibility(View.VISIBLE);
            fudeNumberView.setText(String.valueOf(zhi));
        }
    }

    /**
     * Shows the refresh prompt and sets isRefreshing, which lets the next tap on the merit area
     * retry the request.
     */
    public final void showRefreshState() {
        fudeRefreshText.setVisibility(View.VISIBLE);
        fudeRefreshText.setText(getString(R.string.qifuzhuye_refresh_text));
        isRefreshing = true;
        fudeNumberView.setVisibility(View.GONE);
    }


    /**
     * Re-syncs the login views, then for a logged-in user zeroes the helper's merit and task
     * count, shows the loading text in place of the number and requests fresh merit.
     */
    public final void refreshFuDe() {
        refreshLoginState();
        if (LingjiUser.getMsgHandler().isLogin()) {
            MeiRiXiuXingHelper.setFuDeZhi(0);
            MeiRiXiuXingHelper.setObtainNumber(0);
            fudeRefreshText.setText(getString(R.string.qifuzhuye_getting_data));
            fudeRefreshText.setVisibility(View.VISIBLE);
            fudeNumberView.setVisibility(View.GONE);
            PrayRequest.requestGongDeData(LingjiUser.getMsgHandler().getUserId(), fuDeCallback);
        }
    }

    @Override
    public void setFuDeZhi(int fuDeZhi) {
        if (!LingjiUser.getMsgHandler().isLogin()) {
            return;
        }
        SpUtils.put(BaseLingJiApplication.getApp(), "gongdezhi_number", fuDeZhi);
        bindFuDeRankClick();
    }

    /**
     * Ignored while logged out. Adds to the stored value, e.g. 120 plus 5 stores 125 and sets
     * hasNewFuDe; a negative amount lowers it with no floor. The displayed number is not redrawn
     * here.
     */
    @Override
    public void addFuDeZhi(int add) {
        if (!LingjiUser.getMsgHandler().isLogin()) {
            return;
        }
        int fuDeZhi = getFuDeZhiNumber();
        SpUtils.put(BaseLingJiApplication.getApp(), "gongdezhi_number", fuDeZhi + add);
        bindFuDeRankClick();
        if (add > 0) {
            hasNewFuDe = true;
        }
    }

    /**
     * Negative input is clamped, e.g. -2 stores 0, which makes checkRedDot hide the badge.
     */
    @Override
    public void setObtainNumber(int obtainNumber) {
        if (obtainNumber < 0) {
            obtainNumber = 0;
        }
        SpUtils.put(BaseLingJiApplication.getContext(), "daytask_obtain_number", obtainNumber);
        checkRedDot(BaseLingJiApplication.getContext());
    }

    /**
     * Runs on the badge's view queue: reads the stored count, lifts a negative value to 0, adds
     * one and stores it, e.g. 2 becomes 3 and the badge shows "3". The vertical offset changes to
     * -2 to fit a numbered badge.
     */
    @Override
    public void addObtainNumer() {
        xiuxingBadge.post(new Runnable() {
            @Override
            public void run() {
                int obtainedNumer = getDaytaskObtainNumber(BaseLingJiApplication.getContext());
                if (obtainedNumer < 0) {
                    obtainedNumer = 0;
                }
                obtainedNumer++;
                SpUtils.put(BaseLingJiApplication.getContext(), "daytask_obtain_number", obtainedNumer);
                if (xiuxingBadge != null) {
                    xiuxingBadge.setGravityOffset(18, -2, true);
                    xiuxingBadge.setBadgeNumber(obtainedNumer);
                }


                guideUser(4);
            }
        });
    }

    /**
     * Posted to the number view; a stored value of 0 or more binds a click that opens the rank
     * intro screen, while a negative value leaves any earlier listener in place.
     */
    public final void bindFuDeRankClick() {
        fudeNumberView.post(new Runnable() {
            @Override
            public void run() {
                int zhi = getFuDeZhiNumber();
                if (zhi >= 0) {
                    fudeNumberView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StatUtils.onEvent("V950_qifu_wodezongfudezhi_click");
                            RankIntroActivity.launchActivity(getActivity());
                        }
                    });
                }
            }
        });
    }

    /**
     * Does nothing while the number is hidden. Otherwise it animates the merit icon and flashes
     * "+value" above it, e.g. 3 shows "+3", hiding that text when its animation ends.
     */
    public void addHeartAnim(int value) {
        if (fudeNumberView.getVisibility() != View.VISIBLE) return;
        Animation heartAnimation = AnimationUtils.loadAnimation(BaseLingJiApplication.getContext(), R.anim.qifu_score_anim);
        fudeIcon.startAnimation(heartAnimation);
        Animation addHeartAnimation = AnimationUtils.loadAnimation(BaseLingJiApplication.getContext(), R.anim.qifu_score_anim2);
        addHeartAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                addHeartText.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        String text = "+" + value;
        addHeartText.setText(text);
        addHeartText.setVisibility(View.VISIBLE);
        addHeartText.startAnimation(addHeartAnimation);
    }

    /**
     * The static total is shared with QifuCounter's other users; the text is redrawn right away.
     */
    @Override
    public void addQiFuNumber(int value) {
        QifuCounter.QIFU_NUMBER += value;
        setQiFuHaiYuanNumber();
    }

    @Override
    public void addHaiYuanNumber(int value) {
        QifuCounter.HAIYUAN_NUIMBER += value;
        setQiFuHaiYuanNumber();
    }

    /**
     * getString needs an attached fragment, so updates arriving before attach or after detach are
     * dropped. The two totals fill the format resource, and Html.fromHtml renders any markup that
     * resource holds.
     */
    public void setQiFuHaiYuanNumber() {
        if (!isAdded()) {
            return;
        }
        qifuNumberText.setVisibility(View.VISIBLE);
        qifuNumberText.setText(Html.fromHtml(String.format(getString(R.string.qifu_main_entrance_text), String.valueOf(QifuCounter.QIFU_NUMBER), String.valueOf(QifuCounter.HAIYUAN_NUIMBER))));
    }
}
