/*
 * Shows a web page in one of two fragments, picked by the "web_isyiqiwen" intent extra:
 * TalvaVanFragment normally, YiqiwenFragment in Yiqiwen mode, under a top bar with back, close,
 * share and title views. onCreate reads the extras into fields that createFragment, onClick,
 * onKeyDown and onRequestPermissionsResult then branch on. The fragment built is kept in a field
 * so that back clicks, key presses, permission results and share actions reach it. In Yiqiwen mode
 * the share icon opens a popup whose buttons feed back into onClick.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.core.log.LogUtil;

import oms.mmc.app.fragment.BaseFragment;
import app.container.FragmentContainerActivity;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.fragment.main.TalvaVanFragment;
import oms.mmc.fortunetelling.corelibrary.fragment.main.YiqiwenFragment;

/**
 * 支持H5页面的Activity
 *
 */
public class WebActivity extends FragmentContainerActivity implements View.OnClickListener {

    private String webTitle;
    private String webUrl;
    private String yiqiwenUrl;
    /**
     * Decides the fragment and the bar's behaviour for the whole activity; it is assigned only in
     * onCreate.
     */
    private boolean isYiqiwen;
    /**
     * When true the ordinary fragment opens its share dialog, otherwise the share icon only shares
     * the link.
     */
    private boolean shareFull = false;

    private View closeRoot;
    private ImageView backView;
    private TextView closeView;
    private TextView titleView;
    private ImageView shareIcon;

    /**
     * createFragment sets only the field that matches isYiqiwen, so the other one stays null.
     */
    private TalvaVanFragment talvaVanFragment;
    private YiqiwenFragment yiqiwenFragment;
    /**
     * Built anew on each share icon click in Yiqiwen mode and dismissed by the share button
     * branches of onClick.
     */
    private PopupWindow shareMenu;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the ordinary fragment receives permission results; in Yiqiwen mode this field is
        // null and nothing is forwarded.
        if (talvaVanFragment != null) {
            talvaVanFragment.onRequestPermissionsResult(
                    requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestTopView(false);

        // The extras are read before super.onCreate because createFragment branches on isYiqiwen
        // and the url fields, so they are already set if the container builds its fragment during
        // that call.
        Intent intent = getIntent();
        webTitle = intent.getStringExtra("web_title");
        webUrl = intent.getStringExtra("web_url");
        yiqiwenUrl = intent.getStringExtra("web_url_yiqiwen");
        isYiqiwen = intent.getBooleanExtra("web_isyiqiwen", false);
        shareFull = intent.getBooleanExtra("share_full", false);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dramevex_plug_container_layout_webactivity);
        closeRoot = findViewById(R.id.dramevex_close_root);
        backView = (ImageView) findViewById(R.id.dramevex_web_back);
        closeView = (TextView) findViewById(R.id.dramevex_web_close);
        shareIcon = (ImageView) findViewById(R.id.dramevex_share_icon);
        titleView = (TextView) findViewById(R.id.dramevex_top_title);

        closeRoot.setOnClickListener(this);
        backView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        titleView.setOnClickListener(this);

        closeRoot.setVisibility(View.VISIBLE);
        // Yiqiwen pages hide the close text, so the back arrow is the only way out from the bar.
        if (isYiqiwen) {
            closeView.setVisibility(View.GONE);
        } else {
            closeView.setVisibility(View.VISIBLE);
        }

        // A null or empty web_title leaves the app name as the title.
        String appName = getString(R.string.dramevex_app_name);
        if (!StringUtils.isEmpty(webTitle)) {
            appName = webTitle;
        }
        titleView.setText(appName);
    }

