/*
 * Lists the user's unpaid orders in a pull-to-refresh list that loads more pages as it scrolls.
 * Page 1 from the server is saved in DataCache under "nopay_order", and refreshOrderView renders
 * it from there; later pages are parsed and appended directly by showOrders. pageIndex and
 * totalPage are shared by the request, the response listener and the rendering, so they must stay
 * in step. Paying goes through CreateOrderListener, which stores orderId and opens the pay dialog;
 * onPaySuccessed then records that id as paid. onResume resends pending score additions and
 * reloads order data.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.order;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.velviria.base.http.HttpListener;
import com.velviria.base.http.HttpResponse;
import com.velviria.base.http.error.HttpError;
import com.velviria.core.log.LogUtil;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.codec.Base64Coder;
import oms.mmc.util.AppConfig;
import oms.mmc.util.DeviceUtil;
import oms.mmc.util.IntentHelper;
import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.cache.DataCache;
import app.storage.AppConstants;
import oms.mmc.fortunetelling.baselibrary.dao.CacheEntry;
import oms.mmc.fortunetelling.baselibrary.dao.ScoreRecord;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.net.AppInfo;
import oms.mmc.fortunetelling.baselibrary.net.HttpCallback;
import oms.mmc.fortunetelling.baselibrary.net.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.net.result.ParseResult;
import oms.mmc.fortunetelling.baselibrary.order.OrderHelper;
import oms.mmc.fortunetelling.baselibrary.stat.EventIds;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.LoadFragment;
import oms.mmc.fortunetelling.baselibrary.widget.loadmore.LoadMoreListViewContainer;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.order.NoPayOrderAdapter;
import oms.mmc.fortunetelling.corelibrary.bean.GetOrderEntity;
import oms.mmc.fortunetelling.corelibrary.core.UserController;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.OrderLoader;
import oms.mmc.pay.alipay.AliPay;
import wxpay.WxPay;
import oms.mmc.widget.PayWayDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 未支付订单
 */
public class OrdernoPayFragment extends LoadFragment implements MMCPayController.OnPayListener {
    private com.google.gson.Gson gson;
    NoPayOrderAdapter orderAdapter;
    AppInfo fortuneService;
    LoadMoreListViewContainer loadMoreContainer;
    PtrClassicFrameLayout refreshLayout;
    ListView listView;
    private View reloadLayout;
    private LinearLayout orderLayout;
    private MMCPayController payController;
    AliPay payEntity;
    WxPay payProduct;
    PayWayDialog payDialog;
    UserInfo userInfo;
    OrderLoader userInfoLoader;
    SharedPreferences preferences;
    String cacheKey;
    private String orderId;
    /**
     * Set from each response's total_page; 0 until the first page has been shown.
     */
    int totalPage = 0;
    /**
     * The page most recently requested or shown; the listener uses it to tell the first page from
     * later ones.
     */
    int pageIndex = 1;
    /**
     * The list is created empty here, so it is never null.
     */
    List<String> pendingIds = new ArrayList<>();

    /**
     * Removes filtered entries, then replaces the adapter data on page 1 or appends on later
     * pages. Because it may request the next page itself, one call can chain several requests.
     */
    private void showOrders(GetOrderEntity model) {
        totalPage = model.getTotal_page();
        // Walks backwards so that removing entry i does not shift the entries still to be visited.
        for (int i = model.getLists().size() - 1; i >= 0; i--) {
            if ("dashiwenda".equals(model.getLists().get(i).getImporttype())) {
                model.getLists().remove(i);
            }
        }
        if (pageIndex == 1) {
            orderAdapter.setData(model.getLists());
        } else {
            orderAdapter.addData(model.getLists());
        }

        //加载不满一页时,自动读取下一页的内容
        if (pageIndex < totalPage && model.getLists().size() < 4) {
            // Example: totalPage 3 and page 1 leaves 2 entries after filtering, so pageIndex
            // becomes 2 and page 2 is requested. NoPayOrderListener then takes its later-page
            // branch and appends it through showOrders.
            pageIndex++;
            requestOrderPage(pageIndex);
        }
    }

