package entity;

import oms.mmc.WishingTree.entity.BaseAldaLorEntity;

/**
 * One row of the wish tree's prize rule table: the prize rule id of a wish name at a plate level.
 */
public class WishTreePrizeruleIdEntity extends BaseAldaLorEntity {

    public Long rowId;
    public String wishName;
    public String level;
    public String prizeruleId;

    public WishTreePrizeruleIdEntity() {
    }

    public Long getRowId() {
        return rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public String getWishName() {
        return wishName;
    }

    public void setWishName(String wishName) {
        this.wishName = wishName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPrizeruleId() {
        return prizeruleId;
    }

    public void setPrizeruleId(String prizeruleId) {
        this.prizeruleId = prizeruleId;
    }
}
