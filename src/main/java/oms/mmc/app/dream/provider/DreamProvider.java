/*
 * Exposes the "dream" SQLite table through a content provider. Incoming URIs are matched as either
 * the whole table or a single row addressed by id. For a row URI, the id is ANDed into the
 * caller's selection before querying, updating or deleting. Every method opens the database
 * through the helper built in onCreate, so they depend on onCreate having run. Insert, update and
 * delete notify observers of DreamTable.CONTENT_URI only when at least one row was affected; query
 * never notifies.
 */
package oms.mmc.app.dream.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class DreamProvider extends ContentProvider{
	
	private static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	// 1: whole table, 2: a single row addressed by id
	static{
		uriMatcher.addURI("oms.mmc.app.dream.provider.dream", "dream", 1);
		uriMatcher.addURI("oms.mmc.app.dream.provider.dream", "dream/#", 2);
	}
	
	private DreamDbHelper dbHelper;

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		switch(uriMatcher.match(uri)){
		// A table URI passes the caller's selection through unchanged, so a null selection affects
		// every row.
		case 1:
			break;
		case 2:
			// For a URI ending in "dream/7", parseId reads the last segment and this becomes
			// "_id=7". Any extra selection is wrapped in parentheses so that an OR inside it
			// cannot widen the match, e.g. "_id=7 and (a=1 or b=2)".
			String idSelection = "_id=" + ContentUris.parseId(uri);
			if(selection != null){
				selection = idSelection + " and (" + selection + ")";
			} else {
				selection = idSelection;
			}
		    break;
		default:
			throw new IllegalArgumentException("未知uri：" + uri);
		}
		
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int num = db.delete("dream", selection, selectionArgs);
		// Observers are notified only when rows were actually removed, so a delete matching
		// nothing triggers no refresh.
		if(num > 0){
			notifyChanged();
		}
		return num;
	}
	
	
	private void notifyChanged(){
		getContext().getContentResolver().notifyChange(DreamTable.CONTENT_URI, null);
	}

	@Override
	public String getType(Uri uri) {
		// Returns null for every URI, including ones the matcher would reject.
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// Inserts accept only the table URI; a row URI such as "dream/5" is rejected like an
		// unknown one.
		if(uriMatcher.match(uri) != 1){
			throw new IllegalArgumentException("未知uri：" + uri);
		}
		
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		long id = db.insert("dream", null, values);
		Uri item = null;
		// SQLiteDatabase.insert returns -1 on failure. In that case the method returns null and
		// sends no notification.
		if(id != -1){
			notifyChanged();
			item = ContentUris.withAppendedId(uri, id);
		}
		return item;
	}

	@Override
	public boolean onCreate() {
		dbHelper = new DreamDbHelper(getContext());
		return false;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		switch(uriMatcher.match(uri)){
		case 1:
			break;
		case 2:
			String idSelection = "_id=" + ContentUris.parseId(uri);
			if(selection != null){
				selection = idSelection + " and (" + selection + ")";
			} else {
				selection = idSelection;
			}
		    break;
		default:
			throw new IllegalArgumentException("未知uri：" + uri);
		}
		// Reads need only a readable database; the returned cursor stays open until the caller
		// closes it.
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		return db.query("dream", projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		switch(uriMatcher.match(uri)){
		case 1:
			break;
		case 2:
			String idSelection = "_id=" + ContentUris.parseId(uri);
			if(selection != null){
				selection = idSelection + " and (" + selection + ")";
			} else {
				selection = idSelection;
			}
		    break;
		default:
			throw new IllegalArgumentException("未知uri：" + uri);
		}
		
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int num = db.update("dream", values, selection, selectionArgs);
		if(num > 0){
			notifyChanged();
		}
		return num;
	}

}
