/*
 * Reads Wi-Fi and active-network state from Android system services. getWifiIp and
 * getGateWayAddress each fetch the WifiManager and return null when Wi-Fi is switched off;
 * otherwise they pass the raw int address through intToIp. hasNetWorkStatus builds on
 * getActiveNetwork, which returns null for a null context or a missing ConnectivityManager.
 */
package oms.mmc.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 网络相关的操作，Wifi操作
 *
 *
 */
public class NetUtil {

    public static final String CONNECTIVITY_CHANGE_ACTION="android.net.conn.CONNECTIVITY_CHANGE";

    public static String intToIp(int paramInt){
        return (paramInt&0xFF) + "."+((paramInt >> 8)& 0xFF)+"."+
                ((paramInt >> 16)& 0xFF)+"."+(paramInt>>24& 0xFF);

    }

    public static String getWifiIp(Context context){

        String wifiIp = null;
        WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        boolean isWifi = wifiMgr.isWifiEnabled();
        if(!isWifi){
            wifiIp = null;
        }else{
            WifiInfo wifiinfo = wifiMgr.getConnectionInfo();
            // Wi-Fi being enabled does not imply a connection, and a zero address here would print
            // as 0.0.0.0.
            wifiIp = intToIp(wifiinfo.getIpAddress());
        }

        return wifiIp;
    }

    public static String getGateWayAddress(Context context){
        String gateWayAddress = null;
        WifiManager wifiMgr = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        boolean isWifi = wifiMgr.isWifiEnabled();
        if(!isWifi){
            gateWayAddress = null;
        }else{
            DhcpInfo dhcpInfo = wifiMgr.getDhcpInfo();
            gateWayAddress = intToIp(dhcpInfo.gateway);
        }
        return gateWayAddress;
    }



    public static NetworkInfo getActiveNetwork(Context context){
        NetworkInfo info = null;
        if(context != null){
            ConnectivityManager mConnMgr=
                    (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if(mConnMgr != null){
                info =mConnMgr.getActiveNetworkInfo();
            }
        }
        return info;
    }

    /**
     * With needwifi false, any available active network counts; with true, only an active network
     * of type TYPE_WIFI counts, so mobile data gives false.
     */
    public static boolean hasNetWorkStatus(Context context,boolean needwifi){
        boolean flag = false;

        NetworkInfo info = getActiveNetwork(context);
        if(info !=null){
            if(needwifi == false){
                flag =info.isAvailable();
            }else if(needwifi ==true &&
                    (info.getType() ==ConnectivityManager.TYPE_WIFI)){
                flag =info.isAvailable();
            }
        }
        return flag;
    }

}
