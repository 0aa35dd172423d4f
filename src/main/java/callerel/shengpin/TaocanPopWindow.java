/*
 * Shows a pop-up where the user picks one paid plan from a three-column grid, or picks the
 * delivery option instead, and then buys. The constructor calls initPrices before initViews.
 * initPrices marks the first plan selected, builds day and price labels and, when the AppConfig
 * flag is on, asks the server for the delivery price. Plan taps and the delivery label both change
 * selectedPoint, and the buy button reads it. The plan objects are shared between pointList and
 * points, so a selection flag set through either list is what the adapter shows.
 */
package callerel.shengpin;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.callerel.R;
import com.velviria.callerel.model.bean.ShengPinPayPoint;
import com.velviria.callerel.ui.CbgHomeFragment;
import com.velviria.callerel.widget.BasePopWindow;

import app.core.AppConfig;
import app.core.EventTracker;
import app.core.CbgEvents;
import app.core.GoodsApi;
import app.goods.PayPointAdapter;
import app.http.callback.StringCallback;
import app.http3.ApiResponse;
import app.data.response.CbgResponse;
import app.data.response.CbgResponseParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 套餐选择弹窗
 */
public class TaocanPopWindow extends BasePopWindow implements View.OnClickListener {
    public Activity activity;
    public ImageView closeBtn;
    public RecyclerView recyclerView;
    public PayPointAdapter adapter;
    public RelativeLayout gongqingLayout;
    public TextView priceTv;
    public Button buyBtn;
    public String gongqingText;
    public int gongqingPrice;
    public GoToPayListener mOnGoToPayListener;
    public ShowShiWuDialogListener mOnGoToShowShiWuDialogListener;
    /**
     * This is the plan the buy button pays for. It is null after the delivery label is tapped, and
     * also when the plan list is empty.
     */
    public ShengPinPayPoint selectedPoint;
    /**
     * Sent with the delivery price request; when it is 0 the delivery layout stays hidden.
     */
    public int pointType;
    public String[] priceItems;
    public List<String> priceTexts;
    public List<ShengPinPayPoint> pointList;
    /**
     * Holds the same plan objects as pointList, in the same order, and is the list handed to the
     * adapter.
     */
    public List<ShengPinPayPoint> points;

    public TaocanPopWindow(Activity activity, List<ShengPinPayPoint> pointList, int pointType) {
        super(activity);
        this.activity = activity;
        this.pointList = pointList;
        this.pointType = pointType;
        // The layout must be set before initViews looks up views through getContentView.
        // initPrices runs first so that points and selectedPoint already exist when the adapter is
        // filled.
        setContentView(activity, R.layout.cbg_buy_taocan_select_popwindow);
        initPrices();
        initViews();
    }


