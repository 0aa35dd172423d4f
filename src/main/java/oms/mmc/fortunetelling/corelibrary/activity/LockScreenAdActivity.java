/*
 * A lock-screen style screen that shows the current time, the date with its weekday in Chinese,
 * and the first "宜" entry from FortuneDataUtils. The back key is ignored, so a swipe on
 * BottomToTopFinishLayout is the only way out, and it finishes without an animation. Creation logs
 * an analytics event with the channel.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.widget.BottomToTopFinishLayout;

import analytics2.EventTracker;
import p.a.h.h.a.k.FortuneDataUtils;

public class LockScreenAdActivity extends Activity {

    public final static String SP_SETTING = "LOCK_SETTING_SP";


    public final void setupViews(){

        BottomToTopFinishLayout bottomToTopView = findViewById(R.id.bottomToTopView);

        bottomToTopView.setOnFinishListener(new BottomToTopFinishLayout.OnFinishListener() {
            @Override
            public void onFinish() {
                finish();
                // Zero resources remove the exit animation.
                overridePendingTransition(0,0);
            }
        });

        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        String hourString = "HH:mm";
        SimpleDateFormat mHourFormat = new SimpleDateFormat(hourString, Locale.getDefault());

        TextView tvTime = findViewById(R.id.tv_time);
        TextView tvDate = findViewById(R.id.tv_date);

        TextView tvYi = findViewById(R.id.tv_yi);

        tvTime.setText(mHourFormat.format(mCalendar.getTime()));

        // Locale.CHINA gives the weekday in Chinese regardless of the device language.
        SimpleDateFormat fmt = new SimpleDateFormat("MM月dd日 EEEE", Locale.CHINA);
        String dateString = fmt.format(mCalendar.getTime());

        tvDate.setText(dateString);

        // Only the first entry is shown: "A、B" gives "宜 ・ A".
        String[] saint = FortuneDataUtils.getYijiData(LockScreenAdActivity.this)[0].split("、");
        if(saint.length>0){
            tvYi.setText("宜 ・ "+saint[0]);
        }
    }

    /**
     * Left empty so the back key cannot close the screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dramevex_lockscreen_ad_activity);
        EventTracker.onEvent(this,"V1007_lockScreenAdActivity", EventTracker.getUmengChannel(this));
        setupViews();
    }
}
