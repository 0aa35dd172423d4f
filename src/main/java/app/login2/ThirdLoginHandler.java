package app.login2;

import android.content.Context;

/**
 * 描述：第三方登录回调
 */

public interface ThirdLoginHandler {

    //Google
    void googleHandle(Context context, LoginCallback loginCallback);

    //微博
    void weiboLoginHandle(Context context, LoginCallback loginCallback);

    //微信
    void wxLoginHandle(Context context, LoginCallback loginCallback);

    //QQ
    void qqLoginHandle(Context context, LoginCallback loginCallback);

    //FaceBook
    void fackBookHandle(Context context, LoginCallback loginCallback);
}
