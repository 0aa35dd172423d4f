/*
 * Application that runs the base startup and, only when isDebug() is true, registers
 * ActivityStack's activity lifecycle listener; isGm always reports false.
 */
package oms.mmc.fortunetelling.app;

import devtools.ActivityStack;

import oms.mmc.fortunetelling.corelibrary.core.DrameVexApplication;

public class DramevexCnApplication extends DrameVexApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        if (isDebug()) {
            registerActivityLifecycleCallbacks(ActivityStack.INSTANCE.getUiLifeListener());
        }
    }

    @Override
    public boolean isGm() {
        return false;
    }
}