    /**
     * The response goes to NoPayOrderListener, which branches on pageIndex rather than on page, so
     * pageIndex should already name the page being asked for.
     */
    private void requestOrderPage(int page) {
        String mac = DeviceUtil.getMacAddress(getActivity());
        String userName = "";
        // With no local user the request is sent with an empty user name and only the device MAC.
        if (userInfo != null) userName = userInfo.getUserName();
        AppInfo.requestNoPayOrders(AppConstants.PRODUCT_ID, userName, mac, page, "0", new NoPayOrderListener());
    }

    /**
     * Picks one of three layouts. Cached page-1 JSON shows the list. With no cache, init leaves
     * the layouts unchanged even when netError is set. A network error after init shows the reload
     * layout, and a successful load that cached nothing shows orderLayout.
     */
    private void refreshOrderView(boolean init, boolean netError) {
        String cache = DataCache.getCache("nopay_order");
        if (LogUtil.DEBUG) {
            LogUtil.debug("Dramevex", cache);
        }
        if (!StringUtils.isEmpty(cache)) {
            // The cache holds page-1 data, so showOrders treats it as page 1 only while pageIndex
            // is 1.
            GetOrderEntity model = getGson().fromJson(cache, GetOrderEntity.class);
            showOrders(model);
            refreshLayout.setVisibility(View.VISIBLE);
            reloadLayout.setVisibility(View.GONE);
            orderLayout.setVisibility(View.GONE);
        } else {
            if (init || netError) {
                if (!init && netError) {
                    reloadLayout.setVisibility(View.VISIBLE);
                    orderLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.GONE);
                }
            } else {
                reloadLayout.setVisibility(View.GONE);
                orderLayout.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each pay listener gets the order number and the Alipay content. Alipay is hidden when
     * loadData obtained no AliPay object.
     */
    static void showPayDialog(OrdernoPayFragment fragment, String orderNo, String alipayContent) {
        LogUtil.log("DeviceUtil1");
        FragmentActivity activity = fragment.getActivity();
        fragment.payDialog = new PayWayDialog(activity, R.style.OMSMMCDialog);
        fragment.payDialog.alipayListener = new PayClickListener(fragment, activity, orderNo, alipayContent);
        fragment.payDialog.wxPayListener = new PayCancelListener(fragment, activity, orderNo, alipayContent);
        fragment.payDialog.closeListener = new PayCloseListener(fragment, activity);
        if (fragment.payEntity == null) {
            fragment.payDialog.hideAlipay = true;
        }
        // An exception from the WeChat install check is swallowed so that the dialog still opens.
        try {
            if (fragment.payProduct == null || !IntentHelper.isWeixinInstalled(activity)) {
                fragment.payDialog.hideWxPay = true;
            }
        } catch (Exception e) {
            // 忽略检测异常
        }
        fragment.payDialog.hideWxPay = true;
        fragment.payDialog.hideGmPay = true;
        fragment.payDialog.hideUnionPay = true;
        fragment.payDialog.show();
    }

    /**
     * Static entry points that forward to private instance methods, taking the fragment as a
     * parameter. This one passes init=false, so with no cache the reload or empty layout is shown.
     */
    static void refreshFromCache(OrdernoPayFragment fragment, boolean netError) {
        fragment.refreshOrderView(false, netError);
    }

    static void requestPage(OrdernoPayFragment fragment, int page) {
        fragment.requestOrderPage(page);
    }

    /**
     * Parses one page of JSON and renders it with the current pageIndex, so it replaces or appends
     * exactly as showOrders does.
     */
    static void showOrdersFromJson(OrdernoPayFragment fragment, String json) {
        fragment.showOrders(fragment.getGson().fromJson(json, GetOrderEntity.class));
    }

    /**
     * Both buttons share a single InstallWeixinClickListener built for this fragment.
     */
    static void showInstallWeixinDialog(OrdernoPayFragment fragment) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        InstallWeixinClickListener listener = new InstallWeixinClickListener(fragment);
        builder.setTitle("\u63d0\u793a\uff01");
        builder.setMessage("\u5b89\u88c5\u5fae\u4fe1\uff1f");
        builder.setNeutralButton("\u5b89\u88c5", listener);
        builder.setNegativeButton("\u53d6\u6d88", listener);
        builder.create().show();
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dramevex_order_fragment_layout, container, false);
    }

