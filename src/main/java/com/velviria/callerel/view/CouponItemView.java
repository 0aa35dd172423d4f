/*
 * Shows one coupon row: setData splits the label from prizeTitle into a number and a unit, sets
 * the title and the click listener on the use view, and shows the whole days left before expiry as
 * red HTML text.
 */
package com.velviria.callerel.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvavan.pay.model.CouponModel;
import com.velviria.callerel.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CouponItemView extends LinearLayout{

    public CouponItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates with this view as root, so the findViewById calls in setData find the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.callerel_coupon_top_item, this, true);
    }

    /**
     * Unknown types give an empty string, which setData shows as an empty number with the 元 unit.
     */
    public static String prizeTitle(CouponModel model) {
        String type = model.getType();
        DecimalFormat df = new DecimalFormat("0.##");
        if ("random".equals(type)) {
            // Random and save types both cap the amount at getMaxSave, e.g. save 20 with max 15
            // gives 15元; the 0.## pattern drops trailing zeros.
            return df.format(Math.min(model.getSave(), model.getMaxSave())) + "元";
        } else if ("discount".equals(type)) {
            // A discount of 0 gives the free label; otherwise it is divided by ten, so 85 becomes
            // 8.5折 and 80 becomes 8折.
            return (model.getDiscount() == 0 ? "免费" : df.format((model.getDiscount() == 0 ? 0 : (model.getDiscount() / 10.0f)))+ "折" );
        } else if ("save".equals(type)) {
            return ( df.format(Math.min(model.getSave(), model.getMaxSave())) + "元");
        }
        return ("");
    }

    public void setData(Context context, CouponModel model, View.OnClickListener onClickListener){
        TextView tvNum = findViewById(R.id.tv_num);
        TextView tvZhe = findViewById(R.id.tv_zhe);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvUse = findViewById(R.id.tv_use);
        TextView tvTime = findViewById(R.id.tv_time);


        if( prizeTitle(model).equals("免费")){
                tvNum.setText("免费");
                tvNum.setTextSize(40f);
                tvZhe.setText("");
        }else{
            tvNum.setText(prizeTitle(model).replace("折",  "").replace("元",  ""));
            tvZhe.setText(prizeTitle(model).contains("折") ? "折" : "元");
        }
        tvTitle.setText(model.getName());
        tvUse.setOnClickListener(onClickListener);


        try {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = format.parse(model.getExpiredAt());

            // Whole days left are truncated, e.g. 36 hours gives 1; an expired coupon leaves
            // tvTime as it was, and a parse failure is only logged.
            long l = date.getTime() - new Date(System.currentTimeMillis()).getTime();
            if (l > 0) {
                int day = (int) (l / 1000 / 3600 / 24);
                String str = "<font color='red'>" + day + "天</font>后过期";
                // The fromHtml overload with a flag exists from API 24 on; older devices use the
                // one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvTime.setText(Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tvTime.setText(Html.fromHtml(str));
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
