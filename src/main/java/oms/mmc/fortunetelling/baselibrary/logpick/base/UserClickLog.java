/*
 * Builds the parameter set for one user-action click log. The constructor takes an ActionPurpose,
 * creates only the matching action helper (handing it this log), and records the purpose code
 * under "operation". setModuleName and setModuleType then chain module parameters onto the same
 * log. fillRequiredKeys makes sure the module keys and the keys listed for the purpose are
 * present, using empty strings for any the caller never set. createBaseLog separately builds the
 * JSON envelope for a log, and the nested enums supply the string codes written into the
 * parameters.
 */
package oms.mmc.fortunetelling.baselibrary.logpick.base;

import android.content.Context;

import java.util.LinkedHashMap;

import oms.mmc.fortunetelling.baselibrary.logpick.action.BuyLog;
import oms.mmc.fortunetelling.baselibrary.logpick.action.DeleteLog;
import oms.mmc.fortunetelling.baselibrary.logpick.action.EnterAppLog;
import oms.mmc.fortunetelling.baselibrary.logpick.action.ExitLog;
import oms.mmc.fortunetelling.baselibrary.logpick.action.LeaveAppLog;
import oms.mmc.fortunetelling.baselibrary.logpick.action.LoginLog;
import oms.mmc.fortunetelling.baselibrary.logpick.action.RegisterLog;
import oms.mmc.fortunetelling.baselibrary.logpick.action.ReplyPushLog;
import oms.mmc.fortunetelling.baselibrary.logpick.action.ScanLog;
import oms.mmc.fortunetelling.baselibrary.logpick.action.ShareLog;
import oms.mmc.fortunetelling.baselibrary.logpick.action.SubmitLog;
import oms.mmc.fortunetelling.baselibrary.logpick.action.UpdateInfoLog;
import oms.mmc.fortunetelling.baselibrary.logpick.collector.ClickLogCollector;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserClickLog extends BaseClickLog {
    /**
     * Module key
     */
    private static final String[] MODULE_KEYS = {"module_name", "module_type", "operation"};
    /**
     * Register key
     */
    private static final String[] PHONE_KEYS = {"phone_num", "register_time"};
    /**
     * Info key
     */
    private static final String[] SET_PROJECT_KEYS = {"set_project"};
    /**
     * Login key
     */
    private static final String[] LOGIN_KEYS = {"login_way", "login_time"};
    /**
     * Logout key
     */
    private static final String[] LOGOUT_KEYS = {"logout_time"};
    /**
     * Scan key
     */
    private static final String[] CLICK_KEYS = {"click_time"};
    /**
     * Buy key
     */
    private static final String[] BUY_KEYS = {"goods_name", "ord_time", "pay_result", "pay_time", "pay_way", "pay_price"};
    /**
     * Share key
     */
    private static final String[] SHARE_KEYS = {"share_time", "share_channel", "share_success"};
    /**
     * Submit key
     */
    private static final String[] SUBMIT_KEYS = {"submit_firstname", "submit_name", "submit_gender", "submit_birthday", "submit_time"};
    /**
     * Leave App key
     */
    private static final String[] LEAVE_KEYS = {"leave_time", "leave_page"};
    /**
     * Enter App key
     */
    private static final String[] ENTER_KEYS = {"enter_time"};
    /**
     * Delete key
     */
    private static final String[] DELETE_KEYS = {"delete_time"};

    /**
     * Reply Push key
     */
    private static final String[] REPLY_PUSH_KEYS = {"req_push_time"};
    /**
     * Only the helper matching the constructor's ActionPurpose is created and every other field
     * stays null; ANALYZE and COLLECTION leave all twelve fields null.
     */
    public RegisterLog registerLog;
    public UpdateInfoLog updateInfoLog;
    public LoginLog loginLog;
    public ExitLog exitLog;
    public ScanLog scanLog;
    public BuyLog buyLog;
    public ShareLog shareLog;
    public SubmitLog submitLog;
    public LeaveAppLog leaveAppLog;
    public EnterAppLog enterAppLog;
    public DeleteLog deleteLog;
    public ReplyPushLog replyPushLog;

    /**
     * Example: new UserClickLog(ActionPurpose.BUY) sets buyLog and stores "operation" = "6". The
     * helper is constructed before "operation" is put, so at that moment the log does not yet hold
     * that key.
     */
    public UserClickLog(ActionPurpose actionPurpose) {
        switch (actionPurpose) {
            case BUY:
                buyLog = new BuyLog(this);
                break;
            case EXIT:
                exitLog = new ExitLog(this);
                break;
            case LOGIN:
                loginLog = new LoginLog(this);
                break;
            case REGISTER:
                registerLog = new RegisterLog(this);
                break;
            case SCAN:
                scanLog = new ScanLog(this);
                break;
            case SHARE:
                shareLog = new ShareLog(this);
                break;
            case SUBMIT:
                submitLog = new SubmitLog(this);
                break;
            case UPDATE_INFO:
                updateInfoLog = new UpdateInfoLog(this);
                break;
            case LEAVE_APP:
                leaveAppLog = new LeaveAppLog(this);
                break;
            case ENTER_APP:
                enterAppLog = new EnterAppLog(this);
                break;
            case DELETE:
                deleteLog = new DeleteLog(this);
                break;
            case REPLY_PUSH:
                replyPushLog = new ReplyPushLog(this);
                break;
            case ANALYZE:
            case COLLECTION:
                break;
            default:
                break;
        }

        putParam("operation", actionPurpose.getIndex());
    }

    /**
     * Builds a new object on each call. It holds a fixed app id "C01" and log type "3", plus the
     * version and channel looked up through the ClickLogCollector singleton for the given context
     * and the collector's user id. Empty user_scan and user_info objects are included for the
     * caller to fill.
     */
    public static JSONObject createBaseLog(Context context) {
        JSONObject object = new JSONObject();
        try {
            object.put("app_id", "C01");
            object.put("app_version", ClickLogCollector.getInstance().getAppVersion(context));
            object.put("channel", ClickLogCollector.getInstance().getChannel(context));
            object.put("log_type", "3");
            // Seconds since the epoch, as a string: integer division drops the milliseconds, so
            // 12345 ms becomes "12".
            object.put("log_time", String.valueOf(System.currentTimeMillis() / 1000));
            object.put("user_id", ClickLogCollector.getInstance().getUserId());
            object.put("user_scan", new JSONObject());
            object.put("user_info", new JSONObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Module's name set
     */
    public final UserClickLog setModuleName(String moduleName) {
        putParam("module_name", moduleName);
        // Returns this so calls can be chained, e.g. new
        // UserClickLog(p).setModuleName(n).setModuleType(t).
        return this;
    }

    /**
     * Module's type set
     */
    public final UserClickLog setModuleType(ButtonType buttonType) {
        // Stores the ButtonType's Chinese label, not the enum constant's name, as module_type.
        putParam("module_type", buttonType.getType());
        return this;
    }

    /**
     * Fills in the keys required for the given action with empty values
     */
    @Override
    public final void fillRequiredKeys(LinkedHashMap<String, String> params, ActionPurpose actionPurpose) {
        // Module keys are checked in this log's own map and added through putParam, while the
        // purpose keys below are written into the params argument instead.
        LinkedHashMap<String, String> map = getParamMap();
        for (String key : MODULE_KEYS) {
            // Existing values are never overwritten; only an absent key is given an empty string.
            if (!map.containsKey(key)) {
                putParam(key, "");
            }
        }

        // ANALYZE and COLLECTION have no purpose-specific keys, so for them only the module keys
        // are filled.
        if (actionPurpose != ActionPurpose.ANALYZE &&
                actionPurpose != ActionPurpose.COLLECTION) {

            String[] keys = null;

            switch (actionPurpose) {
                case REGISTER:
                    keys = PHONE_KEYS;
                    break;
                case UPDATE_INFO:
                    keys = SET_PROJECT_KEYS;
                    break;
                case LOGIN:
                    keys = LOGIN_KEYS;
                    break;
                case EXIT:
                    keys = LOGOUT_KEYS;
                    break;
                case SCAN:
                    keys = CLICK_KEYS;
                    break;
                case BUY:
                    keys = BUY_KEYS;
                    break;

                case SHARE:
                    keys = SHARE_KEYS;
                    break;
                case SUBMIT:
                    keys = SUBMIT_KEYS;
                    break;
                case LEAVE_APP:
                    keys = LEAVE_KEYS;
                    break;
                case ENTER_APP:
                    keys = ENTER_KEYS;
                    break;
                case DELETE:
                    keys = DELETE_KEYS;
                    break;
                case REPLY_PUSH:
                    keys = REPLY_PUSH_KEYS;
                    break;
                case ANALYZE:
                case COLLECTION:
                    break;
                default:
                    break;

            }

            // Example: LOGIN with params already holding login_way adds only login_time with ""; a
            // key that is already present keeps its value.
            if (keys != null && keys.length > 0) {
                for (String key : keys) {
                    if (!params.containsKey(key)) {
                        params.put(key, "");
                    }
                }
            }
        }
    }

    /**
     * Public access to the same map that getParamMap returns.
     */
    public final LinkedHashMap<String, String> getParams() {
        return getParamMap();
    }

    /**
     * Each index is the code the constructor writes under "operation", from "1" for REGISTER to
     * "14" for REPLY_PUSH.
     */
    public enum ActionPurpose {
        REGISTER("1"), UPDATE_INFO("2"), LOGIN("3"), EXIT("4"),
        SCAN("5"), BUY("6"), COLLECTION("7"), ANALYZE("8"), SHARE("9"),
        SUBMIT("10"), LEAVE_APP("11"), ENTER_APP("12"), DELETE("13"), REPLY_PUSH("14");

        private String index;

        ActionPurpose(String s) {
            index = s;
        }

        public final String getIndex() {
            return index;
        }
    }

    /**
     * Each login way maps to a string code from "0" to "5".
     */
    public enum LoginType {
        PHONE("0"), EMAIL("1"), USERNAME("2"), WEIBO("3"), WECHAT("4"), QQ("5");

        private String index;

        LoginType(String s) {
            index = s;
        }

        public final String getIndex() {
            return index;
        }
    }

    /**
     * Each type carries a Chinese label, which setModuleType writes as module_type.
     */
    public enum ButtonType {
        SWITCHOVER("切换"), GOTO("跳转");
        private String type;

        ButtonType(String s) {
            type = s;
        }

        public final String getType() {
            return type;
        }
    }

    /**
     * Paid maps to "1" and unpaid to "0".
     */
    public enum PayResult {
        HAD_PAY("1"), NON_PAY("0");
        private String payStatus;

        PayResult(String s) {
            payStatus = s;
        }

        public final String getPayStatus() {
            return payStatus;
        }
    }

    /**
     * Lower-case names of the payment channels.
     */
    public enum PayWay {
        WECHAT("wechat"), ALIPAY("alipay"), UNIONPAY("unionpay"), GOOGLE("google");
        private String payWay;

        PayWay(String s) {
            this.payWay = s;
        }

        public final String getPayWay() {
            return payWay;
        }
    }
}
