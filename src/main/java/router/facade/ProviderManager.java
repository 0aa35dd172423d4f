/*
 * Resolves the two provider services lazily through ARouter paths and caches them on one
 * process-wide instance. Each getter looks up its path on first use and keeps the result. If
 * navigation yields null, the field stays null and the next call tries again. The instance is
 * built when SingletonHolder is first loaded, and its constructor runs ARouter injection on
 * itself.
 */
package router.facade;

import com.alibaba.android.arouter.launcher.ARouter;

import oms.mmc.centerservice.oldarouter.meirixiuxing.ILittleMonkProvider;
import oms.mmc.centerservice.oldarouter.meirixiuxing.IMeiRiXiuXingProvider;

public class ProviderManager {

    public ILittleMonkProvider littleMonkProvider;

    public IMeiRiXiuXingProvider meiRiXiuXingProvider;


    public ILittleMonkProvider getLittleMonkProvider() {
        if (littleMonkProvider == null) {
            // If the path resolves to an object of another type, this cast throws
            // ClassCastException.
            littleMonkProvider = (ILittleMonkProvider) ARouter.getInstance().build("/littlemonk/provider/main").navigation();
        }
        return littleMonkProvider;
    }

    public IMeiRiXiuXingProvider getMeiRiXiuXingProvider() {
        if (meiRiXiuXingProvider == null) {
            meiRiXiuXingProvider = (IMeiRiXiuXingProvider) ARouter.getInstance().build("/meirixingxing/provider/mainview").navigation();
        }
        return meiRiXiuXingProvider;
    }


    public ProviderManager() {

        ARouter.getInstance().inject(this);
    }

    public static class SingletonHolder {
        /**
         * JVM class initialization runs this once, on the first getInstance call.
         */
        public static final ProviderManager INSTANCE = new ProviderManager();

        public static ProviderManager get() {
            return INSTANCE;
        }
    }

    public static ProviderManager getInstance() {
        return ProviderManager.SingletonHolder.get();
    }
}
