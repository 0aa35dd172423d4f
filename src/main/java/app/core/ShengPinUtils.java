/*
 * Groups goods into rows of three and gives access to the database held by ShengPinDao.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.velviria.callerel.model.bean.ShengPinBaseInfo;

import java.util.ArrayList;
import java.util.List;

import app.db.ShengPinDao;

public class ShengPinUtils {

	/**
	 * 将所有的商品按三个一组，组成子项集合。 不能组成三个的剩余商品不会加入
	 */
	public static List<List<ShengPinBaseInfo>> changeListThreeItemPerItemList(List<ShengPinBaseInfo> allGoodsList) {

		List<List<ShengPinBaseInfo>> allParentList = new ArrayList<List<ShengPinBaseInfo>>();
		List<ShengPinBaseInfo> subItemList = new ArrayList<ShengPinBaseInfo>();
		for (int i = 0; i < allGoodsList.size(); i++) {
			subItemList.add(allGoodsList.get(i));
			// Index i closes a group when i % 3 == 2, so seven goods close groups at indices 2 and
			// 5, giving two groups, and the seventh is dropped; an empty list yields an empty
			// result.
			if (i % 3 == 2) {
				allParentList.add(subItemList);
				subItemList = new ArrayList<ShengPinBaseInfo>();
			}
		}
		return allParentList;
	}

	public static SQLiteDatabase getCbgDb(Context context) {
		// Returns what getCbgDbHelper of the shared ShengPinDao returns, typed as SQLiteDatabase.
		ShengPinDao shenPinDao = ShengPinDao.getInstance(context);
		return shenPinDao.getCbgDbHelper();
	}

}
