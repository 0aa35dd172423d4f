/*
 * Downloads each app entry's banner through UtilsTools into a local folder, sets the result as
 * that entry's icon and returns the same list, updated in place.
 */
package oms.mmc.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.List;

import oms.mmc.util.UtilsTools;

public class RecommendModel {

	private Context context;
	private Drawable imgdrawable;
	private List<AppInfo> newsInfoList;
	
	public RecommendModel(Context context){
		this.context = context;
	}
	
	public List<AppInfo> getNewsInfoAndDownLoad(List<AppInfo> newsList) {
		
		newsInfoList = newsList;
		
		// Any exception ends the loop and returns null, so entries before the failure keep their
		// icons.
		try {
			for (int i = 0; i < newsList.size(); i++) {
				String pictrueUrl=newsInfoList.get(i).getBanner();
				imgdrawable= UtilsTools.downloadPicture(pictrueUrl,"Immortal/newsImages/",UtilsTools.getDownloadName(pictrueUrl));
				newsInfoList.get(i).setIcon(imgdrawable);
			}
			return newsInfoList;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	

	}
}
