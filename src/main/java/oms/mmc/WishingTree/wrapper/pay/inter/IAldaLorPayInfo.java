/*
 * Accessor contract for pay information: user and device ids, wish id and level, price, and
 * service and shop texts. Extending Serializable lets implementations go through Java
 * serialization.
 */
package oms.mmc.WishingTree.wrapper.pay.inter;

import java.io.Serializable;

/**
 * 福袋支付信息的包裹接口
 */
public interface IAldaLorPayInfo extends Serializable {

    String getUserId();
    String getDeviceId();
    int getPayWishId();
    int getPayWishLevel();
    float getPrice();
    String getServiceId();
    String getShopContent();
    String getShopName();
    void setUserId(String userId);
    void setDeviceId(String deviceId);
    void setPayWishId(int wishId);
    void setPayWishLevel(int wishId);
    void setPrice(float price);
    void setServiceId(String serviceId);
    void setShopContent(String content);
    void setShopName(String shopName);

}
