package oms.mmc.fortunetelling.corelibrary.core;

/**
 * Run after an account is set: loads that user's profile into the user manager.
 */
final class UserDataSyncTask implements Runnable {
    private final UserController controller;

    UserDataSyncTask(UserController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.loadUserInfo();
    }
}
