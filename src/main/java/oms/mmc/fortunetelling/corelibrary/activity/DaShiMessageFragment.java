/*
 * Shows the signed-in user's unread DaShi messages in a paged list and sends a tapped message to
 * an order detail screen or a comment screen. The root view is inflated once and kept in rootView,
 * so the first onCreateView wires the list, adapter and load-more hook and requests the first
 * page, and later calls return the same view. page holds the page number sent with each request; a
 * finished comment resets it to 1 and reloads the list.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.HttpRequestManager;
import com.umeng.analytics.MobclickAgent;

import oms.mmc.DaShi.model.data.DaShiOrderData;
import oms.mmc.DaShi.model.data.MsgData;
import oms.mmc.DaShi.ui.activity.CommentDaShiActivity;
import oms.mmc.DaShi.ui.activity.OrderDetailActivity;
import oms.mmc.fortunetelling.baselibrary.adapter.BaseListAdapter;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.config.ApiUrls;
import oms.mmc.fortunetelling.baselibrary.http.AppInfo;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDramevexFragment;
import oms.mmc.fortunetelling.baselibrary.widget.ProgressWaitView;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.UserController;
import oms.mmc.fortunetelling.corelibrary.search.LoadMoreListView;

public class DaShiMessageFragment extends BaseDramevexFragment {


    private ViewGroup rootView;
    LoadMoreListView messageList;
    TextView emptyView;
    BaseListAdapter<MsgData.ItemsBean> adapter;
    ProgressWaitView progressView;
    int page = 1;
    boolean hasMore = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Building only when rootView is null keeps the list, adapter and first request from being
        // repeated each time the fragment's view is recreated.
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(R.layout.dramevex_dashi_message_fragment, null);
            messageList = (LoadMoreListView) rootView.findViewById(R.id.dashi_message_lv);
            messageList.setLoadingMore(new LoadMoreCallback(this));
            emptyView = (TextView) rootView.findViewById(R.id.tv_empty);
            progressView = (ProgressWaitView) rootView.findViewById(R.id.progressWaitView);
            adapter = new MessageAdapter(DaShiMessageFragment.this, getActivity(), R.layout.dramevex_dashi_message_item);
            messageList.setAdapter(adapter);
            MobclickAgent.onEvent(getActivity(), "V950_wodexiaoxi_dashixiaoxi_click");
            // Runs only on the first build, so the list is requested once per fragment view.
            loadMessages();
        }
        return rootView;
    }

    /**
     * Requests one page of unread messages from baseUrl/<uid>/unread-messages with the shared
     * common params and page=<page>; for uid 42 and page 1 the path is .../42/unread-messages. The
     * reply is handled by MessageCallback, which is given this fragment.
     */
    final void loadMessages() {
        AppInfo.Holder.getInstance();
        String uid = "" + UserController.getInstance().getLocalUserInfo().getId();
        int nexPage = page;
        MessageCallback messageCallback = new MessageCallback(DaShiMessageFragment.this);
        final HttpRequest.Builder builder = new HttpRequest.Builder(ApiUrls.baseUrl + "/" + uid + "/unread-messages");
        builder.method = 0;
        AppInfo.addCommonParams(builder);
        builder.addParam("page", nexPage);
        builder.build();
        HttpRequestManager.getInstance(BaseLingJiApplication.getInstance())
                .execute(builder.build(), messageCallback, "HTTP_TAG");
    }

    /**
     * Does two separate things for a tapped message: sends a request for that message's URL, then
     * opens a screen chosen by msg_type. A msg_type other than the three checked below only sends
     * the request.
     */
    final void click(MsgData.ItemsBean itemsBean) {
        String mid = "" + itemsBean.getId();
        AppInfo appInfo = AppInfo.Holder.getInstance();
        String uid = "" + UserController.getInstance().getLocalUserInfo().getId();
        ClickCallback clickCallback = new ClickCallback(DaShiMessageFragment.this);
        // Unlike loadMessages, the common query string is appended straight to the URL, and the
        // message id is added as a path segment.
        final HttpRequest.Builder builder = new HttpRequest.Builder(ApiUrls.baseUrl + "/" + uid + "/unread-messages/" + mid + "?" + appInfo.queryParams);
        builder.method = 3;
        builder.build();
        HttpRequestManager.getInstance(BaseLingJiApplication.getInstance())
                .execute(builder.build(), clickCallback, "HTTP_TAG");

        // Only ask and order are copied; this item is serialised to JSON as the extra for
        // whichever screen opens.
        DaShiOrderData.ItemsBean item = new DaShiOrderData.ItemsBean();
        item.setAsk(itemsBean.getAsk());
        item.setOrder(itemsBean.getOrder());

        if (itemsBean.getMsg_type().equals("unread-msg") || itemsBean.getMsg_type().equals("order-expired")) {
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            // Maps the order status to an int extra: "non-payment" 1, "in-progress" 2, "complete"
            // 3, "expired" 4. A status "complete" therefore sends order_state 3, and any other
            // status adds no order_state extra.
            if (itemsBean.getOrder().getOrder_status().equals("non-payment")) {
                intent.putExtra("order_state", 1);
            } else if (itemsBean.getOrder().getOrder_status().equals("in-progress")) {
                intent.putExtra("order_state", 2);
            } else if (itemsBean.getOrder().getOrder_status().equals("complete")) {
                intent.putExtra("order_state", 3);
            } else if (itemsBean.getOrder().getOrder_status().equals("expired")) {
                intent.putExtra("order_state", 4);
            }
            Gson gson = new Gson();
            intent.putExtra("order_data", gson.toJson(item));
            startActivity(intent);
        } else if (itemsBean.getMsg_type().equals("order-complete")) {
            // Only an order whose is_commented is "no" opens the comment screen; otherwise a toast
            // says it has already been commented.
            if(itemsBean.getOrder().getIs_commented().equals("no")) {
                Intent intent = new Intent(getActivity(), CommentDaShiActivity.class);
                Gson gson = new Gson();
                intent.putExtra("data", gson.toJson(item));
                // Request code 100 is matched in onActivityResult to reload the list once a
                // comment is saved.
                startActivityForResult(intent, 100);
            }else{
                Toast.makeText(getActivity(), R.string.dashi_ninyipingjia, Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the comment screen reloads; a cancelled one leaves the
        // list as it is.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            page = 1;
            // Clears the list's loading-over flag so loading more pages works again after the
            // restart from page 1.
            messageList.setLoadingOver(false);
            loadMessages();
        }
    }

}
