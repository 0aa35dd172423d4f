/*
 * Binds one date-search result to a list row. It fills the date view, shows month and avoidance
 * rows from the item's details, rates the item by score and wires one click listener to the row,
 * the collect button and the marry button. Binder fields carry the type, mode, date range and
 * marry listener shared by all rows. Call setDateInfo before any row is clicked, since the detail
 * screen receives that range. The collected state is read from ZeriCollectDataManager each time a
 * row is bound.
 */
package com.velviria.belnetor.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.belnetor.R;
import com.velviria.belnetor.activity.BelnetorActivity;
import com.velviria.belnetor.activity.ZeriDetailActivity;
import com.velviria.belnetor.bean.ResultData;
import com.velviria.belnetor.bean.ZeriType;
import com.velviria.belnetor.customview.ZeriItemDateView;
import com.velviria.belnetor.database.ZeriCollectDataManager;
import oms.mmc.util.AppUtil;

import java.util.List;

public class ZeriResultItemBinder {

    /**
     * When true, the collect button deletes through CollectionDeleteListener and the marry button
     * stays hidden.
     */
    public boolean isDeleteMode;
    public Context context;
    /**
     * dateStart and dateEnd are 0 until setDateInfo runs; the row click passes them to
     * ZeriDetailActivity.
     */
    public long dateEnd;
    public long dateStart;
    public ZeriType zeriType;
    public MarrySubmitListener marryListener;

    public ZeriResultItemBinder(Context context, ZeriType zeriType) {
        this(context, zeriType, false, null);
    }

    public ZeriResultItemBinder(Context context, ZeriType zeriType, boolean isDeleteMode) {
        this(context, zeriType, isDeleteMode, null);
    }

    public ZeriResultItemBinder(Context context, ZeriType zeriType, MarrySubmitListener marryListener) {
        this(context, zeriType, false, marryListener);
    }

    /**
     * Each shorter constructor calls this one, defaulting to false and a null listener.
     */
    public ZeriResultItemBinder(Context context, ZeriType zeriType, boolean isDeleteMode, MarrySubmitListener marryListener) {
        this.context = context;
        this.zeriType = zeriType;
        this.isDeleteMode = isDeleteMode;
        this.marryListener = marryListener;
    }

    /**
     * isSameDay is checked first, so an offset of 0 only yields 明天 for a timestamp on another day;
     * a positive offset n gives "n天后", and a negative one gives an empty label.
     */
    public final String getDayLabel(final ResultData.Item item) {
        long timeStamp = item.timeStamp;
        long timeStampDays = DateUtils.offsetDays(timeStamp);
        boolean sameDay = DateUtils.isSameDay(timeStamp);
        if (sameDay) {
            return "今天";
        } else if (timeStampDays == 0) {
            return "明天";
        } else if (timeStampDays > 0) {
            return timeStampDays + "天后";
        } else {
            return "";
        }
    }

    public final String getString(int id, Object... formatArgs) {
        return context.getString(id, formatArgs);
    }

    public void setDateInfo(long dateStart, long dateEnd) {
        this.dateStart = dateStart;
        this.dateEnd = dateEnd;
    }

    /**
     * GONE rather than INVISIBLE, so hidden rows take no layout space.
     */
    public final void hideViews(View... views) {
        for (int i = 0; i < views.length; i++) {
            View view = views[i];
            view.setVisibility(View.GONE);
        }

    }

