/*
 * Shows a membership banner whose two buttons open the membership page and log analytics events.
 * Each event includes the banner's current title. upDate hides the banner when the VIP feature is
 * off or the user is a logged-in VIP, and shows it otherwise. It runs at construction and whenever
 * it is called again. setText fills the texts and logs a display event for users who are not VIP,
 * and setJoinBtnUmeng adds an extra event that the join button records.
 */
package com.talvavan.mingdeng.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvavan.mingdeng.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import feature.lamp.core.LampManager;
import feature.lamp.core.event.LampEventRecorder;
import feature.account.login.service.handler.LoginBridge;

import common.base.analytics.EventAnalytics;

public class VipBottomView extends RelativeLayout {
    /**
     * This is kept so that setText can log analytics with it.
     */
    public Context context;
    /**
     * While this is null, the join click records no extra event. The field is read at click time,
     * so it can be set after construction.
     */
    public String umengId = null;
    public VipBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public void setImg(int imgId, int tvJoinId) {
        ImageView iv_icon = findViewById(R.id.iv_icon);
        TextView tv_join = findViewById(R.id.tv_join);
        iv_icon.setBackgroundResource(imgId);
        tv_join.setBackgroundResource(tvJoinId);
    }

    public void setText(String title, String msg, String price) {
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_msg = findViewById(R.id.tv_msg);
        TextView tv_price = findViewById(R.id.tv_price);
        tv_title.setText(title);
        tv_msg.setText(msg);
        tv_price.setText(price);
        // Short-circuiting means getUserInFo is called only for a logged-in user. The display
        // event is logged for logged-out users and for users who are not VIP.
        if (!LoginBridge.getMsgHandler().isLogin() || !LoginBridge.getMsgHandler().getUserInFo().isVip()) {
            EventAnalytics.onEvent(context, "V10.0.0_vip_bottom", "显示：" + title);
        }
    }

    public void setJoinBtnUmeng(String umengId) {
        this.umengId = umengId;
    }

    /**
     * Visibility is recomputed only when this runs, so after a login or VIP change it must be
     * called again.
     */
    public void upDate() {
        if (!LampManager.getInstance().isOpenVipFunc()) {
            setVisibility(GONE);
            return;
        }
        if (LoginBridge.getMsgHandler().isLogin() && LoginBridge.getMsgHandler().getUserInFo().isVip()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }

    }

    public final void initView(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.dramevex_qifutai_vip_view, VipBottomView.this, true);

        // The title view is captured here, so both click handlers log the text it holds at click
        // time, including text set later through setText.
        final TextView tv_title = findViewById(R.id.tv_title);

        findViewById(R.id.iv_ask).setOnClickListener(new View.OnClickListener() {
                                                         @Override
                                                         public void onClick(View v) {
                                                             // The instrumentation enter and exit calls wrap the
                                                             // handler body, so exit must remain the last
                                                             // statement.
                                                             NBSActionInstrumentation.onClickEventEnter(v, this);
                                                             // The help icon passes an empty string to goToVip,
                                                             // whereas the join button passes "1".
                                                             LampManager.getInstance().getMdClickHandler().goToVip(context, "");
                                                             EventAnalytics.onEvent(context, "V10.0.0_vip_bottom", "点击问号：" + tv_title.getText().toString());
                                                             NBSActionInstrumentation.onClickEventExit();
                                                         }
                                                     }
        );
        findViewById(R.id.tv_join).setOnClickListener(new View.OnClickListener() {
                                                          @Override
                                                          public void onClick(View v) {
                                                              NBSActionInstrumentation.onClickEventEnter(v, this);
                                                              LampManager.getInstance().getMdClickHandler().goToVip(context, "1");
                                                              EventAnalytics.onEvent(context, "V10.0.0_vip_bottom", "点击加入会员：" + tv_title.getText().toString());
                                                              // The extra event is recorded only after
                                                              // setJoinBtnUmeng has supplied an id.
                                                              if (umengId != null) {
                                                                  LampEventRecorder.onEvent(context, umengId);
                                                              }
                                                              NBSActionInstrumentation.onClickEventExit();
                                                          }
                                                      }
        );

        // This runs after the listeners are wired, so the banner starts hidden or shown to match
        // the current login and feature state.
        upDate();

    }

}
