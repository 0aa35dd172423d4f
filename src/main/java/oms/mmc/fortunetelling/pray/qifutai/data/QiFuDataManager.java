/*
 * Keeps the prayer-table data in shared preferences under four keys (data version, god list,
 * offering counts and one more key) and converts it to and from JSON strings, reached through a
 * lazily created singleton. QiFuGongPingData reads the stored offering string and passes it to
 * initGongPingData. That method rebuilds the static mQiFuTaiGongPingData, which holds five lists
 * of eight counts. The counts are then written back out as compact JSON. oldXianDataUpdate turns
 * records that UserManager keeps for 14 god slots into a JSON array, using exchangeDaXian to map
 * each slot index to a god id. Because mQiFuTaiGongPingData is static, every call to
 * initGongPingData replaces the lists that earlier callers read.
 */
package oms.mmc.fortunetelling.pray.qifutai.data;

import android.content.Context;

import java.util.ArrayList;

import oms.mmc.fortunetelling.pray.qifutai.modul.UserManager;

import org.json.JSONArray;
import org.json.JSONObject;

import common.app.lib.base.tools.PrefsUtil;
import common.app.lib.extra.assets.data.GodResources;
import common.app.util.TextUtil;

public class QiFuDataManager {

    private static final String DRAMEVEX_QIFU_DATA_VERSION = "dramevex_qifu_data_version";

    private static final String DRAMEVEX_QIFU_DATA = "dramevex_qifu_data";

    private static final String DRAMEVEX_QIFU_GONGPING_DATA = "dramevex_qifu_gongping_data";

    private static final String DRAMEVEX_QIFU_XIAN_DATA = "dramevex_qifu_xian_data";

    private static ArrayList<QiFuTaiXianData> mQiFuTaiXianDatas = new ArrayList<>();

    private static QiFuTaiGongPingData mQiFuTaiGongPingData = new QiFuTaiGongPingData();

    private UserManager userManager;

    private QiFuDataManager() {
    }

    /**
     * Holder-class idiom: the single instance is built the first time QiFuDataManagerHolder is
     * touched, and class-loading rules make that happen once without explicit locking.
     */
    public static QiFuDataManager getInstance() {
        return QiFuDataManagerHolder.qiFuDataManager;
    }

    public static class QiFuDataManagerHolder {
        private static final QiFuDataManager qiFuDataManager = new QiFuDataManager();

        private QiFuDataManagerHolder() {
        }
    }

    /**
     * 将本地保存的供品数据整理为JSON字符串
     *
     * @param context
     */

