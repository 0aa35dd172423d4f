/*
 * Sets up Umeng push. It applies the resource package and the app label as the notification
 * channel name, installs the message and click handlers, then registers with Umeng. On success it
 * forwards the device token to an optional UmengTokenListener.
 */
package app.push;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;

import push.PushClickHandler;
import push.PushMessageHandler;

public class UmengPushRegistrar implements PushRegistrar{

    /**
     * Read when the success callback fires, not at register time, so a listener set after register
     * still gets the token if it is set before registration succeeds.
     */
    public UmengTokenListener tokenListener;

    public UmengPushRegistrar() {

    }

    /**
     * Returns the label the package manager reports for this app, or null when the context or
     * package manager is null or the lookup throws.
     */
    public String getApplicationName(Context context) {
        if (context == null) {
            return null;
        }
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getPackageManager();
            if (packageManager == null) {
                return null;
            }
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }

        String applicationName =
                (String) packageManager.getApplicationLabel(applicationInfo);
        return applicationName;
    }

    /**
     * Callback for receiving the Umeng device token after a successful registration.
     */
    public interface UmengTokenListener{
        void onUmengToken(String token);
    }
    @Override
    public void register(Context context, String resourcePackageName) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        //通知栏图片
        if (!TextUtils.isEmpty(resourcePackageName)) {
            mPushAgent.setResourcePackageName(resourcePackageName);
        }
        String name = getApplicationName(context);
        // The channel name is set only when a non-empty label was found.
        if (!TextUtils.isEmpty(name)) {
            mPushAgent.setNotificationChannelName(name);
        }
        mPushAgent.setNotificationPlaySound(0);
        mPushAgent.setMessageHandler(new PushMessageHandler());
        mPushAgent.setNotificationClickHandler(new PushClickHandler());
        //注册友盟推送
        mPushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功
                new StringBuilder().append("device token：").append(deviceToken);
                // The token is dropped when no listener is set; the failure callback notifies
                // nobody.
                if (tokenListener != null) {
                    tokenListener.onUmengToken(deviceToken);
                }
            }

            @Override
            public void onFailure(String s, String deviceToken) {
                new StringBuilder().append("register error ").append("信息:").append(s).append("\n").append(" 信息2:").append(deviceToken);
            }
        });
    }

    public UmengTokenListener getOnUmengTokenListener(){
        return tokenListener;
    }

    public void setOnUmengTokenListener(UmengTokenListener tokenListener){
        this.tokenListener = tokenListener;
    }
}
