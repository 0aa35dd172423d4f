/*
 * Displays a bundled text asset on a title-bar screen. onCreate inflates the layout and then calls
 * loadPrivacyText. That method reads the whole asset as UTF-8 and, when the app settings ask for
 * traditional characters, converts the text from simplified before putting it in a single
 * TextView. Any read or conversion failure is only printed, and the view is then not updated.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.os.Bundle;
import android.widget.TextView;

import java.io.InputStream;

import oms.mmc.fortunetelling.corelibrary.R;

import shared.common.fortune.core.config.AppSettingsProvider;
import oms.mmc.app.base.TitleBarActivity;
import oms.mmc.util.ChineseConverter;
// 隐私
public class PrivacyActivity extends TitleBarActivity {

    @Override
    public void styleTitle(TextView tvTitle) {
        // The base styling runs first, and then the text is replaced with this screen's own title
        // string.
        super.styleTitle(tvTitle);
        tvTitle.setText(R.string.dramevex_setting_gonggao);
    }

    public final void loadPrivacyText() {
        TextView tvPrivacy = findViewById(R.id.tv_private);
        try {
            InputStream in = getAssets().open("privacy.txt");
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            in.close();
            String resultStr = new String(buffer, "utf8");

            // The setting is read each time the text loads, so a change in settings shows on the
            // next visit.
            if (AppSettingsProvider.getSettings().isFanti()) {
                ChineseConverter converter = new ChineseConverter();
                resultStr = converter.simpleToCompl(resultStr);
            }

            tvPrivacy.setText(resultStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dramevex_activity_privacy);
        // This must come after setContentView, because the lookup of tv_private needs the inflated
        // layout.
        loadPrivacyText();
    }
}
