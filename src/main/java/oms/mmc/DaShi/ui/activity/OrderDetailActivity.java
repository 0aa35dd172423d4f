/*
 * Shows one question order, passed in the intent as JSON, and drives its follow-up conversation.
 * onCreate parses the order and picks a layout by order state, and initView fills the status,
 * question, photos and bottom buttons. Orders of type "deepness" in state 2 or 3 open a websocket:
 * frames built by sendBindMessage, requestMsgList, sendChatMessage and markMsgRead go out, and the
 * replies come back through bindSocketCallbacks. Other orders in those states load their
 * question-and-answer list over HTTP in requestOrderDetail. Picked photos pass through
 * compressAndUpload and uploadImages, and end as a follow-up request or an image chat message.
 * Status changes go out as the "update_action" broadcast.
 */
package oms.mmc.DaShi.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.bluemobi.dylan.photoview.ImagePagerActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.WebSocket;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import ext.platform.login.core.msg.MsgHandlerManager;
import ext.platform.net.http.HttpCallback;
import ext.platform.net.http.HttpClient;
import ext.platform.net.http.error.HttpError;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import lib.core.base.app.adapter.BaseRecyclerAdapter;
import lib.core.base.app.api.DaShiApi;
import lib.core.base.app.holder.CommonViewHolder;
import lib.core.base.app.settings.AppSettings;
import lib.core.base.app.ui.activity.BaseTitleActivity;
import lib.core.base.app.util.CustomerServiceUtils;
import lib.core.base.app.util.ImageLoader2;
import lib.core.base.app.util.SharedPrefUtils;
import lib.core.base.app.util.StringUtils;
import lib.core.base.app.widget.LoadingDialog;
import lib.core.chat.ui.adapter.ChatAdapter;
import lib.core.chat.ui.adapter.OrderChatAdapter;
import lib.core.chat.util.ChatMediaManager;
import lib.core.chat.util.KeyboardHelper;
import lib.core.chat.util.TimeUtils;
import lib.core.chat.widget.ConfirmDialog;
import lib.core.chat.widget.ServiceShopPopup;
import lib.core.compress.ImageCompressor;
import lib.core.compress.callback.CompressCallback;

