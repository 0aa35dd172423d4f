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
    public static boolean accountOK(Context context, String str) {
        ToastUtil tipUtil = ToastUtil.getTipUtil();
        if (TextUtils.isEmpty(str)) {
            tipUtil.showMsg(context, R.string.talvavan_login_hint_phone2);
            return false;
        }
        return true;
    }

    public static boolean emailOK(Context context, String str) {
        ToastUtil tipUtil = ToastUtil.getTipUtil();
        if (TextUtils.isEmpty(str)) {
            tipUtil.showMsg(context, R.string.talvavan_login_hint_phone1);
            return false;
        }
        // Only the presence of "@" is checked, so "a@" passes.
        if (str.contains("@")) {
            return true;
        }
        tipUtil.showMsg(context, R.string.talvavan_login_hint_phone_13);
        return false;
    }

    public static boolean passwordOK(Context context, boolean z, String str) {
        ToastUtil tipUtil = ToastUtil.getTipUtil();
        if (TextUtils.isEmpty(str)) {
            if (z) {
                tipUtil.showMsg(context, R.string.talvavan_login_hint_quick_number);
            } else {
                tipUtil.showMsg(context, R.string.talvavan_login_hint_password_1);
            }
            return false;
        }
        return true;
    }

    public static boolean phoneNumOK(Context context, boolean z, String str) {
        ToastUtil tipUtil = ToastUtil.getTipUtil();
        // When z is false, "00" counts as empty as well as null or "".
        if (!z ? TextUtils.isEmpty(str) || "00".equals(str) :
                TextUtils.isEmpty(str)) {
            tipUtil.showMsg(context, R.string.talvavan_login_hint_phone);
            return false;
        }
        // With z true the number must be 11 digits starting with 1, e.g. "13800000000"; otherwise
        // any 8 to 17 digits pass.
        if (str.matches(z ? "^1[0-9]{10}$" : "^[0-9]{8,17}$")) {
            return true;
        }
        tipUtil.showMsg(context, R.string.talvavan_login_hint_phone_3);
        return false;
    }

    public static boolean picCodeOk(Context context, String str) {
        ToastUtil tipUtil = ToastUtil.getTipUtil();
        boolean isEmpty = TextUtils.isEmpty(str);
        if (isEmpty) {
            tipUtil.showMsg(context, R.string.talvavan_login_hint_password_8);
        }
        return !isEmpty;
    }

    /**
     * Only letters and digits pass, with length 6 to 18, so "abc12" (5) fails and a 19 character
     * string fails.
     */
    public static boolean registerpasswordOK(Context context, String str) {
        ToastUtil tipUtil = ToastUtil.getTipUtil();
        if (TextUtils.isEmpty(str)) {
            tipUtil.showMsg(context, R.string.talvavan_login_hint_password_1);
            return false;
        }
        if (str.matches("^[a-zA-Z0-9]{6,18}$")) {
            return true;
        }
        tipUtil.showMsg(context, R.string.talvavan_login_hint_password_9);
        return false;
    }

    /**
     * Here str2 is the confirmation and is checked for emptiness first; str is compared as given,
     * so null str with a non-empty str2 fails the match.
     */
    public static boolean registerpasswordOK2(Context context, String str, String str2) {
        ToastUtil tipUtil = ToastUtil.getTipUtil();
        if (TextUtils.isEmpty(str2)) {
            tipUtil.showMsg(context, R.string.talvavan_login_hint_password_4);
            return false;
        }
        if (str2.equals(str)) {
            return true;
        }
        tipUtil.showMsg(context, R.string.talvavan_login_hint_password_10);
        return false;
    }
}
