/*
 * Builds user-profile events. A UserInfoBuilder created with a LogType collects properties through
 * chained put calls. build then writes the device properties and passes the map to the
 * constructor, which copies it into the event and clears the builder's map. logConvertJson pads
 * the event with every required key and sends it through EventTracker.info or infoUpdate,
 * depending on the LogType.
 */
package analytics;

import android.os.Build;

import com.velviria.lamandys.liba_datapick.enums.LogType;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import analytics.tracking2.EventTracker;
import app.zalnovo.DeviceInfo;

/**
 * summary： 用户属性日志包装类
 * 不建议开发者直接创建他，而是通过 `UserInfoBuilder` 来创建
 */
public class UserInfoEvent extends BaseLogEvent {
    /**
     * Chooses the tracker call in logConvertJson; with null the map is still padded but nothing is
     * sent.
     */
    public LogType logType;
    /**
     * "$equipment_code" appears twice, which is harmless: the second pass finds the key already
     * present and skips it. Keys the builder can write but that are not listed here, such as
     * "$age", "$profession", "$sys" and "$screen_size", appear in the output only when they were
     * put.
     */
    public String[] requiredKeys = new String[]{
            "$username",
            "$alias",
            "$gender",
            "$birthday",
            "$city",
            "$province",
            "$equipment_code",
            "$ip",
            "$wechat",
            "$qq",
            "$marital_status",
            "$work_status",
            "$mail",
            "$phone",
            "$token_umeng",
            "$token_person",
            "$app_userid",
            "$openid",
            "$equipment_brand",
            "$equipment_id",
            "$equipment_code",
            "$sys_version",
            "$screen_width",
            "$screen_height",
            "$phone_operator",
            "$token_phone",
            "$push_brand",
            "$vip_states",
            "$vip_start_time",
            "$vip_end_time",
    };

    /**
     * Copying and then clearing the builder's map means a second build on the same builder carries
     * only the properties that build itself writes.
     */
    public UserInfoEvent(LinkedHashMap<String, String> contentMap, LogType logType) {
        this.logType = logType;
        for (Map.Entry<String, String> entry : contentMap.entrySet()) {
            putContent(entry.getKey(), entry.getValue());
        }
        contentMap.clear();
    }

    public void logConvertJson() {

        // Padding runs before the LogType checks, so it mutates the map even when nothing ends up
        // being sent.
        for (String requiredKey : requiredKeys) {
            if (!getContentMap().containsKey(requiredKey)) {
                putContent(requiredKey, "");
            }
        }

        if (logType == null) {
            return;
        }

        // isInfo is tested first, so a type for which both checks hold goes to info. A type for
        // which neither holds sends nothing.
        if (logType.isInfo()) {
            EventTracker.getInstance().info(new JSONObject(getContentMap()));
        } else if (logType.isInfo_update()) {
            EventTracker.getInstance().infoUpdate(new JSONObject(getContentMap()));
        }

    }

    /**
     * Accumulates properties in insertion order. Every put returns the builder for chaining, and a
     * repeated key keeps its first position but takes the last value.
     */
    public static class UserInfoBuilder {
        public LogType logType;
        public LinkedHashMap<String, String> content;

        public UserInfoBuilder(LogType logType) {
            this.logType = logType;
            this.content = new LinkedHashMap<String, String>();
        }

        public UserInfoBuilder putUserName(String userName) {
            content.put("$username", userName);
            return this;
        }

        public UserInfoBuilder putUserAlias(String alias) {
            content.put("$alias", alias);
            return this;
        }

        public UserInfoBuilder putUserGender(String gender) {
            content.put("$gender", gender);
            return this;
        }

        public UserInfoBuilder putUserBirthday(String birthday) {
            content.put("$birthday", birthday);
            return this;
        }

        /**
         * Stored as decimal text, for example 30 becomes "30".
         */
        public UserInfoBuilder putUserAge(int age) {
            content.put("$age", String.valueOf(age));
            return this;
        }

        public UserInfoBuilder putUserWeChat(String wechat) {
            content.put("$wechat", wechat);
            return this;
        }

        public UserInfoBuilder putUserQQ(String qq) {
            content.put("$qq", qq);
            return this;
        }

        public UserInfoBuilder putMaritalStatus(String marital_status) {
            content.put("$marital_status", marital_status);
            return this;
        }

