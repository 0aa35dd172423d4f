/*
 * Read-only content provider for skin package rows in the "skinpackage" table of the
 * ThemeDBopenAdapter database, under authority "oms.mmc.ljms.theme". It matches the paths
 * "skinpackage" (code 1) and "skinpackage/#" (code 2). query returns all rows matching the
 * caller's selection or a single row by id, and getType reports the matching directory or item
 * MIME type. Any other URI makes query and getType throw IllegalArgumentException, and insert,
 * update and delete change nothing.
 */
package oms.mmc.service;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import oms.mmc.database.ThemeDBopenAdapter;

/**
 * 皮肤包信息查询接口
 */
public class PackageProvider extends ContentProvider {
    /**
     * Created in onCreate; query opens a readable database from it on each call.
     */
    private ThemeDBopenAdapter dbOpenHelper;// 安装包数据库接口
  //安装包URI匹配集合
    private static final UriMatcher uriMatcher = new UriMatcher(
             UriMatcher.NO_MATCH);
    //匹配集合赋值
    static {
         uriMatcher.addURI("oms.mmc.ljms.theme",
                 "skinpackage", 1);// 所有安装包信息
         uriMatcher.addURI("oms.mmc.ljms.theme",
                 "skinpackage/#", 2);// 指定安装包ID信息
    }

    @Override
     public boolean onCreate() {
    	//安装包信息数据库操作接口实例化
         dbOpenHelper = new ThemeDBopenAdapter(this.getContext());
         return true;
    }
    
    @Override
     public Cursor query(Uri uri, String[] projection, String selection,
             String[] selectionArgs, String sortOrder) {
    	 //数据库对象
         SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
         String table = "skinpackage";
         Cursor cursor;
         switch (uriMatcher.match(uri)) {
          case 1:		//查询全部安装包信息
              cursor = db.query(table, projection, selection, selectionArgs,
            			 null, null, sortOrder);
              break;
          case 2:       //查询单一安装包信息  URL最后一节跟 #号为ID 
             // parseId reads the last path segment as a long, so ".../skinpackage/7" yields "7".
             String id = String.valueOf(ContentUris.parseId(uri));
             // The caller's selection is wrapped in parentheses so an OR inside it cannot escape
             // the id filter: "name=? or x=1" becomes "(name=? or x=1) and id=?".
             String where1 = TextUtils.isEmpty(selection) ? "id=?"
                     : "(" + selection + ") and id=?";
             if (!TextUtils.isEmpty(selection) && selectionArgs != null && selectionArgs.length > 0) {
                 // The id goes last to match the trailing placeholder: args {"a"} become
                 // {"a","7"}. With a selection but no args, only the id is bound.
                 String[] newSelectionArgs = new String[selectionArgs.length + 1];
                 for (int i = 0; i < selectionArgs.length; i++) {
                     newSelectionArgs[i] = selectionArgs[i];
                 }
                newSelectionArgs[selectionArgs.length] = id;
                cursor = db.query(table, projection, where1, newSelectionArgs,
            			 null, null, sortOrder);
             } else {
                 cursor = db.query(table, projection, where1, new String[] { id },
            			 null, null, sortOrder);
             }
             break;
          default:    //uri格式有误
             throw new IllegalArgumentException("Uri is wrong:" + uri.toString());
        }
         //返回结果集
		 return cursor;
    }
    
    @Override
     public int delete(Uri uri, String selection, String[] selectionArgs) {
         return 0;
    }
    
    @Override
     public String getType(Uri uri) {
         String type = "";
         switch (uriMatcher.match(uri)) {
         case 1:
        	 //返回全部安装包
             type = "vnd.android.cursor.dir/skinpackage";
             break;
         case 2:
        	 //返回指定单一安装包
             type = "vnd.android.cursor.item/skinpackage";
             break;
          default:   //uri格式有误
             throw new IllegalArgumentException("Uri is wrong: " + uri.toString());
         }
         return type;
    }
    
    @Override
     public Uri insert(Uri uri, ContentValues values) {
         return null;
    }
    
    @Override
     public int update(Uri uri, ContentValues values, String selection,
             String[] selectionArgs) {
         return 0;
    }
}
