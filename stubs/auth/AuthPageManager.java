// Stand-in for the carrier one-click login SDK (not served): no carrier is reached, so no number is ever fetched and no one is signed in.
package auth;

import listener.ActionListener;
import listener.OneKeyLoginListener;
import listener.OpenLoginAuthListener;
import listener.PhoneInfoListener;
import privacy.AuthUiConfig;

public class AuthPageManager {
    /** Code the SDK reports when it cannot work; anything but 1000 is a failure to its callers. */
    public static final int CODE_UNAVAILABLE = 1023;

    private static final AuthPageManager INSTANCE = new AuthPageManager();

    private AuthUiConfig config;
    private ActionListener actionListener;

    public static AuthPageManager getInstance() {
        return INSTANCE;
    }

    public void setAuthThemeConfig(AuthUiConfig config) {
        this.config = config;
    }

    public AuthUiConfig getAuthThemeConfig() {
        return config;
    }

    public void setActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    public void getPhoneInfo(PhoneInfoListener listener) {
        if (listener != null) {
            listener.getPhoneInfoStatus(CODE_UNAVAILABLE, "one-click login is not available");
        }
    }

    /** The auth page cannot open here: reports the failure; the one-key listener is never called. */
    public void openLoginAuth(boolean finishOnSuccess, OpenLoginAuthListener openListener, OneKeyLoginListener oneKeyListener) {
        if (openListener != null) {
            openListener.getOpenLoginAuthStatus(CODE_UNAVAILABLE, "one-click login is not available");
        }
    }

    public void finishAuthActivity() {
    }
}
