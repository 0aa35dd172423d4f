/*
 * Hosts a static screen. onCreate only inflates the main layout, and setupTitle puts a fixed
 * literal string in the title bar. The other overrides forward each lifecycle and key event to the
 * base class, reporting it to tracing instrumentation around the call.
 */
package oms.mmc.DaShi.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import app.activity3.BaseActivity;

import oms.mmc.DaShi.R;

@NBSInstrumented
public class MainActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;

    @Override
    public void setupTitle(TextView title) {
        super.setupTitle(title);
        // Unlike the other screens here, this title is set from a literal string rather than a
        // string resource.
        title.setText("易起问");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the base onCreate and is closed by activityCreateEndIns after the
        // layout is set, so the span brackets the whole creation.
        NBSTraceEngine.startTracing(MainActivity.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashi_activity_main);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is only reported here; the base class still decides whether it is handled,
        // and its result is returned unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, MainActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The begin and end calls wrap the base onRestart so the traced span covers just that
        // call.
        NBSAppInstrumentation.activityRestartBeginIns(MainActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(MainActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The start is reported before the base call, and onStop reports the matching stop,
        // likewise before its base call.
        NBSApplicationStateMonitor.getInstance().activityStarted(MainActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(MainActivity.class.getName());
        super.onStop();
    }
}
