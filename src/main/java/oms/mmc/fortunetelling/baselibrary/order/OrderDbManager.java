/*
 * Wraps the order table in a process-wide singleton and exposes static helpers that turn orders
 * into rows, sign them on the way in and verify the signature on the way out. Writes go through
 * getOrderContentValue, which stamps a fresh signature and times. Reads go through query and
 * cursorToOrderData, which drops any row whose stored sign no longer matches its fields. Every
 * operation works on the single orders table whatever Uri is passed, and insert only appends the
 * new row id to it. After close releases the helper, getInstance builds a new manager.
 */
package oms.mmc.fortunetelling.baselibrary.order;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.LogUtil;

public class OrderDbManager {
	public static final String AUTHORITIE = "oms.mmc.fortunetelling.database.order.provider";
	/**
	 * 全局URI....<br>
	 * 
	 */
	public static final Uri ORDER_URI = Uri.parse("content://" + AUTHORITIE + "/order");

	/**
	 * close sets this to null, and getInstance treats a null helper as a closed manager and
	 * replaces it.
	 */
	public OrderDatabaseHelper dbHelper = null;
	public static OrderDbManager instance = null;

	/**
	 * A single insert without the conflict fallback of addOrderList: a duplicate orderid makes the
	 * insert return -1, so the returned Uri ends in -1 and nothing is updated.
	 */
	public static Uri addOrder(Context context, DrameVexOrderData map) {
		ContentValues cv = getOrderContentValue(map);
		OrderDbManager db = getInstance(context);
		Uri uri = db.insert(ORDER_URI, cv);
		return uri;
	}

	/**
	 * 添加订单
	 * 
	 * @param context
	 * @param mapList
	 */
	public static void addOrderList(Context context, List<DrameVexOrderData> mapList) {

		if (mapList == null || mapList.isEmpty()) {
			return;
		}
		OrderDbManager db = getInstance(context);
		SQLiteDatabase database = db.getWritableDatabase();
		// One transaction wraps the whole batch, so the rows become visible together when
		// endTransaction commits.
		database.beginTransaction();
		for (DrameVexOrderData map : mapList) {
			ContentValues cv = getOrderContentValue(map);
			long result = database.insert("orders", null, cv);
			if (result == -1) { // 已经存在这个orderId对应的order，更新
				// The update rewrites every column, including ct with the current time, so a
				// re-added order loses its original creation time.
				result = database.update("orders", cv, OrderDatabaseHelper.ORDER_ID + "=?", new String[] { map.orderId });
			}
		}
		try {
			database.setTransactionSuccessful();
		} catch (Exception e) {
		}
		database.endTransaction();
		db.onDataChanged();
	}

	public static void clean(Context context) {
		OrderDbManager db = getInstance(context);
		db.delete(ORDER_URI, null, null);
	}
	/**
	 * Removes only rows that have a user id, keeping orders stored with a null uid.
	 */
	public static void cleanUserOrder(Context context) {
		OrderDbManager db = getInstance(context);
		db.delete(ORDER_URI, OrderDatabaseHelper.ORDER_USER_ID + " IS NOT NULL", null);
	}

	/**
	 * 数据变化时的回调，目前为空实现
	 */
	public final void onDataChanged() {
	}
	
    /**
     * 关闭数据库
     */
    public static void close() {
    	// Locks the same monitor as getInstance, so a close cannot interleave with the creation of
    	// the instance.
    	synchronized (OrderDbManager.class) {
    		if(instance != null){
    			if(instance.dbHelper != null){
    				instance.dbHelper.close();
    				instance.dbHelper = null;
    				instance.context = null;
    			}
    		}
		}
    }
	
	/**
	 * 从数据库游标中获取订单内容
	 * 
	 * @param cursor
	 * @return 签名校验失败时返回null
	 */
	public static DrameVexOrderData cursorToOrderData(Cursor cursor) {
		// Reads the cursor's current row by column name; the caller positions the cursor and keeps
		// ownership of it.
		String orderId = cursor.getString(cursor.getColumnIndex(OrderDatabaseHelper.ORDER_ID));
		String userId = cursor.getString(cursor.getColumnIndex(OrderDatabaseHelper.ORDER_USER_ID));
		String deviceId = cursor.getString(cursor.getColumnIndex(OrderDatabaseHelper.ORDER_DEVICEN_ID));
		String productId = cursor.getString(cursor.getColumnIndex(OrderDatabaseHelper.ORDER_PRODUCT_ID));
		String serviceId = cursor.getString(cursor.getColumnIndex(OrderDatabaseHelper.ORDER_SERVICE_ID));
		String content = cursor.getString(cursor.getColumnIndex(OrderDatabaseHelper.ORDER_CONTENT));
		int contentVersion = cursor.getInt(cursor.getColumnIndex(OrderDatabaseHelper.ORDER_VERSION));
		String importType = cursor.getString(cursor.getColumnIndex(OrderDatabaseHelper.ORDER_IMPORTTYPE));
		int status = cursor.getInt(cursor.getColumnIndex(OrderDatabaseHelper.ORDER_STATUS));
		String sign = cursor.getString(cursor.getColumnIndex(OrderDatabaseHelper.ORDER_SIGN));
		String fingerprint = cursor.getString(cursor.getColumnIndex(OrderDatabaseHelper.ORDER_FINGERPRINT));
		long createTime = cursor.getLong(cursor.getColumnIndex(OrderDatabaseHelper.CREATE_TIME));
		long updateTime = cursor.getLong(cursor.getColumnIndex(OrderDatabaseHelper.UPDATE_TIME));

		DrameVexOrderData mapItem = new DrameVexOrderData(orderId, userId, deviceId, productId, serviceId, content, contentVersion, importType, status, fingerprint, createTime, updateTime);
		// Recomputes the signature from the loaded fields. A row with a missing sign, or with any
		// signed field changed (for example status edited from 0 to 1 without re-signing), fails
		// the check.
		String localSign = DrameVexOrderData.getSign(mapItem);
		if (!localSign.equals(sign)) {
			LogUtil.w("订单指纹校验失败!");
			mapItem = null;
		}
		return mapItem;
	}

