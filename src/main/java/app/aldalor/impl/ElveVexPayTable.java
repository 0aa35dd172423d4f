/*
 * Mirrors the server's list of payable wish plates into a local table and reads back the entries
 * currently on offer. initTable wipes the table and rebuilds it from the bean. For each item it
 * picks a display colour set and a type code. getPayList then filters the stored rows by display
 * flag and by a server-time window, and converts each survivor to a wrapper. Both paths share the
 * DAO from AldaLorDbManager, so reads see only what the last rebuild wrote.
 */
package app.aldalor.impl;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.elvevex.cache.NetTimeHelper;
import app.elvevex.cache.AldaLorDbManager;
import aldalor.contract.PayListView;
import oms.mmc.wishtree.R;
import oms.mmc.aldalor.bean.ElveVexListBean;
import oms.mmc.WishingTree.entity.ElveVexPayListEntity;
import oms.mmc.wishtree.gen.WishPlatePayListEntityDao;
import oms.mmc.WishingTree.wrapper.ElveVexPayWrapper;
import oms.mmc.WishingTree.wrapper.converter.ElveVexPayConverterBaseData;
import app.wish.WishType;

public class ElveVexPayTable implements PayListView {

    public final AldaLorDbManager dbHelper;
    public final WishPlatePayListEntityDao platePayDao;
    public final ElveVexPayConverterBaseData converter;


    //Static inner class for singleton implementation
    public static final class ElveVexPayTableHolder {
        public static final ElveVexPayTable INSTANCE = new ElveVexPayTable();

        public static ElveVexPayTable getInstance() {
            return INSTANCE;
        }
    }

    public static ElveVexPayTable getInstance() {
        return ElveVexPayTableHolder.getInstance();
    }

    /**
     * Runs on the first getInstance call, so AldaLorDbManager must already provide a DAO session.
     */
    public ElveVexPayTable() {
        dbHelper = AldaLorDbManager.getInstance();
        platePayDao = dbHelper.getDaoSession().getElveVexPayListEntityDao();
        converter = new ElveVexPayConverterBaseData();
    }

    @Override
    public void initTable(Context context, ElveVexListBean elveVexListBean) {
        // Clearing first makes each call a full replacement. Items missing from the new bean
        // disappear, and an empty list leaves the table empty.
        platePayDao.deleteAll();
        List<ElveVexListBean.ListBean> srcList = elveVexListBean.getList();
        ArrayList<ElveVexPayListEntity> destList = new ArrayList<>();
        for (ElveVexListBean.ListBean bean : srcList) {
            ElveVexPayListEntity entity = new ElveVexPayListEntity();
            String id = String.valueOf(bean.getWish_id());
            int bgColor;
            int isColor;
            int fgColor;
            // New-year items get type 2. Wish ids 13, 14 and 15 each get a dedicated colour set,
            // and any other new-year id falls back to the normal colours. For example, a new-year
            // item with wish id 20 gets normal colours but still type 2. All other items get
            // normal colours and type 1.
            if (WishType.isNewYear(bean.getType())) {
                if ("13".equals(id)) {
                    bgColor = context.getResources().getColor(R.color.new_year_wish_plate_jx_bg);
                    isColor = context.getResources().getColor(R.color.new_year_wish_plate_jx_inner_border);
                    fgColor = context.getResources().getColor(R.color.new_year_wish_plate_jx_center_text);
                } else if ("14".equals(id)) {
                    bgColor = context.getResources().getColor(R.color.new_year_wish_plate_tx_bg);
                    isColor = context.getResources().getColor(R.color.new_year_wish_plate_tx_inner_border);
                    fgColor = context.getResources().getColor(R.color.new_year_wish_plate_tx_center_text);

                } else if ("15".equals(id)) {
                    bgColor = context.getResources().getColor(R.color.new_year_wish_plate_pa_bg);
                    isColor = context.getResources().getColor(R.color.new_year_wish_plate_pa_inner_border);
                    fgColor = context.getResources().getColor(R.color.new_year_wish_plate_pa_center_text);
                } else {
                    bgColor = context.getResources().getColor(R.color.nomal_wish_plate_bg);
                    isColor = context.getResources().getColor(R.color.nomal_wish_plate_inner_border);
                    fgColor = context.getResources().getColor(R.color.nomal_wish_plate_center_text);
                }
                entity.setType(2);
            } else {
                bgColor = context.getResources().getColor(R.color.nomal_wish_plate_bg);
                isColor = context.getResources().getColor(R.color.nomal_wish_plate_inner_border);
                fgColor = context.getResources().getColor(R.color.nomal_wish_plate_center_text);
                entity.setType(1);
            }
            entity.setPlateBackgroundColor(bgColor);//愿版背景颜色
            entity.setPlateInnerBorderColor(isColor);//愿版框颜色
            entity.setPlateCenterTextColor(fgColor);//愿版字体颜色
            // The String.valueOf then Long.valueOf round trip accepts whatever value type the bean
            // returns, provided its text is a decimal integer. The four timestamps below are
            // handled the same way.
            entity.setId(Long.valueOf(String.valueOf(bean.getId())));
            entity.setTitle(bean.getTitle());
            entity.setImgUrl(bean.getList_url());
            entity.setBackFaceUrl(bean.getBack_show_url());
            entity.setWishId(bean.getWish_id());
            entity.setWishType(bean.getType());
            entity.setPrice(bean.getPrice());
            entity.setCreateTime(Long.valueOf(String.valueOf(bean.getCreated_at())));
            entity.setUpdateTime(Long.valueOf(String.valueOf(bean.getUpdated_at())));
            entity.setStartTime(Long.valueOf(String.valueOf(bean.getStarted_at())));
            entity.setEndTime(Long.valueOf(String.valueOf(bean.getEnded_at())));
            entity.setIsDisplay(bean.getIs_display());
            // createDate records when this local rebuild ran, not any time supplied by the server.
            Calendar calendar = Calendar.getInstance();
            entity.setCreateDate(calendar.getTimeInMillis());

            destList.add(entity);
        }
        // The new rows are written in a single transaction. The clearing above happened in its own
        // separate step.
        platePayDao.insertInTx(destList);
    }

    @Override
    public boolean tableHasData() {
        long count = platePayDao.count();
        return count != 0;
    }

    @Override
    public ArrayList<ElveVexPayWrapper> getPayList(Context context) {
        long netTimeValue = NetTimeHelper.getCurNetTime(context);
        // Milliseconds become whole seconds to match the stored start and end times, e.g. 5,999 ms
        // becomes 5. Both bounds are inclusive: an entry with start 5 and end 5 is kept, while one
        // ending at 4 is dropped.
        long netTime = netTimeValue / 1000;
        ArrayList<ElveVexPayWrapper> destList = new ArrayList<>();
        List<ElveVexPayListEntity> srcEntityList = platePayDao.loadAll();
        for (ElveVexPayListEntity entity : srcEntityList) {
            if ("yes".equals(entity.getIsDisplay()) &&//Only entries marked for display
                    netTime >= entity.getStartTime() && //Already started
                    netTime <= entity.getEndTime()) {  //Not yet ended
                // Result order follows loadAll, and rows whose display flag is not exactly "yes"
                // are skipped.
                destList.add(converter.convert(entity));
            }
        }
        return destList;
    }
}
