/*
 * Binds each PrizeItem to a prize list row. The big type of the rule id picks the icon and the
 * default background. The prize status picks the action label and may swap in the used background.
 * The price type decides between a coupon amount title and a discount title, and the expiry
 * seconds become a yyyy-MM-dd date after a limit label. The context kept by the constructors is
 * used in convert for string lookups.
 */
package prize;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import oms.mmc.R;

import app.list.ItemListAdapter;
import app.list.PropertyStore;

public class PrizeListAdapter extends ItemListAdapter<PrizeItem> {
    public Context context;

    public PrizeListAdapter(Context context, int left_res_id) {
        super(context, left_res_id);
        this.context = context;
    }

    public PrizeListAdapter(Context context, List<PrizeItem> list, int left_res_id) {
        super(context, list, left_res_id);
        this.context = context;

    }

    @Override
    public void convert(PropertyStore ps, PrizeItem item) {


        int iconId = 0;
        int bgDrawableId = 0;

        // An empty or malformed rule id decodes to the default type with big type 6, so it lands
        // in the software branch.
        switch (PrizeType.getPrizeType(item.getPrizeruleid()).getBigType()) {
            case 1:  // 网站类

                iconId = R.drawable.oms_mmc_prize_gift_wap;
                bgDrawableId = R.drawable.oms_mmc_prize_item_no_use_act;
                break;

            case 2:  // 购物类
            case 3:
                iconId = R.drawable.oms_mmc_prize_gift_shop;
                bgDrawableId = R.drawable.oms_mmc_prize_item_no_use_act;
                break;

            case 4:  // 软件类
            case 5:
            case 6:
            case 7:
                iconId = R.drawable.oms_mmc_prize_gift_app;
                bgDrawableId = R.drawable.oms_mmc_prize_item_no_use_nor;
                break;
            default:
                iconId = R.drawable.oms_mmc_prize_gift_app;
                bgDrawableId = R.drawable.oms_mmc_prize_item_no_use_nor;
                break;
        }

        ps.setImageResource(R.id.dramevex_prize_listview_item_icon, iconId);
        LinearLayout container = (LinearLayout) ps.getView(R.id.dramevex_prize_listview_item_container);
        TextView useText = (TextView) ps.getView(R.id.dramevex_prize_listview_item_use);

        // 类型 0：未使用，1：已使用，2：使用中，3：超时 4.待激活

        if (item.getPrizestatus() == 0) {



            useText.setText(R.string.oms_mmc_prize_text_use);
        }
        else if (item.getPrizestatus() == 1) {
            // Used (1) and timed-out (3) items replace the category background. Statuses 0, 2 and
            // 4 keep it, and any other value leaves the label text as it was.
            bgDrawableId = R.drawable.oms_mmc_prize_item_used;
            useText.setText(R.string.oms_mmc_prize_text_used);
        }
        else if (item.getPrizestatus() == 2) {
            useText.setText(R.string.oms_mmc_prize_text_using);
        }
        else if (item.getPrizestatus() == 3) {
            bgDrawableId = R.drawable.oms_mmc_prize_item_used;
            useText.setText(R.string.oms_mmc_prize_text_over_time);
        }
        else if (item.getPrizestatus() == 4) {
            useText.setText(R.string.oms_mmc_prize_text_wait_active);
        }
        container.setBackgroundResource(bgDrawableId);
        // The amount is truncated, so 9.9 counts as 9, and anything below 1 counts as 0 and falls
        // through to the discount branch.
        int prizeNum = (int)item.getNum();
        if ("1".equals(item.getPriceType()) && prizeNum!=0) {
            ps.setText(R.id.dramevex_prize_listview_item_title, item.getPrizename() + prizeNum + context.getString(R.string.com_velviria_pay_act_time_coupon));
        } else {
            // For example, num 95 gives the title name + "95折". Only a null result from
            // getSaleDiscount shows the bare name.
            String saleStr = PrizeItem.getSaleDiscount(item.getNum());
            if(TextUtils.isEmpty(saleStr)) {
                ps.setText(R.id.dramevex_prize_listview_item_title, item.getPrizename());
            }else{
                ps.setText(R.id.dramevex_prize_listview_item_title, item.getPrizename()+saleStr+"折");
            }
        }
        // overtime is in seconds and Date needs milliseconds, so "86400" becomes 86400000. A null
        // or non-numeric value throws NumberFormatException here.
        long overTime = Long.parseLong(item.getOvertime())*1000;
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String time = context.getString(R.string.oms_mmc_prize_text_limit_time);
        time += dateFormat.format(new Date(overTime));
        ps.setText(R.id.dramevex_prize_listview_item_date, time);
    }
}
