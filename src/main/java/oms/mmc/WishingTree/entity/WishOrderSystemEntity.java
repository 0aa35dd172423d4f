/*
 * Records one plate order: who placed it, from which device, the shop and service, payment type,
 * order id and the list and wish ids, plus two int flags and row and creation values. It is a
 * serializable holder with public fields; nothing here changes isUpload or isLogicDelete, so any
 * state change comes from the code that calls the setters.
 */
package oms.mmc.WishingTree.entity;

/**
 *
 * @function 盘子订单信息
 */
public class WishOrderSystemEntity extends BaseAldaLorEntity {

    public Long rowId;//行ID
    /**
     * Both flags are plain ints, and the code here gives no meaning to particular numbers; after
     * the no-argument constructor they are 0.
     */
    public int isLogicDelete;//是否逻辑删除
    public int isUpload;//是否已上传到服务器
    public Long createDate;//创建日期
    public String shopName;//店铺名称
    public String shopContent;//店铺描述
    public String serviceId;//服务ID
    public String userId;//用户ID
    public String deviceId;//设备ID
    public String orderId;//订单ID
    public String payType;//支付类型
    /**
     * listId and wishId are Strings here, while WishDetailDataSet.listId is a long and
     * ElveVexTypeEntity.wishId an int, so moving values between them needs parsing or formatting.
     */
    public String listId;//盘子列表ID
    public String wishId;//愿望盘ID

    /**
     * From shopName to wishId the constructor takes nine String parameters in a row, so an
     * argument out of order compiles and lands in the wrong field, for example a userId stored as
     * deviceId.
     */
    public WishOrderSystemEntity(Long rowId, int isLogicDelete, int isUpload, Long createDate, String shopName, String shopContent, String serviceId, String userId, String deviceId, String orderId, String payType, String listId, String wishId) {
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

    /**
     * Leaves every reference field null and both flags 0.
     */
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
