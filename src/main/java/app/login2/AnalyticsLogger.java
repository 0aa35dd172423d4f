/*
 * Sends login, logout, registration and user-profile events through the EventTracker singleton.
 * Each method returns early when isAnalyticsDisabled is true, otherwise builds one event with the
 * tracker's builder chain and ends with logConvertJson. The profile methods take id, nickname,
 * email and phone from the user object and the remaining fields from the caller's strings.
 */
package app.login2;

import analytics.tracking2.EventTracker;

import com.velviria.talvavan.login.http.TalvavanUserInFo;

/**
 * 数据上报
 */
public class AnalyticsLogger {
    // 是否取消埋点
    public static boolean isAnalyticsDisabled() {
        // Returns false as written, so every collect method sends its event. Returning true here
        // stops all of them at once.
        return false;
    }

    //登录上报
    public static void collectLogin(String login_way) {
        if(isAnalyticsDisabled()){
            return;
        }
        // login_way is passed through unchanged as the reported login way.
        EventTracker.getInstance().addEventLogin()
                .putLoginWay(login_way)
                .build()
                .logConvertJson();
    }


    //登出上报
    public static void collectLogout() {
        if(isAnalyticsDisabled()){
            return;
        }
        EventTracker.getInstance().addEventLogout()
                .build()
                .logConvertJson();
    }


    /**
     * The registration way is the fixed value "phone", not a parameter.
     */
    public static void collectRegister() {
        if(isAnalyticsDisabled()){
            return;
        }
        EventTracker.getInstance().addEventRegister()
                .putRegisterWay("phone")
                .build()
                .logConvertJson();
    }

    /**
     * 用于数据上报
     *
     * @param user_data_data  更新后的id信息
     * @param user_birthday   更新后的user_birthday
     * @param user_gender     更新后的user_gender
     * @param marital_status  更新后的marital_status
     * @param work_status     更新后的work_status
     */
    public static void collectUserUpdate(TalvavanUserInFo user_data_data, String user_birthday, String user_gender, String marital_status, String work_status) {
        if(isAnalyticsDisabled()){
            return;
        }
        // user_data_data must not be null because its getters are called directly. The phone
        // number fills both the user name and the phone number fields.
        EventTracker.getInstance().userUpdate()
                .putAppUserId(user_data_data.getUserId()) //唯一用户标识
                .putUserBirthday(user_birthday) //更新后的user_birthday
                .putUserAlias(user_data_data.getNickName()) //更新后的昵称
                .putUserName(user_data_data.getPhone()) //更新后的手机号作为用户名
                .putUserGender(user_gender) //更新后的user_gender
                .putUserMail(user_data_data.getEmail()) //更新后的user_data_data.getEmail()
                .putMaritalStatus(marital_status) //更新后的marital_status
                .putWorkStatus(work_status) //更新后的work_status
                .putPhoneNumber(user_data_data.getPhone()) //更新后的user_data_data.getPhone()
                .build()
                .logConvertJson();
    }


    /**
     * 上报新增用户信息
     *
     * @param user_data_data  注册后的id信息
     * @param user_birthday   注册后的user_birthday
     * @param user_gender     注册后的user_gender
     * @param marital_status  注册后的marital_status
     * @param work_status     注册后的work_status
     */
    public static void collectUserAdd(TalvavanUserInFo user_data_data, String user_birthday, String user_gender, String marital_status, String work_status) {
        if(isAnalyticsDisabled()){
            return;
        }
        // Reports the same fields as collectUserUpdate, but as a user-add event. The user object
        // must likewise be non-null.
        EventTracker.getInstance().userAdd()
                .putAppUserId(user_data_data.getUserId())//唯一用户标识
                .putUserBirthday(user_birthday)//注册后的user_birthday
                .putUserAlias(user_data_data.getNickName())//注册后的昵称
                .putUserName(user_data_data.getPhone())//注册后的手机号作为用户名
                .putUserGender(user_gender)//注册后的user_gender
                .putUserMail(user_data_data.getEmail())//注册后的user_data_data.getEmail()
                .putMaritalStatus(marital_status)//注册后的marital_status
                .putWorkStatus(work_status)//注册后的work_status
                .putPhoneNumber(user_data_data.getPhone())//注册后的user_data_data.getPhone()
                .build()
                .logConvertJson();
    }


    /**
     * 上报用户关联
     *
     * @param user_data_data 用户id信息
     */
    public static void collectUserLink(TalvavanUserInFo user_data_data) {
        if(isAnalyticsDisabled()){
            return;
        }
        // Only the user id is reported for a link event.
        EventTracker.getInstance().userLink()
                .putAppUserId(user_data_data.getUserId()) //唯一用户标识
                .build()
                .logConvertJson();
    }

}
