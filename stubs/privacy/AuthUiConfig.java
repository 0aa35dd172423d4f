// Stand-in for the carrier one-click login SDK (not served): the auth page look as set; nothing draws it.
package privacy;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import listener.OtherLoginClickListener;

public class AuthUiConfig {
    private final Map<String, Object> values;

    AuthUiConfig(Map<String, Object> values) {
        this.values = values;
    }

    public Object get(String name) {
        return values.get(name);
    }

    public static class AuthUiConfigBuilder {
        private final Map<String, Object> values = new LinkedHashMap<>();

        public AuthUiConfigBuilder setNavColor(int value) {
            values.put("NavColor", value);
            return this;
        }

        public AuthUiConfigBuilder setNavText(String value) {
            values.put("NavText", value);
            return this;
        }

        public AuthUiConfigBuilder setNavTextColor(int value) {
            values.put("NavTextColor", value);
            return this;
        }

        public AuthUiConfigBuilder setNavReturnImgPath(android.graphics.drawable.Drawable value) {
            values.put("NavReturnImgPath", value);
            return this;
        }

        public AuthUiConfigBuilder setAuthNavHidden(boolean value) {
            values.put("AuthNavHidden", value);
            return this;
        }

        public AuthUiConfigBuilder setAuthBGImgPath(android.graphics.drawable.Drawable value) {
            values.put("AuthBGImgPath", value);
            return this;
        }

        public AuthUiConfigBuilder setNavReturnBtnOffsetX(int value) {
            values.put("NavReturnBtnOffsetX", value);
            return this;
        }

        public AuthUiConfigBuilder setNavReturnBtnWidth(int value) {
            values.put("NavReturnBtnWidth", value);
            return this;
        }

        public AuthUiConfigBuilder setNavReturnBtnHeight(int value) {
            values.put("NavReturnBtnHeight", value);
            return this;
        }

        public AuthUiConfigBuilder setLogoImgPath(android.graphics.drawable.Drawable value) {
            values.put("LogoImgPath", value);
            return this;
        }

        public AuthUiConfigBuilder setLogoWidth(int value) {
            values.put("LogoWidth", value);
            return this;
        }

        public AuthUiConfigBuilder setLogoHeight(int value) {
            values.put("LogoHeight", value);
            return this;
        }

        public AuthUiConfigBuilder setLogoOffsetY(int value) {
            values.put("LogoOffsetY", value);
            return this;
        }

        public AuthUiConfigBuilder setLogoHidden(boolean value) {
            values.put("LogoHidden", value);
            return this;
        }

        public AuthUiConfigBuilder setNumberColor(int value) {
            values.put("NumberColor", value);
            return this;
        }

        public AuthUiConfigBuilder setNumFieldOffsetY(int value) {
            values.put("NumFieldOffsetY", value);
            return this;
        }

        public AuthUiConfigBuilder setNumberSize(int value) {
            values.put("NumberSize", value);
            return this;
        }

        public AuthUiConfigBuilder setLogBtnText(String value) {
            values.put("LogBtnText", value);
            return this;
        }

        public AuthUiConfigBuilder setLogBtnTextColor(int value) {
            values.put("LogBtnTextColor", value);
            return this;
        }

        public AuthUiConfigBuilder setLogBtnImgPath(android.graphics.drawable.Drawable value) {
            values.put("LogBtnImgPath", value);
            return this;
        }

        public AuthUiConfigBuilder setLogBtnOffsetY(int value) {
            values.put("LogBtnOffsetY", value);
            return this;
        }

        public AuthUiConfigBuilder setLogBtnTextSize(int value) {
            values.put("LogBtnTextSize", value);
            return this;
        }

        public AuthUiConfigBuilder setLogBtnHeight(int value) {
            values.put("LogBtnHeight", value);
            return this;
        }

        public AuthUiConfigBuilder setPrivacyOffsetBottomY(int value) {
            values.put("PrivacyOffsetBottomY", value);
            return this;
        }

        public AuthUiConfigBuilder setPrivacyState(boolean value) {
            values.put("PrivacyState", value);
            return this;
        }

        public AuthUiConfigBuilder setCheckBoxHidden(boolean value) {
            values.put("CheckBoxHidden", value);
            return this;
        }

        public AuthUiConfigBuilder setSloganTextColor(int value) {
            values.put("SloganTextColor", value);
            return this;
        }

        public AuthUiConfigBuilder setSloganOffsetY(int value) {
            values.put("SloganOffsetY", value);
            return this;
        }

        public AuthUiConfigBuilder setSloganHidden(boolean value) {
            values.put("SloganHidden", value);
            return this;
        }

        public AuthUiConfigBuilder setStatusBarHidden(boolean value) {
            values.put("StatusBarHidden", value);
            return this;
        }

        public AuthUiConfigBuilder setPrivacyTextSize(int value) {
            values.put("PrivacyTextSize", value);
            return this;
        }

        public AuthUiConfigBuilder setPrivacySmhHidden(boolean value) {
            values.put("PrivacySmhHidden", value);
            return this;
        }

        public AuthUiConfigBuilder setPrivacyOffsetGravityLeft(boolean value) {
            values.put("PrivacyOffsetGravityLeft", value);
            return this;
        }

        public AuthUiConfigBuilder setOperatorPrivacyAtLast(boolean value) {
            values.put("OperatorPrivacyAtLast", value);
            return this;
        }

        public AuthUiConfigBuilder setDialogDimAmount(float value) {
            values.put("DialogDimAmount", value);
            return this;
        }

        public AuthUiConfigBuilder setAppPrivacyColor(int baseColor, int linkColor) {
            values.put("AppPrivacyColor", new int[]{baseColor, linkColor});
            return this;
        }

        public AuthUiConfigBuilder setAppPrivacyOne(String name, String url) {
            values.put("AppPrivacyOne", new String[]{name, url});
            return this;
        }

        public AuthUiConfigBuilder setAppPrivacyTwo(String name, String url) {
            values.put("AppPrivacyTwo", new String[]{name, url});
            return this;
        }

        public AuthUiConfigBuilder setPrivacyText(String s1, String s2, String s3, String s4, String s5) {
            values.put("PrivacyText", new String[]{s1, s2, s3, s4, s5});
            return this;
        }

        public AuthUiConfigBuilder setDialogTheme(boolean dialog, int width, int height, int offsetX, int offsetY, boolean bottom) {
            values.put("DialogTheme", new Object[]{dialog, width, height, offsetX, offsetY, bottom});
            return this;
        }

        public AuthUiConfigBuilder addCustomView(View view, boolean finishOnClick, boolean inNavBar, OtherLoginClickListener listener) {
            values.put("CustomView", view);
            values.put("CustomViewListener", listener);
            return this;
        }

        public AuthUiConfig build() {
            return new AuthUiConfig(new LinkedHashMap<>(values));
        }
    }
}
