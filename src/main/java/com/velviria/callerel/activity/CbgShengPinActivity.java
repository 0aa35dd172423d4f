/*
 * Shows one offering (the ShengPinBaseInfo passed in the intent) with the user's purchased copies
 * of it in a ShengPinLayout carousel, and handles buying, renewing, wish editing, delivery-area
 * picking and first-use guides. The inner ShengPinAdapter reads shengPinBaseInfo, which is the
 * record ShengPinDao caches for the goods id, so each refresh re-reads that cache and then calls
 * layout.notifyDataChanged. onCentreChanged switches the bottom bar for the centred item and
 * stores its user_goods_id in pendingUserGoodsId. goToPay either renews that id or asks the server
 * for a new one, then startPay hands off to PayHelper. The result comes back through
 * onActivityResult to onSuccess, which checks the offering status on the server, after which
 * updateUserData reloads the purchases; popups dim the window to half alpha and
 * PopupDismissListener restores it.
 */
package com.velviria.callerel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.animation.EmptyAnimatorListener;
import app.activity2.FullScreenActivity;
import app.core.AppConfig;
import app.http.callback.StringCallback;
import app.http3.ApiResponse;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.RecordModel;
import java.util.Collections;
import com.google.gson.JsonObject;
import app.core.AppPreferences;
import app.core.BroadcastUtils;
import app.core.CbgEvents;
import app.core.CbgNavigator;
import app.core.DisplayUtil;
import app.core.EventTracker;
import app.core.GoodsApi;
import app.core.ViewUtils;
import app.db.ShengPinDao;
import highlight.HighLightController;
import highlight.HighLightRenderer;
import highlight2.HighLightListener;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;
import app.listener3.ShengPinDataListener;
import app.login.MsgHandler;
import app.pay.PayHelper;
import app.pay.PayResultListener;
import callerel.shengpin.TaocanPopWindow;
import callerel.shengpin.WishPopWindow;
import app.data.response.CbgResponse;
import app.data.response.CbgResponseParser;
import app.ui2.DotParticle;
import app.ui2.Particle;
import app.ui2.VipBackDialog;
import app.ui2.VipCouponHelper;

import com.talvavan.pay.model.CouponModel;
import com.velviria.callerel.R;
import com.velviria.callerel.model.bean.ShengPin;
import com.velviria.callerel.model.bean.ShengPinBaseInfo;
import com.velviria.callerel.model.bean.ShengPinPayPoint;
import com.velviria.callerel.ui.GongxiaoDialog;
import com.velviria.callerel.ui.IntroDialog;
import com.velviria.callerel.ui.ShengpinOrderDialog;
import com.velviria.callerel.view.ShapeFlowView;
import com.velviria.callerel.view.ShengPinLayout;
import com.velviria.callerel.view.ShengPinView;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.lib_highlight.HighLightView;
import oms.mmc.util.DateUtils;
import oms.mmc.util.DebouncedClickListener;
import oms.mmc.widget.FontTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 贡品界面
 */

public class CbgShengPinActivity extends FullScreenActivity implements ShengPinLayout.OnShengPinListener, View.OnClickListener, ShengPinDataListener, TaocanPopWindow.GoToPayListener, TaocanPopWindow.ShowShiWuDialogListener, HighLightRenderer, PayResultListener {
    /**
     * 面细节的数据，非通过购买后的数据
     */
    public ShengPinBaseInfo shengPinInfo;

    /**
     * 补充布局
     */
    public ShengPinLayout layout;

    /**
     * shengpingDetialActionCmd
     */
    public int myActionCmd = -1;

    /**
     * actionCmd
     */
    public int actionCmd = -1;

    /**
     * Bound to the main looper in onCreate; postToHandler silently drops work while this is still
     * null.
     */
    public Handler handler;

    /**
     * Created lazily by showAreaPopup and reused; onActivityResult writes the picked area into it,
     * so it must exist before a result with code 2 arrives.
     */
    public ShengpinOrderDialog areaPicker;

    /**
     * Area fields copied from the picker result in onActivityResult and forwarded to areaPicker
     * straight away.
     */
    public int areaId;

    public String countryStr;

    public String provinceStr;

    public String cityStr;

    public String districtStr;

    /**
     * The plan popup, built once from the offering's pay points and shop id on the first
     * showBuyPopup call and reused after that.
     */
    public TaocanPopWindow buyPopup;

    /**
     * Found in getHasPayBottomView. leftDayText is written both by updateBottomButtons and by the
     * adapter's getView, so the last writer wins.
     */
    public TextView hasPayDayText;

    public TextView leftDayText;

    /**
     * The plan chosen in goToPay. requestGongQingStatus reads its expire_day after payment, so it
     * must be set before a pay result can arrive.
     */
    public ShengPinPayPoint payPoint;

    /**
     * The user_goods_id that was actually paid for. goToPay sets it and requestGongQingStatus
     * sends it to the server.
     */
    public int userGoodsId;

    public TextView rightText;

    /**
     * Action of the broadcast that onSuccess sends after a payment.
     */
    public static final String PAY_SUCCESS_BROADCAST = "PAY_SUCCESS_BROADCAST";

    /**
     * Returned to the caller as "ext_flag" by onShengPinBack. It becomes true only in onSuccess.
     */
    public boolean payedFlag = false;
    public boolean paySuccess;

    /**
     * Set when onCreate runs without an offering; in that case no views are built and layout stays
     * null.
     */
    public boolean isEmptyInfo = false;

    /**
     * Count fetched by getShenPinRequestPersonNumber. It is 0 on a request error and keeps its old
     * value if the reply cannot be parsed.
     */
    public int personNumber;

    /**
     * Cached purchase record for this goods id from ShengPinDao. Null, or a null or empty list,
     * means the user owns no copy, and several methods pick their branch on exactly those cases.
     */
    public ShengPinBaseInfo shengPinBaseInfo;
    /**
     * Days of the chosen plan as text; goToPay stores it and onGaiZiScrollFinish passes it on to
     * the pay-success screen.
     */
    public String expireDay;

    public Button fengButton;

    /**
     * Found in the adapter's getBottomView; it shows the count of people who made the offering
     * while the user has no copies.
     */
    public TextView numberText;

    /**
     * Built lazily by showPicDialog and reused on later calls.
     */
    public GongxiaoDialog picDialog;

    /**
     * 当前登录用户的id
     */
    public String userId;

    /**
     * Reassigned both in getHasPayBottomView and in onCentreChanged, which looks them up again in
     * layout.mHasPayStatusView.
     */
    public Button continueBuyButton, daoJiaButton;

    /**
     * Optional second intent extra; the qifutai buttons in onClick and updateBottomButtons act
     * only when it is present.
     */
    public ShengPin userShengPin;

    /**
     * Which purchase to scroll to after the opening animation; it is read only when the intent
     * flag isComeFromMyLingFu is true.
     */
    public int myUserGoodsId;

    public TextView titleText;

    public ImageView backButton;

    /**
     * A new instance is created for each tap on an item's image that already has a wish.
     */
    public WishPopWindow wishPopup;

    /**
     * 高亮引导view
     */
    public HighLightView familyHighLightView;

    /**
     * Replaced with a new dialog on every openIntroductionsDialog call.
     */
    public IntroDialog introductionsDialog;


    /**
     * 选中了第几个item
     */
    public int selectedPosition = 0;

