/*
 * Builds the share link for one wish list by appending query parameters: the app version (as both
 * the code and operate tags), package, channel, product id, language, platform and device id.
 */
package app.elvevex.cache;

import app.dramevex.FortunePayFragment;
import oms.mmc.fortunetelling.baselibrary.manage.AppManager;
import oms.mmc.fortunetelling.baselibrary.util.ChannelInfo;

public class ShareUrlBuilder {

    public static String getShareWishUrl(String listId) {
        // The language is zh_hk when AppManager reports traditional Chinese, otherwise zh_cn.
        return "https://wish.example/xyshare/index.html?list_id=" + listId + "&mmc_code_tag="
                + AppManager.getVersionName() + "&mmc_operate_tag="
                + AppManager.getVersionName()
                + "&mmc_package=" + AppManager.getPackageName() + "&mmc_channel="
                + ChannelInfo.INSTANCE.getAppChannel()
                + "&mmc_appid=" + FortunePayFragment.PRODUCTID + "&mmc_lang="
                + (AppManager.isFanTi() ? "zh_hk" : "zh_cn")
                + "&mmc_platform=Android" + "&mmc_devicesn=" + AppManager.getDeviceID();
    }
}
