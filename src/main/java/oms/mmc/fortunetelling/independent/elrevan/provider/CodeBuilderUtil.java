/*
 * Packs a person's id, name, gender, type, birth date and time, plus a purchase bitmask, into a
 * nine-part dash-separated callback code. It also unpacks such a code into a Person whose pay map
 * gets the matching paid flags. Bits map to items through the parallel arrays PayData.PAY_KEY_CODE
 * and PAY_KEY_ITEMS, and an item counts as bought when every bit of its code is set. mergeBill and
 * isPersonEquals let a caller find matching birth data and combine its purchases.
 */
package oms.mmc.fortunetelling.independent.elrevan.provider;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.util.L;
import oms.mmc.util.Util;

/**
 * CallbackCode 生成与解析工具类
 */
public class CodeBuilderUtil {

    /**
     * 根据命盘信息和已购信息创建CallbackCode
     *
     * @param person  命盘信息
     * @param buycode 已购信息，按位标记已购买的项目
     * @return CallbackCode
     */
    public static String buildCallbackCode(Person person, int buycode) {
        // The result is the eight person fields followed by the bitmask. For example, id 3, gender
        // 1, type 0, born 12 May 1990, time 6 and buycode 5 give "3-<name>-1-0-1990-5-12-6-5".
        StringBuilder builder = new StringBuilder();
        String person_s = getPersonString(person);
        builder.append(person_s).append("-");
        builder.append(buycode);
        return builder.toString();
    }

    private static String getPersonString(Person person) {
        StringBuilder builder = new StringBuilder();

        Calendar calendar = person.calendar;

        int year = calendar.get(Calendar.YEAR);
        // Calendar months start at 0, so one is added to store the usual 1 to 12 month.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        builder.append(person.id).append("-"); // 0
        builder.append(person.name).append("-");  // 1
        builder.append(person.gender).append("-"); // 2
        builder.append(person.type).append("-");   // 3
        builder.append(year).append("-");         // 4
        builder.append(month).append("-");        // 5
        builder.append(day).append("-");          // 6
        builder.append(person.time);       // 7

        return builder.toString();
    }

    public static Person callBackCodeToPerson(Context context, String code) {
        Person bookCodeElrevan = null;
        if (!Util.isEmpty(code)) {
            String[] datas = code.split("-");
            // An empty code, or one with fewer than nine parts, yields null. A non-numeric part
            // makes parseInt throw NumberFormatException, which is not caught here.
            if (datas != null && datas.length >= 9) {
                int id = Integer.parseInt(datas[0]);
                String name = datas[1];
                int gender = Integer.parseInt(datas[2]);
                int type = Integer.parseInt(datas[3]);
                int year = Integer.parseInt(datas[4]);
                int month = Integer.parseInt(datas[5]);
                int day = Integer.parseInt(datas[6]);
                int time = Integer.parseInt(datas[7]);
                int buycode = Integer.parseInt(datas[8]);

                // Both timestamps are set to the current time.
                bookCodeElrevan = new Person(context, id, false, name, gender, type, year, month, day, time, System.currentTimeMillis(), System.currentTimeMillis());
                for (int i = 0; i < PayData.PAY_KEY_CODE.length; i++) {
                    // A mask matches only if all its bits are set in buycode; for example, with
                    // masks 1, 2 and 4, buycode 5 marks the first and third items paid.
                    int flag = buycode & PayData.PAY_KEY_CODE[i];
                    if (flag == PayData.PAY_KEY_CODE[i]) {
                        PayData paydata = bookCodeElrevan.mPayMap.get(PayData.PAY_KEY_ITEMS[i]);
                        // Items missing from the new person's pay map are skipped.
                        if (paydata != null) {
                            paydata.paid = true;
                        }
                    }
                }
            }
        }
        return bookCodeElrevan;
    }

    /**
     * 获取用户购买的Item的列表
     */
    public static List<String> getItemKey(String code) {
        // Expects a code of at least nine parts, as built by buildCallbackCode; part 8 is the
        // bitmask.
        String[] datas = code.split("-");
        List<String> list = new ArrayList<String>();
        int buycode = Integer.parseInt(datas[8]);
        for (int i = 0; i < PayData.PAY_KEY_CODE.length; i++) {
            int flag = buycode & PayData.PAY_KEY_CODE[i];
            if (flag == PayData.PAY_KEY_CODE[i]) {
                list.add(PayData.PAY_KEY_ITEMS[i]);
                L.d("CodeBuilder", "购买了:" + PayData.PAY_KEY_ITEMS[i]);
            }
        }
        return list;
    }

    /**
     * 合并账单（人物可能是一样的，但是账单可能不一样的）
     */
    public static void mergeBill(Person person1, Person person2) {
        if (person1 != null && person2 != null) {
            for (int i = 0; i < PayData.PAY_KEY_ITEMS.length; i++) {
                String key = PayData.PAY_KEY_ITEMS[i];
                try {
                    // person1 is updated in place with the OR of both paid flags, so a purchase
                    // recorded in either survives; person2 is left unchanged. If either map lacks
                    // the key, the exception is caught and that key stays as it was.
                    PayData paydata1 = person1.mPayMap.get(key);
                    PayData paydata2 = person2.mPayMap.get(key);
                    paydata1.paid = paydata1.paid || paydata2.paid;
                    person1.mPayMap.put(key, paydata1);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Judge the birth info between two people is same?
     *
     * @return true,person 1 like person2,otherwise person1 not like person2
     */
    public static boolean isPersonEquals(Person person1, Person person2) {
        boolean result = true;
        // A null in either argument gives false.
        if (person1 == null || person2 == null) {
            result = false;
        } else {
            int year_p1 = person1.calendar.get(Calendar.YEAR);
            int month_p1 = person1.calendar.get(Calendar.MONTH);
            int day_p1 = person1.calendar.get(Calendar.DAY_OF_MONTH);
            int year_p2 = person2.calendar.get(Calendar.YEAR);
            int month_p2 = person2.calendar.get(Calendar.MONTH);
            int day_p2 = person2.calendar.get(Calendar.DAY_OF_MONTH);
            // Only name, gender, birth year, month, day and time are compared; id and type are
            // ignored.
            if (!person1.name.equals(person2.name)
                    || person1.gender != person2.gender || year_p1 != year_p2
                    || month_p1 != month_p2 || day_p1 != day_p2|| person1.time != person2.time) {
                result = false;
            }
        }
        return result;
    }

}
