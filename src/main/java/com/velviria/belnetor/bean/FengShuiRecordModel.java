package com.velviria.belnetor.bean;

/**
 * One paid fengshui service record (order number, service, direction data) to be stored as an
 * order after payment.
 */
public class FengShuiRecordModel {
    private String service;
    private String note;
    private String orderSn;
    private ExtendInfoModel extendInfo;
    private String extendDigest;
    private String serviceDigest;
    private String userId;

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public ExtendInfoModel getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(ExtendInfoModel extendInfo) {
        this.extendInfo = extendInfo;
    }

    public String getExtendDigest() {
        return extendDigest;
    }

    public void setExtendDigest(String extendDigest) {
        this.extendDigest = extendDigest;
    }

    public String getServiceDigest() {
        return serviceDigest;
    }

    public void setServiceDigest(String serviceDigest) {
        this.serviceDigest = serviceDigest;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static class ExtendInfoModel {
        private String fw;
        private int deg;

        public String getFw() {
            return fw;
        }

        public void setFw(String fw) {
            this.fw = fw;
        }

        public int getDeg() {
            return deg;
        }

        public void setDeg(int deg) {
            this.deg = deg;
        }
    }
}
