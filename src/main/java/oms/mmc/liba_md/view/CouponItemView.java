/*
 * Fills a coupon row: prizeTitle turns the coupon's type and amounts into the headline value, and
 * setData binds that value, the name, a use-button listener and a days-left countdown into the
 * inflated child views.
 */
package oms.mmc.liba_md.view;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvavan.pay.model.CouponModel;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import oms.mmc.liba_md.R;

public class CouponItemView extends LinearLayout {

	public CouponItemView(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(context).inflate(R.layout.md_coupon_top_item, this, true);
	}

	public static String prizeTitle(CouponModel coupon) {
		String type = coupon.getType();

		DecimalFormat df = new DecimalFormat("0.##");
		if ("random".equals(type)) {
			// Shows the saving capped at the maximum saving; the "save" type below is handled the
			// same way.
			return df.format(Math.min(coupon.getSave(), coupon.getMaxSave())) + "元";
		} else if ("discount".equals(type)) {
			if (coupon.getDiscount() == 0) {
				return "免费";
			} else {
				// The discount is divided by ten and "0.##" drops trailing zeros, so 85 gives
				// "8.5折" and 80 gives "8折".
				float f = coupon.getDiscount() != 0 ? coupon.getDiscount().floatValue() / 10 : 0;
				return df.format(f) + "折";
			}
		} else if ("save".equals(type)) {
			return df.format(Math.min(coupon.getSave(), coupon.getMaxSave())) + "元";
		}

		// Any unrecognised type yields an empty headline.
		return "";
	}

	public void setData(Context context, CouponModel coupon, OnClickListener onUse) {
		TextView tv_num = findViewById(R.id.tv_num);
		TextView tv_title = findViewById(R.id.tv_title);
		TextView tv_use = findViewById(R.id.tv_use);
		TextView tv_time = findViewById(R.id.tv_time);

		String num = prizeTitle(coupon);
		tv_num.setText(num);

		tv_title.setText(coupon.getName());

		tv_use.setOnClickListener(onUse);

		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String expiredAt = coupon.getExpiredAt();
			Date endTime = sdf.parse(expiredAt);
			// The expiry string is parsed in the device's default time zone; a malformed value
			// throws ParseException, which is only logged and leaves the time view as it was.
			long timeDiff = endTime.getTime() - (new Date(System.currentTimeMillis())).getTime();

			if (timeDiff > 0) {
				// Integer division truncates to whole days, so 36 hours left shows 1; an expired
				// coupon skips this branch and gets no time text.
				int day = (int) (timeDiff / 3600 / 24 / 1000);

				String timeSjText = "<font color='red'>"+day+"天</font>后过期";
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
					tv_time.setText(Html.fromHtml(timeSjText, Html.FROM_HTML_MODE_LEGACY));
				}else{
					tv_time.setText(Html.fromHtml(timeSjText));
				}
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
}
