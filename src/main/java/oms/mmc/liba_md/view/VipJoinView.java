/*
 * Shows a VIP join prompt with an ask link and a join button, both routed to the configured click
 * handler's goToVip. Visibility is decided once during inflation: hidden for VIP users or when the
 * VIP feature is off, otherwise shown.
 */
package oms.mmc.liba_md.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import oms.mmc.centerservice.manage.LoginManage;
import oms.mmc.liba_md.LampConfig;
import oms.mmc.liba_md.R;
import oms.mmc.liba_md.util.EventTracker;

public class VipJoinView extends RelativeLayout {

	public VipJoinView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public final void initView(final Context context) {
		LayoutInflater.from(context).inflate(R.layout.dramevex_vip_join_view, this, true);
		// For VIP users the view is hidden and no click listeners are attached.
		if (LoginManage.INSTANCE.isVip()) {
			setVisibility(View.GONE);
		} else {
			setVisibility(View.VISIBLE);
			findViewById(R.id.tv_ask).setOnClickListener(new OnClickListener() {

				@Override public void onClick(View v) {
					if (LampConfig.getInstance().getMdClickHandler() != null) {
						LampConfig.getInstance().getMdClickHandler().goToVip(context, "");
					}
				}
			});
			findViewById(R.id.tv_join).setOnClickListener(new OnClickListener() {

				@Override public void onClick(View v) {

					// Only the join button logs an event, and it does so before the handler check,
					// so it is logged even when no handler is configured.
					EventTracker.onEvent(getContext(), "明灯_灯_VIP：v1024_qfmd_qingdengge_diandeng_VIP");

					if (LampConfig.getInstance().getMdClickHandler() != null) {
						LampConfig.getInstance().getMdClickHandler().goToVip(context, "1");
					}
				}
			});
		}

		// Checked last so a disabled VIP feature hides the view even for non-VIP users who got
		// listeners above.
		if (!LampConfig.getInstance().isOpenVipFunc()) {
			setVisibility(View.GONE);
		}
	}

	public void setText(String str) {
		TextView tv_ask = findViewById(R.id.tv_ask);
		tv_ask.setText(str);
	}
}
