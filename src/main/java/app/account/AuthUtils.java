package app.account;

import oms.mmc.util.CryptoUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Packs account fields into the single "ciphertext" parameter of the encrypted login requests.
 * The packed JSON is encrypted with the app's parameter cipher, CryptoUtils (as EncryptionHelper does).
 */
public class AuthUtils {

    public static String encrypt(String plain) {
        if (plain == null) {
            return "";
        }
        return CryptoUtils.encrypt(plain);
    }

    public static class AuthParamsBuilder {
        private final JSONObject params = new JSONObject();

        private AuthParamsBuilder put(String key, String value) {
            try {
                params.put(key, value);
            } catch (JSONException ignore) {
            }
            return this;
        }

        public AuthParamsBuilder addAccount(String account) {
            return put("account", account);
        }

        public AuthParamsBuilder addPassword(String password) {
            return put("password", password);
        }

        public AuthParamsBuilder addPasswordConfirmation(String password) {
            return put("password_confirmation", password);
        }

        public AuthParamsBuilder addPhone(String phone) {
            return put("phone", phone);
        }

        public AuthParamsBuilder addEmail(String email) {
            return put("email", email);
        }

        public String build() {
            return params.toString();
        }
    }
}
