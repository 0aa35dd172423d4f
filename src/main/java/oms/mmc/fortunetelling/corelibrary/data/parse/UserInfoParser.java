package oms.mmc.fortunetelling.corelibrary.data.parse;

import org.json.JSONException;
import org.json.JSONObject;

import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.net.callback.ParseResult;

/**
 * Reads the user's profile out of a result's content (JSON under UserInfo's key names) and writes
 * it back the same way, as the user manager caches it. {@link #userInfo} is null when the result
 * failed or its content is not a profile.
 */
public class UserInfoParser {

    public UserInfo userInfo;

    public static UserInfoParser parse(ParseResult result) {
        UserInfoParser parser = new UserInfoParser();
        if (result == null || result.getStatus() != 1 || result.getContent() == null) {
            return parser;
        }
        try {
            JSONObject o = new JSONObject(result.getContent());
            UserInfo u = new UserInfo();
            u.setId(o.optLong(UserInfo.USER_ID));
            u.setUserName(o.optString(UserInfo.USER_USERID, null));
            u.setName(o.optString(UserInfo.USER_NAME, null));
            u.setEmail(o.optString(UserInfo.USER_EMAIL, null));
            u.setVerifyemail(o.optInt(UserInfo.USER_EMAIL_VERIF));
            u.setMobilePhone(o.optString(UserInfo.USER_MOBILEPHONE, null));
            u.setVerifyPhone(o.optInt(UserInfo.USER_PHONE_VERIF));
            u.setSex(o.optInt(UserInfo.USER_SEX));
            u.setWork(o.optInt(UserInfo.USER_WORK));
            u.setLove(o.optInt(UserInfo.USER_LOVE));
            u.setProvince(o.optString(UserInfo.USER_PROVINCE, null));
            u.setCity(o.optString(UserInfo.USER_CITY, null));
            u.setCountry(o.optString(UserInfo.USER_COUNTRY, null));
            u.setSocre(o.optInt(UserInfo.USER_SOCRE));
            u.setImagUrl(o.optString(UserInfo.USER_IMAGEURL, null));
            u.setBirthdayDate(o.optLong(UserInfo.USER_BIRHTDATE));
            u.setYear(o.optInt(UserInfo.USER_YEAR));
            u.setMonth(o.optInt(UserInfo.USER_MONTH));
            u.setDay(o.optInt(UserInfo.USER_DAY));
            u.setHour(o.optInt(UserInfo.USER_HOURS));
            u.setSetupDate(o.optLong(UserInfo.USER_BIRHTDATE) > 0);
            parser.userInfo = u;
        } catch (JSONException e) {
            // not a profile: no user
        }
        return parser;
    }

    public static String toJson(UserInfo u) {
        JSONObject o = new JSONObject();
        try {
            o.put(UserInfo.USER_ID, u.getId());
            o.put(UserInfo.USER_USERID, u.getUserName());
            o.put(UserInfo.USER_NAME, u.getName());
            o.put(UserInfo.USER_EMAIL, u.getEmail());
            o.put(UserInfo.USER_EMAIL_VERIF, u.getVerifyemail());
            o.put(UserInfo.USER_MOBILEPHONE, u.getMobilePhone());
            o.put(UserInfo.USER_PHONE_VERIF, u.getVerifyPhone());
            o.put(UserInfo.USER_SEX, u.getSex());
            o.put(UserInfo.USER_WORK, u.getWork());
            o.put(UserInfo.USER_LOVE, u.getLove());
            o.put(UserInfo.USER_PROVINCE, u.getProvince());
            o.put(UserInfo.USER_CITY, u.getCity());
            o.put(UserInfo.USER_COUNTRY, u.getCountry());
            o.put(UserInfo.USER_SOCRE, u.getSocre());
            o.put(UserInfo.USER_IMAGEURL, u.getImagUrl());
            o.put(UserInfo.USER_BIRHTDATE, u.getBirthdayDate());
            o.put(UserInfo.USER_YEAR, u.getYear());
            o.put(UserInfo.USER_MONTH, u.getMonth());
            o.put(UserInfo.USER_DAY, u.getDay());
            o.put(UserInfo.USER_HOURS, u.getHour());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o.toString();
    }
}