    /**
     * user_goods_id of the centred purchased item, or 0 when the end slot is centred or after
     * updateUserData has consumed it. A non-zero value makes goToPay renew that item instead of
     * asking the server for a new id.
     */
    public int pendingUserGoodsId = 0;

    /**
     * Target of the family guide highlight in onScrollToEndFinish; it is found in getBottomView.
     */
    public Button statusButton;

    /**
     * Both flags track whether a guide overlay is currently up; onScrollOnePositionFinish uses
     * introGuideShown to dismiss an earlier guide before showing a new one.
     */
    public boolean familyGuideShown = false;

    public boolean introGuideShown = false;

    /**
     * Optional intent extra. "pay_new_buy" opens the plan popup once the carousel reaches its end,
     * "pay_re_buy" opens it once the target item is reached, and each is cleared after one use.
     */
    public String payType;
    public HighLightView introHighLightView;

    /**
     * 86400 seconds. It turns the expire_time minus the current time gap (both in seconds) into
     * whole remaining days.
     */
    public final long DAY_SECONDS = 24 * 60 * 60;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cbg_shengpin_detail_layout);
        // On tall status bars the operation area is pushed down by the bar height less 5px. For
        // example a 72px bar gives 67px of top padding; bars of 65px or less are left alone.
        int statusBarHeight = ViewUtils.getStatusBarHeight(this);
        if (statusBarHeight > 65) {
            findViewById(R.id.cbg_sp_operation).setPadding(0, statusBarHeight - 5, 0, 0);
        }
        handler = new Handler(Looper.getMainLooper());
        // The views are built only when the offering is already filled in by this point (initDatas
        // is what reads it from the intent); otherwise the screen stays empty and layout remains
        // null.
        if (shengPinInfo == null) {
            isEmptyInfo = true;
        } else {
            initView();
        }
        CbgEvents.cbgShengPinDetailEvent(this);
        // Both values are taken only when the screen was opened from the user's own list.
        // Otherwise myActionCmd is -1, which makes the opening animation scroll to the end instead
        // of to a specific purchase.
        myActionCmd = getIntent().getBooleanExtra("isComeFromMyLingFu", false) ? getIntent().getIntExtra("myShengPinActionCmd", 0) : -1;
        myUserGoodsId = getIntent().getBooleanExtra("isComeFromMyLingFu", false) ? getIntent().getIntExtra("myUserGoodsId", 0) : 0;
        payType = getIntent().getStringExtra("payType");
        // The receiver is kept in a field so onDestroy can unregister it.
        BroadcastUtils.registCalleRelChange(this, loginBroadCast = new LoginBroadCast());
        // Falls back to the stored login id, or "" when the user is not logged in.
        if (TextUtils.isEmpty(userId)) {
            userId = getLoginUserIdOrEmpty(getActivity());
        }
    }

    @Override
    public void initDatas() {
        // Casts the serializable extras "shengpin" (the offering) and "userShengpin" (an optional
        // owned copy); a missing extra leaves the field null.
        Intent intent = getIntent();
        shengPinInfo = (ShengPinBaseInfo) intent.getSerializableExtra("shengpin");
        userShengPin = (ShengPin) intent.getSerializableExtra("userShengpin");
    }

    private void initView() {
        // Reads the cached purchases for this goods id. A missing record or list means nothing has
        // been bought yet, so the public "people offered" count is fetched to show instead.
        shengPinBaseInfo = ShengPinDao.getInstance(getActivity()).findShengPinByGoodsId(shengPinInfo.getGoods_id());
        if (shengPinBaseInfo == null || shengPinBaseInfo.getList() == null) {//第一次购买时，没有数据，需要进行网络请求
            getShenPinRequestPersonNumber();
        }
        FrameLayout layout = DateUtils.findView(this, R.id.cbg_sp_operation);
        setupLayout(layout);
    }

    /**
     * Public entry that feeds a result into this screen's onActivityResult, so area and pay
     * results go through the same handling.
     */
    public void invoiceActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    public final void setupLayout(FrameLayout layout) {

        // The parameter shadows the layout field: the container passed in receives the new
        // ShengPinLayout, and this.layout keeps the reference. The listener is attached after
        // init, and all three status overlays start hidden.
        this.layout = new ShengPinLayout(this);
        this.layout.setAdapter(new ShengPinAdapter());
        layout.addView(this.layout);
        this.layout.init();
        this.layout.setOnShengPinListener(this);
        this.layout.hideStatusView(true, true);
        this.layout.hideToplabelView(true);
        this.layout.hideHasPayStatusView(true);

        if (shengPinBaseInfo == null) {
            numberText.setVisibility(View.GONE);
        } else {
            List<ShengPin> list = shengPinBaseInfo.getList();
            // Shows the count only for an empty but non-null list. The null-list case is handled
            // when the count request finishes.
            if (list != null && list.size() <= 0) {
                numberText.setVisibility(View.VISIBLE);
                numberText.setText(String.format(getString(R.string.cbg_gongqing_number), String.valueOf(personNumber)));
            }
        }

        this.layout.mGongXiaoEdge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.onEvent(getApplicationContext(), "藏宝阁_卡_功效：v1024_cbg_card_detail_gongxiao");
                CbgEvents.GongXiaoClickEvent(getApplicationContext());
                showPicDialog();
            }
        });
        // Waits for the first layout pass so the height is known, then removes itself so the
        // slide-in runs only once.
        this.layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                CbgShengPinActivity.this.layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Three keyframes over 1000 ms. With a 1200px layout, translationY goes from 1200
                // to 0 in the first 500 ms and holds at 0 for the rest.
                ObjectAnimator animator = ObjectAnimator.ofFloat(CbgShengPinActivity.this.layout, "translationY", new float[]{CbgShengPinActivity.this.layout.getHeight(), 0, 0});
                animator.setDuration(1000);
                animator.addListener(new EmptyAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        CbgShengPinActivity.this.layout.startFirstAnim(new EmptyAnimatorListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // Commands 1, 0 and -2 look for the purchase whose user_goods_id
                                // equals myUserGoodsId. If it is found at index 2, the layout
                                // scrolls there. Index 0 is already centred, so the finish
                                // callback is called directly. If nothing matches (-1), nothing
                                // happens.
                                if (myActionCmd == 1 || myActionCmd == 0 || myActionCmd == -2) {
                                    int index = -1;

                                    if (shengPinBaseInfo != null) {
                                        List<ShengPin> list = shengPinBaseInfo.getList();
                                        int length = list.size();
                                        for (int i = 0; i < length; i++) {
                                            ShengPin shengpin = list.get(i);
                                            if (shengpin.getUser_goods_id() == myUserGoodsId) {
                                                index = i;
                                                break;
                                            }
                                        }
                                    }

                                    if (index > 0) {
                                        CbgShengPinActivity.this.layout.scrollToPosition(index);
                                    } else if (index == 0) {
                                        onScrollToPositionFinish();

                                    }
                                } else if (shengPinBaseInfo != null && shengPinBaseInfo.getList() != null && shengPinBaseInfo.getList().size() >= 1) {
                                    //滑动到当前贡请布局的尽头
                                    CbgShengPinActivity.this.layout.scrollToEnd();
                                }
                            }
                        });

                    }
                });
                animator.start();
            }
        });
        // Fills in the effect description and its tag from the offering.
        this.layout.setShengPinTipText(shengPinInfo.getGoods_effect());
        this.layout.setShengPinTypeText(shengPinInfo.getGoods_effect_tag());
    }


    /*选择区域*/
    public final void showAreaPopup() {
        // Opened 300 ms later through the main handler. The window is dimmed to half alpha only
        // when the popup is not already showing, and PopupDismissListener brings it back to 1.
        postToHandler(new Runnable() {
            @Override
            public void run() {
                if (areaPicker == null) {
                    areaPicker = new ShengpinOrderDialog(getActivity(), shengPinInfo);
                    areaPicker.initWindow();
                    areaPicker.setAnimaStyle(R.style.Popupwindow);
                    areaPicker.setOnDismissListener(new PopupDismissListener());
                }
                if (areaPicker != null) {
                    if (!areaPicker.isShowing()) {
                        setWindowAlpha(0.5F);
                        areaPicker.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    }
                }


            }
        }, 300);
    }

    /**
     * Fetches how many people made this offering into personNumber; no request is made without an
     * offering.
     */
    public void getShenPinRequestPersonNumber() {
        if (shengPinInfo == null) return;

        GoodsApi.getInstance(this).getGoodGongQingNumber(String.valueOf(shengPinInfo.getGoods_id()), new StringCallback() {
            @Override
            public void onError(ApiResponse<String> response) {
                super.onError(response);
                personNumber = 0;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (shengPinBaseInfo == null) {
                    numberText.setVisibility(View.GONE);
                } else {
                    List<ShengPin> list = shengPinBaseInfo.getList();
                    if (list == null) {
                        numberText.setVisibility(View.VISIBLE);
                        numberText.setText(String.format(getString(R.string.cbg_gongqing_number), String.valueOf(personNumber)));
                    }
                }
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                final CbgResponse cbgResponse = CbgResponseParser.convert(response.body());
                if (cbgResponse.isSuccess()) {
                    String content = cbgResponse.getContent();
                    try {
                        JSONObject jsonObject = new JSONObject(content);
                        String please_goods_id = jsonObject.optString("goods_id");
                        // optInt yields 0 when please_num is missing.
                        int please_num = jsonObject.optInt("please_num");
                        personNumber = please_num;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    //买模块 start

    @Override
    public void goToShowDialog() {
        // Called by the plan popup when it wants the physical-delivery flow, which opens the area
        // picker.
        showAreaPopup();
    }

    @Override
    public void goToPay(final ShengPinPayPoint payPoint) {
        // Kept for the pay-success screen opened in onGaiZiScrollFinish.
        expireDay = String.valueOf(payPoint.getExpire_day());
        CbgEvents.onShengPinDetailGongQingEvent(getActivity());
        // A centred purchase is renewed under its own id. Otherwise the server is asked for a
        // user_goods_id for the new purchase, and if that request fails or returns unparsable
        // data, no payment starts.
        if (pendingUserGoodsId != 0) {
            this.payPoint = payPoint;
            this.userGoodsId = pendingUserGoodsId;
            startPay(shengPinBaseInfo, payPoint, pendingUserGoodsId);
        } else {
            String userToken = AppPreferences.getAccessToken(this);
            GoodsApi.getInstance(this).getUserGoods(userToken, shengPinInfo.getGoods_id(), new StringCallback() {
                @Override
                public void onError(ApiResponse<String> response) {
                    super.onError(response);
                }

                @Override
                public void onSuccess(ApiResponse<String> response) {
                    CbgResponse cbgResponse = CbgResponseParser.convert(response.body());
                    if (cbgResponse.isSuccess()) {
                        String content = cbgResponse.getContent();
                        try {
                            JSONObject jsonObject = new JSONObject(content);
                            int tempUserGoodsId = jsonObject.optInt("user_goods_id");
                            CbgShengPinActivity.this.payPoint = payPoint;
                            CbgShengPinActivity.this.userGoodsId = tempUserGoodsId;
                            startPay(shengPinBaseInfo, payPoint, tempUserGoodsId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

    }

    /**
     * Starts the payment of one plan for this item: the plan's id is the product, the item, the
     * user's goods id and the plan's days ride along as parameters, and the result comes back
     * through onActivityResult (PayHelper.PAY_REQ_CODE) to this screen's PayResultListener.
     */
    public final void startPay(ShengPinBaseInfo info, ShengPinPayPoint point, int userGoodsId) {
        PayParams.Products products = new PayParams.Products();
        products.setId(String.valueOf(point.getId()));
        JsonObject parameters = new JsonObject();
        // Uses the cached record's goods id when there is one, otherwise the offering's own, so a
        // first purchase with no cache still gets a goods id.
        parameters.addProperty("goods_id", String.valueOf(info != null ? info.getGoods_id() : shengPinInfo.getGoods_id()));
        parameters.addProperty("user_goods_id", String.valueOf(userGoodsId));
        parameters.addProperty("expire_day", String.valueOf(point.getExpire_day()));
        products.setParameters(parameters);
        RecordModel record = new RecordModel();
        // The record id is the user_goods_id, the same value sent in the parameters.
        record.setId(String.valueOf(userGoodsId));
        PayParams params = PayParams.genPayParams(this, AppConfig.getInstance(this).getAppId(),
                PayParams.MODULE_NAME_CALLEREL, PayParams.ENITY_NAME_UNIQUECBG, record,
                Collections.singletonList(products));
        PayHelper.goPay(this, params);
    }

    /**
     * Built once from the offering's pay points and shop id, with this screen as both the pay and
     * delivery listener, then shown at the bottom of the window.
     */
    public final void showBuyPopup() {
        if (buyPopup == null) {
            buyPopup = new TaocanPopWindow(this, shengPinInfo.getGoods_pay_point(), shengPinInfo.getGoods_shop_id());
            buyPopup.initWindow();
            buyPopup.setAnimaStyle(R.style.Popupwindow);
            buyPopup.setGoToPayListener(this);
            buyPopup.setOnGoToShowShiWuDialogListener(this);
            buyPopup.setOnDismissListener(new PopupDismissListener());
        }

        if (buyPopup != null) {
            if (!buyPopup.isShowing()) {
                setWindowAlpha(0.5F);
                buyPopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // For non-GM builds that do not hide VIP, the first back press shows the VIP back dialog.
        // The flag is cleared only when that dialog reports it was shown, so later presses go
        // through the normal back handling.
        if (!AppConfig.getInstance(getApplicationContext()).isGm() && !AppConfig.getInstance(getActivity()).isHideVip() && showCouponDialog && VipBackDialog.show(getActivity(), "会员全场圣品7折", "旺财旺姻缘必备", "", "")) {
            showCouponDialog = false;
        } else {
            // Back first closes an open preview and is ignored while touch is disabled; otherwise
            // the overlays are hidden and the layout steps back. With layout null a back press
            // does nothing here.
            if (layout != null) {
                if (layout.isPreing) {
                    layout.closePreView();
                } else {
                    if (!layout.isEnableTouch) return;
                    layout.hideStatusView(true, true);
                    layout.hideToplabelView(true);
                    layout.hideHasPayStatusView(true);
                    layout.back();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 carries the picked area, which is stored and pushed into the open area
        // picker. Result code 121 reloads the user's goods.
        if (resultCode == 2) {
            areaId = data.getIntExtra("area", 0);
            countryStr = data.getStringExtra("country");
            provinceStr = data.getStringExtra("province");
            cityStr = data.getStringExtra("city");
            districtStr = data.getStringExtra("district");
            areaPicker.setAreaId(areaId);
            areaPicker.setCountryStr(countryStr);
            areaPicker.setProvinceStr(provinceStr);
            areaPicker.setCityStr(cityStr);
            areaPicker.setDistrictStr(districtStr);
            areaPicker.setAreaResult();

        } else if (resultCode == 121) {
            if (layout != null) {
                refreshUserGoods();
            }
        }

        // Every result is then passed to PayHelper, using the GM variant when AppConfig says GM.
        // Pay outcomes reach this screen through the PayResultListener methods.
        if (AppConfig.getInstance(getApplicationContext()).isGm()) {
            PayHelper.handlePayResultForGm(requestCode, resultCode, data, this);
        } else {
            PayHelper.handlePayResult(requestCode, resultCode, data, this);
        }

    }

    @Override
    public void onShengPinDataChanged() {

    }

    /**
     * Fetches the user's goods with status normal or expired, stores each one in ShengPinDao, and
     * afterwards re-reads this offering's record and redraws the carousel.
     */
    public final void refreshUserGoods() {
        String userToken = AppPreferences.getAccessToken(this);
        String goods_status = "normal,expired";

        GoodsApi.getInstance(getActivity()).getUserGoodsWish(userToken, goods_status, 0, 0, new StringCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Runs even when the request fails, so the carousel always redraws from whatever
                // is in the cache.
                shengPinBaseInfo = ShengPinDao.getInstance(getActivity()).findShengPinByGoodsId(shengPinInfo.getGoods_id());
                if (layout != null) {
                    layout.notifyDataChanged();
                }
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                CbgResponse cbgResponse = CbgResponseParser.convert(response.body());
                if (cbgResponse.isSuccess()) {
                    String content = cbgResponse.getContent();
                    try {
                        JSONArray prearr = null;
                        JSONObject jsonObj = new JSONObject(content);
                        prearr = jsonObj.optJSONArray("user_goods");
                        for (int i = 0; i < prearr.length(); i++) {

                            ShengPin shengpin = new ShengPin();

                            JSONObject obj = prearr.getJSONObject(i);
                            // optInt and optString fill in 0 and "" for missing keys, so a partial
                            // entry is still stored with default values.
                            shengpin.setUser_goods_id(obj.optInt("user_goods_id"));
                            shengpin.setGoods_id(obj.optInt("goods_id"));
                            shengpin.setExpire_time(obj.optInt("expire_time"));
                            shengpin.setUser_goods_status(obj.optString("user_goods_status"));
                            shengpin.setUser_wish_id(obj.optInt("user_wish_id"));
                            shengpin.setGoods_wish_type(obj.optString("goods_wish_type"));
                            shengpin.setWish_name(obj.optString("wish_name"));
                            shengpin.setWish_birthday_str(obj.optString("wish_birthday_str"));
                            shengpin.setWish_content(obj.optString("wish_content"));
                            shengpin.setWish_ext_name(obj.optString("wish_ext_name"));
                            shengpin.setWish_ext_birthday_str(obj.optString("wish_ext_birthday_str"));
                            shengpin.setWish_ext_birthday(obj.optString("wish_ext_birthday"));
                            shengpin.setWish_family_name(obj.optString("wish_family_name"));
                            shengpin.setWish_status(obj.optString("wish_status"));
                            shengpin.setGod_name(obj.optString("god_name"));
                            shengpin.setIs_offering(obj.optString("is_offering"));
                            ShengPinDao.getInstance(getActivity()).insertOrUpdateOneShengPinBuyInfo(shengpin);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }


    /**
     * A positive delay posts with that delay and zero or less posts at once; if handler is null
     * the runnable is dropped.
     */
    public final void postToHandler(final Runnable runnable, int delay) {
        if (handler != null) {
            if (delay > 0) {
                handler.postDelayed(runnable, delay);
            } else {
                handler.post(runnable);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in onCreate before the activity is torn down.
        if (loginBroadCast != null) {
            unregisterReceiver(loginBroadCast);
        }
        super.onDestroy();
    }

    @Override
    public void onShengPinBack() {
        // Returns result code 50 with ext_flag, which tells the caller whether a payment succeeded
        // on this screen.
        Intent intent = new Intent();
        intent.putExtra("ext_flag", payedFlag);
        setResult(50, intent);
        finish();
    }

    @Override
    public void onCoverOn(boolean enable) {
    }

    @Override
    public void onTouchToBuyShengPin() {
        showBuyPopup();
    }

    @Override
    public void onGaiZiScrollFinish() {
        // Opens the pay-success screen with the plan days saved in goToPay.
        CbgNavigator.goToPaySuccessActivity(getActivity(), shengPinInfo, expireDay);
    }

    @Override
    public void onTouchShengPin() {
        if (shengPinInfo != null) {
            CbgEvents.xiaotuClickEvent(getActivity());
            // Opens the wallpaper view for the purchase at selectedPosition, so shengPinBaseInfo
            // must hold a list that covers that index.
            CbgNavigator.goToShengPinWallper(getActivity(), shengPinInfo, shengPinBaseInfo.getList().get(selectedPosition));
        }
    }

    @Override
    public void onRequestFullScreen(boolean enable) {
    }

    @Override
    public void onScrollToEndFinish() {

        // Consumes the "pay_new_buy" request from the intent so the plan popup opens only once.
        if ("pay_new_buy".equals(payType)) {
            payType = null;
            showBuyPopup();
        }

        // The family guide is shown only while its preference flag is set. Tapping it opens intro
        // page 4 and clears the flag for good; the controller receives this activity, whose show
        // method displays the view.
        if (AppPreferences.isShowHighLight(this)) {
            View guide = (ViewGroup)LayoutInflater.from(this).inflate(R.layout.cbg_hight_item_layout, null);
            ((TextView)guide.findViewById(R.id.cbg_highlight_title)).setText(R.string.cbg_buy_for_family);
            familyHighLightView = new HighLightView(getActivity())
                    .setTargetView(statusButton)
                    .setCanTouchToDimiss(true)
                    .setGuideView(guide)
                    .setLocationType(oms.mmc.lib_highlight.HighLightView.LOCATIONTYPE.TOP)
                    .setMaskType(oms.mmc.lib_highlight.HighLightView.MASK_TYPE.ROUNDRECT)
                    .setMaskAlpha(0)
                    .setOffsetX(100);
            guide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openIntroductionsDialog(CbgShengPinActivity.this, 4);
                    CbgEvents.shuoMingClickEvent(getActivity(),shengPinInfo.getGoods_name());
                    familyHighLightView.dismiss();
                    AppPreferences.setShowHighLight(CbgShengPinActivity.this, false);
                }
            });
            familyHighLightView.setListener(new HighLightListener() {
                @Override
                public void onShow(HighLightView view) {

                }

                @Override
                public void onDismiss(HighLightView view) {
                    familyGuideShown = false;
                }
            });
            familyGuideShown = true;
            HighLightController highLightController = new HighLightController(this);
            highLightController.init(familyHighLightView);
        }
    }

    @Override
    public void onScrollOnePositionFinish() {
        // The delivery guide is skipped while the delivery button is hidden. Any earlier delivery
        // guide is dismissed first so two never stack. Tapping opens intro page 5 and clears the
        // flag.
        if (AppPreferences.isShowHighLight1(this)) {
            if (daoJiaButton.getVisibility() == View.GONE) {//按钮隐藏时不显示引导
                return;
            }
            if (introGuideShown && introHighLightView != null) {
                introHighLightView.dismiss();
                introGuideShown = false;
            }
            View guide = (ViewGroup)LayoutInflater.from(this).inflate(R.layout.cbg_hight_item_layout, null);
            ((TextView)guide.findViewById(R.id.cbg_highlight_title)).setText(R.string.cbg_detail_gongqing_fubao);
            introHighLightView = new HighLightView(getActivity())
                    .setTargetView(daoJiaButton)
                    .setCanTouchToDimiss(true)
                    .setGuideView(guide)
                    .setLocationType(oms.mmc.lib_highlight.HighLightView.LOCATIONTYPE.TOP)
                    .setMaskType(oms.mmc.lib_highlight.HighLightView.MASK_TYPE.ROUNDRECT)
                    .setMaskAlpha(0)
                    .setOffsetX(120);
            guide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openIntroductionsDialog(CbgShengPinActivity.this, 5);
                    CbgEvents.shuoMingClickEvent(getActivity(),shengPinInfo.getGoods_name());
                    introHighLightView.dismiss();
                    introGuideShown = false;
                    AppPreferences.setShowHighLight1(CbgShengPinActivity.this, false);
                }
            });
            introHighLightView.setListener(new HighLightListener() {
                @Override
                public void onShow(HighLightView view) {

                }

                @Override
                public void onDismiss(HighLightView view) {

                }
            });
            HighLightController highLightController = new HighLightController(this);
            highLightController.init(introHighLightView);
            introGuideShown = true;
        }

    }

    @Override
    public void onFail() {

    }

    @Override
    public void clickGuoQiTip() {

    }

    @Override
    public void onGongQingEnd(int position) {

    }

    @Override
    public void onScrollToPositionFinish() {
        // Consumes the "pay_re_buy" request once the target purchase has been reached.
        if ("pay_re_buy".equals(payType)) {
            payType = null;
            showBuyPopup();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: back, the explanation dialog (page 0), buy, delivery area, wish
        // editing, qifutai and continue buying.
        if (v.getId() == R.id.cbg_back_btn) {
            onBackPressed();
        } else if (v.getId() == R.id.cbg_top_right) {
            EventTracker.onEvent(getApplicationContext(), "藏宝阁_卡_说明：v1024_cbg_card_detail_shuoming");
            CbgEvents.shuoMingClickEvent(getActivity(),shengPinInfo.getGoods_name());
            openIntroductionsDialog(this, 0);
        } else if (v.getId() == R.id.cbg_sp_operation_item_bottom_status_image) {//买按钮
            EventTracker.onEvent(getApplicationContext(), "藏宝阁_卡_恭请：v1024_cbg_card_detail_gongqing1");
            showBuyPopup();
        } else if (v.getId() == R.id.cbg_sp_operation_item_bottom_gongqindaojia) {
            CbgEvents.gongqingDaojiaEvent(getActivity(),shengPinInfo.getGoods_name());
            showAreaPopup();
        } else if (v.getId() == R.id.cbg_sp_item_top_text) {//编辑愿望
            // Wish editing is ignored while the layout blocks events; the purchase edited is the
            // one at selectedPosition.
            if (!layout.enableEvents()) {
                return;
            }
            CbgNavigator.goToCbgWishActivity(this, shengPinBaseInfo.getList().get(selectedPosition));
        } else if (v.getId() == R.id.cbg_sp_operation_item_gongfengto_qifutai_btn) {
            EventTracker.onEvent(this, "V1014_callerel_gongfeng_click");
            // The qifutai action needs both the intent's owned copy and the offering.
            if (userShengPin != null && shengPinInfo != null)
                AppConfig.getInstance(this).getCalleRelClick().gongFengQifutai(this, userShengPin, shengPinInfo);
        } else if (v.getId() == R.id.cbg_sp_operation_item_bottom_jixugoumai) {
            CbgEvents.jixugongqingClickEvent(getActivity(),shengPinInfo.getGoods_name());
            showBuyPopup();
        }
    }

    /**
     * Hides all three buttons and then shows some of them again for the state of the given
     * purchase: none means only "buy new", expired means continue plus new, and active means new
     * plus qifutai when allowed.
     */
    public final void updateBottomButtons(ShengPin shengPin) {
        View buyButton = layout.findViewById(R.id.cbg_sp_operation_item_gongfengto_qifutai_btn);
        View continueBuyButton = layout.findViewById(R.id.cbg_sp_operation_item_bottom_jixugoumai);
        View buyNewButton = layout.findViewById(R.id.cbg_new_buy);
        buyButton.setVisibility(View.GONE);
        continueBuyButton.setVisibility(View.GONE);
        buyNewButton.setVisibility(View.GONE);

        if (shengPin == null) {
            leftDayText.setText("");
            buyNewButton.setVisibility(View.VISIBLE);
            // Returns before the listeners below are set, so in this case the new-buy button keeps
            // any listener set by an earlier call.
            return;
        }
        String userGoodsStatus = shengPin.getUser_goods_status();
        // A purchase counts as expired either by its status or when expire_time is no longer in
        // the future.
        if (userGoodsStatus != null && userGoodsStatus.equals("expired")) {
            leftDayText.setText("已过期");
            continueBuyButton.setVisibility(View.VISIBLE);
            buyNewButton.setVisibility(View.VISIBLE);
        } else {
            int expireTime = shengPin.getExpire_time();
            long nowTime = System.currentTimeMillis() / 1000;
            String expireDayText = getString(R.string.cbg_shengpin_left_day);
            long differentTime = expireTime - nowTime;
            if (differentTime > 0) {
                // Days are truncated. A gap of 200000 seconds is 200000/86400 = 2.31, so the text
                // shows 2 days.
                String text = String.format(expireDayText, ((int)(differentTime / DAY_SECONDS)));
                leftDayText.setText(text);
                // The qifutai button appears only when the build flag is on and both the owned
                // copy and the offering are present.
                if (AppConfig.IS_QIFUTAI) {
                    if (userShengPin != null && shengPinInfo != null) {
                        buyButton.setVisibility(View.VISIBLE);
                    }
                }
                buyNewButton.setVisibility(View.VISIBLE);
            } else {
                leftDayText.setText("已过期");
                continueBuyButton.setVisibility(View.VISIBLE);
                buyNewButton.setVisibility(View.VISIBLE);
            }
        }

        buyNewButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // With existing purchases it first scrolls to the end slot and then opens the
                // plans. It reads shengPinBaseInfo, so that must not be null here.
                List<ShengPin> shengPins = shengPinBaseInfo.getList();
                if (shengPins != null && !shengPins.isEmpty()) {
                    layout.scrollToEnd();
                }
                showBuyPopup();
            }
        });
        continueBuyButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                showBuyPopup();
            }
        });
        buyButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view3) {
                if (userShengPin != null && shengPinInfo != null) {
                    // The guard checks userShengPin, but the action is passed the purchase this
                    // bar was built for.
                    AppConfig.getInstance(CbgShengPinActivity.this).getCalleRelClick().gongFengQifutai(CbgShengPinActivity.this, shengPin, shengPinInfo);
                }
            }
        });
    }

    @Override
    public void onSuccess(final String user_goods_type) {
        // Pay-success path. It records coupon and VIP hints in CbgChoiceActivity's static fields,
        // marks the payment, hides the coupon view and notifies listeners of
        // PAY_SUCCESS_BROADCAST.
        AppConfig.getInstance(this).getCalleRelClick().paySuccess(this);
        VipCouponHelper.getPrize(this, new VipCouponHelper.CouponCallback() {
            @Override
            public void onSuccess(CouponModel couponModel) {
                CbgChoiceActivity.showDialogType = 1;
                CbgChoiceActivity.mCouponModel = couponModel;
            }
        });
        if (MsgHandler.getMsgHandler().isLogin() && !MsgHandler.getMsgHandler().getUserInFo().isVip()){
            // A logged-in non-VIP user sets dialog type 2; the coupon callback above sets type 1
            // when a coupon arrives.
            CbgChoiceActivity.showDialogType = 2;
        }
        paySuccess = true;
        payedFlag = true;
        findViewById(R.id.couponView).setVisibility(View.GONE);

        Intent intent = new Intent(this, CbgChoiceActivity.class);
        intent.setAction(PAY_SUCCESS_BROADCAST);
        sendBroadcast(intent);
        String userToken = AppPreferences.getAccessToken(this);
        // A progress dialog stays up until the status request finishes.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.show();
        // GM builds wait 2000 ms before querying the status. If the activity is finishing by then,
        // the dialog is dismissed and no request is made.
        if (AppConfig.getInstance(getApplicationContext()).isGm()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        requestGongQingStatus(user_goods_type, userToken, dialog);
                    } else if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }, 2000);
        } else {
            requestGongQingStatus(user_goods_type, userToken, dialog);
        }

    }

    public final void requestGongQingStatus(String user_goods_type, String userToken, final ProgressDialog dialog) {
        // Sends the paid user_goods_id, the goods id and the plan length in seconds. For example,
        // 30 days gives 30 * 86400 = 2592000. It relies on payPoint and userGoodsId having been
        // set in goToPay.
        GoodsApi.getInstance(getActivity()).getUserGongQingStatus(
                userToken,
                user_goods_type,
                String.valueOf(userGoodsId),
                shengPinInfo.getGoods_id(),
                payPoint.getExpire_day() * 86400,
                new StringCallback() {
                    @Override
                    public void onError(ApiResponse<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The dialog is dismissed only while the activity is still alive.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<String> response) {

                        CbgResponse cbgResponse = CbgResponseParser.convert(response.body());
                        if (cbgResponse.isSuccess()) {
                            // A successful status reply reloads the purchases through
                            // updateUserData.
                            updateUserData();
                        }
                    }
                });
    }

    @Override
    public void show(HighLightView view) {
        // Render hook used by HighLightController: it shows the highlight view.
        view.show();
    }

    /**
     * Attached to each popup this screen opens; it undoes the half-alpha dim from setWindowAlpha.
     */
    public class PopupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            setWindowAlpha(1F);
        }

    }

    @Override
    public void onCentreChanged(int position) {

        // Runs on the UI thread because the layout may report the centred item from elsewhere.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // -1 means the end slot is centred, so pendingUserGoodsId is reset and a later
                // payment counts as a new purchase.
                if (-1 == position) {
                    pendingUserGoodsId = 0;
                    layout.hideStatusView(false, true);
                    layout.hideToplabelView(true);
                    layout.hideHasPayStatusView(true);
                    // The status view's second child becomes the 296dp buy button when the user
                    // owns nothing. When the user already owns copies, the paid bar is shown
                    // instead, with only "buy new".
                    Button submitButton = (Button)layout.mStatusView.getChildAt(1);
                    int width = DisplayUtil.dip2px(getActivity(), 296);
                    if (shengPinBaseInfo == null) {
                        submitButton.setText(R.string.cbg_taocan_buy_btn_title);
                        submitButton.setBackgroundResource(R.drawable.cbg_sp_detail_gongqing_btn);
                        submitButton.setWidth(width);
                        submitButton.setTextColor(getActivity().getResources().getColor(R.color.cbg_gongfeng_qifutai_title));
                    } else {
                        List<ShengPin> list = shengPinBaseInfo.getList();
                        if (list == null || list.size() <= 0) {
                            submitButton.setText(R.string.cbg_taocan_buy_btn_title);
                            submitButton.setBackgroundResource(R.drawable.cbg_sp_detail_gongqing_btn);
                            submitButton.setWidth(width);
                            submitButton.setTextColor(getActivity().getResources().getColor(R.color.cbg_gongfeng_qifutai_title));
                        } else {
                            layout.hideStatusView(true, true);
                            layout.hideHasPayStatusView(false);
                            updateBottomButtons(null);
                        }
                    }
                } else {
                    layout.hideStatusView(true, false);
                    layout.hideToplabelView(false);
                    layout.hideHasPayStatusView(false);
                    // The buttons are looked up again in the paid bar, which may have been
                    // replaced since getHasPayBottomView ran.
                    actionCmd = position;
                    daoJiaButton = layout.mHasPayStatusView.findViewById(R.id.cbg_sp_operation_item_bottom_gongqindaojia);
                    continueBuyButton = layout.mHasPayStatusView.findViewById(R.id.cbg_sp_operation_item_bottom_jixugoumai);
                    fengButton = layout.mHasPayStatusView.findViewById(R.id.cbg_sp_operation_item_gongfengto_qifutai_btn);
                    String userToken = AppPreferences.getAccessToken(CbgShengPinActivity.this.getActivity());
                    if (shengPinBaseInfo != null && shengPinBaseInfo.getList() != null) {
                        // Position must be below the list size. The centred purchase's id becomes
                        // the renewal target for goToPay.
                        ShengPin shengpin = shengPinBaseInfo.getList().get(position);

                        pendingUserGoodsId = shengpin.getUser_goods_id();
                        updateBottomButtons(shengpin);
                        String user_goods_status = shengpin.getUser_goods_status();
                        // Expired purchases hide the delivery button.
                        if (user_goods_status != null && user_goods_status.equals("expired")) {
                            //隐藏贡请的按钮
                            daoJiaButton.setVisibility(View.GONE);
                        } else {
                            // With an offering, the delivery button ends up visible only when its
                            // shop id is non-zero, the user has a token and the remote switch is
                            // on. Without an offering, a missing token hides it.
                            boolean isShowGongQingDaoJiaBtn = AppConfig.getInstance(getActivity()).getIsShowGongQingDaoJiaBtn();
                            if (userToken != null && !userToken.equals("") && isShowGongQingDaoJiaBtn) {
                                daoJiaButton.setVisibility(View.VISIBLE);
                            }

                            if (shengPinInfo != null) {
                                if (shengPinInfo.getGoods_shop_id() != 0 && userToken != null && !userToken.equals("") && isShowGongQingDaoJiaBtn) {
                                    daoJiaButton.setVisibility(View.VISIBLE);
                                } else {
                                    daoJiaButton.setVisibility(View.GONE);
                                }
                            } else {
                                if (userToken == null || userToken.equals("")) {
                                    daoJiaButton.setVisibility(View.GONE);
                                }
                            }

                        }

                        // GM builds never show the delivery button.
                        if (AppConfig.getInstance(getApplicationContext()).isGm()  && daoJiaButton!=null) {
                            daoJiaButton.setVisibility(View.GONE);
                        }
                    }
                }
            }

        });
    }


    /**
     * 单独拉去状态进行物品事件操作
     */
    public void updateUserData() {
        // Same fetch and cache update as refreshUserGoods. Afterwards a new purchase
        // (pendingUserGoodsId 0) asks the layout to add an item, while a renewal only clears the
        // pending id.
        String userToken = AppPreferences.getAccessToken(this);

        GoodsApi.getInstance(getActivity()).getUserGoodsWish(userToken, "normal,expired", 0, 0, new StringCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                shengPinBaseInfo = ShengPinDao.getInstance(getActivity()).findShengPinByGoodsId(shengPinInfo.getGoods_id());

                if (pendingUserGoodsId == 0) {
                    layout.requestShengPin();
                } else {
                    pendingUserGoodsId = 0;
                }

                if (layout != null) {
                    // Re-applies the bottom bar for selectedPosition before redrawing, so the
                    // button states match the refreshed cache.
                    onCentreChanged(selectedPosition);
                    layout.notifyDataChanged();
                }
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                CbgResponse cbgResponse = CbgResponseParser.convert(response.body());
                if (cbgResponse.isSuccess()) {
                    String content = cbgResponse.getContent();
                    try {
                        JSONArray prearr = null;
                        JSONObject jsonObj = new JSONObject(content);
                        prearr = jsonObj.optJSONArray("user_goods");
                        for (int i = 0; i < prearr.length(); i++) {

                            ShengPin shengpin = new ShengPin();

                            JSONObject obj = prearr.getJSONObject(i);
                            shengpin.setUser_goods_id(obj.optInt("user_goods_id"));
                            shengpin.setGoods_id(obj.optInt("goods_id"));
                            shengpin.setExpire_time(obj.optInt("expire_time"));
                            shengpin.setUser_goods_status(obj.optString("user_goods_status"));
                            shengpin.setUser_wish_id(obj.optInt("user_wish_id"));
                            shengpin.setGoods_wish_type(obj.optString("goods_wish_type"));
                            shengpin.setWish_name(obj.optString("wish_name"));
                            shengpin.setWish_birthday_str(obj.optString("wish_birthday_str"));
                            shengpin.setWish_content(obj.optString("wish_content"));
                            shengpin.setWish_ext_name(obj.optString("wish_ext_name"));
                            shengpin.setWish_ext_birthday_str(obj.optString("wish_ext_birthday_str"));
                            shengpin.setWish_ext_birthday(obj.optString("wish_ext_birthday"));
                            shengpin.setWish_family_name(obj.optString("wish_family_name"));
                            shengpin.setWish_status(obj.optString("wish_status"));
                            shengpin.setGod_name(obj.optString("god_name"));
                            shengpin.setIs_offering(obj.optString("is_offering"));
                            ShengPinDao.getInstance(getActivity()).insertOrUpdateOneShengPinBuyInfo(shengpin);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Built once with the offering's popup pictures, sized to the display width and closable only
     * from inside. If the window is null, the method returns before showing.
     */
    public final void showPicDialog() {
        String[] goodsPopupPic = shengPinInfo.getGoods_popup_pic();
        int length = goodsPopupPic.length;

        if (picDialog == null) {
            picDialog = new GongxiaoDialog(this, goodsPopupPic, true);
            Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
            Window window = picDialog.getWindow();
            if (window == null) return;
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = d.getWidth();
            picDialog.getWindow().setAttributes(params);
            picDialog.setCancelable(false);
            picDialog.setCanceledOnTouchOutside(false);
        }

        if (!picDialog.isShowing()) {
            picDialog.show();
        }

    }

    /**
     * A fresh dialog opened at the given page (0 from the title, 4 and 5 from the guides), sized
     * to the full display width and not cancelable.
     */
    public void openIntroductionsDialog(Activity activity, int position) {

        introductionsDialog = new IntroDialog(activity, position, true);

        final Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        final Window window = introductionsDialog.getWindow();
        if (window == null) return;
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = d.getWidth();
        introductionsDialog.getWindow().setAttributes(params);
        introductionsDialog.setCancelable(false);
        introductionsDialog.setCanceledOnTouchOutside(false);
        introductionsDialog.show();
    }

    /**
     * True until the VIP back dialog has been shown once in onBackPressed.
     */
    public boolean showCouponDialog = true;

    //设置窗口透明度
    public final void setWindowAlpha(float num) {
        // Popups call this with 0.5 when they open and PopupDismissListener calls it with 1. The
        // dim-behind flag is added on every call.
        WindowManager.LayoutParams wl = this.getWindow().getAttributes();
        wl.alpha = num;
        this.getWindow().setAttributes(wl);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public LoginBroadCast loginBroadCast;

    /**
     * Registered in onCreate and unregistered in onDestroy; it takes no action on receive.
     */
    public class LoginBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }

    private String getLoginUserIdOrEmpty(Context context) {
        String userId = AppPreferences.getLoginUserId(context);
        boolean isLoginStatus = AppPreferences.getIsLoginStatus(context, false);
        // Returns the stored id only when it is non-empty and the login flag is true; otherwise it
        // returns "".
        if (userId == null || userId.isEmpty() || !isLoginStatus) {
            userId = "";
        }
        return userId;
    }

    /**
     * Feeds the carousel from shengPinBaseInfo's list and also builds the bottom bars, title and
     * labels, binding their views to the activity's fields.
     */
    public class ShengPinAdapter extends ShengPinLayout.Adapter<ShengPin> {

        @Override
        public ShengPin getItem(int position) {
            ShengPin shengpin = null;
            // Returns null when there are no purchases; callers must keep position below getCount.
            if (shengPinBaseInfo != null && shengPinBaseInfo.getList() != null && shengPinBaseInfo.getList().size() >= 1) {
                shengpin = shengPinBaseInfo.getList().get(position);
            }
            return shengpin;
        }

        @Override
        public int getCount() {
            int number = 0;
            // Count is 0 when the record or its list is null or empty.
            if (shengPinBaseInfo != null && shengPinBaseInfo.getList() != null && shengPinBaseInfo.getList().size() >= 1) {
                number = shengPinBaseInfo.list.size();
            }
            return number;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new view on every call and does not reuse convertView.
            View v5 = getLayoutInflater().inflate(R.layout.cbg_layout_sp_item, null);
            ShengPinView statusImageView = DateUtils.findView(v5, R.id.cbg_sp_item_spview);
            ShengPin shengpin = getItem(position);
            if (shengpin != null) {
                String user_goods_status = shengpin.getUser_goods_status();
                //动态的颜色变化
                if (user_goods_status != null && user_goods_status.equals("expired")) {    //过期状态
                    statusImageView.setColorFilter(Color.parseColor("#66000000"));
                    ImageLoader2.getInstance().loadUrlImage(CbgShengPinActivity.this, shengPinInfo.getGoods_expire_pic(), statusImageView, R.drawable.cbg_sp_list_default);
                } else {
                    statusImageView.setColorFilter(Color.parseColor("#00000000"));
                    ImageLoader2.getInstance().loadUrlImage(CbgShengPinActivity.this, shengPinInfo.getGoods_distinct_pic(), statusImageView, R.drawable.cbg_sp_list_default);
                }

                int expireTime = shengpin.getExpire_time();
                long nowTime = System.currentTimeMillis() / 1000;
                String hasGongQingText = getString(R.string.cbg_shengpin_has_gongqing);
                String expireDayText = getString(R.string.cbg_shengpin_left_day);
                long differentTime = expireTime - nowTime;
                if (differentTime > 0) {
                    String text = String.format(expireDayText, ((int)(differentTime / DAY_SECONDS)));
                    // Writes the shared leftDayText, so the value shown comes from the last item
                    // built.
                    leftDayText.setText(text);
                }
            } else {//默认图标
                statusImageView.setColorFilter(Color.parseColor("#00000000"));
                ImageLoader2.getInstance().loadUrlImage(CbgShengPinActivity.this, shengPinInfo.getGoods_distinct_pic(), statusImageView, R.drawable.cbg_sp_list_default);
            }


            return v5;
        }

        @Override
        public void onUpdateView(final int position, View convertView, View convertTopView, ImageView spCopyImageView, int statusRotate, boolean from) {
            final ShengPin shengpin = getItem(position);
            // Each update sets selectedPosition, which onTouchShengPin, wish editing and
            // updateUserData read later.
            selectedPosition = position;
            ShengPinView statusImageView = convertView.findViewById(R.id.cbg_sp_item_spview);
            FontTextView topTextView = convertTopView.findViewById(R.id.cbg_sp_item_top_text);
            ShengPin shengpinCopy = null;
            if (shengpin != null) {
                String user_goods_status = shengpin.getUser_goods_status();
                //动态的颜色变化
                if (user_goods_status != null && user_goods_status.equals("expired")) {    //过期状态
                    statusImageView.setColorFilter(Color.parseColor("#66000000"));
                    ImageLoader2.getInstance().loadUrlImage(CbgShengPinActivity.this, shengPinInfo.getGoods_expire_pic(), statusImageView, R.drawable.cbg_sp_list_default);
                } else {
                    statusImageView.setColorFilter(Color.parseColor("#00000000"));
                    ImageLoader2.getInstance().loadUrlImage(CbgShengPinActivity.this, shengPinInfo.getGoods_distinct_pic(), statusImageView, R.drawable.cbg_sp_list_default);
                }
            } else {//默认图标
                statusImageView.setColorFilter(Color.parseColor("#00000000"));
                ImageLoader2.getInstance().loadUrlImage(CbgShengPinActivity.this, shengPinInfo.getGoods_distinct_pic(), statusImageView, R.drawable.cbg_sp_list_default);
            }
            if (shengpin != null) {
                int user_goods_id = shengpin.getUser_goods_id();
                // The DAO copy carries the wish details. The edit-wish label is hidden once a wish
                // name exists.
                shengpinCopy = ShengPinDao.getInstance(getActivity()).findShengPinByUserGoodsId(user_goods_id);
                //设置按钮的可见性
                if (shengpinCopy != null) {
                    String wish_name = shengpinCopy.getWish_name();
                    if (wish_name != null && !wish_name.equals("")) {
                        topTextView.setVisibility(View.INVISIBLE);
                    } else {
                        topTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    topTextView.setVisibility(View.VISIBLE);
                }
                final ShengPin finalShengpinCopy = shengpinCopy;
                spCopyImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view6) {
                        //当没有愿望的时候，直接跳转进去编辑愿望
                        if (finalShengpinCopy == null || finalShengpinCopy.getWish_name().equals("") || finalShengpinCopy.getWish_birthday_str().equals("")) {
                            CbgNavigator.goToCbgWishActivity(CbgShengPinActivity.this, shengpin);
                        } else {
                            //愿望引导弹窗
                            wishPopup = new WishPopWindow(getActivity(), finalShengpinCopy);
                            wishPopup.initWindow();
                            wishPopup.setAnimaStyle(R.style.Popupwindow);
                            wishPopup.setOnDismissListener(new PopupDismissListener());
                            if (!wishPopup.isShowing()) {
                                setWindowAlpha(0.5F);
                                wishPopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                            }
                        }
                        CbgEvents.qiyuanBtnClickEvent(getActivity());
                    }
                });
                // Active purchases get a particle flow: 30 dots are built only the first time for
                // each view and then started with 300.
                if (shengpinCopy != null) {
                    String user_goods_status = shengpinCopy.getUser_goods_status();
                    if (user_goods_status != null && !user_goods_status.equals("expired")) {
                        ShapeFlowView sfvFlow = convertView.findViewById(R.id.cbg_sp_item_flow);
                        sfvFlow.setVisibility(View.VISIBLE);
                        if (!sfvFlow.hasEntity()) {
                            List<Particle> particles = new ArrayList<>();
                            for (int i = 0; i < 30; i++) {
                                particles.add(new DotParticle(Math.random() * 40, 0.4f, convertView));
                            }
                            sfvFlow.setShapeEntity(particles);
                        }
                        sfvFlow.start(300);
                    }
                    statusImageView.setUserShengPinMessage(shengpinCopy);
                }
            }
        }

        @Override
        public ViewGroup getHasPayBottomView() {
            // Bar for owned items. Its day texts and buttons are bound to the activity's fields,
            // and the buttons' taps go to onClick.
            ViewGroup bottomView = (ViewGroup)getLayoutInflater().inflate(R.layout.cbg_layout_haspay_sp_item_bottom, null);
            hasPayDayText = DateUtils.findView(bottomView, R.id.cbg_sp_has_gongqing_day_tv);
            leftDayText = DateUtils.findView(bottomView, R.id.cbg_sp_left_gongqing_day_tv);
            daoJiaButton = DateUtils.findViewAndClick(bottomView, R.id.cbg_sp_operation_item_bottom_gongqindaojia, CbgShengPinActivity.this);
            continueBuyButton = DateUtils.findViewAndClick(bottomView, R.id.cbg_sp_operation_item_bottom_jixugoumai, CbgShengPinActivity.this);
            fengButton = (Button)DateUtils.findViewAndClick(bottomView, R.id.cbg_sp_operation_item_gongfengto_qifutai_btn, CbgShengPinActivity.this);
            return bottomView;
        }

        @Override
        public ViewGroup getBottomView() {
            // Bar shown while nothing is owned; it provides statusButton and numberText.
            ViewGroup bottomView = (ViewGroup)getLayoutInflater().inflate(R.layout.cbg_layout_sp_item_bottom, null);
            statusButton = (Button)DateUtils.findViewAndClick(bottomView, R.id.cbg_sp_operation_item_bottom_status_image, CbgShengPinActivity.this);
            numberText = DateUtils.findView(bottomView, R.id.cbg_sp_qing_number);
            return bottomView;
        }

        @Override
        public View getEndView() {
            View bottomView = (getLayoutInflater().inflate(R.layout.cbg_layout_sp_item_end, null));
            return bottomView;
        }

        @Override
        public View getTopLabelView(ViewGroup parent) {
            View v1 = getLayoutInflater().inflate(R.layout.cbg_layout_shengpin_item_toplabel, null);
            // Taps on the edit-wish label go to onClick.
            DateUtils.findViewAndClick(v1, R.id.cbg_sp_item_top_text, CbgShengPinActivity.this);
            return v1;
        }

        @Override
        public View getTitleView(ViewGroup parent) {
            // Title bar with the offering's name, back handled by onClick, and a right-hand
            // explanation button that opens intro page 0.
            View v = getLayoutInflater().inflate(R.layout.cbg_base_top_layout, null);
            backButton = DateUtils.findView(v, R.id.cbg_back_btn);
            backButton.setOnClickListener(CbgShengPinActivity.this);
            titleText = DateUtils.findView(v, R.id.cbg_top_title);
            titleText.setText(shengPinInfo.getGoods_name());
            rightText = DateUtils.findView(v, R.id.cbg_top_right);
            rightText.setText(R.string.cbg_explain);
            rightText.setBackgroundResource(R.drawable.cbg_top_layout_right_bg);
            rightText.setOnClickListener(CbgShengPinActivity.this);
            return v;
        }
    }
}
