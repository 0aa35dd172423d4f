/*
 * Holds one page of order records: GetOrderEntity carries the paging counters and the list of
 * DataEntity records, and each DataEntity holds one order's fields plus an optional product list.
 * Both classes only store values. Every getter returns the field as stored and every setter
 * overwrites it, with no checks, conversion or copying. Anything left unset stays at the Java
 * default: null for objects and lists, 0 for ints, false for the boolean. Nothing here enforces
 * relations between fields, such as current_page staying within total_page.
 */
package oms.mmc.fortunetelling.corelibrary.bean;

import java.util.List;

public class GetOrderEntity {

    /**
     * Both paging counters are plain ints that default to 0, so a page that was never filled reads
     * as page 0 of 0, and no check keeps current_page at or below total_page.
     */
    private int current_page;
    private int total_page;
    /**
     * Stored as a signed 32-bit int, so the largest value it can hold is 2147483647, and
     * setTimestamp cannot accept anything beyond that range.
     */
    private int timestamp;
    /**
     * Null until setLists is called. getLists hands back this same list object, so elements a
     * caller adds or removes through it change this entity as well.
     */
    private List<DataEntity> lists;

    public int getCurrent_page() {
        return current_page;
    }

    public int getTotal_page() {
        return total_page;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public List<DataEntity> getLists() {
        return lists;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setLists(List<DataEntity> lists) {
        this.lists = lists;
    }

    /**
     * One order record. Every field is null until its setter runs, except isV3Order, which starts
     * as false.
     */
    public static class DataEntity {

        /**
         * alipayno and paytime are typed Object, so they can hold any value. A caller must test
         * the runtime type with instanceof before casting, or the cast throws ClassCastException.
         */
        private Object alipayno;
        private String channel;
        private String countrycode;
        private String pay_id;
        private String ordertime;
        /**
         * The price is kept as text, so any arithmetic has to parse it first. For example,
         * Double.parseDouble("9.90") gives 9.9, while a null or non-numeric value throws.
         */
        private String price;
        private String devicesn;
        private String terminaltype;
        private String username;
        private String productname;
        /**
         * del, status, is_new and iscash are Strings, so they must be compared with equals. Using
         * == compares object identity and can be false even for equal text.
         */
        private String del;
        private String productid;
        private String servicecontent;
        private String productcontent;
        private String ordersn;
        private String status;
        private Object paytime;
        private String failtime;
        private String id;
        private String serverid;
        private String recordId;
        private String record_entity_name;
        private String servicetype;
        private String serviceParams;
        private String devictoken;
        private String importtype;
        private String goldcoins;
        private String is_new;
        private String system;
        private String prizeid;
        private String pic;
        private String iscash;

        /**
         * Null until setProductList is called. The getter returns the stored list itself, not a
         * copy.
         */
        private List<PayOrderNewX> productList;


        public boolean isV3Order() {
            return isV3Order;
        }

        /**
         * Returns this instance so the call can be chained. For example, new
         * DataEntity().setV3Order(true) yields the same object with the flag set to true.
         */
        public DataEntity setV3Order(boolean v3Order) {
            isV3Order = v3Order;
            return this;
        }

        //v3的增加标识
        private boolean isV3Order = false;

        public Object getAlipayno() {
            return alipayno;
        }

        public String getChannel() {
            return channel;
        }

        public String getCountrycode() {
            return countrycode;
        }

        public String getPay_id() {
            return pay_id;
        }

        public String getOrdertime() {
            return ordertime;
        }

        public String getPrice() {
            return price;
        }

        public String getDevicesn() {
            return devicesn;
        }

        public String getTerminaltype() {
            return terminaltype;
        }

        public String getUsername() {
            return username;
        }

        public String getProductname() {
            return productname;
        }

        public String getDel() {
            return del;
        }

        public String getProductid() {
            return productid;
        }

        public String getServicecontent() {
            return servicecontent;
        }

        public String getProductcontent() {
            return productcontent;
        }

        public String getOrdersn() {
            return ordersn;
        }

        public String getStatus() {
            return status;
        }

        public Object getPaytime() {
            return paytime;
        }

        public String getFailtime() {
            return failtime;
        }

        public String getId() {
            return id;
        }


        public String getServerid() {
            return serverid;
        }

        public String getRecordId() {
            return recordId;
        }

        public String getRecord_entity_name() {
            return record_entity_name;
        }

        public String getServicetype() {
            return servicetype;
        }

        public String getServiceParams() {
            return serviceParams;
        }

        public String getDevictoken() {
            return devictoken;
        }

        public String getImporttype() {
            return importtype;
        }

        public String getGoldcoins() {
            return goldcoins;
        }

        public String getIs_new() {
            return is_new;
        }

        public String getSystem() {
            return system;
        }

        public List<PayOrderNewX> getProductList() {
            return productList;
        }

        public String getPrizeid() {
            return prizeid;
        }

        public String getPic() {
            return pic;
        }

        public String getIscash() {
            return iscash;
        }

        /**
         * This setter and those below it store the argument exactly as given, with no null check,
         * trimming or validation.
         */
        public void setAlipayno(Object alipayno) {
            this.alipayno = alipayno;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setCountrycode(String countrycode) {
            this.countrycode = countrycode;
        }

        public void setPay_id(String pay_id) {
            this.pay_id = pay_id;
        }

        public void setOrdertime(String ordertime) {
            this.ordertime = ordertime;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setDevicesn(String devicesn) {
            this.devicesn = devicesn;
        }

        public void setTerminaltype(String terminaltype) {
            this.terminaltype = terminaltype;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public void setDel(String del) {
            this.del = del;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public void setServicecontent(String servicecontent) {
            this.servicecontent = servicecontent;
        }

        public void setProductcontent(String productcontent) {
            this.productcontent = productcontent;
        }

        public void setOrdersn(String ordersn) {
            this.ordersn = ordersn;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setPaytime(Object paytime) {
            this.paytime = paytime;
        }

        public void setFailtime(String failtime) {
            this.failtime = failtime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setServerid(String serverid) {
            this.serverid = serverid;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public void setRecord_entity_name(String record_entity_name) {
            this.record_entity_name = record_entity_name;
        }

        public void setServicetype(String servicetype) {
            this.servicetype = servicetype;
        }

        public void setServiceParams(String serviceParams) {
            this.serviceParams = serviceParams;
        }

        public void setDevictoken(String devictoken) {
            this.devictoken = devictoken;
        }

        public void setImporttype(String importtype) {
            this.importtype = importtype;
        }

        public void setGoldcoins(String goldcoins) {
            this.goldcoins = goldcoins;
        }

        public void setIs_new(String is_new) {
            this.is_new = is_new;
        }

        public void setSystem(String system) {
            this.system = system;
        }

        public void setProductList(List<PayOrderNewX> productList) {
            this.productList = productList;
        }

        public void setPrizeid(String prizeid) {
            this.prizeid = prizeid;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setIscash(String iscash) {
            this.iscash = iscash;
        }
    }
}
