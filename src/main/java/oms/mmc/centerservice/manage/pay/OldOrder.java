/*
 * Gson-mapped, Serializable model of one page of a paged order-list response. The outer object
 * carries a message and an int status, and its JSON key "content" holds an OrderList, which holds
 * the page position, a timestamp and that page's OldOrderModel entries. OrderMigrationService
 * fetches one of these per page through OrderUploadHelper.getOldOrderSync and reads currentPage
 * and totalPage from the first page to decide which further pages to request. It then hands every
 * OldOrderModel to OrderUploadHelper.orderToUpOrder for upload. All three classes are plain getter
 * and setter holders with no checks, so any field may be null or zero when the JSON lacks its key.
 */
package oms.mmc.centerservice.manage.pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OldOrder implements Serializable {
    /**
     * Fixed serialization identity; changing it makes previously serialized OldOrder instances
     * fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 6296157478179314555L;

    /**
     * Response message text; OrderMigrationService never reads it.
     */
    private String msg;
    /**
     * Numeric status of the response; the migration does not inspect it and only checks that
     * content is present.
     */
    private int status;
    /**
     * Bound to the JSON key "content" rather than the field name; when the key is absent this
     * stays null, and the migration then stops before uploading anything.
     */
    @SerializedName("content")
    private OrderList lists;

    public OrderList getLists() {
        return lists;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setLists(OrderList lists) {
        this.lists = lists;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    /**
     * Paging block of the response. With currentPage 1 and totalPage 3, the migration requests
     * pages 2 and 3 next; with totalPage equal to or below currentPage, it requests no more pages.
     */
    public static class OrderList implements Serializable {
        private static final long serialVersionUID = -5898832792285018719L;

        /**
         * Bound to the JSON key "current_page"; Gson leaves it 0 when the key is absent.
         */
        @SerializedName("current_page")
        private int currentPage;
        /**
         * Bound to the JSON key "total_page" and compared against currentPage to bound the page
         * loop.
         */
        @SerializedName("total_page")
        private int totalPage;
        /**
         * Stored as an int; OrderMigrationService does not read it.
         */
        private int timestamp;
        /**
         * Orders on this page under the JSON key "lists"; a null or empty list makes
         * uploadOldOrders skip the page without counting it as a failure.
         */
        private List<OldOrderModel> lists;

        public int getCurrentPage() {
            return currentPage;
        }

        public List<OldOrderModel> getLists() {
            return lists;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setLists(List<OldOrderModel> lists) {
            this.lists = lists;
        }

        public void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * One legacy order as received. Nearly every field is a String, including price, status
         * and failtime, so any numeric meaning is left to OrderUploadHelper.orderToUpOrder. Only
         * ordertime and paytime are read as long, and Gson rejects the whole parse if the JSON
         * value for either cannot be read as a number.
         */
        public static class OldOrderModel implements Serializable {
            private static final long serialVersionUID = -4063239354832395703L;

            private String id;
            private String ordersn;
            private String username;
            private String productid;
            private String productname;
            private String price;
            private String pic;
            private String alipayno;
            /**
             * Bound to the JSON key "pay_id"; every field here without an annotation uses its own
             * field name as the JSON key.
             */
            @SerializedName("pay_id")
            private String payId;
            private String del;
            private String status;
            private long ordertime;
            private long paytime;
            private String failtime;
            private String productcontent;
            private String servicecontent;
            private String devictoken;
            private String servicetype;
            private String system;
            private String goldcoins;
            private String importtype;
            /**
             * Bound to the JSON key "is_new" and kept as a String, not a boolean.
             */
            @SerializedName("is_new")
            private String isNew;
            private String countrycode;
            private String iscash;
            private String prizeid;
            private String channel;
            private String terminaltype;
            private String serverid;
            private String devicesn;

            public String getAlipayno() {
                return alipayno;
            }

            public String getChannel() {
                return channel;
            }

            public String getCountrycode() {
                return countrycode;
            }

            public String getDel() {
                return del;
            }

            public String getDevicesn() {
                return devicesn;
            }

            public String getDevictoken() {
                return devictoken;
            }

            public String getFailtime() {
                return failtime;
            }

            public String getGoldcoins() {
                return goldcoins;
            }

            public String getId() {
                return id;
            }

            public String getImporttype() {
                return importtype;
            }

            public String getIsNew() {
                return isNew;
            }

            public String getIscash() {
                return iscash;
            }

            public String getOrdersn() {
                return ordersn;
            }

            public long getOrdertime() {
                return ordertime;
            }

            public String getPayId() {
                return payId;
            }

            public long getPaytime() {
                return paytime;
            }

            public String getPic() {
                return pic;
            }

            public String getPrice() {
                return price;
            }

            public String getPrizeid() {
                return prizeid;
            }

            public String getProductcontent() {
                return productcontent;
            }

            public String getProductid() {
                return productid;
            }

            public String getProductname() {
                return productname;
            }

            public String getServerid() {
                return serverid;
            }

            public String getServicecontent() {
                return servicecontent;
            }

            public String getServicetype() {
                return servicetype;
            }

            /**
             * The per-order status is a String, unlike the int status of the enclosing OldOrder
             * response.
             */
            public String getStatus() {
                return status;
            }

            public String getSystem() {
                return system;
            }

            public String getTerminaltype() {
                return terminaltype;
            }

            public String getUsername() {
                return username;
            }

            public void setAlipayno(String alipayno) {
                this.alipayno = alipayno;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public void setCountrycode(String countrycode) {
                this.countrycode = countrycode;
            }

            public void setDel(String del) {
                this.del = del;
            }

            public void setDevicesn(String devicesn) {
                this.devicesn = devicesn;
            }

            public void setDevictoken(String devictoken) {
                this.devictoken = devictoken;
            }

            public void setFailtime(String failtime) {
                this.failtime = failtime;
            }

            public void setGoldcoins(String goldcoins) {
                this.goldcoins = goldcoins;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImporttype(String importtype) {
                this.importtype = importtype;
            }

            public void setIsNew(String isNew) {
                this.isNew = isNew;
            }

            public void setIscash(String iscash) {
                this.iscash = iscash;
            }

            public void setOrdersn(String ordersn) {
                this.ordersn = ordersn;
            }

            public void setOrdertime(long ordertime) {
                this.ordertime = ordertime;
            }

            public void setPayId(String payId) {
                this.payId = payId;
            }

            public void setPaytime(long paytime) {
                this.paytime = paytime;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setPrizeid(String prizeid) {
                this.prizeid = prizeid;
            }

            public void setProductcontent(String productcontent) {
                this.productcontent = productcontent;
            }

            public void setProductid(String productid) {
                this.productid = productid;
            }

            public void setProductname(String productname) {
                this.productname = productname;
            }

            public void setServerid(String serverid) {
                this.serverid = serverid;
            }

            public void setServicecontent(String servicecontent) {
                this.servicecontent = servicecontent;
            }

            public void setServicetype(String servicetype) {
                this.servicetype = servicetype;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setSystem(String system) {
                this.system = system;
            }

            public void setTerminaltype(String terminaltype) {
                this.terminaltype = terminaltype;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