    @Override
    protected final void initView(android.view.View view) {
        loadMoreContainer = (LoadMoreListViewContainer) view.findViewById(R.id.load_more_list_view_container);
        listView = (ListView) view.findViewById(R.id.dramevex_order_listview);
        refreshLayout = (PtrClassicFrameLayout) view.findViewById(R.id.dramevex_order_rotate_header);
        reloadLayout = view.findViewById(R.id.dramevex_reload_lay);
        orderLayout = (LinearLayout) view.findViewById(R.id.dramevex_order_linearlayout);
        ((Button) view.findViewById(R.id.reload_button)).setOnClickListener(new ReloadClickListener(this));
        // Mode 0 is Context.MODE_PRIVATE.
        preferences = getActivity().getSharedPreferences("oms.mmc.mmcpaycontroller", 0);
    }

    /**
     * Uses the views found in initView, so initView must have run first.
     */
    @Override
    protected final void loadData() {
        loadMoreContainer.useDefaultFooter();

        loadMoreContainer.setShowLoadingForFirstPage(true);
        loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler(this));

        // Passing this as the listener routes the onPaySuccessed, onPayFailture and onPayCancel
        // callbacks back to this fragment.
        payController = new MMCPayController(getActivity(), null, this);
        // Either result may be null, which showPayDialog handles by hiding that pay option.
        payEntity = payController.getAliPay(getActivity());
        payProduct = payController.getWxPay(getActivity());
        fortuneService = AppInfo.Holder.getInstance();
        // userInfo may be null here; requestOrderPage and onResume both check for that.
        userInfo = UserController.getInstance().getLocalUserInfo();

        orderAdapter = new NoPayOrderAdapter(getActivity(), R.layout.dramevex_nopay_order_listview_item);
        orderAdapter.actionListener = new AdapterHandler(this);
        // Renders any cached page 1 before the network answers. init=true keeps the reload and
        // empty layouts from appearing while no cache exists.
        refreshOrderView(true, false);

        listView.setAdapter(orderAdapter);

