/*
 * Shows a shop-style home screen: a grid of goods categories, rows of goods for the chosen
 * category, a coupon banner and a VIP promotion strip. onAttach stores the context. onCreate asks
 * the GoodsDataLoader singleton for categories and for the goods of the category passed in the
 * arguments. onViewCreated builds the views and checks whether data made before login needs
 * syncing. When the loader reports completion, categories and goods are read from the local
 * ShengPinDao tables and bound to the two RecyclerViews. A login broadcast and an activity result
 * can both trigger a refresh. The static coupon fields are shared with any other code that reads
 * them.
 */
package com.velviria.callerel.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.talvavan.pay.http.ParsedResponseCallback;
import com.talvavan.pay.http.PayRequest;
import com.talvavan.pay.model.CouponModel;
import com.talvavan.pay.PayManager2;
import com.velviria.callerel.R;
import com.velviria.callerel.model.bean.ShengPinBaseInfo;
import com.velviria.callerel.model.bean.ShengPinType;
import com.velviria.callerel.view.CouponItemView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import analytics2.EventTracker;
import app.animation.AnimationEndListener;
import app.data.response.CbgResponse;
import app.data.response.CbgResponseParser;
import app.core.AppConfig;
import app.core.AppPreferences;
import app.core.BroadcastUtils;
import app.core.CbgEvents;
import app.core.CbgNavigator;
import app.core.GoodsApi;
import app.core.GoodsDataLoader;
import app.core.ShengPinUtils;
import app.db.ShengPinDao;
import app.goods.GoodsAdapter;
import app.goods.GoodsTypeAdapter;
import app.http.callback.StringCallback;
import app.http2.MMCHttp;
import app.http3.ApiResponse;
import app.listener3.ShengPinDataListener;
import app.ui2.SpacingDecoration;

import oms.mmc.app.fragment.BaseMMCFragment;
import oms.mmc.permissionshelper.PermissionsHelper;
import oms.mmc.util.AppUtil;
import oms.mmc.util.DateUtils;
import oms.mmc.widget.MMCAlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click handler for its own views, the ShengPinDataListener for data changes and the
 * loader's finish listener, so all three routes lead back into loadGoodsTypes.
 */
public class CbgHomeFragment extends BaseMMCFragment implements View.OnClickListener, ShengPinDataListener, GoodsDataLoader.OnDataLoadFinishListener {

    /**
     * Boolean argument key read in initView; true hides the back button, false shows it.
     */
    public static final String IS_HIDE_BACK_BTN = "isHideBackBtn";
    public Context context;
    public Activity activity;

    public GoodsTypeAdapter goodsTypeAdapter;
    public GoodsAdapter goodsAdapter;
    public RecyclerView goodsTypeList;
    public RecyclerView goodsRecyclerView;
    /**
     * Registered in initData2 and unregistered in onDestroy; null until onCreate has run.
     */
    public LoginBroadCast receiver;
    /**
     * Created lazily by showGuideDialog and reused afterwards, so the guide is built at most once
     * per fragment.
     */
    public IntroDialog mIntroDlg;
    public PermissionsHelper permissionHelper = new PermissionsHelper();
    /**
     * Both animation sets are loaded in initView and must exist before loadGoodsByType runs,
     * because it attaches listeners to them and starts them.
     */
    public AnimationSet bottomOutAnim = null;
    public AnimationSet bottomInAnim = null;
    public TextView topRightText;
    public TextView topTitleText;
    /**
     * Goods type requested on start, from the "ext_data_8" argument or 0 when absent; the login
     * receiver also reuses it.
     */
    public int baseGoodsType = 0;
    public LinearLayoutManager lManager;
    /**
     * Set in initView before loadCoupon is called, because the coupon callback and setHide look up
     * couponView and vip_ad through this view.
     */
    public View rootView;//用于优惠券存储的rootView

    /**
     * Static accessor so the anonymous callbacks can reach the root view of a given instance.
     */
    public static View getRootView(CbgHomeFragment mCbgHomeFragment) {
        return mCbgHomeFragment.rootView;
    }