import oms.mmc.DaShi.R;
import oms.mmc.DaShi.model.data.ChatData;
import oms.mmc.DaShi.model.data.ChatInfoData;
import oms.mmc.DaShi.model.data.ChatListData;
import oms.mmc.DaShi.model.data.DaShiInfoData;
import oms.mmc.DaShi.model.data.DaShiOrderData;
import oms.mmc.DaShi.model.data.OnlineChatData;
import oms.mmc.DaShi.util.GlideImageLoader;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public class OrderDetailActivity extends BaseTitleActivity {


    /**
     * 拍照request code
     */
    public int pickRequestCode;
    /**
     * Intent extra key for the order state int. onCreate falls back to 1 when it is absent.
     */
    public static final String STATE = "order_state";
    /**
     * Intent extra key for the order item as a JSON string. onCreate parses it, and the comment
     * screen receives the same unparsed string under "data".
     */
    public static final String DATA = "order_data";
    public NBSTraceUnit _nbs_trace;
    /**
     * Holds the local file paths picked for a follow-up. It is rebuilt each time
     * showFollowUpDialog opens, and holds at most three entries because of the picker limit and
     * the add button hiding at three.
     */
    public BaseRecyclerAdapter photoAdapter;
    /**
     * The add-photo button of the follow-up dialog. It is hidden when three photos are chosen and
     * shown again when one is removed.
     */
    public ImageView addPhotoView;
    /**
     * Request code for FillInfoActivity. A RESULT_OK reply makes onActivityResult show the
     * pay-success screen and broadcast index 1.
     */
    public static final int REQUST_PAY_SUCCESS = 110;
    /**
     * Master info that showServiceList loads on first use and reuses on later calls. It stays null
     * if that request fails.
     */
    public DaShiInfoData daShiInfo;
    public RelativeLayout mainLayout;
    public EditText inputEdit;
    public LinearLayout menuLayout;
    public EditText followUpEdit;
    public DaShiOrderData.ItemsBean orderItem;//订单详情
    /**
     * States 1 and 4 use the layout without chat. States 2 and 3 load chat history, and only state
     * 2 shows the follow-up button or the chat input bar.
     */
    public int orderState;//订单状态
    /**
     * Assigned only in the connectWebSocket callback after a successful connect. It stays null for
     * normal orders and after a failed connect, which is why send checks it.
     */
    public WebSocket socket;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Room and user identifiers carried by every socket frame. For deep orders onCreate replaces
     * all three with values from the order before connectWebSocket runs.
     */
    public String fromUid = "ddaaQEh9lP39SUh44Otr4J9kzQahJHCc6OFNfSbpRwIcmMdPi40c6XGNmHG4ZD8";
    public String toUid = "e6e5Xe8BKrHmgUIhzNWHV0lfZ6gCgLWPXZFxP65U46dUj0GCmSJO7kgi12Ab8bQ";
    public long roomId = 2;

    /**
     * False for "deepness" orders, which use the websocket chat and ChatAdapter. True orders use
     * the HTTP question list and OrderChatAdapter.
     */
    public boolean isNormalOrder = true;//是否是常规订单
    public RecyclerView chatRecyclerView;//订单详情聊天记录
    /**
     * Cleared when a msgList reply returns an empty page. After that, pull-to-refresh only shows
     * the no-more-messages toast.
     */
    public boolean hasMoreHistory = true;//是否还有更多历史消息
    /**
     * The last history page received. Its prev_id is the cursor that the next pull-to-refresh
     * passes to requestMsgList.
     */
    public ChatListData chatListData;//聊天数据
    /**
     * Created in initView for normal orders only. requestOrderDetail fills it.
     */
    public OrderChatAdapter orderChatAdapter;
    /**
     * Stays null until the socket's roomInfo reply creates it. History pages and confirmed
     * messages are dropped while it is null.
     */
    public ChatAdapter chatAdapter;
    public ChatInfoData chatInfo;
    /**
     * onCreate replaces this with the logged-in user's id from the message handler. It is sent
     * with the delete, follow-up and pay requests.
     */
    public String userId = "4";

    public LinearLayout topInfoLayout;
    public EditText edt_tiwen_text;
    /**
     * Follow-ups left, read from the order in initView. It is decremented locally after each
     * successful follow-up, and at 0 the bottom buttons switch to the service list and re-order
     * actions.
     */
    public long remainingPressNum;//剩余追问次数
    public Handler handler;
    public Runnable countdownRunnable;
    /**
     * Seconds left in the service window of a deep order. The worked example is in initView.
     */
    public int countdownSeconds = 0;//倒计时时间
    public TextView rightButton;
    /**
     * True once the order is known to have an answer, from reply_status or from
     * requestOrderDetail. showFollowUpDialog refuses to open while it is false.
     */
    public boolean replied = false;
    /**
     * Makes the switch to the replied label and its broadcast happen once per screen, even when
     * several answers arrive.
     */
    public boolean hasAnswered = false;
    /**
     * Starts true and is cleared by the socket's closed callback. While it is false,
     * sendChatMessage queues messages instead of sending them.
     */
    public boolean socketConnected = true;
    /**
     * Each queued message is appended here, and then the whole list is written again to shared
     * preferences under chatDataSpKey, so the stored JSON always mirrors this list.
     */
    public List<ChatData> pendingMessages = new ArrayList<>();//离线消息列表 离线后聊天缓存到本地，重新连接socket后重新发送
    /**
     * Shared-preferences key for the queued chat messages. An empty value means nothing is queued.
     */
    public String chatDataSpKey = "dashi_chatDataKeySp";
    public TextView leftButton;

    @Override
    public void setupTopTitle(TextView v) {
        super.setupTopTitle(v);
        v.setText(R.string.dashi_wode_tiwen);
    }

    /**
     * Turns the title bar's right button into the customer-service entry. A tap opens the
     * customer-service helper with the current user info and the fixed numeric id 34066.
     */
    @Override
    public void setupTopRightButton(Button button) {
        super.setupTopRightButton(button);
        button.setVisibility(View.VISIBLE);
        button.setBackgroundResource(R.drawable.dramevex_default_dramevex_kefu);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every click handler here sits between the instrumentation's enter and exit
                // calls. Keep the pair together, with the handler's work between them, when
                // editing a handler.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                CustomerServiceUtils.goQiYu(OrderDetailActivity.this.getActivity(), MsgHandlerManager.getMsgHandler().getUserInFo(), 34066L);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the instrumentation, then keeps the default key handling, so
        // Back still closes the screen.
        NBSActionInstrumentation.onKeyDownAction(keyCode, OrderDetailActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(OrderDetailActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(OrderDetailActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Calls ChatMediaManager's onDestroy on every pause, not only when the activity is
        // destroyed, so media playback is stopped each time the screen leaves the foreground.
        ChatMediaManager.getInstance().onDestroy();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(OrderDetailActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(OrderDetailActivity.class.getName());
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(OrderDetailActivity.class.getName());
        super.onCreate(savedInstanceState);
        // When no state extra is passed, the state counts as 1. States 1 and 4 get the layout
        // without chat input, and every other value gets the chat layout.
        orderState = getIntent().getIntExtra(STATE, 1);
        if (orderState == 1 || orderState == 4) {
            setContentView(R.layout.dashi_order_detail_activity2);
        } else {
            setContentView(R.layout.dashi_order_detail_activity);
        }
        // Resize keeps the bottom input bar above the keyboard once it opens. Always-hidden stops
        // the keyboard from popping up when the screen is entered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); //强制隐藏键盘
        userId = MsgHandlerManager.getMsgHandler().getUserId();
        // The order extra must be present and parse to an item with both an order and an ask part.
        // The rest of onCreate and all of initView dereference them without checks.
        orderItem = NBSGsonInstrumentation.fromJson(new Gson(), getIntent().getStringExtra(DATA), DaShiOrderData.ItemsBean.class);
        // isNormalOrder has to be settled before initView, which reads it throughout. For deep
        // orders the socket identifiers are copied from the order before connecting, because every
        // frame carries them.
        if (orderItem.getOrder().getOrder_type().equals("deepness")) {
            isNormalOrder = false;
            initView();
            if (orderState == 2 || orderState == 3) {
                roomId = orderItem.getOrder().getAsk_id();
                fromUid = orderItem.getOrder().getChat_from_uid();
                toUid = orderItem.getOrder().getChat_to_uid();
                connectWebSocket();
            }
        } else {
            initView();
            if (orderState == 2 || orderState == 3) {//如果是已支付或者已完成状态
                // Normal orders fetch their question-and-answer list over HTTP, and no socket is
                // opened for them.
                requestOrderDetail();
            }
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public final void initView() {
        mainLayout = findViewById(R.id.lay_main);
        topInfoLayout = findViewById(R.id.lay_top_info);
        refreshLayout = findViewById(R.id.SwipeRefreshLayout);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // For normal orders, pull-to-refresh reloads the whole HTTP list. For deep orders it asks
        // the socket for the page before chatListData's prev_id, and the msgList reply stops the
        // spinner.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isNormalOrder) {
                    requestOrderDetail();
                } else {
                    if (hasMoreHistory) {
                        // chatAdapter exists only after the roomInfo reply. Before that no page
                        // cursor has been read, so the spinner is stopped and nothing is
                        // requested.
                        if (chatAdapter != null) {
                            requestMsgList(chatListData.getPrev_id());
                        } else {
                            refreshLayout.setRefreshing(false);
                        }
                    } else {
                        Toast.makeText(OrderDetailActivity.this, R.string.dashi_meiyou_xiaoxi, Toast.LENGTH_SHORT).show();
                        refreshLayout.setRefreshing(false);
                    }
                }
            }
        });
        mainLayout.setVisibility(View.VISIBLE);
        menuLayout = findViewById(R.id.lay_menu);
        edt_tiwen_text = findViewById(R.id.edt_tiwen_text);
        LinearLayout bottomLayout = findViewById(R.id.lay_bottom);
        RelativeLayout bottomLayout2 = findViewById(R.id.lay_xiang_bottom);
        leftButton = findViewById(R.id.btn_left);
        rightButton = findViewById(R.id.btn_right);
        // The countdown runs only for deep orders in service that have an answer time. answered_at
        // and service_time are both in seconds.
        if (!isNormalOrder && orderState == 2) {
            TextView tv_count_time = findViewById(R.id.tv_count_time);
            if (orderItem.getOrder().getAnswered_at() != 0) {
                tv_count_time.setVisibility(View.VISIBLE);
                //倒计时
                long countdown = (System.currentTimeMillis() / 1000) - orderItem.getOrder().getAnswered_at();
                // Example: answered 100 s ago with a 600 s service time gives countdown 100 and
                // countdownSeconds 500. The first tick runs at once, shows 499 and reposts every
                // second. If answered_at is now or in the future, countdown is not positive and no
                // timer starts.
                if (countdown > 0) {
                    countdownSeconds = (int) (orderItem.getOrder().getService_time() - countdown);
                    handler = new Handler();
                    countdownRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // The value is decremented before the check, so a starting value of 1
                            // or less goes straight to 00:00 and the time-up toast. The same
                            // happens when the service time was already used up and the start is
                            // negative.
                            countdownSeconds--;
                            if (countdownSeconds > 0) {
                                tv_count_time.setText("倒计时：" + TimeUtils.secToTime(countdownSeconds));
                                handler.postDelayed(countdownRunnable, 1000);
                            } else {
                                handler.removeCallbacks(countdownRunnable);
                                tv_count_time.setText("倒计时：00:00");
                                Toast.makeText(OrderDetailActivity.this, R.string.dashi_fuwushijian_dao, Toast.LENGTH_SHORT).show();
                            }
                        }
                    };
                    // A delay of 0 runs the first tick on the main thread immediately. onDestroy
                    // removes any pending tick so the runnable stops with the screen.
                    handler.postDelayed(countdownRunnable, 0);
                }
            }
        }
        Button sendButton = findViewById(R.id.btn_send);
        ImageView menuIcon = findViewById(R.id.iv_menu);
        // Swaps the menu icon for the send button whenever the input holds text, so only one of
        // the two is visible at a time.
        edt_tiwen_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edt_tiwen_text.getText().toString().length() > 0) {
                    sendButton.setVisibility(View.VISIBLE);
                    menuIcon.setVisibility(View.GONE);
                } else {
                    sendButton.setVisibility(View.GONE);
                    menuIcon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Read once here. Later changes come only from requestFollowUp.
        remainingPressNum = orderItem.getOrder().getRemaining_press_num();
        // Deep orders in service show the chat input bar. Every other case shows the two-button
        // bar, configured per state below.
        if (orderState == 2 && !isNormalOrder) {
            bottomLayout.setVisibility(View.GONE);
            bottomLayout2.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            bottomLayout2.setVisibility(View.GONE);
            switch (orderState) {
                // Unpaid: the left button deletes after a confirmation. The pay button is wired to
                // payOrder but hidden.
                case 1://待支付
                    leftButton.setText(getString(R.string.dashi_del_order));
                    leftButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            showDeleteConfirm();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                    rightButton.setText(getString(R.string.dashi_fukuan));
                    rightButton.setVisibility(View.GONE);
                    rightButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            payOrder();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                    break;
                // Reached here only by normal orders, because deep ones in state 2 took the branch
                // above. The right button shows the follow-ups left and opens the follow-up
                // dialog.
                case 2://服务中
                    leftButton.setVisibility(View.GONE);
                    rightButton.setText(getString(R.string.dashi_zhuiwen_cishu, remainingPressNum));
                    rightButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            showFollowUpDialog();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                    break;
                // Completed: normal orders get a hidden left button bound to the service list.
                // Deep orders get a comment button unless is_commented is "yes". The right button
                // is wired to goToPayOrService but hidden.
                case 3://已完成
                    if (isNormalOrder) {
                        leftButton.setText(getString(R.string.dashi_xiangce));
                        leftButton.setVisibility(View.GONE);
                        leftButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                openServiceList();
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                    } else {
                        if (orderItem.getOrder().getIs_commented().equals("yes")) {
                            leftButton.setVisibility(View.GONE);
                        } else {
                            leftButton.setVisibility(View.VISIBLE);
                            leftButton.setText(getString(R.string.dashi_comment));
                            leftButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NBSActionInstrumentation.onClickEventEnter(v, this);
                                    // Request code 123 lets onActivityResult hide this button
                                    // after a successful comment. The original order JSON is
                                    // forwarded unparsed.
                                    Intent intent = new Intent(OrderDetailActivity.this, CommentDaShiActivity.class);
                                    intent.putExtra("data", getIntent().getStringExtra(DATA));
                                    startActivityForResult(intent, 123);
                                    NBSActionInstrumentation.onClickEventExit();
                                }
                            });
                        }
                    }
                    rightButton.setText(getString(R.string.dashi_jixu_wen_laoshi));
                    rightButton.setVisibility(View.GONE);
                    rightButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            goToPayOrService();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                    break;
                // State 4 offers deletion only.
                case 4:
                    leftButton.setText(getString(R.string.dashi_del_order));
                    rightButton.setVisibility(View.GONE);
                    leftButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            showDeleteConfirm();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                    break;
            }
        }
        // Copies every attachment URL once, so each thumbnail opens the pager over the full set at
        // its own index.
        final String[] imageUrls = new String[orderItem.getAsk().getImg_attachs().size()];
        for (int i = 0; i < orderItem.getAsk().getImg_attachs().size(); i++) {
            imageUrls[i] = orderItem.getAsk().getImg_attachs().get(i).getUrl();
        }
        // At most three thumbnails are shown. Any further attachments can be reached only by
        // swiping in the pager.
        if (orderItem.getAsk().getImg_attachs().size() > 0) {
            findViewById(R.id.iv_question_photo1).setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().displayImage(orderItem.getAsk().getImg_attachs().get(0).getUrl(), (ImageView) findViewById(R.id.iv_question_photo1), R.drawable.dramevex_default_icon);
            findViewById(R.id.iv_question_photo1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    openImagePager(imageUrls, 0);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        if (orderItem.getAsk().getImg_attachs().size() > 1) {
            findViewById(R.id.iv_question_photo2).setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().displayImage(orderItem.getAsk().getImg_attachs().get(1).getUrl(), (ImageView) findViewById(R.id.iv_question_photo2), R.drawable.dramevex_default_icon);
            findViewById(R.id.iv_question_photo2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    openImagePager(imageUrls, 1);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        if (orderItem.getAsk().getImg_attachs().size() > 2) {
            findViewById(R.id.iv_question_photo3).setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().displayImage(orderItem.getAsk().getImg_attachs().get(2).getUrl(), (ImageView) findViewById(R.id.iv_question_photo3), R.drawable.dramevex_default_icon);
            findViewById(R.id.iv_question_photo3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    openImagePager(imageUrls, 2);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        setTextOfView(R.id.tv_order_id, getString(R.string.dashi_orderidnum) + orderItem.getOrder().getOrder_sn());
        // Any reply_status other than "replied" shows the waiting label. "replied" also sets
        // replied, which unlocks the follow-up dialog.
        if (orderItem.getOrder().getReply_status().equals("replied")) {
            setTextOfView(R.id.tv_order_state, getString(R.string.dashi_order_yihuifu));
            replied = true;
        } else {
            setTextOfView(R.id.tv_order_state, getString(R.string.dashi_order_dengdaihuifu));
        }
        // The status label is shown only for orders in service.
        if (orderState == 2) {
            findViewById(R.id.tv_order_state).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.tv_order_state).setVisibility(View.GONE);
        }
        // The master name is hidden unless is_show_master_name is exactly "yes".
        if (!orderItem.getOrder().is_show_master_name().equals("yes")) {
            findViewById(R.id.tv_order_dashi).setVisibility(View.GONE);
        }
        ImageView iv_logo = findViewById(R.id.iv_logo);
        ImageLoader2.getInstance().displayImageRounde(orderItem.getOrder().getService_icon_url(), iv_logo, R.drawable.dramevex_default_icon);
        setTextOfView(R.id.tv_order_title, orderItem.getOrder().getService_name());
        setTextOfView(R.id.tv_order_dashi, orderItem.getOrder().getMaster_name());
        // created_at is in seconds, so it is multiplied by 1000 to make the millisecond Date. The
        // pattern omits the year and uses the device's default time zone.
        setTextOfView(R.id.tv_order_time, new SimpleDateFormat("MM-dd HH:mm").format(new Date(orderItem.getOrder().getCreated_at() * 1000L)));
        // The price text is the unit directly followed by the price, with no separator.
        setTextOfView(R.id.tv_order_price, orderItem.getOrder().getPrice_unit() + orderItem.getOrder().getPrice());
        if (AppSettings.getSettings().isGmVersion()) {//过审模式隐藏价格
            findViewById(R.id.tv_order_price).setVisibility(View.GONE);
        }
        setTextOfView(R.id.tv_dashi_question, orderItem.getAsk().getContent());//问题描述
        // Joins name, gender and birthday with spaces. Every gender value other than "male" is
        // shown as female.
        String strInfo = orderItem.getAsk().getName() + " " + (orderItem.getAsk().getGender().equals("male") ? "男" : "女") + " " + orderItem.getAsk().getBirthday_str();
        setTextOfView(R.id.tv_dashi_message, strInfo);//生辰信息

        chatRecyclerView = findViewById(R.id.dashi_chat_rv);
        chatRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The divider and the chat list are hidden, so a pull-to-refresh cannot start in these
        // states.
        if (orderState == 1 || orderState == 4) {//未支付订单没有聊天消息
            findViewById(R.id.dashi_line).setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
        }
        // Normal orders get OrderChatAdapter here. Deep orders get ChatAdapter only when the
        // socket's roomInfo reply arrives.
        if (isNormalOrder) {
            findViewById(R.id.tv_chat_state).setVisibility(View.GONE);
            orderChatAdapter = new OrderChatAdapter(this);
            chatRecyclerView.setAdapter(orderChatAdapter);
        }
        // Repeats the button switch that requestFollowUp makes when the count drops to 0, for
        // orders that open with no follow-ups left. It overrides the case 2 setup above.
        if (orderState == 2 && isNormalOrder) {//仅常规订单显示此按钮
            if (remainingPressNum == 0) {//追问次数为0时切换底部按钮
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setText(getString(R.string.dashi_xiangce));
                leftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        openServiceList();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                rightButton.setText(getString(R.string.dashi_jixu_wen_laoshi));
                rightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        goToPayOrService();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        }
        // For master id 7963 the left button is hidden in states 2 and 3. requestFollowUp repeats
        // this check when it shows that button again.
        if (orderItem.getOrder().getMaster_id() == 7963) {//指定老师不显示左侧按钮
            if (orderState == 2 || orderState == 3) {
                leftButton.setVisibility(View.GONE);
            }
        }
    }

    public void addPhoto(View v) {
        // Code 10086 tells onActivityResult to send the single picked photo straight to
        // compressAndUpload, which hands it to uploadImages. The follow-up dialog uses 10010
        // instead, and only the most recent value is kept.
        pickRequestCode = 10086;
        new f.w.a.f.a_2.a_3(this)
                .imageLoader(new GlideImageLoader())
                .showCamera(true)
                .clipPhoto(false)
                .clipCircle(true)
                .maxPickSize(1)
                .pickMode(f.w.a.f.a_2.MODE_PICK_SINGLE)
                .spanCount(3)
                .build();
    }

    /**
     * Hides the soft keyboard before toggling the attachment menu, so the menu does not sit on top
     * of the keyboard.
     */
    public void menu(View v) {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        if (menuLayout.getVisibility() == View.VISIBLE) {
            menuLayout.setVisibility(View.GONE);
        } else {
            menuLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {//回调
        super.onActivityResult(requestCode, resultCode, data);
        // Both picker flows return with request code 10002 and their paths under
        // "extra_string_array_list". pickRequestCode decides whether the paths are uploaded at
        // once or added to the follow-up dialog.
        if (pickRequestCode == 10086) {
            if (requestCode == 10002 && data != null) {
                if (resultCode == RESULT_OK) {
                    List<String> photos = data.getStringArrayListExtra("extra_string_array_list");
                    if (photos.size() > 0) {
                        compressAndUpload(photos);
                    }
                }

            }
        }
        if (pickRequestCode == 10010) {
            if (requestCode == 10002 && data != null) {
                if (resultCode == RESULT_OK) {
                    List<String> photos = data.getStringArrayListExtra("extra_string_array_list");
                    if (photos.size() > 0) {
                        for (int i = 0; i < photos.size(); i++) {
                            // Each path is appended to the dialog's adapter. The picker limit in
                            // showFollowUpDialog keeps the total at three or fewer.
                            photoAdapter.insertLast(photos.get(i));
                        }
                        // Reaching three photos hides the add button. The close icon on a photo
                        // shows it again.
                        if (photoAdapter.getData().size() == 3) {
                            addPhotoView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
        // Request code 10000 deletes the order, then broadcasts index 1 and closes the screen. The
        // non-cancelable dialog blocks input meanwhile, and on error the screen stays open.
        if (requestCode == 10000 && resultCode == RESULT_OK) {//删除订单
            final LoadingDialog dialog = new LoadingDialog(getActivity());
            dialog.setCancelable(false);
            dialog.show();
            DaShiApi.getInstance().RequestDelDaShiOrder(orderItem.getOrder().getOrder_sn(), userId, new HttpCallback<String>() {
                @Override
                public void onSuccess(String bean) {
                    dialog.dismiss();
                    sendUpdateBroadcast(1);
                    finish();
                }

                @Override
                public void onError(HttpError e) {
                    dialog.dismiss();
                }
            });
        }
        // Returning from FillInfoActivity with RESULT_OK shows the pay-success screen and tells
        // listeners to refresh index 1.
        if (requestCode == REQUST_PAY_SUCCESS && resultCode == RESULT_OK) {//支付成功
            DaShiPayActivity.showPaySuccess(this);
            sendUpdateBroadcast(1);
        }
        if (requestCode == 123 && resultCode == RESULT_OK) {//评价成功删除评价按钮
            leftButton.setVisibility(View.GONE);
        }
    }

    /**
     * Only text goes this way, as type 1. The box is cleared even when sendChatMessage queued the
     * text offline. Without a socket the text stays in the box and nothing is sent.
     */
    public void send(View v) {
        if (edt_tiwen_text.getText().toString().length() == 0) {
            Toast.makeText(this, R.string.dashi_order_qingshuru_neirong, Toast.LENGTH_SHORT).show();
            return;
        }
        if (socket != null) {
            sendChatMessage(1, edt_tiwen_text.getText().toString());
            edt_tiwen_text.setText("");
        }
    }

    /**
     * After the user confirms and the stop request succeeds, index 2 is broadcast and the comment
     * prompt opens. On failure the server message is shown as a toast.
     */
    public void stopOrder(View v) {//停止服务
        ConfirmDialog sexPopup = new ConfirmDialog(this, getString(R.string.dashi_order_finish_service), new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onClick() {
                DaShiApi.getInstance().RequestStopDaShiOrder(orderItem.getOrder().getAsk_id(), new HttpCallback<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        sendUpdateBroadcast(2);
                        showServiceEndDialog();
                    }

                    @Override
                    public void onError(HttpError e) {
                        Toast.makeText(OrderDetailActivity.this, e.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        sexPopup.show();
    }

    public final void showFollowUpDialog() {
        // A follow-up is allowed only after the order has been answered.
        if (!replied) {
            Toast.makeText(this, R.string.dashi_qing_zhuiwen, Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog, followUpEdit and photoAdapter are all built again on each call, so photos
        // picked in an earlier dialog are discarded.
        final Dialog dialog = new Dialog(this);
        View view = View.inflate(this, R.layout.dashi_dialog_zhuiwen, null);
        followUpEdit = view.findViewById(R.id.edt_zhuiwen_text);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view.findViewById(R.id.btn_sumbit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Non-empty text is required. With photos attached, requestFollowUp reads the text
                // only after compression and upload finish, so followUpEdit must still point at
                // this dialog's field by then.
                if (followUpEdit.getText().toString().length() > 0) {
                    dialog.dismiss();
                    if (photoAdapter.getData().size() > 0) {
                        compressAndUpload(photoAdapter.getData());
                    } else {
                        requestFollowUp("");
                    }
                } else {
                    Toast.makeText(OrderDetailActivity.this, R.string.dashi_edit_zhuiwen, Toast.LENGTH_SHORT).show();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        addPhotoView = view.findViewById(R.id.iv_add);
        addPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                pickRequestCode = 10010;
                // Code 10010 routes the picked paths into this dialog's adapter. The limit is
                // three minus the photos already chosen: with one chosen, two more are allowed.
                new f.w.a.f.a_2.a_3(OrderDetailActivity.this)
                        .imageLoader(new GlideImageLoader())
                        .showCamera(true)
                        .clipPhoto(false)
                        .clipCircle(true)
                        .maxPickSize(3 - photoAdapter.getData().size())
                        .pickMode(f.w.a.f.a_2.MODE_PICK_MORE)
                        .spanCount(3)
                        .build();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        RecyclerView listView = (RecyclerView) view.findViewById(R.id.listview);
        LinearLayoutManager cardLayoutManager = new LinearLayoutManager(getActivity());
        cardLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listView.setLayoutManager(cardLayoutManager);
        photoAdapter = new BaseRecyclerAdapter<String, CommonViewHolder>() {
            @Override
            public void onBindViewHolder(final CommonViewHolder holder, int position) {
                ImageView iv_2 = (ImageView) holder.getView(R.id.iv_photo1);
                ImageLoader2.getInstance().displayImageRounde("file://" + photoAdapter.getData().get(position), iv_2, R.drawable.dramevex_default_icon);
                holder.getView(R.id.iv_close1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // Uses the holder's current layout position, because earlier removals
                        // shift the rows after they were bound.
                        photoAdapter.removeData(holder.getLayoutPosition());
                        addPhotoView.setVisibility(View.VISIBLE);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }

            @Override
            public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(OrderDetailActivity.this.getActivity()).inflate(R.layout.dashi_zhuiwen_item_photo, parent, false);
                return new CommonViewHolder(view);
            }

            @Override
            public boolean enableLoadMore() {
                return true;
            }
        };
        listView.setAdapter(photoAdapter);
        dialog.setContentView(view);
        dialog.show();
        // Size changes are applied after show(). Example: an 1080 px wide display gives a dialog
        // 864 px wide, with height following the content.
        Window dialogWindow = dialog.getWindow();
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.width = (int) (d.getWidth() * 0.8); //宽度为屏幕的0.8
        dialogWindow.setAttributes(p);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Both choices close this screen. Confirming first starts the comment screen with the original
     * order JSON and broadcasts index 2 again.
     */
    public final void showServiceEndDialog() {
        final ConfirmDialog sexPopup = new ConfirmDialog(this, getString(R.string.dashi_fuwujieshu_pingjia), new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(OrderDetailActivity.this, CommentDaShiActivity.class);
                intent.putExtra("data", getIntent().getStringExtra(DATA));
                startActivityForResult(intent, 123);
                sendUpdateBroadcast(2);
                finish();
            }
        });
        sexPopup.setCancelClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                sexPopup.dismiss();
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        sexPopup.show();
    }

    /**
     * Normal orders rebuild a service entry from this order's icon, name, price, pay id and
     * service id, then open FillInfoActivity with state "2" to order the same service from the
     * same master. The result returns as REQUST_PAY_SUCCESS. Deep orders open the master's service
     * list instead.
     */
    public final void goToPayOrService() {
        if (isNormalOrder) {
            Intent intent = new Intent(this, FillInfoActivity.class);
            DaShiInfoData.ServicesBean servicesBean = new DaShiInfoData.ServicesBean();
            servicesBean.setService_icon_url(orderItem.getOrder().getService_icon_url());
            servicesBean.setTitle(orderItem.getOrder().getService_name());
            servicesBean.setPrice_unit(orderItem.getOrder().getPrice_unit());
            servicesBean.setPrice(orderItem.getOrder().getPrice());
            servicesBean.setPay_id(orderItem.getOrder().getPay_id());
            servicesBean.setId(orderItem.getOrder().getService_id());
            intent.putExtra("DATA_KEY", NBSGsonInstrumentation.toJson(new Gson(), servicesBean));
            intent.putExtra("STATE_KEY", "2");
            intent.putExtra("MASTER_ID_KEY", orderItem.getOrder().getMaster_id());
            intent.putExtra("NAME_KEY", orderItem.getOrder().getMaster_name());
            startActivityForResult(intent, REQUST_PAY_SUCCESS);
        } else {
            openServiceList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged "HTTP_TAG", then stops the countdown if one was started.
        HttpClient.getInstance(this).cancelRequest("HTTP_TAG");
        if (handler != null)
            handler.removeCallbacks(countdownRunnable);
        // Closing the socket also fires the closed callback set in bindSocketCallbacks, which
        // clears socketConnected.
        if (socket != null)
            socket.close();
    }

    public final void payOrder() {
        // DaShiPayActivity receives the full order item and the user id and handles the payment
        // itself.
        DaShiPayActivity.pay(this, orderItem, userId);
    }

    //连接webSocket 常规订单没有聊天室ID， 所以不需要连接
    public final void connectWebSocket() {
        // The connect callback runs off the main thread, so the failure toast is posted with
        // runOnUiThread. On success the order of steps matters: callbacks are attached before any
        // frame goes out so no reply is missed, bind goes first, then the newest history page
        // (prev_id 0), then any messages queued while offline.
        AsyncHttpClient.getDefaultInstance().websocket(app.endpoints2.ApiConfig.DASHI_WEB_SOCKET_URL, "9588", new AsyncHttpClient.WebSocketConnectCallback() {
            @Override
            public void onCompleted(Exception ex, WebSocket webSocket) {
                if (ex != null) {
                    ex.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(OrderDetailActivity.this, R.string.dashi_send_msg_error, Toast.LENGTH_SHORT).show();
                        }
                    });
                    return;
                }
                socket = webSocket;
                bindSocketCallbacks(webSocket);  //接受和处理返回的消息
                sendBindMessage(); //绑定
                requestMsgList(0);
                loadPendingMessages();//加载离线消息，如果有的话
            }
        });
    }

    /**
     * Reads the stored queue, clears the in-memory list and the stored copy, then resends each
     * message in its original order. Any message that still cannot be sent is queued again by
     * sendChatMessage, which rebuilds the stored copy.
     */
    public final void loadPendingMessages() {
        String data = (String) SharedPrefUtils.get(this, chatDataSpKey, "");
        if (!StringUtils.isEmpty(data)) {
            List<ChatData> messages = (List<ChatData>) NBSGsonInstrumentation.fromJson(new Gson(), data, new TypeToken<List<ChatData>>() {
            }.getType());
            pendingMessages.clear();
            SharedPrefUtils.put(this, chatDataSpKey, "");
            for (int i = 0; i < messages.size(); i++) {
                sendChatMessage(messages.get(i).getType(), messages.get(i).getContent());
            }
        }
    }

    /**
     * The first call fetches the master's info by the ask's master_id and caches it in daShiInfo,
     * and later calls reuse it. A master with no services gets a toast instead of the bottom
     * popup. On error only the loading dialog closes and daShiInfo stays null, so the next tap
     * tries again.
     */
    public final void showServiceList() {
        if (daShiInfo == null) {
            final LoadingDialog dialog = new LoadingDialog(this);
            dialog.show();
            DaShiApi.getInstance().RequestDaShiInfo(orderItem.getAsk().getMaster_id(), new HttpCallback<String>() {
                @Override
                public void onSuccess(String bean) {
                    dialog.dismiss();
                    daShiInfo = NBSGsonInstrumentation.fromJson(new Gson(), bean, DaShiInfoData.class);
                    if (daShiInfo.getServices().size() > 0) {
                        ServiceShopPopup dashiServiceShopPopup = new ServiceShopPopup(OrderDetailActivity.this, daShiInfo.getServices(), orderItem.getOrder().getMaster_name(), orderItem.getOrder().getMaster_id());
                        dashiServiceShopPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                    } else {
                        Toast.makeText(OrderDetailActivity.this, R.string.dashi_gailaoshi_meiyou_xiangce, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(HttpError e) {
                    dialog.dismiss();
                }
            });
        } else {
            if (daShiInfo.getServices().size() > 0) {
                ServiceShopPopup dashiServiceShopPopup = new ServiceShopPopup(OrderDetailActivity.this, daShiInfo.getServices(), orderItem.getOrder().getMaster_name(), orderItem.getOrder().getMaster_id());
                dashiServiceShopPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            } else {
                Toast.makeText(OrderDetailActivity.this, R.string.dashi_gailaoshi_meiyou_xiangce, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void openServiceList() {
        // Every button and callback that opens the service list goes through here, so the entry
        // point can change in one place.
        showServiceList();
    }

    /**
     * 发送广播，更新订单状态
     */
    public final void sendUpdateBroadcast(int status) {
        Intent intent = new Intent();
        // -1 sends the action without an "index" extra. Elsewhere in this class the values passed
        // are 1 and 2.
        if (status != -1)
            intent.putExtra("index", status);
        intent.setAction("update_action");
        sendBroadcast(intent);
    }

    /**
     * photos is the raw upload reply, or "" when no photo was chosen. The question text is read
     * from the dialog's field when this runs, not when the dialog closed.
     */
    public final void requestFollowUp(String photos) {
        //追问
        DaShiApi.getInstance().RequestDaShiZhuiWen(userId, orderItem.getAsk().getMaster_id(), orderItem.getOrder().getAsk_id(), orderItem.getOrder().getOrder_sn(), followUpEdit.getText().toString(), photos, new HttpCallback<String>() {
            @Override
            public void onSuccess(String bean) {
                Toast.makeText(OrderDetailActivity.this, R.string.dashi_zhuiwen_success, Toast.LENGTH_SHORT).show();
                // The count is decremented locally rather than read again. The requestOrderDetail
                // call below reloads the conversation but not the count.
                remainingPressNum--;
                rightButton.setText(getString(R.string.dashi_zhuiwen_cishu, remainingPressNum));
                if (remainingPressNum == 0) {//追问次数为0时切换底部按钮
                    leftButton.setVisibility(View.VISIBLE);
                    leftButton.setText(getString(R.string.dashi_xiangce));
                    leftButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            openServiceList();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                    if (orderItem.getOrder().getMaster_id() == 7963) {
                        leftButton.setVisibility(View.GONE);
                    }
                    rightButton.setText(getString(R.string.dashi_jixu_wen_laoshi));
                    rightButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            goToPayOrService();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                }
                // Tells listeners to refresh index 1, then reloads the conversation so the new
                // follow-up appears.
                sendUpdateBroadcast(1);
                requestOrderDetail();
            }

            @Override
            public void onError(HttpError e) {
                Toast.makeText(OrderDetailActivity.this, e.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 上传图片
     */
    public final void uploadImages(final List<String> files) {
        // A non-cancelable progress dialog covers the upload, so the user cannot act while it
        // runs.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setTitle(getString(R.string.dashi_tip));
        dialog.setMessage(getString(R.string.dashi_shangchuan_zhaopian));
        dialog.setCancelable(false);
        dialog.show();
        //上传图片并获取图片地址
        DaShiApi.getInstance().RequestUpLoadImage(files, new HttpCallback<String>() {
            @Override
            public void onSuccess(String bean) {
                dialog.dismiss();
                // Normal orders pass the upload reply unchanged as the photos argument of the
                // follow-up. Deep orders expect a JSON array of objects, each with a "url" field.
                if (isNormalOrder) {
                    requestFollowUp(bean);
                } else {
                    try {
                        JSONArray array = NBSJSONArrayInstrumentation.init(bean);
                        List<String> urls = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            urls.add(object.getString("url"));
                        }
                        // After a successful upload, deletes the files that were passed in. On the
                        // compressAndUpload path these are the compressor's outputs.
                        for (int i = 0; i < files.size(); i++) {
                            File oldFile = new File(files.get(i));//删除上传后的临时图片文件
                            oldFile.delete();
                        }
                        // Only the first URL is sent, as a type-2 chat message. addPhoto picks a
                        // single photo, so one URL is expected.
                        sendChatMessage(2, urls.get(0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(HttpError e) {
                dialog.dismiss();
                Toast.makeText(OrderDetailActivity.this, e.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 查看大图
     */
    public final void openImagePager(String[] imageUrls, int position) {
        // The pager takes the start index and the full URL array, so the user can swipe between
        // all the question's images.
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_index", position);
        intent.putExtra("image_urls", imageUrls);
        startActivity(intent);
    }

    /**
     * 压缩并上传
     *
     * @param imagePaths 图片路径
     */
    public final void compressAndUpload(List<String> imagePaths) {
        // This dialog closes before uploadImages opens its own. noData closes it without uploading
        // anything.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setTitle(getString(R.string.dashi_tip));
        dialog.setMessage(getString(R.string.dashi_shangchuan_zhaopian));
        dialog.setCancelable(false);
        dialog.show();
        ImageCompressor.with()
                .load(imagePaths)
                .compress(new CompressCallback<List<String>>() {
                    @Override
                    public void noData() {
                        dialog.dismiss();
                    }

                    @Override
                    public void callback(List<String> data) {
                        //上传图片并获取图片地址
                        dialog.dismiss();
                        uploadImages(data);
                    }
                });
    }

    public final void sendBindMessage() {
        // Every socket frame here shares one envelope: type, room_id, from_uid, to_uid, a
        // millisecond time and a data object. For bind the data object is empty.
        final JSONObject json = new JSONObject();
        final JSONObject data = new JSONObject();
        try {
            json.put("type", "bind");
            json.put("room_id", roomId);
            json.put("from_uid", fromUid);
            json.put("to_uid", toUid);
            json.put("time", System.currentTimeMillis());
            json.put("data", data);
            // A failure to build or send the frame is printed and swallowed, so the screen goes on
            // without a bound room.
            socket.send(NBSJSONObjectInstrumentation.toString(json));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showDeleteConfirm() {
        ConfirmDialog sexPopup = new ConfirmDialog(this, getString(R.string.dashi_order_sure_del_order), new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onClick() {
                // Deletes by order_sn for the current user. On success it toasts, broadcasts with
                // no index and closes the screen.
                DaShiApi.getInstance().RequestDelDaShiOrder(orderItem.getOrder().getOrder_sn(), userId, new HttpCallback<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        Toast.makeText(getActivity(), R.string.dashi_del_success, Toast.LENGTH_SHORT).show();
                        sendUpdateBroadcast(-1);
                        finish();
                    }
                });
            }
        });
        sexPopup.show();
    }

    /**
     * 通过订单进来的进入订单详情页， 获取订单聊天内容
     */
    public final void requestOrderDetail() {
        final LoadingDialog dialog = new LoadingDialog(OrderDetailActivity.this);
        dialog.show();
        DaShiApi.getInstance().RequestDaShiOrderDetail(orderItem.getOrder().getAsk_id(), new HttpCallback<String>() {
            @Override
            public void onSuccess(String bean) {
                // Stops the pull-to-refresh spinner as well, because refresh calls this same
                // method for normal orders.
                refreshLayout.setRefreshing(false);
                dialog.dismiss();
                List<OnlineChatData> onlineChatDataList = (List<OnlineChatData>) NBSGsonInstrumentation.fromJson(new Gson(), bean, new TypeToken<List<OnlineChatData>>() {
                }.getType());
                orderChatAdapter.loadData(onlineChatDataList);
                for (OnlineChatData onlineChatData : onlineChatDataList) {
                    // The first non-empty answer, on an order whose reply_status was not already
                    // "replied", sets the replied label once, unlocks follow-ups and broadcasts
                    // with no index.
                    if (!onlineChatData.getAnswer().equals("") && !hasAnswered && !orderItem.getOrder().getReply_status().equals("replied")) {
                        hasAnswered = true;
                        replied = true;
                        setTextOfView(R.id.tv_order_state, getString(R.string.dashi_order_yihuifu));
                        sendUpdateBroadcast(-1);
                    }
                }
                // Opening an answer marks it read in the adapter at once and reports it to the
                // server with the ask id and the answer text.
                orderChatAdapter.setReadMsg(new OrderChatAdapter.OnReadMsgListener() {
                    @Override
                    public void readMsg(int position) {
                        orderChatAdapter.getData().get(position).setAnswer_is_read(true);
                        requestReadMsg(orderItem.getOrder().getAsk_id(), orderChatAdapter.getData().get(position).getAnswer());
                    }
                });
            }

            @Override
            public void onError(HttpError e) {
                refreshLayout.setRefreshing(false);
                dialog.dismiss();
            }
        });
    }

    /**
     * 拉取历史消息记录
     */
    public final void requestMsgList(int id) {
        // prev_id 0 asks for the newest page, and later pulls pass chatListData's prev_id. The
        // reply comes back as a msgList frame in bindSocketCallbacks.
        JSONObject json = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            json.put("type", "msgList");
            json.put("room_id", roomId);
            json.put("from_uid", fromUid);
            json.put("to_uid", toUid);
            json.put("time", System.currentTimeMillis());
            data.put("prev_id", id);
            json.put("data", data);
            // socket must already be set. connectWebSocket only calls this after assigning it, and
            // pull-to-refresh calls it only once chatAdapter exists.
            socket.send(NBSJSONObjectInstrumentation.toString(json));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindSocketCallbacks(WebSocket webSocket) {
        webSocket.setClosedCallback(new CompletedCallback() {
            @Override
            public void onCompleted(Exception ex) {
                // Marks the socket closed, so later sends are queued in shared preferences instead
                // of written to it.
                socketConnected = false;
                Log.i("---", "---socket链接断开");
            }
        });
        webSocket.setStringCallback(new WebSocket.StringCallback() {
            public void onStringAvailable(String s) {
                Log.i("---", s);
                try {
                    // Each frame must carry type, code and data as strings. A frame missing any of
                    // them throws, and the catch below skips it. Parsing runs on the socket
                    // thread, and all view work is posted to the UI thread.
                    JSONObject jsonObject = NBSJSONObjectInstrumentation.init(s);
                    final String type = jsonObject.getString("type");
                    final String code = jsonObject.getString("code");
                    final String data = jsonObject.getString("data");
                    final TextView chatStateView = findViewById(R.id.tv_chat_state);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (type.equals("bind")) {
                                code.equals("0001");
                            } else if (type.equals("isToUserOnline")) {
                                chatStateView.setVisibility(View.VISIBLE);
                                if (orderState == 3) {
                                    chatStateView.setText(R.string.dashi_xiala_huoqu);
                                } else {
                                    if (code.equals("0001")) {
                                        chatStateView.setText(R.string.dashi_zaixian_tiwen);
                                    } else {
                                        chatStateView.setText(R.string.dashi_nikeyi_liuyan);
                                    }
                                }
                            } else if (type.equals("roomInfo")) {
                                // roomInfo builds ChatAdapter from the room data, so history and
                                // confirmed messages are shown only after this frame arrives.
                                if (code.equals("0001")) {
                                    chatInfo = NBSGsonInstrumentation.fromJson(new Gson(), data, ChatInfoData.class);//初始化聊天内容
                                    chatAdapter = new ChatAdapter(OrderDetailActivity.this, chatInfo);
                                    chatAdapter.setReadMsg(new ChatAdapter.OnReadMsgListener() {
                                        @Override
                                        public void readMsg(String id) {
                                            markMsgRead(id);
                                        }
                                    });
                                    chatRecyclerView.setAdapter(chatAdapter);
                                    KeyboardHelper keyboardHelper = new KeyboardHelper(OrderDetailActivity.this);
                                    keyboardHelper.setKeyBoardListener(new KeyboardHelper.KeyBoardListener() {
                                        @Override
                                        public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                                            // While the keyboard is open the order header is
                                            // hidden to give the chat room, and the list scrolls
                                            // to its end.
                                            if (isShow) {
                                                topInfoLayout.setVisibility(View.GONE);
                                                chatRecyclerView.smoothScrollToPosition(chatAdapter.getData().size());
                                            } else {
                                                topInfoLayout.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    });
                                }
                            } else if (type.equals("msgList")) {//历史消息
                                if (code.equals("0001")) {
                                    refreshLayout.setRefreshing(false);
                                    chatListData = NBSGsonInstrumentation.fromJson(new Gson(), data, ChatListData.class);
                                    // An empty page means there is no older history, so later
                                    // pulls stop asking.
                                    if (chatListData.getList().size() == 0) {
                                        hasMoreHistory = false;
                                    }
                                    if (chatAdapter != null) {
                                        List<ChatListData.ListBean> listBeans = chatListData.getList();
                                        for (ChatListData.ListBean listBean : listBeans) {
                                            // Messages with is_me 0 come from the other side. The
                                            // first one, on an order not already "replied", flips
                                            // the label once and broadcasts with no index.
                                            if (listBean.getIs_me() == 0 && !hasAnswered && !orderItem.getOrder().getReply_status().equals("replied")) {//接收的会话置为已回复
                                                hasAnswered = true;
                                                setTextOfView(R.id.tv_order_state, getString(R.string.dashi_order_yihuifu));
                                                sendUpdateBroadcast(-1);
                                            }
                                        }
                                        // The page is reversed, then inserted at position 0 ahead
                                        // of the rows already shown. Example: a page [9, 8, 7] is
                                        // placed as 7, 8, 9 above the current rows.
                                        Collections.reverse(listBeans);//倒序
                                        chatAdapter.insertData(0, listBeans);
                                        for (ChatListData.ListBean listBean : listBeans) {
                                            // Drops the message that repeats the question. It
                                            // matches text built with full-width commas and a
                                            // newline, unlike the space-separated header line,
                                            // because the question is already shown above.
                                            if (listBean.getText().equals(orderItem.getAsk().getName() + "，" + (orderItem.getAsk().getGender().equals("male") ? "男" : "女") + "，" + orderItem.getAsk().getBirthday_str() + "\n" + orderItem.getAsk().getContent())) {
                                                chatAdapter.removeData(listBean);
                                            }//去除重复的文本
                                            // Drops images whose URL appears in the question's
                                            // attachments JSON. The empty check keeps text rows,
                                            // whose empty img_url would match any string.
                                            if (NBSGsonInstrumentation.toJson(new Gson(), orderItem.getAsk().getImg_attachs()).contains(listBean.getImg_url()) && !listBean.getImg_url().equals("")) {//去除重复的图片
                                                chatAdapter.removeData(listBean);
                                            }
                                            // Message types 4 and 5 are removed from view and
                                            // never shown.
                                            if (listBean.getMsg_type() == 4 || listBean.getMsg_type() == 5) {
                                                chatAdapter.removeData(listBean);
                                            }
                                        }
                                        // Scrolls to the top, where the newly inserted older page
                                        // now sits.
                                        chatRecyclerView.smoothScrollToPosition(0);
                                    }
                                }
                            } else if (type.equals("sendMsg")) {//发送消息回调
                                if (code.equals("0001")) {
                                    if (chatAdapter != null) {
                                        ChatListData.ListBean listBean = NBSGsonInstrumentation.fromJson(new Gson(), data, ChatListData.ListBean.class);
                                        // Only types 1 to 3 (text, image, audio) are shown.
                                        // sendChatMessage adds nothing locally, so a sent message
                                        // appears only when this confirmation frame arrives.
                                        if (listBean.getMsg_type() == 1 || listBean.getMsg_type() == 2 || listBean.getMsg_type() == 3)
                                            chatAdapter.insertLast(listBean);
                                        if (listBean.getIs_me() == 0 && !hasAnswered && !orderItem.getOrder().getReply_status().equals("replied")) {
                                            hasAnswered = true;
                                            // An incoming message on an unanswered order also
                                            // updates the chat state hint, besides flipping the
                                            // replied label once.
                                            chatStateView.setText(R.string.dashi_faqi_tiwen);
                                            setTextOfView(R.id.tv_order_state, getString(R.string.dashi_order_yihuifu));
                                            sendUpdateBroadcast(-1);
                                        }
                                        chatRecyclerView.smoothScrollToPosition(chatAdapter.getData().size());
                                    }
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * type: 1文本， 2图片， 3音频
     */
    public final void sendChatMessage(int type, String msg) {
        // While the socket is marked closed, the message is queued and the whole queue is saved,
        // so loadPendingMessages can resend it after the next connect.
        if (!socketConnected) {
            Toast.makeText(this, R.string.dashi_send_msg_error, Toast.LENGTH_SHORT).show();
            ChatData chatData = new ChatData();
            chatData.setContent(msg);
            chatData.setType(type);
            pendingMessages.add(chatData);
            SharedPrefUtils.put(OrderDetailActivity.this, chatDataSpKey, NBSGsonInstrumentation.toJson(new Gson(), pendingMessages));
            return;
        }
        JSONObject json = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            json.put("type", "sendMsg");
            json.put("room_id", roomId);
            json.put("from_uid", fromUid);
            json.put("to_uid", toUid);
            json.put("time", System.currentTimeMillis());
            // Each type fills a different data field, and audio always reports a duration of 20.
            // Any other type sends only msg_type.
            if (type == 1) {
                data.put("text", msg);
            } else if (type == 2) {
                data.put("img_url", msg);
            } else if (type == 3) {
                data.put("media_src", msg);
                data.put("media_time", 20);
            }
            data.put("msg_type", type);
            json.put("data", data);
            socket.send(NBSJSONObjectInstrumentation.toString(json));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 消息已读
     */
    public final void markMsgRead(String id) {
        JSONObject json = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            json.put("type", "msgDoRead");
            json.put("room_id", roomId);
            json.put("from_uid", fromUid);
            json.put("to_uid", toUid);
            json.put("time", System.currentTimeMillis());
            // id must be a decimal integer string. Anything else throws NumberFormatException, the
            // catch swallows it, and no frame is sent.
            data.put("msg_id", Integer.parseInt(id));
            json.put("data", data);
            socket.send(NBSJSONObjectInstrumentation.toString(json));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 普通订单消息已读
     */
    public final void requestReadMsg(long orderId, String id) {
        // Both callbacks only build a local string, so the outcome has no effect on the screen.
        DaShiApi.getInstance().RequestReadMsg(orderId, id, new HttpCallback<String>() {

            @Override
            public void onSuccess(String bean) {
                String s = "----读了成功：" + bean;
            }

            @Override
            public void onError(HttpError e) {
                String s = "----读了失败：" + e.getMsg();
            }
        });
    }

    public final void setTextOfView(int layoutId, String value) {
        // The id must name a TextView in the current layout, because the result is cast and
        // written to without a null check.
        TextView textView = (TextView) findViewById(layoutId);
        textView.setText(value);
    }
}
