/*
 * Lazily created process-wide singleton that routes package, network, system-property, service and
 * location queries through gates before touching the platform. Most methods first consult a
 * FeatureSwitch flag, ConfigChecker or a permission check and return null or -1 when the gate is
 * closed, so callers must handle those values. Many platform calls go through ReflectHelper or
 * DH.SyncMtd with class and method names produced at run time by StringDecoder. The telephony
 * service handle and the PackageManager are fetched on first use and kept in fields that later
 * calls share.
 */
package cn.peldevo.tools.location;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.text.TextUtils;

import cn.peldevo.commons.CSCenter;
import cn.peldevo.commons.FeatureSwitch;
import cn.peldevo.commons.StringDecoder;
import cn.peldevo.commons.async.ExecutorHub;
import cn.peldevo.tools.FlyLog;
import cn.peldevo.tools.utils.ConfigChecker;
import cn.peldevo.tools.utils.DH;
import cn.peldevo.tools.utils.ReflectHelper;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceInfo {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile DeviceInfo instance;
    private Context context;
    private Object telephony;
    private PackageManager packageManager;
    private ConcurrentHashMap<String, Object> objectCache;
    private ConcurrentHashMap<String, Integer> intCache;
    private ConcurrentHashMap<String, Long> longCache;

    private DeviceInfo(Context context) {
        this.context = context;
        objectCache = new ConcurrentHashMap<String, Object>();
        intCache = new ConcurrentHashMap<String, Integer>();
        longCache = new ConcurrentHashMap<String, Long>();
        FlyLog.getInstance().d("[DH] def syi loaded");
    }

    /**
     * Only the first caller's context is kept; later calls return the same instance and ignore
     * their argument.
     */
    public static DeviceInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceInfo.class) {
                if (instance == null) {
                    instance = new DeviceInfo(context);
                }
            }
        }
        return instance;
    }

    //PackageManager----------------------------
    public ResolveInfo resolveActivity(Intent intent, int flags) {
        // When package querying is switched off this returns null without touching PackageManager,
        // so callers must null-check.
        if (FeatureSwitch.isPackageQueryAllowed()) {
           return ReflectHelper.invokeInstanceMethod(context.getPackageManager(), StringDecoder.decode("0159bhAdVdgbi)eNbbLdLdbGagCbgbbbgQg6ca"), new Object[]{intent, flags}, new Class[]{Intent.class, int.class}, null);
        }
        return null;
    }

    /**
     * Returns -1 when the OS level is below 24 or the decoded permission is missing; if
     * phone-state data is disabled, the value comes from CSCenter instead of the device.
     */
    public int getNetworkTypeOnApi24() {
		/*大于24，且有权限之后获取网络制式*/
        if (DH.SyncMtd.getOSVersionIntForFly() >= 24 && DH.SyncMtd.checkPermission(StringDecoder.decode("035bcQbabhbibgbabj8hdObhbdbgdgdgbgbi!c$bjehegdbdjbfejdiefceegbfcjdadbdaeg"))){
            if (CSCenter.getInstance().isPhoneStateDataEnable()) {
                // Fetched once and shared with getNetworkTypeChecked; a null lookup is retried on
                // the next call.
                if (telephony == null) {
                    telephony = DH.SyncMtd.getSystemServiceSafe(StringDecoder.decode("005hf!biQcd"));
                }
                return ReflectHelper.invokeInstanceMethodNoThrow(telephony,
                        StringDecoder.decode("0188ch%dgCdj$bgbQce3dgUdebibhcfdacaZhd"), -1);
            } else {
                return CSCenter.getInstance().getNetworkType();
            }
        }
        return -1;
    }

    public ApplicationInfo getApplicationInfo() {
        return this.context.getApplicationInfo();
    }

    public String getSystemProperty(String key) {
        return getSystemProperty(key, "");
    }

    public String getSystemProperty(String key, String def) {
        // The class is resolved without throwing, then a static method is invoked with def and
        // key; a null result falls back to def, any other is turned into a String with
        // String.valueOf.
        String name = ReflectHelper.importClassNoThrow(StringDecoder.decode("027bc!babhbibgbabjbidgbjcjcadgIgd)bdejbhbi*hd;bh<g*bg@d7dg"), null);
        Object ret = ReflectHelper.invokeStaticMethodNoThrow(name, StringDecoder.decode("003HchGdg"), def, key);
        if (ret != null) {
            return String.valueOf(ret);
        }
        return def;
    }

    public Object getServiceValue(String r){
        // Two gates in order: the global service switch, then ConfigChecker for the specific key
        // r; null if either is closed or the service lookup fails.
        if (FeatureSwitch.isServiceQueryAllowed()){
            if (ConfigChecker.getInstance().isAllowed(r)) {
                Object service = DH.SyncMtd.getSystemServiceSafe(StringDecoder.decode("008e[bi3abgDbgbi!c"));
                if (service != null) {
                    return ReflectHelper.invokeInstanceMethodNoThrow(service, StringDecoder.decode("020Ech]dgGdcLb,dg%g^gaJcUbideAcBdcbiLabgBbgbi=c"), null, r);
                }
            }
        }
        return null;
    }

    public Enumeration<NetworkInterface> getNetworkInterfaces(){
        // Any Throwable is logged as a warning and turned into a null return.
        try {
            return NetworkInterface.getNetworkInterfaces();
        } catch (Throwable t) {
            FlyLog.getInstance().w(t);
        }
        return null;
    }

    /**
     * 为了避免权限问题，提前在内部做好检查
     */
    public int getNetworkTypeChecked(){
		/*有权限之后获取网络制式*/
		if(PermissionChecker.getInstance(context).getChecker().hasPermission(StringDecoder.decode("035bcRbabhbibgbabj4hdCbhbdbgdgdgbgbi:c3bjehegdbdjbfejdiefceegbfcjdadbdaeg"))) {
			// Unlike getNetworkTypeOnApi24 there is no OS-level check here, the gate is
			// PermissionChecker for this context, and a different decoded method name is invoked.
			if (CSCenter.getInstance().isPhoneStateDataEnable()) {
				if (telephony == null) {
					telephony = DH.SyncMtd.getSystemServiceSafe(StringDecoder.decode("005hfNbiZcd"));
				}
				return ReflectHelper.invokeInstanceMethodNoThrow(telephony,
						StringDecoder.decode("014EchLdg^ce7dg0debibhcfdacaZhd"), -1);
			} else {
				return CSCenter.getInstance().getNetworkType();
			}

		}
		return -1;
    }

	/**
	 * 为了避免权限问题，在内部做好检查
	 */
    public List<ResolveInfo> queryIntentActivities(Intent intent, int flags) {
        // Same gate as resolveActivity: null when package querying is switched off.
        if (FeatureSwitch.isPackageQueryAllowed()) {
            return  ReflectHelper.invokeInstanceMethod(context.getPackageManager(), StringDecoder.decode("019(bcbe,dCbhcaccZcgdcgUcjWd<bhbbbgCadBdg"), new Object[] {intent, flags}, new Class[]{Intent.class, int.class}, null);
        }
        return null;
    }

    /**
     * With bind true every gate is skipped. Otherwise the own package is always allowed and others
     * need the package switch; for example OS level 26, another package, switch on, tries
     * AuthHeaderUtils first and falls back to the reflective call if it returns null, while OS
     * level 25 goes straight to the reflective call.
     */
    public Object getPackageInfo(String packageName, int flags, boolean bind) throws Throwable{
        // Cached lazily and shared with getApplicationInfo(String, int).
        if (this.packageManager == null) {
            this.packageManager = this.context.getPackageManager();
        }
        if (bind) {
            return DH.SyncMtd.invokeInstanceMethod(this.packageManager, StringDecoder.decode("014;chZdgRej7baGcfFbHchHdRcc;c=cdbi"),
                    new Object[]{packageName, flags}, new Class[]{String.class, int.class});
        }else{
            // Calls equals on packageName, so a null name throws NullPointerException.
            boolean isSelfPkg = packageName.equals(DH.SyncMtd.getPackageName());
            if (isSelfPkg || FeatureSwitch.isPackageQueryAllowed()){
                if (DH.SyncMtd.getOSVersionIntForFly() > 25 && !isSelfPkg) {
                    Object packInfo = AuthHeaderUtils.getPackageInfo(context, packageName, flags);
                    if (packInfo == null) {
                        packInfo = DH.SyncMtd.invokeInstanceMethod(this.packageManager, StringDecoder.decode("014TchGdg+ejJbaWcfXbWch!d>ccEcKcdbi"),
                                new Object[]{packageName, flags}, new Class[]{String.class, int.class});
                    }
                    return packInfo;
                } else {
                    return DH.SyncMtd.invokeInstanceMethod(this.packageManager, StringDecoder.decode("0142ch%dg[ej?baLcf.bRchWd5ccKcQcdbi"), new Object[]{packageName, flags}, new Class[]{String.class, int.class});
                }
            }


        }
        return null;
    }

    /**
     * 为了避免权限问题，在内部做好检查
     */
    public void requestLocationUpdates(String gps, long interval, float speed, Object locationListener) {
        // Does nothing when the location switch is off or the provider in gps is not allowed by
        // ConfigChecker.
        if (FeatureSwitch.isLocationAllowed()){
            try {
                if (ConfigChecker.getInstance().isAllowed(gps)){
                    Object manager = DH.SyncMtd.getSystemServiceSafe(StringDecoder.decode("008e4biAabgPbgbiBc"));
                    // The listener type is loaded by name so the reflective lookup can match the
                    // five-argument signature; this happens before the manager null check, so a
                    // lookup failure is caught and logged.
                    Class locationListenerClass = Class.forName(StringDecoder.decode("033bc+babhbibgbabj?e^bi>abg:bgbi4c8bjdcbi2abg[bgbi;c_dcbgdg^gdcd-bh"));
                    if (manager != null) {
                        // Updates are delivered on the looper owned by ExecutorHub, not on the
                        // calling thread.
                        ReflectHelper.invokeInstanceMethod(manager, StringDecoder.decode("022:bhMd[bcbeUdAdg)g0dcbi abg-bgbi1cPci4hZba2bgd'dg"), new Object[]{gps, interval, speed, locationListener, ExecutorHub.getInstance().getLooper()}, new Class[]{String.class, long.class, float.class, locationListenerClass, Looper.class});
                    }
                }
            }catch (Throwable t){
                FlyLog.getInstance().w(t);
            }

        }
    }

    public Enumeration<InetAddress> getInetAddresses(NetworkInterface networkInterface) {
        // Reflective call on the given interface that does not propagate exceptions.
        return ReflectHelper.invokeInstanceMethodNoThrow(networkInterface, StringDecoder.decode("016<chPdg[ccUcdg6dbbababhXd$dgdg.dGdg"), null);
    }

    /**
     * 为了避免权限问题，在内部做好检查
     */
    public ApplicationInfo getApplicationInfo(String pkg, int flags) throws PackageManager.NameNotFoundException {
        if (this.packageManager == null){
            packageManager = context.getPackageManager();
        }
        // The own package is always allowed; NameNotFoundException from PackageManager propagates,
        // and null is returned when the gate is closed.
        if(TextUtils.equals(pkg, this.context.getPackageName()) || FeatureSwitch.isPackageQueryAllowed()){
            return this.packageManager.getApplicationInfo(pkg, flags);
        }
        return null;
    }


}
