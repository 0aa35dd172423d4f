/*
 * Lists the user's purchased items from ShengPinDao, or shows an empty-state layout with a buy
 * button when there are none. Adapter callbacks open either a detail screen or an order popup that
 * dims the window. A result with code 2, as set by CbgAreaChoiceActivity, is copied into that
 * popup as the chosen address. When an access token exists, a top-right link opens the shop's
 * order page through the app's gotoWeb handler. A second list is fetched from
 * GoodsApi.getDaxianList into the adapter on creation, and again whenever the
 * "qifutai_daxian_update" broadcast arrives.
 */
package com.velviria.callerel.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.callerel.R;
import com.velviria.callerel.model.bean.ShengPin;
import com.velviria.callerel.model.bean.ShengPinBaseInfo;
import com.velviria.callerel.ui.ShengpinOrderDialog;

import java.util.ArrayList;
import java.util.List;

import app.goods.MyGoodsAdapter;
import app.activity2.FullScreenActivity;
import app.http.callback.StringCallback;
import app.core.AppConfig;
import app.core.AppPreferences;
import app.core.CbgEvents;
import app.core.CbgNavigator;
import app.core.EventTracker;
import app.core.GoodsApi;
import app.core.ViewUtils;
import app.db.ShengPinDao;
import app.login.MsgHandler;
import oms.mmc.util.ReceiverRegistrar;
import com.cytavel.kace.ViewFinder;
import app.http3.ApiResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class CbgMyGoodsActivity extends FullScreenActivity implements View.OnClickListener {

    public TextView titleView;
    public RecyclerView recyclerView;
    public MyGoodsAdapter mMyGoodsAdapter;
    public List<ShengPin> shengPins;
    public LinearLayout orderLayout;
    public Button gotoBuyButton;
    public String accessToken;
    /**
     * Replaced on every order tap, so onActivityResult writes the returned address into whichever
     * popup was created last.
     */
    public ShengpinOrderDialog goodsPopup;
    /**
     * Holds the last address returned with result code 2, kept only to feed the popup.
     */
    public int areaId;
    public String countryStr;
    public String provinceStr;
    public String cityStr;
    public String districtStr;

    public TextView topRightView;
    public DaXianUpdateReceiver daXianReceiver;

    private void initView() {
        orderLayout = (LinearLayout) ViewFinder.findView(this, R.id.cbg_order_linearlayout);
        topRightView = (TextView) ViewFinder.findView(this, R.id.cbg_top_right);
        // Read once, so whether the order link shows is fixed for the life of this screen. A null
        // or empty token hides it.
        accessToken = AppPreferences.getAccessToken(this);

        gotoBuyButton = (Button) ViewFinder.findView(this, R.id.cbg_mygoods_gotobuy_btn);
        gotoBuyButton.setOnClickListener(this);

        if (accessToken == null || accessToken.equals("")) {
            topRightView.setVisibility(View.GONE);
        } else {
            topRightView.setText(R.string.cbg_goods_orders);
            topRightView.setBackgroundResource(R.drawable.cbg_top_layout_right_bg);
            topRightView.setOnClickListener(this);
        }

        titleView = (TextView) ViewFinder.findView(this, R.id.cbg_top_title);
        titleView.setText(R.string.cbg_main_my_treasure);

        ViewFinder.findView(this, R.id.cbg_back_btn).setOnClickListener(this);

        recyclerView = (RecyclerView) ViewFinder.findView(this, R.id.cbg_mygoods_rv);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);

        mMyGoodsAdapter = new MyGoodsAdapter(this);
        recyclerView.setAdapter(mMyGoodsAdapter);
        mMyGoodsAdapter.setOnGongQingDaoJiaListener(new MyGoodsAdapter.OnDaoJiaItemClickListener() {
            @Override
            public void onGongQingDaoJiaItemClick(ShengPinBaseInfo shengPinBaseInfo) {
                CbgEvents.gongqingdaojiaClickEvent(getActivity());
                goodsPopup = new ShengpinOrderDialog(getActivity(), shengPinBaseInfo);
                goodsPopup.initWindow();
                goodsPopup.setAnimaStyle(R.style.Popupwindow);
                goodsPopup.setOnDismissListener(new GoodsPopupDismissListener());
                // The window is dimmed to half opacity before the popup shows, and
                // GoodsPopupDismissListener restores full opacity when the popup closes.
                setWindowAlpha(0.5f);
                if (goodsPopup != null && !goodsPopup.isShowing()) {
                    goodsPopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }
            }
        });

        mMyGoodsAdapter.setOnLookAtShengPinListener(new MyGoodsAdapter.OnLookAtItemClickListener() {
            @Override
            public void onLookAtItemClick(ShengPinBaseInfo goodsBaseInfo, ShengPin shengPin) {
                CbgNavigator.goToShengPinDetail(getActivity(), goodsBaseInfo, shengPin);
            }
        });

        // onResume repeats this block, so the list is loaded twice on first start and refreshed on
        // every return, for example after the detail screen closes.
        shengPins = ShengPinDao.getInstance(getActivity()).getShengPinPaysInfo();
        if (shengPins != null && shengPins.size() > 0) {
            orderLayout.setVisibility(View.GONE);
            mMyGoodsAdapter.setUserData(shengPins);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            orderLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        // This call must follow adapter creation, because loadDaXianList returns without loading
        // while the adapter is still null.
        loadDaXianList();



    }

    @Override
    public void initDatas() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only code 2 carries address extras. The area id defaults to 0 and the names are null if
        // absent. setAreaResult is called after every setter, so the popup sees the full address
        // at once.
        if (resultCode == 2) {
            areaId = data.getIntExtra("area", 0);
            countryStr = data.getStringExtra("country");
            provinceStr = data.getStringExtra("province");
            cityStr = data.getStringExtra("city");
            districtStr = data.getStringExtra("district");
            goodsPopup.setAreaId(areaId);
            goodsPopup.setCountryStr(countryStr);
            goodsPopup.setProvinceStr(provinceStr);
            goodsPopup.setCityStr(cityStr);
            goodsPopup.setDistrictStr(districtStr);
            goodsPopup.setAreaResult();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cbg_mygoods_layout);
        int statusBarHeight = ViewUtils.getStatusBarHeight(this);
        // Same rule as the home screen: only status bars taller than 65 px shift the content, by
        // the height minus 5.
        if (statusBarHeight > 65) {
            findViewById(R.id.fl_content).setPadding(0, statusBarHeight - 5, 0, 0);
        }
        initView();
        // Registered after initView so the adapter exists when a broadcast triggers a reload.
        // onDestroy removes the receiver again.
        daXianReceiver = new DaXianUpdateReceiver();
        IntentFilter daXianFilter = new IntentFilter();
        daXianFilter.addAction("qifutai_daxian_update");
        ReceiverRegistrar.registerReceiver(this, daXianReceiver, daXianFilter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(daXianReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        shengPins = ShengPinDao.getInstance(getActivity()).getShengPinPaysInfo();
        if (shengPins != null && shengPins.size() > 0) {
            orderLayout.setVisibility(View.GONE);
            mMyGoodsAdapter.setUserData(shengPins);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            orderLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cbg_back_btn) {
            finish();
        } else if (id == R.id.cbg_top_right) {//订单
            EventTracker.onEvent(getApplicationContext(), "藏宝阁_我的_圣品订单：v1024_cbg_my_order");
            // The order page URL joins the shop host for the current AppConfig.Debug setting, a
            // fixed query, and the current token and shop channel, both read fresh at click time.
            String shopUrl = GoodsApi.getInstance(CbgMyGoodsActivity.this).getShopHost(AppConfig.Debug)
                    + "/index.php?s=shop&c=myorder"
                    + "&access_token=" + AppPreferences.getAccessToken(CbgMyGoodsActivity.this)
                    + "&channel=" + AppPreferences.getShopChannel(CbgMyGoodsActivity.this);
            CbgEvents.myGoodsDetailOrderClickEvent(CbgMyGoodsActivity.this);
            AppConfig.getInstance(CbgMyGoodsActivity.this).getCalleRelClick().gotoWeb(CbgMyGoodsActivity.this, shopUrl);
        } else if (id == R.id.cbg_mygoods_gotobuy_btn) {
            EventTracker.onEvent(getApplicationContext(), "藏宝阁_我的_请卡：v1024_cbg_my_qingka");
            CbgNavigator.goToMainActivity(CbgMyGoodsActivity.this);
        }
    }

    /**
     * Changes the alpha of the whole activity window, where 0.5 is half transparent and 1.0 is
     * opaque. FLAG_DIM_BEHIND is added on every call and is not cleared here.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams window = getWindow().getAttributes();
        window.alpha = alpha;
        getWindow().setAttributes(window);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public class GoodsPopupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            setWindowAlpha(1.0f);
        }
    }

    // 仅在 appId 为 2000 且已登录时加载大仙列表
    public final void loadDaXianList() {
        String appId = AppConfig.getInstance(CbgMyGoodsActivity.this).getAppId();
        if (!appId.equals("2000")) return;
        // Loading also stops while the adapter is null, because the callback writes straight into
        // it.
        if (mMyGoodsAdapter != null) {
            boolean login = MsgHandler.getMsgHandler().isLogin();
            if (!login) return;
        } else {
            return;
        }

        // The body must be a JSON object whose "status" is 1 and whose "content" holds a JSON
        // array string, and each element needs "list_id" and "name". Any other status is ignored,
        // and a missing key or bad JSON is printed and skipped. An empty array leaves the
        // adapter's previous list in place.
        GoodsApi.getDaxianList(new StringCallback() {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                try {
                    JSONObject obj = new JSONObject(response.body());
                    int status = obj.getInt("status");
                    if (status == 1) {
                        JSONArray jsonArray = new JSONArray(obj.getString("content"));
                        List<DaXianItem> items = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject o = jsonArray.getJSONObject(i);
                            items.add(new DaXianItem(o.getString("list_id"), o.getString("name")));
                        }
                        if (items.size() > 0) {
                            mMyGoodsAdapter.setDaXianList(items);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Plain holder for one list entry. As a non-static inner class, each item also holds a
     * reference to this activity.
     */
    public class DaXianItem {
        public DaXianItem(String listId, String name) {
            this.listId = listId;
            this.name = name;

        }
        public String getListId() {
            return listId;
        }

        public String getName() {
            return name;
        }

        public String listId;
        public String name;
    }

    public class DaXianUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads under the same app id, adapter and login checks as the first load.
            loadDaXianList();
        }
    }

}
