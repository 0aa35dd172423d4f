/*
 * Shows three rule images under a fixed title. onCreate inflates the layout and finds the three
 * ImageViews. For each one it asks the online parameter manager for a URL stored under
 * "dashi_rule1" to "dashi_rule3", then hands that URL to the image loader together with the
 * bundled drawable of the matching number. The remaining overrides forward lifecycle and key
 * events to the base class, wrapped in tracing calls.
 */
package oms.mmc.DaShi.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import analytics2.OnlineParamManager;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;
import app.activity3.BaseActivity;

import oms.mmc.DaShi.R;

@NBSInstrumented
public class RuleActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;

    /**
     * Assigned only in onCreate, one view per rule image in layout order.
     */
    private ImageView ruleImage1,ruleImage2,ruleImage3;
    @Override
    public void setupTitle(TextView title) {
        super.setupTitle(title);
        title.setText(R.string.dashi_guizeshuoming);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(RuleActivity.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashi_rule_acitvity);

        // The lookups must follow setContentView, since the views exist only once the layout is
        // inflated.
        ruleImage1 = findViewById(R.id.dashi_rule1);
        ruleImage2 = findViewById(R.id.dashi_rule2);
        ruleImage3 = findViewById(R.id.dashi_rule3);

        // The online key defaults to an empty string when it is unset. The bundled drawable with
        // the same number is passed to the loader as its default image, so each slot has local
        // artwork tied to it.
        ImageLoader2.getInstance().displayImage(this, OnlineParamManager.getInstance().getKey(this,"dashi_rule1",""),ruleImage1,R.drawable.dashi_rule1);
        ImageLoader2.getInstance().displayImage(this, OnlineParamManager.getInstance().getKey(this,"dashi_rule2",""),ruleImage2,R.drawable.dashi_rule2);
        ImageLoader2.getInstance().displayImage(this, OnlineParamManager.getInstance().getKey(this,"dashi_rule3",""),ruleImage3,R.drawable.dashi_rule3);
        // Closes the creation trace only after all three image loads have been requested.
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported and then left to the base class to handle.
        NBSActionInstrumentation.onKeyDownAction(keyCode, RuleActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(RuleActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(RuleActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(RuleActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(RuleActivity.class.getName());
        super.onStop();
    }
}
