package app.login;

import java.util.List;

import oms.mmc.lib_im.bean.PickerTypeData;

/**
 * Area codes offered by the login screen's country picker (MsgHandler.getLoginCountryConfig).
 */
public interface LoginCountryConfig {
    List<PickerTypeData> getCountryList();
}
