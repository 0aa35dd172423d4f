/*
 * Shows a stored push message to a new user. initData takes the key_of_day extra, loads the
 * MessageEntity with that key through DaoUtils, and copies its non-empty title, body, two text
 * lines, icon and image into the views bound by initView. Cancel closes the screen. Open passes
 * the message's action and action content to SuperIntentManage to open the main UI, then closes.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.activity3.BaseActivity;

import app.data.MessageEntity;

import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.DaoUtils;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;
import oms.mmc.fortunetelling.corelibrary.R;

/**
 * 描述：新用户初始化push通知消息界面
 */
public class NewUserNotifyActivity extends BaseActivity {

    public TextView titleView;
    public TextView contentView;
    public TextView text1View;
    public TextView text2View;
    public ImageView backgroundView;
    public ImageView iconView;
    public Button cancelButton;
    public Button openButton;

    /**
     * Loaded from DaoUtils in initData and read again by the open button through getNotifyMessage.
     * It stays null when no key is given or no record matches.
     */
    public MessageEntity notifyMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dramevex_window_notify_layout);
        initView();
        initData();
    }

    private void initData() {
        long messageKey = getIntent().getLongExtra("key_of_day", -1);//根据key找到数据
        // -1 is the default for a missing extra. Returning here, or below when no record matches,
        // also skips the click listeners, so the buttons then get none.
        if (messageKey == -1) {
            return;
        }
        notifyMessage = DaoUtils.queryMessageByKey(messageKey);
        if (notifyMessage == null) {
            return;
        }
        // Each text view keeps its layout text when the matching field is empty.
        if (!notifyMessage.getTitle().isEmpty()) {
            titleView.setText(notifyMessage.getTitle());
        }
        if (!notifyMessage.getAlertbody().isEmpty()) {
            contentView.setText(notifyMessage.getAlertbody());
        }
        if (!notifyMessage.getText1().isEmpty()) {
            text1View.setText(notifyMessage.getText1());
        }
        if (!notifyMessage.getText2().isEmpty()) {
            text2View.setText(notifyMessage.getText2());
        }
        // Local drawables are set first as defaults. A non-empty icon or img URL then replaces
        // them through ImageLoader2.
        backgroundView.setImageResource(R.drawable.dramevex_qifutai_notify_bg_chuyi);
        iconView.setBackgroundResource(R.drawable.dramevex_qifutai_notify_icon);

        if (!notifyMessage.getIcon().isEmpty()) {
            ImageLoader2.getInstance().displayImage(this,notifyMessage.getIcon(),iconView,0);
        }
        if (!notifyMessage.getImg().isEmpty()) {
            ImageLoader2.getInstance().displayImage(this,notifyMessage.getImg(),backgroundView,0);
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SuperIntentManage intentManage = SuperIntentManage.INSTANCE;
                // The message's action and actioncontent are turned into a skip action that
                // openMainUI hands to the main screen. This screen then closes.
                intentManage.openMainUI(getActivity(),
                        intentManage.createSkipAction(getNotifyMessage(NewUserNotifyActivity.this).getAction(),
                                getNotifyMessage(NewUserNotifyActivity.this).getActioncontent()));
                finish();
            }
        });


    }

    private void initView() {
        titleView = findViewById(R.id.dramevex_notify_date_text);
        contentView = findViewById(R.id.dramevex_notify_content);
        cancelButton = findViewById(R.id.dramevex_notify_cancel_button);
        openButton = findViewById(R.id.dramevex_notify_open_button);
        text1View = findViewById(R.id.dramevex_notify_text1);
        text2View = findViewById(R.id.dramevex_notify_text2);
        backgroundView = findViewById(R.id.dramevex_notify_bg);
        iconView =  findViewById(R.id.dramevex_notify_icon);
    }

    public static MessageEntity getNotifyMessage(NewUserNotifyActivity activity) {
        return activity.notifyMessage;
    }
}
