/*
 * Keeps the system side of a wish order after payment: order, pay type, service, user and device
 * ids, product name and description, list and wish ids, a creation time, and two int flags for
 * logical deletion and upload. It holds values only, with no checks. Neither flag has an allowed
 * range enforced here, and the class never reads or changes them itself.
 */
package oms.mmc.aldalor.entity;

import oms.mmc.WishingTree.entity.BaseAldaLorEntity;

/**
 * 许愿树 支付后的 系统信息
 */
public class WishOrderSystemEntity extends BaseAldaLorEntity {

    private Long rowId;
    /**
     * With the empty constructor both flags start at 0, and which values count as set is left to
     * callers, since this class compares none of them.
     */
    private int isLogicDelete;
    private int isUpload;
    /**
     * createDate is a boxed Long and may be null, unlike the int flags.
     */
    private Long createDate; //订单创建时间

    private String shopName; //商品名称
    private String shopContent; //商品详细描述
    private String serviceId;

    private String userId;
    private String deviceId;

    /**
     * Every id here is a String, including listId and wishId, which WishInfoBean holds as longs,
     * so converting between them needs parsing, and parsing fails on null or non-numeric text.
     */
    private String orderId;
    private String payType;
    private String listId;
    private String wishId;

    /**
     * The parameter order matches the field order, and nine String parameters run back to back
     * from shopName to wishId, so two swapped arguments compile without any error.
     */
    public WishOrderSystemEntity(Long rowId, int isLogicDelete, int isUpload,
            Long createDate, String shopName, String shopContent,
            String serviceId, String userId, String deviceId, String orderId,
            String payType, String listId, String wishId) {
        this.rowId = rowId;
        this.isLogicDelete = isLogicDelete;
        this.isUpload = isUpload;
        this.createDate = createDate;
        this.shopName = shopName;
        this.shopContent = shopContent;
        this.serviceId = serviceId;
        this.userId = userId;
        this.deviceId = deviceId;
        this.orderId = orderId;
        this.payType = payType;
        this.listId = listId;
        this.wishId = wishId;
    }
    public WishOrderSystemEntity() {
    }
    public Long getCreateDate() {
        return createDate;
    }
    public String getDeviceId() {
        return deviceId;
    }
    public int getIsLogicDelete() {
        return isLogicDelete;
    }
    public int getIsUpload() {
        return isUpload;
    }
    public String getListId() {
        return listId;
    }
    public String getOrderId() {
        return orderId;
    }
    public String getPayType() {
        return payType;
    }
    public Long getRowId() {
        return rowId;
    }
    public String getServiceId() {
        return serviceId;
    }
    public String getShopContent() {
        return shopContent;
    }
    public String getShopName() {
        return shopName;
    }
    public String getUserId() {
        return userId;
    }
    public String getWishId() {
        return wishId;
    }
    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    public void setIsLogicDelete(int isLogicDelete) {
        this.isLogicDelete = isLogicDelete;
    }
    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }
    public void setListId(String listId) {
        this.listId = listId;
    }
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    public void setPayType(String payType) {
        this.payType = payType;
    }
    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }
    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
    public void setShopContent(String shopContent) {
        this.shopContent = shopContent;
    }
    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public void setWishId(String wishId) {
        this.wishId = wishId;
    }

}
