/*
 * Binds each CompleteWish row of the 还愿 list: the wish content, the user name inside the
 * qifu_wish_name_tip string, and the completion time formatted by DateUtil, all using the
 * inherited context field.
 */
package oms.mmc.fortunetelling.pray.qifutai.adapter;

import android.content.Context;
import android.text.TextUtils;

import app.list.PropertyStore;

import oms.mmc.fortunetelling.baselibrary.adapter.BaseListAdapter;
import oms.mmc.fortunetelling.baselibrary.util.DateUtil;
import oms.mmc.fortunetelling.pray.qifutai.dao.CompleteWish;
import oms.mmc.dramevex.plug.R;

/**
 * 还愿列表Adapter
 * 基类 BaseListAdapter  导包 import oms.mmc.fortunetelling.baselibrary.adapter.BaseListAdapter;
 */
public class CompleteWishAdapter extends BaseListAdapter<CompleteWish> {


    public CompleteWishAdapter(Context context, int resid) {
        super(context, resid);
        // Sets the inherited context field that convert reads for the string and date lookups.
        this.context = context;
    }

    @Override
    public void convert(PropertyStore holder, CompleteWish data) {
        if (!TextUtils.isEmpty(data.getContent())){
            holder.setText(R.id.qifu_endwish_content_itemtv, data.getContent());
        }else {
            holder.setText(R.id.qifu_endwish_content_itemtv, "");
        }
        if (!TextUtils.isEmpty(data.getUserName())){
            holder.setText(R.id.qifu_endwish_name_itemtv, context.getString(R.string.qifu_wish_name_tip,data.getUserName()));
        } else {
            // A missing user name blanks the field entirely instead of showing the tip with an
            // empty name.
            holder.setText(R.id.qifu_endwish_name_itemtv, "");
        }
        // getComplete_time() is unboxed, so a null completion time throws after the content and
        // name have already been set.
        holder.setText(R.id.qifu_endwish_time_itemtv, DateUtil.getStringDate(context, data.getComplete_time().longValue()));
    }
}
