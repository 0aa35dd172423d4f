/*
 * Sets up the application for this module. It registers a pay-version manager class under a key
 * after the base modules are set up, and it runs CoreInitializer after the base onCreate. It
 * supplies no account provider and a user service that reports a logged-out user with no stored
 * data.
 */
package oms.mmc.fu;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.core.AccountProvider;
import oms.mmc.fortunetelling.baselibrary.core.CoreInitializer;
import oms.mmc.fortunetelling.baselibrary.core.PayVersionManager;
import oms.mmc.fortunetelling.baselibrary.core.UserService;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.pay.manager.PayManager;

public class DaDeApplication extends BaseLingJiApplication{

    @Override
    protected final void initModules() {
        super.initModules();
        // This registers the class itself, not an instance, under "pay_version_manager_key", after
        // the base registrations made by super.initModules.
        managerRegistry.register("pay_version_manager_key", PayVersionConfig.class);
    }

    @Override
    public final AccountProvider createAccountProvider() {
        // Callers get null here, so there is no account provider at all.
        return null;
    }

    @Override
    public final UserService createUserService() {
        // Every query reports a logged-out user with no data: isLogin and getBoolean return false,
        // every getter returns null, and getUniqueUserId returns 0. Every save, put, login or
        // register call does nothing, so a value written with putString is never read back.
        return new UserService() {
            @Override
            public boolean isLogin() {
                return false;
            }

            @Override
            public UserInfo getLocalUserInfo() {
                return null;
            }

            @Override
            public String getUserId() {
                return null;
            }

            @Override
            public String getUserAvaterPath() {
                return null;
            }

            @Override
            public String getUserAccessToken() {
                return null;
            }

            @Override
            public String getUserPassword() {
                return null;
            }

            @Override
            public void saveAccounts(Context context, String s, String s1, UserService.UserServiceCallback userServiceCallback) {

            }

            @Override
            public void loadUserInfo() {

            }

            @Override
            public void launchLogin(Context context) {

            }

            @Override
            public void launchLogin(Activity activity, int i) {

            }

            @Override
            public void launchModifyUserInfo(Context context) {

            }

            @Override
            public void registerUserChanger(BroadcastReceiver broadcastReceiver) {

            }

            @Override
            public void unregisterUserChanger(BroadcastReceiver broadcastReceiver) {

            }

            @Override
            public void registerUserChanger(Context context, BroadcastReceiver broadcastReceiver) {

            }

            @Override
            public void unregisterUserChanger(Context context, BroadcastReceiver broadcastReceiver) {

            }

            @Override
            public String getString(String key) {
                return null;
            }

            @Override
            public void putString(String key, String value) {

            }

            @Override
            public boolean getBoolean(String key) {
                return false;
            }

            @Override
            public void putBoolean(String key, boolean value) {

            }

            @Override
            public long getUniqueUserId() {
                return 0;
            }

            @Override
            public void setUserData(String key, String value) {

            }

            @Override
            public void setLastUserData(String key, String value){

            }
        };
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Core initialization runs only after the base application's onCreate has finished.
        CoreInitializer.init(this);
    }

    public static class PayVersionConfig extends PayVersionManager {
        private PayManager payManager = null;


        @Override
        public final void restoreState(Bundle savedInstanceState) {
            super.restoreState(savedInstanceState);
        }
    }
}
