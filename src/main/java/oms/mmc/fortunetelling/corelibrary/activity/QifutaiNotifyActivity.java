/*
 * Shows a reminder window whose texts depend on the NOTIFY_LUNARDAY extra: the first or fifteenth
 * lunar day, or -1 for a variant with its own texts and images. initView binds the views, then
 * initData fills them, logs an event for days 1 and 15 and wires the buttons. Cancel closes the
 * screen. Open starts the main screen on its qifutai page, first setting a preference when the day
 * is -1.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;

import app.endpoints2.UmengEventIds;

import app.activity3.BaseActivity;

/**
 * 描述：初一、十五 push通知消息界面
 */
public class QifutaiNotifyActivity extends BaseActivity {

    public static String NOTIFY_LUNARDAY = "notify_lunarday";

    /**
     * Defaults to 1 and is replaced in initData by the NOTIFY_LUNARDAY extra. The open button
     * reads it back through getLunarDay.
     */
    public int lunarDay = 1;
    public TextView dateView;
    public TextView contentView;
    public TextView text1View;
    public TextView text2View;
    public ImageView backgroundView;
    public ImageView iconView;
    public Button cancelButton;
    public Button openButton;

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.dramevex_qifutai_notify_layout );
        initView();
        initData();
    }

    private void initData() {
        // A missing extra gives 1, which shows text3 and text5. Values 1, 15 and -1 set their own
        // texts, and -1 also swaps the background and icon. Any other value leaves the layout as
        // it is.
        lunarDay = getIntent().getIntExtra(NOTIFY_LUNARDAY, 1);//根据key找到数据，默认为初一
        if ( lunarDay == 1 ) {
            dateView.setText( R.string.dramevex_qifutai_notify_text3 );
            contentView.setText( R.string.dramevex_qifutai_notify_text5 );
        } else if ( lunarDay == 15 ) {
            dateView.setText( R.string.dramevex_qifutai_notify_text4 );
            contentView.setText( R.string.dramevex_qifutai_notify_text6 );
        }else if(lunarDay==-1){
            dateView.setText( R.string.dramevex_qifutai_notify_text11 );
            contentView.setText( R.string.dramevex_qifutai_notify_text12 );
            text1View.setText( R.string.dramevex_qifutai_notify_text9 );
            text2View.setText( R.string.dramevex_qifutai_notify_text10 );
            backgroundView.setImageResource(R.drawable.dramevex_qifutai_notify_bg_fu);
            iconView.setBackgroundResource(R.drawable.dramevex_qifutai_notify_fu_icon);
        }
        // Only 1 and 15 log an analytics event; -1 and other values log nothing.
        if ( lunarDay == 1 ) {
            EventTagUtils.onEvent( UmengEventIds.GROUP_NOTIFICATION, UmengEventIds.GROUP_NOTIFICATION_QIFUTAI_WINDOW_ONE );
        } else if ( lunarDay == 15 ) {
            EventTagUtils.onEvent( UmengEventIds.GROUP_NOTIFICATION, UmengEventIds.GROUP_NOTIFICATION_QIFUTAI_WINDOW_FIFTEEN );
        }
        cancelButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                finish();
            }
        } );
        openButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // For -1, the dramevex_quhuifu preference is set to true before opening. Both
                // branches then open the main screen on the qifutai page and close this one.
                if (getLunarDay(QifutaiNotifyActivity.this) == -1) {
                    PreferenceUtils.put( getActivity(), "dramevex_quhuifu", true );

                    SuperMainActivity.Companion.startActivityAndGoQFT(QifutaiNotifyActivity.this.getActivity());
                    finish();

                } else {


                    SuperMainActivity.Companion.startActivityAndGoQFT(getActivity());
                    finish();

                }

            }
        } );

    }

    private void initView() {
        dateView = findViewById( R.id.dramevex_notify_date_text);
        contentView = findViewById( R.id.dramevex_notify_content);
        cancelButton = findViewById( R.id.dramevex_notify_cancel_button);
        openButton = findViewById( R.id.dramevex_notify_open_button);
        text1View = findViewById( R.id.dramevex_notify_text1);
        text2View = findViewById( R.id.dramevex_notify_text2);
        backgroundView = findViewById( R.id.dramevex_notify_bg);
        iconView = findViewById( R.id.dramevex_notify_icon);

    }

    public static int getLunarDay(QifutaiNotifyActivity activity) {

        return activity.lunarDay;
    }

}
