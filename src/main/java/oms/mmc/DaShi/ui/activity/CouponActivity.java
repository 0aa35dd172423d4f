/*
 * Shows a title-less popup listing coupons passed in as JSON, and stores a preference flag marking
 * that the popup has been shown. Each row shows the coupon title and its amount as a whole number
 * in red followed by 元. The close button only finishes; the image button opens DaShiOnLineActivity
 * and then finishes, so this popup does not stay behind it on the back stack. The remaining
 * overrides report lifecycle and key events to NetworkBench.
 */
package oms.mmc.DaShi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import core.lib.module.base.adapter.CommonAdapter;
import core.lib.module.base.holder.ViewHolder;
import core.lib.util.PrefUtils;

import oms.mmc.DaShi.R;
import oms.mmc.DaShi.model.data.CouponData;

@NBSInstrumented
public class CouponActivity extends Activity {
    /**
     * Preference key under which onCreate stores true each time this popup opens.
     */
    public static final String COUPON_SP = "dashi_coupon_state";
    public NBSTraceUnit _nbs_trace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so activityCreateEndIns at the end closes a trace
        // covering the whole creation.
        NBSTraceEngine.startTracing(CouponActivity.class.getName());
        super.onCreate(savedInstanceState);
        // Must run before setContentView; Android rejects window features requested after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dashi_coupon_pop);

        // Written before the data is parsed, so the flag is set even if decoding or binding fails
        // later.
        PrefUtils.put(this, COUPON_SP, true);

        List<CouponData> datas = new ArrayList<CouponData>();

        Gson gson = new Gson();

        // Precondition: "data" must hold a JSON array of coupons; this result replaces the empty
        // list created above.
        datas = NBSGsonInstrumentation.fromJson(gson, getIntent().getStringExtra("data"), new TypeToken<List<CouponData>>() {
        }.getType());

        ListView listView = (ListView) findViewById(R.id.coupon_list);
        listView.setAdapter(new CommonAdapter<CouponData>(this, datas, R.layout.dashi_coupon_item) {
            @Override
            public void convert(ViewHolder helper, CouponData item) {
                helper.setText(R.id.tv_coupon_text, item.getTitle());
                TextView tvMoneny = (TextView) helper.getConvertView().findViewById(R.id.tv_coupon_moneny);
                // The amount string is parsed as a double and truncated, e.g. "12.8" shows as a
                // red 12 followed by 元; a non-numeric value throws NumberFormatException while the
                // row is bound.
                tvMoneny.setText(Html.fromHtml("<font color='#FF0000'>" + (int) Double.parseDouble(item.getNum()) + "</font>元"));
            }
        });

        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Closes the popup with no other action.
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        findViewById(R.id.iv_calravio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent = new Intent(CouponActivity.this,DaShiOnLineActivity.class);

                startActivity(intent);
                // Finishing after startActivity means going back from the online screen skips this
                // popup.
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to NetworkBench, then defers to the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, CouponActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // These lifecycle overrides only add NetworkBench begin and end hooks around the super
        // call.
        NBSAppInstrumentation.activityRestartBeginIns(CouponActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(CouponActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(CouponActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(CouponActivity.class.getName());
        super.onStop();
    }
}
