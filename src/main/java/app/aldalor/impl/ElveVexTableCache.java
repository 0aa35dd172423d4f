package app.aldalor.impl;

import java.util.ArrayList;
import java.util.List;

import aldalor.contract.PrizeRuleView;
import app.elvevex.cache.AldaLorDbManager;
import entity.WishTreePrizeruleIdEntity;
import oms.mmc.WishingTree.wrapper.ElveVexTypeWrapper;
import oms.mmc.wishtree.gen.WishTreePrizeruleIdEntityDao;

/**
 * Local table of prize rule ids per wish name and plate level, rebuilt from the plate type table
 * (ElveVexTypeTable): each paid level's pay id is the prize rule id of that wish at that level.
 */
public class ElveVexTableCache implements PrizeRuleView {

    public final AldaLorDbManager dbHelper;
    public final WishTreePrizeruleIdEntityDao prizeruleIdDao;

    public static final class ElveVexTableCacheHolder {
        public static final ElveVexTableCache INSTANCE = new ElveVexTableCache();

        public static ElveVexTableCache getInstance() {
            return INSTANCE;
        }
    }

    public static ElveVexTableCache getInstance() {
        return ElveVexTableCacheHolder.getInstance();
    }

    public ElveVexTableCache() {
        dbHelper = AldaLorDbManager.getInstance();
        prizeruleIdDao = dbHelper.getDaoSession().getAldaLorPrizeruleIdEntityDao();
    }

    @Override
    public void initTable() {
        prizeruleIdDao.deleteAll();
        List<WishTreePrizeruleIdEntity> destList = new ArrayList<>();
        for (ElveVexTypeWrapper plate : ElveVexTypeTable.getInstance().getAllPlateInfo()) {
            // Free plates carry no pay id, so they have no prize rule.
            if (plate.getPayId() == null) {
                continue;
            }
            WishTreePrizeruleIdEntity entity = new WishTreePrizeruleIdEntity();
            entity.setWishName(plate.getTitle());
            entity.setLevel(String.valueOf(plate.getLevel()));
            entity.setPrizeruleId(plate.getPayId());
            destList.add(entity);
        }
        prizeruleIdDao.insertInTx(destList);
    }

    @Override
    public String getElveVexPrizeruleId(String wishName, String level) {
        List<WishTreePrizeruleIdEntity> srcList = prizeruleIdDao.queryBuilder()
                .where(WishTreePrizeruleIdEntityDao.Properties.WishName.eq(wishName),
                        WishTreePrizeruleIdEntityDao.Properties.Level.eq(level)).limit(1).list();
        if (srcList == null || srcList.isEmpty()) {
            return null;
        }
        return srcList.get(0).getPrizeruleId();
    }

    @Override
    public boolean tableHasData() {
        return prizeruleIdDao.count() > 0;
    }
}