	/**
	 * 从数据库获取所有的订单
	 * 
	 * @param context
	 * @return
	 */
	public static List<DrameVexOrderData> getAllOrderMaps(Context context) {
		List<DrameVexOrderData> orderMapList = new ArrayList<DrameVexOrderData>();
		OrderDbManager db = getInstance(context);
		Cursor cursor = db.query(ORDER_URI, null, null, null, null);
		// An empty result gives an empty list, never null, and rows that fail verification are
		// skipped.
		if (!cursor.moveToFirst()) {
			cursor.close();
			return orderMapList;
		}
		DrameVexOrderData mapItem;
		while (!cursor.isAfterLast()) {
			mapItem = cursorToOrderData(cursor);
			if (mapItem != null) {
				orderMapList.add(mapItem);
			}
			cursor.moveToNext();
		}
		cursor.close();
		return orderMapList;
	}

	public static OrderDbManager getInstance(Context context) {
		synchronized (OrderDbManager.class) {
			// A manager whose helper was closed is rebuilt with the new context; otherwise the
			// context of the first caller is kept.
			if (instance == null || (instance.dbHelper == null)) {
				instance = new OrderDbManager(context);
			}
			return instance;
		}
	}

	/**
	 * 创建数据库内容
	 * 
	 * @param map
	 * @return
	 */
	public static ContentValues getOrderContentValue(DrameVexOrderData map) {
		String sign = DrameVexOrderData.getSign(map);
		ContentValues cv = new ContentValues();
		cv.put(OrderDatabaseHelper.ORDER_ID, map.getOrderId());
		cv.put(OrderDatabaseHelper.ORDER_USER_ID, map.getUserId());
		cv.put(OrderDatabaseHelper.ORDER_DEVICEN_ID, map.getDeviceId());
		cv.put(OrderDatabaseHelper.ORDER_PRODUCT_ID, map.getProductId());
		cv.put(OrderDatabaseHelper.ORDER_SERVICE_ID, map.getServiceId());
		cv.put(OrderDatabaseHelper.ORDER_CONTENT, map.getContent());// 内容
		cv.put(OrderDatabaseHelper.ORDER_VERSION, map.getContentVersion());// 内容版本
		cv.put(OrderDatabaseHelper.ORDER_IMPORTTYPE, map.getImportType());
		cv.put(OrderDatabaseHelper.ORDER_STATUS, map.getStatus());
		cv.put(OrderDatabaseHelper.ORDER_SIGN, sign);
		cv.put(OrderDatabaseHelper.ORDER_FINGERPRINT, map.getFingerprint());
		// Both times are set to now on every call, whether the row is new or is being overwritten.
		cv.put(OrderDatabaseHelper.CREATE_TIME, System.currentTimeMillis());
		cv.put(OrderDatabaseHelper.UPDATE_TIME, System.currentTimeMillis());

		return cv;
	}
	public static DrameVexOrderData getOrderData(Context context, String orderId) {
		OrderDbManager db = getInstance(context);
		String[] selectionArgs = { orderId };
		// orderid is unique, so at most one row matches; a missing or unverified order yields
		// null.
		Cursor cursor = db.query(ORDER_URI, null, OrderDatabaseHelper.ORDER_ID + "=?", selectionArgs, null);
		if (!cursor.moveToFirst()) {
			cursor.close();
			return null;
		}
		DrameVexOrderData data = cursorToOrderData(cursor);
		cursor.close();
		return data;
	}

