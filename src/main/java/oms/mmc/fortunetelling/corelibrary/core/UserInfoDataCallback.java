package oms.mmc.fortunetelling.corelibrary.core;

import oms.mmc.fortunetelling.baselibrary.net.callback.ParseResult;
import oms.mmc.fortunetelling.baselibrary.net.data.OnDataCallBack;

/**
 * The user manager's answer to its user-info request: a profile that came is cached (and the
 * screens are told); the manager may ask again either way.
 */
final class UserInfoDataCallback implements OnDataCallBack<ParseResult> {
    private final UserController controller;

    UserInfoDataCallback(UserController controller) {
        this.controller = controller;
    }

    @Override
    public void onCallBack(ParseResult result) {
        synchronized (UserController.class) {
            controller.isLoaddingUserInfo = false;
        }
        if (result != null && result.getStatus() == 1 && result.getContent() != null) {
            controller.setUserBaseData(result.getContent());
        }
    }
}
