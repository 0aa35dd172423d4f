/*
 * Holds app-wide push setup as a lazily created singleton: a list of PushRegistrar objects that
 * starts with one UmengPushRegistrar, plus a handler for custom messages. register(context, token)
 * passes the token to each registrar in list order, so setRegister, addRegister and enableGetui
 * must run before it to change who receives the token. setRegister replaces the whole list,
 * dropping registrars added earlier. The Umeng, Oppo and Vivo token getters read straight from
 * those SDKs and turn a null or empty token into an empty string.
 */
package app.push4;

import android.content.Context;
import android.text.TextUtils;

import app.action.ActionHandler;
import app.action.CustomerEventHandler;
import app.action.DefaultActionHandler;
import app.push.GetuiPushRegistrar;
import app.push.PushRegistrar;
import app.push.UmengPushRegistrar;
import app.push2.PushRegister;

import com.heytap.msp.push.HeytapPushManager;
import com.umeng.message.PushAgent;
import com.vivo.push.PushClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 推送管理器，提供一些默认的实现
 */
public class PushManager2 {

    /**
     * 推送的Analytics
     */
    public static String ANALYTICS_POINT = "";
    /**
     * 实例
     */
    public volatile static PushManager2 instance;

    /**
     * Registrars called by register(). Duplicates are allowed: calling enableGetui(true) twice
     * adds two Getui registrars, and both receive the token.
     */
    public List<PushRegistrar> registers;

    /**
     * 处理自定消息的Handler
     */
    public ActionHandler customerMsgHandler = new DefaultActionHandler();

    /**
     * 默认的推送注册器
     */
    public PushRegistrar defaultRegister = new UmengPushRegistrar();

    /**
     * Zero-length array used only as the monitor for creating the instance in getInstance.
     */
    public static final int[] lock = new int[0];

    public PushManager2() {
        registers = new ArrayList<>();
        registers.add(defaultRegister);
    }


    public static PushManager2 getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists. The
        // inner check stops two threads that both saw null from each building one, and the
        // volatile field publishes the finished object.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new PushManager2();
                }
            }
        }

        return instance;
    }


    //设置推送的Analytics
    public void setPushAnalytics(String analytics) {
        // Writes a static field, so the value is shared by every PushManager2 object, not only the
        // singleton.
        ANALYTICS_POINT = analytics;
    }

    /**
     * 注册推送的实现类型<br>
     * 默认是::<code>UmengPushRegistrar</code>
     *
     * @param register PushRegistrar
     */
    public void setRegister(PushRegistrar register) {
        if (register != null) {
            this.defaultRegister = register;

            // Clearing first leaves the new default as the only registrar, so registrars from
            // addRegister or enableGetui must be added again afterwards.
            registers.clear();
            registers.add(defaultRegister);
        }
    }

    /**
     * 额外支持的推送，例如个推
     *
     * @param register PushRegistrar
     */
    public void addRegister(PushRegistrar register) {
        if (register != null) {
            registers.add(register);
        }
    }

    public void enableGetui(boolean enable) {
        if (enable) {
            PushRegistrar r = new GetuiPushRegistrar();
            registers.add(r);
        } else {
            // Removes through the iterator so entries can be dropped mid-loop without
            // ConcurrentModificationException; every Getui registrar goes, not just the first.
            Iterator<PushRegistrar> iterator = registers.iterator();
            while (iterator.hasNext()) {
                if (iterator.next() instanceof GetuiPushRegistrar) {
                    iterator.remove();
                }
            }
        }
    }


    /**
     * 注册推送token
     */

    public void register(Context context, String token) {
        for (PushRegistrar register : registers) {
            register.register(context, token);
        }
    }

    /**
     * 手机厂商推送
     */
    public void registerPhoneSystemPush(Context context, PushRegister register) {
        // Takes only the context: no token is passed and the registrar list is not used.
        register.register(context);
    }

    /**
     * 获取IRegister
     *
     * @return PushRegistrar
     */
    public PushRegistrar getIRegister() {
        return this.defaultRegister;
    }

    /**
     * 设置自定义消息的Handler
     *
     * @param actionHandler 处理自定义消息的Handler
     */
    public void setCustomerMsgHandler(ActionHandler actionHandler) {
        if (actionHandler != null) {
            this.customerMsgHandler = actionHandler;

            // Also stores the handler in a static field of CustomerEventHandler, so code reading
            // it there sees the same handler.
            CustomerEventHandler.messageHandlerBiz = actionHandler;
        }
    }

    /**
     * 获取处理自定义消息的Handler
     *
     * @return ActionHandler
     */
    public ActionHandler getCustomerMagHandler() {
        return this.customerMsgHandler;
    }


    /**
     * 获取umeng的token
     */
    public String getUmengToken(Context context) {
        String token = PushAgent.getInstance(context).getRegistrationId();
        return TextUtils.isEmpty(token) ? "" : token;
    }

    /**
     * 获取Oppo的token
     */
    public String getOppoToken(Context context) {
        String token = HeytapPushManager.getRegisterID();
        return TextUtils.isEmpty(token) ? "" : token;
    }

    /**
     * 获取Vivo的token
     */
    public String getVivoToken(Context context) {
        String token = PushClient.getInstance(context).getRegId();
        return TextUtils.isEmpty(token) ? "" : token;
    }


}