    /**
     * @param position             当前的Item索引
     * @param needAddCollection    是否需要显示收藏按钮. <br/>
     *                             true 显示 <br/>
     *                             false 不显示
     */
    public void updateItemView(final View itemView, final int position, final ResultData.Item item,
                               final CollectionDeleteListener listener, final boolean needAddCollection) {
        ZeriItemDateView zeriItemDateView = itemView.findViewById(R.id.alc_zeri_result_item_day_text);
        TextView huibiView = itemView.findViewById(R.id.alc_zeri_result_item_huibi);
        TextView huibiDescView = itemView.findViewById(R.id.alc_zeri_result_item_huibi_desc);
        TextView aboutMonthView = itemView.findViewById(R.id.alc_zeri_result_item_about_month);
        TextView aboutMonthDescView = itemView.findViewById(R.id.alc_zeri_result_item_about_month_desc);
        TextView jiView = itemView.findViewById(R.id.alc_zeri_result_item_ji);
        TextView jiDescView = itemView.findViewById(R.id.alc_zeri_result_item_ji_desc);
        final Button collectView = itemView.findViewById(R.id.almanac_zeri_item_commit);
        final Button marryView = itemView.findViewById(R.id.almanac_zeri_item_marryask);
        final String zeriSettingText = ZeriSettings.getTitle(context);
        marryView.setText(zeriSettingText);
        View divider = itemView.findViewById(R.id.bottom_line);
        // The marry button is shown only outside delete mode, when the setting is open and the
        // type is a double type; its text is set above either way.
        boolean showMarryMenu = !isDeleteMode && ZeriSettings.isOpen(context) && zeriType.isDouble;
        if (showMarryMenu) {
            marryView.setVisibility(View.VISIBLE);
        } else {
            marryView.setVisibility(View.GONE);
        }

        // All three detail rows start hidden because rows are reused; the code below shows only
        // those this item has data for.
        hideViews((View) huibiView.getParent(), (View) aboutMonthView.getParent(), (View) jiView.getParent());

        List<ResultData.Ext> detail = item.detail;
        if (detail != null) {
            ResultData.Ext ext;
            for (int i = 0; i < detail.size(); i++) {
                ext = detail.get(i);

                if (TextUtils.isEmpty(ext.title)) {
                    continue;
                }

                // The month test comes first, so a title containing both 月 and 回避 fills the month
                // row; a later detail of the same kind overwrites an earlier one.
                if (zeriType.isYi && (ext.title.contains("月"))) {
                    // 包含有月忌的结果
                    aboutMonthView.setText(ext.title);
                    // An empty description clears the text, so a recycled row never shows the
                    // description of another item.
                    if (!TextUtils.isEmpty(ext.description)) {
                        aboutMonthDescView.setText(ext.description);
                    } else {
                        aboutMonthDescView.setText("");
                    }
                    ((View) aboutMonthView.getParent()).setVisibility(View.VISIBLE);

                } else if (zeriType.isYi && (ext.title.contains("回避") || ext.title.contains("迴避"))) {
                    // 包含有回避的结果.
                    huibiView.setText(ext.title);
                    if (!TextUtils.isEmpty(ext.description)) {
                        huibiDescView.setText(ext.description);
                    } else {
                        huibiDescView.setText("");
                    }
                    ((View) huibiView.getParent()).setVisibility(View.VISIBLE);
                }
            }
        }

        if (zeriType.isYi) {
            String jtTag = "";
            // Score thresholds: 30 or more gives 上吉, 10–29 gives 中吉, and below 10 gives 平吉; for
            // example, 29 gives 中吉 and 9 gives 平吉.
            if (item.score >= 30) {
                jtTag = "上吉";
            } else if (item.score >= 10) {
                jtTag = "中吉";
            } else {
                jtTag = "平吉";
            }

            jiView.setText(jtTag);
            SpannableString jtTagStr = new SpannableString(getString(R.string.alc_almanac_zeri_item_score_desc, jtTag));
            // Colors from character 4 to the end, so the formatted string must be at least 4
            // characters long or setSpan throws.
            jtTagStr.setSpan(new ForegroundColorSpan(0xFFBB353E), 4, jtTagStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            jiDescView.setText(jtTagStr);
            ((View) jiView.getParent()).setVisibility(View.VISIBLE);
        }

        // The divider is hidden only when the row offers no collection and the type is not isYi.
        if (!needAddCollection && !zeriType.isYi) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

        final boolean isYi = zeriType.isYi;
        final boolean isDouble = zeriType.isDouble;
        final ResultData.Item collectionItem = item;
        // Writes the type into the caller's item, the same object later inserted into the
        // collection or passed to the detail screen.
        collectionItem.zeriType = zeriType;
        // 周六、周日为 1, 其余为 0
        int isHoliday = 0;
        if (!TextUtils.isEmpty(item.week)) {
            if (item.week.contains("六") || item.week.contains("日")) {
                isHoliday = 1;
            }
        }
        // The header shows shownName when it is non-empty and falls back to name otherwise.
        zeriItemDateView.setData(item.day, item.solar, getDayLabel(item), item.lunar, item.week, item.noAnaimal, item.jia_zi,
                getString(R.string.alc_zeri_xingshen, item.xing_chen),
                getString(R.string.alc_zeri_jianchu, item.jian_chu),
                isHoliday, needAddCollection, getString(R.string.alc_zeri_xingxiu, item.xing_xiu), zeriType.isYi,
                !TextUtils.isEmpty(zeriType.shownName) ? zeriType.shownName : zeriType.name);

        final boolean contact;
        // The row counts as collected if any stored item for this date has the same isYi. A stored
        // item with a null zeriType throws inside the try and is skipped.
        List<ResultData.Item> itemsByDate = ZeriCollectDataManager.getInstance(context).select(item);
        boolean selectCollection = false;
        if (itemsByDate == null || itemsByDate.size() <= 0) {
            selectCollection = false;
        } else {
            for (ResultData.Item itemDate : itemsByDate) {
                ZeriType itemType = itemDate.zeriType;
                try {
                    if (isYi == itemType.isYi) {
                        selectCollection = true;
                    }
                } catch (Exception e) {
                }
            }
        }
        contact = selectCollection;
        // Delete mode wins over the collected state when choosing the button text.
        collectView.setText(isDeleteMode ? R.string.alc_zeri_result_del : 
        	contact ? R.string.alc_zeri_result_collect_already : R.string.alc_almanac_zeri_item_collect_ok);

        final View.OnClickListener collectClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row click first submits to marryListener if the marry button is visible, then
                // navigates. An isYi item opens ZeriDetailActivity with the item and date range
                // only when isZeri is also set; an isYi item without isZeri opens nothing. Other
                // items open BelnetorActivity with the timestamp.
                if (v == itemView) {
                    if (marryView.getVisibility() == View.VISIBLE) {
                        if (marryListener != null) {
                            marryListener.submitMarryData(collectionItem);
                        }
                    }

                    if (zeriType.isYi) {
                        if (zeriType.isZeri) {
                            Intent detail = new Intent(context, ZeriDetailActivity.class);
                            Bundle data = new Bundle();
                            data.putSerializable("ext_data_1", collectionItem);
                            detail.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            detail.putExtras(data);
                            detail.putExtra("ext_data_2", dateStart);
                            detail.putExtra("ext_data_3", dateEnd);
                            context.startActivity(detail);
                            AppUtil.addTongji(context, "zeri_list_item_yi_click");
                        }

                    } else {
                        AppUtil.addTongji(context, "zeri_list_item_ji_click");
                        Intent detail = new Intent(context, BelnetorActivity.class);
                        detail.putExtra("ext_data", collectionItem.timeStamp);
                        detail.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(detail);
                    }

                } else if (v == collectView) {
                    // Removal itself is left to the listener; this branch only calls delCollection
                    // with the row position and shows the toast.
                    if (isDeleteMode) {
                        if (listener != null) {
                            listener.delCollection(position);
                        }
                        Toast.makeText(context, R.string.alc_zeri_collect_del_success_text,
                                Toast.LENGTH_SHORT).show();
                    } else if (!contact) {
                        // contact is fixed when the row is bound, so after this insert the button
                        // keeps its state until the row is bound again.
                        ZeriCollectDataManager.getInstance(context)
                                .insert(collectionItem, zeriType);
                        if (zeriType.isYi) {
                            AppUtil.addTongji(context, "zeri_list_join_collect_click");
                        } else {
                            AppUtil.addTongji(context, "zeri_list_join_collect_ji_click");
                        }
                        if (listener != null) {
                            listener.delCollection(position);
                        }
                        Toast.makeText(context, R.string.alc_zeri_result_collect_success_text,
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, R.string.alc_zeri_result_collect_success_text_already,
                                Toast.LENGTH_SHORT).show();
                    }

                } else if (v == marryView && marryView.getVisibility() == View.VISIBLE) {
                    if (marryListener != null) {
                        marryListener.submitMarryData(collectionItem);
                    }
                }
            }
        };
        collectView.setOnClickListener(collectClick);
        marryView.setOnClickListener(collectClick);

        // Its click listener is still set, but the button stays gone for rows bound without
        // collection.
        if (!needAddCollection) {
            collectView.setVisibility(View.GONE);
        }

        itemView.setOnClickListener(collectClick);
    }

    /**
     * 回调接口
     */
    public interface CollectionDeleteListener {
        void delCollection(int position);
    }

    public interface MarrySubmitListener {
        void submitMarryData(ResultData.Item item);
    }

}
