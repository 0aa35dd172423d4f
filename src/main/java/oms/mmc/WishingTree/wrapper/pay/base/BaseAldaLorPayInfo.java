/*
 * Plain holder that implements the pay info interface: each getter returns its field and each
 * setter stores its argument without checks. The fields are also public, so direct writes and
 * setter calls change the same state.
 */
package oms.mmc.WishingTree.wrapper.pay.base;

import oms.mmc.WishingTree.wrapper.pay.inter.IAldaLorPayInfo;

/**
 * 福袋支付信息的包裹类-父类
 */
public class BaseAldaLorPayInfo implements IAldaLorPayInfo{

    /**
     * userId and deviceId start as null, like the strings below that are set to null explicitly.
     */
    public String userId;
    public String deviceId;
    public String serviceId = null;
    public String shopContent = null;
    public String shopName = null;
    /**
     * Price is a float and stays 0 until setPrice is called; no range is enforced, so negative
     * values are stored as given.
     */
    public float price = 0;

    /**
     * 对应福袋的id
     */
    public int payWishId;
    /**
     * 对应福袋的等级
     */
    public int payWishLevel;

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public int getPayWishId() {
        return payWishId;
    }

    @Override
    public int getPayWishLevel() {
        return payWishLevel;
    }

    @Override
    public float getPrice() {
        return price;
    }

    @Override
    public String getServiceId() {
        return serviceId;
    }

    @Override
    public String getShopContent() {
        return shopContent;
    }

    @Override
    public String getShopName() {
        return shopName;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public void setPayWishId(int payWishId) {
        this.payWishId = payWishId;
    }

    @Override
    public void setPayWishLevel(int payWishLevel) {
        this.payWishLevel = payWishLevel;
    }

    /**
     * Stored as given; subclasses inherit this and the other accessors unchanged.
     */
    @Override
    public void setPrice(float price) {
        this.price = price;
    }

    @Override
    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    @Override
    public void setShopContent(String shopContent) {
        this.shopContent = shopContent;
    }

    @Override
    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

}
