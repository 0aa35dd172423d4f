/*
 * Builds an in-memory view of one contact record from its database wrapper and answers whether
 * paid services are unlocked for it. The constructor copies the wrapper's fields once, turning the
 * stored birthday into a solar Calendar and its lunar counterpart, and later reads use these
 * copies rather than the wrapper. Each payment check returns true at once for a sample contact.
 * Otherwise it scans the order list for a matching service entry in PayManager.ELREVAN_SERVICE_V3.
 * Some checks also parse the order's JSON extend-info string to match a year or month.
 */
package app.contact;

import android.text.TextUtils;

import com.talvavan.pay.PayManager2;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.OrderWrapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import bazi.LunarCalendarConverter;

import oms.mmc.centerservice.manage.pay.PayManager;
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage;
import oms.mmc.numerology.Lunar;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactInfo {
    public String id;//档案id
    public String name;//名字
    public int gender;//性别
    public Lunar lunar;//阴历
    public Calendar calendar;//阳历
    public int type;//农历,阳历
    public int time;//出生时间
    public boolean isSample;//是否是示例档案
    public boolean unknownTime;//是否是不知道出生时间
    public List<OrderWrapper> orders;//订单列表
    /**
     * The wrapper this object was built from; setCw swaps it but leaves every copied field above
     * unchanged.
     */
    public ContactWrapper contactWrapper;

    /**
     * Reads everything from the wrapper once; cw must be non-null, since getContactId is called on
     * it immediately.
     */
    public ContactInfo(ContactWrapper cw) {
        contactWrapper = cw;
        id = cw.getContactId();
        name = cw.getName();
        gender = cw.getGender();
        Calendar c = Calendar.getInstance();
        // The stored birthday goes through PayManager2.getDate to epoch milliseconds, so calendar
        // holds the solar birth moment.
        c.setTimeInMillis(PayManager2.getDate(cw.getBirthday()));
        // The lunar form is derived from that same Calendar, so at construction lunar and calendar
        // describe one moment.
        lunar = LunarCalendarConverter.solarToLundar(c);
        calendar = c;
        // Only the exact string "solar" yields 0; any other value, including null, yields 1.
        type = "solar".equals(cw.getCalendarType()) ? 0 : 1;
        // The birth hour kept here comes from the lunar conversion, not from a separate wrapper
        // field.
        time = lunar.getLunarTime();
        isSample = cw.getIsExample();
        // Only the exact string "yes" marks the time as unknown; null or any other value leaves it
        // false.
        unknownTime = "yes".equals(cw.getDefaultHour());
        // When the wrapper has no order list, orders stays null, and every check below guards
        // against that.
        if (cw.getOrders() != null) {
            orders = cw.getOrders();
        }
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public ContactWrapper getCw() {
        return contactWrapper;
    }


    public int getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }


    /**
     * Collects the "month" strings of orders for ELREVAN_SERVICE_V3[6]; orders with empty or
     * unparsable extend info are skipped.
     */
    public List<String> getLiuyueOrders(){
        // Returns an empty list, never null, when there are no orders or none match; duplicates
        // are kept in the order list's sequence.
        List<String> datas = new ArrayList<String>();
        if(orders != null && !orders.isEmpty()){
            for (OrderWrapper o:orders){
                String month;
                if(PayManager.ELREVAN_SERVICE_V3[6].equals(o.getService())){
                    String ext = o.getExtendInfo();
                    if(!TextUtils.isEmpty(ext)){
                        try {
                            JSONObject obj = new JSONObject(ext);
                            // getString throws when "month" is absent, and the catch below then
                            // drops only this order.
                            month = obj.getString("month");
                            datas.add(month);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return datas;
    }


    /**
     * calendar 阳历日期，换算成农历年月后判断
     */
    public boolean payLiuyue(Calendar calendar){
        // The date is first converted to a lunar year and month, so a solar date near a month
        // boundary can map to the neighbouring lunar month.
        Lunar l = LunarCalendarConverter.solarToLundar(calendar);
        return payLiuyue(l.getLunarYear(),l.getLunarMonth());
    }




    /**
     * year 农历年
     * month 农历月
     */
    public boolean payLiuyue( int year,int month){
        boolean isPay = false;
        // Sample contacts short-circuit before any order is parsed.
        if (isSample) return true;
        if (orders != null && !orders.isEmpty()) {
            for (OrderWrapper o : orders) {
                int y;
                int m;
                String month2;
                if (PayManager.ELREVAN_SERVICE_V3[6].equals(o.getService())) {
                    String ext = o.getExtendInfo();
                    if(!TextUtils.isEmpty(ext)){
                        try {
                            JSONObject obj = new JSONObject(ext);
                            month2 = obj.getString("month");
                            // The month string is read as yyyyMM, for example "202403" gives y =
                            // 2024 and m = 3; a string shorter than six characters or with
                            // non-digits throws, and that order is skipped.
                            y = Integer.parseInt(month2.substring(0,4));
                            m = Integer.parseInt(month2.substring(4,6));
                            if(year == y){
                                // Both months pass through SuperDateManage.changeLunarMonthNow
                                // before comparison, so the match uses its mapped values; the loop
                                // keeps going after a hit and the result is true if any order
                                // matched.
                                int month1Lunar = SuperDateManage.INSTANCE.changeLunarMonthNow(month);
                                int month2Lunar = SuperDateManage.INSTANCE.changeLunarMonthNow(m);
                                if(month1Lunar == month2Lunar)
                                    isPay = true;
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return isPay;
    }

    public Lunar getLunar() {
        return lunar;
    }

    public void setCw(ContactWrapper cw) {
        this.contactWrapper = cw;
    }

    public String getName() {
        return name;
    }


    /**
     * 是否是示例
     **/
    public boolean isSample() {
        return isSample;
    }

    public int getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public boolean isUnknownTime() {
        return unknownTime;
    }

    public void setUnknownTime(boolean unknownTime) {
        this.unknownTime = unknownTime;
    }

    /**
     * Sample contacts count as paid; otherwise true when any order matches ELREVAN_SERVICE_V3[0].
     */
    public boolean isPayHunyin() {
        if (isSample)
            return true;
        if (orders != null && !orders.isEmpty()) {
            for (OrderWrapper o : orders) {
                if (PayManager.ELREVAN_SERVICE_V3[0].equals(o.getService()))

                    return true;
            }
        }
        return false;
    }

    /**
     * The same rule, using ELREVAN_SERVICE_V3[1].
     */
    public boolean isPayShiye() {
        if (isSample)
            return true;

        if (orders != null && !orders.isEmpty()) {
            for (OrderWrapper o : orders) {
                if (PayManager.ELREVAN_SERVICE_V3[1].equals(o.getService()))

                    return true;
            }
        }
        return false;
    }

    /**
     * The same rule, using ELREVAN_SERVICE_V3[2].
     */
    public boolean isPayCaiyun() {
        if (isSample)
            return true;

        if (orders != null && !orders.isEmpty()) {
            for (OrderWrapper o : orders) {
                if (PayManager.ELREVAN_SERVICE_V3[2].equals(o.getService()))

                    return true;
            }
        }
        return false;
    }

    /**
     * The same rule, using ELREVAN_SERVICE_V3[4].
     */
    public boolean isPayDashi() {
        if (isSample)
            return true;

        if (orders != null && !orders.isEmpty()) {
            for (OrderWrapper o : orders) {
                if (PayManager.ELREVAN_SERVICE_V3[4].equals(o.getService()))
                    return true;
            }
        }
        return false;
    }

    /**
     * The same rule, using ELREVAN_SERVICE_V3[3].
     */
    public boolean isPayJiankang() {
        if (isSample)
            return true;

        if (orders != null && !orders.isEmpty()) {
            for (OrderWrapper o : orders) {
                if (PayManager.ELREVAN_SERVICE_V3[3].equals(o.getService()))


                    return true;
            }
        }
        return false;
    }


    /**
     * 是否已购买指定年份的服务
     * @param year 具体年
     */
    public boolean isPayYear(int year) {
        if (isSample)
            return true;

        if (orders != null && !orders.isEmpty()) {

            for (OrderWrapper o : orders) {
                if (PayManager.ELREVAN_SERVICE_V3[5].equals(o.getService())) {
                    String ext = o.getExtendInfo();

                    if(!TextUtils.isEmpty(ext)){
                        try {
                            JSONObject obj = new JSONObject(ext);
                            // getInt throws JSONException when "year" is missing or not a number;
                            // only that order is skipped and the scan continues.
                            int orderYear = obj.getInt("year");
                            if(year == orderYear)
                                return true;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return false;
    }
}
