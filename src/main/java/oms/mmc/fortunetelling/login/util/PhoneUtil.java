package oms.mmc.fortunetelling.login.util;

/**
 * Phone-number checks of the older account screens (bind and unbind phone).
 */
public final class PhoneUtil {

    private PhoneUtil() {
    }

    /**
     * Whether the text is a mainland mobile number: 11 digits starting with 1, the rule the app's
     * other sign-in screens apply (`VerifyUtil.phoneNumOK`, `LoginManage`).
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("^1[0-9]{10}$");
    }
}
