/*
 * Binds each Wish row of a list with three pieces of text: the creation time formatted by
 * DateUtil, the wish content, and the user name placed inside the qifu_wish_name_tip string; the
 * constructor's context is kept in context4 for both lookups.
 */
package oms.mmc.fortunetelling.pray.qifutai.adapter;

import android.content.Context;
import android.text.TextUtils;

import app.list.PropertyStore;

import oms.mmc.fortunetelling.baselibrary.adapter.BaseListAdapter;
import oms.mmc.fortunetelling.baselibrary.util.DateUtil;
import oms.mmc.fortunetelling.pray.qifutai.dao.Wish;
import oms.mmc.dramevex.plug.R;

public class BackWishAdapter extends BaseListAdapter<Wish> {
    public Context context4;

    public BackWishAdapter(Context context, int resId) {
        super(context, resId);
        this.context4 = context;
    }

    @Override
    public void convert(PropertyStore holder, Wish data) {
        // getCreate_time() is unboxed with longValue(), so a row with a null creation time throws
        // here before any text is set.
        holder.setText(R.id.qifu_backwish_time_itemtv, DateUtil.getStringDate(context4, data.getCreate_time().longValue()));
        String content = data.getContent();
        String userName = data.getUserName();
        // Null or empty content still sets an empty string, clearing whatever the view showed
        // before.
        if (!TextUtils.isEmpty(content)){
            holder.setText(R.id.qifu_backwish_content_itemtv, content);
        }else{
            holder.setText(R.id.qifu_backwish_content_itemtv, "");
        }
        if (!TextUtils.isEmpty(userName)){
            holder.setText(R.id.qifu_backwish_name_itemtv, context4.getString(R.string.qifu_wish_name_tip,userName));
        }else{
            // With no user name the tip string is still shown, formatted with an empty name.
            holder.setText(R.id.qifu_backwish_name_itemtv, context4.getString(R.string.qifu_wish_name_tip,""));
        }
    }
}
