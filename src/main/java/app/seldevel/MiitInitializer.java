/*
 * Reads the online switch isOpenMiit, defaulting to "false". Only when it is "true" does it
 * initialise JLibrary and ask MiitIdHelper for the device ids.
 */
package app.seldevel;

import android.app.Application;

import com.bun.miitmdid.core.JLibrary;

import analytics2.OnlineParamManager;

public class MiitInitializer {

    public static void init(Application application) {

        String isOpenMiit = OnlineParamManager.getInstance().getKey(application,"isOpenMiit","false");
        // The comparison is exact and case-sensitive, so a value of "True" leaves the library
        // untouched.
        if("true".equals(isOpenMiit)){
            //移动安全联盟初始化
            JLibrary.InitEntry(application);

            //获取移动安全联盟回调OAID
            MiitIdHelper idHelper =new MiitIdHelper(new MiitIdHelper.IdsCallback() {
                @Override
                public void OnIdsAvalid(String ids) {
                    new StringBuilder().append("移动安全联盟返回：").append(ids);
                }
            });
            idHelper.getDeviceIds(application);
        }

    }
}
