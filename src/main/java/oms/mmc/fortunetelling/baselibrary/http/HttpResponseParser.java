/*
 * Turns back-end response bodies into model objects: a NewsInfo list for banners, UserInfo and
 * ScoreKeys from encoded bodies, and BaseData holding status, content and msg. Each method creates
 * its result object first and fills it inside a single try block, so a parse failure is printed
 * and a partly filled or default object is returned instead of an exception. The BaseData parsers
 * signal such a failure by setting status to -50. All of them except convertDataStatus first pass
 * the whole body through ChineseConverter.simpleToCompl when AppManager.isFanTi() is true.
 */
package oms.mmc.fortunetelling.baselibrary.http;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.manage.AppManager;
import oms.mmc.fortunetelling.baselibrary.model.NewsInfo;
import oms.mmc.util.ChineseConverter;

import data.model.BaseData;
import data.model.ScoreKeys;
import data.model.UserInfo;
import codec.BytesEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 网络请求回调接口数据解析
 */
public class HttpResponseParser {

    /**
     * JSON keys shared by the parsers: status, content and msg form the common envelope, and the
     * rest name fields inside banner, order, score and data objects.
     */
    public static final String DATA_STATUS = "status";
    public static final String DATA_CONTENT = "content";
    public static final String DATA_MSG = "msg";
    public static final String DATA_TITLE = "title";
    public static final String DATA_PIC_URL = "picurl";
    public static final String DATA_LINK_URL = "linkurl";
    public static final String DATA_WIDTH = "width";
    public static final String DATA_HEIGHT = "height";
    public static final String DATA_DATA = "data";
    public static final String ORDER_NAME = "name";
    public static final String ORDER_GENDER = "gender";
    public static final String ORDER_DATE = "date";
    public static final String ORDER_IS_UNKNOWN_TIME = "isUnknownTime";
    public static final String SCORE_ADDTIME = "addtime";
    public static final String SCORE_EVENTS = "events";
    public static final String SCORE_SCORES = "scores";


