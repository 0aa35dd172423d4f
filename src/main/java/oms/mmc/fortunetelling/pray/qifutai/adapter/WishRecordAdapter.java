/*
 * Binds each WishPrayProgressData row of a prayer record list. The creation time is stored in
 * seconds and formatted with a pattern from resources. Up to four content slots are each sent by
 * their type to one of four sections. convert hides all four sections first, then bindRecordItem
 * fills and shows the section that matches each non-null slot's type.
 */
package oms.mmc.fortunetelling.pray.qifutai.adapter;

import android.content.Context;

import app.list.PropertyStore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import oms.mmc.fortunetelling.baselibrary.adapter.BaseListAdapter;
import oms.mmc.fortunetelling.pray.qifutai.modul.WishPrayProgressData;
import oms.mmc.dramevex.plug.R;

public class WishRecordAdapter extends BaseListAdapter<WishPrayProgressData> {

    /**
     * This initializer runs after super(context, resId) returns, so it relies on the base
     * constructor having set context; the format uses Locale.CHINA.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat(context.getString(R.string.qifu_date_format_xinde_record), Locale.CHINA);
    public WishRecordAdapter(Context context, int resId) {
        super(context, resId);
        this.context = context;
    }

    @Override
    public void convert(PropertyStore holder, WishPrayProgressData data) {
        try {
            /** 设置所有布局默认不可见状态 */
            holder.setVisible(R.id.qifu_record_gongping_layout, false);
            holder.setVisible(R.id.qifu_record_xinde_layout, false);
            holder.setVisible(R.id.qifu_record_wishcontent_layout, false);
            holder.setVisible(R.id.qifu_record_rewords_layout, false);

            long create_time = data.getCreate_time();
            // create_time is in seconds and is multiplied by 1000 for Date, e.g. 1500000000
            // becomes 1500000000000 ms.
            String time = dateFormat.format(new Date(create_time * 1000));

            holder.setText(R.id.qifu_record_xinde_time, time);

            /** 绑定显示记录列表 需要根据type 处理相应的文字 */
            if (data.getContent0() != null){
                // Two slots with the same type write to the same section, so the later slot's text
                // wins.
                bindRecordItem(holder, data.getType0(), data, data.getContent0());
            }
            if (data.getContent1() != null){
                bindRecordItem(holder, data.getType1(), data, data.getContent1());
            }
            if (data.getContent2() != null){
                bindRecordItem(holder, data.getType2(), data, data.getContent2());
            }
            if (data.getContent3() != null){
                bindRecordItem(holder, data.getType3(), data, data.getContent3());
            }
        } catch (Exception e) {
            // An exception stops the remaining slots from being bound and is only printed.
            e.printStackTrace();
        }
    }

    /** 绑定显示记录列表  需要根据type 处理相应的文字 holder 是当前的view   type 是该条记录中的type   data 是当前的该条数据   content 是该条记录的文字内容*/
    public final void bindRecordItem(PropertyStore holder, int type, WishPrayProgressData data, String content) {
        /** 根据type 显示对应的文字内容 */
        /** 公评的类型 控制显示   */
        if (type == 0) {
            /** 根据返回的type类型 设置对应的控件可见 */
            holder.setText(R.id.qifu_record_gongping_tv, content);
            // Text is set before the section is shown. A type outside 0 to 3 matches no branch, so
            // that slot's content is dropped and every section stays as it was.
            holder.setVisible(R.id.qifu_record_gongping_layout, true);

        } else if (type == 1) {
            /** 信德的类型，控制显示  */
            holder.setText(R.id.qifu_record_xinde_tv, content);
            holder.setVisible(R.id.qifu_record_xinde_layout, true);

            /** 心愿的类型，控制显示 */
        } else if (type == 2) {
            holder.setText(R.id.qifu_record_wishcontent_tv, content);
            holder.setVisible(R.id.qifu_record_wishcontent_layout, true);
            /** 公佑的类型 控制显示  */
        } else if (type == 3) {
            holder.setText(R.id.qifu_record_rewords_tv, content);
            holder.setVisible(R.id.qifu_record_rewords_layout, true);
        }
    }
}