        public UserInfoBuilder putWorkStatus(String work_status) {
            content.put("$work_status", work_status);
            return this;
        }

        public UserInfoBuilder putUserMail(String mail) {
            content.put("$mail", mail);
            return this;
        }

        public UserInfoBuilder putUserTokenUmeng(String tokenUmeng) {
            content.put("$token_umeng", tokenUmeng);
            return this;
        }

        public UserInfoBuilder putUserTokenGeTui(String tokenGeTui) {
            content.put("$token_person", tokenGeTui);
            return this;
        }

        public UserInfoBuilder putAppUserId(String appUserId) {
            content.put("$app_userid", appUserId);
            return this;
        }

        /**
         * Accepts any key. A key that build also writes, such as "$equipment_brand", is
         * overwritten when build runs.
         */
        public UserInfoBuilder putCustomProperty(String key, String value) {
            content.put(key, value);
            return this;
        }

        public UserInfoBuilder putWeChatOpenId(String openid) {
            content.put("$openid", openid);
            return this;
        }

        public UserInfoBuilder putUserProfession(String profession) {
            content.put("$profession", profession);
            return this;
        }

        public UserInfoBuilder putUserTokenPhone(String phone) {
            content.put("$token_phone", phone);
            return this;
        }

        public UserInfoBuilder putUserPushBrand(String push) {
            content.put("$push_brand", push);
            return this;
        }

        /**
         * Stored as "true" or "false".
         */
        public UserInfoBuilder putUserVipStates(boolean states) {
            content.put("$vip_states", String.valueOf(states));
            return this;
        }

        public UserInfoBuilder putUserVipStartTime(String startTime) {
            content.put("$vip_start_time", startTime);
            return this;
        }

        public UserInfoBuilder putUserVipEndTime(String endTime) {
            content.put("$vip_end_time", endTime);
            return this;
        }

        public final UserInfoBuilder putEquipmentBrand(String brand) {
            content.put("$equipment_brand", brand);
            return this;
        }


        public final UserInfoBuilder putEquipmentCode(String equipmentCode) {
            this.content.put("$equipment_code", equipmentCode);
            return this;
        }

        public final UserInfoBuilder putEquipmentId(String equipmentId) {
            this.content.put("$equipment_id", equipmentId);
            return this;
        }

        public UserInfoBuilder putPhoneNumber(String number) {
            this.content.put("$phone", "");
            return this;
        }

        public final UserInfoBuilder putSys(String s) {
            this.content.put("$sys", s);
            return this;
        }

        public final UserInfoBuilder putScreenSize(String screenSize) {
            this.content.put("$screen_size", screenSize);
            return this;
        }

        public final UserInfoBuilder putSysVersion(String version) {
            this.content.put("$sys_version", version);
            return this;
        }

        public final UserInfoBuilder putScreenWidth(String version) {
            this.content.put("$screen_width", version);
            return this;
        }

        public final UserInfoBuilder putScreenHeight(String version) {
            this.content.put("$screen_height", version);
            return this;
        }

        public final UserInfoBuilder putPhoneOperator(String operator) {
            content.put("$phone_operator", operator);
            return this;
        }

        /**
         * The built-in properties are written after the caller's, so they win on shared keys. For
         * example, putEquipmentBrand("x") followed by build leaves Build.BRAND under
         * "$equipment_brand". The "$phone" entry is always the empty string here, because
         * putPhoneNumber ignores its argument.
         */
        public UserInfoEvent build() {
            //添加内置属性
            putPhoneNumber("")
                    .putSys("ANDROID")
                    .putScreenSize(DeviceInfo.getScreenPhysicalSize())
                    .putEquipmentBrand(Build.BRAND)
                    .putEquipmentCode(Build.PRODUCT)
                    .putEquipmentId(DeviceInfo.getDeviceId())
                    .putSysVersion(Build.VERSION.RELEASE)
                    .putScreenWidth(DeviceInfo.getScreenWidth())
                    .putScreenHeight(DeviceInfo.getScreenHeight())
                    .putPhoneOperator(DeviceInfo.getTelephoneOperator());
            // The builder's map is handed over and then cleared by the constructor.
            return new UserInfoEvent(this.content, logType);
        }
    }
}
