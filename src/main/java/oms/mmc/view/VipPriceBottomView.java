/*
 * Bottom price bar that shows a title, a regular price and a VIP price, plus a join button. The
 * button logs a click tagged with the current title, calls the optional callback, then opens the
 * "ljvip" module with "1". Visibility follows the login handler's user info at construction and on
 * update: visible when there is no user info or the user is not VIP. Each setText variant logs a
 * display event under the same rule.
 */
package oms.mmc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.login.MsgHandler;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.dramevex.plug.R;

import analytics2.EventTracker;

public class VipPriceBottomView extends RelativeLayout {
    public Context context;

    public VipPriceBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.dramevex_vip_buy_detail_bottom, this, true);
        // The listener reads this label when clicked, so it reports whatever title setText last
        // set.
        TextView tv_title = findViewById(R.id.tv_title);

        findViewById(R.id.tv_join).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order is event, then callback, then module launch, so the callback runs before
                // the membership screen opens.
                EventTracker.onEvent(context,"V10.0.0_vip_price_bottom","点击："+tv_title.getText().toString());
                if(clickCallback != null){
                    clickCallback.onClick();
                }
                BaseLingJiApplication.getApp().getPluginService().openModule(context, "ljvip", "1");
            }
        });
        // Starts hidden and becomes visible only when the user is missing or not VIP.
        int viewVisibility = GONE;
        if (MsgHandler.getMsgHandler().getUserInFo() == null || !MsgHandler.getMsgHandler().getUserInFo().isVip()) {
            viewVisibility = VISIBLE;
        }
        setVisibility(viewVisibility);
    }

    public void setText(String title, String price, String vipPrice) {
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_price = findViewById(R.id.tv_price);
        TextView tv_vip_price = findViewById(R.id.tv_vip_price);
        tv_title.setText(title);
        tv_price.setText(price);
        tv_vip_price.setText(vipPrice);
        if (MsgHandler.getMsgHandler().getUserInFo() == null || !MsgHandler.getMsgHandler().getUserInFo().isVip()) {
            EventTracker.onEvent(context,"V10.0.0_vip_price_bottom","展示："+title);
        }
    }

    /**
     * Fills the same three fields as the three-argument form, with originPrice in the regular
     * price field and nowPrice in the VIP price field.
     */
    public void setText(String title, String originPrice, String nowPrice, String discount, String price) {
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_price = findViewById(R.id.tv_price);
        TextView tv_vip_price = findViewById(R.id.tv_vip_price);
        tv_title.setText(title);
        tv_price.setText(originPrice);
        tv_vip_price.setText(nowPrice);
        if (MsgHandler.getMsgHandler().getUserInFo() == null || !MsgHandler.getMsgHandler().getUserInFo().isVip()) {
            EventTracker.onEvent(context,"V10.0.0_vip_price_bottom","展示："+title);
        }
    }

    /**
     * Sets the join button's background from imgId.
     */
    public void setImg(int img, int imgId) {
        TextView tv_join = findViewById(R.id.tv_join);
        tv_join.setBackgroundResource(imgId);
    }

    public PriceClickCallback clickCallback;

    public void setClickCallback(PriceClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public interface PriceClickCallback {
        void onClick();
    }

    /**
     * Puts the listener on the title row, replacing any listener set there before.
     */
    public void setLeftOnClick(OnClickListener listener) {
        LinearLayout ly = findViewById(R.id.ly_title);
        ly.setOnClickListener(listener);
    }

    /**
     * Applies the same VIP rule as initView; call it after login or membership status changes.
     */
    public void update() {
        int vis = View.VISIBLE;
        if (MsgHandler.getMsgHandler().getUserInFo() != null && MsgHandler.getMsgHandler().getUserInFo().isVip()) {
            vis = View.GONE;
        }
        setVisibility(vis);
    }
}
