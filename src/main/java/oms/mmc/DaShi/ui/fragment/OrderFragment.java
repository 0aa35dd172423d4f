/*
 * One tab of the user's orders, chosen by a state from 1 to 4 that is mapped to a server type
 * string. The view is inflated once and cached in rootView, so a recreated view reuses the same
 * list, adapter and first request. The static helpers take the fragment explicitly to confirm a
 * delete, start payment, or open the detail or comment screens. payOrder starts the pay screen
 * with request code 10000. On RESULT_OK, onActivityResult queries the status of the order at the
 * field position, so that field must hold the paid row's index when the result arrives.
 */
package oms.mmc.DaShi.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.HttpRequestManager;

import oms.mmc.DaShi.R;
import oms.mmc.DaShi.model.data.DaShiOrderData;
import oms.mmc.DaShi.model.data.DaShiPayData;
import oms.mmc.DaShi.ui.activity.CommentDaShiActivity;
import oms.mmc.DaShi.ui.activity.DaShiPayActivity;
import oms.mmc.DaShi.ui.activity.OrderDetailActivity;
import oms.mmc.DaShi.widget.ConfirmDialog;
import oms.mmc.fortunetelling.baselibrary.adapter.CommonAdapter;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.constant.ApiUrls;
import oms.mmc.fortunetelling.baselibrary.net.AppInfo;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDramevexFragment;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.baselibrary.widget.ProgressWaitView;
import oms.mmc.fortunetelling.baselibrary.widget.loadmore.LoadMoreListViewContainer;
import oms.mmc.util.DeviceUtil;

public class OrderFragment extends BaseDramevexFragment {

    /**
     * Android re-creates fragments through a public no-argument constructor, which is why the
     * state is passed through arguments rather than a constructor.
     */
    public OrderFragment() {
    }

    int state;

    public static OrderFragment newInstance(int state) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The confirm listener receives the fragment and row position, so the delete targets that row.
     */
    static void showDeleteDialog(OrderFragment fragment, int position) {
        new ConfirmDialog(fragment.getActivity(), fragment.getString(R.string.dashi_order_sure_del_order),
                new DeleteOrderListener(fragment, position)).show();
    }

    static void payOrder(OrderFragment fragment, DaShiOrderData.ItemsBean bean, String uid) {
        DaShiPayData data = new DaShiPayData();
        // online is true only when the order type equals "online".
        data.setOnline(bean.getOrder().getOrder_type().equals("online"));
        data.setUid(uid);
        data.setChannel("Android");
        data.setName(bean.getAsk().getName());
        data.setGender(bean.getAsk().getGender());
        data.setBirthday(bean.getAsk().getBirthday());
        data.setBirthday_str(bean.getAsk().getBirthday_str());
        data.setIs_lunar(bean.getAsk().getIs_lunar());
        data.setContent(bean.getAsk().getContent());
        data.setPay_id(bean.getOrder().getPay_id());
        data.setMmc_devicesn(DeviceUtil.getDeviceSn(fragment.getActivity()));
        // Image attachments are sent as a JSON array when present and as an empty string
        // otherwise, never as null.
        if (bean.getAsk().getImg_attachs().size() > 0) {
            data.setAttachments(new Gson().toJson(bean.getAsk().getImg_attachs()));
        } else {
            data.setAttachments("");
        }
        data.setMaster_id(bean.getAsk().getMaster_id());
        data.setService_id(bean.getOrder().getService_id());
        Intent intent = new Intent(fragment.getActivity(), DaShiPayActivity.class);
        // The whole pay data object is serialized to JSON under "data", and "state" is passed as
        // the string "1".
        intent.putExtra("data", new Gson().toJson(data));
        intent.putExtra("state", "1");
        // Request code 10000 is the value onActivityResult matches before it checks the order
        // status.
        fragment.startActivityForResult(intent, 10000);
    }