    /**
     * Static, so the value is shared across all instances. loadCoupon sets it to 0, 1 or 2 when
     * the matching coupon's module code is exactly 0714001, 0714002 or 0714003, and leaves it
     * unchanged for any other code.
     */
    public static int index;
    /**
     * The matched coupon, or null after an empty list, no match, a parse failure, setHide or a
     * flagged activity result.
     */
    public static CouponModel couponModel;
    /**
     * Banner text built in loadCoupon; reset to "" wherever couponModel is cleared.
     */
    public static String prizeTitle;


    /**
     * Inflates the home layout without attaching it; BaseMMCFragment uses the returned view as the
     * fragment's content.
     */
    @Override
    public View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cbg_fragment_home, container, false);
    }

    /**
     * 同步未登录的藏宝阁数据
     */
    public void syncUserData() {

        // Only a logged-in user (non-empty access token) has server data to merge into, so nothing
        // is sent otherwise.
        if (!TextUtils.isEmpty(AppPreferences.getAccessToken(context))) {

            GoodsApi.getInstance(context).asyncData(new StringCallback() {
                @Override
                public void onError(ApiResponse<String> response) {
                    super.onError(response);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onSuccess(ApiResponse<String> response) {
                    // The reply can arrive after the screen has closed; stopping here avoids
                    // touching a finishing activity.
                    if (AppUtil.isFinishing(activity)) {
                        return;
                    }
                    CbgResponse cbgResponse = CbgResponseParser.convert(response.body());
                    if (cbgResponse.isSuccess()) {
                        try {
                            JSONObject content = new JSONObject(cbgResponse.getContent());
                            // optInt yields 0 when the key is missing, so the toast appears only
                            // when the server reports at least one synced item.
                            int count = content.optInt("sync_items_num");
                            if (count > 0) {
                                Toast.makeText(getMMCApplication(), R.string.cbg_asyc_success, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Wires the views, configures both lists, loads the animations, starts the coupon request and
     * decides whether the VIP strip is shown. If there are no arguments, the back button keeps its
     * layout visibility.
     */
    public void initView(View v) {
        ImageView backIB = DateUtils.findView(v, R.id.cbg_back_btn);
        backIB.setOnClickListener(this);
        Bundle args = getArguments();
        if (args != null) {
            boolean isHideBackBtn = args.getBoolean(IS_HIDE_BACK_BTN);
            if (isHideBackBtn) {
                backIB.setVisibility(View.GONE);
            } else {
                backIB.setVisibility(View.VISIBLE);
            }
        }
        goodsTypeList = DateUtils.findView(v, R.id.cbg_goods_type_rv);
        goodsRecyclerView = DateUtils.findView(v, R.id.cbg_goods_base_rv);

        goodsAdapter = new GoodsAdapter(activity);
        goodsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        lManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        goodsRecyclerView.setLayoutManager(lManager);
        topRightText = DateUtils.findView(v, R.id.cbg_top_right);
        topTitleText = DateUtils.findView(v, R.id.cbg_top_title);
        topTitleText.setText(R.string.cbg_main_top_title_new);
        topRightText.setOnClickListener(this);
        topRightText.setText(R.string.cbg_main_my_treasure);


        // Categories are laid out three per row; the goods list instead stays a vertical linear
        // list whose rows each hold three items, as built by loadGoodsByType.
        GridLayoutManager gManager = new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false);
        goodsTypeList.setLayoutManager(gManager);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.cbg_main_rv_itemspace);
        goodsTypeList.addItemDecoration(new SpacingDecoration(spacingInPixels));
        goodsTypeList.setItemAnimator(new DefaultItemAnimator());

        bottomInAnim = (AnimationSet) AnimationUtils.loadAnimation(context, R.anim.cbg_bottom_in);
        bottomOutAnim = (AnimationSet) AnimationUtils.loadAnimation(context, R.anim.cbg_bottom_out);
        // Must precede loadCoupon; its callback reads couponView through rootView.
        rootView = v;
        loadCoupon();

        final RelativeLayout vipAdRl = v.findViewById(R.id.vip_ad);

        // The strip is shown only to users who are not VIP and for whom the VIP entry is not
        // hidden; otherwise it is set to GONE.
        boolean isVip = AppConfig.getInstance(getActivity()).isVip();
        if (!isVip && !AppConfig.getInstance(getActivity()).isHideVip()) {

            EventTracker.onEvent(getActivity(), "V10.0.0_vip_bottom", "显示：祈福开运全场7折");
            vipAdRl.setVisibility(View.VISIBLE);

            v.findViewById(R.id.iv_ask).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker.onEvent(getActivity(), "V10.0.0_vip_bottom", "点击问号：祈福开运全场7折");
                    // Both buttons open the VIP page; the question mark passes "" and the join
                    // button passes "1" as the second argument.
                    AppConfig.getInstance(getActivity()).getCalleRelClick().gotoVip(getActivity(), "");

                }
            });
            v.findViewById(R.id.tv_join).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    app.core.EventTracker.onEvent(getContext(), "藏宝阁_底部VIP：v1024_cbg_vip");
                    EventTracker.onEvent(getActivity(), "V10.0.0_vip_bottom", "点击加入会员：祈福开运全场7折");

                    AppConfig.getInstance(getActivity()).getCalleRelClick().gotoVip(getActivity(), "1");
                }
            });
            // In GM mode setHide also clears the coupon and hides the strip that was just made
            // visible.
            final boolean isGm = AppConfig.getInstance(getActivity().getApplicationContext()).isGm();
            if (isGm) {
                setHide();
            }


        } else {
            vipAdRl.setVisibility(View.GONE);

        }


    }

    /**
     * Asks the server whether data made before login exists, but only when the config requires a
     * login check. With no token and result "yes" it offers a login dialog; with a token and "yes"
     * it runs syncUserData directly. Any other result does nothing.
     */
    public final void checkLoginSync() {
        if (!AppConfig.getInstance(getMMCApplication()).getIsNeedLoginCheck()) {
            return;
        }
        GoodsApi.getInstance(getMMCApplication()).checkDataIsAsync(new StringCallback() {
            @Override
            public void onError(ApiResponse<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                if (AppUtil.isFinishing(activity)) {
                    return;
                }
                CbgResponse cbgResponse = CbgResponseParser.convert(response.body());
                if (cbgResponse.isSuccess()) {
                    // Despite the variable name, this holds the access token, and an empty token
                    // is treated as logged out.
                    String lastLoginUid = AppPreferences.getAccessToken(context);
                    try {
                        JSONObject content = new JSONObject(cbgResponse.getContent());
                        String isAsynced = content.optString("result");
                        if (lastLoginUid.equals("")) {
                            if (isAsynced.equals("yes")) {
                                // The dialog cannot be dismissed by an outside touch, so the user
                                // must choose login or cancel.
                                final MMCAlertDialog dialog = new MMCAlertDialog(activity);
                                dialog.setContentView(R.layout.cbg_syncs_userdata_dialog);
                                dialog.setCanceledOnTouchOutside(false);
                                Button ok = dialog.findViewById(R.id.cbg_login_ok);
                                ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        AppConfig.getInstance(context).getCalleRelClick().gotoLogin(activity);
                                    }
                                });

                                Button cancel = dialog.findViewById(R.id.cbg_login_cancel);
                                cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        } else {
                            if (isAsynced.equals("yes")) {
                                syncUserData();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Fetches coupons for the current user and shows the first one whose first module scope code
     * contains "0714". It stores that coupon and a title in the static fields and wires its click
     * to load goods type 23. Without a user id no request is made and the banner keeps its layout
     * state.
     */
    public final void loadCoupon() {

        String userId = AppConfig.getInstance(getActivity()).getDramevexUserId();
        if (TextUtils.isEmpty(userId)) return;
        Type type = new TypeToken<List<CouponModel>>() {
        }.getType();


        // The TypeToken carries the generic List type so the callback can parse the body into
        // CouponModel objects.
        PayRequest.<List<CouponModel>>getCouponReq(getActivity(), "", userId,
                "4", "", "", "")
                .execute(new ParsedResponseCallback<List<CouponModel>>(type) {
                    @Override
                    public void onSuccess(ApiResponse<List<CouponModel>> response) {
                        if (PayManager2.isFinishing(getActivity())) {
                            return;
                        }
                        // A non-VIP user in GM mode with the VIP entry not hidden gets the coupon
                        // and VIP strip hidden and no coupon shown, whatever the reply holds.
                        if (!AppConfig.getInstance(getActivity()).isVip() && !AppConfig.getInstance(getActivity()).isHideVip()
                                && AppConfig.getInstance(getActivity().getApplicationContext()).isGm()) {
                            setHide();
                            return;
                        }

                        CouponItemView couponItemView = getRootView(CbgHomeFragment.this).findViewById(R.id.couponView);
                        // An empty list clears the shared coupon state and hides the banner; the
                        // loop below then does nothing.
                        if (response.body().size() == 0) {
                            couponModel = null;
                            prizeTitle = "";
                            couponItemView.setVisibility(View.GONE);
                        }

                        // Scans in server order and returns at the first match. Each non-matching
                        // entry clears and hides again, so if none match the banner ends hidden
                        // with couponModel null.
                        for (int i = 0; i < response.body().size(); i++) {

                            try {
                                // Only the first module scope of each coupon is checked; contains
                                // also accepts longer codes such as 0714001.
                                if (response.body().get(i).getModuleScopes().get(0).getModuleCode().contains("0714")) {
                                    couponModel = response.body().get(i);

                                    couponItemView.setVisibility(View.VISIBLE);
                                    couponItemView.setData(getActivity(), response.body().get(i), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            GoodsDataLoader.getInstance().requestBaseGoodsByType(activity, 23);
                                            EventTracker.onEvent(getActivity(), "V999_kaiyungedingbu_click", "V999_开运阁外部顶部优惠券_点击");
                                        }
                                    });
                                    if (response.body().get(i).getModuleScopes().get(0).getModuleCode().equals("0714001")) {
                                        index = 0;
                                    } else if (response.body().get(i).getModuleScopes().get(0).getModuleCode().equals("0714002")) {
                                        index = 1;
                                    } else if (response.body().get(i).getModuleScopes().get(0).getModuleCode().equals("0714003")) {
                                        index = 2;
                                    }
                                    // Without an after-price the title is just the name; with name
                                    // "A" and after-price "9.9" it becomes "A，券后9.9元".
                                    if (TextUtils.isEmpty(response.body().get(i).getExtend().getAfterPrice())) {
                                        prizeTitle = response.body().get(i).getName();
                                    } else {
                                        prizeTitle = response.body().get(i).getName() + "，券后" + response.body().get(i).getExtend().getAfterPrice() + "元";
                                    }

                                    return;
                                } else {
                                    couponModel = null;
                                    prizeTitle = "";
                                    couponItemView.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                // An entry whose scope list is empty or whose fields are missing
                                // throws here; it is treated as a non-match and the loop goes on
                                // to the next coupon.
                                e.printStackTrace();
                                couponModel = null;
                                prizeTitle = "";
                                couponItemView.setVisibility(View.GONE);

                            }
                        }

                    }

                    @Override
                    public void onError(ApiResponse<List<CouponModel>> response) {

                    }
                });

    }


    /**
     * Runs from onCreate, before any view exists. Results come back through onDataLoadFinish,
     * which needs the lists created in initView, so the loader's callback must arrive after
     * onViewCreated.
     */
    public void initData2() {
        GoodsDataLoader dataLoader = GoodsDataLoader.getInstance();
        dataLoader.setOnDataLoadFinshListener(this);
        dataLoader.requestGoodsType(activity);

        if (getArguments() != null) {
            baseGoodsType = getArguments().getInt("ext_data_8", 0);
        }
        // The initial goods type defaults to 0 when no arguments are passed.
        dataLoader.requestBaseGoodsByType(activity, baseGoodsType);

        // The receiver is kept in a field so onDestroy can unregister it.
        receiver = new LoginBroadCast();
        BroadcastUtils.registCalleRelChange(context, receiver);
    }

    /**
     * Shows the guide dialog at page 0 only while AppPreferences still reports a first install.
     */
    public void onAttachedToWindow() {
        boolean first = AppPreferences.isFirstInstall(context);
        if (first) {
            showGuideDialog(activity, 0);
        }
    }

    /**
     * Builds the dialog once, sizes it to the full display width and makes it non-cancelable, then
     * shows it if it is not already showing. If the dialog has no window the method returns
     * without showing it. mIntroDlg stays set, so a later call skips creation and tries to show
     * it.
     */
    public void showGuideDialog(Activity activity, int mIndex) {

        if (mIntroDlg == null) {
            mIntroDlg = new IntroDialog(activity, mIndex, true);
            Display mDisplay = activity.getWindowManager().getDefaultDisplay();
            Window window = mIntroDlg.getWindow();
            if (window == null) {
                return;
            }
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = mDisplay.getWidth();
            mIntroDlg.getWindow().setAttributes(params);
            mIntroDlg.setCancelable(false);
            mIntroDlg.setCanceledOnTouchOutside(false);
        }

        if (null != mIntroDlg && !mIntroDlg.isShowing()) {
            mIntroDlg.show();
        }
    }

    /**
     * The back button delegates to the activity's back handling; the top-right text logs events
     * and opens the user's own goods.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cbg_back_btn) {
            activity.onBackPressed();
        } else if (id == R.id.cbg_top_right) {
            app.core.EventTracker.onEvent(getContext(), "藏宝阁_我的：v1024_cbg_my");
            CbgNavigator.goToMyGoods(context);
            CbgEvents.onMyGoodsEvent(context);
        }
    }

    /**
     * Rebuilds the category list from the local tables, selects the first category and loads its
     * goods. It also (re)installs the goods click listener on the adapter from initView.
     */
    public void loadGoodsTypes() {

        List<ShengPinType> list = ShengPinDao.getInstance(context).findAllGoodTypenfo();

        final List<ShengPinType> typeList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ShengPinType item = new ShengPinType();
            item.setGoodsType(list.get(i).getGoodsType());
            item.setGoodsTypeName(list.get(i).getGoodsTypeName());
            // Each id equals its position in typeList, which lets the click handler select exactly
            // the clicked item by comparing id with position.
            item.setId(i);
            if (i == 0) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
            typeList.add(item);
        }
        goodsTypeAdapter = new GoodsTypeAdapter(getActivity(), typeList);
        goodsTypeList.setAdapter(goodsTypeAdapter);
        goodsTypeAdapter.setOnItemClickListener(new GoodsTypeAdapter.OnTypeItemClickListener<ShengPinType>() {
            @Override
            public void onItemClick(View view, int position, ShengPinType data) {
                app.core.EventTracker.onEvent(getContext(), "藏宝阁分类选择：v1024_cbg_tab", data.getGoodsTypeName());
                // Marks only the clicked category as selected; the list instance is the one given
                // to the adapter, so the flags are shared with it.
                for (ShengPinType item : typeList) {
                    if (item.id == position) {
                        item.isSelected = true;
                    } else {
                        item.isSelected = false;
                    }
                }
                loadGoodsByType(data.getGoodsType());
                CbgEvents.onClickTopType(context, data.getGoodsTypeName());
            }
        });

        // With no categories nothing is loaded and the goods list keeps its previous content.
        if (typeList.size() > 0) {
            loadGoodsByType(typeList.get(0).getGoodsType());
        }

        goodsAdapter.setItemClickListener(new GoodsAdapter.ItemClickListener() {
            @Override
            public void onBottomTvClick(ShengPinBaseInfo data) {
                app.core.EventTracker.onEvent(getContext(), "藏宝阁_底部恭请_点击：cbg_bottom_tv_click", data.getGoods_name());
            }

            @Override
            public void onImgClick(ShengPinBaseInfo data) {
                app.core.EventTracker.onEvent(getContext(), "藏宝阁_图_点击：cbg_img_click", data.getGoods_name());
            }

            @Override
            public void onItemClick(ShengPinBaseInfo data) {
                app.core.EventTracker.onEvent(getContext(), "藏宝阁_卡_点击：v1024_cbg_card_click", data.getGoods_name());
                CbgNavigator.goToShengPinDetail(activity, data);
            }
        });
    }


    /**
     * Reads the goods of one type from the DAO, plays the out animation and swaps the data once it
     * ends. A new listener is set on each call, replacing the earlier one, so the list captured by
     * the latest call is the one shown.
     */
    public void loadGoodsByType(String goodsType) {

        final List<ShengPinBaseInfo> goodSimplelist = ShengPinDao.getInstance(context).findShengPinByType(goodsType);
        bottomInAnim.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
            }
        });
        bottomOutAnim.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // Example: 4 goods give 4 % 3 = 1, so two empty entries (the same instance twice)
                // are added to make 6, or two full rows. 5 goods give 5 % 3 = 2, so one entry is
                // added. When the type has no goods, the adapter is left as it was and the in
                // animation does not start.
                if (goodSimplelist != null && goodSimplelist.size() != 0) {
                    // 补齐空项，使每行正好三个
                    if ((goodSimplelist.size() % 3) == 1) {
                        ShengPinBaseInfo simpleInfo = new ShengPinBaseInfo();
                        goodSimplelist.add(simpleInfo);
                        goodSimplelist.add(simpleInfo);
                    } else if ((goodSimplelist.size() % 3) == 2) {
                        ShengPinBaseInfo simpleInfo = new ShengPinBaseInfo();
                        goodSimplelist.add(simpleInfo);
                    }
                    if (!goodSimplelist.isEmpty()) {
                        // Groups the padded flat list into sublists of three; each sublist becomes
                        // one row of goodsAdapter.
                        List<List<ShengPinBaseInfo>> changelist = ShengPinUtils.changeListThreeItemPerItemList(goodSimplelist);
                        goodsAdapter.setShengPinListData(changelist);
                        goodsRecyclerView.setAdapter(goodsAdapter);
                    }
                    goodsRecyclerView.startAnimation(bottomInAnim);
                }
            }
        });
        // Starting the out animation is what triggers the data swap above; without it the new
        // goods would not be bound.
        goodsRecyclerView.startAnimation(bottomOutAnim);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result carrying ext_flag true clears the coupon state, hides the banner and
        // reloads the categories and goods.
        if (data != null && data.getBooleanExtra("ext_flag", false)) {
            couponModel = null;
            prizeTitle = "";
            getRootView(CbgHomeFragment.this).findViewById(R.id.couponView).setVisibility(View.GONE);
            refresh();
        }
    }

    /**
     * Falls back to getActivity and getContext when onAttach did not set the fields, then builds
     * the views before starting the login sync check.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (activity == null) {
            activity = getActivity();
        }
        if (context == null) {
            context = getContext();
        }
        initView(view);
        checkLoginSync();
    }


    /**
     * requestTopView(false) is passed to the base fragment before data loading starts; the context
     * here comes from onAttach, which runs before onCreate.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestTopView(false);
        CbgEvents.onMainActivtyEvent(context);
        initData2();
    }

    /**
     * Cancels HTTP requests tagged with this fragment, unregisters the login receiver if it was
     * registered and releases the DAO.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MMCHttp.getInstance().cancelTag(this);
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
        ShengPinDao.getInstance(getActivity()).release();
    }

    /**
     * Data changes reload categories and goods from the local tables.
     */
    @Override
    public void onShengPinDataChanged() {
        refresh();
    }

    /**
     * Called by GoodsDataLoader after its request completes; binds the freshly stored categories.
     */
    @Override
    public void onDataLoadFinish() {
        loadGoodsTypes();
    }

    /**
     * On login it reloads the user's purchased goods for baseGoodsType, logs a login event and
     * merges any data made before login.
     */
    public class LoginBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            GoodsDataLoader.getInstance().getUserHasBuyGoods(activity, baseGoodsType, false);
            CbgEvents.onLoginEvent(CbgHomeFragment.this.context, "登录成功");
            syncUserData();
        }
    }

    /**
     * Reloads categories, which in turn reloads the goods of the first category.
     */
    public void refresh() {
        loadGoodsTypes();
    }

    /**
     * Stores the context and, when it is an Activity, the activity that the callbacks use.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    /**
     * On receipt it finishes the host activity.
     */
    public class TurnToQiFuTaiBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            activity.finish();
        }
    }

    /**
     * Passes the permission results to PermissionsHelper so it can handle the request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.dealResult(requestCode, permissions, grantResults);
    }

    /**
     * Clears the shared coupon fields and hides both the coupon banner and the VIP strip; it needs
     * rootView, so it must not run before initView.
     */
    public void setHide() {
        couponModel = null;
        prizeTitle = "";
        getRootView(CbgHomeFragment.this).findViewById(R.id.couponView).setVisibility(View.GONE);
        getRootView(CbgHomeFragment.this).findViewById(R.id.vip_ad).setVisibility(View.GONE);
    }
}