    public String QiFuGongPingData(Context context) {
        // Empty categories and zero counts are dropped, and an empty result becomes "". For
        // example, stored {"Flower":{"2":3,"9":1}} gives flowers [0,3,0,0,0,0,0,0] and the output
        // {"Flower":{"2":3}}; slot "9" is lost because only keys 1 to 8 are read.
        try {
            JSONObject parent = new JSONObject();
            JSONObject flowersObj = new JSONObject();
            JSONObject fruitsObj = new JSONObject();
            JSONObject ligntOilsObj = new JSONObject();
            JSONObject xiangsobj = new JSONObject();
            JSONObject cupsObj = new JSONObject();
            String jsonString = getQiFuGongPingData(context);
            // This must run before the loop, because it refills the static lists that the loop
            // reads. If the stored text is not valid JSON, the lists are left empty, get(i)
            // throws, and the catch below returns "".
            initGongPingData(jsonString);
            // The loop index is 0-based while the JSON keys are 1-based, so slot i is written
            // under the key "i+1".
            for (int i = 0; i < 8; i++) {
                int flowerNum = mQiFuTaiGongPingData.getmFlowers().get(i);
                int fruitNum = mQiFuTaiGongPingData.getmFruits().get(i);
                int ligntOilNum = mQiFuTaiGongPingData.getmLigntOils().get(i);
                int xiangNum = mQiFuTaiGongPingData.getmXiangs().get(i);
                int cupNum = mQiFuTaiGongPingData.getmCups().get(i);
                if (flowerNum > 0) {
                    flowersObj.put("" + (i + 1), flowerNum);
                }
                if (fruitNum > 0) {
                    fruitsObj.put("" + (i + 1), fruitNum);
                }
                if (ligntOilNum > 0) {
                    ligntOilsObj.put("" + (i + 1), ligntOilNum);
                }
                if (xiangNum > 0) {
                    xiangsobj.put("" + (i + 1), xiangNum);
                }
                if (cupNum > 0) {
                    cupsObj.put("" + (i + 1), cupNum);
                }
            }
            String flowerStr = flowersObj.toString();
            String fruitStr = fruitsObj.toString();
            String ligntStr = ligntOilsObj.toString();
            String xiangStr = xiangsobj.toString();
            String cupStr = cupsObj.toString();
            // An object with no entries prints as "{}". That string is how a category with no
            // positive counts is recognised and left out of the parent.
            if (!"{}".equals(flowerStr)) {
                parent.put("Flower", flowersObj);
            }
            if (!"{}".equals(fruitStr)) {
                parent.put("Fruit", fruitsObj);
            }
            if (!"{}".equals(ligntStr)) {
                parent.put("LightOil", ligntOilsObj);
            }
            if (!"{}".equals(xiangStr)) {
                parent.put("Xiang", xiangsobj);
            }
            if (!"{}".equals(cupStr)) {
                parent.put("Cup", cupsObj);
            }
            String backString = parent.toString();
            if ("{}".equals(backString)) {
                return "";
            } else {
                return backString;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 神祇的ID
     *
     * @param pengpingGodId
     * @return
     */
    public int exchangeDaXian(int pengpingGodId) {
        // Turns a slot index 0 to 13 into a god id; for example, 6 gives 1 and 12 gives 0. Any
        // other input also gives 0, so it cannot be told apart from slot 12.
        switch (pengpingGodId) {
            case 0:
                return 3;//湄洲妈祖
            case 1:
                return 4;//齐天大圣
            case 2:
                return 5;//福海仙翁
            case 3:
                return 6;//东港白蛇二仙
            case 4:
                return 7;//骊山老母
            case 5:
                return 8;//霸江大王
            case 6:
                return 1;//瑶池金母
            case 7:
                return 9;//财神赵公明
            case 8:
                return 10;//伏波大帝
            case 9:
                return 11;//五显大帝
            case 10:
                return 2;//真武大帝
            case 11:
                return 12;//观音灵神
            case 12:
                return 0;//太上老君
            case 13:
                return 17;//注生娘娘
            default:
                return 0;
        }
    }

    /**
     * 将旧版的请仙数据转换为JSON数组字符串
     *
     * @param context
     * @return
     */
    public String oldXianDataUpdate(Context context) {
        // Each of the 14 slots is checked, and only slots whose request time is above -1 produce
        // an entry, with sortid keeping the slot index. An exception on any slot abandons the
        // whole conversion and returns "", not a partial array.
        userManager = new UserManager(context);
        JSONArray array = new JSONArray();
        for (int i = 0; i < 14; i++) {
            try {
                long oldDataQingXianTime = userManager.getQingXianTime(i);
                if (oldDataQingXianTime > -1) {//清仙
                    JSONObject obj = new JSONObject();
                    obj.put("godId", exchangeDaXian(i));
                    obj.put("godName", context.getString(GodResources.daXianNames[i]));
                    obj.put("sortid", i);
                    // prayDayTotal and prayDayContinue both take the same progress value, progress
                    // index 0 of this slot.
                    obj.put("prayDayTotal", userManager.getDaXianPrayProgress(i, 0));//事实上就没有统计累计天数(理所应该的供过应该)
                    obj.put("prayDayContinue", userManager.getDaXianPrayProgress(i, 0));
                    obj.put("stopDayContinue", 0);
                    //单位是秒 所以总毫秒/1000是秒单位
                    obj.put("dateFirstPray", userManager.getQingXianTime(i) / 1000L);
                    obj.put("dateUpdateFlower", 0);
                    obj.put("dateUpdateFruit", 0);
                    // dateUpdateXiang takes getLastPrayTime(0L) as it is, with no division by 1000
                    // as dateFirstPray has, and the same value for every slot.
                    obj.put("dateUpdateXiang", userManager.getLastPrayTime(0L));

                    obj.put("hasFuzhouCup", false);
                    obj.put("prayDayContinueFuzhouCup", 0);
                    //鲜花默认5 水果4 酒0 无0
                    obj.put("typeFlower", 5);
                    obj.put("typeFruit", 4);
                    obj.put("typeCup", -1);
                    obj.put("typeLight", 0);
                    obj.put("typeXiang", 0);
                    array.put(obj);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        // No qualifying slot gives "" rather than "[]", which matches the empty-string convention
        // used for the stored preference values.
        if (array.length() == 0) {
            return "";
        } else {
            return array.toString();
        }
    }

    /**
     * 初始化供品数据
     *
     * @param jsonString 供品数据的JSON
     */
    public void initGongPingData(String jsonString) {
        // All five lists are replaced first, so repeated calls never add to the old counts. Each
        // path adds exactly eight entries (i = 1 to 8) when it completes.
        try {
            mQiFuTaiGongPingData.mFlowers = new ArrayList<>();
            mQiFuTaiGongPingData.mFruits = new ArrayList<>();
            mQiFuTaiGongPingData.mLigntOils = new ArrayList<>();
            mQiFuTaiGongPingData.mXiangs = new ArrayList<>();
            mQiFuTaiGongPingData.mCups = new ArrayList<>();
            if (TextUtil.isEmpty(jsonString)) {
                for (int i = 1; i < 9; i++) {
                    mQiFuTaiGongPingData.mFlowers.add(0);
                    mQiFuTaiGongPingData.mFruits.add(0);
                    mQiFuTaiGongPingData.mLigntOils.add(0);
                    mQiFuTaiGongPingData.mXiangs.add(0);
                    mQiFuTaiGongPingData.mCups.add(0);
                }
                return;
            }
            JSONObject jsonObject = new JSONObject(jsonString);
            // A missing category falls back to {"0":0}. Key "0" is never read, so every slot of
            // that category becomes 0, and optInt likewise gives 0 for absent or non-numeric keys.
            JSONObject htFlower = new JSONObject(jsonObject.optString("Flower", "{\"0\":0}"));
            JSONObject htFruit = new JSONObject(jsonObject.optString("Fruit", "{\"0\":0}"));
            JSONObject htLightOil = new JSONObject(jsonObject.optString("LightOil", "{\"0\":0}"));
            JSONObject htXiang = new JSONObject(jsonObject.optString("Xiang", "{\"0\":0}"));
            JSONObject htCup = new JSONObject(jsonObject.optString("Cup", "{\"0\":0}"));
            for (int i = 1; i < 9; i++) {
                mQiFuTaiGongPingData.mFlowers.add(htFlower.optInt("" + i, 0));
                mQiFuTaiGongPingData.mFruits.add(htFruit.optInt("" + i, 0));
                mQiFuTaiGongPingData.mLigntOils.add(htLightOil.optInt("" + i, 0));
                mQiFuTaiGongPingData.mXiangs.add(htXiang.optInt("" + i, 0));
                mQiFuTaiGongPingData.mCups.add(htCup.optInt("" + i, 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getQiFuDataVersion(Context context) {
        // When no version was ever saved, the default is 0. The stored value is cast to Integer,
        // so it must have been written as an int.
        return (Integer) PrefsUtil.get(context, DRAMEVEX_QIFU_DATA_VERSION, 0);
    }

    /**
     * 保存获取的版本
     *
     * @param context
     * @param versionNum 数据版本
     */
    public void setQiFuDataVersion(Context context, int versionNum) {
        PrefsUtil.put(context, DRAMEVEX_QIFU_DATA_VERSION, versionNum);
    }

    public String getQiFuXianData(Context context) {
        return (String) PrefsUtil.get(context, DRAMEVEX_QIFU_XIAN_DATA, "");
    }

    /**
     * 保存神祇列表（拥有）
     *
     * @param jsonString
     */
    public void setQiFuXianData(Context context, String jsonString) {
        // An empty value is not saved, so the god list stored earlier is kept rather than cleared.
        if (!TextUtil.isEmpty(jsonString) && !"".equals(jsonString)) {
            PrefsUtil.put(context, DRAMEVEX_QIFU_XIAN_DATA, jsonString);
        }
    }

    public String getQiFuGongPingData(Context context) {
        return (String) PrefsUtil.get(context, DRAMEVEX_QIFU_GONGPING_DATA, "");
    }

    /**
     * 保存拥有信息
     *
     * @param jsonString
     */
    public void setQiFuGongPingData(Context context, String jsonString) {
        // Unlike setQiFuXianData, this saves any value, including "", which QiFuGongPingData then
        // reads as all-zero counts.
        PrefsUtil.put(context, DRAMEVEX_QIFU_GONGPING_DATA, jsonString);
    }
}
