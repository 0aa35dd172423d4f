/*
 * Reports a third-party login result: a ThirdUserInFo, or null on failure.
 */
package app.login2;

import com.velviria.talvavan.login.http.ThirdUserInFo;

/**
 * 描述：登录回调
 */
public interface LoginCallback {
    void loginComplete(ThirdUserInFo info);
}
