/*
 * Stores OrderMap objects in the order table. Each object is written with Java serialization into
 * a blob, next to a CRC32 checksum of those bytes and the order's own fingerprint. On every read
 * the checksum is recomputed and both values are compared before an object is returned. One shared
 * instance wraps OrderDBOpenHelper. Its query, insert, update and delete mirror ContentProvider
 * methods but always act on the same table, whatever URI they get. Each write that changes rows
 * notifies observers of ORDER_URI, and query registers its cursors on that URI. close() shuts the
 * helper down; the next getInstance call then builds a new instance.
 */
package oms.mmc.order;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.encryption.CRC32;
import oms.mmc.util.L;
import oms.mmc.util.Util;

public class OrderProvider {
	/**
	 * Shared instance; reads and writes of it are guarded by the OrderProvider class lock in
	 * getInstance and close.
	 */
	static OrderProvider current = null;

	public static final String AUTHORITIE = "oms.mmc.database.order.provider";
	public static final Uri ORDER_URI = Uri.parse("content://"
			+ AUTHORITIE + "/order");

	Context mContext;
	OrderDBOpenHelper mDBOpenHelper = null;

	public static OrderProvider getInstance(Context context) {
		synchronized (OrderProvider.class) {
			// An instance whose helper was cleared by close() is replaced rather than reused.
			// Otherwise the context passed here is ignored and the instance keeps the context it
			// was first built with.
			if (current == null || current.mDBOpenHelper == null) {
				current = new OrderProvider(context);
			}
			return current;
		}
	}

	public static void close() {
		synchronized (OrderProvider.class) {
			if (current != null) {
				if (current.mDBOpenHelper != null) {
					// Only the helper and context are cleared, while current keeps the object. A
					// caller still holding that old reference must call getInstance again before
					// using it.
					current.mDBOpenHelper.close();
					current.mDBOpenHelper = null;
					current.mContext = null;
				}
			}
		}
	}

	OrderProvider(Context context) {
		mContext = context;
		mDBOpenHelper = new OrderDBOpenHelper(context);
	}

	// 增删改查
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		// The uri argument is never read. With no sortOrder, rows come back by the ct column in
		// ascending order, so older orders come first.
		String orderBy = null;
		// If no sort order is specified use the default
		if (sortOrder == null) {
			orderBy = OrderDBOpenHelper.CREATE_TIME;
		} else {
			orderBy = sortOrder;
		}
		// Open a readable database.
		SQLiteDatabase db = mDBOpenHelper.getReadableDatabase();
		Cursor cursor = db.query(OrderDBOpenHelper.ORDER_TABLE, projection,
				selection, selectionArgs, null, null, orderBy);

