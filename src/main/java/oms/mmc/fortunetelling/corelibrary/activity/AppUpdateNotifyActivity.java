/*
 * Shows a full-screen update notice filled from the launching intent's "version", "url" and
 * "content" extras. It reuses the notify layout with a fixed background, hides the icon and the
 * second title, and wires the cancel and open buttons to their listeners.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.activity3.BaseActivity;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.corelibrary.R;

public class AppUpdateNotifyActivity extends BaseActivity {
    private TextView dateText;
    private TextView contentText;
    private Button cancelButton;
    private Button openButton;
    private TextView titleText1;
    private TextView titleText2;
    private ImageView backgroundImage;
    private ImageView iconImage;
    private String content;
    /**
     * Defaults to 0 when the intent has no "version" extra, so the date line then reads the prompt
     * text followed by " : 0".
     */
    private int version;
    /**
     * Package-visible, unlike the other fields, so other classes in this package can read the URL
     * that came with the intent.
     */
    String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the notice is laid out without the status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        version = getIntent().getIntExtra("version", 0);
        url = getIntent().getStringExtra("url");
        content = getIntent().getStringExtra("content");

        setContentView(R.layout.dramevex_window_notify_layout);
        dateText = findViewById(R.id.dramevex_notify_date_text);
        contentText = findViewById(R.id.dramevex_notify_content);
        cancelButton = findViewById(R.id.dramevex_notify_cancel_button);
        openButton = findViewById(R.id.dramevex_notify_open_button);
        titleText1 = findViewById(R.id.dramevex_notify_text1);
        titleText2 = findViewById(R.id.dramevex_notify_text2);
        backgroundImage = findViewById(R.id.dramevex_notify_bg);
        iconImage = findViewById(R.id.dramevex_notify_icon);
        backgroundImage.setImageResource(R.drawable.dramevex_qifutai_notify_bg_chuyi);
        iconImage.setVisibility(View.GONE);
        titleText1.setText(R.string.dramevex_update_notify_title);
        titleText2.setVisibility(View.GONE);
        dateText.setText(getString(R.string.dramevex_update_notify_content) + " : " + version);

        // With empty or missing content, the content view keeps whatever text the layout gives it.
        if (!StringUtils.isEmpty(content)) {
            contentText.setText(content);
        }
        openButton.setText(R.string.dramevex_update_notify_open);
        cancelButton.setText(R.string.dramevex_update_notify_close);
        cancelButton.setOnClickListener(new CancelClickListener(this));
        openButton.setOnClickListener(new OpenClickListener(this));
    }

}
