package com.velviria.callerel.model.bean;

import java.io.Serializable;

/**
 * A goods category of the shop (goods-type table): its code, shown name and whether its tab is
 * selected.
 */
public class ShengPinType implements Serializable {

    public int id;
    private String goodsType;
    private String goodsTypeName;
    public boolean isSelected;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getGoodsType() { return goodsType; }
    public void setGoodsType(String goodsType) { this.goodsType = goodsType; }
    public String getGoodsTypeName() { return goodsTypeName; }
    public void setGoodsTypeName(String goodsTypeName) { this.goodsTypeName = goodsTypeName; }
    public void setSelected(boolean selected) { this.isSelected = selected; }
}
