package app.elvevex.cache;

import android.content.Context;

import aldalor.db.DaoMaster2;
import aldalor.db.DaoSession2;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

/**
 * Holds the one session of the wish tree's database (plate pay list, plate types, API cache,
 * orders, prize rule ids), opened on the application context at first use.
 */
public class AldaLorDbManager {

    public static final String DB_NAME = "wish_tree.db";

    private static volatile AldaLorDbManager instance;

    private final DaoSession2 daoSession;

    private AldaLorDbManager(Context context) {
        daoSession = DaoMaster2.newDevSession(context, DB_NAME);
    }

    public static AldaLorDbManager getInstance() {
        if (instance == null) {
            synchronized (AldaLorDbManager.class) {
                if (instance == null) {
                    instance = new AldaLorDbManager(getContext());
                }
            }
        }
        return instance;
    }

    public static Context getContext() {
        return BaseLingJiApplication.getContext();
    }

    public DaoSession2 getDaoSession() {
        return daoSession;
    }
}