    /**
     * Example: a plan with expire_day 90 and pay_price "68" gets the label "90天 (68元)". With an
     * empty pointList the arrays stay empty and selectedPoint stays null.
     */
    private void initPrices() {
        priceItems = new String[pointList.size()];
        for (int i = 0; i < pointList.size(); i++) {
            ShengPinPayPoint point = pointList.get(i);
            int expire_day = point.getExpire_day();
            String pay_price = point.getPay_price();
            priceItems[i] = expire_day + "天 (" + pay_price + "元)";
        }
        points = new ArrayList<>();
        for (int i = 0; i < pointList.size(); i++) {
            ShengPinPayPoint point = pointList.get(i);
            // The first item starts out selected, and buying without a tap pays it; each plan
            // keeps its own id, which the pay sends.
            if (i == 0) {
                point.setSelected(true);
                selectedPoint = point;
            } else {
                point.setSelected(false);
            }
            points.add(point);
        }
        // Arrays.asList gives a fixed-size list backed by priceItems, so elements cannot be added
        // to it.
        priceTexts = Arrays.asList(priceItems);

        // The delivery price is fetched only when this flag is set; initViews needs the same flag
        // to show the delivery layout.
        if (AppConfig.getInstance(activity).getIsShowGongQingDaoJiaBtn()) {
            GoodsApi.getInstance(activity).getGoodShengPinShiWuPrice(pointType, new StringCallback() {
                @Override
                public void onCacheSuccess(ApiResponse<String> response) {
                    super.onCacheSuccess(response);
                    // A cached reply is handled like a fresh one, so the label can be filled from
                    // cache and then again from the network.
                    onSuccess(response);
                }

                @Override
                public void onError(ApiResponse<String> response) {
                    super.onError(response);
                }

                @Override
                public void onSuccess(ApiResponse<String> response) {
                    CbgResponse res = CbgResponseParser.convert(response.body());
                    if (res.isSuccess()) {
                        try {
                            JSONObject jsonObject = new JSONObject(res.getContent());
                            JSONObject obj = jsonObject.getJSONObject("data");
                            // optInt yields 0 when data has no price. A reply without a data
                            // object throws, and the exception is only logged.
                            gongqingPrice = obj.optInt("price");
                            // initPrices runs before initViews, so the label is written only if
                            // the reply arrives after priceTv was looked up. An earlier reply
                            // leaves gongqingText unset and the label empty. Example: price 199
                            // makes the label the resource text followed by " (199元)".
                            if (priceTv != null) {
                                String cbg_taocan_shengpin_shiwu_gongqing = activity.getResources().getString(R.string.cbg_taocan_shengpin_shiwu_gongqing);
                                gongqingText = cbg_taocan_shengpin_shiwu_gongqing + " (" + gongqingPrice + "元)";
                                priceTv.setText(gongqingText);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }

            });
        }
    }

    private void initViews() {
        closeBtn = (ImageView) getContentView().findViewById(R.id.cbg_taocan_close_btn);
        closeBtn.setOnClickListener(this);
        // 申请到家按钮
        priceTv = (TextView) getContentView().findViewById(R.id.cbg_shengpin_shiwu_price_tv);

        priceTv.setOnClickListener(this);

        if (gongqingText != null && !gongqingText.equals("")) {
            priceTv.setText(gongqingText);
        } else {
            priceTv.setText("");
        }
        buyBtn = (Button) getContentView().findViewById(R.id.cbg_taocan_buy_btn);// 购买按钮
        buyBtn.setOnClickListener(this);
        // 选择套餐
        LayoutInflater.from(activity);
        gongqingLayout = (RelativeLayout) getContentView().findViewById(R.id.gongqingdaojia_layout_1);

        // Shown only when the config flag is on and pointType is non-zero; the GM check at the end
        // of this method can still hide it.
        if (AppConfig.getInstance(activity).getIsShowGongQingDaoJiaBtn() && pointType != 0) {
            gongqingLayout.setVisibility(View.VISIBLE);
        } else {
            gongqingLayout.setVisibility(View.GONE);
        }

        recyclerView = (RecyclerView) getContentView().findViewById(R.id.cbg_taocan_choose_rv);

        int spanCount = 3;

        GridLayoutManager linearLayoutManager = new GridLayoutManager(activity, spanCount);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new PayPointAdapter(activity);
        recyclerView.setAdapter(adapter);

        // prizeTitle and index are static values shared with the home screen, and the same index
        // is later passed to the adapter as its selection.
        if (!TextUtils.isEmpty(CbgHomeFragment.prizeTitle) && CbgHomeFragment.index < points.size()) {
            // A coupon for a plan this good lacks (index past the last plan) titles no plan.
            points.get(CbgHomeFragment.index).setPrizeTitle(CbgHomeFragment.prizeTitle);
        }

        // The adapter receives the points list itself; onClick later clears and refills this same
        // list and then asks the adapter to refresh.
        adapter.setClickData(points);
        adapter.setOnItemClickListener(new PayPointAdapter.OnItemClickListener<ShengPinPayPoint>() {

            @Override
            public void onItemClick(View view, int pos, ShengPinPayPoint t) {
                pos = pointList.indexOf(t); // the adapter passes the plan's id; its position in the list is meant

                // Flags are set by identity on pointList; because points holds the same objects,
                // the adapter's data reflects the change.
                for (ShengPinPayPoint point : pointList) {
                    if (point == t) {
                        point.isSelected = true;
                    } else {
                        point.isSelected = false;
                    }
                }

                // The logged labels follow list position, not the plan's expire_day. The first
                // three positions log 30, 90 and 365 days, and any later position logs nothing.
                if (pos == 0) {
                    // 藏宝阁_卡_30天：v1024_cbg_card_detail_30
                    EventTracker.onEvent(activity, "藏宝阁_卡_30天：v1024_cbg_card_detail_30");
                    CbgEvents.fuwuYeClickEvent(activity, "30天");
                } else if (pos == 1) {
                    // 藏宝阁_卡_90天：v1024_cbg_card_detail_90
                    EventTracker.onEvent(activity, "藏宝阁_卡_90天：v1024_cbg_card_detail_90");
                    CbgEvents.fuwuYeClickEvent(activity, "90天");
                } else if (pos == 2) {
                    // 藏宝阁_卡_365天：v1024_cbg_card_detail_365
                    EventTracker.onEvent(activity, "藏宝阁_卡_365天：v1024_cbg_card_detail_365");
                    CbgEvents.fuwuYeClickEvent(activity, "365天");
                }

                // Picking a plan undoes the delivery choice: selectedPoint is set again and the
                // delivery label returns to its normal colour and background.
                selectedPoint = pointList.get(pos);
                priceTv.setTextColor(activity.getResources().getColor(R.color.cbg_buy_taocan_tv_bg_normal));
                priceTv.setBackgroundResource(R.drawable.cbg_taocan_choose_bg_normal);
                // setBackgroundResource can replace a view's padding with the drawable's own, so
                // the same pixel padding is applied again after it.
                priceTv.setPadding(20, 10, 20, 10);

            }
        });

        adapter.setSeleted(CbgHomeFragment.index);

        View tvVip = getContentView().findViewById(R.id.tvVip);
        View ivVip = getContentView().findViewById(R.id.ivVip);
        // The VIP entry is hidden for VIP users or when VIP is configured hidden; otherwise
        // tapping it logs an event and opens the VIP page through the app's click handler.
        if (AppConfig.getInstance(activity).isVip() || AppConfig.getInstance(activity).isHideVip()) {
            tvVip.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
        } else {
            tvVip.setVisibility(View.VISIBLE);
            ivVip.setVisibility(View.VISIBLE);
            tvVip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventTracker.onEvent(activity, "藏宝阁_卡_VIP：v1024_cbg_card_detail_vip");
                    AppConfig.getInstance(activity).getCalleRelClick().gotoVip(activity, "");
                }
            });
        }

        // Runs last, so in GM mode the delivery layout is hidden whatever the earlier check
        // decided.
        if (AppConfig.getInstance(activity.getApplicationContext()).isGm()) {
            gongqingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cbg_taocan_close_btn) {
            // 关闭餐点选择窗口
            CbgEvents.fuwuYeClickEvent(activity, "关闭");
            this.dismiss();
        } else if (view.getId() == R.id.cbg_taocan_buy_btn) {//购买
            // 藏宝阁_卡_恭请：v1024_cbg_card_detail_gongqing2
            EventTracker.onEvent(activity, "藏宝阁_卡_恭请：v1024_cbg_card_detail_gongqing2");
            CbgEvents.fuwuYeClickEvent(activity, "立即恭请");
            // 购买餐点
            if (selectedPoint != null) { //点击选择的点
                // After the delivery option cleared the pick, buying opens the delivery dialog
                // instead. Both listeners must be set before the user taps.
                mOnGoToPayListener.goToPay(selectedPoint);
            } else {  //点击默认的点
                mOnGoToShowShiWuDialogListener.goToShowDialog();
            }
            this.dismiss();
        } else if (view.getId() == R.id.cbg_shengpin_shiwu_price_tv) { //点击恭请到家
            CbgEvents.fuwuYeClickEvent(activity, "恭请到家");

            // The delivery choice deselects every plan. points is rebuilt from pointList with all
            // flags false, the adapter refreshes, and selectedPoint becomes null so the buy button
            // takes the delivery path.
            points.clear();
            for (int i = 0; i < pointList.size(); i++) {
                ShengPinPayPoint point = pointList.get(i);
                point.setSelected(false);
                points.add(point);
            }
            adapter.setClickData(points);
            adapter.notifyData();
            selectedPoint = null;
            priceTv.setTextColor(activity.getResources().getColor(oms.mmc.R.color.oms_mmc_white));
            // The pressed style marks the delivery option as chosen until a plan is tapped.
            priceTv.setBackgroundResource(R.drawable.cbg_taocan_choose_bg_pressed);
            priceTv.setPadding(20, 10, 20, 10);
        }
    }

    public void setDefaultClick(int defaultIndex) {
    }

    public void setGoToPayListener(GoToPayListener l) {
        this.mOnGoToPayListener = l;
    }

    public interface GoToPayListener {
        /**
         * 去购买
         */
        public void goToPay(ShengPinPayPoint payPoint);
    }

    public void setOnGoToShowShiWuDialogListener(ShowShiWuDialogListener l) {
        this.mOnGoToShowShiWuDialogListener = l;
    }

    /**
     * Called in place of GoToPayListener when buy is tapped with no plan selected.
     */
    public interface ShowShiWuDialogListener {
        public void goToShowDialog();
    }
}
