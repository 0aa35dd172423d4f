package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvavan.pay.model.CouponModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The coupon list of the pay module's coupon screen: per coupon its name, what it takes off
 * ("sale" coupons a discount rate, the others an amount in the order's currency) and its expiry.
 */
public class CouponAdapter extends BaseAdapter {

    private final DecimalFormat format;
    private final String currency;
    private final List<CouponModel> data = new ArrayList<>();

    public CouponAdapter(DecimalFormat format, String currency) {
        this.format = format;
        this.currency = currency == null ? "" : currency;
    }

    public void setData(List<CouponModel> coupons) {
        data.clear();
        if (coupons != null) data.addAll(coupons);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CouponModel getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** What the coupon takes off, as shown. */
    public String getValueText(CouponModel coupon) {
        if ("sale".equals(coupon.getType()) && coupon.getDiscount() != null) {
            return format.format(coupon.getDiscount() * 10) + "折";
        }
        Float save = coupon.getSave();
        return currency + format.format(save == null ? 0f : save);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            Context context = parent.getContext();
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(24, 16, 24, 16);
            holder = new Holder();
            holder.name = new TextView(context);
            holder.value = new TextView(context);
            holder.expiry = new TextView(context);
            row.addView(holder.name);
            row.addView(holder.value);
            row.addView(holder.expiry);
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (Holder) convertView.getTag();
        }
        CouponModel coupon = getItem(position);
        holder.name.setText(coupon.getName());
        holder.value.setText(getValueText(coupon));
        holder.expiry.setText(coupon.getExpiredAt());
        return convertView;
    }

    static final class Holder {
        TextView name;
        TextView value;
        TextView expiry;
    }
}
