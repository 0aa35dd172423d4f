/*
 * Wraps the new_online database as a process-wide singleton and reads and writes UserModel rows
 * keyed by order id. getInstance builds the store once, and building it opens the writable
 * database, which runs OnlineDbHelper's create or upgrade step. Reads filter by userType plus
 * optional calravioName and calravioType values and return models or a JSON wrapper. Inserts skip
 * an order id already present, except the ContentValues overload; the static insert and existence
 * check take an explicit database so the upgrade can call them.
 */
package app.order;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.web.model.UserModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnlineUserStore {
    
    /**
     * volatile lets the unlocked check in getInstance see a fully built store once another thread
     * has assigned it.
     */
    public static volatile OnlineUserStore instance = null;
    public static final byte[] CREATE_LOCK = new byte[0];
    public static final byte[] CLOSE_LOCK = new byte[0];
    public OnlineDbHelper dbHelper = null;
    public Context appContext = null;
    public SQLiteDatabase database = null;

    public OnlineUserStore(Context context) {
        appContext = context.getApplicationContext();
        dbHelper = new OnlineDbHelper(appContext);
        // Opening here runs OnlineDbHelper's onCreate or onUpgrade, including the legacy
        // migration, before database is assigned; that migration reaches this class only through
        // the static methods that take the database as an argument.
        database = dbHelper.getWritableDatabase();


    }

    /**
     * The first check avoids locking once the store exists; the second, under CREATE_LOCK, stops
     * two threads that both saw null from each building a store.
     */
    public static OnlineUserStore getInstance(Context context) {
        if (null == instance) {
            synchronized (CREATE_LOCK) {
                if (null == instance) {
                    instance = new OnlineUserStore(context);
                }
            }
        }
        return instance;
    }

    /**
     * close() nulls dbHelper, appContext and instance. getInstance builds a new object
     * afterwards.
     */
    public static void close() {
        synchronized (CLOSE_LOCK) {
            if (instance != null &&
                    instance.dbHelper != null) {
                instance.dbHelper.close();
                instance.dbHelper = null;
                instance.appContext = null;
                instance = null;
            }

        }
    }


    /**
     * Table names are concatenated into the statement text, since SQL cannot bind identifiers; IF
     * EXISTS makes a missing table a no-op. Each name runs as its own statement.
     */
    public static void dropTable(SQLiteDatabase db, String... tableNames) {
        for (String tableName : tableNames) {
            String sql = new StringBuilder("DROP TABLE IF EXISTS ").append(tableName).toString();
            db.execSQL(sql);
        }
    }

    /**
     * masterName is matched against the calravioType column and calravioType against calravioName. An
     * empty filter drops its condition, and userType is always matched. Rows the converter returns
     * null for are skipped.
     */
    public List<UserModel> getUserDataFromdb(int userType, String calravioType, String masterName) {
        List<UserModel> list = new ArrayList<>();
        String select = "";
        String[] args2 = {};
        // Example: userType 1, calravioType "hehun_default" and an empty masterName take the
        // second branch, selecting on userType=? and calravioName=? with arguments "1" and
        // "hehun_default".
        if (!TextUtils.isEmpty(calravioType) && !TextUtils.isEmpty(masterName)) {
            select = OnlineDbHelper.USERTYPE + "=? and " + OnlineDbHelper.CESUANNAME + "=? and " + OnlineDbHelper.CESUANTYPE + "=?";
            args2 = new String[]{String.valueOf(userType), calravioType, masterName};
        } else if (!TextUtils.isEmpty(calravioType)) {
            select = OnlineDbHelper.USERTYPE + "=? and " + OnlineDbHelper.CESUANNAME + "=?";
            args2 = new String[]{String.valueOf(userType), calravioType};
        } else if (!TextUtils.isEmpty(masterName)) {
            select = OnlineDbHelper.USERTYPE + "=? and " + OnlineDbHelper.CESUANTYPE + "=?";
            args2 = new String[]{String.valueOf(userType), masterName};
        } else {
            select = OnlineDbHelper.USERTYPE + "=?";
            args2 = new String[]{String.valueOf(userType)};
        }

        Cursor cursor = database.query(OnlineDbHelper.TABLE_NAME, null, select, args2, null, null, null);
        // A fresh cursor sits before the first row, so moveToNext visits every row and the loop
        // simply ends on an empty result.
        while (cursor.moveToNext()) {
            UserModel user = UserConverter.cusorToUser(cursor);
            if (user != null) {
                list.add(user);
            }
        }
        cursor.close();
        return list;
    }

    /**
     * Uses the same filter as getUserDataFromdb but returns the rows as an object with one key,
     * list, holding a JSON array; rows the converter returns null for are skipped.
     */
    public JSONObject getUserStrFromdb(int userType, String calravioType, String masterName) {
        JSONObject jsonObject = new JSONObject();
        String select = "";
        String[] args2 = {};
        if (!TextUtils.isEmpty(calravioType) && !TextUtils.isEmpty(masterName)) {
            select = OnlineDbHelper.USERTYPE + "=? and " + OnlineDbHelper.CESUANNAME + "=? and " + OnlineDbHelper.CESUANTYPE + "=?";
            args2 = new String[]{String.valueOf(userType), calravioType, masterName};
        } else if (!TextUtils.isEmpty(calravioType)) {
            select = OnlineDbHelper.USERTYPE + "=? and " + OnlineDbHelper.CESUANNAME + "=?";
            args2 = new String[]{String.valueOf(userType), calravioType};
        } else if (!TextUtils.isEmpty(masterName)) {
            select = OnlineDbHelper.USERTYPE + "=? and " + OnlineDbHelper.CESUANTYPE + "=?";
            args2 = new String[]{String.valueOf(userType), masterName};
        } else {
            select = OnlineDbHelper.USERTYPE + "=?";
            args2 = new String[]{String.valueOf(userType)};
        }
        Cursor cursor = database.query(OnlineDbHelper.TABLE_NAME, null, select, args2, null, null, null);
        JSONArray array = new JSONArray();
        while (cursor.moveToNext()) {
            JSONObject json = UserConverter.cursorToJson(cursor);
            if (json == null) continue;
            array.put(json);
        }
        // If put fails, the exception is ignored and an object without list is returned; the
        // cursor is closed either way.
        try {
            jsonObject.put("list", array);
        } catch (JSONException e) {
        } finally {
            cursor.close();
        }

        return jsonObject;
    }

    /**
     * Expects a JSON object string with an orderId key. A missing key, malformed JSON or any later
     * failure is caught and nothing is inserted; an empty orderId or one already stored also
     * inserts nothing. synchronized keeps this check-then-insert from interleaving with the other
     * instance insert methods.
     */
    public synchronized void insertUserData(String userStr) {
        if (TextUtils.isEmpty(userStr)) {
            return;
        }
        JSONObject json = null;
        String orderId = "";
        try {
            json = new JSONObject(userStr);
            orderId = json.getString(OnlineDbHelper.ORDERID);
            if (TextUtils.isEmpty(orderId)) {
                return;
            }
            boolean orderIdIsExit = getUserExitsByOrderId(orderId);
            if (orderIdIsExit) return;
            ContentValues values = UserConverter.getContentValuesFromJson(json);
            if (values != null && values.size() > 0) {
                database.insert(OnlineDbHelper.TABLE_NAME, null, values);
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * True when at least one row holds this order id; all columns are fetched but only whether a
     * row exists is used.
     */
    public boolean getUserExitsByOrderId(String orderId) {
        Cursor cursor = database.query(OnlineDbHelper.TABLE_NAME, null, OnlineDbHelper.ORDERID + "=?", new String[]{orderId}, null, null, null);
        boolean temp = cursor.moveToNext();
        cursor.close();
        return temp;
    }

    /**
     * Returns the first row with this order id converted to a model, or null when none matches.
     */
    public UserModel getUserByOrderId(String orderId) {
        Cursor cursor = database.query(OnlineDbHelper.TABLE_NAME, null, OnlineDbHelper.ORDERID + "=?", new String[]{orderId}, null, null, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        UserModel userModel = UserConverter.cusorToUser(cursor);
        cursor.close();
        return userModel;
    }

    /**
     * The values are built before the duplicate check, so a model whose order id already exists is
     * converted and then discarded.
     */
    public synchronized void insertUserData(UserModel userModel) {
        ContentValues values = UserConverter.getContentValuesFromData(userModel);
        boolean orderIdIsExit = getUserExitsByOrderId(userModel.getOrderId());
        if (orderIdIsExit) return;
        if (values != null && values.size() > 0) {
            database.insert(OnlineDbHelper.TABLE_NAME, null, values);
        }
    }

    /**
     * Inserts without an order-id check, so the same order can be stored more than once through
     * this path.
     */
    public synchronized void insertUserData(ContentValues cv) {
        if (cv != null && cv.size() > 0) {
            database.insert(OnlineDbHelper.TABLE_NAME, null, cv);
        }
    }

    /**
     * Runs all inserts in one transaction. The existence check also sees rows inserted earlier in
     * this loop, so duplicate order ids in datas are stored once. An exception in the loop rolls
     * the transaction back.
     */
    public static synchronized void insertUserData(SQLiteDatabase db, List<UserModel> datas) {
        db.beginTransaction();
        try {
        for (UserModel userModel : datas) {
            ContentValues values = UserConverter.getContentValuesFromData(userModel);
            boolean orderIdIsExit = getUserExitsByOrderId(db, userModel.getOrderId());
            if (orderIdIsExit) continue;
            if (values != null && values.size() > 0) {
                db.insert(OnlineDbHelper.TABLE_NAME, null, values);
            }
        }
            // Reached only after the loop finishes; endTransaction commits only when this call
            // ran.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Same check as the instance method but against the given database, which the upgrade needs
     * while the store's own database field is still unassigned.
     */
    public static boolean getUserExitsByOrderId(SQLiteDatabase db, String orderId) {
        Cursor cursor = db.query(OnlineDbHelper.TABLE_NAME, null, OnlineDbHelper.ORDERID + "=?", new String[]{orderId}, null, null, null);
        boolean temp = cursor.moveToNext();
        cursor.close();
        return temp;
    }
}
