package com.velviria.talvavan.login.common;

import android.content.Context;
import android.text.TextUtils;

import com.velviria.talvavan.login.R;

import ui.toast.ToastUtil;

/**
 * Each check shows its own hint through ToastUtil and returns false on the first failure, so callers
 * only need the boolean.
 */
public class VerifyUtil {
    public static boolean accountOK(Context context, String account) {
        ToastUtil tipUtil = ToastUtil.getTipUtil();
        if (TextUtils.isEmpty(account)) {
            tipUtil.showMsg(context, R.string.talvavan_login_hint_phone2);
            return false;
        }
        return true;
    }

    public static boolean emailOK(Context context, String email) {
        ToastUtil tipUtil = ToastUtil.getTipUtil();
        if (TextUtils.isEmpty(email)) {
            tipUtil.showMsg(context, R.string.talvavan_login_hint_phone1);
            return false;
        }
        // Only the presence of "@" is checked, so "a@" passes.
        if (email.contains("@")) {
            return true;
        }
        tipUtil.showMsg(context, R.string.talvavan_login_hint_phone_13);
        return false;
    }

    public static boolean passwordOK(Context context, boolean isSmsCode, String password) {
        ToastUtil tipUtil = ToastUtil.getTipUtil();
        if (TextUtils.isEmpty(password)) {
            if (isSmsCode) {
                tipUtil.showMsg(context, R.string.talvavan_login_hint_quick_number);
            } else {
                tipUtil.showMsg(context, R.string.talvavan_login_hint_password_1);
            }
            return false;
        }
        return true;
    }

    public static boolean phoneNumOK(Context context, boolean isChinaPhone, String phone) {
        ToastUtil tipUtil = ToastUtil.getTipUtil();
        // When isChinaPhone is false, "00" counts as empty as well as null or "".
        if (!isChinaPhone ? TextUtils.isEmpty(phone) || "00".equals(phone) :
                TextUtils.isEmpty(phone)) {
            tipUtil.showMsg(context, R.string.talvavan_login_hint_phone);
            return false;
        }
        // With isChinaPhone true the number must be 11 digits starting with 1, e.g. "13800000000"; otherwise
        // any 8 to 17 digits pass.
        if (phone.matches(isChinaPhone ? "^1[0-9]{10}$" : "^[0-9]{8,17}$")) {
            return true;
        }
        tipUtil.showMsg(context, R.string.talvavan_login_hint_phone_3);
        return false;
    }

    public static boolean picCodeOk(Context context, String picCode) {
        ToastUtil tipUtil = ToastUtil.getTipUtil();
        boolean isEmpty = TextUtils.isEmpty(picCode);
        if (isEmpty) {
            tipUtil.showMsg(context, R.string.talvavan_login_hint_password_8);
        }
        return !isEmpty;
    }

    /**
     * Only letters and digits pass, with length 6 to 18, so "abc12" (5) fails and a 19 character
     * string fails.
     */
    public static boolean registerpasswordOK(Context context, String password) {
        ToastUtil tipUtil = ToastUtil.getTipUtil();
        if (TextUtils.isEmpty(password)) {
            tipUtil.showMsg(context, R.string.talvavan_login_hint_password_1);
            return false;
        }
        if (password.matches("^[a-zA-Z0-9]{6,18}$")) {
            return true;
        }
        tipUtil.showMsg(context, R.string.talvavan_login_hint_password_9);
        return false;
    }

    /**
     * Here confirmPassword is the confirmation and is checked for emptiness first; password is compared as given,
     * so null password with a non-empty confirmPassword fails the match.
     */
    public static boolean registerpasswordOK2(Context context, String password, String confirmPassword) {
        ToastUtil tipUtil = ToastUtil.getTipUtil();
        if (TextUtils.isEmpty(confirmPassword)) {
            tipUtil.showMsg(context, R.string.talvavan_login_hint_password_4);
            return false;
        }
        if (confirmPassword.equals(password)) {
            return true;
        }
        tipUtil.showMsg(context, R.string.talvavan_login_hint_password_10);
        return false;
    }
}
