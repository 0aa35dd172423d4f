/*
 * Bottom banner that sends users who are not VIP to the membership module. At construction and on
 * upDate, it is hidden when the login handler reports a VIP user and shown otherwise, including
 * when there is no user info. The question-mark icon, the join button and the whole item each open
 * the "ljvip" module, with "1" for the join button and an empty argument for the other two. Each
 * click logs an event tagged with the current title text. The join button and the whole item also
 * call the optional click callback afterwards. setText fills the labels and logs a display event
 * only for users who are not VIP.
 */
package oms.mmc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.login.MsgHandler;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.dramevex.plug.R;

import analytics2.EventTracker;
import oms.mmc.fortunetelling.independent.elrevan.ViewClickListener;

public class VipBottomView extends RelativeLayout {
    /**
     * Kept for the click listeners and for setText's tracking call.
     */
    public Context context;

    public VipBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.dramevex_qifutai_vip_view, this, true);
        // The listeners read this label's text at click time, so a title set later by setText
        // appears in the logged event.
        TextView tv_title = findViewById(R.id.tv_title);

        findViewById(R.id.iv_ask).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseLingJiApplication.getApp().getPluginService().openModule(context, "ljvip", "");
                EventTracker.onEvent(context, "V10.0.0_vip_bottom", "点击问号：" + tv_title.getText().toString());
            }
        });

        findViewById(R.id.tv_join).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseLingJiApplication.getApp().getPluginService().openModule(context, "ljvip", "1");
                EventTracker.onEvent(context, "V10.0.0_vip_bottom", "点击加入会员：" + tv_title.getText().toString());
                if (clickCallback != null) {
                    clickCallback.itemViewClick();
                }
            }
        });

        // Whole-item clicks log two events, the tagged bottom event and a separate page-level VIP
        // click, before notifying the callback.
        findViewById(R.id.vip_ad).setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                BaseLingJiApplication.getApp().getPluginService().openModule(context, "ljvip", "");
                EventTracker.onEvent(context, "V10.0.0_vip_bottom", "点击一整个item：" + tv_title.getText().toString());
                EventTracker.onEvent(context, "V1014_qifutai_daojupage_vip_click");
                if (clickCallback != null) {
                    clickCallback.itemViewClick();
                }
            }
        });


        // Missing user info counts as not VIP, so the banner shows for users who are not logged
        // in.
        int vis = View.VISIBLE;
        if (MsgHandler.getMsgHandler().getUserInFo() != null && MsgHandler.getMsgHandler().getUserInFo().isVip()) {
            vis = View.GONE;
        }
        setVisibility(vis);
    }

    public void setText(String title, String msg, String price) {
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_msg = findViewById(R.id.tv_msg);
        TextView tv_price = findViewById(R.id.tv_price);
        tv_title.setText(title);
        tv_msg.setText(msg);
        tv_price.setText(price);
        // Only the event depends on VIP status; the labels are set either way, and visibility is
        // left as it is.
        if (MsgHandler.getMsgHandler().getUserInFo() == null || !MsgHandler.getMsgHandler().getUserInFo().isVip()) {
            EventTracker.onEvent(context, "V10.0.0_vip_bottom", "显示：" + title);
        }
    }

    /**
     * imgId1 becomes the icon's background and imgId2 the join button's background.
     */
    public void setImg(int imgId1, int imgId2) {
        ImageView iv_icon = findViewById(R.id.iv_icon);
        TextView tv_join = findViewById(R.id.tv_join);
        iv_icon.setBackgroundResource(imgId1);
        tv_join.setBackgroundResource(imgId2);
    }

    public ItemViewClickCallback clickCallback;

    public void setClickCallback(ItemViewClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * Called after the module is opened and the event is logged, from the join button and the
     * whole item but not from the question-mark icon.
     */
    public interface ItemViewClickCallback {
        void itemViewClick();
    }

    /**
     * Applies the same VIP rule as initView; call it after the user's VIP status may have changed.
     */
    public void upDate() {
        int vis = View.VISIBLE;
        if (MsgHandler.getMsgHandler().getUserInFo() != null && MsgHandler.getMsgHandler().getUserInFo().isVip()) {
            vis = View.GONE;
        }
        setVisibility(vis);
    }
}
