/*
 * Keeps a read-only SQLite database in filesDir/hldb. The database is copied from a bundled asset,
 * or from inputProvider's stream, under a name prefixed with the app's versionCode, so each app
 * version gets its own copy. The static readers take the instance made by initManager, get the
 * cached or reopened handle from getDatabase, fill caller-supplied month lists from one table and
 * close the handle. On a corrupt-database error a reader removes the rows it added, deletes the
 * hldb files through prepareDatabaseFile and calls itself again, with a static counter limiting
 * the recursion. After a fresh copy, older files are deleted on a background thread.
 */
package app.almanac2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.text.TextUtils;
import android.util.Log;

import com.velviria.alg.belnetor.core.BelneTorFactory;

import almanac.AlmanacDay;
import belnetor.data.FeastRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

/**
 * 数据库管理类
 */
public class BelneTorDatabase {

	/**
	 * 全局数据库管理类实例
	 */
	public static BelneTorDatabase instance;

	/**
	 * 上下文
	 */
	public Context context = null;
	/**
	 * 数据库
	 */
	public SQLiteDatabase database;


	/**
	 * When set, copyAssetFile reads the database bytes from this callback instead of the app's
	 * assets; it matters only when the current version's file is missing and a copy is made.
	 */
	public BelneTorFactory.IoCallBack inputProvider;


	/**
	 * FESTIVAL 数据库打开失败重连的次数
	 */
	public static int festivalRetryCount;
	/**
	 * HULILI 数据库打开失败重连的次数
	 */
	public static int belnetorRetryCount;

	/**
	 * 构造函数
	 * @param context 上下文
	 */
	public BelneTorDatabase(Context context) {
		// Only the application context is kept, since the instance lives in a static field for the
		// life of the process.
		this.context = context.getApplicationContext();
	}

	/**
	 * 取得资源上下文
	 * @return 上下文
	 */
	public Context getContext() {
		return context;
	}

	/**
	 * 创建数据文件夹
	 * @param path 文件路径
	 */
	public final boolean createDirectory(String path) {
		// Returns true only when it created the directory; an existing directory gives false,
		// which is why getDatabase ignores the result.
		File dbdir = new File(path);
		if (!dbdir.exists()) {
			return dbdir.mkdirs();
		}

		return false;
	}

