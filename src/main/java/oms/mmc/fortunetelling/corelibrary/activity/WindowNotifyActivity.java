/*
 * Shows a notification window filled from a stored WindowEntity, found by the "firedate" intent
 * extra. onCreate sets the layout and then calls initView before initData, because initData writes
 * into the views that initView looks up. Cancel just closes. Open builds a skip action from the
 * entity's action and action content, passes it to the main UI and closes.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import app.data.WindowEntity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.activity3.BaseActivity;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.DaoUtils;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;
import oms.mmc.fortunetelling.corelibrary.R;

public class WindowNotifyActivity extends BaseActivity {
    public TextView dateText;
    public TextView contentText;
    public Button cancelButton;
    public Button openButton;

    public ImageView bgImage;
    public ImageView iconImage;
    public TextView text1View;
    public TextView text2View;

    public WindowEntity notifyInfo;

    private void initView() {
        dateText = findViewById(R.id.dramevex_notify_date_text);
        contentText = findViewById(R.id.dramevex_notify_content);
        cancelButton = findViewById(R.id.dramevex_notify_cancel_button);
        openButton = findViewById(R.id.dramevex_notify_open_button);

        text1View = findViewById(R.id.dramevex_notify_text1);
        text2View = findViewById(R.id.dramevex_notify_text2);

        bgImage = findViewById(R.id.dramevex_notify_bg);
        iconImage = findViewById(R.id.dramevex_notify_icon);
    }

    private void initData() {
        String firedate = getIntent().getStringExtra("firedate");
        // A missing extra or a missing record returns early, before any click listener is set, so
        // both buttons then do nothing.
        if (firedate == null) return;
        notifyInfo = DaoUtils.queryByWindowkey(firedate);
        if (notifyInfo == null) return;
        dateText.setText(notifyInfo.getTitle());
        contentText.setText(notifyInfo.getAlertbody());
        text1View.setText(notifyInfo.getText1());
        text2View.setText(notifyInfo.getText2());

        // Local drawables are set first. The remote icon and image are then loaded into the same
        // views, and the icon draws over its background drawable.
        bgImage.setImageResource(R.drawable.dramevex_qifutai_notify_bg_chuyi);
        iconImage.setBackgroundResource(R.drawable.dramevex_qifutai_notify_icon);

        //加载远程图片
        ImageLoader2.getInstance().displayImage(this, notifyInfo.getIcon(), iconImage,0);
        ImageLoader2.getInstance().displayImage(this, notifyInfo.getImg(), bgImage,0);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // notifyInfo is non-null here, because this listener is only installed after the
                // null check above.
                String action = SuperIntentManage.INSTANCE.createSkipAction(getNotifyInfo(WindowNotifyActivity.this).getAction(), getNotifyInfo(WindowNotifyActivity.this).getActioncontent());
                SuperIntentManage.INSTANCE.openMainUI(getActivity(), action);

                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dramevex_window_notify_layout);
        initView();
        initData();
    }

    /**
     * Static accessor that the anonymous click listener uses to reach notifyInfo.
     */
    public static WindowEntity getNotifyInfo(WindowNotifyActivity activity) {
        return activity.notifyInfo;
    }

}
