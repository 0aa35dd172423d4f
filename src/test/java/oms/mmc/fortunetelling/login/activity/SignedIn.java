package oms.mmc.fortunetelling.login.activity;

import static org.junit.Assert.assertTrue;

import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.corelibrary.core.UserController;

/** The older account screens' user: signed in through the app's login, the user manager's profile loaded. */
final class SignedIn {

    private SignedIn() {
    }

    static void user(String phone) {
        AppStart.home();
        AppStart.signIn(phone);
        UserController.getInstance().loadUserInfo();
        assertTrue(AppStart.await(() -> UserController.getInstance().getLocalUserInfo() != null));
    }
}
