/*
 * Row of a coupon list, inflated from a fixed layout; setData fills its views from a CouponModel.
 * MainActivity.prizeTitle(model) supplies the discount text, and the expiry line shows the whole
 * days left.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvavan.pay.model.CouponModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.MainActivity;
import oms.mmc.dramevex.plug.R;

import common.lib.helper.OnCouponClickListener;

/**
 * 优惠选择列表子布局
 */
public class CouponItemView extends LinearLayout {
    public CouponItemView(Context context,  AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.dramevex_coupon_top_item, this, true);
    }


    /**
     * 显示数据
     */
    public void setData(Context context, CouponModel model, OnCouponClickListener listener){
        TextView tv_num = (TextView) findViewById(R.id.tv_num);
        TextView tv_zhe = (TextView) findViewById(R.id.tv_zhe);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        TextView tv_use = findViewById(R.id.tv_use);
        TextView tv_time = findViewById(R.id.tv_time);

        // A title equal to "免费" is shown as it is, in larger text and with no unit. Otherwise "折"
        // and "元" are stripped for the number, and the unit label is "折" if the title contains it,
        // else "元".
        if (MainActivity.prizeTitle(model).equals("免费")){
            tv_num.setText("免费");
            tv_num.setTextSize(20.0f);
            tv_zhe.setText("");
        }else {
            tv_num.setText(MainActivity.prizeTitle(model).replace("折","").replace("元",""));
            tv_zhe.setText(MainActivity.prizeTitle(model).contains("折") ? "折" : "元");
        }
        tv_title.setText(model.getName());
        tv_use.setOnClickListener(listener);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = formatter.parse(model.getExpiredAt());
            // The expiry is parsed as "yyyy-MM-dd HH:mm:ss" in the device's default time zone. A
            // parse failure is printed and leaves the expiry text as it was.
            long diff = date.getTime() - new Date(System.currentTimeMillis()).getTime();//这样得到的差值是毫秒级别

            if (diff > 0){
                // Integer division truncates: 36 hours left gives 1 day, and anything under 24
                // hours gives 0. When diff is zero or less, tv_time is not changed.
                int days = (int) (diff / (1000 * 60 * 60 * 24)); //以天为单位取整

                String htmlText = "<font color='red'>"+days+"天</font>后过期";
                // The Html.fromHtml overload that takes a flag exists from API 24 (N); older
                // releases use the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tv_time.setText(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tv_time.setText(Html.fromHtml(htmlText));
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
