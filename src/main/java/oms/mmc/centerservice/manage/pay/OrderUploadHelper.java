/*
 * Turns legacy orders fetched from the order server into UploadOrderModel objects, and turns
 * PersonMap contacts into upload records. getOldOrderSync sends the POST that getOrdersReq builds
 * and returns one page of OldOrder, or null. orderToUpOrder picks one of four fill methods by the
 * order's import type. Each fill method decodes the service content with BytesEncoder, reads a
 * nested JSON "content" string and maps the legacy server id to product ids from the PayManager
 * tables. A fill result of true means the order could not be mapped, and orderToUpOrder then
 * returns null instead of an upload model. The two flag classes turn legacy operate ids into the
 * set of bought items.
 */
package oms.mmc.centerservice.manage.pay;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.talvavan.pay.PayManager2;
import com.talvavan.pay.http.JsonUtils;
import com.talvavan.pay.http.ParsedResponseConverter;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.RecordModel;
import com.talvavan.pay.model.UpLoadRecordModel;
import com.talvavan.pay.model.UploadOrderModel;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.endpoints2.ApiConfig;
import app.http2.MMCHttp;
import app.dramevex.FortunePayFragment;
import app.login.MsgHandler;
import bazi.LunarCalendarConverter;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi;
import oms.mmc.fortunetelling.baselibrary.manage.AppManager;
import oms.mmc.numerology.Lunar;
import oms.mmc.user.PersonMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.lzy.okgo.adapter.Call;
import codec.BytesEncoder;

public class OrderUploadHelper {
    /**
     * Pattern handed to PayManager2.getNeedTime when orderToUpOrder formats the created and paid
     * timestamps.
     */
    public static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Builds the legacy order-list POST for one page. userId and importtype are sent only when
     * non-empty, and every other parameter is always sent. The type parameter lets the caller
     * attach its own converter, as getOldOrderSync does.
     */
    public static <T> PostRequest<T> getOrdersReq(Context context, String tag, String importype, int page) {
        PostRequest<T> request = MMCHttp.post(ApiConfig.LINGJIMIAOSUAN_ORDERDATA);
        request.tag(tag);
        // getUserId turns a missing id into an empty string, so this isEmpty check is what leaves
        // userId out for a user who is not logged in.
        if (!TextUtils.isEmpty(getUserId())) {
            request.params("userId", getUserId());
        }
        request.params("productid", FortunePayFragment.PRODUCTID);
        request.params("devicesn", AppManager.getDeviceID());
        request.params("terminaltype", 1);
        request.params("page", page);
        request.params("type", "1");
        request.params("appkey", DrameVexApi.getAppKey());
        if (!TextUtils.isEmpty(importype)) {
            request.params("importtype", importype);
        }
        return request;
    }

    /**
     * Returns an empty string rather than null when MsgHandler has no user id, so callers can test
     * the result with TextUtils.isEmpty.
     */
    public static String getUserId() {
        return MsgHandler.getMsgHandler().getUserId() != null ? MsgHandler.getMsgHandler().getUserId() : "";
    }

    /**
     * Joins a year and a two-digit month into yyyyMM, e.g. (2018, 3) gives "201803" and (2018, 11)
     * gives "201811". The month range is not checked, so 13 would give "201813".
     */
    public final String formatYearMonth(int year, int month) {
        String monthStr;
        if (month >= 10) {
            monthStr = String.valueOf(month);
        } else {
            monthStr = "0" + String.valueOf(month);
        }
        return String.valueOf(year) + monthStr;
    }

    /**
     * Builds one product per year, each with id ELREVAN_POINT_V3[5] and a "year" parameter. For
     * example, (2015, 2016) gives two products. The list replaces whatever products upOrder held
     * before, and no years gives an empty list.
     */
    public final void addYearProducts(UploadOrderModel upOrder, int... years) {
        List<PayParams.Products> products = new ArrayList<>();
        for (int i = 0; i < years.length; i++) {
            int y = years[i];
            PayParams.Products pp = new PayParams.Products();
            pp.setId(PayManager.ELREVAN_POINT_V3[5]);
            JsonObject jo = new JsonObject();
            jo.addProperty("year", String.valueOf(y));
            pp.setParameters(jo);
            products.add(pp);
        }
        upOrder.setProducts(products);
    }

    /**
     * Same as addYearProducts, but for monthly items with id ELREVAN_POINT_V3[7]. Each string
     * becomes the "month" parameter unchanged, so callers pass yyyyMM values from formatYearMonth.
     */
    public final void addMonthProducts(UploadOrderModel upOrder, String... months) {
        List<PayParams.Products> products = new ArrayList<>();
        for (int i = 0; i < months.length; i++) {
            String y = months[i];
            PayParams.Products pp = new PayParams.Products();
            pp.setId(PayManager.ELREVAN_POINT_V3[7]);
            JsonObject jo = new JsonObject();
            jo.addProperty("month", y);
            pp.setParameters(jo);
            products.add(pp);
        }
        upOrder.setProducts(products);
    }

