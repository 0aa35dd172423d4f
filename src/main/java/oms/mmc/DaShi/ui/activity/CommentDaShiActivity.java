/*
 * Lets the user rate and review one order with a master. onCreate decodes the order from the
 * "data" intent extra as JSON and reads the current user id. initViews then fills the header and
 * wires a live remaining-character counter. sumbit rejects an empty comment; otherwise
 * submitComment sends the order ids, user id, star rating, text and anonymous flag. On success it
 * broadcasts "update_action", returns RESULT_OK and closes the screen. Each lifecycle override
 * also reports to the NetworkBench monitoring agent.
 */
package oms.mmc.DaShi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.umeng.analytics.MobclickAgent;

import com.google.gson.Gson;

import core.lib.module.base.api.DaShiApi;
import core.lib.module.base.ui.activity.BaseTitleBarActivity;
import core.lib.module.base.image.ImageLoader2;
import core.lib.module.base.widget.LoadingDialog;

import com.framework.http.client.HttpCallback;
import com.framework.http.client.HttpClient;
import com.framework.http.client.error.HttpError;
import app.login.MsgHandler;

import oms.mmc.DaShi.R;
import oms.mmc.DaShi.model.data.DaShiOrderData;

@NBSInstrumented
public class CommentDaShiActivity extends BaseTitleBarActivity {

    /**
     * Holds the NetworkBench trace unit; nothing in this class reads or writes it.
     */
    public NBSTraceUnit _nbs_trace;
    /**
     * Order under review, decoded in onCreate; initViews and submitComment read its nested order
     * for display text and request ids.
     */
    public DaShiOrderData.ItemsBean orderItem;
    public CheckBox anonymousCheckBox;
    public EditText commentEdit;
    public TextView wordCountView;
    public RatingBar ratingBar;
    /**
     * Id of the logged-in user, sent as the commenter with the review; it is read once in
     * onCreate, so a login change while the screen is open is not picked up.
     */
    public String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the whole creation, layout inflation included,
        // falls inside the trace that activityCreateEndIns closes at the end.
        NBSTraceEngine.startTracing(CommentDaShiActivity.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashi_comment_activity);
        // Records an analytics event each time the review screen is created.
        MobclickAgent.onEvent(this, "V950_dashiwenda_pingjia_click");

        Gson gson = new Gson();
        // Precondition: the launching intent must carry the order as JSON under "data"; if the
        // extra is absent Gson yields null and initViews fails on its first getOrder call.
        orderItem = NBSGsonInstrumentation.fromJson(gson, getIntent().getStringExtra("data"), DaShiOrderData.ItemsBean.class);
        userId = MsgHandler.getMsgHandler().getUserId();

        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending HTTP work registered under the "HTTP_TAG" tag once the screen is gone.
        HttpClient.getInstance(this).cancelRequest("HTTP_TAG");
    }

    public final void initViews() {
        setTextById(R.id.tv_order_title, orderItem.getOrder().getService_name());
        setTextById(R.id.tv_order_dashi, orderItem.getOrder().getMaster_name());
        ImageView iconView = (ImageView) findViewById(R.id.iv_logo);
        ImageLoader2.getInstance().displayImageRounde(orderItem.getOrder().getService_icon_url(), iconView, R.drawable.dramevex_default_icon);
        anonymousCheckBox = (CheckBox) findViewById(R.id.checkbox_niming);
        commentEdit = (EditText) findViewById(R.id.edt_dashi_comment);
        wordCountView = (TextView) findViewById(R.id.tv_dashi_num);
        ratingBar = (RatingBar) findViewById(R.id.ratingBar);
        // Reviews start at five stars until the user changes them.
        ratingBar.setRating(5.0f);
        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Recomputes from the whole field rather than the changed range, so typing, pasting
            // and deleting all give the same count; e.g. 37 characters shows "63字". The label only
            // changes after the first edit, so its starting text comes from the layout.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Show how many of the 100 characters are left
                wordCountView.setText((100 - commentEdit.getText().toString().length()) + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void sumbit(View view) {
        // Only a zero-length string is rejected; text made only of spaces passes and is sent as
        // is.
        if (commentEdit.getText().toString().length() == 0) {
            Toast.makeText(CommentDaShiActivity.this, R.string.dashi_qingshurupinglun, Toast.LENGTH_SHORT).show();
        } else {
            submitComment();
        }
    }

    public final void submitComment() {
        // Shown before the request and dismissed in both callbacks, so a finished request always
        // hides it.
        final LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();
        // The (int) cast truncates fractional stars, e.g. a rating of 3.5 is sent as 3.
        DaShiApi.getInstance().RequestDaShiComment(orderItem.getOrder().getAsk_id(), orderItem.getOrder().getOrder_type(),
                orderItem.getOrder().getService_id(), userId, orderItem.getOrder().getMaster_id(), (int) ratingBar.getRating(),
                commentEdit.getText().toString(), anonymousCheckBox.isChecked(), new HttpCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        dialog.dismiss();
                        Toast.makeText(CommentDaShiActivity.this, R.string.dashi_comment_success, Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        // The "update_action" broadcast and RESULT_OK both signal a saved review,
                        // one to any registered receiver and one to the activity that started this
                        // screen for a result.
                        intent.setAction("update_action");
                        sendBroadcast(intent);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(HttpError error) {
                        // On failure the screen stays open with the typed text intact so the user
                        // can submit again.
                        dialog.dismiss();
                        Toast.makeText(CommentDaShiActivity.this, error.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    @Override
    public void setupTitle(TextView backTxtView) {
        super.setupTitle(backTxtView);
        // Replaces the back text set by the base title bar with the review screen title.
        backTxtView.setText(getString(R.string.dashi_comment));
    }

    /**
     * Assumes the id names a TextView in the current layout.
     */
    public final void setTextById(int id, String content) {
        ((TextView) findViewById(id)).setText(content);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to NetworkBench before normal key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, CommentDaShiActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This and the following lifecycle overrides wrap the super call with NetworkBench hooks so
     * the agent can follow each transition.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(CommentDaShiActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(CommentDaShiActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(CommentDaShiActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(CommentDaShiActivity.class.getName());
        super.onStop();
    }
}