    static void openOrderDetail(OrderFragment fragment, int position) {
        Intent intent = new Intent(fragment.getActivity(), OrderDetailActivity.class);
        intent.putExtra("order_state", fragment.state);
        // Both screens receive the row's order serialized as JSON, and the detail screen also gets
        // the tab state.
        intent.putExtra("order_data", new Gson().toJson(fragment.adapter.getCurData().get(position)));
        fragment.startActivity(intent);
    }

    static void openComment(OrderFragment fragment, int position) {
        Intent intent = new Intent(fragment.getActivity(), CommentDaShiActivity.class);
        intent.putExtra("data", new Gson().toJson(fragment.adapter.getCurData().get(position)));
        fragment.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            final LoadingDialog dialog = new LoadingDialog(getActivity());
            dialog.init();
            // The dialog is handed to PayResultCallback, which receives it along with the
            // fragment.
            dialog.showLoading();
            // Status is queried by the order_sn of the row at position, together with the current
            // userId.
            AppInfo.Holder.getInstance().requestOrderStatus(
                    ((DaShiOrderData.ItemsBean) adapter.getCurData().get(position)).getOrder().getOrder_sn(), userId,
                    new PayResultCallback(this, dialog));
        }
    }

    private ViewGroup rootView;
    LoadMoreListViewContainer loadMoreContainer;
    TextView emptyView;
    CommonAdapter<DaShiOrderData.ItemsBean> adapter;

    ProgressWaitView progressView;

    private ImageView loadingIcon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Building the view only when rootView is null means views, adapter and the first
        // loadOrders call happen once per fragment instance.
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(R.layout.dashi_nopay_order, null);
            // Replaces the default userId with the logged-in user's id before any request is sent.
            userId = String.valueOf(BaseLingJiApplication.getInstance().getUserManager().getLocalUserInfo().getId());
            // A missing "state" argument falls back to 1, the non-payment tab.
            state = getArguments().getInt("state", 1);
            ListView listView = (ListView) rootView.findViewById(R.id.dashi_order_lv);
            emptyView = (TextView) rootView.findViewById(R.id.iv_empty);
            progressView = (ProgressWaitView) rootView.findViewById(R.id.progressWaitView);
            loadingIcon = (ImageView) rootView.findViewById(R.id.loading_circle_iv);
            loadMoreContainer = (LoadMoreListViewContainer) rootView.findViewById(R.id.dashi_order_loadmore);
            loadMoreContainer.setLoadMoreHandler(new OrderLoadMoreHandler(this));

            adapter = new OrderAdapter(OrderFragment.this, getActivity(), R.layout.dashi_item_order);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new OrderItemClickListener(this));
            loadOrders();
        }

        return rootView;
    }

    /**
     * Holds "4" only until onCreateView overwrites it with the local user's id.
     */
    String userId = "4";

    int position;

    /**
     * Paging starts at 1 and is sent with every list request.
     */
    int page = 1;

    final void loadOrders() {
        String type = "";

        // States 1 to 4 map to the server type names, and any other value leaves type empty.
        switch (state) {
            case 1:
                type = "non-payment";
                break;
            case 2:
                type = "in-progress";
                break;
            case 3:
                type = "complete";
                break;
            case 4:
                type = "expired";
                break;
            default:
                break;
        }

        AppInfo.Holder.getInstance();
        OrderListCallback apiCallback = new OrderListCallback(this);

        HttpRequest.Builder builder = new HttpRequest.Builder(ApiUrls.ORDER_LIST_URL);
        builder.method = 0;
        AppInfo.addCommonParams(builder);
        // For example, state 2 on page 1 sends type in-progress, page 1 and the user's id.
        builder.addParam("type", type).addParam("page", page).addParam("user_id", userId).build();
        // Uses the tag "ORDER_LIST", unlike the "HTTP_TAG" used by the other list requests.
        HttpRequestManager.getInstance(BaseLingJiApplication.getAppContext())
                .sendRequest(builder.build(), apiCallback, "ORDER_LIST");

    }

}
