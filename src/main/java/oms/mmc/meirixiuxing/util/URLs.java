/*
 * Holds request-parameter names and three mission endpoint URLs as string constants, fixed once
 * when the class is initialised.
 */
package oms.mmc.meirixiuxing.util;

import java.io.Serializable;

import app.dramevex.FortunePayFragment;

public class URLs implements Serializable {

    public static final String PARAM_COMMON_DEVICESN = "devicesn";
    public static final String PARAM_COMMON_DEVICE_NAME = "device_name";

    public static final String PARAM_COMMON_SYSTEM_DEVICESN = "mmc_devicesn";

    public static final String PARAM_COMMON_MMC_LANG = "mmc_lang";
    public static final String PARAM_COMMON_MMC_OPERATE_TAG = "mmc_operate_tag";
    public static final String PARAM_COMMON_MMC_CODE_TAG = "mmc_code_tag";
    public static final String PARAM_COMMON_MMC_APPID = "mmc_appid";
    public static final String PARAM_COMMON_MMC_CHANNEL = "mmc_channel";
    public static final String PARAM_COMMON_MMC_PLATFORM = "mmc_platform";
    public static final String PARAM_COMMON_MMC_PACKAGE = "mmc_package";
    public static final String PARAM_USER_ID = "user_id";
    public static final String PARAM_M_ID = "m_id";
    public static final String PARAM_IS_SHOW_ZUO_CHAN = "is_show_zuo_chan";
    public static final String PARAM_COMMON_SYSTEM_VERSION = "system_version";

    /**
     * The flag is read during static initialisation and picks one of two base hosts. Every
     * endpoint constant below is concatenated from whichever base was chosen.
     */
    public static final String BASE_MEIRIXIUXING_URL = FortunePayFragment.IS_TEST_URL ? "http://sandbox-mission.example" : "https://mission.example";

    /**
     * Each endpoint is the chosen base followed by a fixed path under /api/v1/mission.
     */
    public static final String MEIRIXIUXING_GET_MISSION = BASE_MEIRIXIUXING_URL + "/api/v1/mission/all";
    public static final String MEIRIXIUXING_DAYTASK_DONELIST = BASE_MEIRIXIUXING_URL + "/api/v1/mission/complete";
    public static final String MEIRIXIUXING_RECEIVE_AWARD = BASE_MEIRIXIUXING_URL + "/api/v1/mission/reward";
}
