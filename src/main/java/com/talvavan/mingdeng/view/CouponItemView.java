/*
 * Renders one coupon row by inflating a fixed layout into this LinearLayout, then filling it in
 * setData. The amount label comes from prizeTitle, the name from the model, and the use button
 * gets the caller's click listener. The expiry text shows a whole-day countdown in red HTML.
 * prizeTitle is static, so other code can format a coupon amount without a view.
 */
package com.talvavan.mingdeng.view;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talvavan.mingdeng.R;
import com.talvavan.pay.model.CouponModel;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CouponItemView extends LinearLayout {
    public CouponItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Passing true for attachToRoot makes the layout's children direct children of this view,
        // which setData relies on when it calls findViewById.
        LayoutInflater.from(context).inflate(R.layout.md_coupon_top_item, this, true);
    }

    public static String prizeTitle(CouponModel item) {
        String type = item.getType();
        // "0.##" drops trailing zeros and keeps at most two decimals, so 5.0 becomes "5" and 8.5
        // stays "8.5".
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        if ("random".equals(type)) {
            // Math.min caps the amount at getMaxSave, so save 20 with max 15 gives "15元".
            return decimalFormat.format(Math.min(item.getSave().floatValue(), item.getMaxSave().floatValue())) + "元";
        } else if ("discount".equals(type)) {
            // A zero discount is shown as "免费" rather than "0折".
            if (item.getDiscount() == 0) {
                return "免费";
            }
            // The stored discount is divided by ten, so 85 becomes 8.5 and the label is "8.5折".
            return decimalFormat.format(item.getDiscount().floatValue() == 0 ? .0f : item.getDiscount().floatValue() / 10.0f) + "折";
        } else if ("save".equals(type)) {
            return decimalFormat.format(Math.min(item.getSave().floatValue(), item.getMaxSave().floatValue())) + "元";
        } else {
            // Any other type yields an empty string, which leaves the amount label blank.
            return "";
        }
    }

    public void setData(Context context, CouponModel couponList, View.OnClickListener onClickListener) {
        TextView tvNum = this.findViewById(R.id.tv_num);
        TextView tvTitle = this.findViewById(R.id.tv_title);
        TextView tvUse = this.findViewById(R.id.tv_use);
        TextView tvTime = this.findViewById(R.id.tv_time);
        tvNum.setText(prizeTitle(couponList));
        tvTitle.setText(couponList.getName());

        tvUse.setOnClickListener(onClickListener);
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The expiry must match "yyyy-MM-dd HH:mm:ss"; any other form throws ParseException,
            // which is caught below and leaves tvTime unchanged.
            Date date1 = df.parse(couponList.getExpiredAt());//到期日期
            Date cur = new Date(System.currentTimeMillis());//当前手机日期
            long diff = date1.getTime() - cur.getTime();

            if (diff > 0) {
                // The millisecond gap is truncated to whole days, so 36 hours left shows 1 day and
                // anything under a day shows 0. When the coupon has already expired, tvTime is not
                // set and keeps its previous text.
                String result = "<font color='red'>" + (int) (diff / 3600 / 24 / 1000) + "天</font>后过期";
                // The two-argument fromHtml exists only from API 24, so older devices use the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvTime.setText(Html.fromHtml(result, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tvTime.setText(Html.fromHtml(result));
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
