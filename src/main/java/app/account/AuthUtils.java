package app.account;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Packs account fields into the single "ciphertext" parameter of the encrypted login requests.
 * The tree holds no key for the server's cipher, so the packed JSON is only Base64-encoded.
 */
public class AuthUtils {

    public static String encrypt(String plain) {
        if (plain == null) {
            return "";
        }
        return Base64.encodeToString(plain.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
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