	/**
	 * 获取对应importType的订单
	 * 
	 * @return
	 */
	public static List<DrameVexOrderData> getOrderMapListByImportType(Context context, String importType) {
		List<DrameVexOrderData> orderMapList = new ArrayList<DrameVexOrderData>();
		OrderDbManager db = getInstance(context);
		// Returns only paid orders (status 1) of the given import type, oldest first through the
		// default ct sort.
		String selection = OrderDatabaseHelper.ORDER_IMPORTTYPE + "=? AND " + OrderDatabaseHelper.ORDER_STATUS + "=?";
		String[] selectionArgs = { importType, String.valueOf(DrameVexOrderData.STATUS_PAY) }; // 获取status为1的订单
		Cursor cursor = db.query(ORDER_URI, null, selection, selectionArgs, null);
		if (!cursor.moveToFirst()) {
			cursor.close();
			return orderMapList;
		}
		DrameVexOrderData mapItem;
		while (!cursor.isAfterLast()) {
			mapItem = cursorToOrderData(cursor);
			if (mapItem != null) {
				orderMapList.add(mapItem);
			}
			cursor.moveToNext();
		}
		cursor.close();
		return orderMapList;
	}

	/**
	 * 获取对应 serviceId 的订单
	 * 
	 * @return
	 */
	public static List<DrameVexOrderData> getOrderMapListByServiceId(Context context, String serviceId) {
		List<DrameVexOrderData> orderMapList = new ArrayList<DrameVexOrderData>();
		OrderDbManager db = getInstance(context);
		// Works like the import-type lookup but filters by serviceId, again returning only paid
		// orders.
		String selection = OrderDatabaseHelper.ORDER_SERVICE_ID + "=? AND " + OrderDatabaseHelper.ORDER_STATUS + "=?";
		String[] selectionArgs = { serviceId, String.valueOf(DrameVexOrderData.STATUS_PAY) }; // 获取status为1的订单
		Cursor cursor = db.query(ORDER_URI, null, selection, selectionArgs, null);
		if (!cursor.moveToFirst()) {
			cursor.close();
			return orderMapList;
		}
		DrameVexOrderData mapItem;
		while (!cursor.isAfterLast()) {
			mapItem = cursorToOrderData(cursor);
			if (mapItem != null) {
				orderMapList.add(mapItem);
			}
			cursor.moveToNext();
		}
		cursor.close();
		return orderMapList;
	}

	/**
	 * 更新订单状态
	 * 
	 * @param context
	 * @param orderId
	 *            订单ID
	 * @param status
	 *            订单状态
	 * @return 受影响条数
	 */
	public static int updateOrderStatus(Context context, String orderId, int status) {
		int updateCount = 0;
		// Because the order is loaded through getOrderData, an order whose signature already fails
		// is not updated and 0 is returned.
		DrameVexOrderData order = getOrderData(context, orderId);
		if (order != null) {
			// status is one of the signed fields, so the in-memory copy is changed first and the
			// sign is recomputed from it; writing status alone would make the row fail
			// verification on the next read.
			order.status = status;
			ContentValues cv = new ContentValues();
			cv.put(OrderDatabaseHelper.ORDER_STATUS, status);
			// 更新签名
			String sign = DrameVexOrderData.getSign(order);
			cv.put(OrderDatabaseHelper.ORDER_SIGN, sign);

			OrderDbManager db = getInstance(context);
			updateCount = db.update(ORDER_URI, cv, OrderDatabaseHelper.ORDER_ID + "=?", new String[] { orderId });
		}
		return updateCount;
	}

	public OrderDbManager(Context context) {
		this.context = context;
		dbHelper = new OrderDatabaseHelper(context);
	}

	/**
	 * Holds the context passed at construction; close sets it to null.
	 */
	public Context context;

	public int delete(Uri uri, String selection, String[] selectionArgs) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int count = 0;
		String table = OrderDatabaseHelper.ORDER_TABLE;
		count = db.delete(table, selection, selectionArgs);
		if (count > 0) {
			onDataChanged();
		}
		return count;
	}

	public SQLiteDatabase getReadableDatabase() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		return db;
	}

	/**
	 * Returns null for every Uri.
	 */
	public String getType(Uri uri) {
		return null;
	}

	public SQLiteDatabase getWritableDatabase() {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		return db;
	}

	public Uri insert(Uri uri, ContentValues initialValues) {
		long rowId = -1;
		try {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			String table = OrderDatabaseHelper.ORDER_TABLE;
			rowId = db.insert(table, null, initialValues);
			if (rowId != -1) {
				// 数据变化通知
				onDataChanged();
			}
			// An insert that fails without throwing still returns a Uri, ending in -1; a row id of
			// 5 gives a Uri ending in /order/5. Only an exception yields null.
			return Uri.withAppendedPath(uri, String.valueOf(rowId));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Without an explicit sort order, rows come back sorted by ct ascending.
		if (sortOrder == null) {
			sortOrder = OrderDatabaseHelper.CREATE_TIME;
		}
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cs = db.query(OrderDatabaseHelper.ORDER_TABLE, projection, selection, selectionArgs, null, null, sortOrder);
		return cs;
	}

	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int count = 0;
		count = db.update(OrderDatabaseHelper.ORDER_TABLE, values, selection, selectionArgs);
		if (count > 0) {
			// 数据变化通知
			onDataChanged();
		}
		return count;
	}
}
