/*
 * Scores how well a male and a female birth record match, from seven weighted parts. reqData sends
 * both names and birth dates, encoded, to a remote service and passes the raw reply text, or null
 * on error, to the callback. The constructor parses a JSON text holding one nested object per
 * person and rebuilds both birth calendars. The getters then read '#'-separated fields from those
 * objects and compare them against the fixed tables. getTotalScore adds the seven part scores,
 * each chosen between a higher match value and a lower fallback.
 */
package oms.mmc.util;

import com.talvavan.pay.PayCallback;
import com.talvavan.pay.PayManager2;
import com.talvavan.pay.model.RecordModel;
import com.lzy.okgo.request.base.Request;

import app.http.callback.StringCallback;
import codec.BytesEncoder;
import app.http2.MMCHttp;
import app.http3.ApiResponse;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class BaziMatcher {

    /**
     * Birthdays become epoch millis through PayManager2.getDate and are read back by
     * Calendar.getInstance in the default time zone, so the fields sent depend on the device zone.
     */
    public static void reqData(String tag, RecordModel pairModel, final PayCallback<String> cb) {
        Calendar maleBirth;
        Calendar femaleBirth;

        maleBirth = Calendar.getInstance();
        maleBirth.setTimeInMillis(PayManager2.getDate(pairModel.getMaleBirthday()));
        femaleBirth = Calendar.getInstance();
        femaleBirth.setTimeInMillis(PayManager2.getDate(pairModel.getFemaleBirthday()));

        int maleYear = maleBirth.get(Calendar.YEAR);
        // Calendar months are zero-based, so one is added to send 1..12.
        int malemonth = maleBirth.get(Calendar.MONTH) + 1;
        int maleday = maleBirth.get(Calendar.DAY_OF_MONTH);
        int male_hour = maleBirth.get(Calendar.HOUR_OF_DAY);
        int femaleYear = femaleBirth.get(Calendar.YEAR);
        int femalemonth = femaleBirth.get(Calendar.MONTH) + 1;
        int femaleday = femaleBirth.get(Calendar.DAY_OF_MONTH);
        int femaleHour = femaleBirth.get(Calendar.HOUR_OF_DAY);

        // The payload has the form 15#name,year,month,day,hour,name,year,month,day,hour, with the
        // male first; for example a male born on the 5th of March 1990 at hour 14 contributes
        // name,1990,3,5,14.
        StringBuilder sb = new StringBuilder();
        sb.append("15");
        sb.append("#");
        sb.append(pairModel.getMaleName()).append(",");
        sb.append(maleYear).append(",");
        sb.append(malemonth).append(",");
        sb.append(maleday).append(",");
        sb.append(male_hour).append(",");
        sb.append(pairModel.getFemaleName()).append(",");
        sb.append(femaleYear).append(",");
        sb.append(femalemonth).append(",");
        sb.append(femaleday).append(",");
        sb.append(femaleHour);
        String data = sb.toString();

        // getBytes uses the platform default charset, so non-ASCII names are encoded that way
        // before BytesEncoder turns the bytes into the data parameter.
        byte[] dataBtyes = data.getBytes();
        final String url = "https://service.example/wallpaper/newwap/data.php";
        data = BytesEncoder.encode(dataBtyes);
        Request request = MMCHttp.get(url);
        request.params("softid", "plugins");
        request.params("channel", "YOUR_CHANNEL");
        request.params("data", data);
        request.tag(tag);
        // The callback gets null on any error and the response body on success; when cb is null
        // the reply is simply dropped.
        request.execute(new StringCallback() {
            @Override
            public void onError(ApiResponse<String> response) {
                if (null != cb) cb.onCallBack(null);
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                if (null != cb) cb.onCallBack(response.body());
            }
        });
    }

    /**
     * Rebuilt from the record in the constructor with the same conversion as reqData; for scoring
     * only their months are read, by isYueling.
     */
    public final Calendar maleCalendar;
    public final Calendar femaleCalendar;

    /**
     * In the lookup helpers any gender value other than GENDER_MALE reads the female data.
     */
    public final static int GENDER_FEMALE = 0;// 女
    public final static int GENDER_MALE = 1;//男

    /**
     * Per-person fields keyed by names such as quanzao, shengxiao, toutai and string, all read
     * through getJsonValue.
     */
    public final JSONObject maleJsonParams;
    public final JSONObject femaleJsonParams;



    /**
     * Throws JSONException if nan_arr or nv_arr is missing or its string value does not parse as a
     * JSON object.
     */
    public BaziMatcher(String json, RecordModel pairModel) throws JSONException {
        JSONObject object = new JSONObject(json);
        String maleParam = object.getString("nan_arr");
        String femaleParam = object.getString("nv_arr");

        maleJsonParams = new JSONObject(maleParam);
        femaleJsonParams = new JSONObject(femaleParam);

        Calendar maleBirth = Calendar.getInstance();
        maleBirth.setTimeInMillis(PayManager2.getDate(pairModel.getMaleBirthday()));
        Calendar femaleBirth = Calendar.getInstance();
        femaleBirth.setTimeInMillis(PayManager2.getDate(pairModel.getFemaleBirthday()));

        maleCalendar = maleBirth;
        femaleCalendar = femaleBirth;
    }

    /**
     * 胎元比较
     */
    public boolean isToutaiEquals() {
        return isNonEmptyEqual(getTouTai(GENDER_MALE), getTouTai(GENDER_FEMALE));
    }

    /**
     * False when male is empty by CommonUtils.isEmpty; otherwise String.equals decides, so a null
     * female value also gives false.
     */
    public final boolean isNonEmptyEqual(String male, String female) {
        return !CommonUtils.isEmpty(male) &&
                male.equals(female);
    }

    public final static String[] wuXingArrays = {"金", "木", "水", "火", "土"};

    public boolean isSameNaYin() {
        return true;
    }

    public final static String[][] TIAN_GAN_CHONG_GROUP = {
            {"甲", "乙"},
            {"丙", "丁"},
            {"戊", "己"},
            {"庚", "辛"},
            {"壬", "癸"}
    };

    public final static String[][] TIAN_GAN_HE_GROUP = {
            {"甲", "己"},
            {"乙", "庚"},
            {"丙", "辛"},
            {"丁", "壬"},
            {"戊", "癸"}
    };

    /**
     * The seven part scores sum to at most 100 (25+15+5+10+20+5+20) and at least 22
     * (5+3+1+5+2+1+5).
     */
    private final static int shengXiaoScore = 20;// 生肖：同组得20，否则2
    private final static int tianGanScore = 5;// 天干(5/1)
    private final static int diZhiScore = 5;// 地支(5/1)
    private final static int yueLingScore = 5;// 月令（5/1）
    private final static int fangWeiScore = 25;// 住宅方位：相同得25，反之5；
    private final static int toutaiScore = 15;// 胎元： 完全相同15分，不同3分；

    public final static String[][] SHI_XIAO_GROUP = {
            {"虎", "兔", "龙"},
            {"蛇", "马", "羊"},
            {"猴", "鸡", "狗"},
            {"猪", "鼠", "牛"}
    };

    /**
     * 日柱首字同组得5分，否则1分
     */
    public int getDiZhiScore() {
        boolean isHe = isSameRiGanZhi();
        if (isHe) return diZhiScore;
        return 1;
    }

    /**
     * 判断双方日柱首字是否属于同一组
     */
    public boolean isSameRiGanZhi() {
        // Compares the first character of each person's third quanzao field; that field must exist
        // and be non-empty, or the indexing throws.
        String[] zaoR_male = getQuanZao(GENDER_MALE);
        String[] zaoR_female = getQuanZao(GENDER_FEMALE);

        return zaoR_male != null && zaoR_female != null && isSameDiZhiGroup(String.valueOf(zaoR_male[2].charAt(0)), String.valueOf(zaoR_female[2].charAt(0)));
    }

    /**
     * 两字是否属于 TIAN_GAN_CHONG_GROUP 的同一组
     */
    public boolean isSameDiZhiGroup(String maleZhi, String femaleZhi) {
        // A character found in no row keeps group 0, so it compares equal to any character of the
        // first row or to another unknown character.
        int maleIndex = 0, femaleIndex = 0;
        for (int i = 0; i < TIAN_GAN_CHONG_GROUP.length; i++) {
            for (int j = 0; j < TIAN_GAN_CHONG_GROUP[i].length; j++) {
                if (maleZhi.equals(TIAN_GAN_CHONG_GROUP[i][j])) {
                    maleIndex = i;
                }
                if (femaleZhi.equals(TIAN_GAN_CHONG_GROUP[i][j])) {
                    femaleIndex = i;
                }
            }
        }
        return maleIndex == femaleIndex;
    }

    public int getShengXiaoScore() {
        boolean isHe = isSameShengXiaoGroup();
        if (isHe) return shengXiaoScore;
        return 2;
    }

    public boolean isSameShengXiaoGroup() {
        return isSameShengXiaoGroup(getShengXiao(GENDER_MALE), getShengXiao(GENDER_FEMALE));
    }

    public boolean isSameShengXiaoGroup(String maleXiao, String femaleXiao) {
        // The differing start values mean two names both missing from SHI_XIAO_GROUP never match;
        // for example 虎 and 龙 share row 0 and match, while 虎 and 蛇 do not.
        int maleIndex = 0, femaleIndex = 1;
        for (int i = 0; i < SHI_XIAO_GROUP.length; i++) {
            for (int j = 0; j < SHI_XIAO_GROUP[i].length; j++) {
                if (SHI_XIAO_GROUP[i][j].equals(maleXiao)) {
                    maleIndex = i;
                }
                if (SHI_XIAO_GROUP[i][j].equals(femaleXiao)) {
                    femaleIndex = i;
                }
            }
        }
        return maleIndex == femaleIndex;
    }

    /**
     * 生肖
     */
    public String getShengXiao(int sex) {
        return getStringValue(sex, "shengxiao");
    }


    /**
     * The argument is a gender constant, and the value comes from that person's string field.
     */
    public String getHomeDirection(int index) {
        return getStringValue(index, "string");
    }

    /**
     * 住宅方位相同得25分，反之5分
     */
    public int getFangWeiScore() {
        return isSameFangWei() ? fangWeiScore : 5;
    }

    /**
     * 比较双方住宅方位的首字
     */
    public boolean isSameFangWei() {
        String maleFW = getHomeDirection(GENDER_MALE);
        String femaleFW = getHomeDirection(GENDER_FEMALE);
        // Only the first character of each direction is compared, so two directions starting with
        // the same character score as equal.
        String maleStart = CommonUtils.isEmpty(maleFW) ? null : String.valueOf(maleFW.charAt(0));
        String femaleStart = CommonUtils.isEmpty(femaleFW) ? null : String.valueOf(femaleFW.charAt(0));
        return isNonEmptyEqual(maleStart, femaleStart);
    }

    public int getToutaiScore() {
        return isToutaiEquals() ? toutaiScore : 3;
    }

    /**
     * Read at getNaYinIndex()-1 over the 25 ordered element pairs; a 0 entry picks the lower
     * na-yin score.
     */
    public final static int[] jiaZhi = {1, 1, 1, 0, 1, 0, 0, 1, 1, 0, 1, 1,
            1, 0, 0, 0, 1, 1, 1, 1, 1, 0, 0, 1,
            1};

    /**
     * 按纳音五行组合查表：表中为0得5分，否则10分
     */
    public int getNaYinWuXingScore() {
        int day = getNaYinIndex();
        // Index runs 1..25 when both five-element names are found, so jiaZhi is read at 0..24; for
        // example male 水 (2) and female 火 (3) give (3*5)-(4-3)=14, entry 13. An unknown or null
        // element gives -1, which takes the lower score.
        if (day < 1 || jiaZhi[day - 1] == 0) return 5;
        return 10;
    }

    /**
     * Returns the position 0..4 in wuXingArrays, or -1 for an unknown or null name.
     */
    public int getWuXingIndex(String wuXing) {
        int index = -1;
        for (int i = 0; i < wuXingArrays.length; i++) {
            if (wuXingArrays[i].equals(wuXing)) {
                return i;
            }
        }
        return index;
    }

    public int getNaYinIndex() {
        String manWX = getNaYinWuXing(GENDER_MALE);
        String female = getNaYinWuXing(GENDER_FEMALE);
        if (getWuXingIndex(manWX) < 0 || getWuXingIndex(female) < 0) return -1;
        // This equals 5*male + female + 1, so each ordered pair maps to its own value in 1..25;
        // male 土 (4) with female 土 (4) gives 25, the last jiaZhi entry.
        int index = (getWuXingIndex(manWX) + 1) * 5 - (4 - getWuXingIndex(female));
        return index;
    }

    /**
     * One level for each position 0..59 returned by getRiGanZhiIndex; levels 2, 1 and 0 map to 20,
     * 10 and 5 points.
     */
    public final static int[] riGanZhiLevels = {2, 2, 2, 2, 1,
            2, 2, 2, 2, 2,//10
            1, 2, 2, 1, 1,
            2, 2, 2, 2, 2,//20
            2, 2, 2, 2, 2,
            1, 2, 0, 1, 1,//30
            1, 2, 2, 2, 1,
            2, 0, 2, 2, 2,//40
            1, 2, 0, 1, 0,
            2, 2, 2, 0, 2,//50
            0, 1, 2, 0, 2,
            1, 1, 1, 1, 0};

    public String getQiYun(int sex) {
        return getStringValue(sex, "qiyun");
    }

    public String getTouTai(int sex) {
        return getStringValue(sex, "toutai");
    }

    public String getNaYinWuXing(int sex) {
        // The first quanzao field is looked up in naYinTable, and the third character of the
        // three-character name found there is the element matched against wuXingArrays, for
        // example 海中金 gives 金.
        String[] cx = sex == GENDER_MALE ? getQuanZao(GENDER_MALE) : getQuanZao(GENDER_FEMALE);
        if (cx != null) {
            String naYin = getNaYinWuXing(cx[0]);
            if (naYin != null) {
                return String.valueOf(naYin.charAt(2));
            }
        }
        return null;
    }

    public String[] getZhiShiShen(int sex) {
        return getSplitValue(sex, "zhishishen");
    }

    public String[] getQuanZao(int sex) {
        return getSplitValue(sex, "quanzao");
    }

    public String[] getShiShen1(int sex) {
        return getSplitValue(sex, "shishen");
    }

    public String[] getShiShen2(int sex) {
        return getSplitValue(sex, "shishen1");
    }

    public String[] getNian(int sex) {
        return getSplitValue(sex, "nian");
    }

    public String[] getSui(int sex) {
        return getSplitValue(sex, "sui");
    }

    public String[] getDaYun(int sex) {
        return getSplitValue(sex, "dayun");
    }

    //日支 比较
    public int getRiGanZhiScore() {
        // Only the male's day pillar is used; for example 丙寅 sits at index 2, which is level 2 and
        // gives 20.
        int index = getRiGanZhiIndex();
        if (index < 0) return 5;
        int level = riGanZhiLevels[index];
        if (level == 2) return 20;
        if (level == 1) return 10;
        return 5;
    }

    public Calendar getFemaleCalendar() {
        return femaleCalendar;
    }

    public Calendar getMaleCalendar() {
        return maleCalendar;
    }

    /**
     * 日干支索引
     */
    public int getRiGanZhiIndex() {
        String[] zao = getQuanZao(GENDER_MALE);
        if (zao == null) return -1;
        String riGanZhi = zao[2];
        int index = -1;
        // Walks the 30 rows two columns at a time, so the index is 2*row+column in 0..59, matching
        // the 60 entries of riGanZhiLevels; column 2, the na-yin name, is never compared.
        for (int i = 0; i < naYinTable.length; i++) {
            for (int j = 0; j < 2; j++) {
                ++index;
                if (naYinTable[i][j].equals(riGanZhi)) {
                    return index;
                }
            }
        }

        return -1;
    }

    /**
     * 判断一下月份相合或是相间
     */
    public boolean isYueling() {
        // Months are compared as 1..12 with no wrap, so December and February differ by 10 and do
        // not count, while March and May do.
        int month1 = maleCalendar.get(Calendar.MONTH) + 1;
        int month2 = femaleCalendar.get(Calendar.MONTH) + 1;
        int sub = month1 - month2;
        if (Math.abs(sub) == 2 || Math.abs(sub) == 0) {
            return true;
        }
        return false;
    }


    public int getTianGanScore() {
        return isSameTianGan() ? tianGanScore : 1;
    }

    /**
     * 比较双方全造首柱的天干是否同组
     */
    public boolean isSameTianGan() {
        // Takes the first character of each person's first quanzao field; isSameTianGanGroup puts
        // a stem found in no row into group 0.
        String[] zao1 = getQuanZao(GENDER_MALE);
        String[] zao2 = getQuanZao(GENDER_FEMALE);
        return zao1 != null && zao2 != null && isSameTianGanGroup(String.valueOf(zao1[0].charAt(0)), String.valueOf(zao2[0].charAt(0)));
    }

    /**
     * 判断两个天干是否是相同组
     *
     * @param manTG
     * @param femaleTG
     * @return
     */
    public boolean isSameTianGanGroup(String manTG, String femaleTG) {
        int index1 = 0, index2 = 0;
        for (int i = 0; i < TIAN_GAN_HE_GROUP.length; i++) {
            for (int j = 0; j < TIAN_GAN_HE_GROUP[i].length; j++) {
                if (manTG.equals(TIAN_GAN_HE_GROUP[i][j])) {
                    index1 = i;
                }
                if (femaleTG.equals(TIAN_GAN_HE_GROUP[i][j])) {
                    index2 = i;
                }
            }
        }
        return index1 == index2;
    }

    /**
     * 是根据月份比较
     */
    public int getYueLingScore() {
        return isYueling() ? yueLingScore : 1;
    }


    /**
     * Every part is recomputed from the stored JSON on each call; nothing is cached.
     */
    public int getTotalScore() {
        int totalScore = 0;
        totalScore += getFangWeiScore();
        totalScore += getToutaiScore();
        totalScore += getYueLingScore();
        totalScore += getNaYinWuXingScore();
        totalScore += getShengXiaoScore();
        totalScore += getTianGanScore();
        totalScore += getRiGanZhiScore();
        return totalScore;
    }

    /**
     * Returns null for a missing or empty value, else the parts split on '#'; String.split drops
     * trailing empty parts, so callers that index the array rely on the value having enough
     * fields.
     */
    public final String[] getSplitValue(int gender, String key) {
        String value = gender == GENDER_MALE ? getJsonValue(maleJsonParams, key) : getJsonValue(femaleJsonParams, key);
        if (CommonUtils.isEmpty(value)) return null;
        return value.split("#");
    }

    public final String getStringValue(int gender, String key) {
        return gender == GENDER_MALE ? getJsonValue(maleJsonParams, key) : getJsonValue(femaleJsonParams, key);
    }

    /**
     * JSONObject.get throws JSONException for a missing key; that case is logged as a warning and
     * null is returned, and non-string values are turned into text with toString.
     */
    public final String getJsonValue(JSONObject object, String key) {
        String ret = null;
        try {
            ret = object.get(key).toString();
        } catch (JSONException e) {
            LogUtil.w("JsonDataController", "", e);
        }
        return ret;
    }


    /**
     * Sixty stem-branch pairs, two per row, each row ending in the na-yin name the pair shares;
     * getRiGanZhiIndex relies on this row order.
     */
    public final static String[][] naYinTable = {
            {"甲子", "乙丑", "海中金"},
            {"丙寅", "丁卯", "炉中火"},
            {"戊辰", "己巳", "大林木"},
            {"庚午", "辛未", "路旁土"},
            {"壬申", "癸酉", "剑锋金"},
            {"甲戌", "乙亥", "山头火"},
            {"丙子", "丁丑", "涧下水"},
            {"戊寅", "己卯", "城墙土"},
            {"庚辰", "辛巳", "白蜡金"},
            {"壬午", "癸未", "杨柳木"},
            {"甲申", "乙酉", "泉中水"},
            {"丙戌", "丁亥", "屋上土"},
            {"戊子", "己丑", "霹雳火"},
            {"庚寅", "辛卯", "松柏木"},
            {"壬辰", "癸巳", "长流水"},
            {"甲午", "乙未", "沙中金"},
            {"丙申", "丁酉", "山下火"},
            {"戊戌", "己亥", "平地木"},
            {"庚子", "辛丑", "壁上土"},
            {"壬寅", "癸卯", "金箔金"},
            {"甲辰", "乙巳", "佛灯火"},
            {"丙午", "丁未", "天河水"},
            {"戊申", "己酉", "大驿土"},
            {"庚戌", "辛亥", "钗钏金"},
            {"壬子", "癸丑", "桑松木"},
            {"甲寅", "乙卯", "大溪水"},
            {"丙辰", "丁巳", "沙中土"},
            {"戊午", "己未", "天上火"},
            {"庚申", "辛酉", "石榴木"},
            {"壬戌", "癸亥", "大海水"}
    };

    /**
     * Returns the third column of the row where either of the first two columns matches, or null
     * when the pair is not listed.
     */
    public String getNaYinWuXing(String nayinName) {
        for (int i = 0; i < naYinTable.length; i++) {
            for (int j = 0; j < 2; j++) {
                if (naYinTable[i][j].equals(nayinName)) {
                    return naYinTable[i][2];
                }
            }
        }

        return null;
    }

}