        refreshLayout.setLastUpdateTimeRelateObject(this);
        refreshLayout.setPtrHandler(new PtrRefreshHandler(this));
        // Pull tuning: resistance 1.7, refresh once pulled to 1.2 times the header height, with
        // close durations of 200 ms and 1000 ms. With setPullToRefresh(false), the refresh starts
        // on release.
        refreshLayout.setResistance(1.7f);
        refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshLayout.setDurationToClose(200);
        refreshLayout.setDurationToCloseHeader(1000);
        refreshLayout.setPullToRefresh(false);
        refreshLayout.setKeepHeaderWhenRefresh(true);
        // Schedules DelayedRefresh 100 ms later on the refresh layout's handler.
        refreshLayout.postDelayed(new DelayedRefresh(this), 100);
    }

    /**
     * orderId is the one stored by CreateOrderListener for the dialog now being paid; it is null
     * if no order was created. PayResultRunnable is posted 100 ms later.
     */
    @Override
    public final void onPaySuccessed(String s, String s1, MMCPayController.ServiceContent serviceContent) {
        LogUtil.log("onPaySuccessed!!!");
        MobclickAgent.onEvent(getActivity(), EventIds.EVENT_ORDER, EventIds.ORDER_PAY_SUCCESS);
        OrderHelper.savePaidOrder(BaseLingJiApplication.getInstance(), orderId);
        refreshLayout.postDelayed(new PayResultRunnable(this), 100);
    }

    @Override
    public final void onPayFailture(String s, String s1, MMCPayController.ServiceContent serviceContent) {
        LogUtil.log("onPayFailture!!!");
    }

    @Override
    public final void onPayCancel(String s, String s1, MMCPayController.ServiceContent serviceContent) {
        LogUtil.log("onPayCancel!!!");
    }

    /**
     * payController is created in loadData, so this relies on loadData having run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        payController.onDestroy();
    }

    /**
     * Runs only once userInfo is set, which happens in loadData.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (userInfo != null) {
            List<ScoreRecord> records = DataCache.getScoreRecords(userInfo.getId());
            for (ScoreRecord sr : records) {
                // Status 1 marks a score not yet added to the server. AddScoreListener sets it to
                // 2 on success, so the record is not resent on the next resume.
                if (sr.status.intValue() == 1) {//待添加
                    try {
                        String desc = sr.content;
                        JSONObject json = new JSONObject(desc);
                        // The score comes from the record's JSON content and defaults to 0 when
                        // the key is absent.
                        int score = json.optInt("score", 0);

                        AppInfo.Holder.getInstance();
                        AppInfo.addScore("" + userInfo.getId(), score, sr.orderKey, new AddScoreListener(sr.id.longValue(), sr.orderKey, score));
                    } catch (Exception e) {
                        if (AppConfig.DEBUG) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // The loader is created once and reused on every later resume.
            if (userInfoLoader == null) {
                userInfoLoader = new OrderLoader(getActivity(), new UserInfoCallback(this));
            }
            userInfoLoader.load();
        }
    }


    protected final class RemoveOrderListener extends HttpCallback {

        private long orderRecordId;

        public RemoveOrderListener() {

        }

        @Override
        public final void onError(HttpError e) {
            Toast.makeText(getMMCApplication(), R.string.dramevex_netword_unusual, Toast.LENGTH_SHORT).show();
        }

        /**
         * Acts only on status 1. When orderRecordId is non-zero it deletes that record from
         * DataCache; otherwise it posts RetryRunnable 100 ms later.
         */
        @Override
        public final void onSuccess(String s) {
            if (LogUtil.DEBUG) LogUtil.debug("Dramevex", "result" + s);
            ParseResult res = ResponseParser.parse(s);
            if (res.getStatus() == 1) {
                if (orderRecordId != 0) DataCache.deleteRecord(orderRecordId);
                else refreshLayout.postDelayed(new RetryRunnable(this), 100);
            }
        }
    }

    protected final class CreateOrderListener extends HttpCallback {

        @Override
        public final void onError(HttpError e) {
            Toast.makeText(getMMCApplication(), R.string.dramevex_netword_unusual, Toast.LENGTH_SHORT).show();
        }

        /**
         * On status 1, the response's "content" field holds Base64-encoded UTF-8 JSON carrying
         * "orderid" and "alipaycontent". A missing key or bad encoding throws, is caught below,
         * and no dialog opens.
         */
        @Override
        public final void onSuccess(String s) {
            ParseResult res = ResponseParser.parse(s);
            if (res.getStatus() == 1) {
                try {
                    JSONObject object = new JSONObject(res.getContent());
                    String content = object.getString("content");
                    // content 为编码后的订单信息
                    byte[] bytes = Base64Coder.decode(content);
                    String temp = new String(bytes, "UTF-8");
                    object = new JSONObject(temp);
                    String alipayContent = object.getString("alipaycontent");
                    String orderid = object.getString("orderid");
                    // Stored before the dialog opens so that onPaySuccessed can mark this order as
                    // paid.
                    orderId = orderid;
                    LogUtil.debug("result", "orderid:  " + orderid + "   alipaycontent:" + alipayContent);
                    showPayDialog(OrdernoPayFragment.this, orderid, alipayContent);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    protected final class NoPayOrderListener extends HttpCallback {

        /**
         * On page 1, falls back to the cached list or the reload layout. On a later page, it rolls
         * pageIndex back by one so it again names the last page shown.
         */
        @Override
        public final void onError(HttpError e) {
            if (pageIndex == 1) {
                refreshOrderView(false, true);
            } else {
                pageIndex--;
            }
            refreshLayout.refreshComplete();
            loadMoreContainer.loadMoreFinish(false, true);
            Toast.makeText(getMMCApplication(), R.string.dramevex_netword_unusual, Toast.LENGTH_SHORT).show();
        }

        @Override
        public final void onSuccess(String s) {
            if (LogUtil.DEBUG) LogUtil.debug("Dramevex", s);
            ParseResult res = ResponseParser.parse(s);
            // Any status other than 1 only stops the refresh and load-more indicators, leaving the
            // cache and list untouched.
            if (res.getStatus() == 1) {
                if (pageIndex == 1) {
                    String cache = "";
                    try {
                        JSONObject obj = new JSONObject(res.getContent());
                        // A total_page of 0 or less, or unparsable content, stores an empty cache,
                        // so refreshOrderView shows orderLayout instead of the list.
                        int size = obj.optInt("total_page");
                        if (size > 0) {
                            cache = res.getContent();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    CacheEntry entry = new CacheEntry();
                    entry.key = "nopay_order";
                    entry.value = cache;
                    entry.expired = false;
                    DataCache.saveCache(entry);
                    // Renders from the cache just written, so the list shows what is stored and
                    // not the raw response.
                    refreshOrderView(false, false);
                    refreshLayout.refreshComplete();
                } else {
                    GetOrderEntity orders = getGson().fromJson(res.getContent(), GetOrderEntity.class);
                    // showOrders may raise pageIndex and chain a request before the next line
                    // reads it.
                    if (orders != null) showOrders(orders);
                    boolean noMore = TextUtils.isEmpty(res.getContent());
                    // The second argument is false once pageIndex reaches totalPage. Example:
                    // totalPage 3, page 2 yields 2 entries, showOrders moves pageIndex to 3, and
                    // false is passed.
                    loadMoreContainer.loadMoreFinish(noMore, pageIndex == totalPage ? false : true);
                }
            } else {
                refreshLayout.refreshComplete();
                loadMoreContainer.loadMoreFinish(false, true);
            }
        }
    }

    /**
     * Lazily creates one Gson and reuses it for cache and page parsing.
     */
    private com.google.gson.Gson getGson() {
        if (gson == null) {
            gson = new com.google.gson.Gson();
        }
        return gson;
    }

    /**
     * Completes one pending score addition from onResume. It keeps the record's id, key and score,
     * but looks the record up again by orderKey when the server reports success.
     */
    final class AddScoreListener implements HttpListener {

        private long recordId;
        private String orderKey;
        private int score;

        public AddScoreListener(long recordId, String orderKey, int score) {
            this.recordId = recordId;
            this.orderKey = orderKey;
            this.score = score;
        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onResult(Object o) {
            ParseResult result = ResponseParser.parse((String) o);
            // Only a successful result changes the record; failures leave status 1, so the next
            // onResume retries it.
            if (result.isSuccess()) {
                ScoreRecord sr = DataCache.getScoreRecord(orderKey);
                if (sr != null) {
                    // Status 2 is skipped by onResume's status-1 filter.
                    sr.status = 2;
                    DataCache.updateScoreRecord(sr);
                    DataCache.getScoreRecords(userInfo.getId());
                    FragmentActivity activity = getActivity();
                    // The callback may arrive after the fragment has detached, when getActivity()
                    // returns null. In that case the stored status still changes, but the user
                    // info reload and the toast are skipped.
                    if (activity != null) {
                        ((BaseLingJiApplication) activity.getApplication()).getUserInfoLoader().loadUserInfo();
                        Toast.makeText(activity, activity.getString(R.string.dramevex_add_score_success), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }

        @Override
        public void onError(HttpError e) {

        }

        @Override
        public void onResponse(HttpResponse httpResponse) {
            new StringBuilder("AddScoreListener-httpResponse-").append(httpResponse.toString());
        }
    }
}
