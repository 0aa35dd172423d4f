package app.database;

import android.content.Context;

import talvavan.database.session.DaoMaster2;
import talvavan.database.session.DaoSession2;

/**
 * Opens the contact/couple/order database once and hands the stores (app.store) its session.
 */
public class DatabaseManager {

    private static final String DB_NAME = "talvavan_database.db";

    private static volatile DatabaseManager instance;

    private final DaoSession2 session;

    private DatabaseManager(Context context) {
        session = DaoMaster2.newDevSession(context, DB_NAME);
    }

    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    public DaoSession2 getSession() {
        return session;
    }
}
