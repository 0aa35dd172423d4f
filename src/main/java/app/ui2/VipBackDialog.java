/*
 * Shows a full-screen offer dialog to users who are not VIP. It fills the title, message, list
 * price and member price from the arguments. Both buttons dismiss the dialog, log an event and
 * open the VIP page, differing in the argument passed to gotoVip. The display itself is also
 * logged.
 */
package app.ui2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velviria.callerel.R;

import analytics2.EventTracker;
import app.core.AppConfig;
import callerel.shengpin.FullScreenDialog;

public class VipBackDialog {


    /**
     * Returns false without showing anything for a VIP user and true once the dialog is shown;
     * source is both the title text and the event label.
     */
    public static boolean show(final Activity activity, final String source, String name, String marketPrice, String price) {
        // 判断是否是会员
        if (AppConfig.getInstance(activity).isVip()) {
            return false;
        }

        final Dialog dialog = new FullScreenDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dramevex_vip_back_dialog, null);

        // 看看
        view.findViewById(R.id.tv_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Two different EventTracker classes are used here: analytics2 for the labelled
                // event and app.core for the unlabelled one.
                EventTracker.onEvent(activity, "V10.0.0_vip_back_dialog", "" + source);

                AppConfig.getInstance(activity).getCalleRelClick().gotoVip(activity, "");
                app.core.EventTracker.onEvent(activity, "");
            }
        });
        // 购买
        view.findViewById(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                app.core.EventTracker.onEvent(activity,
                        "藏宝阁_卡_返回弹窗_成为会员：v1024_cbg_card_detail_back_vip");
                dialog.dismiss();
                EventTracker.onEvent(activity, "V10.0.0_vip_back_dialog", "点击马上成为会员：" + source);

                AppConfig.getInstance(activity).getCalleRelClick().gotoVip(activity, "1");
            }
        });

        TextView tv_title = view.findViewById(R.id.tv_title); // 标题
        TextView tv_msg = view.findViewById(R.id.tv_msg); // 消息
        TextView tv_price = view.findViewById(R.id.tv_price); // 售价
        TextView tv_vipPrice = view.findViewById(R.id.tv_vipPrice); // 会员价


        tv_title.setText(source);
        tv_msg.setText(name);
        tv_price.setText(marketPrice);
        tv_vipPrice.setText(price);
        dialog.setContentView(view);

        // 原价加中划线
        tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


        dialog.show();
        // Logged after show, so each display of the dialog is recorded.
        EventTracker.onEvent(activity, "V10.0.0_vip_back_dialog", "" + source);
        return true;
    }
}