    /**
     * Always adds the five base products ELREVAN_POINT_V3[0..4], which take no parameters. A
     * positive year adds a sixth, year-scoped product, so year 0 gives exactly five products. Any
     * earlier product list on upOrder is replaced.
     */
    public final void addElrevanProducts(UploadOrderModel upOrder, int year) {
        List<PayParams.Products> products = new ArrayList<>();
        // 前五个基础产品
        for (int i = 0; i < 5; i++) {
            PayParams.Products pp = new PayParams.Products();
            pp.setId(PayManager.ELREVAN_POINT_V3[i]);
            products.add(pp);
        }
        if (year > 0) {
            //流年
            PayParams.Products pp1 = new PayParams.Products();
            pp1.setId(PayManager.ELREVAN_POINT_V3[5]);
            JsonObject jo = new JsonObject();
            jo.addProperty("year", String.valueOf(year));
            pp1.setParameters(jo);
            products.add(pp1);
        }
        upOrder.setProducts(products);
    }

    /**
     * 填充Contact实体的属性
     */
    public final void fillContactRecord(UploadOrderModel upOrder, JSONObject content) throws JSONException {
        // Marks the order entity as a single contact and reads the required keys name, gender and
        // date. A missing key throws JSONException to the caller.
        upOrder.setEntityName("contact");
        RecordModel record = new RecordModel();
        record.setName(content.getString("name"));
        // Only the gender string "1" counts as male; any other value is stored as female.
        record.setMale("1".equals(content.getString("gender")));
        String date = content.getString("date");
        // Replaces the last two characters with "00", which drops the minutes, e.g. "2018-05-06
        // 13:45" becomes "2018-05-06 13:00". A date shorter than two characters makes substring
        // throw.
        date = date.substring(0, date.length() - 2) + "00";
        record.setBirthday(date);
        record.setSolar(true);
        record.setDefaultHour(false);
        record.setTimezone(PayManager2.getTimezoneOffset());
        upOrder.setEntityAttributes(record);
    }

