/*
 * Turns the top bar's right button into a menu trigger and fills the bar's popup with four
 * actions: feedback, share, rating, and opening an app through MMCUtil.openWeixin. One shared
 * click listener closes the popup first and then dispatches on the clicked view's id to MMCUtil
 * helpers. The last action also sends whether the app opened to MobclickAgent under the event
 * "weixin". The popup view is inflated without a parent and handed to the top bar, which shows it.
 */
package oms.mmc.fortunetelling.independent.elrevan.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.PopupWindow;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.R;
import oms.mmc.util.MMCUtil;
import oms.mmc.widget.MMCTopBarView;

public class PopupWindowsUtil {

    /**
     * 初始化 TopBar，添加 Menu 菜单
     */
    public static void setupTopBarPopupWindows(final Context context, MMCTopBarView topbar) {
        Button rightButton = topbar.getRightButton();

        rightButton.setVisibility(View.VISIBLE);
        // Clearing the background leaves only the menu icon, which sits on the right side at its
        // intrinsic size.
        rightButton.setBackgroundDrawable(null);

        Drawable drawable = context.getResources().getDrawable(R.drawable.elrevan_plug_base_menu_sel);
        rightButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        // Turns on the bar's popup, whose PopupWindow the listener below closes.
        topbar.setEnablePopupWindows(true);


        LayoutInflater inflater = LayoutInflater.from(context);
        View popupView = inflater.inflate(R.layout.elrevan_plug_main_popup_layout, null);

        // Kept final so the click listener can dismiss the same window the top bar shows.
        final PopupWindow popup = topbar.getPopupWindow();

        Animation show = AnimationUtils.loadAnimation(context, R.anim.oms_mmc_popup_in);
        popupView.setAnimation(show);

        android.view.View.OnClickListener l = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismissing before the dispatch closes the popup even when the chosen action
                // opens another screen.
                popup.dismiss();
                int id = v.getId();
                if (id == R.id.popup_advise_item) {
                    MMCUtil.goAdvise(context, context.getString(R.string.elrevan_plug_app_name));
                } else if (id == R.id.popup_share_item) {
                    String intentTitle = context.getString(R.string.elrevan_plug_app_share_title);
                    String adTitle = intentTitle;
                    // The app's package name is the format argument of the share text, and the
                    // share title doubles as the ad title.
                    String adContent = context.getString(R.string.elrevan_plug_app_share_text, context.getPackageName());

                    MMCUtil.goShareView(context, intentTitle, adTitle, adContent);
                } else if (id == R.id.popup_mark_item) {
                    MMCUtil.goMark(context);
                } else if (id == R.id.popup_wechat_item) {
                    boolean isWeChatIsInstall = MMCUtil.openWeixin(context);

                    // The boolean result is sent as a string event value, so both outcomes are
                    // recorded.
                    MobclickAgent.onEvent(context, "weixin", String.valueOf(isWeChatIsInstall));
                }
            }
        };
        // All four items share one listener; an id that matches no branch above only dismisses the
        // popup.
        popupView.findViewById(R.id.popup_advise_item).setOnClickListener(l);
        popupView.findViewById(R.id.popup_share_item).setOnClickListener(l);
        popupView.findViewById(R.id.popup_wechat_item).setOnClickListener(l);
        popupView.findViewById(R.id.popup_mark_item).setOnClickListener(l);

        topbar.addTopPopupWindowItem(popupView);
    }
}
