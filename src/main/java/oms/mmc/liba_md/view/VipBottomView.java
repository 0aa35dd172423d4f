/*
 * Shows a VIP promotion banner that hides itself when the VIP feature is switched off in
 * LampConfig or the logged-in user is already a VIP. Both buttons hand off to the configured click
 * handler's goToVip, the question mark with an empty argument and the join button with "1", and
 * each click logs an event under eventId labelled with the title currently shown. The join button
 * can also log an extra event set by the caller.
 */
package oms.mmc.liba_md.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import oms.mmc.liba_md.util.EventTracker;

import oms.mmc.centerservice.manage.LoginManage;
import oms.mmc.liba_md.LampConfig;
import oms.mmc.liba_md.R;
import oms.mmc.liba_md.util.EventTracker;

public class VipBottomView extends RelativeLayout {

	public final String eventId = "V10.0.0_vip_bottom";
	public Context context;

	public String joinUmengId = null;

	public VipBottomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView(context);
	}

	public final void initView(final Context context) {
		LayoutInflater.from(context).inflate(R.layout.dramevex_qifutai_vip_view, this, true);

		// Looked up once, but the click handlers read its text at click time, so they see any
		// title set later by setText.
		final TextView titleView = findViewById(R.id.tv_title);

		findViewById(R.id.iv_ask).setOnClickListener(new OnClickListener() {

			@Override public void onClick(View v) {
				if (LampConfig.getInstance().getMdClickHandler() != null) {
					LampConfig.getInstance().getMdClickHandler().goToVip(context, "");
				}
				EventTracker.onEvent(context, eventId, "点击问号：" + titleView.getText().toString());
			}
		});
		findViewById(R.id.tv_join).setOnClickListener(new OnClickListener() {

			@Override public void onClick(View v) {
				if (LampConfig.getInstance().getMdClickHandler() != null) {
					LampConfig.getInstance().getMdClickHandler().goToVip(context, "1");
				}
				EventTracker.onEvent(context, eventId, "点击加入会员：" + titleView.getText().toString());
				if (joinUmengId != null) {
					EventTracker.onEvent(joinUmengId);
				}
			}
		});
		upDate();
	}

	public void setImg(int imgResId, int btnResId) {
		ImageView tv_icon = findViewById(R.id.iv_icon);
		TextView tv_join = findViewById(R.id.tv_join);
		tv_icon.setBackgroundResource(imgResId);
		tv_join.setBackgroundResource(btnResId);
	}

	public void setText(String title, String msg, String btnText) {
		TextView tv_title = findViewById(R.id.tv_title);
		TextView tv_msg = findViewById(R.id.tv_msg);
		// The button label goes to the tv_price view, not to tv_join.
		TextView tv_join = findViewById(R.id.tv_price);
		tv_title.setText(title);
		tv_msg.setText(msg);
		tv_join.setText(btnText);

		// The display event is skipped for VIP users, for whom upDate hides the banner.
		if (!LoginManage.INSTANCE.isVip()) {
			EventTracker.onEvent(context, eventId, "显示：" + title);
		}
	}

	public void upDate() {
		// The feature switch takes precedence: with it off the banner stays hidden whatever the
		// VIP state. upDate runs once from initView and can be called again to reflect a changed
		// login or VIP state.
		if (!LampConfig.getInstance().isOpenVipFunc()) {
			setVisibility(View.GONE);
			return;
		}
		if (LoginManage.INSTANCE.isVip()) {
			setVisibility(View.GONE);
		} else {
			setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The id is logged as an extra event only on join clicks; null turns that off.
	 */
	public void setJoinBtnUmeng(String eventId) {
		this.joinUmengId = eventId;
	}
}