    /**
     * 返回true表示格式异常，false正常
     *
     * @throws JSONException
     * @throws IOException
     */
    public final boolean fillElrevanOrder(OldOrder.OrderList.OldOrderModel oldOrder, UploadOrderModel upOrder) throws JSONException, IOException {
        // Tags the order as elrevan and decodes its payload in two steps. The service content is
        // decoded by BytesEncoder and read as UTF-8 JSON, and that JSON's "content" field is
        // itself a JSON string, parsed again into json.
        upOrder.setModule("elrevan");
        String decode = new String(BytesEncoder.decode(oldOrder.getServicecontent()), "UTF-8");
        String content = new JSONObject(decode).getString("content");
        JSONObject json = new JSONObject(content);

        String serverId = oldOrder.getServerid();
        // The three server ids in ELREVAN_LIUYUE_POINT_V1 are monthly purchases. They are checked
        // first, so they never reach the ELREVAN_POINT_V1 lookup below.
        if (PayManager.ELREVAN_LIUYUE_POINT_V1[0].equals(serverId)
                || PayManager.ELREVAN_LIUYUE_POINT_V1[1].equals(serverId)
                || PayManager.ELREVAN_LIUYUE_POINT_V1[2].equals(serverId)) {
            //流月购买
            long start = json.getLong("liuyue_pay_time1");
            long end = json.getLong("liuyue_pay_time2");
            Calendar cs = Calendar.getInstance();
            cs.setTimeInMillis(start);
            Calendar ce = Calendar.getInstance();
            ce.setTimeInMillis(end);

            // The bounds are converted to the lunar calendar, so every year and month below is a
            // lunar value.
            Lunar lunarStart = LunarCalendarConverter.solarToLundar(cs);
            Lunar lunarEnd = LunarCalendarConverter.solarToLundar(ce);

            int year = lunarStart.getLunarYear();
            int month = lunarStart.getLunarMonth();

            int endYear = lunarEnd.getLunarYear();
            int endMonth = lunarEnd.getLunarMonth();

            // Counts how many lunar months were bought, treating an end in any later year as a
            // single wrap. For example, start 2017/11 and end 2018/2 gives 12 - 11 + 2 = 3, while
            // start 5 and end 6 of the same year gives 1.
            int duration;
            if (endYear > year) {
                duration = 12 - month + endMonth;
            } else {
                duration = endMonth - month;
            }

            // Only durations of 1, 3 and 6 set products. Any other duration leaves products unset,
            // but the method still fills the contact and returns false.
            if (duration == 1) {
                addMonthProducts(upOrder, formatYearMonth(year, month));
            } else if (duration == 3) {
                List<String> ms = new ArrayList<>(3);
                // Walks forward from the start month and rolls into the next year past 12. Start
                // 2017/11 gives 201711, 201712 and 201801.
                for (int i = 0; i < 3; i++) {
                    int m = month + i;
                    int y = year;
                    if (m > 12) {
                        m = m - 12;
                        y++;
                    }
                    ms.add(formatYearMonth(y, m));
                }
                addMonthProducts(upOrder, ms.toArray(new String[3]));
            } else if (duration == 6) {
                List<String> ms = new ArrayList<>(6);
                for (int i = 0; i < 6; i++) {
                    int m = month + i;
                    int y = year;
                    if (m > 12) {
                        m = m - 12;
                        y++;
                    }
                    ms.add(formatYearMonth(y, m));
                }
                addMonthProducts(upOrder, ms.toArray(new String[6]));
            }
        } else {
            // year is assigned only for bookkeeping; addYearProducts and addElrevanProducts
            // receive their years directly as arguments.
            int year = 0;
            String[] zYears = PayManager.ELREVAN_POINT_V1;
            // These server ids map to fixed years or to base bundles. They are checked before the
            // generic table scan below, so they never reach the flag decoding, even though they
            // also sit in ELREVAN_POINT_V1.
            if (zYears[31].equals(serverId)) {
                year = 2015;
                addYearProducts(upOrder, year);
            } else if (zYears[32].equals(serverId)) {
                year = 2016;
                addYearProducts(upOrder, year);
            } else if (zYears[33].equals(serverId)) {
                addYearProducts(upOrder, 2015, 2016);
            } else if (zYears[34].equals(serverId)) {
                year = 2017;
                addYearProducts(upOrder, year);
            } else if (zYears[35].equals(serverId)) {
                addYearProducts(upOrder, 2016, 2017);
            } else if (zYears[36].equals(serverId)) {
                year = 2018;
                addYearProducts(upOrder, year);
            } else if (zYears[37].equals(serverId)) {
                // Indices 37 and 38 map to the base five-product bundle with no year, while 39 and
                // 40 add a 2017 or 2018 year product to that bundle.
                addElrevanProducts(upOrder, 0);
            } else if (zYears[38].equals(serverId)) {
                addElrevanProducts(upOrder, 0);
            } else if (zYears[39].equals(serverId)) {
                year = 2017;
                addElrevanProducts(upOrder, year);
            } else if (zYears[40].equals(serverId)) {
                year = 2018;
                addElrevanProducts(upOrder, year);
            } else {
                // This looks the server id up in ELREVAN_POINT_V1. ELREVAN_OPERATE_ID is read at the
                // same index, so the two arrays must stay aligned.
                for (int i = 0; i < PayManager.ELREVAN_POINT_V1.length; i++) {
                    if (PayManager.ELREVAN_POINT_V1[i].equals(serverId)) {
                        // The operate id is a bit set of purchased items, decoded by ElrevanBuyFlags
                        // into one product per set item.
                        long flag = PayManager.ELREVAN_OPERATE_ID[i];
                        ElrevanBuyFlags buyFlags = new ElrevanBuyFlags();
                        buyFlags.addBuyItemFlag(flag);
                        boolean hunPei = buyFlags.isBuyHunpeiJianyi();
                        boolean shiYe = buyFlags.isBuyShiyeFenxi();
                        boolean caiYun = buyFlags.isBuyCaiYunFenxi();
                        boolean jianKang = buyFlags.isBuyJiankangFenxi();
                        boolean daShi = buyFlags.isBuyDashiZengyan();

                        // Each decoded item maps to one ElrevanBuyFlags nibble, in V3 index order
                        // 0 to 4: marriage advice, career, wealth, health and the master's note.
                        List<PayParams.Products> products = new ArrayList<>();
                        if (hunPei) {
                            PayParams.Products pp1 = new PayParams.Products();
                            pp1.setId(PayManager.ELREVAN_POINT_V3[0]);
                            products.add(pp1);
                        }

                        if (shiYe) {
                            PayParams.Products pp1 = new PayParams.Products();
                            pp1.setId(PayManager.ELREVAN_POINT_V3[1]);
                            products.add(pp1);
                        }

                        if (caiYun) {
                            PayParams.Products pp1 = new PayParams.Products();
                            pp1.setId(PayManager.ELREVAN_POINT_V3[2]);
                            products.add(pp1);
                        }

                        if (jianKang) {
                            PayParams.Products pp1 = new PayParams.Products();
                            pp1.setId(PayManager.ELREVAN_POINT_V3[3]);
                            products.add(pp1);
                        }

                        if (daShi) {
                            PayParams.Products pp1 = new PayParams.Products();
                            pp1.setId(PayManager.ELREVAN_POINT_V3[4]);
                            products.add(pp1);
                        }
                        upOrder.setProducts(products);

                        //补充Contact parameters
                        fillContactRecord(upOrder, json);
                        // Returns after the first matching index, so a server id listed twice in
                        // ELREVAN_POINT_V1 uses its first operate id.
                        return false;
                    }
                }
                // No table entry matches, so the order is reported as malformed. It carries
                // neither products nor contact.
                return true;
            }
            //补充Contact parameters
            fillContactRecord(upOrder, json);
            return false;
        }

        //补充Contact parameters
        fillContactRecord(upOrder, json);
        return false;
    }

