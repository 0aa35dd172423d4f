/*
 * Binds each user message to a list row and handles taps on it. For each item it loads the image
 * URL into the logo view and fills the title, description and send-time text. It shows the
 * background overlay only when the item's expired flag is 1. A tap does nothing when the item has
 * no type, shows a short toast when the item is expired, and otherwise hands the type and its
 * parameter to the action router and logs a click event.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import image.loader.ImageLoader2;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.bean.UserMessageEntity;

import platform.app.core.base.util.StringUtils;
import platform.app.core.business.router.ActionRouter;
import platform.app.stat.MobStatWrapper;

public class UserMessageAdapter extends BaseQuickAdapter<UserMessageEntity.ListBean, BaseViewHolder> {
    /**
     * Cast to Activity on every bind, so it must be an Activity; any other Context throws, and the
     * catch below leaves that row partly bound.
     */
    public Context context;

    public UserMessageAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, final UserMessageEntity.ListBean item) {
        try {
            ImageView logo = helper.getView(R.id.iv_logo);
            ImageView bg = helper.getView(R.id.iv_bg);
            ImageLoader2.getInstance().loadUrlImage((Activity) context, item.getImg_url(), logo, 0);
            helper.setText(R.id.user_messagelist_title, item.getTitle());
            helper.setText(R.id.user_messagelist_content, item.getDesc());
            helper.setText(R.id.user_messagelist_date, item.getSend_at());
            helper.setOnClickListener(R.id.dramevex_message_layout, new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // An empty type means there is nowhere to route, so the tap is ignored without
                    // a toast or stat event.
                    if(StringUtils.isEmpty(item.getType())){
                        return;
                    }
                    // The expired flag is read when the tap happens, so an item whose flag is 1
                    // never reaches the router.
                    if(item.getExpired_at()==1){
                        Toast toast = Toast.makeText(context,"活动已过期",Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        return;
                    }
                        ActionRouter.getInstance().openAction(context,item.getType(),item.getType_param());
                        MobStatWrapper.onEvent(context, "message", "点击我的消息具体：" + item.getTitle());

                }
            });
            // Both branches are needed because rows are recycled; without GONE, a reused row could
            // keep the overlay from an expired item.
            if(item.getExpired_at()==1){
                bg.setVisibility(View.VISIBLE);
            }else {
                bg.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
