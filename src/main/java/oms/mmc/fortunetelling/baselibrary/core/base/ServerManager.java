/*
 * Service locator for account and order services. Each int type id maps to an abstract IServer
 * interface, the app binds each interface to an implementation class with register, and getServer
 * creates that implementation once and caches it. The constructor fills the id table and runs once
 * through the holder class, triggered by getInstance or init. An instance comes from a no-argument
 * constructor or, when there is none, from a static init(Context) method given the application
 * context stored by init.
 */
package oms.mmc.fortunetelling.baselibrary.core.base;

import android.content.Context;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import oms.mmc.fortunetelling.baselibrary.core.inter.DadeOrderUpload;
import oms.mmc.fortunetelling.baselibrary.core.inter.FindPasswordByPhoneServer;
import oms.mmc.fortunetelling.baselibrary.core.inter.LoginByPhoneServer;
import oms.mmc.fortunetelling.baselibrary.core.inter.ModifyPasswordServer;
import oms.mmc.fortunetelling.baselibrary.core.inter.OrderRecoverServer;
import oms.mmc.fortunetelling.baselibrary.core.inter.RegisterAccountServer;
import oms.mmc.fortunetelling.baselibrary.core.inter.ScroceActionServer;

public class ServerManager {

    /**
     * Set by init and passed to static init(Context) factories in getServer, which receive null if
     * init was never called.
     */
    public static Context applicationContext;


    @IntDef(value = {MODIFY_PASSWORD_SERVER, FIND_PASSWORD_BY_PHONE_SERVER, REGISTER_ACCOUNT_SERVER,
            SCROCE_ACTION_SERVER, LOGIN_BY_PHONE_SERVER, ORDER_RECOVER_SERVER, DADE_INFO_UPLOAD_SERVER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServerType {}



    public static final int MODIFY_PASSWORD_SERVER = 0x100;
    public static final int FIND_PASSWORD_BY_PHONE_SERVER = 0x101;
    public static final int REGISTER_ACCOUNT_SERVER = 0x102;
    public static final int SCROCE_ACTION_SERVER = 0x103;
    public static final int LOGIN_BY_PHONE_SERVER = 0x104;
    public static final int ORDER_RECOVER_SERVER = 0x105;
    public static final int DADE_INFO_UPLOAD_SERVER = 0x107;
    public static final int USER_INFO_SERVER = 0x106;

    /**
     * Maps a type id to its abstract interface. Only the constructor fills it.
     */
    public static final HashMap<Integer, Class<? extends IServer>> serverType =  new HashMap<>();
    /**
     * Maps an abstract interface to its implementation class, filled by register. A second
     * register for the same key replaces the first.
     */
    public static final HashMap<Class<? extends IServer>, Class<? extends IServer>> serverClazzList =  new HashMap<>();
    /**
     * Holds one instance per implementation class, reused by every later getServer call.
     */
    public final static HashMap<Class<? extends IServer>, IServer> servers = new HashMap<>();


    private ServerManager() {
        serverType.put(MODIFY_PASSWORD_SERVER, ModifyPasswordServer.class);
        serverType.put(FIND_PASSWORD_BY_PHONE_SERVER, FindPasswordByPhoneServer.class);
        serverType.put(REGISTER_ACCOUNT_SERVER, RegisterAccountServer.class);
        serverType.put(SCROCE_ACTION_SERVER, ScroceActionServer.class);
        serverType.put(LOGIN_BY_PHONE_SERVER, LoginByPhoneServer.class);
        serverType.put(ORDER_RECOVER_SERVER, OrderRecoverServer.class);
        serverType.put(DADE_INFO_UPLOAD_SERVER, DadeOrderUpload.class);
    }

    public static ServerManager getInstance(){
        return SingleHolder.instance;
    }

    /**
     * The JVM initializes this class on first access, so the constructor runs once, on the first
     * getInstance call.
     */
    public static class SingleHolder {
        public static final ServerManager instance;

        static {
            instance = new ServerManager();
        }
    }

    /**
     * Keeps the application context rather than the passed one, and builds the id table.
     */
    public static void init(Context context) {
        applicationContext = context.getApplicationContext();
        ServerManager.getInstance();
    }

    public static void register(Class<? extends IServer> key,Class<? extends IServer> impl){
        serverClazzList.put(key, impl);
    }

    /**
     * For example, LOGIN_BY_PHONE_SERVER resolves to LoginByPhoneServer.class and then to the
     * class registered for it; the first call builds and caches it, and later calls return the
     * cached object. A missing binding throws a RuntimeException to the caller. Reflection
     * failures print a stack trace and return null.
     */
    @SuppressWarnings("unchecked")
    public <T extends IServer> T getServer(@ServerManager.ServerType int type){
        Class<? extends IServer> loginServerClass = null;
        try {
            Class<? extends IServer> aClass = serverType.get(type);
            if (aClass == null){
                throw new RuntimeException("请先在ServerManager.class中绑定好类型和抽象服务");
            }
            loginServerClass = serverClazzList.get(aClass);
            if (loginServerClass == null){
                throw new RuntimeException("使用前，请先在对应的application绑定好抽象服务和具体服务实现类class");
            }
            T iServer = (T) servers.get(loginServerClass);
            if (iServer == null) {
                // setAccessible lets a private no-argument constructor be used.
                Constructor<? extends IServer> constructor = loginServerClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                iServer = (T) constructor.newInstance();
                if (iServer != null) {
                    servers.put(loginServerClass, iServer);
                }
            }
            return iServer;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            if (loginServerClass == null) {
                return null;
            }
            // 没有无参构造方法时，改用静态 init(Context) 方法获取实例
            try {
                // The factory is invoked with a null target, so it must be static and take exactly
                // one Context.
                Method method = loginServerClass.getDeclaredMethod("init", Context.class);
                T iServer = (T) method.invoke(null, ServerManager.applicationContext);
                servers.put(loginServerClass, iServer);
                return iServer;
            } catch (NoSuchMethodException noSuchMethodException) {
                noSuchMethodException.printStackTrace();
            } catch (IllegalAccessException illegalAccessException) {
                illegalAccessException.printStackTrace();
            } catch (InvocationTargetException invocationTargetException) {
                invocationTargetException.printStackTrace();
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

}