    /**
     * 返回true表示格式异常，false正常
     */
    public final boolean fillBaziOrder(OldOrder.OrderList.OldOrderModel oldOrder, UploadOrderModel upOrder) throws JSONException, IOException {
        // Tags the order as bazi and decodes the payload the same way as fillElrevanOrder.
        upOrder.setModule("bazi");
        String decode = new String(BytesEncoder.decode(oldOrder.getServicecontent()), "UTF-8");
        String content = new JSONObject(decode).getString("content");
        JSONObject json = new JSONObject(content);

        String serverId = oldOrder.getServerid();
        // The "type" field chooses which point and operate-id table pair is searched later. Only
        // the exact value "new_bazi" selects the current tables; a missing type reads as an empty
        // string and selects the _OLD tables.
        String type = json.optString("type");
        boolean v1 = true;
        if (!TextUtils.isEmpty(type) && "new_bazi".equals(type)) {
            v1 = true;
        } else {
            v1 = false;
        }

        // Yearly purchases. buyliunian_time holds a JSON array in string form, and each element
        // becomes one BAZI_POINT_V3[4] product. For example, "[2018,2019]" gives two year
        // products.
        if ("bazi_2018yunshi".equals(serverId)
                || "baziyunshi_liunian_single".equals(serverId)) {
            //流年购买产品购买
            List<PayParams.Products> products = new ArrayList<>();
            JSONArray buyLiunian = new JSONArray(json.getString("buyliunian_time"));
            for (int i = 0; i < buyLiunian.length(); i++) {
                int year = buyLiunian.getInt(i);
                PayParams.Products pp = new PayParams.Products();
                pp.setId(PayManager.BAZI_POINT_V3[4]);
                JsonObject jo = new JsonObject();
                jo.addProperty("year", String.valueOf(year));
                pp.setParameters(jo);
                products.add(pp);
            }
            upOrder.setProducts(products);
        } else if ("consumableSkusLiuyue_2018".equals(serverId)) {
            //流月购买
            List<PayParams.Products> products = new ArrayList<>();
            // This server id stands for a whole year of months, so twelve BAZI_POINT_V3[10]
            // products are created, for 201801 through 201812.
            for (int i = 1; i <= 12; i++) {
                PayParams.Products pp = new PayParams.Products();
                pp.setId(PayManager.BAZI_POINT_V3[10]);
                JsonObject jo = new JsonObject();
                String monthStr;
                if (i >= 10) {
                    monthStr = String.valueOf(i);
                } else {
                    monthStr = "0" + String.valueOf(i);
                }
                jo.addProperty("month", "2018" + monthStr);
                pp.setParameters(jo);
                products.add(pp);
            }
            upOrder.setProducts(products);
        } else if ("baziyunshi_liuyueyuncheng".equals(serverId)) {
            PayParams.Products pp = new PayParams.Products();
            pp.setId(PayManager.BAZI_POINT_V3[10]);
            JsonObject jo = new JsonObject();
            // buyliuyue_time is expected as "year-month", e.g. "2018-3", which becomes month
            // "201803". The year part is copied as is. Anything other than two parts, or a
            // non-numeric month, marks the order malformed.
            String[] times = json.getString("buyliuyue_time").split("[-]");

            if (times.length != 2) {
                return true;
            }
            int month = 13;
            try {
                month = Integer.parseInt(times[1]);
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
            String monthStr;
            if (month >= 10) {
                monthStr = String.valueOf(month);
            } else {
                monthStr = "0" + String.valueOf(month);
            }
            jo.addProperty("month", times[0] + monthStr);
            pp.setParameters(jo);
            // Unlike the branches above, this one sets a single product through setProduct instead
            // of a list.
            upOrder.setProduct(pp);
        } else {
            String[] point = null;
            int[] opids = null;
            if (v1) {
                point = PayManager.BAZI_POINT_V1;
                opids = PayManager.BAZI_OPERATE_ID;
            } else {
                point = PayManager.BAZI_POINT_V1_OLD;
                opids = PayManager.BAZI_OPERATE_ID_OLD;
            }

            // Linear lookup of the server id in the selected point table. opids is read at the
            // same index, so each point table and its operate-id table must stay aligned.
            for (int i = 0; i < point.length; i++) {
                if (point[i].equals(serverId)) {
                    int opid = opids[i];
                    BaziBuyFlags flags = new BaziBuyFlags();
                    flags.addBuyItemFlag(opid);
                    boolean shiYe = flags.isBuyShiyeFenxi();
                    boolean jianKang = flags.isBuyJiankangFenxi();
                    boolean caiYun = flags.isBuyCaiYunFenxi();
                    boolean daYunLiuNian = flags.isBuyDayunLiunian();
                    boolean hePei = flags.isBuyHunpeiJianyi();
                    List<PayParams.Products> products = new ArrayList<>();
                    // Each BaziBuyFlags item maps to fixed BAZI_POINT_V3 ids: career to 2, health
                    // to 3, wealth to 1 and the luck-cycle item to 0. Marriage advice expands to
                    // the four ids 6 through 9.
                    if (shiYe) {
                        PayParams.Products pp = new PayParams.Products();
                        pp.setId(PayManager.BAZI_POINT_V3[2]);
                        products.add(pp);
                    }

                    if (jianKang) {
                        PayParams.Products pp = new PayParams.Products();
                        pp.setId(PayManager.BAZI_POINT_V3[3]);
                        products.add(pp);
                    }

                    if (caiYun) {
                        PayParams.Products pp = new PayParams.Products();
                        pp.setId(PayManager.BAZI_POINT_V3[1]);
                        products.add(pp);
                    }

                    if (daYunLiuNian) {
                        PayParams.Products pp = new PayParams.Products();
                        pp.setId(PayManager.BAZI_POINT_V3[0]);
                        products.add(pp);
                    }

                    if (hePei) {
                        PayParams.Products pp1 = new PayParams.Products();
                        pp1.setId(PayManager.BAZI_POINT_V3[6]);
                        PayParams.Products pp2 = new PayParams.Products();
                        pp2.setId(PayManager.BAZI_POINT_V3[7]);
                        PayParams.Products pp3 = new PayParams.Products();
                        pp3.setId(PayManager.BAZI_POINT_V3[8]);
                        PayParams.Products pp4 = new PayParams.Products();
                        pp4.setId(PayManager.BAZI_POINT_V3[9]);
                        products.add(pp1);
                        products.add(pp2);
                        products.add(pp3);
                        products.add(pp4);
                    }
                    // 年份总是按新版点位判断
                    int year = 0;
                    // Always checked against BAZI_POINT_V1, even when the _OLD tables were
                    // searched. Entries 31 and 32 mean 2017, and 33 and 34 mean 2018. An old-table
                    // match therefore gets a year product only if its id also equals one of these
                    // entries.
                    if (PayManager.BAZI_POINT_V1[31].equals(serverId)) {
                        year = 2017;
                    }

                    if (PayManager.BAZI_POINT_V1[32].equals(serverId)) {
                        year = 2017;
                    }

                    if (PayManager.BAZI_POINT_V1[33].equals(serverId)) {
                        year = 2018;
                    }

                    if (PayManager.BAZI_POINT_V1[34].equals(serverId)) {
                        year = 2018;
                    }

                    // Adds the same year-scoped product the yearly branch uses, so a bundle that
                    // includes a year shows up as one more BAZI_POINT_V3[4] item.
                    if (year > 0) {
                        PayParams.Products pp = new PayParams.Products();
                        pp.setId(PayManager.BAZI_POINT_V3[4]);
                        JsonObject jo = new JsonObject();
                        jo.addProperty("year", String.valueOf(year));
                        pp.setParameters(jo);
                        products.add(pp);
                    }
                    upOrder.setProducts(products);

                    //补充Contact parameters
                    fillContactRecord(upOrder, json);
                    return false;
                }
            }
            // No entry in the chosen table matches, so the order is reported as malformed with no
            // products and no contact.
            return true;
        }

        //补充Contact parameters
        fillContactRecord(upOrder, json);
        return false;
    }

    /**
     * 返回true表示格式异常，false正常
     *
     * @throws JSONException
     * @throws IOException
     */
    public final boolean fillHehunOrder(OldOrder.OrderList.OldOrderModel oldOrder, UploadOrderModel upOrder) throws JSONException, IOException {
        // Marriage-matching orders always get the same single product and a couple_contact entity,
        // and the method returns false unless JSON parsing throws. Birth dates are copied
        // unchanged, without the minute truncation fillContactRecord applies, and both people get
        // the device's timezone offset.
        upOrder.setModule("hehun");
        String decode = new String(BytesEncoder.decode(oldOrder.getServicecontent()), "UTF-8");
        String content = new JSONObject(decode).getString("content");
        JSONObject json = new JSONObject(content);

        oldOrder.getServerid();

        PayParams.Products products = new PayParams.Products();
        products.setId("100160054");
        upOrder.setProduct(products);
        upOrder.setEntityName("couple_contact");

        RecordModel record = new RecordModel();
        // The keys maleName, maleDate, femaleName and femaleDate are all required, so a missing
        // one throws JSONException.
        record.setMaleName(json.getString("maleName"));
        record.setMaleBirthday(json.getString("maleDate"));
        record.setMaleSolar(true);
        record.setMaleDefaultHour(false);
        record.setMaleTimezone(PayManager2.getTimezoneOffset());

        record.setFemaleName(json.getString("femaleName"));
        record.setFemaleBirthday(json.getString("femaleDate"));
        record.setFemaleSolar(true);
        record.setFemaleDefaultHour(false);
        record.setFemaleTimezone(PayManager2.getTimezoneOffset());
        upOrder.setEntityAttributes(record);
        return false;
    }

    /**
     * 返回true表示格式异常，false正常
     *
     * @throws JSONException
     * @throws IOException
     */
    public final boolean fillFudaiOrder(OldOrder.OrderList.OldOrderModel oldOrder, UploadOrderModel upOrder) throws JSONException, IOException {
        // Tags the order as fudai. fbag_id, fbag_type and fbag_pay_id are required payload keys.
        upOrder.setModule("fudai");
        String decode = new String(BytesEncoder.decode(oldOrder.getServicecontent()), "UTF-8");
        String content = new JSONObject(decode).getString("content");
        JSONObject json = new JSONObject(content);
        String serverId = oldOrder.getServerid();

        PayParams.Products products = new PayParams.Products();
        // Any server id containing "chuji" selects CALTETOR_POINT_V3[0]; every other id selects
        // [1].
        if (serverId.contains("chuji")) {
            products.setId(PayManager.CALTETOR_POINT_V3[0]);
        } else {
            products.setId(PayManager.CALTETOR_POINT_V3[1]);
        }
        int fid = json.getInt("fbag_id");
        int level = json.getInt("fbag_type");
        long payId = json.getLong("fbag_pay_id");

        JsonObject jo = new JsonObject();
        jo.addProperty("list_id", oldOrder.getOrdersn());
        // fbag_type 0 is sent as "lower", and any other value as "higher".
        jo.addProperty("fudai_level", (level == 0 ? "lower" : "higher"));
        jo.addProperty("fudai_id", String.valueOf(fid));

        // Optional wish details live in the "caltetor_user_label" preferences under the
        // fbag_pay_id string. The stored value is decoded by BytesEncoder and parsed as JSON, and
        // only its non-empty fields are added. Decode or parse failures are swallowed, so the
        // order still uploads without the wish fields. No application context also skips them.
        Context context = BaseLingJiApplication.getApp();
        if (context != null) {
            SharedPreferences user = context.getSharedPreferences("caltetor_user_label", Context.MODE_PRIVATE);
            String nameKey = String.valueOf(payId);
            String jsonStr = user.getString(nameKey, null);
            if (!TextUtils.isEmpty(jsonStr)) {
                try {
                    String desJson = new String(BytesEncoder.decode(jsonStr));
                    JSONObject jo2 = new JSONObject(desJson);
                    String userName = jo2.optString("userName");
                    String user2Name = jo2.optString("user2Name");
                    String message = jo2.optString("message");

                    if (!TextUtils.isEmpty(userName)) {
                        jo.addProperty("wish_name_a", userName);
                    }
                    if (!TextUtils.isEmpty(user2Name)) {
                        jo.addProperty("wish_name_b", user2Name);
                    }
                    if (!TextUtils.isEmpty(message)) {
                        jo.addProperty("wish_content", message);
                    }
                } catch (Exception e) {
                }
            }
        }

        products.setParameters(jo);
        upOrder.setProduct(products);
        // The entity is keyed by the legacy order number alone, the same value sent as list_id
        // above.
        upOrder.setEntityName("unique");

        RecordModel record = new RecordModel();
        record.setId(oldOrder.getOrdersn());
        upOrder.setEntityAttributes(record);
        return false;
    }

    /**
     * Collects legacy elrevan operate ids by OR-ing them into flags. Each bought item owns one hex
     * nibble, from marriage advice in the lowest to the master's note in the fifth, and any set
     * bit in a nibble marks that item. For example, 0x101 reports marriage advice and wealth.
     */
    public static class ElrevanBuyFlags {
        public static final int ITEM_HUNPEI_JIANYI_MASK = 0x0000000f;
        public static final int ITEM_SIHYE_FENXI_MASK = 0x000000f0;
        public static final int ITEM_CAIYUN_FENXI_MASK = 0x00000f00;
        public static final int ITEM_JIANKANG_FENXI_MASK = 0x0000f000;
        public static final int ITEM_DASHI_ZENGYAN_MASK = 0x000f0000;

        public long flags = 0L;

        public void addBuyItemFlag(long buyItemFlag) {
            flags |= buyItemFlag;
        }

        public boolean isBuyHunpeiJianyi() {
            return (flags & ITEM_HUNPEI_JIANYI_MASK) != 0L;
        }

        public boolean isBuyShiyeFenxi() {
            return (flags & ITEM_SIHYE_FENXI_MASK) != 0L;
        }

        public boolean isBuyCaiYunFenxi() {
            return (flags & ITEM_CAIYUN_FENXI_MASK) != 0L;
        }

        public boolean isBuyJiankangFenxi() {
            return (flags & ITEM_JIANKANG_FENXI_MASK) != 0L;
        }

        public boolean isBuyDashiZengyan() {
            return (flags & ITEM_DASHI_ZENGYAN_MASK) != 0L;
        }
    }

    /**
     * The masks here sit in different nibbles than in ElrevanBuyFlags, so the two flag classes must
     * not be swapped. The wealth mask covers the top nibble, which makes the int constant
     * negative, but the AND test is unaffected.
     */
    public static class BaziBuyFlags {
        /**
         * Item nibbles: health is 3, career 2, marriage advice 4, the luck-cycle item 6 and wealth
         * 7. For example, opid 0x00010100 reports marriage advice and career.
         */
        public static final int ITEM_HUNPEI_JIANYI_MASK = 0x000f0000;
        public static final int ITEM_SIHYE_FENXI_MASK = 0x00000f00;
        public static final int ITEM_CAIYUN_FENXI_MASK = 0xf0000000;
        public static final int ITEM_JIANKANG_FENXI_MASK = 0x0000f000;
        public static final int ITEM_2015_YUNCHENG_MASK = 0x0f000000;

        public int flags = 0;

        public void addBuyItemFlag(int buyItemFlag) {
            flags |= buyItemFlag;
        }

        public boolean isBuyHunpeiJianyi() {
            return (flags & ITEM_HUNPEI_JIANYI_MASK) != 0;
        }

        public boolean isBuyShiyeFenxi() {
            return (flags & ITEM_SIHYE_FENXI_MASK) != 0;
        }

        public boolean isBuyCaiYunFenxi() {
            return (flags & ITEM_CAIYUN_FENXI_MASK) != 0;
        }

        public boolean isBuyJiankangFenxi() {
            return (flags & ITEM_JIANKANG_FENXI_MASK) != 0;
        }

        public boolean isBuyDayunLiunian() {
            return (flags & ITEM_2015_YUNCHENG_MASK) != 0;
        }
    }

    /**
     * Sends the request on the calling thread and blocks until it answers, so it belongs off the
     * Android UI thread. The parsed body is returned, and any network or parse exception is logged
     * and turned into null.
     */
    public OldOrder getOldOrderSync(Context context, String tag, String importype, int page) {
        Request request = getOrdersReq(context, tag, importype, page);
        request.converter(new ParsedResponseConverter<OldOrder>(OldOrder.class));
        Call<OldOrder> getOrderList = request.adapt();
        try {
            return getOrderList.execute().body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null in three cases: an unknown import type, a fill method that reports a malformed
     * order, or any exception. That includes a missing JSON key or a non-numeric price.
     */
    public UploadOrderModel orderToUpOrder(OldOrder.OrderList.OldOrderModel oldOrder) {
        try {
            UploadOrderModel upOrder = new UploadOrderModel();
            upOrder.setOrderId(oldOrder.getOrdersn());
            boolean result = false;
            String importype = oldOrder.getImporttype();
            // Legacy import types map to modules: bazipaipan to bazi, elrevan to elrevan,
            // bazihehun to hehun and caltetor to fudai.
            if ("bazipaipan".equals(importype)) {
                //bazi
                result = fillBaziOrder(oldOrder, upOrder);
            } else if ("elrevan".equals(importype)) {
                //elrevan
                result = fillElrevanOrder(oldOrder, upOrder);
            } else if ("bazihehun".equals(importype)) {
                //hehun
                result = fillHehunOrder(oldOrder, upOrder);
            } else if ("caltetor".equals(importype)) {
                //fudai
                result = fillFudaiOrder(oldOrder, upOrder);
            } else {
                //other
                return null;
            }
            if (result) {
                return null;
            }

            // The price string is parsed as a float, so "9.9" gives 9.9, and a non-numeric price
            // throws and ends in null. Currency and paid status are fixed for every migrated
            // order.
            float price = Float.parseFloat(oldOrder.getPrice());
            upOrder.setAmount(price);
            upOrder.setCurrency("CNY");
            upOrder.setPayStatus("paid");
            upOrder.setSubject(oldOrder.getProductcontent());
            upOrder.setDescription(oldOrder.getProductcontent());
            upOrder.setChannel(oldOrder.getChannel());
            // Legacy times are in epoch seconds and are multiplied by 1000 for getNeedTime. For
            // example, 1500000000 becomes 1500000000000 ms before formatting with FORMAT.
            long orderTime = oldOrder.getOrdertime();
            long payTime = oldOrder.getPaytime();
            upOrder.setCreatedAt(PayManager2.getNeedTime(FORMAT, orderTime * 1000));
            upOrder.setPaidAt(PayManager2.getNeedTime(FORMAT, payTime * 1000));
            upOrder.setLocation(oldOrder.getCountrycode());

            // userId is set only for a logged-in user, matching the parameter rule in
            // getOrdersReq.
            if (!TextUtils.isEmpty(getUserId())) {
                upOrder.setUserId(getUserId());
            }
            return upOrder;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a single-contact upload record from a PersonMap. Gender 1 is male and any other value
     * female. The calendar is truncated to the hour, like the date handling in fillContactRecord,
     * and the record is stored as a JSON string rather than as an attribute object.
     */
    public UpLoadRecordModel pToUpRecord(PersonMap p) {
        UpLoadRecordModel upRecord = new UpLoadRecordModel();
        upRecord.setEntityName("contact");

        RecordModel record = new RecordModel();
        record.setName(p.getName());
        record.setMale((p.getGender() == 1) ? true : false);
        Calendar lunarSolar = p.getCalendar();
        // These set calls act on the Calendar that getCalendar returns before its time is read.
        lunarSolar.set(Calendar.MINUTE, 0);
        lunarSolar.set(Calendar.SECOND, 0);
        lunarSolar.set(Calendar.MILLISECOND, 0);
        record.setBirthday(PayManager2.getNeedTime(lunarSolar.getTimeInMillis()));
        record.setSolar(true);
        record.setDefaultHour(false);
        record.setTimezone(PayManager2.getTimezoneOffset());
        upRecord.setRecord(JsonUtils.toJson(record));
        return upRecord;
    }

    /**
     * Couple version of pToUpRecord. Each person's calendar is truncated to the hour before
     * formatting, both use the device's timezone offset, and the record is serialized to JSON
     * under the couple_contact entity.
     */
    public UpLoadRecordModel pToUpRecord(PersonMap maleP, PersonMap femaleP) {
        UpLoadRecordModel upRecord = new UpLoadRecordModel();
        upRecord.setEntityName("couple_contact");

        RecordModel record = new RecordModel();
        record.setMaleName(maleP.getName());
        Calendar maleLunarSolar = maleP.getCalendar();
        maleLunarSolar.set(Calendar.MINUTE, 0);
        maleLunarSolar.set(Calendar.SECOND, 0);
        maleLunarSolar.set(Calendar.MILLISECOND, 0);
        record.setMaleBirthday(PayManager2.getNeedTime(maleLunarSolar.getTimeInMillis()));
        record.setMaleSolar(true);
        record.setMaleDefaultHour(false);
        record.setMaleTimezone(PayManager2.getTimezoneOffset());

        record.setFemaleName(femaleP.getName());
        Calendar femaleLunarSolar = femaleP.getCalendar();
        femaleLunarSolar.set(Calendar.MINUTE, 0);
        femaleLunarSolar.set(Calendar.SECOND, 0);
        femaleLunarSolar.set(Calendar.MILLISECOND, 0);
        record.setFemaleBirthday(PayManager2.getNeedTime(femaleLunarSolar.getTimeInMillis()));
        record.setFemaleSolar(true);
        record.setFemaleDefaultHour(false);
        record.setFemaleTimezone(PayManager2.getTimezoneOffset());
        upRecord.setRecord(JsonUtils.toJson(record));
        return upRecord;
    }

}
