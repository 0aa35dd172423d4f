/*
 * Manages one table in the HistoryYao SQLite database. The constructor opens a writable database
 * and issues CREATE TABLE from the column definitions registered in the static tableMap under the
 * table's name. onCreate and onUpgrade do nothing, so the schema comes only from createTable. The
 * other methods delete rows, insert rows, return a cursor over every row, and close the database.
 */
package oms.mmc.zhouyiliuyao.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;

public class SQLiteDataHelper extends SQLiteOpenHelper
{

	public static final String INTEGER = "integer";
	public static final String TEXT="text";
	public static final String LONG="long";
	static final String dbName="HistoryYao";

	/**
	 * 数据库表格名
	 */
	private String tableName = "";

	/**
	 * An entry must be registered before construction, as an array of {columnName, type} pairs. A
	 * missing entry passes null to createTable, and the resulting NullPointerException is not
	 * caught there.
	 */
	public static HashMap<String, String[][]> tableMap = new HashMap<String, String[][]>();


	private SQLiteDatabase database;

	public SQLiteDataHelper(Context context, String tableName)
	{
		super(context, dbName, null, 1);
		this.tableName = tableName;
		database=this.getWritableDatabase();
		// 数据库建立
		try
		{
			// CREATE TABLE has no IF NOT EXISTS, so reopening an existing table throws an
			// SQLiteException, which is only printed.
			createTable(tableMap.get(tableName));
		} catch (SQLiteException sqle)
		{
			sqle.printStackTrace();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
	}
	
	public void createTable(String[][] kinds)
	{
		String kindStr = "";
		for(int i=0;i<kinds.length;i++)
		{
			// For example, {{"name","text"},{"time","long"}} on table T builds "CREATE TABLE T
			// (name text,time long);".
			kindStr += kinds[i][0]+" "+kinds[i][1];
			if(i != kinds.length - 1)
			{
				kindStr += ",";
			}
		}
		String createSql = "CREATE TABLE "+tableName+" ("+kindStr+");";
		database.execSQL(createSql);
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}
	
	/**
	 * 数据库删除
	 * 方法名：deleteValues
	 * @param whereString 删除条件
	 * @param values 条件参数
	 */
	public void deleteValues(String whereString,String[] values)
	{
		database.delete(tableName,whereString,values);
	}
	
	/**
	 * 数据库添加
	 * 方法名：insertValues
	 * @param contentValues 要插入的数据
	 * @return 总是返回true
	 */
	public boolean insertValues(ContentValues contentValues)
	{
		database.beginTransaction();
		// The row id from insert is ignored, so true is returned even when the insert fails.
		database.insert(tableName, null, contentValues);
		database.setTransactionSuccessful();
		database.endTransaction();
		return true;
	}
	
	/**
	 * 获取历史记录
	 * 方法名：getHistoryData
	 * @return 表中所有记录的Cursor
	 */
	public Cursor getHistoryData()
	{
		// The caller owns the returned Cursor and must close it.
		Cursor cursor = database.query(tableName, null, null, null, null, null, null);
		return cursor;
	}

	/**
	 * 关闭数据库
	 * 方法名：close
	 */
	@Override
	public void close()
	{
		database.close();
	}
	
}
