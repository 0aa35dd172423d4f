/*
 * Holds one prize record as public fields with getter and setter pairs, so callers may fill it
 * either way. PrizeListAdapter reads each item's rule id, status, amount, price type and expiry to
 * build a list row. The static getSaleDiscount turns a discount value into the digits shown before
 * the 折 suffix.
 */
package prize;

/**
 * 奖品对象
 */
public class PrizeItem {
    public String prize_id;
    /**
     * A seven-digit code that PrizeType.getPrizeType splits into big type, small type and specific
     * number; any other form falls back to the default type.
     */
    public String prize_rule_id;
    public String prize_name;
    public int prize_status; //	0：未使用，1：已使用，2：使用中，3：超时 4.待激活
    /**
     * A decimal count of seconds. PrizeListAdapter multiplies it by 1000 to get milliseconds, and
     * a null or non-numeric value makes Long.parseLong throw there.
     */
    public String overtime;
    public float num; //如果是折扣，该字段即为折扣值，如95即为95折
    public String code;
    public int total_limit;

    public int current_limit;

    public String extra;

    public String price_type; //1：代金券，其他按折扣显示
    public String url;
    public String product_id_android;

    public String getPrizeid() {
        return prize_id;
    }

    public void setPrizeid(String prize_id) {
        this.prize_id = prize_id;
    }

    public String getPrizeruleid() {
        return prize_rule_id;
    }

    public void setPrizeruleid(String prize_rule_id) {
        this.prize_rule_id = prize_rule_id;
    }

    public String getPrizename() {
        return prize_name;
    }

    public void setPrizename(String prize_name) {
        this.prize_name = prize_name;
    }

    public int getPrizestatus() {
        return prize_status;
    }

    public void setPrizestatus(int prize_status) {
        this.prize_status = prize_status;
    }

    public String getOvertime() {
        return overtime;
    }

    public void setOvertime(String overtime) {
        this.overtime = overtime;
    }

    public float getNum() {
        return num;
    }

    /**
     * 构建折扣字符串
     */
    public static String getSaleDiscount(float num) {
        try{
            // Splits the value into its last whole digit and its tens: 95 gives itemNum 5 and
            // itemNumAL 9, which produces "95".
            int itemNum = (int) (num % 10);
            int itemNumAL = (int) (num / 10);
            // A zero last digit is dropped, so 90 yields "9". The cast applies to num before the
            // integer division by 10.
            if(itemNum==0) {
                return String.valueOf((int) num / 10);
            }else{
                return new StringBuilder().append(itemNumAL).append(itemNum).toString();
            }
        }catch (Exception e){
            // Any exception returns null, which the adapter treats as no discount and shows the
            // bare name.
            return null;
        }

    }

    public void setNum(float num) {
        this.num = num;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getTotallimit() {
        return total_limit;
    }

    public void setTotallimit(int total_limit) {
        this.total_limit = total_limit;
    }

    public int getCurrentlimit() {
        return current_limit;
    }

    public void setCurrentlimit(int current_limit) {
        this.current_limit = current_limit;
    }

    public String getCurl() {
        return url;
    }

    public void setCurl(String url) {
        this.url = url;
    }

    public String getProductid_android() {
        return product_id_android;
    }

    public void setProductid_android(String product_id_android) {
        this.product_id_android = product_id_android;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getPriceType() {
        return price_type;
    }

    public void setPriceType(String price_type) {
        this.price_type = price_type;
    }

	@Override
	public String toString() {
		return "MMCPrizeEntity{" +
				"prizeid='" + prize_id + '\'' +
				", prizeruleid='" + prize_rule_id + '\'' +
				", prizename='" + prize_name + '\'' +
				", prizestatus='" + prize_status + '\'' +
				", overtime=" + overtime +
				", num=" + num +
				", code='" + code + '\'' +
				", totallimit=" + total_limit +
				", currentlimit=" + current_limit +
				", curl='" + url + '\'' +
				", productid_android='" + product_id_android + '\'' +
				", extra='" + extra + '\'' +
				'}';
	}
}
