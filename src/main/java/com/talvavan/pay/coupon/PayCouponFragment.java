/*
 * Lists the user's coupons for a pending payment and returns the one the user taps. onCreate reads
 * the pay params, currency and price. onViewCreated binds the views, starts the first load and
 * then lets setupViews attach the adapter and listeners. A tap checks the coupon's minimum amount
 * against price, works out the price after the coupon and returns both as an OK result.
 */
package com.talvavan.pay.coupon;

import adapters.CouponAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.http2.MMCHttp;

import com.talvavan.pay.LoadStateView;
import com.talvavan.pay.PayCallback;
import com.talvavan.pay.R;
import com.talvavan.pay.ToastUtil;
import com.talvavan.pay.http.JsonUtils;
import com.talvavan.pay.http.PayRequest;
import com.talvavan.pay.model.CouponModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.refresh.RefreshLayout;

import java.text.DecimalFormat;
import java.util.List;

import oms.mmc.app.fragment.BaseFragment;

public class PayCouponFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = "PayCouponFragment";
    /**
     * KEY_CURRENCY and KEY_PRICE are read from the arguments. KEY_PRICE is reused in the result
     * for the price after the coupon, beside the coupon id, code, title and JSON model.
     */
    public static final String KEY_CURRENCY = "KEY_CURRENCY";
    public static final String KEY_PRICE = "KEY_PRICE";
    public static final String KEY_COUPON_ID = "KEY_COUPON_ID";
    public static final String KEY_COUPON_CODE = "KEY_COUPON_CODE";
    public static final String KEY_COUPON_TITLE = "KEY_COUPON_TITLE";
    public static final String KEY_MODEL = "KEY_MODEL";

    public RefreshLayout refreshLayout;
    public ListView listView;

    public DecimalFormat decimalFormat = new DecimalFormat("0.##");
    public CouponAdapter adapter;
    public LoadStateView loadStateView;

    public PayParams payParams;
    public String currency;
    public Float price = 0.0F;
    /**
     * Set only when a load returns coupons; starting at 0 lets the first pull-to-refresh through.
     */
    public long lastRefreshTime = 0L;

    public void initView(View root) {
        loadStateView = root.findViewById(R.id.pay_coupon_list_wait);
        loadStateView.setNoneInfo(R.string.pay_coupon_none, R.drawable.pay_coupon_empty);
        refreshLayout = root.findViewById(R.id.pay_coupon_list_refresh);
        listView = root.findViewById(R.id.pay_coupon_list_view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pay_coupon_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MMCHttp.getInstance().cancelTag(TAG);
    }

    @Override
    public void onRefresh() {
        // Pulls within a minute of the last successful load are dropped: at 30000 ms since that
        // load, the value is not above 60000, so the spinner just stops.
        long refreshTime = System.currentTimeMillis() - lastRefreshTime;
        if (refreshTime > (1000 * 60)) {
            refreshLayout.setRefreshing(true);
            loadCoupons(true);
        } else {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView(view);
        loadCoupons(false);
        setupViews();
    }

    public void readArguments() {
        Bundle intentParams = getArguments();
        // A missing PayParams finishes the activity below, but this method still returns normally,
        // and loadCoupons checks payParams for null again.
        payParams = (PayParams) intentParams.getSerializable("com_velviria_pay_intent_params");
        currency = intentParams.getString(KEY_CURRENCY);
        // getFloat gives 0 when KEY_PRICE is missing, so every coupon with a positive minimum
        // amount is then refused.
        price = intentParams.getFloat(KEY_PRICE);
        if (payParams == null) {
            getActivity().finish();
        }
    }

    public CouponAdapter createAdapter(DecimalFormat format, String currency) {
        return new CouponAdapter(format, currency);
    }

    /**
     * manual is true only from onRefresh, where the refresh spinner already shows progress. The
     * load status is therefore set only for automatic loads and retries.
     */
    public void loadCoupons(final boolean manual) {
        if (!manual) {
            setLoadingState(1);
        }
        // With no pay params or user id the loading state set above stays shown and no request
        // is sent.
        if (payParams == null || payParams.getUserId() == null) {
            return;
        }
        final String userId = payParams.getUserId();
        String accessToken;
        // The Dramevex user id is sent in place of the user id whenever it is non-empty.
        if (!TextUtils.isEmpty(payParams.getDramevexUserId())) {
            accessToken = payParams.getDramevexUserId();
        } else {
            accessToken = userId;
        }
        // The request is tagged with TAG so that onDestroy's cancelTag drops it if it is still
        // running. The callback reads adapter, which setupViews assigns after the first
        // loadCoupons call.
        PayRequest.reqCoupon(getActivity(), TAG, accessToken, payParams.getCouponAppId(), payParams.getCouponRule(),
                payParams.getCouponExtend(), payParams.getCouponExtend2(), payParams.getAdhibitionId(), new PayCallback<List<CouponModel>>() {
                    @Override
                    public void onCallBack(List<CouponModel> couponModels) {
                        // The spinner stops on every outcome, including the early returns. A null
                        // or empty result leaves an already filled list untouched, so a failed
                        // refresh keeps the old coupons. Only a non-empty result sets
                        // lastRefreshTime, so after a failure the next pull goes through at once.
                        refreshLayout.setRefreshing(false);
                        if (couponModels == null) {
                            if (adapter.getCount() > 0) return;
                            setLoadingState(2);
                        } else if (couponModels.isEmpty()) {
                            if (adapter.getCount() > 0) return;
                            setLoadingState(3);
                        } else {
                            lastRefreshTime = System.currentTimeMillis();
                            setLoadingState(4);
                            adapter.setData(couponModels);
                        }
                    }
                });
    }

    public void setupViews() {
        refreshLayout.setOnRefreshListener(this);
        // These values carry a full alpha byte, so they are opaque as ARGB colors.
        refreshLayout.setColorSchemeColors(0xFFE61E23, 0xFFC03000, 0xFFE84E40, 0xFFF69998);

        adapter = createAdapter(decimalFormat, currency);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CouponModel item = adapter.getItem(position);
                CouponModel.ScopeModel scope = item.getScope();
                // A coupon applies when its scope amount is at most price: with price 50, an
                // amount of 100 shows the toast and an amount of 50 does not.
                if (scope.getAmount() > price) {
                    String tips = getString(R.string.pay_coupon_check, currency, decimalFormat.format(scope.getAmount()));
                    ToastUtil.show(getActivity(), tips);
                } else {//可以使用
                    float cheap = price;
                    String type = item.getType();
                    if ("random".equals(type)) {
                        // Both "random" and "save" keep the larger of the two results, so the
                        // smaller reduction wins: price 100, save 10 and maxSave 30 give 90.
                        float cheap1 = price - item.getSave();
                        float cheap2 = price - item.getMaxSave();
                        cheap = Math.max(cheap1, cheap2);
                    } else if ("discount".equals(type)) {
                        //discount 能计算的 这里全部计算
                        float discount = item.getDiscount() == 0 ? 0 : (item.getDiscount() / 100.f);
                        // getDiscount is read as the percentage of price to pay: 80 gives 0.8, so
                        // price 100 becomes 80. With maxSave 15, taking the max with 85 caps the
                        // reduction at 15.
                        cheap = price * discount;

                        float cheap1 = cheap;
                        float cheap2 = price - item.getMaxSave();
                        cheap = Math.max(cheap1, cheap2);
                        // A positive result under one cent is raised to 0.01. For example, price
                        // 0.01 at discount 50 gives 0.005, which becomes 0.01 when price minus
                        // maxSave is lower.
                        if (cheap > 0 && cheap < 0.01f) {
                            cheap = 0.01f;
                        }

                    } else if ("save".equals(type)) {
                        float cheap1 = price - item.getSave();
                        float cheap2 = price - item.getMaxSave();
                        cheap = Math.max(cheap1, cheap2);
                    }

                    // Any other type leaves cheap at the full price.
                    finishWithResult(
                        scope.getCouponId(),
                        item.getCode(),
                        item.getName(),
                        cheap, item
                    );
                }
            }
        });
    }

    /**
     * The price parameter hides the field, so KEY_PRICE carries the price after the coupon. The
     * model goes out as a JSON string from JsonUtils.
     */
    public void finishWithResult(String couponId, String couponCode, String couponTitle, float price, CouponModel model) {
        Intent intent = new Intent();
        intent.putExtra(KEY_COUPON_ID, couponId);
        intent.putExtra(KEY_COUPON_CODE, couponCode);
        intent.putExtra(KEY_COUPON_TITLE, couponTitle);
        intent.putExtra(KEY_PRICE, price);
        intent.putExtra(KEY_MODEL, JsonUtils.toJson(model));
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    public void setLoadingState(int state) {
        LoadStateView.setStatus(refreshLayout, loadStateView, state, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry from the status view reloads as an automatic load, so the status is set
                // again before the request.
                loadCoupons(false);
            }
        });
    }

}
