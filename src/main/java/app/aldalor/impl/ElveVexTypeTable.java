/*
 * Stores the plate variants of each wish as one row per offered level and answers lookups by wish
 * id and level. initTable clears the table, expands every bean item into rows through
 * buildPlateEntity and inserts them in one transaction. It then posts PlateTypeEvent so listeners
 * can reload. The query methods read those rows back and convert each through the shared
 * converter.
 */
package app.aldalor.impl;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.elvevex.cache.AldaLorDbManager;
import aldalor.contract.PlateTypeView;
import event.PlateTypeEvent;
import oms.mmc.wishtree.R;
import oms.mmc.aldalor.bean.ElveVexListBean;
import oms.mmc.aldalor.bean.ElveVexListBean.ListBean;
import oms.mmc.WishingTree.entity.ElveVexTypeEntity;
import oms.mmc.wishtree.gen.WishPlateTypeEntityDao;
import oms.mmc.WishingTree.wrapper.ElveVexTypeWrapper;
import oms.mmc.WishingTree.wrapper.converter.ElveVexTypeConverterBaseData;
import app.wish.WishType;

public class ElveVexTypeTable implements PlateTypeView {

    public final AldaLorDbManager dbHelper;
    public final WishPlateTypeEntityDao plateTypeDao;
    public final ElveVexTypeConverterBaseData converter;

    public static final class ElveVexTypeTableHolder {
        public static final ElveVexTypeTable INSTANCE = new ElveVexTypeTable();

        public static ElveVexTypeTable getInstance() {
            return INSTANCE;
        }
    }

    public static ElveVexTypeTable getInstance() {
        return ElveVexTypeTableHolder.getInstance();
    }

    public ElveVexTypeTable() {
        dbHelper = AldaLorDbManager.getInstance();
        plateTypeDao = dbHelper.getDaoSession().getElveVexTypeEntityDao();
        converter = new ElveVexTypeConverterBaseData();
    }

    // level: 0 = free, 1 = normal, 2 = vip
    public final ElveVexTypeEntity buildPlateEntity(Context context, ListBean bean, int level) {
        // Level 0 uses the localized free text instead of server content and gets no pay id.
        // Levels 1 and 2 take content, cover and pay id from the bean's normal or vip fields, and
        // only level 2 uses back_show_url for the back face. Any other level leaves level,
        // content, cover and pay id unset. The free text is loaded even when it is not used.
        String freeContent = context.getResources().getString(R.string.wish_tree_plug_plate_free_content);
        ElveVexTypeEntity entity = new ElveVexTypeEntity();
        entity.setTitle(bean.getTitle());
        entity.setWishId(bean.getWish_id());
        entity.setType(bean.getType());
        entity.setWishType(bean.getWish_type());
        if (level == 0) {
            entity.setLevel(0);
            entity.setContent(freeContent);
            entity.setCoverUrl(bean.getFree_show_url());
            entity.setBackFaceUrl(bean.getBack_show_normal_url());
        } else if (level == 1) {
            entity.setLevel(1);
            entity.setContent(bean.getNormal_content());
            entity.setCoverUrl(bean.getNormal_show_url());
            entity.setPayId(bean.getNormal_pay_id());
            entity.setBackFaceUrl(bean.getBack_show_normal_url());
        } else if (level == 2) {
            entity.setLevel(2);
            entity.setContent(bean.getVip_content());
            entity.setCoverUrl(bean.getVip_show_url());
            entity.setPayId(bean.getVip_pay_id());
            entity.setBackFaceUrl(bean.getBack_show_url());
        }

        Calendar calendar = Calendar.getInstance();
        entity.setCreateDate(calendar.getTimeInMillis());
        return entity;
    }

    @Override
    public List<ElveVexTypeWrapper> getAllPlateInfo() {
        ArrayList<ElveVexTypeWrapper> destList = new ArrayList<>();
        List<ElveVexTypeEntity> srcEntityList = plateTypeDao.loadAll();
        for (ElveVexTypeEntity entity :
                srcEntityList) {
            destList.add(converter.convert(entity));
        }
        return destList;
    }

    @Override
    public void initTable(Context context, ElveVexListBean elveVexListBean) {
        // Wiping first makes each call a full replacement of the stored plates.
        plateTypeDao.deleteAll();
        ArrayList<ElveVexTypeEntity> srcList = new ArrayList<>();
        List<ListBean> oldList = elveVexListBean.getList();
        for (ListBean bean : oldList) {
            // A new-year item produces one level-2 row; any other item produces three rows with
            // levels 0, 1 and 2. Two items, one of them new-year, give 1 + 3 = 4 rows.
            if (WishType.isNewYear(bean.getType())) {
                ElveVexTypeEntity newPlate = buildPlateEntity(context, bean, 2);
                srcList.add(newPlate);
            } else {
                ElveVexTypeEntity freePlate = buildPlateEntity(context, bean, 0);
                ElveVexTypeEntity normalPlate = buildPlateEntity(context, bean, 1);
                ElveVexTypeEntity vipPlate = buildPlateEntity(context, bean, 2);
                srcList.add(freePlate);
                srcList.add(normalPlate);
                srcList.add(vipPlate);
            }
        }
        plateTypeDao.insertInTx(srcList);
        // Posted after the insert, so listeners that reload from the table see the new rows.
        PlateTypeEvent.send();
    }

    @Override
    public List<ElveVexTypeWrapper> getTypeAllLevelPlate(int wishId) {
        ArrayList<ElveVexTypeWrapper> destList = new ArrayList<>();
        // Returns every stored level for the wish in database order; a new-year wish yields a
        // single element.
        List<ElveVexTypeEntity> srcList = plateTypeDao.queryBuilder()
                .where(WishPlateTypeEntityDao.Properties.WishId.eq(wishId)).list();
        for (ElveVexTypeEntity entity :
                srcList) {
            ElveVexTypeWrapper wrapper = converter.convert(entity);
            destList.add(wrapper);
        }
        return destList;
    }

    @Override
    public ElveVexTypeWrapper queryPlateInfoByWishIdAndLevel(int wishId, int level) {
        List<ElveVexTypeEntity> srcList = plateTypeDao.queryBuilder()
                .where(WishPlateTypeEntityDao.Properties.WishId.eq(wishId),
                        WishPlateTypeEntityDao.Properties.Level.eq(level)).limit(1).list();
        // Returns null when nothing matches, e.g. level 0 of a new-year wish, which initTable
        // never stores.
        if (srcList == null || srcList.size() <= 0) {
            return null;
        }
        ElveVexTypeWrapper result = converter.convert(srcList.get(0));
        return result;
    }

    @Override
    public boolean tableHasData() {
        long count = plateTypeDao.count();
        return count > 0;
    }
}
