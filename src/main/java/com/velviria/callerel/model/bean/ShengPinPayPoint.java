package com.velviria.callerel.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One price plan of an item: days of use and price. The goods table stores a list of them as
 * toString() values joined by commas in brackets, and string2List reads that back.
 */
public class ShengPinPayPoint implements Serializable {

    public int id;
    private int expire_day;
    private String pay_price;
    public boolean isSelected;
    /** The member price of this plan, when the server gives one. */
    private String vipPrice;
    /** The coupon line shown on this plan, e.g. "8折，券后30元". */
    private String prizeTitle;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getExpire_day() { return expire_day; }
    public void setExpire_day(int expire_day) { this.expire_day = expire_day; }
    public String getPay_price() { return pay_price; }
    public void setPay_price(String pay_price) { this.pay_price = pay_price; }
    public void setSelected(boolean selected) { this.isSelected = selected; }
    public String getVipPrice() { return vipPrice; }
    public void setVipPrice(String vipPrice) { this.vipPrice = vipPrice; }
    public String getPrizeTitle() { return prizeTitle; }
    public void setPrizeTitle(String prizeTitle) { this.prizeTitle = prizeTitle; }

    /** id:expire_day:pay_price, the form string2List reads. */
    @Override
    public String toString() {
        return id + ":" + expire_day + ":" + pay_price;
    }

    public static List<ShengPinPayPoint> string2List(String str) {
        List<ShengPinPayPoint> list = new ArrayList<>();
        if (str == null || str.length() == 0) {
            return list;
        }
        // ShengPinDao keeps the list in brackets, "[p1,p2]".
        if (str.startsWith("[") && str.endsWith("]")) {
            str = str.substring(1, str.length() - 1);
        }
        for (String item : str.split(",")) {
            String[] parts = item.split(":", 3);
            if (parts.length < 3) {
                continue;
            }
            ShengPinPayPoint point = new ShengPinPayPoint();
            point.setId(Integer.parseInt(parts[0]));
            point.setExpire_day(Integer.parseInt(parts[1]));
            point.setPay_price(parts[2]);
            list.add(point);
        }
        return list;
    }
}
