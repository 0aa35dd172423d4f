/*
 * Shown after a crash. onCreate makes the status bar transparent over a full-screen layout, loads
 * the layout, and uploads the pending log data through LogReporter. In debug mode it then shows
 * the crash passed as the serializable extra "data", with its stack frames, and waits for the
 * close button. Otherwise it closes itself after one second.
 */
package oms.mmc.performance.crash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import oms.mmc.performance.R;
import oms.mmc.util.LogUtil;

import org.json.JSONArray;

import app.report.LogReporter;

public class UploadErrorActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        setContentView(R.layout.activity_upload_error);
        uploadLogs();
        if (LogUtil.Debug) { //调试模式
            showCrashDetails();  //展示数据crash信息
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    finish();
                }
            }, 1000);
        }

    }

    public final void uploadLogs() {
        String json = LogReporter.getInstance().getLogData();
        try {
            JSONArray array = new JSONArray(json);
            // When there is more than one entry and the last one has log_type start_time, that
            // last entry is dropped and the trimmed array is stored back before upload; e.g. three
            // entries ending in start_time leave two. A single entry is kept even if it is
            // start_time.
            if (array.length() > 1 && "start_time".equals(array.getJSONObject(array.length() - 1).getString("log_type"))) {
                array.remove(array.length() - 1);
                LogReporter.getInstance().setLogData(array);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogReporter.getInstance().upLoadData();
    }

    public final void showCrashDetails() {
        Throwable throwable = (Throwable) getIntent().getSerializableExtra("data");

        if (throwable != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(throwable.toString()).append("\n\n");
            for (int i = 0; i < throwable.getStackTrace().length; i++) {
                // Each frame becomes one line of the form class_method(file).
                sb.append(throwable.getStackTrace()[i].getClassName()).append("_").append(throwable.getStackTrace()[i].getMethodName()).append("(").append(throwable.getStackTrace()[i].getFileName()).append(")\n");

            }

            ((LinearLayout) findViewById(R.id.ly_crash)).setVisibility(View.VISIBLE);

            TextView txtCrash = findViewById(R.id.tv_crash);
            txtCrash.setText(sb.toString());
            findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }


}
