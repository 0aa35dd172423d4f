/*
 * Models a paged reply of old orders for Gson and for Java serialization. The outer OldOrder holds
 * a status, a message and an OrderList read from the JSON key "content". OrderList holds the
 * paging numbers, a timestamp and that page's OldOrderModel entries, and each OldOrderModel is one
 * order as a flat record. OrderMigrationService fetches these page by page and reads currentPage
 * and totalPage from the first page to decide how many more pages to request. It then passes each
 * OldOrderModel to OrderApi.orderToUpOrder for upload. The classes are mutable holders with no
 * checks, so a field the JSON lacks stays null or zero.
 */
package oms.mmc.fortunetelling.baselibrary.core.pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OldOrder implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable across builds while the
     * field layout stays compatible; each nested class declares its own ID for the same reason.
     */
    private static final long serialVersionUID = 6296157478179314555L;

    /**
     * One page of the reply: its paging position, a timestamp and its orders. It is a static
     * nested class, so it can be built without an OldOrder instance.
     */
    public static class OrderList implements Serializable {

        private static final long serialVersionUID = -5898832792285018719L;

        /**
         * Page number of this reply. OrderMigrationService takes it from page 1 and then requests
         * pages currentPage+1 through totalPage, so currentPage 1 with totalPage 3 fetches pages 2
         * and 3.
         */
        @SerializedName("current_page")
        private int currentPage;

        /**
         * Total page count; when it is not greater than currentPage, only the first page is used.
         */
        @SerializedName("total_page")
        private int totalPage;
        /**
         * Has no name override, so the JSON key must be "timestamp", and the value must fit in a
         * 32-bit int.
         */
        private int timestamp;
        /**
         * Orders on this page. This may be null, and uploadOrders then sends no request for the
         * page.
         */
        private List<OldOrderModel> lists;

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setLists(List<OldOrderModel> list) {
            this.lists = list;
        }

        public void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getTimestamp() {
            return timestamp;
        }

        /**
         * Returns the stored list itself, so a caller's changes to it show in this object.
         */
        public List<OldOrderModel> getLists() {
            return lists;
        }

        /**
         * One old order as the server sends it. Field names match the JSON keys directly, except
         * isNew and payId, which are mapped from snake_case keys.
         */
        public static class OldOrderModel implements Serializable {

            private static final long serialVersionUID = -4063239354832395703L;

            /**
             * Every field except ordertime and paytime is a String, so values that look numeric,
             * such as price, status or goldcoins, are kept as text and must be parsed by whoever
             * uses them.
             */
            private String alipayno;
            private String channel;
            private String countrycode;
            private String del;
            private String devicesn;
            private String devictoken;
            private String failtime;
            private String goldcoins;
            private String id;
            private String importtype;
            private String iscash;
            private String ordersn;
            /**
             * ordertime and paytime are longs, so the JSON must carry numbers for them that fit in
             * 64 bits.
             */
            private long ordertime;
            private String pic;
            private long paytime;
            private String price;
            private String prizeid;
            private String productcontent;
            private String productid;
            private String productname;
            private String servicecontent;
            private String serverid;
            private String servicetype;
            private String status;
            private String system;
            private String terminaltype;
            private String username;

            /**
             * Read from the JSON key "is_new" and kept as a String, not a boolean.
             */
            @SerializedName("is_new")
            private String isNew;
            /**
             * Read from the JSON key "pay_id".
             */
            @SerializedName("pay_id")
            private String payId;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getProductid() {
                return productid;
            }

            public void setProductid(String productid) {
                this.productid = productid;
            }

            public String getServerid() {
                return serverid;
            }

            public void setServerid(String serverid) {
                this.serverid = serverid;
            }

            public String getAlipayno() {
                return alipayno;
            }

            public void setAlipayno(String alipayno) {
                this.alipayno = alipayno;
            }

            public String getChannel() {
                return channel;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public String getCountrycode() {
                return countrycode;
            }

            public void setCountrycode(String countrycode) {
                this.countrycode = countrycode;
            }

            public String getDel() {
                return del;
            }

            public void setDel(String del) {
                this.del = del;
            }

            public String getDevicesn() {
                return devicesn;
            }

            public void setDevicesn(String devicesn) {
                this.devicesn = devicesn;
            }

            public String getDevictoken() {
                return devictoken;
            }

            public void setDevictoken(String devictoken) {
                this.devictoken = devictoken;
            }

            public String getFailtime() {
                return failtime;
            }

            public void setFailtime(String failtime) {
                this.failtime = failtime;
            }

            public String getGoldcoins() {
                return goldcoins;
            }

            public void setGoldcoins(String goldcoins) {
                this.goldcoins = goldcoins;
            }

            public String getImporttype() {
                return importtype;
            }

            public void setImporttype(String importtype) {
                this.importtype = importtype;
            }

            public String getIscash() {
                return iscash;
            }

            public void setIscash(String iscash) {
                this.iscash = iscash;
            }

            public String getOrdersn() {
                return ordersn;
            }

            public void setOrdersn(String ordersn) {
                this.ordersn = ordersn;
            }

            public long getOrdertime() {
                return ordertime;
            }

            public void setOrdertime(long ordertime) {
                this.ordertime = ordertime;
            }

            public long getPaytime() {
                return paytime;
            }

            public void setPaytime(long paytime) {
                this.paytime = paytime;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPrizeid() {
                return prizeid;
            }

            public void setPrizeid(String prizeid) {
                this.prizeid = prizeid;
            }

            public String getProductcontent() {
                return productcontent;
            }

            public void setProductcontent(String productcontent) {
                this.productcontent = productcontent;
            }

            public String getProductname() {
                return productname;
            }

            public void setProductname(String productname) {
                this.productname = productname;
            }

            public String getServicecontent() {
                return servicecontent;
            }

            public void setServicecontent(String servicecontent) {
                this.servicecontent = servicecontent;
            }

            public String getServicetype() {
                return servicetype;
            }

            public void setServicetype(String servicetype) {
                this.servicetype = servicetype;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getSystem() {
                return system;
            }

            public void setSystem(String system) {
                this.system = system;
            }

            public String getTerminaltype() {
                return terminaltype;
            }

            public void setTerminaltype(String terminaltype) {
                this.terminaltype = terminaltype;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getIsNew() {
                return isNew;
            }

            public void setIsNew(String isNew) {
                this.isNew = isNew;
            }

            public String getPayId() {
                return payId;
            }

            public void setPayId(String payId) {
                this.payId = payId;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

        }
    }

    /**
     * Message text of the server reply.
     */
    private String msg;
    /**
     * The JSON key is "content", but the field and its accessors are named lists.
     * OrderMigrationService treats a null value here as a failed page.
     */
    @SerializedName("content")
    private OrderList lists;
    /**
     * Numeric status of the reply. The migration judges a page by whether its content is non-null,
     * not by this value.
     */
    private int status;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The parameter is named after the JSON key "content" of the field it sets.
     */
    public void setLists(OrderList content) {
        this.lists = content;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public OrderList getLists() {
        return lists;
    }

    public int getStatus() {
        return status;
    }
}