	/**
	 * 取得数据库连接
	 * @return 数据库
	 */
	public SQLiteDatabase getDatabase() {

		// Returns the cached handle while it is open; otherwise it is reopened below.
		if(null != this.database && this.database.isOpen()){
			return this.database;
		}

		// Without a context no path can be built, so null is returned and the readers stop early.
		if (null == context) {
			return null;
		}

		// The directory must exist before copyAssetFile opens the output file inside it.
		createDirectory(getDatabaseDirectory());

		String mAssets_db_name= "db_hlwfestival_data.db";
		String packageName = context.getPackageName();
		int versionCode;
		try {
			// The version code prefixes the file name: with versionCode 57 the file is
			// 57db_hlwfestival_data.db, so after an update the file is missing and a fresh copy is
			// made; an unknown package falls back to 100.
			versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			versionCode = 100;
		}

		File dbFile = new File(getDatabaseDirectory(), versionCode+mAssets_db_name);
		// A failed copy removes the partial file; opening the missing file then fails and
		// null is returned.
		if (!dbFile.exists()) {
			/**
			 * 当前版本的数据库文件不存在时，从assets拷贝，
			 * 并在后台删除目录下的其他文件。
			 */
			if (!copyAssetFile(mAssets_db_name,dbFile.getPath())) {
				dbFile.delete();
			}
			// Runs after every copy attempt, successful or not, clearing files of earlier versions
			// while keeping dbFile.
			deleteFilesInBackground(getDatabaseDirectory(), dbFile);
		}

		try {
			if(null == database || !database.isOpen()){
				// A failed open is only logged, so database keeps its earlier value, which may be
				// null or a closed handle; this is why the readers check isOpen again.
				database = SQLiteDatabase.openDatabase(dbFile.getPath(),null,SQLiteDatabase.OPEN_READONLY);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return database;
	}

	/**
	 * 用于删除路径path下，不为excludeFileName的其他文件
	 */
	public final void deleteFilesInBackground(final String path, final File excludeFileName) {
		// Each call starts its own thread; deleteFilesExcept is synchronized on this instance, so
		// two cleanups run one after the other.
		new Thread(new Runnable() {
			@Override
			public void run() {
				cleanDirectory(BelneTorDatabase.this, path, excludeFileName);
			}
		}).start();
	}

	/**
	 * 用于删除路径path下，不为excludeFileName的其他文件(同步方法)
	 */
	public final synchronized void deleteFilesExcept(String filePath, File excludeFileName){
		// Only direct children are removed. File.equals compares paths, so excludeFileName must be
		// built as directory plus name, as getDatabase and prepareDatabaseFile do, to match the
		// listFiles entries; a non-empty subdirectory fails to delete without notice.
		File f = new File(filePath);
		if(!f.exists() || !f.isDirectory()){
			return;
		}
		//遍历出文件夹下所有文件，逐个删除
		File[] files = f.listFiles();
		if(files!=null&&files.length>0){
			for (File file : files) {
				if(file.equals(excludeFileName)){
					continue;
				}
				try {
					file.delete();
				} catch (Exception e) {

				}
			}
		}
	}

	/**
	 * 获取DB数据库所在路径
	 */
	public final String getDatabaseDirectory() {
		// prepareDatabaseFile builds this same path by hand, so both must change together.
		StringBuilder sb = new StringBuilder();
		sb
				.append(context.getFilesDir().getPath())
				.append(File.separator)
				.append("hldb");
		return sb.toString();
	}

	/**
	 * 删除hldb目录下的所有文件，包括当前版本数据库文件
	 */
	public static void prepareDatabaseFile(BelneTorDatabase manager) {
		// Removes every file in hldb, the current version's file included, and drops the cached
		// handle so the next getDatabase copies a fresh file.
		if(null == manager.getContext()) {
			return;
		}
		File dbdir = new File(manager.getContext().getFilesDir().getPath()
				+ File.separator + "hldb");
		if(dbdir != null  && !dbdir.exists()){
			dbdir.mkdir();
		}
		String mAssets_not_festival_db_name = "db_hlwfestival_data.db";
		String packageName = manager.getContext().getPackageName();
		int versionCode;
		try {
			versionCode = manager.getContext().getPackageManager().getPackageInfo(packageName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			versionCode = 100;
		}

		// Same name as in getDatabase, so the file deleted here is the one getDatabase would open.
		File dbFile = new File(manager.getContext().getFilesDir().getPath() + File.separator + "hldb", versionCode + mAssets_not_festival_db_name);
		// Closing and nulling the field first stops getDatabase from returning the handle to the
		// deleted file and makes it copy the asset again.
		manager.closeDatabase();
		manager.database = null;
		manager.deleteFilesExcept(manager.getContext().getFilesDir().getPath() + File.separator
				+ "hldb", dbFile);
		// deleteFilesExcept spares dbFile, so it is removed separately, leaving no files in hldb.
		dbFile.delete();
	}

	/**
	 * 删除目录下除excludeFileName以外的文件
	 */
	public static void cleanDirectory(BelneTorDatabase manager, String mDirectoryPath, File excludeFileName) {
		manager.deleteFilesExcept(mDirectoryPath, excludeFileName);
	}

	/**
	 * 将Asset下的文件拷贝到指定路径
	 * @param assetFileName asset文件名
	 * @param dbFileName 目标文件路径
	 * @return true表示拷贝成功
	 */
	public final boolean copyAssetFile(String assetFileName, String dbFileName) {
		// Copies in 1024-byte chunks until read returns -1. Any exception, such as a missing asset
		// or an I/O error, ends in false, and getDatabase then deletes the partial output.
		Log.i("BelneTorData", "Copy Assets File " + assetFileName + " To " + dbFileName);

		InputStream mInput = null;
		FileOutputStream mOutput = null;
		try {
			if (inputProvider != null) {
				mInput = inputProvider.onObtainInputStream(assetFileName);
			} else {
				mInput = context.getAssets().open(assetFileName); // 使用上下文获取assets文件夹下的asset文件
			}
			mOutput = new FileOutputStream(dbFileName); // 使用FileOutputStream获得一个输出流
			byte[] buf = new byte[1024];
			int len;
			while ((len = mInput.read(buf)) > 0) {
				mOutput.write(buf, 0, len);
			}
			mInput.close();
			mOutput.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			try {
				if(mOutput!=null){
					mOutput.close();
				}
				if(mInput!=null){
					mInput.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return false;
	}

	/**
	 * 关闭数据库
	 */
	public boolean closeDatabase() {
		// Returns true whenever a handle exists, even one already closed; the field is not
		// cleared, so getDatabase relies on isOpen to decide whether to reopen.
		if(database != null){
			database.close();
			return true;
		}
		return false;
	}

	/**
	 * Only the first call creates the instance; contexts passed later are ignored.
	 */
	public static void initManager(Context context) {
		if (instance == null) {
			instance = new BelneTorDatabase(context);
		}
	}

	/**
	 * Null until initManager has run, in which case both readers return without touching the
	 * lists.
	 */
	public static BelneTorDatabase getManager() {

		return instance;
	}

	/** Each list's size, 0 for a missing one, so that a retry can drop what a failed read added. */
	private static int[] sizesOf(List<?>[] lists) {
		int[] sizes = new int[lists.length];
		for (int i = 0; i < lists.length; i++) {
			sizes[i] = lists[i] == null ? 0 : lists[i].size();
		}
		return sizes;
	}

	/** Cuts each list back to the size that sizesOf recorded. */
	private static void trimTo(List<?>[] lists, int[] sizes) {
		for (int i = 0; i < lists.length; i++) {
			if (lists[i] != null) {
				// Removes from the recorded index to the end: a list that held 3 items before the
				// read and 5 after loses the last 2.
				lists[i].subList(sizes[i], lists[i].size()).clear();
			}
		}
	}

	/**
	 * 获取黄历数据
	 * @param language 需要获取的语言，0为cn，否则为tr
	 * @param list 按月份存放的结果
	 */
	public static void getAllBelnetorData(int language, List<AlmanacDay>[] list) {

		BelneTorDatabase manager = BelneTorDatabase.getManager();
		if(manager==null){
			return;
		}
		SQLiteDatabase db = manager.getDatabase();
		if(db == null) {
			return;
		}
		try {
			// getDatabase can hand back a closed handle when its own reopen failed, so another
			// open is tried; a failure here leaves the lists untouched.
			if(!db.isOpen()){
				db = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
			}
		} catch (Exception e) {
			e.printStackTrace();
			if(e.getLocalizedMessage()!=null){
				Log.e("Suanfa", e.getLocalizedMessage());
			}
			return;
		}

		StringBuilder sbuf = new StringBuilder();
		// Language 0 reads table belnetor_cn; every other value reads belnetor_tr.
		sbuf.append("select * from belnetor_").append(language == 0 ? "cn": "tr");
		//将查询结果转成AlmanacDay对象并按月份归类
		Cursor cursor = db.rawQuery(sbuf.toString(), null);

		// Recorded before any row is added, so the corrupt-database branch can drop only this
		// attempt's rows.
		int[] sizes = sizesOf(list);
		List<AlmanacDay> dl;
		try {
			while (cursor != null && cursor.moveToNext()) {
				String table = cursor.getString(0);
				//先计算出月份
				int month = (table.charAt(0)-0x30)*10+(table.charAt(1)-0x30);
				dl = list[month];
				AlmanacDay ai = new AlmanacDay();
				ai.monthe = table;
				ai.lunarDay = cursor.getString(1);
				ai.taiShen = cursor.getString(2);
				ai.jiShen = cursor.getString(3);
				ai.xiongShen = cursor.getString(4);
				ai.yi = cursor.getString(5);
				ai.ji = cursor.getString(6);
				dl.add(ai);
			}
		} catch (SQLiteDatabaseCorruptException e) {
			// On the first failure the rows are trimmed and the files deleted, so the recursive
			// call's getDatabase copies a fresh database before reading again.
			if (belnetorRetryCount < 1) {
				trimTo(list, sizes);
				prepareDatabaseFile(manager);

				belnetorRetryCount++;
				getAllBelnetorData(language,list);
			} else {
				// A failure during the retry resets the counter and leaves that attempt's rows in
				// the lists.
				belnetorRetryCount = 0;
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			// Runs on every path, so the handle is closed here even after the recursive call has
			// closed its own.
			manager.closeDatabase();
		}
	}

	/**
	 * 获取所有节日数据
	 * @param tableType 地区表类型
	 * @param feastType 名称列，0取第8列，否则取第9列
	 * @param recordMonth dateType为0的记录，按月份存放
	 * @param recordDay dateType为1的记录，按月份存放
	 * @param recordWeek dateType为2的记录，按月份存放
	 * @param recordWeekOther dateType为3的记录
	 */
	public static void getAllFestivalData(int tableType, int feastType, List<FeastRecord>[] recordMonth, List<FeastRecord>[] recordDay,
								   List<FeastRecord>[] recordWeek, List<FeastRecord> recordWeekOther) {
		BelneTorDatabase manager = BelneTorDatabase.getManager();
		if (manager == null) {
			return;
		}
		SQLiteDatabase db = manager.getDatabase();
		if (db == null) {
			return;
		}

		// Unlike getAllBelnetorData, an open failure here is thrown to the caller.
		if(!db.isOpen()){
			db = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		}

		StringBuilder sb = new StringBuilder();
		sb.append("festival_");

		// Values 0 to 5 choose the region suffix; any other value falls back to cn, as 0 does.
		switch (tableType) {
		case 0:
			sb.append("cn");
			break;
		case 1:
			sb.append("hk");
			break;
		case 2:
			sb.append("tw");
			break;
		case 3:
			sb.append("mlxy");
			break;
		case 4:
			sb.append("xjp");
			break;
		case 5:
			sb.append("ydnxy");
			break;
		default:
			sb.append("cn");
			break;
		}

		// 节日名称
		int nameIndex ;
		// Column 8 for feastType 0, column 9 otherwise; rows whose chosen column is null or empty
		// are skipped below.
		nameIndex = feastType==0? 8 : 9 ;
		String feastName;

		Cursor cursor = db.rawQuery("select * from " + sb.toString(),
				null);
		int[] monthSizes = sizesOf(recordMonth), daySizes = sizesOf(recordDay), weekSizes = sizesOf(recordWeek);
		// The flat list is measured as well, so it must not be null.
		int otherSize = recordWeekOther.size();
		try {
			while (cursor != null && cursor.moveToNext()) {
				feastName = cursor.getString(nameIndex);
				if (TextUtils.isEmpty(feastName)) {
					continue;
				}
				FeastRecord record = new FeastRecord();
				record.id = cursor.getInt(0);
				record.month = cursor.getInt(1);
				record.mDay = cursor.getInt(2);
				record.level = cursor.getInt(3);
				record.felType = cursor.getInt(4);
				record.dateType = cursor.getInt(5);
				record.begin = cursor.getInt(6);
				record.end = cursor.getInt(7);
				record.name = feastName;

				// Months are 1-based here, so a record with month 3 goes to index 2. dateType 3
				// goes to recordWeekOther whatever its month, and other dateTypes are dropped.
				switch (record.dateType) {
				case 0:
					recordMonth[record.month - 1].add(record);
					break;
				case 1:
					recordDay[record.month - 1].add(record);
					break;
				case 2:
					recordWeek[record.month - 1].add(record);
					break;
				case 3:
					recordWeekOther.add(record);
				default:
					break;
				}

			}
		} catch (SQLiteDatabaseCorruptException e) {
			if (festivalRetryCount < 1) {
				trimTo(recordMonth, monthSizes);
				trimTo(recordDay, daySizes);
				trimTo(recordWeek, weekSizes);
				// recordWeekOther is cut back the same way as the arrays.
				recordWeekOther.subList(otherSize, recordWeekOther.size()).clear();
				prepareDatabaseFile(manager);

				festivalRetryCount++;
				getAllFestivalData(tableType, feastType, recordMonth, recordDay, recordWeek, recordWeekOther);
			} else {
				festivalRetryCount = 0;
				// 重试仍失败时只关闭游标，不关闭数据库
				return;
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		// Reached only after the loop ends normally or the retry returns; any other exception
		// propagates past it and leaves the handle open.
		manager.closeDatabase();
	}

	/**
	 * Must be set before the first getDatabase call that finds no file for the current version;
	 * otherwise the copy comes from the app's assets.
	 */
	public void setIoCallBack(BelneTorFactory.IoCallBack provider) {
		inputProvider = provider;
	}
}
