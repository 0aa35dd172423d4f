/*
 * Shows the signed-in user's paid orders in a pull-to-refresh list built from two sources.
 * loadOrders fetches every paid order from the pay service as one page of up to 1000, converts
 * each into a DataEntity flagged as a V3 order, and replaces the adapter data. It then starts the
 * paged legacy request, whether or not it succeeded, through requestOrderPage. OrderCallback
 * appends the filtered legacy orders and switches between the list, the empty view and the
 * logged-out view. currentPage and totalPage are shared by the refresh listener, the load-more
 * handler and the callback, and a tapped order is routed by openV3Order or openLegacyOrder.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.talvavan.pay.PayManager2;
import com.talvavan.pay.http.PayRequest;
import com.talvavan.pay.model.RecordModel;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;

import oms.mmc.actresult.launcher.StartActivityLauncher;
import oms.mmc.centerservice.ARouteServices;
import oms.mmc.centerservice.bean.PersonManageExtra;
import oms.mmc.centerservice.bean.PersonManageExtraData;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.manage.pay.LJSuperPayManage;
import oms.mmc.centerservice.manage.pay.PayConstants;
import oms.mmc.fortunetelling.baselibrary.ext.SuperChangeExtKt;
import oms.mmc.fortunetelling.baselibrary.ext.SuperViewExtKt;
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi;
import oms.mmc.fortunetelling.baselibrary.http.StringHttpCallback;
import oms.mmc.fortunetelling.baselibrary.http.HttpResponseParser;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.manage.AppManager;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.LoadFragment;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.baselibrary.util.DateUtil;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.baselibrary.widget.loadmore.LoadMoreListViewContainer;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.order.OrderAdapter;
import oms.mmc.fortunetelling.corelibrary.bean.GetOrderEntity;
import oms.mmc.fortunetelling.corelibrary.bean.GetOrderEntity.DataEntity;
import oms.mmc.fortunetelling.corelibrary.bean.PayOrderNewData;
import oms.mmc.fortunetelling.corelibrary.bean.PayOrderNewModel;
import oms.mmc.fortunetelling.corelibrary.bean.PayOrderNewX;

import org.json.JSONObject;

import payment.PayCodec;
import app.http.callback.JsonCallback;
import app.http3.ApiResponse;
import app.endpoints2.ApiConfig;
import app.http2.MMCHttp;
import app.dramevex.FortunePayFragment;
import app.login.MsgHandler;
import analytics2.OnlineParamManager;
import data.model.BaseData;
import net.sydalor.ApiResult;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import kotlin.jvm.functions.Function2;
import widget.loadmore.LoadMoreHandler;
import widget.loadmore.LoadMoreView;

/**
 * 已付费订单列表 fragment
 */
public class OrderPayFragment extends LoadFragment {

    public ListView orderListView;
    public LoadMoreListViewContainer loadMoreContainer;
    public OrderAdapter adapter;
    public DrameVexApi orderRequest;
    /**
     * 1-based number of the legacy page most recently requested; pull-to-refresh and a login
     * change on resume both reset it to 1.
     */
    public int currentPage = 1;
    /**
     * Stays 0 until the first successful legacy page sets it from the server's total_page.
     */
    public int totalPage = 0;
    /**
     * A non-empty value turns item taps into closing the host activity instead of opening the
     * order.
     */
    public String shopId = "";
    /**
     * Null when no user is available, in which case both requests send an empty uid.
     */
    public TalvavanUserInFo userInfo;
    public Gson gson;
    public LoadingDialog loadingDialog;
    public ViewGroup blockLoginView;
    public TextView emptyIcon;
    public TextView loginButton;
    public SmartRefreshLayout refreshLayout;
    /**
     * Login state last seen by this fragment; onResume compares against it to decide whether to
     * reload.
     */
    public boolean loggedIn = false;
    /**
     * Created in onCreate and handed to the person-manage screen so its result can come back to
     * this fragment.
     */
    public StartActivityLauncher activityLauncher;