    /**
     * body must be a JSON array of banner objects, and missing keys become empty strings or 0
     * through optString and optInt. If element 3 of 5 is not an object, the exception ends the
     * loop and the two banners already parsed are returned.
     */
    public static List<NewsInfo> converToBanner(final String body) {
        final List<NewsInfo> results = new ArrayList<NewsInfo>();
        try {
            JSONArray jsonArray = new JSONArray(body);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                NewsInfo info = new NewsInfo();
                info.setTitle(jsonObject.optString(DATA_TITLE));
                info.setPicLink(jsonObject.optString(DATA_PIC_URL));
                info.setLinkUrl(jsonObject.optString(DATA_LINK_URL));
                info.setWidth(jsonObject.optInt(DATA_WIDTH));
                info.setHeight(jsonObject.optInt(DATA_HEIGHT));
                results.add(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results;
    }


    public static UserInfo converToOrder(final String body) {
        UserInfo userInfo = new UserInfo();
        try {
            // body is decoded by BytesEncoder and read as UTF-8 before parsing; the content field
            // holds another JSON object as a string, so it is parsed twice. A missing content key
            // throws from getString and leaves userInfo empty, and a missing isUnknownTime reads
            // as false.
            byte[] decode = BytesEncoder.decode(body);
            String str = new String(decode, "UTF-8");
            JSONObject jsonObj = new JSONObject(str);
            JSONObject json = new JSONObject(jsonObj.getString(DATA_CONTENT));
            userInfo.setNAME(json.optString(ORDER_NAME));
            userInfo.setGENDER(json.optString(ORDER_GENDER));
            userInfo.setDATE(json.optString(ORDER_DATE));
            userInfo.setUnknownTime(json.optBoolean(ORDER_IS_UNKNOWN_TIME));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userInfo;
    }


    public static ScoreKeys converToScore(final String body) {
        ScoreKeys scoreKeys = new ScoreKeys();
        try {
            // Uses the same two-step decoding as converToOrder and returns an empty ScoreKeys if
            // any step fails.
            byte[] decode = BytesEncoder.decode(body);
            String str = new String(decode, "UTF-8");
            JSONObject jsonObj = new JSONObject(str);
            JSONObject json = new JSONObject(jsonObj.getString(DATA_CONTENT));
            scoreKeys.setAddtime(json.optString(SCORE_ADDTIME));
            scoreKeys.setEvent(json.optString(SCORE_EVENTS));
            scoreKeys.setScores(json.optString(SCORE_SCORES));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return scoreKeys;
    }


    public static BaseData convert(final String body) {
        BaseData data = new BaseData();
        try {
            String jsonString = body;

            // The conversion runs on the raw text before parsing, so keys and values both go
            // through it.
            if (AppManager.isFanTi()) {
                ChineseConverter converter = new ChineseConverter();
                jsonString = converter.simpleToCompl(jsonString);
            }

            JSONObject json = new JSONObject(jsonString);

            data.setStatus(json.optInt(DATA_STATUS));
            data.setContent(json.optString(DATA_CONTENT));
            data.setMsg(json.optString(DATA_MSG));
        } catch (Exception e) {
            // A body that is not a JSON object gives status -50 with content and msg left unset; a
            // valid object without status gives 0 from optInt.
            data.setStatus(-50);
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 转换返回数据,不进行content内容解密处理
     */
    public static BaseData convert2(final String body) {
        BaseData data = new BaseData();
        try {
            String jsonString = body;
            if (AppManager.isFanTi()) {
                ChineseConverter converter = new ChineseConverter();
                jsonString = converter.simpleToCompl(jsonString);
            }
            // content is stored as the plain string, with no BytesEncoder step as in
            // converToOrder.
            JSONObject json = new JSONObject(new String(jsonString.getBytes(), Charset.forName("UTF-8")));
            data.setStatus(json.optInt(DATA_STATUS));
            data.setContent(json.optString(DATA_CONTENT));
            data.setMsg(json.optString(DATA_MSG));
        } catch (Exception e) {
            data.setStatus(-50);
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 接口数据解析，状态取自code，主要处理data中数据直接解析
     */
    public static BaseData convertCodeData(final String body) {
        BaseData data = new BaseData();
        try {
            String jsonString = body;
            if (AppManager.isFanTi()) {
                ChineseConverter converter = new ChineseConverter();
                jsonString = converter.simpleToCompl(jsonString);
            }
            JSONObject json = new JSONObject(new String(jsonString.getBytes(), Charset.forName("UTF-8")));
            // Status comes from the code key here, not status. data must itself be a JSON object:
            // {"code":1,"data":{"a":1}} gives content {"a":1}, while a data array throws and sets
            // status -50.
            data.setStatus(json.optInt("code"));
            // Without a data key, content stays unset while code and msg are still read.
            if (json.has(DATA_DATA)) {
                data.setContent(new JSONObject(json.optString(DATA_DATA)).toString());
            }

            data.setMsg(json.optString(DATA_MSG));
        } catch (Exception e) {
            data.setStatus(-50);
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 网络返回数据解析，取content中的data
     */
    public static BaseData convertData(final String body) {
        BaseData data = new BaseData();
        try {
            String jsonString = body;
            if (AppManager.isFanTi()) {
                ChineseConverter converter = new ChineseConverter();
                jsonString = converter.simpleToCompl(jsonString);
            }
            JSONObject json = new JSONObject(new String(jsonString.getBytes(), Charset.forName("UTF-8")));

            data.setStatus(json.optInt(DATA_STATUS));
            // content must hold a JSON object, nested or as a string, and its data field becomes
            // the content: {"status":1,"content":{"data":"x"}} gives content x. msg is not read
            // here.
            data.setContent(new JSONObject(json.optString(DATA_CONTENT)).optString(DATA_DATA));

        } catch (Exception e) {
            data.setStatus(-50);
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 网络返回数据，只做状态处理
     */
    public static BaseData convertDataStatus(final String body) {
        BaseData data = new BaseData();
        try {
            // Reads only status and runs no conversion; content and msg stay unset.
            JSONObject json = new JSONObject(new String(body.getBytes(), Charset.forName("UTF-8")));
            data.setStatus(json.optInt(DATA_STATUS));
        } catch (Exception e) {
            data.setStatus(-50);
            e.printStackTrace();
        }
        return data;
    }
}