    @Override
    public final BaseFragment createFragment() {
        if (!isYiqiwen) {
            talvaVanFragment = TalvaVanFragment.newInstance(webUrl, shareFull);
            if (LogUtil.isDebug) {
                LogUtil.log("Dramevex", webUrl);
            }

            // With no url, nothing is loaded and pendingUrl is not set.
            if (!StringUtils.isEmpty(webUrl)) {
                // Load now if the web view is ready, otherwise keep the url for later
                if (talvaVanFragment.isAdded() && talvaVanFragment.webView != null) {
                    if (!StringUtils.isEmpty(webUrl)) {
                        talvaVanFragment.loadUrl(webUrl);
                    } else {
                        talvaVanFragment.reload();
                    }
                } else {
                    talvaVanFragment.pendingUrl = webUrl;
                }
            }

            return talvaVanFragment;
        } else {
            // Same load-or-defer logic as the ordinary branch, but using the web_url_yiqiwen
            // extra.
            yiqiwenFragment = YiqiwenFragment.newInstance(yiqiwenUrl);

            if (!StringUtils.isEmpty(yiqiwenUrl)) {
                if (yiqiwenFragment.isAdded() && yiqiwenFragment.webView != null) {
                    if (!StringUtils.isEmpty(yiqiwenUrl)) {
                        yiqiwenFragment.loadUrl(yiqiwenUrl);
                    } else {
                        yiqiwenFragment.reload();
                    }
                } else {
                    yiqiwenFragment.pendingUrl = yiqiwenUrl;
                }
            }

            return yiqiwenFragment;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2000 is handled here; every other code goes to the superclass.
        if (requestCode != 2000) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        // RESULT_OK refreshes the Yiqiwen fragment with 1, and any other result code with 0.
        if (resultCode == Activity.RESULT_OK) {
            yiqiwenFragment.runRefresh(1);
        } else {
            yiqiwenFragment.runRefresh(0);
        }
    }

    @Override
    public void onClick(View v) {
        // The popup buttons are matched by id because they live in the popup, not in the activity
        // layout. Each one dismisses the popup before sharing: share(true) for yiqiwen_menu_wx,
        // share(false) for yiqiwen_menu_wxmoment.
        if (v.getId() == R.id.yiqiwen_menu_wx) {
            Toast.makeText(this, "分享微信", Toast.LENGTH_SHORT).show();
            shareMenu.dismiss();
            if (yiqiwenFragment != null) {
                yiqiwenFragment.share(true);
            }
        } else if (v.getId() == R.id.yiqiwen_menu_wxmoment) {
            Toast.makeText(this, "分享微信朋友圈", Toast.LENGTH_SHORT).show();
            shareMenu.dismiss();
            if (yiqiwenFragment != null) {
                yiqiwenFragment.share(false);
            }
        }

        // Back first steps back in the web view's history and closes the activity only when there
        // is no history. If the active fragment is null, the click does nothing.
        if (v == backView) {
            boolean navBack = false;
            if (!isYiqiwen) {
                if (talvaVanFragment != null) {
                    if (talvaVanFragment.webView != null && talvaVanFragment.webView.canGoBack()) {
                        talvaVanFragment.webView.goBack();
                        navBack = true;
                    }
                    if (!navBack) {
                        finish();
                    }
                }
            } else {
                if (yiqiwenFragment != null) {
                    if (yiqiwenFragment.webView != null && yiqiwenFragment.webView.canGoBack()) {
                        yiqiwenFragment.webView.goBack();
                        navBack = true;
                    }
                    if (!navBack) {
                        finish();
                    }
                }
            }
        } else if (v == closeView) {
            finish();
        } else if (v == shareIcon) {
            if (isYiqiwen) {
                // The buttons of the new popup use this same listener, so their clicks arrive at
                // the id checks at the top of onClick.
                View sharemenu = LayoutInflater.from(getActivity()).inflate(R.layout.dramevex_yiqiwen_sharemenu, null);
                Button midBtn = (Button) sharemenu.findViewById(R.id.yiqiwen_menu_wx);
                midBtn.setOnClickListener(this);
                Button midBtn2 = (Button) sharemenu.findViewById(R.id.yiqiwen_menu_wxmoment);
                midBtn2.setOnClickListener(this);

                // -2 is WRAP_CONTENT for both width and height. Making it focusable, touchable
                // outside and giving it a background lets a touch outside close it. The -100 x
                // offset shifts it left of the icon.
                shareMenu = new PopupWindow(sharemenu, -2, -2, true);
                shareMenu.setOutsideTouchable(true);
                shareMenu.setBackgroundDrawable(new ColorDrawable());
                shareMenu.showAsDropDown(shareIcon, -100, 0);
            } else {
                if (shareFull) {
                    talvaVanFragment.showShareDialog();
                } else {
                    talvaVanFragment.shareLink();
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The active fragment sees each key first; when it returns true the event counts as
        // handled and the superclass is skipped.
        if (!isYiqiwen) {
            if (talvaVanFragment != null) {
                if (talvaVanFragment.onKeyDown(keyCode, event)) {
                    return true;
                }
            }
        } else {
            if (yiqiwenFragment != null) {
                if (yiqiwenFragment.onKeyDown(keyCode, event)) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
