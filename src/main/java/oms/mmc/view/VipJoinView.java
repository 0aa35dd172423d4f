/*
 * Membership prompt with an ask action and a join action, both opening the "ljvip" module, with
 * "1" only for join. VIP status is checked once at construction. The click listeners are attached
 * only when the user is not VIP, so a view built for a VIP user has no click handlers.
 */
package oms.mmc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.login.MsgHandler;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.dramevex.plug.R;

public class VipJoinView extends RelativeLayout {


    public VipJoinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.dramevex_vip_join_view, this, true);


        // Null user info counts as not VIP, so the prompt is shown and wired.
        if (MsgHandler.getMsgHandler().getUserInFo() != null && MsgHandler.getMsgHandler().getUserInFo().isVip()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            findViewById(R.id.tv_ask).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseLingJiApplication.getApp().getPluginService().openModule(context, "ljvip", "");

                }
            });

            findViewById(R.id.tv_join).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseLingJiApplication.getApp().getPluginService().openModule(context, "ljvip", "1");
                }
            });


        }
    }

    /**
     * Replaces the ask label's text whatever the visibility, since the view is inflated in every
     * case.
     */
    public void setText(String title) {
        TextView tv_ask = findViewById(R.id.tv_ask);
        tv_ask.setText(title);
    }
}