    /**
     * Left empty; the first load is started from initData, and later loads by refresh, resume and
     * the callbacks.
     */
    @Override
    public void onLoadPage() {
    }

    /**
     * initData uses the views that initView binds, so initView must have run before it.
     */
    @Override
    public void initViews(View view) {
        initView(view);
    }

    @Override
    public void initData3() {
        initData();
    }

    /**
     * Hands view-model factories an empty set of creation extras.
     */
    @Override
    public androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras() {
        return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
    }

    private void initView(View view) {
        // Baseline login state; onResume reloads only when the current state differs from this
        // value.
        loggedIn = MsgHandler.getMsgHandler().isLogin();
        loadMoreContainer = view.findViewById(R.id.load_more_list_view_container);
        orderListView = view.findViewById(R.id.dramevex_order_listview);
        blockLoginView = view.findViewById(R.id.blockLogin);
        emptyIcon = view.findViewById(R.id.tvIcon);
        loginButton = view.findViewById(R.id.btnLogin);
        refreshLayout = view.findViewById(R.id.refreshLayout);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts over from page 1; loadOrders replaces the adapter data, so pages
                // from the earlier load do not pile up.
                currentPage = 1;
                loadOrders();
            }
        });

        // Paging is handled by LoadMoreListViewContainer, so the refresh layout's own load-more is
        // turned off.
        refreshLayout.setEnableLoadMore(false);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the login screen returns, onResume sees the changed state and reloads the
                // list.
                MsgHandler.getMsgHandler().getMsgClick().goLogin(getContext());
            }
        });
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String isShopId = bundle.getString("shopId");
            // The toast and the shopId both depend only on the key being present; an empty value
            // leaves shopId at "" and taps keep opening orders.
            if (isShopId != null) {
                shopId = bundle.getString("shopId");
                Toast.makeText(getActivity(), "点击发送订单信息", Toast.LENGTH_SHORT).show();
            }
        }
        loadMoreContainer.useDefaultFooter();
        loadMoreContainer.setShowLoadingForFirstPage(true);
        loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreView lmp) {
                // Example: with totalPage 3, pages 2 and 3 are requested in turn; at page 3 the
                // handler finishes with false as the second argument. Before any legacy page has
                // arrived, totalPage is 0, so page 1 gets true.
                if (currentPage < totalPage) { // 未到最后一页
                    currentPage += 1;
                    requestOrderPage(currentPage);
                } else {
                    loadMoreContainer.loadMoreFinish(false, currentPage != totalPage);
                }
            }
        });

        // The adapter must exist before loadOrders, which returns without doing anything while it
        // is null.
        orderRequest = DrameVexApi.getInstance();
        adapter = new OrderAdapter(getActivity(), R.layout.dramevex_pay_order_listview_item);
        orderListView.setAdapter(adapter);
        loadOrders();
        orderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                    long id) {
                DataEntity item = adapter.getItem(position);
                // When a shopId was passed, the tap only closes the activity, and the item's own
                // screen is not opened.
                if (!shopId.equals("")) {
                    getActivity().finish();
                } else {
                    // loadOrders sets the V3 flag on every entry it builds; entries from the paged
                    // legacy request carry whatever flag their parsed data holds.
                    if (item.isV3Order()) {
                        openV3Order(item);
                    } else {
                        openLegacyOrder(item);
                    }
                }
            }

        });
    }

    @Override
    public View onInflaterRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dramevex_order_fragment_layout, container, false);
        // Captured when the view is inflated; onResume refreshes it only when the login state has
        // changed.
        userInfo = MsgHandler.getMsgHandler().getUserInFo();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean isLogin = MsgHandler.getMsgHandler().isLogin();
        // Returning from any other screen with the same login state does not refetch; only a login
        // or logout triggers a reload from page 1.
        if (loggedIn != isLogin) {
            userInfo = MsgHandler.getMsgHandler().getUserInFo();
            loggedIn = isLogin;
            currentPage = 1;
            loadOrders();
        }
    }

    /**
     * Checks in priority order, and each branch opens at most one screen: a bazi order with an
     * edit_entity record goes to person management, then the first product's point id is matched
     * against the rookie ids, then the module type picks a module.
     */
    public final void openV3Order(DataEntity item) {
        String type = item.getImporttype();
        if ("bazi".equals(type) && "edit_entity".equals(item.getRecord_entity_name())) {
            // If the plugin service is unavailable, nothing opens, but the method still returns
            // before any other routing.
            if (ARouteServices.INSTANCE.getARouteServiceForPluginsMain() != null) {
                List<PersonManageExtraData> args = new ArrayList<>();
                if (item.getProductList() != null) {
                    // Each product becomes one entry built from its converted service-item id, its
                    // name and its pivot params.
                    for (PayOrderNewX product : item.getProductList()) {
                        args.add(new PersonManageExtraData(
                                LJSuperPayManage.BaziPay.INSTANCE.changeBzPointToServiceItem(product.getId()),
                                product.getName(), product.getPivot().getParams()
                        ));
                    }
                }

                ARouteServices.INSTANCE.getARouteServiceForPluginsMain().openPersonManageActivity(getActivity(), new PersonManageExtra(item.getId(), args, item.getProductcontent()),
                        activityLauncher, new Function2<Boolean, String, Unit>() {
                            @Override
                            public Unit invoke(Boolean aBoolean, String s) {
                                // A true result triggers autoRefresh after a 1000 ms delay, which
                                // runs onRefresh and so reloads from page 1.
                                if (aBoolean) {
                                    refreshLayout.autoRefresh(1000);
                                }
                                // The Kotlin Unit return is satisfied with null from Java.
                                return null;
                            }
                        });
            }
            return;
        }

        // Only the first product is checked against the rookie ids, and only when it exists and
        // has an id.
        PayOrderNewX pItem = SuperChangeExtKt.getListItemExt(item.getProductList(), 0);
        if (pItem != null && !TextUtils.isEmpty(pItem.getId())) {
            PayConstants.PointIds pointIds = PayConstants.PointIds.INSTANCE;
            if (pointIds.getPOINT_ROOKIE_CAUSE().equals(pItem.getId()) || pointIds.getPOINT_UNBIND_ROOKIE_CAUSE().equals(pItem.getId())) {
                SuperIntentManage.INSTANCE.openModule(getContext(), ActionConstants.ACTION_ROOKIE_SHIYEFENXI, "");
                return;
            }
            if (pointIds.getPOINT_ROOKIE_GEREN().equals(pItem.getId()) || pointIds.getPOINT_UNBIND_ROOKIE_GEREN().equals(pItem.getId())) {
                SuperIntentManage.INSTANCE.openModule(getContext(), ActionConstants.ACTION_ROOKIE_GERENFENXI, "");
                return;
            }
            if (pointIds.getPOINT_ROOKIE_LOVE().equals(pItem.getId()) || pointIds.getPOINT_UNBIND_ROOKIE_LOVE().equals(pItem.getId())) {
                SuperIntentManage.INSTANCE.openModule(getContext(), ActionConstants.ACTION_ROOKIE_NIANAIFENXI, "");
                return;
            }
            if (pointIds.getPOINT_ROOKIE_MONEY().equals(pItem.getId()) || pointIds.getPOINT_UNBIND_ROOKIE_MONEY().equals(pItem.getId())) {
                SuperIntentManage.INSTANCE.openModule(getContext(), ActionConstants.ACTION_ROOKIE_JINQIANGUIHUA, "");
                return;
            }
            // Marriage is the only rookie entry here with no unbind id checked.
            if (pointIds.getPOINT_ROOKIE_MARRIGE().equals(pItem.getId())) {
                SuperIntentManage.INSTANCE.openModule(getContext(), ActionConstants.ACTION_ROOKIE_HUNYINXINFU, "");
                return;
            }
            if (pointIds.getPOINT_ROOKIE_MONTH().equals(pItem.getId()) || pointIds.getPOINT_UNBIND_ROOKIE_MONTH().equals(pItem.getId())) {
                SuperIntentManage.INSTANCE.openModule(getContext(), ActionConstants.ACTION_ROOKIE_YUEDUZHINAN, "");
                return;
            }
            if (pointIds.getPOINT_ROOKIE_YEAR().equals(pItem.getId()) || pointIds.getPOINT_UNBIND_ROOKIE_YEAR().equals(pItem.getId())) {
                SuperIntentManage.INSTANCE.openModule(getContext(), ActionConstants.ACTION_ROOKIE_NIANDUZHINAN, "");
                return;
            }
        }

        // For bazi orders, an empty params string opens the chart module. Params containing
        // "month" go to the month detail, and params containing "year" go to the year detail.
        // "month" is checked first, so params holding both go to the month detail.
        if ("bazi".equals(type)) {
            if (TextUtils.isEmpty(item.getServiceParams())) {
                SuperIntentManage.INSTANCE.openModule(getContext(), ActionConstants.ACTION_BAZIPAIPAN, "");
            } else if (item.getServiceParams().contains("month")) {
                if (ARouteServices.INSTANCE.getARouteServiceForBZPPMain() != null) {
                    // Example: a month value of 202403 parsed as yyyyMM gives YEAR 2024 and
                    // Calendar.MONTH 2, so the detail opens for month 3, because Calendar months
                    // start at 0.
                    Calendar calendar = DateUtil.strToCalendar(SuperChangeExtKt.getDataForJsonExt(item.getServiceParams(), "month"), "yyyyMM");
                    RecordModel recordData = LJUserManage.INSTANCE.getUserRecord(item.getRecordId());
                    // Both the parsed month and the locally stored record must exist; otherwise an
                    // error toast is shown instead.
                    if (calendar != null && recordData != null) {
                        ARouteServices.INSTANCE.getARouteServiceForBZPPMain().goToOrderMonthDetail(getContext(), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                                recordData.getName(), recordData.getBirthday(), recordData.getGender());
                    } else {
                        SuperViewExtKt.showToastExt(R.string.lj_service_order_error_open, false);
                    }
                }
            } else if (item.getServiceParams().contains("year")) {
                if (ARouteServices.INSTANCE.getARouteServiceForBZPPMain() != null) {
                    String year = SuperChangeExtKt.getDataForJsonExt(item.getServiceParams(), "year");
                    ARouteServices.INSTANCE.getARouteServiceForBZPPMain().goToYearDetail(getContext(), year, true);
                }
            } else {
                SuperIntentManage.INSTANCE.openModule(getContext(), ActionConstants.ACTION_BAZIPAIPAN, "");
            }
        } else if ("elrevan".equals(type)) {
            SuperIntentManage.INSTANCE.openModule(getContext(), ActionConstants.ACTION_ZIWEIDOUSHU, "");
        } else if ("hehun".equals(type)) { // 合婚
            SuperIntentManage.INSTANCE.openModule(getContext(), ActionConstants.ACTION_BAZIHEHUN, "");
        } else if ("fubi".equals(type)) { // 福币
            // This branch requires a non-null userInfo and otherwise asks the user to log in.
            if (userInfo == null) {
                Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
            } else {
                SuperIntentManage.INSTANCE.openModule(getContext(), ActionConstants.ACTION_SCORE, "");
            }
        } else if ("mingdeng".equals(type)) { // 点长明灯
            SuperIntentManage.INSTANCE.openModule(getContext(), ActionConstants.ACTION_QIFUMINGDENG, "");
        } else if ("fudai".equals(type)) { // 福袋
            SuperIntentManage.INSTANCE.openModule(getContext(), ActionConstants.ACTION_RIBENFUDAI, "");
        } else if ("wishingtree".equals(type)) { // 愿望树
            SuperIntentManage.INSTANCE.openModule(getContext(), ActionConstants.ACTION_XUYUANSHU, "");
        } else if ("callerel".equals(type)) { // 藏宝阁
            SuperIntentManage.INSTANCE.openModule(getContext(), ActionConstants.ACTION_CALLEREL, "");
        } else if ("vip".equals(type)) { // vip中心
            SuperIntentManage.INSTANCE.openModule(getContext(), ActionConstants.ACTION_VIP, "");
        } else if ("new_native_zaixian".equals(type)) { // 在线咨询
            // The consult page is opened only when there is an order number; loadOrders fills
            // ordersn with the order id.
            if (!TextUtils.isEmpty(item.getOrdersn())) {
                String url = "https://consult.example/api/transfer/dispatcher?order_id=" + item.getOrdersn();
                SuperIntentManage.INSTANCE.openUrl(getContext(), url);
            }
        } else if (PayConstants.ModuleNames.INSTANCE.getMODULE_XZPP().equals(type)) {
            // Falls through to the general module when the params lack "month", the service is
            // missing, or the month cannot be parsed; only a successful month launch returns
            // early.
            if (!TextUtils.isEmpty(item.getServiceParams()) && item.getServiceParams().contains("month")) {
                if (ARouteServices.INSTANCE.getARouteServiceForPower() != null) {
                    Calendar calendar = DateUtil.strToCalendar(SuperChangeExtKt.getDataForJsonExt(item.getServiceParams(), "month"), "yyyyMM");
                    if (calendar != null) {
                        ARouteServices.INSTANCE.getARouteServiceForPower().goXzPPMonthFortuneActivity(getContext(), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, true);
                        return;
                    }
                }
            }
            SuperIntentManage.INSTANCE.openModule(getContext(), ActionConstants.ACTION_XINGZUOPAIPAN, "");
        } else if (PayConstants.ModuleNames.INSTANCE.getMODULE_AI().equals(type)) {
            // AI手面识别
            SuperIntentManage.INSTANCE.openModule(getContext(), ActionConstants.ACTION_SHOUMIANSHIBIE, "");
        } else if (PayConstants.ModuleNames.INSTANCE.getMODULE_TAROT().equals(type)) {
            // 塔罗牌占卜
            SuperIntentManage.INSTANCE.openModule(getContext(), ActionConstants.ACTION_TALUOZHANBU, "");
        }

    }

    /**
     * Routes legacy orders by their import type; types that match none of the branches open
     * nothing.
     */
    public final void openLegacyOrder(DataEntity item) {
        String type = item.getImporttype();
        // Read up front but used only by the online branch, where it holds the encoded order
        // payload.
        String serverContent = item.getServicecontent();
        if ("dadefuyun".equals(type)) { // 大德福运
            SuperIntentManage.INSTANCE.openModule(getContext(), ActionConstants.ACTION_DADEFUYUN, "");
        } else if ("bazipaipan".equals(type)) {
            SuperIntentManage.INSTANCE.openModule(getContext(), ActionConstants.ACTION_BAZIPAIPAN, "");
        } else if ("elrevan".equals(type)) {
            SuperIntentManage.INSTANCE.openModule(getContext(), ActionConstants.ACTION_ZIWEIDOUSHU, "");
        } else if ("yuncheng2014".equals(type)) {
            SuperIntentManage.INSTANCE.openModule(getContext(), ActionConstants.ACTION_BAZIPAIPAN, "");
        } else if ("zhouyiyaogua".equals(type)) {
            // 周易摇卦
        } else if ("bazihehun".equals(type)) { // 合婚
            SuperIntentManage.INSTANCE.openModule(getContext(), ActionConstants.ACTION_BAZIHEHUN, "");
        } else if ("score_charge".equals(type)) { // 福币
            if (userInfo == null) {
                Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
            } else {
                SuperIntentManage.INSTANCE.openModule(getContext(), ActionConstants.ACTION_SCORE, "");
            }
        } else if ("qifumingdeng".equals(type)) { // 点长明灯
            SuperIntentManage.INSTANCE.openModule(getContext(), ActionConstants.ACTION_QIFUMINGDENG, "");
        } else if ("caltetor".equals(type)) { // 福袋
        } else if ("wishingtree".equals(type)) { // 愿望树
            SuperIntentManage.INSTANCE.openModule(getContext(), ActionConstants.ACTION_XUYUANSHU, "");
        } else if ("callerel".equals(type)) { // 藏宝阁
            SuperIntentManage.INSTANCE.openModule(getContext(), ActionConstants.ACTION_CALLEREL, "");
        } else if ("online".equals(type)) { // 在线咨询
            try {
                // A server id containing the marker opens a configurable online-parameter URL that
                // falls back to ApiConfig.YI_QI_WEN.
                if (item.getServerid().contains("app.com.talvavan.yd")) {
                    SuperIntentManage.INSTANCE.openUrl(getContext(),
                            OnlineParamManager.getInstance().getKey(getActivity(), "dramevex_yiqiwen_web_url", ApiConfig.YI_QI_WEN));
                } else {
                    // Otherwise the content is decoded by PayCodec and read as UTF-8 JSON. Its
                    // "content" string is parsed as JSON again, and order_id is taken, or
                    // online_order_id when order_id is empty.
                    byte[] decoded = PayCodec.decode(serverContent);
                    String data = new String(decoded, "UTF-8");
                    JSONObject jsonObject = new JSONObject(data);
                    String content = jsonObject.getString("content");
                    JSONObject contentObj = new JSONObject(content);
                    String orderId = contentObj.optString("order_id");
                    if (StringUtils.isEmpty(orderId)) {
                        orderId = contentObj.optString("online_order_id");
                    }
                    if (!StringUtils.isEmpty(orderId)) {
                        String url = "https://orders.fortune.example/orders/v2/payreturn?order_id=" + orderId;
                        SuperIntentManage.INSTANCE.openUrl(getContext(), url);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The parameter shadows the field of the same name; the reply always goes to a new
     * OrderCallback, which appends to the adapter.
     */
    private void requestOrderPage(int currentPage) {
        String deviceId = AppManager.getDeviceID();
        String pid = FortunePayFragment.PRODUCTID;
        // uid is empty when there is no user info, so the request then goes by device id alone.
        String uid = userInfo != null ? String.valueOf(userInfo.getUserId()) : "";
        orderRequest.RequestOrderData(pid, uid, deviceId, currentPage, "1", new OrderCallback());
    }

    /**
     * A fresh, non-cancelable loading dialog is shown on each call and dismissed by this callback
     * or by OrderCallback.
     */
    public final void loadOrders() {
        if (adapter == null) {
            return;
        }
        String uid = "";
        if (userInfo != null) {
            uid = userInfo.getUserId();
        }
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        // Requests paid orders only, page 1 with a page size of 1000, so V3 orders are never
        // paged.
        PayRequest.<PayOrderNewModel>getOrdersReq(getActivity(), "order", AppManager.getDeviceID(), uid, "",
                new String[]{"paid"}, null, 1, 1000)
                .execute(new JsonCallback<PayOrderNewModel>() {

                    @Override
                    public void onError(ApiResponse<PayOrderNewModel> response) {
                        super.onError(response);
                        // Skips all UI work once the activity is finishing.
                        if (PayManager2.isFinishing(getActivity())) {
                            return;
                        }
                        // A failed V3 request still clears the list and runs the legacy chain, so
                        // legacy orders can appear. The dialog is dismissed by OrderCallback in
                        // that case.
                        adapter.setData(new ArrayList<>());
                        requestOrderPage(currentPage);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Ends the pull-to-refresh indicator started by onRefresh or autoRefresh.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(ApiResponse<PayOrderNewModel> response) {
                        if (PayManager2.isFinishing(getActivity())) {
                            return;
                        }
                        // A missing body or list is treated like an empty result: the list is
                        // cleared and the legacy chain continues.
                        if (response.body() != null && response.body().getList() != null) {
                            List<DataEntity> list = new ArrayList<>();
                            List<PayOrderNewData> orderList = response.body().getList();
                            for (int i = 0; i < orderList.size(); i++) {
                                DataEntity entity = new DataEntity();
                                // Record id and service params come from the first product's
                                // pivot. If any part is missing, the order is kept with those
                                // fields unset.
                                try {
                                    entity.setRecordId(orderList.get(i).getRecord_id());
                                    entity.setServiceParams(orderList.get(i).getProducts().getList().get(0).getPivot().getParams());
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                // ordersn and id both hold the order id; openV3Order uses ordersn
                                // for the consult page and id for person management.
                                entity.setOrdersn(orderList.get(i).getId());
                                entity.setProductcontent(orderList.get(i).getSubject());

                                entity.setPrice(orderList.get(i).getAmount() + "");
                                entity.setOrdertime(orderList.get(i).getCreated_at());
                                // The module name becomes the import type that openV3Order routes
                                // on; a null module here would fail outside the try blocks.
                                entity.setImporttype(orderList.get(i).getModule().getName());
                                entity.setV3Order(true);
                                try {
                                    entity.setId(orderList.get(i).getId());
                                    entity.setRecord_entity_name(orderList.get(i).getRecord_entity_name());
                                    entity.setProductList(orderList.get(i).getProducts().getList());
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                entity = setOrderPicture(entity, orderList.get(i));
                                list.add(entity);
                            }
                            // setData makes the V3 orders the base of the list, and the legacy
                            // pages are appended after them by OrderCallback.
                            adapter.setData(list);
                            requestOrderPage(currentPage);
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        } else {
                            adapter.setData(new ArrayList<>());
                            requestOrderPage(currentPage);
                        }
                    }

                });
    }

    /**
     * Sets an icon address by module name and returns the same entity; unknown modules leave the
     * picture unchanged.
     */
    public final DataEntity setOrderPicture(DataEntity entity, PayOrderNewData orderNewData) {
        String type = orderNewData.getModule().getName();
        if ("bazi".equals(type)) { // 八字排盘
            entity.setPic("http://images.cdn.example/app/landaren.png");
        } else if ("elrevan".equals(type)) { // 紫微
            entity.setPic("http://images.cdn.example/app/zw.png");
        } else if ("hehun".equals(type)) { // 合婚
            entity.setPic("http://images.cdn.example/app/bzhh.png");
        } else if ("fubi".equals(type)) { // 福币
            entity.setPic("http://images.cdn.example/0822/score_icon.png");
        } else if ("mingdeng".equals(type)) { // 点长明灯
            entity.setPic("http://pics.assets.example/suanming/baoku/Notice/bbd52e8446f92aaae00a499127192900.jpg");
        } else if ("fudai".equals(type)) { // 福袋
            entity.setPic("http://pics.assets.example/suanming/baoku/Notice/bc69a695a85cc4edd1f2f94eb2ac8cf9.jpg");
        } else if ("fangshengchi".equals(type)) { // 放生池
            entity.setPic("https://static.fortune.example/fojing/image/20170913/order/fangshengchi.png");
        } else if ("wishingtree".equals(type)) { // 愿望树
            entity.setPic("http://pics.assets.example/suanming/baoku/Notice/660a559fe2dcd6e50360f2b90660ff38.jpg");
        } else if ("callerel".equals(type)) { // 藏宝阁
            entity.setPic("https://media.assets.example/image/app-media/66850cc1dc8734-96x96.png");
        } else if ("vip".equals(type)) { // vip中心
            entity.setPic("https://media.assets.example/image/app-media/c3eaa68520933a-96x96.png");
        }
        return entity;
    }

    /**
     * State 0 shows the no-record message without a login button while keeping the list visible.
     * State -1 shows the logged-out message and login button and hides the list. Any other value
     * hides the message block.
     */
    public final void showState(int state) {
        switch (state) {
            default:
                blockLoginView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                break;
            case 0:
                blockLoginView.setVisibility(View.VISIBLE);
                loginButton.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                emptyIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.lj_service_empty_icon, 0, 0);
                emptyIcon.setText(getString(R.string.dramevex_order_norecord_text));
                break;
            case -1:
                blockLoginView.setVisibility(View.VISIBLE);
                loginButton.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                emptyIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.lj_service_logout_icon, 0, 0);
                emptyIcon.setText(getString(R.string.lj_service_order_logout));
                break;
        }
    }

    /**
     * Handles each legacy page reply; every reply, success or error, dismisses the loading dialog
     * if one exists.
     */
    public class OrderCallback extends StringHttpCallback {

        @Override
        public void onError(ApiResult result) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // On a network error the load-more footer is finished with true as the second
            // argument, and a toast is shown through the application context.
            loadMoreContainer.loadMoreFinish(false, true);
            Toast.makeText(getMMCApplication(), R.string.dramevex_netword_unusual, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(String json) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // Splits the raw reply into a status and a content string; only status 1 is parsed
            // further.
            BaseData baseData = HttpResponseParser.convert(json);
            new StringBuilder().append("已付费订单:").append(baseData.getContent());

            if (baseData.getStatus() == 1) {
                GetOrderEntity orderEntity = getGson().fromJson(baseData.getContent(), GetOrderEntity.class);
                // totalPage is read before filtering, so dropped entries never change the page
                // count.
                totalPage = orderEntity.getTotal_page();
                orderEntity = filterOrders(orderEntity);
                if (orderEntity.getLists() != null && orderEntity.getLists().size() > 0) {
                    adapter.addData(orderEntity.getLists());
                    // The size check counts all adapter rows, V3 orders included. Example: with
                    // totalPage 4 and no V3 orders, a page that keeps 2 rows leaves 2 < 5, so page
                    // 2 is fetched at once. Chaining stops at 5 rows or at the last page.
                    if (currentPage < totalPage && adapter.getCurData().size() < 5) { // 当前页数小于总页数
                        currentPage += 1;
                        requestOrderPage(currentPage);
                    }
                }
                // The first argument is true only when the reply content is empty, and the second
                // stays true until currentPage reaches totalPage.
                loadMoreContainer.loadMoreFinish(TextUtils.isEmpty(baseData.getContent()), currentPage != totalPage);
            } else {
                loadMoreContainer.loadMoreFinish(false, true);
            }
            // Runs after every page reply, including chained ones. With no rows, the login state
            // at that moment picks between the empty view (0) and the logged-out view (-1).
            if (adapter.getCurData().size() > 0) {
                showState(1);
            } else {
                int state = 0;
                if (!MsgHandler.getMsgHandler().isLogin()) {
                    state = -1;
                }
                showState(state);
            }
        }

    }

    public final GetOrderEntity filterOrders(GetOrderEntity orderEntity) {
        // Drops legacy entries of these import types before they are appended. The list is
        // modified in place through the iterator, and the same entity is returned; a page
        // without a list is returned as it is.
        if (orderEntity.getLists() == null) {
            return orderEntity;
        }
        // Removal goes through the iterator so the list can shrink while it is walked; the five
        // literals differ, so each entity is removed at most once.
        ListIterator<DataEntity> iterator = orderEntity.getLists().listIterator();
        while (iterator.hasNext()) {
            DataEntity entity = iterator.next();
            if ("dashiwenda".equals(entity.getImporttype())) { // 大师问答
                iterator.remove();
            }
            if ("bazipaipan".equals(entity.getImporttype())) { // 八字排盘
                iterator.remove();
            }
            if ("elrevan".equals(entity.getImporttype())) { // 紫微
                iterator.remove();
            }
            if ("bazihehun".equals(entity.getImporttype())) { // 合婚
                iterator.remove();
            }
            if ("caltetor".equals(entity.getImporttype())) { // 福袋
                iterator.remove();
            }
        }
        return orderEntity;
    }

    /**
     * One Gson instance is created lazily and reused for every legacy page.
     */
    public final Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, so every tap that opens person management shares the
        // same launcher.
        activityLauncher = new StartActivityLauncher(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels outstanding requests under the "order" tag when the fragment is destroyed.
        MMCHttp.getInstance().cancelTag("order");
    }
}
