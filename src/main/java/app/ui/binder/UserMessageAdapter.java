/*
 * Binds each message item into a list row: rounded image in the logo view, title, description and
 * send time, plus a background overlay for expired messages. Tapping a row opens the item's push
 * action and logs an analytics event, unless its type is empty or it is expired.
 */
package app.ui.binder;

import android.view.View;
import android.widget.ImageView;

import analytics2.EventTracker;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;
import oms.mmc.fortunetelling.baselibrary.ext.SuperViewExtKt;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.bean.UserMessageEntity;

import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter;
import app.multitype.BaseViewHolder;

public class UserMessageAdapter extends BaseItemAdapter<UserMessageEntity.ListBean> {


    @Override
    public int getItemLayoutId(int position) {
        // Every position returns the same layout, so all rows share one view type.
        return R.layout.dramevex_user_message_item;
    }


    @Override
    public void convertData(BaseViewHolder holder, UserMessageEntity.ListBean item, int position) {
        try {
            ImageView ivLogo = (ImageView) holder.getView(R.id.iv_logo);
            ImageView ivBg = (ImageView) holder.getView(R.id.iv_bg);
            ImageLoader2.getInstance().loadUrlImageToCorner(getActivity(), item.getImg_url(), ivLogo, 0, 5);
            holder.getTextView(R.id.user_messagelist_title).setText(item.getTitle());
            holder.getTextView(R.id.user_messagelist_content).setText(item.getDesc());
            holder.getTextView(R.id.user_messagelist_date).setText(item.getSend_at());
            holder.getView(R.id.dramevex_message_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty type means there is no action to open, so the tap does nothing at
                    // all.
                    if (StringUtils.isEmpty(item.getType())) return;
                    // An expired_at of 1 marks an expired message; the overlay check below uses
                    // the same rule.
                    if (item.getExpired_at() == 1) {
                        SuperViewExtKt.showToastExt("活动已过期", false);
                        return;

                    }
                    SuperIntentManage.INSTANCE.openPushAction(getActivity(), item.getType(), item.getType_param());
                    EventTracker.onEvent(getActivity(), "message", "点击我的消息具体：" + item.getTitle());
                }
            });
            // Expired messages show the background overlay
            if(item.getExpired_at()==1){
                ivBg.setVisibility(View.VISIBLE);
            }else{
                // Holders may be reused, so the overlay is hidden explicitly rather than left from
                // an expired row.
                ivBg.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any binding failure is only printed, so a row may stay partly filled.
            e.printStackTrace();
        }
    }
}
