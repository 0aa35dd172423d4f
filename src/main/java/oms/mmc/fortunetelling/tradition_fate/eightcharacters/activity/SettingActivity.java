/*
 * Settings menu screen. createView inflates the layout, sends the clicks of eight buttons to
 * onClick, and fills in the version line when a version name is available. onClick chooses the
 * action by view id. Two buttons open bazi activities, and two open WebActivity with a title and
 * URL that remote config can override. Three call MMCUtil for rating, sharing and feedback.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.util.VersionUtils;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.ConfigLoader;
import oms.mmc.dramevex.plug.R;
import oms.mmc.util.MMCUtil;
import oms.mmc.util.RemoteConfigUtils;

public class SettingActivity extends BaziBaseActivity
        implements View.OnClickListener {
    private TextView versionText;
    private Button orderButton;

    @Override
    protected final View createView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.eightcharacters_bazi_setting, null);
        Button mRemindBtn = view.findViewById(R.id.meiri_tixing_button_setting);
        Button mItemMingJiaBtn = view.findViewById(R.id.bazi_mingjia_button_setting);
        Button mItemXueTangBtn = view.findViewById(R.id.bazi_xuetang_button_setting);
        Button mItemChuwangBtn = view.findViewById(R.id.lingjiechu_wang_button_setting);
        Button mItemShopBtn = view.findViewById(R.id.kaiyun_shangcheng_button_setting);
        // orderButton is kept in a field and gets no click listener here.
        this.orderButton = ((Button) view.findViewById(R.id.order_button_setting));
        Button mItemCommentBtn = view.findViewById(R.id.yingyong_pingfen_button_setting);
        Button mItemShareBtn = view.findViewById(R.id.ruanjian_fenxiang_button_setting);
        Button mItemFeedBackBtn = view.findViewById(R.id.yijian_fankui_button_setting);
        mRemindBtn.setOnClickListener(this);
        mItemXueTangBtn.setOnClickListener(this);
        mItemMingJiaBtn.setOnClickListener(this);
        mItemChuwangBtn.setOnClickListener(this);
        mItemShopBtn.setOnClickListener(this);
        mItemCommentBtn.setOnClickListener(this);
        mItemShareBtn.setOnClickListener(this);
        mItemFeedBackBtn.setOnClickListener(this);

        // setting version info.
        this.versionText = ((TextView) view.findViewById(R.id.version_textView_setting));
        String version = VersionUtils.getVersionName(getActivity());
        // If the version name is null or empty, the text view keeps its layout text; otherwise the
        // version is formatted into the eightcharacters_version pattern.
        if (!TextUtils.isEmpty(version)) {
            String string = getString(R.string.eightcharacters_version);
            this.versionText.setText(String.format(string, version));
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        // An id that matches no branch below falls through and does nothing.
        int id = view.getId();
        if (id == R.id.bazi_mingjia_button_setting) {
            Context context = getActivity();
            Intent intent = new Intent(context, BaziMingjiaActivity.class);
            context.startActivity(intent);
        } else if (id == R.id.bazi_xuetang_button_setting) {
            Context context = getActivity();
            // This activity is started by its class name as a string, so the name is resolved only
            // at run time.
            Intent intent = new Intent().setClassName(context, "oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.BaziXuetangActivity");
            context.startActivity(intent);
        } else if (id == R.id.lingjiechu_wang_button_setting) {
            Context context = getActivity();
            String title = context.getString(R.string.ming_li_zi_xun);

            // The title and URL default to resource strings; a non-null remote config for
            // "mmc_dramevex_minglizixun" replaces both together.
            String cwUrl = BaseLingJiApplication.getApp().getResources().getString(R.string.eightcharacters_lingjie_chuwang);
            RemoteConfigUtils.ShopInfo config = ConfigLoader.getConfig(context, "mmc_dramevex_minglizixun");
            if (config != null) {
                title = config.title;
                cwUrl = config.url;
            }
            WebActivity.goBrowser(context, cwUrl, title);
        } else if (id == R.id.kaiyun_shangcheng_button_setting) {
            Context context = getActivity();
            String title = context.getString(R.string.dramevex_shop);
            String shopUrl = BaseLingJiApplication.getApp().getResources().getString(R.string.eightcharacters_menu_liji_shangcheng);
            // Same pattern as above, using the "mmc_lingjishop" config key.
            RemoteConfigUtils.ShopInfo config = ConfigLoader.getConfig(context, "mmc_lingjishop");
            if (config != null) {
                title = config.title;
                shopUrl = config.url;
            }
            WebActivity.goBrowser(context, shopUrl, title);
        } else {
            if (id == R.id.yingyong_pingfen_button_setting) {
                // The channel string picks the rating target: exactly "GM" opens Google Play, and
                // any other value calls goMark.
                if ("GM".equals(getActivity().getString(R.string.bazi_version_channel))) {
                    MMCUtil.goGooglePlay(getActivity());
                } else {
                    MMCUtil.goMark(getActivity());
                }
            } else if (id == R.id.ruanjian_fenxiang_button_setting) {
                Context context = getActivity();
                // Shares with the app name, the share title and the second share message.
                MMCUtil.goShareView(context, context.getString(R.string.eightcharacters_app_name),
                        context.getString(R.string.eightcharacters_share_title),
                        context.getString(R.string.eightcharacters_share_message_2));
            } else if (id == R.id.yijian_fankui_button_setting) {
                Context context = getActivity();
                MMCUtil.goAdvise(context, context.getString(R.string.eightcharacters_app_name));
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.eightcharacters_empty_menu, menu);
        return true;
    }

    @Override
    protected void setupTopTitle(TextView titleView) {
        titleView.setText(BaseLingJiApplication.getApp().getResources().getString(R.string.eightcharacters_ruanjian_shezhi));
    }
}
