/*
 * Shows a membership join prompt whose visibility is decided once, during construction. Logged-in
 * VIP users get a hidden view with no click handlers. Everyone else sees help and join buttons
 * that open the membership page, and the join button also records a fixed event first. A final
 * check hides the view whenever the VIP feature is off, overriding the earlier choice.
 */
package com.talvavan.mingdeng.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvavan.mingdeng.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import feature.lamp.core.LampManager;
import feature.lamp.core.event.LampEventRecorder;
import feature.account.login.service.handler.LoginBridge;

public class VipJoinView extends RelativeLayout {
    public VipJoinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.dramevex_vip_join_view, VipJoinView.this, true);

        // Short-circuiting calls getUserInFo only for a logged-in user.
        if (LoginBridge.getMsgHandler().isLogin() && LoginBridge.getMsgHandler().getUserInFo().isVip()) {

            setVisibility(GONE);
        } else {

            setVisibility(VISIBLE);
            // Handlers are attached only in this branch, so for a VIP user the buttons stay
            // without listeners.
            findViewById(R.id.tv_ask).setOnClickListener(new View.OnClickListener() {
                                                             @Override
                                                             public void onClick(View v) {
                                                                 NBSActionInstrumentation.onClickEventEnter(v, this);
                                                                 LampManager.getInstance().getMdClickHandler().goToVip(context, "");
                                                                 NBSActionInstrumentation.onClickEventExit();
                                                             }
                                                         }
            );
            findViewById(R.id.tv_join).setOnClickListener(new View.OnClickListener() {
                                                              @Override
                                                              public void onClick(View v) {
                                                                  NBSActionInstrumentation.onClickEventEnter(v, this);
                                                                  // The event is recorded before navigation starts.
                                                                  LampEventRecorder.onEvent(getContext(), "明灯_灯_VIP：v1024_qfmd_qingdengge_diandeng_VIP");

                                                                  LampManager.getInstance().getMdClickHandler().goToVip(context, "1");
                                                                  NBSActionInstrumentation.onClickEventExit();
                                                              }
                                                          }
            );
        }


        // This check runs last, so it overrides the VISIBLE set above when the feature is off.
        if (!LampManager.getInstance().isOpenVipFunc()) {
            setVisibility(GONE);
        }
    }

    /**
     * This replaces the label of tv_ask, which is the same view that carries the help click
     * handler.
     */
    public void setText(String text) {
        ((TextView) findViewById(R.id.tv_ask)).setText(text);
    }
}