		setNotificationUri(cursor);
		return cursor;
	}

	public String getType(Uri uri) {
		return null;
	}

	public Uri insert(Uri _uri, ContentValues values) {
		SQLiteDatabase db = mDBOpenHelper.getWritableDatabase();
		long rowID = db.insert(OrderDBOpenHelper.ORDER_TABLE, null, values);
		// If record is added successfully
		Uri uri = null;
		// db.insert returns -1 on failure, for example a duplicate order_id breaking the UNIQUE
		// constraint; observers are told only on success.
		if (rowID != -1L) {
			notifyChange();
		}
		// The row id is appended either way, so a failed insert returns ORDER_URI with "/-1"
		// appended. Callers can tell success from failure only by that last segment.
		uri = Uri.withAppendedPath(_uri, String.valueOf(rowID));
		return uri;
	}

	public int delete(Uri uri, String selection, String[] selectionArgs) {
		SQLiteDatabase db = mDBOpenHelper.getWritableDatabase();
		int count = db.delete(OrderDBOpenHelper.ORDER_TABLE, selection,
				selectionArgs);
		// Observers are notified only when at least one row was actually removed.
		if (count > 0) {
			notifyChange();
		}
		return count;
	}

	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		SQLiteDatabase db = mDBOpenHelper.getWritableDatabase();
		int count = db.update(OrderDBOpenHelper.ORDER_TABLE, values,
				selection, selectionArgs);
		if (count > 0) {
			notifyChange();
		}
		return count;
	}

	// 设置监听模式
	private void setNotificationUri(Cursor cursor) {
		if (cursor != null) {
			// Tying the cursor to ORDER_URI lets it see the notifyChange calls made after each
			// write.
			cursor.setNotificationUri(mContext.getContentResolver(), ORDER_URI);
		}
	}

	// 通知数据变化
	private void notifyChange() {
		// The false argument asks for no network sync; only local observers of ORDER_URI are
		// notified.
		mContext.getContentResolver().notifyChange(ORDER_URI,null,false);
	}

	public SQLiteDatabase getWritableDatabase() {
		return mDBOpenHelper.getWritableDatabase();
	}

	public SQLiteDatabase getReadableDatabase() {
		return mDBOpenHelper.getReadableDatabase();
	}

	/**
	 * 
	 * 
	 * 描述: 获取所有订单实体
	 * 
	 */
	public static List<OrderMap> getAllOrderMaps(Context context) {
		List<OrderMap> maps = new ArrayList<OrderMap>();
		OrderProvider helper = OrderProvider.getInstance(context);
		Cursor cursor = helper.query(OrderProvider.ORDER_URI, null, null, null,
				null);
		// Rows that fail the checks in cursorToOrderMap come back as null and are skipped, so the
		// list can be shorter than the table.
		if (!cursor.moveToFirst()) {
			L.d("cursor 没有数据!");
			cursor.close();
		} else {
			while (!cursor.isAfterLast()) {
				OrderMap order = cursorToOrderMap(cursor);
				if (order != null) {
					maps.add(order);
				}
				cursor.moveToNext();
			}
			cursor.close();
		}
		return maps;
	}

	/**
	 * 
	 * 
	 * 描述: 获取某个订单实体
	 * 
	 */
	public static OrderMap getOrderMap(Context context, String orderid) {
		OrderMap map = null;
		OrderProvider helper = OrderProvider.getInstance(context);
		String whereClause = OrderDBOpenHelper.ORDER_ID + "=?";
		String[] whereArgs = new String[] { orderid };
		Cursor cursor = helper.query(OrderProvider.ORDER_URI, null,
				whereClause, whereArgs, null);
		if (!cursor.moveToFirst()) {
			L.d("cursor 没有数据!");
			cursor.close();
		} else {
			// Reads only the first matching row, which is enough because order_id is unique. The
			// result is null when no row matches or when the row fails verification.
			map = cursorToOrderMap(cursor);
			cursor.close();
		}
		return map;
	}

	/**
	 * 
	 * 
	 * 描述: 根据APPID获取OrderMap
	 * 
	 */
	public static List<OrderMap> getOrderMapListByAppId(Context context,
			String appid) {
		List<OrderMap> maps = new ArrayList<OrderMap>();
		OrderProvider helper = OrderProvider.getInstance(context);
		String whereClause = OrderDBOpenHelper.ORDER_APPID + "=?";
		String[] whereArgs = new String[] { appid };
		Cursor cursor = helper.query(OrderProvider.ORDER_URI, null,
				whereClause, whereArgs, null);
		if (!cursor.moveToFirst()) {
			L.d("cursor 没有数据!");
			cursor.close();
		} else {
			while (!cursor.isAfterLast()) {
				OrderMap order = cursorToOrderMap(cursor);
				if (order != null) {
					maps.add(order);
				}
				cursor.moveToNext();
			}
			cursor.close();
		}
		return maps;
	}

	/**
	 * 
	 * 
	 * 描述: 获取OrderMap
	 * 
	 */
	public static List<OrderMap> getOrderMapListByFingerPring(Context context,
			String fingerprint) {
		List<OrderMap> maps = new ArrayList<OrderMap>();
		OrderProvider helper = OrderProvider.getInstance(context);
		// Rows whose order_fp column is NULL never match "=?", so they are never returned here.
		String whereClause = OrderDBOpenHelper.ORDER_ORDER_FINGERPRINT + "=?";
		String[] whereArgs = new String[] { fingerprint };
		Cursor cursor = helper.query(OrderProvider.ORDER_URI, null,
				whereClause, whereArgs, null);
		if (!cursor.moveToFirst()) {
			L.d("cursor 没有数据!");
			cursor.close();
		} else {
			while (!cursor.isAfterLast()) {
				OrderMap order = cursorToOrderMap(cursor);
				if (order != null) {
					maps.add(order);
				}
				cursor.moveToNext();
			}
			cursor.close();
		}
		return maps;
	}

	public static Uri addOrder(Context content, OrderMap order) {
		if (order == null) {
			throw new NullPointerException("OrderMap不能为空!");
		}
		String order_id = order.getOrderId();
		String order_fp = order.getFingerPrint();
		String appid = order.getAppId();

		// Both timestamps are set to the current time, so a new row starts with ct and ut at about
		// the same instant.
		long ct = System.currentTimeMillis();
		long ut = System.currentTimeMillis();

		// 获取 ContentVlaue
		ContentValues values = getOrderContentValue(order_id, order, order_fp,
				appid, ct, ut);
		// Null here only when computing the checksum threw an IOException inside
		// getOrderContentValue.
		if (values == null) {
			throw new NullPointerException("OrderMap数据异常!");
		}
		final OrderProvider helper = OrderProvider.getInstance(content);
		return helper.insert(OrderProvider.ORDER_URI, values);
	}
	
	public static void addOrderList(Context content, List<OrderMap> orders){
		if (orders == null || orders.isEmpty()) {
			return;
		}
		OrderProvider helper = OrderProvider.getInstance(content);
		SQLiteDatabase db = helper.getWritableDatabase();
		// All rows go in inside one transaction. Orders whose values come back null are skipped. A
		// failed db.insert returns -1 without throwing, so the other rows still commit. A null
		// element in the list throws before the transaction is marked successful, so the finally
		// block rolls every row back.
		db.beginTransaction();
		try {
		for (OrderMap order : orders) {
			String order_id = order.getOrderId();
			String order_fp = order.getFingerPrint();
			String appid = order.getAppId();

			long ct = System.currentTimeMillis();
			long ut = System.currentTimeMillis();

			// 获取 ContentVlaue
			ContentValues values = getOrderContentValue(order_id, order, order_fp,
					appid, ct, ut);
			if (values != null) {
				db.insert(OrderDBOpenHelper.ORDER_TABLE, null, values);
			}
		}
		
		try {
			// If marking the transaction as successful throws, the error is swallowed and
			// endTransaction then rolls back the whole batch.
			db.setTransactionSuccessful();
		} catch (Exception e) {
		}
		} finally {
			db.endTransaction();
		}
		// Runs after the transaction ends, even when nothing was inserted or the batch was rolled
		// back.
		helper.notifyChange();
	}

	/**
	 * 
	 * 
	 * 描述: 删除指定订单
	 * 
	 */
	public static int removeOrderByOrderId(Context context, String orderid) {
		final OrderProvider helper = OrderProvider.getInstance(context);
		// Specify a where clause that determines which row(s) to
		// delete. Specify a where clause that matches a record by Id.
		String whereClause = OrderDBOpenHelper.ORDER_ID + "=?";
		// Add the value for whereClause.
		String[] whereArgs = new String[] { orderid };
		// Returns how many rows were deleted: 0 when none matched, and then no notification is
		// sent.
		int count = helper.delete(OrderProvider.ORDER_URI, whereClause,
				whereArgs);
		return count;
	}

	/**
	 * 
	 * 
	 * 描述: 根据指纹删除
	 * 
	 */
	public static int removeOrderByFingerPrint(Context context, String fingerthis) {
		final OrderProvider helper = OrderProvider.getInstance(context);
		// Specify a where clause that determines which row(s) to
		// delete.
		String whereClause = OrderDBOpenHelper.ORDER_ORDER_FINGERPRINT + "=?";
		String[] whereArgs = new String[] { fingerthis };
		int count = helper.delete(OrderProvider.ORDER_URI, whereClause,
				whereArgs);
		return count;
	}

	/**
	 * 
	 * 
	 * 描述: 根据appid删除
	 * 
	 */
	public static int removeOrderByAppId(Context context, String appid) {
		final OrderProvider helper = OrderProvider.getInstance(context);
		// Specify a where clause that determines which row(s) to
		// delete.
		String whereClause = OrderDBOpenHelper.ORDER_APPID + "=?";
		// Add the value for whereClause.
		String[] whereArgs = new String[] { appid };
		int count = helper.delete(OrderProvider.ORDER_URI, whereClause,
				whereArgs);
		return count;
	}

	/** 加载ContentValues **/
	public static ContentValues getOrderContentValue(String orderid,
			OrderMap map, String order_fingerprint, String appid, long ct,
			long ut) {
		ContentValues values = new ContentValues();
		// The checksum stored as data_fp must come from these exact bytes, because
		// cursorToOrderMap recomputes it over the stored blob and rejects the row on any mismatch.
		byte[] mapdata = orderMapToDatas(map);
		final String map_fp;
		try {
			map_fp = CRC32.getCheckSumData(mapdata);
		} catch (IOException e) {
			L.e(e.getMessage(), e);
			return null;
		}
		values.put(OrderDBOpenHelper.ORDER_ID, orderid);
		values.put(OrderDBOpenHelper.ORDER_DATA, mapdata);
		// Stamps the row with the schema version current when it was written.
		values.put(OrderDBOpenHelper.ORDER_DBVERSION,
				OrderDBOpenHelper.DB_VERSION);
		values.put(OrderDBOpenHelper.ORDER_DATA_FINGERPRINT, map_fp);
		values.put(OrderDBOpenHelper.ORDER_ORDER_FINGERPRINT, order_fingerprint);
		values.put(OrderDBOpenHelper.ORDER_APPID, appid);
		values.put(OrderDBOpenHelper.CREATE_TIME, ct);
		values.put(OrderDBOpenHelper.UPDATE_TIME, ut);
		return values;
	}

	/**
	 * 
	 * 
	 * 描述: 转化为OrderMap
	 * 
	 */
	public static OrderMap datasToOrderMap(byte[] datas) {
		// Returns null when the stream holds a null object or a non-OrderMap object, or when
		// reading fails with one of the caught exceptions. Any other runtime exception reaches the
		// caller.
		ByteArrayInputStream bais = new ByteArrayInputStream(datas);
		ObjectInputStream ois;
		try {
			ois = new ObjectInputStream(bais);
			Object object = ois.readObject();
			if (object == null) {
				return null;
			}
			if (object instanceof OrderMap) {
				return (OrderMap) object;
			}
		} catch (StreamCorruptedException e) {
			L.e(e.getMessage(), e);
		} catch (IOException e) {
			L.e(e.getMessage(), e);
		} catch (ClassNotFoundException e) {
			L.e(e.getMessage(), e);
		}

		return null;
	}

	/**
	 * 
	 * 
	 * 描述: 转化为二进制
	 * 
	 */
	public static byte[] orderMapToDatas(OrderMap cMap) {
		ObjectOutputStream oos;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] datas = null;
		try {
			// Closing the stream before toByteArray ensures the buffered bytes have reached baos.
			// If OrderMap or one of its fields is not serializable, writeObject throws an
			// IOException and the method returns null.
			oos = new ObjectOutputStream(baos);
			oos.writeObject(cMap);
			oos.flush();
			oos.close();
			datas = baos.toByteArray();
		} catch (IOException e) {
			L.e(e.getMessage(), e);
		}
		return datas;
	}

	/**
	 * 
	 * 
	 * 描述: 从cursor中获取OrderMap
	 * 
	 */
	public static OrderMap cursorToOrderMap(Cursor cursor) {
		// getColumnIndex gives -1 when a column is not in the cursor. Every helper here queries
		// with a null projection, so all columns are present.
		byte[] datas = cursor.getBlob(cursor
				.getColumnIndex(OrderDBOpenHelper.ORDER_DATA));
		String dp = cursor.getString(cursor
				.getColumnIndex(OrderDBOpenHelper.ORDER_DATA_FINGERPRINT));
		String order_dp = cursor.getString(cursor
				.getColumnIndex(OrderDBOpenHelper.ORDER_ORDER_FINGERPRINT));
		String dpnow = null;
		try {
			dpnow = CRC32.getCheckSumData(datas);
		} catch (IOException e) {
			L.e(e.getMessage(), e);
		}
		OrderMap order = null;
		// Two checks run in order. First, the stored data_fp must equal the checksum recomputed
		// from the blob. Second, the fingerprint inside the object must equal the order_fp column.
		// For example, data_fp "x" with a recomputed "x" passes, but an object fingerprint "a"
		// against a column value "b" still gives null. An object whose own fingerprint is null
		// skips the second check.
		if (!Util.isEmpty(dp) && !Util.isEmpty(dpnow) && dp.equals(dpnow)) {
			order = datasToOrderMap(datas);
			String orderfp = order == null ? null : order.getFingerPrint();
			if (orderfp != null && !orderfp.equals(order_dp)) {
				order = null;
				L.e("订单指纹校验失败! map fp:" + orderfp + "  order fp:" + order_dp);
			}
		} else {
			// Reached when either checksum is empty or the two differ, meaning the blob no longer
			// matches what was stored with it.
			L.e("数据检验失败:db data:" + dpnow + "  data:" + dp);
		}
		return order;
	}
}
