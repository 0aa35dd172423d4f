/*
 * Parses a news string into NewsInfo items, with records separated by a backtick and each record
 * holding title, link and icon address separated by '#'. getNewsInfoAndDownLoad also downloads
 * each icon into Immortal/newsImages/, while getNewsInfo only parses. Both keep the list in a
 * field and return null on any exception.
 */
package oms.mmc.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.UtilsTools;

/**
 * 新闻的model类
 *
 */
public class NewsModel {
	private NewsInfo newsInfo;
	private List<NewsInfo> newsInfoList;
	private Drawable imgdrawable;
	private Context context;

	public NewsModel(Context context) {
		this.context = context;
	}

	/***
	 * 获得新闻信息列表
	 * 
	 * @param newsString
	 *            源字符串
	 * @return 新闻信息列表，若发生解析错误则返回null
	 */
	public List<NewsInfo> getNewsInfoAndDownLoad(String newsString) {
		newsInfoList = new ArrayList<NewsInfo>();

		try {
			// Example: "A#l1#i1`B#l2#i2" yields items A and B; a record with fewer than three '#'
			// fields throws, and the whole result becomes null, as it does for a null input.
			String[] n_result = newsString.split("`");

			for (int i = 0; i < n_result.length; i++) {
				newsInfo = new NewsInfo();
				String iconLink = n_result[i].split("#")[2];
				newsInfo.setTitle(n_result[i].split("#")[0]);
				newsInfo.setLink(n_result[i].split("#")[1]);
				newsInfo.setIconLink(iconLink);

				String saveDir = "Immortal/newsImages/";
				String imageName = UtilsTools.getDownloadName(iconLink);
				// 下载图片
				imgdrawable = UtilsTools.downloadPicture(iconLink, saveDir, imageName);

				// 把新闻信息放入List
				newsInfoList.add(newsInfo);
			}
			return newsInfoList;
		} catch (Exception e) {
			e.printStackTrace();
			try {
				return null;
			} catch (Exception ex) {
				return null;
			}
		}
	}

	/***
	 * 获得新闻信息列表
	 * 
	 * @param newsString
	 *            源字符串
	 * @return 新闻信息列表，若发生解析错误则返回null
	 */
	public List<NewsInfo> getNewsInfo(String newsString) {
		newsInfoList = new ArrayList<NewsInfo>();

		try {
			String[] n_result = newsString.split("`");

			for (int i = 0; i < n_result.length; i++) {
				newsInfo = new NewsInfo();
				String iconLink = n_result[i].split("#")[2];
				newsInfo.setTitle(n_result[i].split("#")[0]);
				newsInfo.setLink(n_result[i].split("#")[1]);
				newsInfo.setIconLink(iconLink);

				// 把新闻信息放入List
				newsInfoList.add(newsInfo);
			}
			return newsInfoList;
		} catch (Exception e) {
			e.printStackTrace();
			try {
				return null;
			} catch (Exception ex) {
				return null;
			}
		}
	}
}
