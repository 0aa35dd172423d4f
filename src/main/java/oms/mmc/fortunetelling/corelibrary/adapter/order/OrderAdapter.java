/*
 * Fills one order list row from one GetOrderEntity.DataEntity. It loads the product icon with
 * rounded corners and shows the service name with 薇 replaced by 微. It then shows the order number,
 * price and purchase time, and the bind-record marker is visible only for "edit_entity" records.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import app.list.PropertyStore;

import java.text.SimpleDateFormat;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;
import oms.mmc.fortunetelling.baselibrary.adapter.BaseListAdapter;
import oms.mmc.fortunetelling.baselibrary.util.DateUtil;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.bean.GetOrderEntity;

public class OrderAdapter extends BaseListAdapter<GetOrderEntity.DataEntity> {

    /**
     * Kept so the image loader can receive it cast to Activity, so the adapter must be built with
     * an Activity context or that cast throws ClassCastException.
     */
    public Context context2;

    public OrderAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.context2 = context;
    }

    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    @Override
    public void convert(PropertyStore holder, GetOrderEntity.DataEntity item) {
        // 图标
        ImageView iconIv = (ImageView) holder.getView(R.id.dramevex_order_item_icon);
        ImageLoader2.getInstance().loadUrlImageToCorner((Activity) context2, item.getPic(), iconIv, R.drawable.dramevex_default_icon);

        // 服务名称
        String producContext = item.getProductcontent().replace("薇", "微");
        holder.setText(R.id.dramevex_order_item_service_name, producContext);

        // Any exception is logged, for example NumberFormatException from a non-numeric order
        // time. The time is then cleared, so the reused row shows no old time there. The bind
        // record flag is set after the try block either way.
        try {
            // 订单编号

            holder.setText(R.id.dramevex_order_item_orderid, context.getString(R.string.dramevex_order_orderid) + item.getOrdersn());
            // 价格
            holder.setText(R.id.dramevex_order_item_price, context.getString(R.string.dramevex_order_price) + item.getPrice());
            // V3 order times are shown as given. Other order times are parsed as a long and
            // formatted by DateUtil.getStringDate.
            if (item.isV3Order()) {
                holder.setText(R.id.dramevex_order_item_buytime, context.getString(R.string.dramevex_order_date) + item.getOrdertime());
            } else {
                // 购买时间
                holder.setText(R.id.dramevex_order_item_buytime, context.getString(R.string.dramevex_order_date) + DateUtil.getStringDate(context, Long.parseLong(item.getOrdertime())));
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.setText(R.id.dramevex_order_item_buytime, "");
        }
        //绑定记录 是基于edit  所以修改内容  vTvBindRecord是对应内容
        holder.setVisible(R.id.vTvBindRecord, "edit_entity".equals(item.getRecord_entity_name()));

    }
}
