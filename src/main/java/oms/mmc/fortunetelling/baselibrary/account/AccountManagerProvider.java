package oms.mmc.fortunetelling.baselibrary.account;

/**
 * Hands out the one AccountManager of the process.
 */
public class AccountManagerProvider {
    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }
}
